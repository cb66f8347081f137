/*
 * Lets the user change the eventos login account or password. The base class runs the screen; this
 * subclass supplies the logged-in state and account name from LoginAccount and opens LoginActivity
 * for either change.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseLoginInfoFragment;

/**
 * ログイン情報変更
 */
public class LoginInfoFragment extends BaseLoginInfoFragment {

    /**
     * フラグメント生成
     * ログイン情報変更の生成
     */
    public static LoginInfoFragment newInstance(int contentId) {
        LoginInfoFragment fragment = new LoginInfoFragment();
        Bundle args = new Bundle();
        // Same argument key that LiveStreamListFragment uses.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean isEventosLoggedIn() {
        // Both lookups pass false to LoginAccount.getInstance; this one uses the activity and
        // getAccount uses the context.
        return LoginAccount.getInstance(getActivity(), false).isEventosLoggedIn();
    }

    @Override
    protected String getAccount() {
        return LoginAccount.getInstance(getContext(), false).getAccount();
    }

    /**
     * アカウント変更
     * ログイン画面を起動する
     */
    @Override
    protected void updateAccount() {
        // Both update methods build the same intent and differ only in the login page type. The
        // extras mark a non-portal start and pass the page's root module id, content id and the
        // page info itself.
        Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        PageInfo loginPageInfo = new LoginPageInfo(LoginPageInfo.LoginPageType.ChangeAccount, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", false);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", loginPageInfo.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", loginPageInfo.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", loginPageInfo);
        // Both changes use request code 1, so a result cannot tell them apart by code.
        startActivityForResult(intent, 1);
    }

    /**
     * パスワード変更
     * ログイン画面を起動する
     */
    @Override
    protected void updatePassword() {
        Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        PageInfo loginPageInfo = new LoginPageInfo(LoginPageInfo.LoginPageType.ChangePassword, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", false);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", loginPageInfo.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", loginPageInfo.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", loginPageInfo);
        startActivityForResult(intent, 1);
    }

    @Override
    protected int getModuleId() {
        // Fixed module id for this screen type.
        return 49;
    }
}
