/*
 * Shows the portal digest page, a list of content blocks that the ContentBlockListFragment base
 * builds from a digest model loaded in onCreate. initView shows the root activity's progress
 * indicator and hands off to the base class; the GUI listener's finish callback hides the
 * indicator again. On each resume, and on each personal-portal update posted to the EventBus,
 * refresh asks the portal and mypage widget blocks to reload and re-measure. Once a portal-event
 * renewal finishes, it repeats that for the portal widget blocks.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalDigestWorker;
import jp.co.calsazo.eventos.model.portal.PortalDigestModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.WidgetMypageBlockView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBlockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortalDigestFragment extends ContentBlockListFragment {

    private static String TAG = PortalDigestFragment.class.getSimpleName();
    /**
     * Digest read from the local database by content id; its contentsList supplies the blocks that
     * getContentsBlockModel returns.
     */
    private PortalDigestModel viewModel;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.DIGEST;
    }

    public static PortalDigestFragment newInstance(int contentId) {
        PortalDigestFragment fragment = new PortalDigestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded in onCreate, ahead of view creation, because getContentsBlockModel reads
        // viewModel.
        viewModel = new PortalDigestWorker().getDigest(contentId);
        isDigest = true;

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        contentsArea.setBackgroundColor(this.getThemeColor().window.subColor);

        setGuiListener(new guiThreadHandlerListener() {
            @Override
            public void start() {
            }

            @Override
            public void finish() {
                // Hides the indicator when the GUI work reported through this listener finishes.
                setProgressVisibled(false);
            }
        });
        // Shown before super.initView so it covers block building; the listener above hides it.
        setProgressVisibled(true);

        super.initView(view);
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return viewModel.contentsList;
    }

    @Override
    public void onClickLink(PageInfo pageInfo, int showType) {
        // The cast requires every link's PageInfo to be a PortalPageInfo; showType is not used,
        // and 102 is passed instead.
        portalPageChange((PortalPageInfo) pageInfo, 102);
    }

    @Override
    protected int getModuleId() {
        return 3;
    }

    public void setProgressVisibled(boolean visibled) {
        // Only a PortalRootActivity host has the indicator. Under any other activity, or when
        // detached and getActivity returns null, the call does nothing.
        if (getActivity() instanceof PortalRootActivity) {
            PortalRootActivity portalRootActivity = (PortalRootActivity) getActivity();

            portalRootActivity.setProgressVisibled(visibled);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the widgets show current data whenever the
        // page returns to the foreground.
        refresh();
    }

    @Subscribe
    public void on(LoginAccount.OnUpdatePortalPersonal obj) {
        refresh();
    }

    private void refresh() {
        // The container is found in the fragment's root view and captured by the listener, so the
        // renewal result is applied to the same container.
        final LinearLayout list = view.findViewById(R.id.block_list);
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                // After the renewal, only portal widget blocks are refreshed; resetMeasure follows
                // refresh so each block is measured with its new contents.
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (list.getChildAt(i) instanceof PortalWidgetBlockView) {
                        ((PortalWidgetBlockView) list.getChildAt(i)).refresh();
                        ((PortalWidgetBlockView) list.getChildAt(i)).resetMeasure();
                    }
                }
            }
        });
        // Immediate pass over the stored data, covering both widget kinds, without waiting for the
        // renewal.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof PortalWidgetBlockView) {
                ((PortalWidgetBlockView) list.getChildAt(i)).refresh();
                ((PortalWidgetBlockView) list.getChildAt(i)).resetMeasure();
            } else if (list.getChildAt(i) instanceof WidgetMypageBlockView) {
                ((WidgetMypageBlockView) list.getChildAt(i)).refresh();
                ((WidgetMypageBlockView) list.getChildAt(i)).resetMeasure();
            }
        }
    }


}
