/*
 * Shows the pick-up event list for a content id. initView first sets the title and fills the list
 * from events already stored in the local database. It uses the pick-up list record's visibility
 * flags when that record exists. It then starts a RenewPortalEvents refresh whose finish callback
 * reloads the events from the database into the same adapter. The screen therefore appears at once
 * with stored data and updates after the refresh.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

/**
 * PickUpイベント一覧
 */
public class PortalPickupFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalPickupFragment";

    @Override
    protected LogEntity.PAGE getPage() {return LogEntity.PAGE.PICKUP;}

    /**
     * インスタンス生成
     */
    public static PortalPickupFragment newInstance(int contentId) {
        PortalPickupFragment fragment = new PortalPickupFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the root title bar visible for this screen.
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated into contentsArea after the super call has created the base view; initView then
        // fills it.
        View v = inflater.inflate(R.layout.content_portal_event_list, null);
        contentsArea.addView(v);
        initView(parent);
        return parent;
    }

    protected void initView(View parent){
        contentsArea.setBackgroundColor(this.getThemeColor().background.base);

        // タイトルバー
        PortalPickupBaseEntity databaseDetail = new PortalPickupWorker().getListByContentId(contentId);
        // Title order: a non-empty title on the pick-up list record wins. Otherwise the widget
        // title is used when isSourceDigest is set, else the plain contents title. Example: a
        // record whose list title is an empty string falls through to one of the contents-info
        // titles.
        if(databaseDetail !=null && databaseDetail.list!= null && databaseDetail.list.title != null && !databaseDetail.list.title.isEmpty())
            getTitleBar().setTitle(databaseDetail.list.title);
        else{
            if (isSourceDigest) {
                getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
            } else {
                getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
            }
        }

        // イベントリスト
        List<PortalEventEntity> entities = new PortalEventWorker().getPickUpEvents(contentId);

        PortalEventListAdapter listAdapter = new PortalEventListAdapter(getContext(), R.layout.row_portal_event_list, entities);
        // Visibility flags are copied only when the list record exists, and otherwise the adapter
        // keeps its own defaults. Each setter returns the adapter, which allows the chain.
        if (databaseDetail != null && databaseDetail.list != null) {
            listAdapter = listAdapter
                    .setNameVisible(databaseDetail.list.name_visible)
                    .setExplanationVisible(databaseDetail.list.explanation_visible)
                    .setHoldingPeriodVisible(databaseDetail.list.holding_period_visible)
                    .setThumbnailVisible(databaseDetail.list.thumbnail_visible);
        }
        // A final copy is needed because the anonymous finish listener below captures it.
        final PortalEventListAdapter adapter = listAdapter;

        ListView list = (ListView)parent.findViewById(R.id.portal_event_listview);
        // The divider is tinted with the background text colour at 0.2 alpha, so it stays faint on
        // the themed background.
        list.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//リスト単一決定
        list.setAdapter(adapter);

        // イベントを更新
        RenewPortalEvents renewEvents = new RenewPortalEvents();
        // The finish callback queries the database again instead of taking a result, so it depends
        // on the refresh having stored the new events before finish is called.
        renewEvents.renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                adapter.setItems(new PortalEventWorker().getPickUpEvents(contentId));
            }
        });
    }

    @Override
    protected int getModuleId() {
        // Fixed module id 11 for the pick-up list.
        return 11;
    }

}
