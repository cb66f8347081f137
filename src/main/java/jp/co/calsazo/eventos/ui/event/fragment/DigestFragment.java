/*
 * Digest screen for one event content: a block list whose blocks come from a DigestModel loaded in
 * onCreate. Lifecycle calls are forwarded to the widget blocks inside the block_list layout. After
 * the first resume, the data blocks are refreshed and remeasured, and resume, pause, hidden and
 * destroy calls are passed to the match-viewer and live-stream blocks. Between onCreate and
 * onDestroy the fragment is on the EventBus, so personal-data updates refresh the ticket and
 * mypage blocks. A stored flag can also force a reload of the account's ticket data on resume.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.DigestWorker;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.WidgetMypageBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetBoothBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetCouponBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetDocumentBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveStreamBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetMatchViewerBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetQuestionnaireBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetScheduleBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetStampBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSummaryBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetTicketBlockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ダイジェスト
 */
public class DigestFragment extends ContentBlockListFragment {

    private static String TAG = "DigestFragment";

    /**
     * True until the end of the first onResume, so the resume that directly follows creation skips
     * the block refresh.
     */
    private boolean isFirst = true;

    /**
     * Loaded once in onCreate. getContentsBlockModel returns its list, so it has to be set before
     * the base class asks for the blocks.
     */
    private DigestModel viewModel;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.DIGEST;
    }

    public static DigestFragment newInstance(int contentId) {
        DigestFragment fragment = new DigestFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //コンテンツIDからモデルを取得
        viewModel = new DigestWorker().getDigest(contentId);

        // Registered here and unregistered in onDestroy. The on() method carries @Subscribe, which
        // the default EventBus requires of every registered object.
        EventBus.getDefault().register(this);

        isDigest = true;
    }

    @Override
    protected void initView(View view) {
        // 背景色
        contentsArea.setBackgroundColor(getThemeColor().window.subColor);
        super.initView(view);
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return viewModel.contentsList;
    }

    @Override
    public void onClickLink(PageInfo pageInfo, int showType) {
        // Every block link opens through pageChange, whatever showType the block passed.
        pageChange(pageInfo, 102);
    }

    @Override
    public void openFragmentAnimate(BaseFragment fragment, boolean animate) {
        // Fragments opened by a block are shown full-screen.
        showFullFragment(fragment, animate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs the register call in onCreate.
        EventBus.getDefault().unregister(this);


        // Only match-viewer and live-stream blocks receive onDestroy; other block kinds get no
        // teardown call here.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.block_list);
        for(int i = 0; i < layout.getChildCount(); i++) {
            if(layout.getChildAt(i) instanceof  WidgetMatchViewerBlockView ) {
                ((WidgetMatchViewerBlockView)layout.getChildAt(i)).onDestroy();
            } else if(layout.getChildAt(i) instanceof WidgetLiveStreamBlockView) {
                ((WidgetLiveStreamBlockView)layout.getChildAt(i)).onDestroy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because the blocks were just built. On later resumes each
        // data block reloads and remeasures.
        if (!isFirst) {

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.block_list);
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Each child is matched once, and the first matching type wins. Match-viewer and
                // live-stream blocks get onResume instead of refresh, and children of other types
                // are left alone.
                if (layout.getChildAt(i) instanceof WidgetBoothBlockView) {
                    ((WidgetBoothBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetBoothBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetScheduleBlockView) {
                    ((WidgetScheduleBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetScheduleBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetCouponBlockView) {
                    ((WidgetCouponBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetCouponBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetQuestionnaireBlockView) {
                    ((WidgetQuestionnaireBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetQuestionnaireBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetStampBlockView) {
                    ((WidgetStampBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetStampBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetTicketBlockView) {
                    ((WidgetTicketBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetTicketBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetSummaryBlockView) {
                    ((WidgetSummaryBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetSummaryBlockView) layout.getChildAt(i)).resetMeasure();
                } else if(layout.getChildAt(i) instanceof  WidgetMatchViewerBlockView) {
                    ((WidgetMatchViewerBlockView)layout.getChildAt(i)).onResume();
                } else if (layout.getChildAt(i) instanceof WidgetDocumentBlockView) {
                    ((WidgetDocumentBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetDocumentBlockView) layout.getChildAt(i)).resetMeasure();
                } else if (layout.getChildAt(i) instanceof WidgetLiveStreamBlockView) {
                    ((WidgetLiveStreamBlockView) layout.getChildAt(i)).onResume();
                } else if(layout.getChildAt(i) instanceof WidgetMypageBlockView) {
                    ((WidgetMypageBlockView) layout.getChildAt(i)).refresh();
                    ((WidgetMypageBlockView) layout.getChildAt(i)).resetMeasure();
                }
            }
        }
        // Cleared after the check, so only the first call skips the refresh.
        isFirst = false;

        // The flag is removed before the reload starts, so one stored request triggers one reload,
        // even when that reload fails.
        if (TrayPreference.isForceReloadMyTicketData(getContext())) {
            TrayPreference.removeIsForceReloadMyTicketData(getContext());
            reloadMyTicketData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only match-viewer blocks are paused; live-stream blocks get no pause call here.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.block_list);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof WidgetMatchViewerBlockView) {
                ((WidgetMatchViewerBlockView) layout.getChildAt(i)).onPause();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Forwards the new hidden state only to match-viewer and live-stream blocks.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.block_list);
        for(int i = 0; i < layout.getChildCount(); i++) {
            if(layout.getChildAt(i) instanceof  WidgetMatchViewerBlockView ) {
                ((WidgetMatchViewerBlockView)layout.getChildAt(i)).onHiddenChanged(hidden);
            }
            else if (layout.getChildAt(i) instanceof WidgetLiveStreamBlockView) {
                ((WidgetLiveStreamBlockView) layout.getChildAt(i)).onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Called by EventBus on personal-data updates: ticket blocks refresh and remeasure, while
     * mypage blocks only refresh.
     */
    @Subscribe
    public void on(LoginAccount.OnUpdateEventPersonal event) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.block_list);
        for(int i = 0; i < layout.getChildCount(); i++) {
            if(layout.getChildAt(i) instanceof WidgetTicketBlockView ) {
                ((WidgetTicketBlockView)layout.getChildAt(i)).refresh();
                ((WidgetTicketBlockView) layout.getChildAt(i)).resetMeasure();
            }
            else if(layout.getChildAt(i) instanceof WidgetMypageBlockView) {
                ((WidgetMypageBlockView) layout.getChildAt(i)).refresh();
            }
        }
    }

    /**
     * Shows the full-screen progress and fetches the account data. Every callback hides the
     * progress again. A failure also shows the data-acquisition error dialog, and reLogin hands
     * over to the fragment's own reLogin.
     */
    private void reloadMyTicketData() {
        setFullScreenProgressVisible(true);
        LoginAccount account = LoginAccount.getInstance(getContext(), false);
        account.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                setFullScreenProgressVisible(false);
            }

            @Override
            public void onFailure() {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed),
                        getResources().getString(R.string.common_data_acquisition_failed_message));
            }

            @Override
            public void reLogin() {
                setFullScreenProgressVisible(false);
                // Qualified with DigestFragment.this because, inside the listener, an unqualified
                // reLogin() would call the listener's own method again.
                DigestFragment.this.reLogin();
            }
        });
    }

    @Override
    protected int getModuleId() {
        return 4;
    }
}
