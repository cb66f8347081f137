/*
 * Base screen for the my-page login information list, built as one vertical group of rows with
 * theme-colored dividers. A login type row is always shown. Account and password rows are added
 * only when the subclass reports a logged-in state, and their taps go through ExclusiveHandler to
 * the abstract updateAccount and updatePassword. Row values are written in onResume rather than
 * while building, so they refresh each time the screen returns to the foreground.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.view.MypageItemView;

/**
 * ログイン情報設定画面基準クラス
 *
 */
public abstract class BaseLoginInfoFragment extends ContentsBaseFragment {

    /**
     * Read from preferences in onCreateView before initView, which uses it to title the account
     * row as either a login ID or a mail address.
     */
    protected boolean isUniqueKeyLoginAccount = false;

    private MypageItemView loginTypeItemView;
    private MypageItemView mailItemView;
    private MypageItemView mailDeliverItemView;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.MYPAGE_LOGIN_INFO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_mypage, contentsArea);

        isUniqueKeyLoginAccount  = TrayPreference.isUniqueKeyLoginAccount(getContext());
        initView(view);

        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);
        getTitleBar().setTitle(getString(R.string.my_page_login_info));

        LinearLayout formLayout = view.findViewById(R.id.mypage_linear_layout);
        LinearLayout subLayout = createSubLayout();

        // ログイン形式
        loginTypeItemView = new MypageItemView(getContext());
        loginTypeItemView.setTitle(getString(R.string.my_page_login_info_login_type));
        subLayout.addView(loginTypeItemView);
        
        // When not logged in, mailItemView stays null and onResume skips filling it.
        if (isEventosLoggedIn()) {
            // メールアドレス／ログインID
            mailItemView = new MypageItemView(getContext());
            mailItemView.setTitle(getString(isUniqueKeyLoginAccount
                    ? R.string.login_id
                    : R.string.my_page_login_info_mail_address));
            mailItemView.showArrow();
            mailItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap work is posted through ExclusiveHandler instead of being run
                    // directly in the click callback.
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            BaseLoginInfoFragment.this.updateAccount();
                        }
                    });
                }
            });
            subLayout.addView(mailItemView);

            // パスワード変更 ※非ログイン時は表示しない
            MypageItemView passwordItemView = new MypageItemView(getContext());
            passwordItemView.setTitle(getString(R.string.my_page_login_info_password));
            passwordItemView.showArrow();
            passwordItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            BaseLoginInfoFragment.this.updatePassword();
                        }
                    });
                }
            });
            subLayout.addView(passwordItemView);
        }

        formLayout.addView(subLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover rows that initView never created.
        if (loginTypeItemView != null) {
            loginTypeItemView.setValue(TrayPreference.getLoginType(getContext()));
        }
        if (mailItemView != null) {
            mailItemView.setValue(getAccount());
        }
        if (mailDeliverItemView != null) {
            mailDeliverItemView.setValue(TrayPreference.getIsMailDeliverEnable(getContext())
                    ? getString(R.string.my_page_login_info_receive_mail_receive_label)
                    : getString(R.string.my_page_login_info_receive_mail_unreceive_label));
        }

    }

    /**
     * The divider drawable is cast to GradientDrawable and tinted with the window base color.
     * Dividers are drawn only between rows, not before the first row or after the last.
     */
    private LinearLayout createSubLayout() {
        LinearLayout subLayout = new LinearLayout(getContext());
        subLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable drawable = (GradientDrawable) getContext().getDrawable(R.drawable.mypage_divider);
        drawable.setColor(getThemeColor().window.base);
        subLayout.setDividerDrawable(drawable);
        subLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return subLayout;
    }

    /**
     * Decides whether the account and password rows exist; called once per view creation.
     */
    protected abstract boolean isEventosLoggedIn();

    /**
     * Run when the account row is tapped.
     */
    protected abstract void updateAccount();

    protected abstract void updatePassword();

    /**
     * Text shown in the account row on each resume.
     */
    protected abstract String getAccount();
}
