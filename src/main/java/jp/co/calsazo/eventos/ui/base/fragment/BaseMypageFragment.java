/*
 * Builds the shared "my page" screen, where subclasses supply login state, which items appear,
 * their titles and their click actions through the abstract hooks. onCreateView inflates the page
 * layout into the inherited content area, optionally adds a QR/AR button to the title bar, and
 * then initView builds the item list. initView arranges it as an account group, an optional menu
 * group, a logout row and an optional unsubscribe row, in that order. It keeps the login, logout
 * and unsubscribe rows in fields so that onResume can reapply their visibility from isLoggedIn()
 * each time the page is shown.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.ui.base.view.MypageItemView;

public abstract class BaseMypageFragment extends ContentsBaseFragment {


    /**
     * Set in initView and read in onResume, so onResume relies on onCreateView having run first
     * for this instance.
     */
    private MypageItemView loginItemView;
    /**
     * Added directly to the outer layout instead of a grouped sub-layout, and always created, so
     * onResume can read it without a null check.
     */
    private MypageItemView logoutItemView;
    /**
     * Stays null unless isUnsubscribeVisible() returned true during initView, which is why
     * onResume checks it for null before using it.
     */
    private MypageItemView unsubscribeItemView;

    /**
     * 画面識別
     *
     * @return PAGE
     */
    @Override
    protected LogEntity.PAGE getPage() {
        // A fixed value, so every subclass reports the same page identifier unless it overrides
        // this again.
        return LogEntity.PAGE.MYPAGE;
    }

    /**
     * Fragmentクリエイトメソッド.
     *
     * @param savedInstanceState 呼び出し元から再生成を求められた場合のデータ
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; kept as an explicit override so subclasses have a place to hook in.
        super.onCreate(savedInstanceState);
    }

    /**
     * ビュー生成
     *
     * @param inflater           inflate
     * @param container          入れ物
     * @param savedInstanceState bundleデータ
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the root view and the contentsArea used below, so this call must
        // come before the inflate into contentsArea.
        View view =  super.onCreateView(inflater, container, savedInstanceState);

        // コンテンツエリアに自前のレイアウトを挟み込む
        inflater.inflate(R.layout.content_mypage, contentsArea);
        // タイトルバーのQRコードボタンの追加
        this.initTitleBarQr(inflater);

        // Runs after content_mypage has been attached to contentsArea, because initView finds
        // mypage_linear_layout through the root view and would get null before the inflate.
        this.initView(view);

        return view;
    }

    /**
     * ページ表示.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so a login or logout made on another screen is reflected
        // when the user returns; login and logout rows use the same condition.
        loginItemView.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        // Shares the login row's rule: visible only while isLoggedIn() is true, GONE otherwise so
        // it takes no space.
        logoutItemView.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        if (unsubscribeItemView != null) {
            // The negated condition gives the same result as the rows above: GONE when logged out,
            // VISIBLE when logged in.
            unsubscribeItemView.setVisibility(!isLoggedIn() ? View.GONE : View.VISIBLE);
        }
    }

    /*******************************************************************************
     「QRコード」「AR」ボタン 表示
     *******************************************************************************/
    protected void initTitleBarQr(LayoutInflater inflater) {

        // QRコードボタン表示判定
        if (isQrVisible() || isArVisible()) {
            // Inflated without a parent because it is attached later through
            // getTitleBar().addRightItem. When both isQrVisible() and isArVisible() are false,
            // nothing is inflated and the title bar gets no button.
            View titleBarViews = inflater.inflate(R.layout.view_title_bar_qr_code, null);

            // 枠線設定
            View btnQr = titleBarViews.findViewById(R.id.qr_button);
            // The button background is a ripple built from the header and main theme colors plus
            // the border width and radius dimensions, so a theme change restyles it with no layout
            // edits.
            btnQr.setBackground(LayoutUtil.getRippleDrawable(
                    getContext(),
                    getThemeColor().header.base,
                    getThemeColor().main.base,
                    getResources().getDimensionPixelSize(R.dimen.mypage_qr_button_border_width),
                    getResources().getDimensionPixelSize(R.dimen.mypage_qr_button_border_radius)
            ));

            // アイコンに色を設定
            ImageView qrIcon = (ImageView) titleBarViews.findViewById(R.id.qr_icon);
            // Tints the icon with the same main theme color used for the label text and border,
            // keeping the button in one color.
            qrIcon.setColorFilter(getThemeColor().main.base);

            // The outer check guarantees at least one of the two flags is true, so one of the
            // branches below always sets the text. With QR true and AR false the label is the QR
            // text; with AR true, whatever QR is, the label is the membership text.
            TextView qrTitleText = (TextView) titleBarViews.findViewById(R.id.qr_title);

            // ARコードを表示する場合はボタン「会員証」、QRコードのみの場合はQRコードボタン
            if (isQrVisible() && isArVisible() || !isQrVisible() && isArVisible()) {
                qrTitleText.setText(R.string.my_page_membership_button);
            } else if (isQrVisible() && !isArVisible()) {
                qrTitleText.setText(R.string.my_page_qr_button);
            }

            // テキスト
            qrTitleText.setTextColor(getThemeColor().main.base);

            // QRボタンをタイトルバーに追加
            getTitleBar().addRightItem(titleBarViews);

            // クリックイベント設定
            btnQr.setOnClickListener(new View.OnClickListener() {
                // Each tap sends a click log tagged MYPAGE_QR, whichever label the button shows,
                // and then opens the dialog. The visibility flags and stored QR/AR codes are read
                // again at tap time, so they reflect current preferences rather than the values
                // seen when the button was built.
                @Override
                public void onClick(View v) {

                    // ログ送信
                    LogWorker.add(new LogEntity(
                            LogEntity.ACTION.CLICK,
                            LogEntity.CLICK_ITEM.MYPAGE_QR,
                            null,
                            contentId
                    ));

                    // QRコードダイアログを表示
                    QrCodeAndArCodeDialogFragment.newInstance(
                            isQrVisible(),
                            getString(R.string.my_page_qr_button),
                            TrayPreference.getUserQrCode(getContext()),
                            isArVisible(),
                            getString(R.string.my_page_membership_ar_code),
                            TrayPreference.getUserArCode(getContext())
                    ).show(getFragmentManager(), "QR_CODE_AND_AR_CODE");
                }
            });
        }
    }

    /**
     * Assumes onCreateView has inflated content_mypage. Sub-layouts are added to the outer layout
     * only when they have children, so an empty group leaves no blank block.
     */
    protected void initView(View rootView) {

        // 背景色
        contentsArea.setBackgroundColor(getThemeColor().window.base);

        // Declared final because it is only filled in here. Every row and group on the page ends
        // up as a child of this layout.
        final LinearLayout linearLayoutOuter = (LinearLayout) rootView.findViewById(R.id.mypage_linear_layout);

        // The account group holds the login row and, when a profile exists, the profile row.
        // Because the login row is always added, this group is never empty.
        LinearLayout layoutAccount = createSubLayout();
        // The local variable shadows the field; it is copied into the field at the end so onResume
        // can change its visibility.
        MypageItemView loginItemView = new MypageItemView(getContext());

        // ログイン情報の表示
        loginItemView.setTitle(getString(R.string.my_page_login_info));
        loginItemView.setIcon(R.drawable.icon_login);
        loginItemView.showArrow();
        loginItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's tap goes through ExclusiveHandler.postExclusive instead of calling
                // the subclass hook directly; every item below follows the same pattern.
                ExclusiveHandler.postExclusive(new Runnable() {
                    @Override
                    public void run() {
                        showLoginInfo();
                    }
                });
            }
        });
        this.loginItemView = loginItemView;
        layoutAccount.addView(loginItemView);

        // 会員プロファイルの表示
        if (isExistProfile()) {
            MypageItemView profileItemView = new MypageItemView(getContext());

            profileItemView.setTitle(getString(R.string.my_page_member_profile));
            profileItemView.setIcon(R.drawable.icon_profile);
            profileItemView.showArrow();
            profileItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            updateProfile();
                        }
                    });
                }
            });
            layoutAccount.addView(profileItemView);
        }
        // With the login row always present this check always passes here, but it mirrors the menu
        // group's rule.
        if (layoutAccount.getChildCount() > 0) {
            linearLayoutOuter.addView(layoutAccount);
        }

        // メニューの表示処理
        LinearLayout layoutMenu = createSubLayout();

        // クレジットカードの表示処理
        if (isCreditVisible()) {
            MypageItemView creditItemView = new MypageItemView(getContext());

            creditItemView.setTitle(getResources().getString(R.string.mypage_management_credit_card));
            creditItemView.setIcon(R.drawable.ic_baseline_credit_card_24);
            creditItemView.showArrow();
            creditItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            updateCredit();
                        }
                    });
                }
            });
            layoutMenu.addView(creditItemView);
        }

        // バッチの表示処理
        if (isBadgeVisible()) {
            // The title comes from badgeTitle(), so the subclass can edit the label, for example
            // to add a count.
            MypageItemView badgeItemView = new MypageItemView(getContext());
            badgeItemView.setTitle(badgeTitle());
            badgeItemView.setIcon(R.drawable.icon_badge);
            badgeItemView.showArrow();
            badgeItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            showBadge();
                        }
                    });
                }
            });
            layoutMenu.addView(badgeItemView);
        }

        // チケットの表示処理
        if (isMyTicketVisible()) {
            MypageItemView ticketItemView = new MypageItemView(getContext());
            // Like the badge row, the label is supplied by the subclass through myTicketTitle()
            // instead of a fixed string resource.
            ticketItemView.setTitle(myTicketTitle());
            ticketItemView.setIcon(R.drawable.icon_ticket);
            ticketItemView.showArrow();
            ticketItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            showTicket();
                        }
                    });

                }
            });
            layoutMenu.addView(ticketItemView);
        }

        // お気に入りのメニューを表示するかどうかの処理
        if (isFavoriteVisible()) {
            MypageItemView favoriteItemView = new MypageItemView(getContext());
            // The label comes from myFavoriteTitle(); the star icon is fixed here.
            favoriteItemView.setTitle(myFavoriteTitle());
            favoriteItemView.setIcon(R.drawable.star);
            favoriteItemView.showArrow();
            favoriteItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            showFavorite();
                        }
                    });
                }
            });
            layoutMenu.addView(favoriteItemView);
        }

        // When all four visibility hooks return false the group has no children and is left out,
        // so the logout row follows the account group directly.
        if (layoutMenu.getChildCount() > 0) {
            linearLayoutOuter.addView(layoutMenu);
        }


        //　ログアウトの表示処理
        MypageItemView logoutItemView = new MypageItemView(getContext());
        // Always created and added, with no arrow unlike the navigation rows; onResume decides
        // whether it is visible.
        logoutItemView.setTitle(getContext().getString(R.string.logout_button));
        logoutItemView.setIcon(R.drawable.icon_logout);
        logoutItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ExclusiveHandler.postExclusive(new Runnable() {
                    @Override
                    public void run() {
                        // Logout needs confirmation: only the OK button calls logout(). Cancel has
                        // no listener, so it just closes the dialog, and because the dialog is
                        // cancelable, back or an outside tap also closes it without logging out.
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.logout_confirm)
                                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        logout();
                                    }

                                })
                                .setNegativeButton(R.string.common_cancel, null)
                                .setCancelable(true)
                                .create()
                                .show();
                    }
                });
            }
        });
        this.logoutItemView = logoutItemView;
        linearLayoutOuter.addView(logoutItemView);

        // 退会の表示処理
        if (isUnsubscribeVisible()) {
            // Assigned straight to the field, unlike the login and logout rows, because onResume
            // needs it and checks for null when this branch was skipped.
            unsubscribeItemView = new MypageItemView(getContext());
            unsubscribeItemView.setTitle(getString(R.string.mypage_unsubscribe));
            unsubscribeItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExclusiveHandler.postExclusive(new Runnable() {
                        @Override
                        public void run() {
                            showUnsubscribe();
                        }
                    });
                }
            });
            linearLayoutOuter.addView(unsubscribeItemView);
        }
    }


    /**
     * Each call returns a new vertical layout whose divider appears only between children, not
     * above the first or below the last. The cast needs R.drawable.mypage_divider to be a
     * GradientDrawable; another drawable type would throw ClassCastException.
     */
    private LinearLayout createSubLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable shape = (GradientDrawable) getContext().getDrawable(R.drawable.mypage_divider);
        // The divider is filled with the window background color, the same color initView gives
        // contentsArea.
        shape.setColor(getThemeColor().window.base);
        layout.setDividerDrawable(shape);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return layout;
    }

    /*******************************************************************************
     * ログイン状態の判定をします
     *
     * @return boolean true:ログイン済み　false:未ログイン
     *******************************************************************************/
    abstract protected boolean isLoggedIn();


    /*******************************************************************************
     * ログイン情報の表示処理
     *******************************************************************************/
    abstract protected void showLoginInfo();

    /*******************************************************************************
     * QRコードの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isQrVisible();

    /*******************************************************************************
     * ARコードの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isArVisible();

    /*******************************************************************************
     * プロファイルの有無の判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isExistProfile();

    /*******************************************************************************
     * プロファイルの更新処理
     *******************************************************************************/
    abstract protected void updateProfile();

    /*******************************************************************************
     * クレジットカードの更新処理
     *******************************************************************************/
    abstract protected void updateCredit();

    /*******************************************************************************
     * クレジットカードの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isCreditVisible();

    /*******************************************************************************
     * バッチの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isBadgeVisible();

    /*******************************************************************************
     * バッチのタイトルを返します
     *
     * @return String 編集後のタイトル
     *******************************************************************************/
    abstract protected String badgeTitle();

    /*******************************************************************************
     * バッチの表示処理
     *******************************************************************************/
    abstract protected void showBadge();

    /*******************************************************************************
     * マイチケットの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isMyTicketVisible();

    /*******************************************************************************
     * マイチケットのタイトルを返します
     *
     * @return String 編集後のタイトル
     *******************************************************************************/
    abstract protected String myTicketTitle();

    /*******************************************************************************
     * マイチケットの表示処理
     *******************************************************************************/
    abstract protected void showTicket();

    /*******************************************************************************
     * お気に入りの表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isFavoriteVisible();

    /*******************************************************************************
     * お気に入りのタイトルを返します
     *
     * @return String 編集後のタイトル
     *******************************************************************************/
    abstract protected String myFavoriteTitle();

    /*******************************************************************************
     * お気に入りの表示処理
     *******************************************************************************/
    abstract protected void showFavorite();

    /*******************************************************************************
     * 退会の表示判定をします
     *
     * @return boolean true:表示　false:非表示
     *******************************************************************************/
    abstract protected boolean isUnsubscribeVisible();

    /*******************************************************************************
     * 退会の表示処理
     *******************************************************************************/
    abstract protected void showUnsubscribe();

}
