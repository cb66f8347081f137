/*
 * Shows one event's ticket screen as a two-tab pager, with purchase at index 0 and owned tickets
 * at index 1, and keeps the tabs, title bar and back key in step with the purchase child's flow
 * state. Arguments from newInstance are read in onCreate, and the view is built in
 * onCreateView/initView, which first saves the title bar's original state. onAttachFragment
 * captures the child fragments and wires purchase callbacks back into updateBackKeySetting, which
 * also runs on page selection and after resume. While registered on EventBus (onStart to onPause),
 * a reload event only sets a flag that is consumed the next time tab 1 is selected.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ChangeableSwipeEnableViewPager;
import jp.co.calsazo.eventos.ui.event.adapter.pager.TicketTopPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * チケット機能上部フラグメント<br/>
 * チケット購入、所持ティケットの切り替えを行います.
 */
public class TicketTopFragment extends ContentsBaseFragment {
    private static String TAG = "TicketTopFragment";
    /**
     * 上部ページ初期値を指定するためのキー.
     */
    public static final String ARGS_KEY_TOP_PAGE = "ARGS_KEY_TOP_PAGE";
    /**
     * 表示する所持ティケットIDを指定するためのキー.
     */
    public static final String ARGS_KEY_TICKET_ID = "ARGS_KEY_TICKET_ID";
    /**
     * 表示する所持ティケットの大カテゴリIDを指定するためのキー.
     */
    public static final String ARGS_KEY_LARGE_CATEGORY_ID = "ARGS_KEY_LARGE_CATEGORY_ID";
    /**
     * チケットトップからの呼び出しかマイページからの呼び出しかを指定するためのキー.
     */
    public static final String ARGS_KEY_IS_FROM_MYPAGE = "ARGS_KEY_IS_FROM_MYPAGE";

    private int contentId;
    /**
     * Pager index to open first: 0 is purchase, 1 is owned tickets.
     */
    private int initTopPage;
    private boolean isFromMyPage = false;
    /**
     * The two-argument factory passes -1 here and for the category id to mean none was given.
     */
    private int ticketId;
    private int ticketLargeCategoryId;
    /**
     * Set by the EventBus handler and cleared when tab 1 is next selected, so one reload request
     * is forwarded per flag.
     */
    private boolean isForceReloadMyTicketData = false;

    private ChangeableSwipeEnableViewPager viewPager;
    /**
     * This and the two button flags hold the title bar state from before this fragment changed it,
     * so updateBackKeySetting can restore it when purchase flow ends.
     */
    private int titleBarVisibility;
    private boolean closeButtonVisible;
    private boolean backButtonVisible;
    private TabLayout tabLayout;
    /**
     * Updated by the purchase child's setBackVisible callback.
     */
    private boolean purchaseBackButtonVisible;
    private TicketPurchaseFragment ticketPurchaseFragment; // チケット購入フラグメント
    private TicketPossessionFragment ticketPossessionFragment; // 保有チケットフラグメント
    /**
     * True while pager page 0 (purchase) is current; getPage and updateBackKeySetting both read
     * it.
     */
    private boolean purchaseVisible;

