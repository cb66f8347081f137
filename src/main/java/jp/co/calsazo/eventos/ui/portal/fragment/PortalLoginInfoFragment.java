/*
 * Supplies the portal-side answers for a shared login-info screen: the login state and the account
 * come from the LoginAccount singleton, and both change actions open LoginActivity for a result.
 * updateAccount and updatePassword build the same intent and differ only in the
 * PortalLoginPageInfo page type.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseLoginInfoFragment;

/**
 * Portalタブのログイン情報を表示するFragment.
 */
public class PortalLoginInfoFragment extends BaseLoginInfoFragment {

    /**
     * Only the content id is stored, under "content_id".
     */
    public static PortalLoginInfoFragment newInstance(int contentId) {
        PortalLoginInfoFragment fragment = new PortalLoginInfoFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only delegates; the view comes from the base login-info fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected boolean isEventosLoggedIn() {
        // Both lookups pass true as the second argument to LoginAccount.getInstance, the same
        // value the other portal fragments use.
        return LoginAccount.getInstance(getActivity(), true).isEventosLoggedIn();
    }

    @Override
    protected String getAccount() {
        return LoginAccount.getInstance(getContext(), true).getAccount();
    }

    @Override
    protected void updateAccount() {
        // The intent marks the login screen as portal, copies the page info's module and content
        // ids into separate extras and also attaches the whole page info. The activity is started
        // for a result with request code 1.
        final Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        final PageInfo pageInfo = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.ChangeAccount, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", true);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", pageInfo.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", pageInfo.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", pageInfo);
        PortalLoginInfoFragment.this.startActivityForResult(intent, 1);
    }

    @Override
    protected void updatePassword() {
        final Intent intent = new Intent(getActivity().getApplication(), LoginActivity.class);
        // Same intent as updateAccount except that the page type is ChangePassword.
        final PageInfo pageInfo = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.ChangePassword, true, true);
        intent.putExtra("INTENT_KEY_IS_PORTAL", true);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", pageInfo.moduleId);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", pageInfo.contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", pageInfo);
        PortalLoginInfoFragment.this.startActivityForResult(intent, 1);
    }

    @Override
    protected int getModuleId() {
        // Same module id 22 as the portal my-page fragment.
        return 22;
    }
}
