/*
 * Fills in the hooks of BaseMypageFragment for the my-page screen. Each is*Visible hook answers
 * from the my-page settings entity, stored preferences, login state or database counts. The title
 * hooks read the same entity, with fallbacks. The show and update hooks hand a page info to
 * pageChange. Most open a MypagePageInfo for this fragment's contentId, differing only in page
 * type; profile opens a ProfilePageInfo, and credit card opens a web page built from a URL
 * template.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.worker.BadgeWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.page.event.MypagePageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.BaseMypageFragment;

public class MypageFragment extends BaseMypageFragment {

    /**
     * Puts the content id under "content_id" in the argument bundle, the same way as the other
     * my-page fragments.
     */
    public static MypageFragment newInstance(int contentId) {
        MypageFragment fragment = new MypageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Read once, when the fragment object is constructed, so this instance never sees later
     * changes to the stored settings. It is null when no settings exist, and each hook that reads
     * it checks for null first.
     */
    MypageEntity entity = new MypageWorker().get();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // The title comes from contents info for this fragment's content id, not from the settings
        // entity.
        getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));

        return v;
    }

    @Override
    protected boolean isLoggedIn() {
        return LoginAccount.getInstance(getActivity(), false).isLoggedIn();
    }

    @Override
    protected boolean isExistProfile() {
        return new ProfileShareWorker().isExist();
    }

    @Override
    protected boolean isQrVisible() {
        if (entity != null) return entity.base.is_enable_qr;
        return false;
    }

    @Override
    protected boolean isArVisible() {
        // All three conditions are needed: settings present, a stored user AR code, and the
        // fast-AR flag. The && chain checks entity first, so entity.base is only read when entity
        // is non-null.
        return entity != null && TrayPreference.isDataUserArCodeExisted(getContext()) && entity.base.is_enable_fast_ar_code;
    }

    @Override
    protected boolean isBadgeVisible() {
        return new BadgeWorker().getAll().size() > 0;
    }

    @Override
    protected boolean isMyTicketVisible() {
        // 47: ticket module
        return entity != null && entity.base.is_show_my_ticket && new ContentsInfoWorker().getByModuleId(Module.MODULE_ID_TICKET).size() > 0;
    }

    @Override
    protected boolean isFavoriteVisible() {
        if (entity != null) return entity.base.favorite.is_enable;
        return false;
    }

    @Override
    protected String badgeTitle() {
        // Unlike the other hooks, this one also checks base and the title for null. It falls back
        // to the string resource.
        if (entity != null && entity.base != null && entity.base.badge_print_title != null)
            return entity.base.badge_print_title;
        return getString(R.string.my_page_badge);
    }

    @Override
    protected String myTicketTitle() {
        // Returns null when no settings are stored.
        if (entity != null) return entity.base.my_ticket_title;
        return null;
    }

    @Override
    protected String myFavoriteTitle() {
        if (entity != null) return entity.base.favorite.title;
        return null;
    }

    @Override
    protected boolean isCreditVisible() {
        // The credit card entry needs, in order: the show flag from MypageWorker, one of the two
        // accepted payment agent values, the agent's own stored settings, and login. For example,
        // agent "Paygent" with card use on and a logged-in user gives true, while a null agent
        // gives false at once.
        MypageWorker worker = new MypageWorker();
        boolean isShowCredit = worker.isShowCreditCard();

        if (!isShowCredit) {
            return false;
        }

        String paymentAgent = TrayPreference.getPaymentAgent(getContext());
        if (paymentAgent == null || (!paymentAgent.equals("Stripe") && !paymentAgent.equals("Paygent"))) {
            return false;
        }
        if (paymentAgent.equals("Stripe")) {
            // The "Stripe" agent also needs a non-empty stored customer id before its card-use
            // flag is checked.
            String customerId = TrayPreference.getStripeUserId(getContext());
            if (StringUtil.nullOrEmpty(customerId)) {
                return false;
            }

            boolean isUseCreditCard = TrayPreference.isStripeUseCreditCard(getContext());
            if (!isUseCreditCard) {
                return false;
            }
        } else if (paymentAgent.equals("Paygent")) {
            boolean isUseCreditCard = TrayPreference.isPaygentUseCreditCard(getContext());
            if (!isUseCreditCard) {
                return false;
            }
        }

        // Login is checked only after every payment condition has passed.
        return isLoggedIn();
    }

    @Override
    protected boolean isUnsubscribeVisible() {
        return TrayPreference.isUnsubscribeEnabled(getContext());
    }

    @Override
    protected void showLoginInfo() {
        MypagePageInfo info = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.LoginInfo);
        pageChange(info);
    }

    @Override
    protected void showBadge() {
        MypagePageInfo info = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.Badge);
        pageChange(info);
    }

    @Override
    protected void showTicket() {
        MypagePageInfo info = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.MyTicket);
        pageChange(info);
    }

    @Override
    protected void showFavorite() {
        MypagePageInfo info = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.Favorite);
        pageChange(info);
    }

    @Override
    protected void updateProfile() {
        ProfilePageInfo profilePageInfo = new ProfilePageInfo(false);
        pageChange(profilePageInfo);
    }

    @Override
    protected void updateCredit() {
        // Fills the template's placeholders in order with the fixed value, the current event id
        // and the language code.
        final String url = String.format(URLBuilder.WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_URL
                , "654"
                , TrayPreference.getCurrentEventId(getContext())
                , EVLanguage.getLanguageCode(getContext()));
        // Opens as a my-page web page with item id 0, the localized credit card title and the
        // MYPAGE_CREDIT_CARD log page.
        final EVWebPageInfo info = new EVWebPageInfo(Module.MODULE_ID_MYPAGE, contentId, 0, url, getResources().getString(R.string.mypage_management_credit_card), LogEntity.PAGE.MYPAGE_CREDIT_CARD);
        pageChange(info);
    }

    @Override
    protected void showUnsubscribe() {
        pageChange(new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.Unsubscribe));
    }

    @Override
    protected int getModuleId() {
        return 49;
    }
}
