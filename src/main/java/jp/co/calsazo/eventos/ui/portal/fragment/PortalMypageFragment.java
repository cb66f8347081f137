/*
 * Configures the shared my-page screen for portal users by answering which sections are shown and
 * where each remaining action leads. Ticket, favourite, badge, AR and credit-card sections are
 * hidden, their titles are null and their show handlers do nothing. The QR entry follows the
 * stored my-page record, and the unsubscribe entry follows a stored preference. The actions that
 * remain move within the portal through portalPageChange with a page-info object.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMypageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.page.portal.PortalEVWebPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalMypagePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseMypageFragment;

/**
 * Portalユーザの「マイページ」タブを表示するFragment.
 */
public class PortalMypageFragment extends BaseMypageFragment {

    /**
     * Read once, when the fragment object is constructed, so it reflects the database at that
     * moment and is not reloaded later; isQrVisible treats a null record as no QR.
     */
    MypageEntity entity = new PortalMypageWorker().get();

    public static PortalMypageFragment newInstance(int contentId) {
        PortalMypageFragment fragment = new PortalMypageFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The title bar shows the contents title stored for this content id.
        getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));

        return view;
    }

    /**
     * Hidden on the portal my-page: tickets here, and likewise favourites, badges, AR and credit
     * cards below.
     */
    @Override
    protected boolean isMyTicketVisible() {
        return false;
    }

    @Override
    protected boolean isFavoriteVisible() {
        return false;
    }
    @Override
    protected boolean isBadgeVisible() {
        return false;
    }
    @Override
    protected boolean isArVisible() {
        return false;
    }
    @Override
    protected boolean isCreditVisible() {
        return false;   // 「クレジットカードの管理」の表示・非表示
    }

    @Override
    protected boolean isLoggedIn() {
        return LoginAccount.getInstance(getContext(), true).isLoggedIn();
    }

    @Override
    protected boolean isExistProfile() {
        return new PortalProfileShareWorker().isExist();
    }

    @Override
    protected boolean isQrVisible() {
        // Example: with no stored record the QR entry stays hidden; with a record it follows
        // base.is_enable_qr.
        if (entity != null) {
            return entity.base.is_enable_qr;
        }

        return false;
    }

    @Override
    protected boolean isUnsubscribeVisible() {
        // Each call reads the unsubscribe visibility from TrayPreference.
        return TrayPreference.isUnsubscribeEnabled(getContext());
    }

    @Override
    protected String myTicketTitle() {
        // Null titles go with the hidden ticket, favourite and badge sections.
        return null;
    }

    @Override
    protected String myFavoriteTitle() {
        return null;
    }

    @Override
    protected String badgeTitle() {
        return null;
    }

    /**
     * No action; the matching sections are reported hidden above.
     */
    @Override
    protected void showTicket() {

    }

    @Override
    protected void showFavorite() {

    }

    @Override
    protected void showBadge() {

    }

    @Override
    protected void showLoginInfo() {    // ユーザ設定のログイン画面に遷移
        portalPageChange(new PortalMypagePageInfo(contentId, PortalMypagePageInfo.MypagePageType.LoginInfo));
    }

    @Override
    protected void updateProfile() {      // ユーザ設定のプロフィール画面に遷移
        portalPageChange(new PortalProfilePageInfo(false));
    }

    @Override
    protected void updateCredit() {  // クレジットカード管理のWeb画面に遷移
        // Fills the credit-card URL template with a fixed value and the current language code. It
        // then opens the page under the portal my-page module, titled with the credit-card
        // caption.
        String slug = String.format(URLBuilder.WEB_PORTAL_USERS_MYPAGE_CREDIT_CARD_URL, "654", EVLanguage.getLanguageCode(getContext()));
        portalPageChange(new PortalEVWebPageInfo(PortalModule.MODULE_ID_PORTAL_MYPAGE, contentId, 0, slug, getResources().getString(R.string.mypage_management_credit_card), LogEntity.PAGE.MYPAGE_CREDIT_CARD));
    }

    @Override
    protected int getModuleId() {
        // Same module id 22 as the portal login-info fragment.
        return 22;
    }

    @Override
    protected void showUnsubscribe() {  // 退会画面に遷移
        portalPageChange(new PortalMypagePageInfo(contentId, PortalMypagePageInfo.MypagePageType.Unsubscribe));
    }

}
