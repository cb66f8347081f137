/*
 * Lists one day's schedule entries for a content item, with buttons to open details and toggle
 * favorites. The schedule ids travel through the arguments as a string and are parsed back in
 * onCreate. onCreateView calls reload, which queries the models through ScheduleWorker and builds
 * a new adapter with the click handlers. The list's scroll state is saved in onPause and restored
 * in onResume. The EventBus subscription is added in onPause and removed in onResume and
 * onDestroyView; a drawer favorite-change event received in between triggers reload.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleListListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleListDayFragment extends BaseFragment {
    public static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    public static final String ARGS_KEY_SCHEDULE_IDS = "ARGS_KEY_SCHEDULE_IDS";

    private ScheduleListListAdapter adapter;

    private int contentId;
    private int[] scheduleIds;
    private ListView list;
    private Parcelable liststate;

    private List<ScheduleDetailModel> details;

    public static ScheduleListDayFragment newInstance(int contentId, int[] scheduleIds) {
        ScheduleListDayFragment fragment = new ScheduleListDayFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_CONTENT_ID, contentId);
        // The int array is packed into a string with StringUtil and unpacked in onCreate.
        bundle.putString(ARGS_KEY_SCHEDULE_IDS, StringUtil.intArrayToString(scheduleIds));

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle;
        bundle = getArguments();
        // There is no null check here, so the fragment must be created through newInstance.
        contentId = bundle.getInt(ARGS_KEY_CONTENT_ID);
        scheduleIds = StringUtil.StringToIntArray(bundle.getString(ARGS_KEY_SCHEDULE_IDS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_schedule_list_day, null);
        view.setBackgroundColor(getThemeColor().background.base);

        list = (ListView) view.findViewById(R.id.schedule_list_day_list);

        // Runs after list is assigned, because updateView sets the adapter on it.
        reload();

        return view;
    }

    private void reload() {
        loadData();
        updateView();
    }

    public void updateView() {
        ScheduleListListAdapter.ScheduleListClickListener listener = new ScheduleListListAdapter.ScheduleListClickListener() {

            @Override
            public void OnClickDetail(ScheduleDetailModel m) {
                SchedulePageInfo info = new SchedulePageInfo(m);
                pageChange(info);
            }

            @Override
            public void OnClickFavorite(ScheduleDetailModel m, boolean isCheck) {
                Handler handler = new Handler();
                // Posted to the main thread with the clicked entry's own schedule id and title.
                handler.post(new UpdateFavoriteHandler(Module.MODULE_ID_SCHEDULE, contentId, m.scheduleId, m.title, isCheck));
            }
        };

        // A new adapter is built on each reload. The last argument makes it show or hide favorite
        // controls for this content.
        adapter = new ScheduleListListAdapter(getActivity(),
                details, getThemeColor(),
                listener,
                new ContentsInfoWorker().isUseFavoriteContent(contentId));
        list.setAdapter(adapter);
    }

    public void loadData() {
        details = new ScheduleWorker().getContentsByScheduleIds(contentId, scheduleIds);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered while paused, and only when not already registered, since EventBus rejects a
        // second registration.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Saved so that onResume can restore the scroll position, even if a reload has replaced
        // the adapter in the meantime.
        liststate = list.onSaveInstanceState();
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().unregister(this);
        if(liststate != null) {
            list.onRestoreInstanceState(liststate);
        }
    }

    @Override
    public void onDestroyView() {
        // Guarded because the subscription exists only between onPause and onResume.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        // Re-queries the models and rebuilds the adapter, so the favorite marks match the change
        // made in the drawer.
        reload();
    }
}