    @Override
    protected LogEntity.PAGE getPage() {
        // On the purchase tab the logged page comes from the child, falling back to TICKET_LIST
        // until the child has been attached.
        if(this.purchaseVisible){
            return (ticketPurchaseFragment == null) ? LogEntity.PAGE.TICKET_LIST : ticketPurchaseFragment.getCurrentPage();
        }
        return LogEntity.PAGE.TICKET_MY_TICKET;
    }
    private void pageChanged(){
        // Logs a VIEW entry for the page now shown; it must run after purchaseVisible is updated
        // or the previous tab would be logged.
        LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, getPage(), contentId));
    }

    /**
     * TicketTopFragmentのインスタンスを生成して返却します.
     *
     * @param contentId                 コンテントID
     * @param needVisibleMyTickets 所有チケット画面を表示するかどうか
     * @return TicketTopFragmentオブジェクト
     */
    public static TicketTopFragment newInstance(int contentId, boolean needVisibleMyTickets) {
        // Example: needVisibleMyTickets true maps to Possession, which the four-argument factory
        // stores as top page 1.
        return newInstance(
                contentId, // コンテントID
                needVisibleMyTickets ? TicketPageInfo.TicketTopType.Possession : TicketPageInfo.TicketTopType.Purchase, // 初期表示項目の指定
                -1, // チケットIDの指定なし
                -1 // 大カテゴリIDの指定なし
        );
    }

    public static TicketTopFragment newInstance(int contentId, TicketPageInfo.TicketTopType needVisibleTopType, int ticketId, int ticketLargeCategoryId) {
        TicketTopFragment fragment = new TicketTopFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        // Purchase maps to 0 and any other type to 1, matching the pager's tab order.
        args.putInt(ARGS_KEY_TOP_PAGE, needVisibleTopType == TicketPageInfo.TicketTopType.Purchase ? 0 : 1);
        args.putInt(ARGS_KEY_TICKET_ID, ticketId);
        args.putInt(ARGS_KEY_LARGE_CATEGORY_ID, ticketLargeCategoryId);
        args.putBoolean(ARGS_KEY_IS_FROM_MYPAGE, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * フラグメント生成時に呼ばれます.
     *
     * @param savedInstanceState フラグメント再生成時の引数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 引数からパラメータ取得
        Bundle bundle = getArguments();
        // Depends on the arguments Bundle set by newInstance.
        contentId = bundle.getInt("content_id");
        initTopPage = bundle.getInt(ARGS_KEY_TOP_PAGE);
        ticketId = bundle.getInt(ARGS_KEY_TICKET_ID);
        ticketLargeCategoryId = bundle.getInt(ARGS_KEY_LARGE_CATEGORY_ID);

        // Without the key, isFromMyPage keeps its default of false.
        if (bundle.containsKey(ARGS_KEY_IS_FROM_MYPAGE)) {
            isFromMyPage = bundle.getBoolean(ARGS_KEY_IS_FROM_MYPAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * フラグメントのView生成時に呼ばれます.
     *
     * @param inflater           Layoutをインフレードするためのインフレータ
     * @param container          Layoutの属するコンテナ（親フラグメント）
     * @param savedInstanceState フラグメント再生成時の引数
     * @return フラグメントのView（Layout）
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // タイトルバー状態退避
        titleBarVisibility = getTitleBar().getVisibility();
        backButtonVisible = getTitleBar().getBackButtonVisible();
        closeButtonVisible = getTitleBar().getCloseButtonVisible();
        purchaseBackButtonVisible = false;

        // レイアウトインフレード・配置
        View contentView = inflater.inflate(R.layout.content_ticket_top, null);
        // The inflated layout goes into the base class's content area, so initView searches the
        // base view v to find the pager and tabs.
        contentsArea.addView(contentView);

        contentView.setBackgroundColor(getThemeColor().background.base);

        initView(view);

        return view;
    }

    /**
     * ビュー初期化
     *
     * @param v フラグメントのLayout
     */
    private void initView(View v) {

        // タイトルバー情報設定
        attachEventContentInfoTitle(contentId);

        // ページャー設定
        TicketTopPagerAdapter adapter = new TicketTopPagerAdapter(this.getChildFragmentManager()
                , contentId, ticketId, ticketLargeCategoryId, isFromMyPage);
        // The adapter receives the ticket id, category id and my-page flag so the child tabs can
        // open a specific owned ticket.
        viewPager = (ChangeableSwipeEnableViewPager) v.findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);

        // テーマカラーの設定
        tabLayout.setTabTextColors(ColorUtil.addAlpha(themeColor.background.text, 0.6f), themeColor.main.text);
        // The default indicator is removed; the selected tab is shown by the per-tab background
        // from createTabDrawable.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setBackgroundColor(themeColor.header.base);

        // Builds the tabs from the adapter, so this must come before the loop below that styles
        // the tab views.
        tabLayout.setupWithViewPager(viewPager, true); // ViewPagerとリンク
        // Called before the page listener is added, so opening the first page neither logs nor
        // forwards a reload; purchaseVisible is therefore set by hand.
        viewPager.setCurrentItem(initTopPage); // topPageは「0」が「チケット購入」、「1」が「所持チケット」
        purchaseVisible = (initTopPage == 0);

        // タブ色制御.
        ViewGroup parentView = (ViewGroup) tabLayout.getChildAt(0);
        for (int tabCount = 0; tabCount < parentView.getChildCount(); tabCount++) {
            ViewGroup tab = (ViewGroup) parentView.getChildAt(tabCount);
            tab.setBackground(createTabDrawable(themeColor));
        }

        // ページ変更リスナ
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // purchaseVisible is set first because updateBackKeySetting and pageChanged read
                // it.
                purchaseVisible = (position == 0);
                updateBackKeySetting();
                pageChanged();
                if (position == 1) { // MyTicket

                    // The flag is reset before posting, so the reload is requested only once until
                    // the next event.
                    if (isForceReloadMyTicketData) {
                        isForceReloadMyTicketData = false;
                        TicketPossessionFragment.OnForceReloadDataMyTicket eventData =
                                new TicketPossessionFragment.OnForceReloadDataMyTicket(true);
                        EventBus.getDefault().post(eventData);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a rounded rectangle in the theme's main color, inset by the tab padding dimensions,
     * and registers it only for the selected state, so unselected tabs have no background.
     */
    private Drawable createTabDrawable(ThemeColor themeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.ticket_tab_radius));
        drawable.setColor(themeColor.main.base);

        InsetDrawable insetDrawable = new InsetDrawable(drawable
                , getResources().getDimensionPixelSize(R.dimen.ticket_tab_horizontal_padding) // left
                , getResources().getDimensionPixelSize(R.dimen.ticket_tab_vertical_padding) // top
                , getResources().getDimensionPixelSize(R.dimen.ticket_tab_horizontal_padding) // right
                , getResources().getDimensionPixelSize(R.dimen.ticket_tab_vertical_padding) // bottom
        );

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, insetDrawable);
        return stateListDrawable;
    }

    /**
     * フラグメント再開時に呼ばれます.
     * バックキー制御の反映を遅延させます.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Posting defers the update to a later pass of the main thread's queue instead of running
        // it inside onResume.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateBackKeySetting();
            }
        });
    }

    /**
     * フラグメントアタッチ時に呼ばれます.
     *
     * @param fragment フラグメント
     */
    @Override
    public void onAttachFragment(Fragment fragment) {

        // Child fragments created by the pager adapter arrive here; the purchase child gets
        // callbacks that drive the title bar and tab switching.
        if (fragment instanceof TicketPurchaseFragment) {
            ticketPurchaseFragment = (TicketPurchaseFragment) fragment;
            ticketPurchaseFragment.setOnEventListener(new TicketPurchaseFragment.OnEventListener() {
                @Override
                public void setBackVisible(boolean visible) {
                    // Stored first, because updateBackKeySetting reads this flag.
                    purchaseBackButtonVisible = visible;
                    updateBackKeySetting();
                }

                @Override
                public void onUrlChanged() {
                    updateBackKeySetting();
                }

                @Override
                public void showMyTicket(int ticketId) {

                    // A ticket id with no local record makes this callback do nothing.
                    TicketEntity ticketEntity =
                            new TicketWorker().getByTicketId(ticketId);
                    if (ticketEntity == null) {
                        return;
                    }

                    // 異なるイベントのチケットの場合は、そのイベントの所持チケット画面に移動する.
                    if (ticketEntity.content_id != contentId) {
                        TicketPageInfo info =
                                new TicketPageInfo(ticketEntity.content_id, TicketPageInfo.TicketTopType.Possession);
                        pageChange(info, 102);
                        return;
                    }

                    // Same event: just switch to the owned-tickets tab; the page listener then
                    // logs the view.
                    viewPager.setCurrentItem(1);
                }

                @Override
                public void showMyTicket() {
                    viewPager.setCurrentItem(1);
                    // Relies on the possession child having been attached already, and asks it to
                    // reload its data.
                    ticketPossessionFragment.downloadData();
                }
            });
        }
        if (fragment instanceof TicketPossessionFragment) {
            ticketPossessionFragment = (TicketPossessionFragment) fragment;
        }
    }

    /**
     * バックキー制御の情報更新
     */
    private void updateBackKeySetting() {

        // 購入完了画面フラグ取得
        boolean completed = (ticketPurchaseFragment != null && ticketPurchaseFragment.isOnCompleteScreen());
        // Both flags read false until the purchase child is attached.
        boolean inPurchaseFlow = (ticketPurchaseFragment != null && ticketPurchaseFragment.isInPurchaseFlow());
        // The header is hidden only on the purchase tab during a purchase flow; tabs are then
        // removed and swiping disabled so the flow cannot be left by switching tabs.
        boolean isVisibleHeader = !(purchaseVisible && inPurchaseFlow);

        // タブ隠す
        tabLayout.setVisibility(isVisibleHeader ? View.VISIBLE : View.GONE);
        viewPager.setEnable(isVisibleHeader);

        // Example: on the purchase tab with inPurchaseFlow true, the back button is shown and the
        // title bar forced visible; the close button is hidden only if the bar was originally not
        // visible.
        if (purchaseVisible && (purchaseBackButtonVisible || completed || inPurchaseFlow)) {
            getTitleBar().setBackButtonVisible(true);
            getTitleBar().setVisibility(View.VISIBLE);
            if (titleBarVisibility != View.VISIBLE) {
                getTitleBar().setCloseButtonVisible(false);
            }
        } else {
            // Outside the purchase flow the saved title bar state is restored.
            getTitleBar().setVisibility(titleBarVisibility);

            // モーダルで開いている場合は戻るボタンを表示し、閉じるボタンは表示しない.
            boolean opendWithModal = (getActivity() instanceof BaseModalActivity);

            getTitleBar().setBackButtonVisible(backButtonVisible || opendWithModal);
            getTitleBar().setCloseButtonVisible(closeButtonVisible && !opendWithModal);
        }

        // On the purchase tab back presses go to the purchase child's handleFlowBack, whose result
        // tells the activity whether the press was consumed; on the other tab the listener is
        // cleared.
        if (purchaseVisible) {
            setBackkeyListener(new BaseActivity.ConsumableBackKeyListener() {
                @Override
                public boolean onBackKeyPressedConsumed() {
                    if (ticketPurchaseFragment != null) {
                        return ticketPurchaseFragment.handleFlowBack();
                    }
                    return false;
                }

                @Override
                public void onBackKeyPressed() {
                    // nothing
                }
            });
        } else {
            setBackkeyListener(null);
        }
    }

    /**
     * Only marks the flag when the event asks for a reload; the reload itself is forwarded the
     * next time tab 1 is selected.
     */
    @Subscribe
    public void on(OnForceReloadDataMyTicket event) {
        if (event.isForceReloadData()) {
            isForceReloadMyTicketData = true;
        }
    }

    /**
     * モジュールIDを返却します.
     *
     * @return モジュールID
     */
    @Override
    protected int getModuleId() {
        // Fixed identifier reported to the base class.
        return 47;
    }

    /**
     * 所持チケット再読み込み指示情報
     *
     */
    public static class OnForceReloadDataMyTicket {
        // 強制再読み込みフラグ
        private final boolean mIsForceReloadData;

        /**
         * The flag is fixed at construction; false makes on(...) ignore the event.
         */
        public OnForceReloadDataMyTicket(boolean isForce) {
            mIsForceReloadData = isForce;
        }

        public boolean isForceReloadData() {
            return mIsForceReloadData;
        }
    }

}
