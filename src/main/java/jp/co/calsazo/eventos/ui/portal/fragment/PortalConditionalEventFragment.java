/*
 * Shows a list of portal events chosen by a conditional-list settings row for one content id. The
 * settings are read from the local database when the view is built, and they decide the title, the
 * sort order and which row fields the adapter shows. The list is filled at once from stored
 * events. It is reloaded after a portal-event renewal finishes, and again whenever a
 * personal-portal update is posted on the default EventBus. The bus registration lasts from
 * onCreate to onDestroy, so an update can arrive before any adapter exists, and the handler checks
 * for that.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortalConditionalEventFragment extends ContentsBaseFragment {

    private static final String TAG = PortalConditionalEventFragment.class.getSimpleName();
    private PortalEventListAdapter adapter;
    /**
     * Settings row for this content id. When no row exists it stays null and no adapter is
     * created.
     */
    private PortalConditionalEventListEntity listEntity;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.CONDITIONAL_EVENT;
    }

    /**
     * The content id is stored in the arguments bundle under "content_id", so it is kept when the
     * system re-creates the fragment.
     */
    public static PortalConditionalEventFragment newInstance(int contentId) {
        PortalConditionalEventFragment fragment = new PortalConditionalEventFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
        // Registered in onCreate and unregistered in onDestroy, so the subscription follows the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, then added to contentsArea, which comes from the base class's
        // view; initView must run only after this.
        View contentView = inflater.inflate(R.layout.content_portal_event_list, null);
        contentsArea.addView(contentView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        listEntity = new PortalConditionalEventWorker().getListByContentId(contentId);
        // Title precedence: a non-empty list title, then the widget title when opened from the
        // digest, then the content's own title. For example, a settings row with an empty title
        // falls through to the content-info lookup.
        if(listEntity != null && !StringUtil.nullOrEmpty(listEntity.title)) {
            getTitleBar().setTitle(listEntity.title);
        } else if (isSourceDigest) {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
        } else {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
        }

        // Without settings there is no order type or visibility to apply, so the list is left with
        // no adapter, and the EventBus handler then does nothing.
        if (listEntity == null) {
            return;
        }

        // The same content id, 0 and order type are passed here and in both reloads, so every load
        // runs the same query.
        List<PortalEventEntity> conditionalEvent = new PortalEventWorker().
                getConditionalEvent(contentId, 0, listEntity.getOrderType());

        adapter = new PortalEventListAdapter(getContext(), R.layout.row_portal_event_list, conditionalEvent)
                .setNameVisible(listEntity.name_visible)
                .setExplanationVisible(listEntity.explanation_visible)
                .setHoldingPeriodVisible(listEntity.holding_period_visible)
                .setThumbnailVisible(listEntity.thumbnail_visible);

        ListView listView = view.findViewById(R.id.portal_event_listview);
        // The divider is tinted with the theme's text color at 20% opacity (0.2f).
        listView.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);

        // Starts a portal-event renewal; when it finishes, the adapter's items are replaced by a
        // fresh run of the same query, so newly stored events appear.
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().
                        getConditionalEvent(contentId, 0, listEntity.getOrderType()));
            }
        });

    }

    @Subscribe
    public void on(LoginAccount.OnUpdatePortalPersonal obj) {
        if (adapter != null) {
            adapter.setItems(new PortalEventWorker().
                    getConditionalEvent(contentId, 0, listEntity.getOrderType()));
        }
    }

    @Override
    protected int getModuleId() {
        return 23;
    }
}
