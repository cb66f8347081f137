/*
 * Shows the events the user has browsed, as a single-choice list tied to one content id. The rows
 * come from the local browsing history. An optional settings row supplies the title and which row
 * fields are visible. Tapping a row opens that event, and the list is reloaded after a
 * portal-event renewal finishes and on each resume. The adapter is built even when no settings row
 * exists, in which case the row fields keep the adapter's own visibility.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

public class PortalEventBrowsingHistoryFragment extends ContentsBaseFragment{

    private static final String TAG = PortalEventBrowsingHistoryFragment.class.getSimpleName();
    /**
     * Created in initView and kept so that onResume and the renewal callback can replace its
     * items; null until the view is first built.
     */
    private PortalEventListAdapter adapter;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.EVENT_BROWSING_HISTORY;
    }

    public static PortalEventBrowsingHistoryFragment newInstance(int contentId) {
        PortalEventBrowsingHistoryFragment fragment = new PortalEventBrowsingHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = super.onCreateView(inflater, container, savedInstanceState);

    	View contentView = inflater.inflate(R.layout.content_portal_event_list, null);
    	contentsArea.addView(contentView);

        initView(view);

        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // The history query does not take the content id, which is used only for the settings and
        // title lookups; the same argument 0 is passed in every reload.
        final List<PortalEventEntity> eventList = new PortalEventWorker().getEventBrowsingHistory(0);
        final PortalEventBrowsingHistoryListEntity listEntity =
                new PortalEventBrowsingHistoryWorker().getListByContentId(contentId);

        // Title precedence: a non-null, non-empty list title, then the widget title when opened
        // from the digest, then the content's own title.
        if(listEntity != null && listEntity.title != null && !listEntity.title.isEmpty()){
            getTitleBar().setTitle(listEntity.title);
        } else if (isSourceDigest) {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
        } else {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
        }
        adapter = new PortalEventListAdapter(getContext(), R.layout.row_portal_event_list, eventList);
        // Visibility flags are applied only when a settings row exists; otherwise the setters are
        // skipped.
        if (listEntity != null) {
            adapter.setNameVisible(listEntity.name_visible)
                    .setExplanationVisible(listEntity.explanation_visible)
                    .setHoldingPeriodVisible(listEntity.holding_period_visible)
                    .setThumbnailVisible(listEntity.thumbnail_visible);
        }

        ListView listView = (ListView) view.findViewById(R.id.portal_event_listview);
        listView.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // Positions are looked up in the adapter's current items. The bounds check returns for
        // positions past its end, e.g. position 5 on a five-item list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getCount() <= position) return;
                PortalEventEntity entity = adapter.getItem(position);
                // Opens the tapped event by its id.
                moveEvent(entity.id);
            }
        });

        // When the portal-event renewal finishes, the history is queried again, so events stored
        // by the renewal appear.
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().getEventBrowsingHistory(0));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first show this reloads right after initView. On later returns it picks up events
        // browsed in the meantime.
        if (adapter != null) {
            adapter.setItems(new PortalEventWorker().getEventBrowsingHistory(0));
        }
    }

    @Override
    protected int getModuleId() {
        return 18;
    }
}
