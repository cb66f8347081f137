/*
 * Shows the replay and highlight list for one content ID, using rows that MatchViewerWorker reads
 * from the local database. onCreateView loads the base entity. initView then wires the adapter,
 * starts location tracking when the base entity asks for it, and fills the list through loadData.
 * Location enter and exit callbacks call loadData again, so the location filter is re-run.
 * update() fetches from the API, and only when the result differs from the stored rows does it
 * replace them, reload and notify the listener. Tapping a row marks that view as watched and opens
 * a player activity with play type 0, 1 or 2.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.MatchViewerDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventFullscreenPlayerActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTouchViewActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.MatchViewerReplayListAdapter;

public class MatchViewerReplayFragment extends BaseFragment {

    private static final String TAG = MatchViewerReplayFragment.class.getSimpleName();

    /**
     * Created in initView, so it is null until onCreateView has run; loadData, updateBrowsed and
     * checkFlagLocalRefresh all use it.
     */
    MatchViewerReplayListAdapter adapter;

    private int contentId;
    /**
     * Set only when location restriction applies to VOD content. While it is null, the filter and
     * isPlayableAtCurrentLocation treat the user as inside the range.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private ListView listRelayVideo;
    private TextView messageTextView;
    /**
     * Starts from EVNetwork5G.isTimeExpired() and is passed to the adapter. After that it changes
     * only through checkFlagLocalRefresh.
     */
    private boolean isHideVideo5G;

    /**
     * The location-filtered list that was last handed to the adapter; messageUpdate checks its
     * size.
     */
    private List<MatchViewerContentsEntity> entities = new ArrayList<>();

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    /**
     * Called only after saveDataIfNeeded has rewritten the stored rows and reloaded the list.
     */
    private OnUpdateListener onUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {

        void onUpdated();
    }

    public static MatchViewerReplayFragment newInstance(int contentId){
        MatchViewerReplayFragment fragment = new MatchViewerReplayFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    private MatchViewerBaseEntity baseEntity;

    public MatchViewerReplayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives -1; with no arguments at all, contentId keeps its default of 0.
            contentId = arguments.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
        isHideVideo5G = new EVNetwork5G(getContext()).isTimeExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops the location callbacks, which would otherwise call loadData on this
        // fragment's destroyed list and message views. Hiding the dialog pairs with
        // showDialog(true) in initLocation.
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        MatchViewerLocationManager.getInstance().showDialog(false);
        super.onDestroyView();
    }

    /* レイアウトを生成するメソッド */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_match_viewer_replay, null);
        view.setBackgroundColor(getThemeColor().header.base);
        // The base entity is read before initView because initLocation and
        // isEnabledLocationRestrictions depend on it; a null result shows the data-acquisition
        // failure message.
        baseEntity = new MatchViewerWorker().getBaseByContentId(contentId);
        initView(view);
        return view;
    }

    private void initView(View view) {
        adapter = new MatchViewerReplayListAdapter(getContext(), getThemeColor(), isHideVideo5G);

        listRelayVideo = view.findViewById(R.id.match_viewer_replay_list_view);
        listRelayVideo.setAdapter(adapter);
        adapter.setOnClickListener(new MatchViewerReplayListAdapter.OnClickListener() {

            @Override
            public void onMainPlayClick(MatchViewerContentsEntity entity) {
                // Each of the three play handlers clears this shared static flag on
                // MatchViewerTopFragment before opening a player.
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                // Play type 0 records the content as highlight when highlight_video_display is set
                // and as replay otherwise; updateBrowsed makes the same choice.
                ApplicationController.getInstance().selectContent(entity.title, entity.highlight_video_display ? ApplicationController.CONTENT_TYPE.highlight : ApplicationController.CONTENT_TYPE.replay);
                startPlayer(0, entity);
            }

            @Override
            public void onFreePlayClick(MatchViewerContentsEntity entity) {
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                ApplicationController.getInstance().selectContent(entity.title, ApplicationController.CONTENT_TYPE.touch360);
                startTouchView(1, entity);
            }

            @Override
            public void onEditPlayClick(MatchViewerContentsEntity entity) {
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                ApplicationController.getInstance().selectContent(entity.title, ApplicationController.CONTENT_TYPE.watch360);
                startPlayer(2, entity);
            }

            @Override
            public void onShowErrorMessage() {
                MatchViewerReplayFragment.this.displaySimpleDialog(null, MatchViewerReplayFragment.this.getString(R.string.match_viewer_transparent_dialog));
            }
        });
        adapter.setOnSetupListener(new MatchViewerReplayListAdapter.OnSetupListener() {

            @Override
            public boolean isPlayableAtCurrentLocation() {
                // Playable when restrictions are off, when there is no location info yet, or when
                // the last check found the user inside the range.
                return !isEnabledLocationRestrictions() || locationInfo == null || locationInfo.isEnter;
            }
        });
        messageTextView = view.findViewById(R.id.match_viewer_replay_message_text_view);
        messageTextView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {/* タップを消費し、下のビューに渡さない */ }
        });
        // initLocation runs before loadData so that the first filter pass already sees the
        // locationInfo it creates.
        initLocation();
        loadData();
    }

    private void initLocation() {
        // Without a base entity there is no location tracking, and isEnabledLocationRestrictions
        // returns false.
        if (baseEntity == null){
            messageTextView.setText(R.string.common_data_acquisition_failed);
            messageTextView.setVisibility(View.VISIBLE);
            return;
        }
        if (baseEntity.location_enable && baseEntity.location_contents.vod) {
            messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
            messageTextView.setVisibility(View.VISIBLE);
            // Both callbacks reload the list so that the filter picks up the new isEnter value.
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {

                @Override
                public void onExit() {
                    loadData();
                }

                @Override
                public void onEnter() {
                    loadData();
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            MatchViewerLocationManager.getInstance().showDialog(true);
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * flag5G true means the 5G view is allowed. The adapter is refreshed only when the state
     * flips: with isHideVideo5G true and flag5G true, it becomes false and refresh5GStatus(false)
     * runs; a matching state does nothing.
     */
    public void checkFlagLocalRefresh(boolean flag5G) {
        if (flag5G && isHideVideo5G) {
            // N4G-&gt;G5
            isHideVideo5G = false;
            adapter.refresh5GStatus(false);
        } else if (!flag5G && !isHideVideo5G) {
            // G5-&gt;N4G
            isHideVideo5G = true;
            adapter.refresh5GStatus(true);
        }
    }

    private void loadData() {
        MatchViewerWorker worker = new MatchViewerWorker();
        // Reads from the local database only; network data reaches it through saveDataIfNeeded.
        List<MatchViewerContentsEntity> entityList = worker.getContentsByContentId(contentId);
        entities = filteredEntitiesByLocationRestrictions(entityList);
        messageUpdate();
        adapter.update(entities);
    }

    /**
     * Each entity is checked against the highlight restriction flag when isHighlightVideo() holds
     * and the replay flag otherwise. It is dropped only when that flag is on, restrictions are
     * enabled, and locationInfo exists with isEnter false. For example, a restricted replay seen
     * from outside the range is removed, while the same row with no locationInfo is kept.
     */
    private List<MatchViewerContentsEntity> filteredEntitiesByLocationRestrictions(List<MatchViewerContentsEntity> entityList) {
        List<MatchViewerContentsEntity> filteredEntities = new ArrayList<>();
        for (MatchViewerContentsEntity entity : entityList) {
            boolean skip = false;
            if (entity.isHighlightVideo() ? entity.highlight_video_location_restrictions : entity.replay_video_location_restrictions) { // 該当の位置情報制限がON
                if (isEnabledLocationRestrictions()) { // 位置情報ON＆判定ON
                    if (locationInfo == null || locationInfo.isEnter) { // 範囲内
                        // なにもしない
                    } else { // 範囲外
                        skip = true;
                    }
                }
            }
            if (!skip) filteredEntities.add(entity);
        }
        return filteredEntities;
    }

    private void messageUpdate() {
        // An empty list, including one emptied by the location filter, shows the
        // waiting-for-distribution text.
        if (entities.size() == 0) {
            messageTextView.setText(R.string.match_viewer_wait_distribution);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
    }

    private void saveDataIfNeeded(List<MatchViewerContentsEntity> entityList) {
        MatchViewerWorker worker = new MatchViewerWorker();
        // One new, changed or removed entity is enough to replace every row for this content ID
        // with the whole fetched list, with a single replace, reload and notification. Removals
        // are looked for among the rows getContentsByContentId lists, which leaves out hidden ones.
        boolean changed = false;
        List<Integer> fetchedIds = new ArrayList<>();
        for (MatchViewerContentsEntity entity : entityList) {
            fetchedIds.add(entity.match_viewer_id);
            // A fetched row marks a change when no stored row has its match_viewer_id, or when its
            // updated_at string differs.
            MatchViewerContentsEntity match = worker.getContentsByMatchViewerId(entity.match_viewer_id);
            changed = changed || match == null || !entity.updated_at.equals(match.updated_at);
        }
        for (MatchViewerContentsEntity stored : worker.getContentsByContentId(contentId)) {
            // For example, fetched IDs 5 and 7 against stored IDs 5, 7 and 9 mark a change because
            // 9 is missing from the fetch.
            changed = changed || !fetchedIds.contains(stored.match_viewer_id);
        }
        if (changed) {
            // Delete comes before insert so that rows missing from the fetch do not survive.
            // loadData then re-filters and redraws from the new rows.
            worker.deleteContentsByContentId(contentId);
            worker.insert(entityList.toArray(new MatchViewerContentsEntity[0]));
            loadData();
            if (onUpdateListener != null) onUpdateListener.onUpdated();
        }
    }

    // ********************************************************************

    /*
     * データ取得
     */
    private void downloadData() {
        MatchViewerDataApi api = new MatchViewerDataApi(contentId);
        // Stamps each fetched entity with this fragment's content ID before saving, so that
        // getContentsByContentId and deleteContentsByContentId find the stored rows.
        api.setSuccessListener(new ApiV2Manager.SuccessListener<List<MatchViewerContentsEntity>>() {

            @Override
            public void onSuccess(List<MatchViewerContentsEntity> entityList) {
                // contentID紐づけ
                for (MatchViewerContentsEntity entity : entityList) entity.content_id = contentId;
                // 必要ならば更新
                saveDataIfNeeded(entityList);
            }
        });
        // On failure nothing is done, and the stored list stays as it was.
        api.setFailureListener(new ApiV2Manager.FailureListener() {

            @Override
            public void onFailure(ApiV2Responce.Error error) {
            }
        }).send();
    }

    // **********************************************************************

    private void startPlayer(int playType, MatchViewerContentsEntity entity) {
        // Returns without marking or launching when the fragment has no context. The intent is
        // built on the application context.
        Context context = getContext();
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        if (appContext == null) return;
        // The row is marked as watched before the player opens, so the list already shows that
        // state.
        updateBrowsed(playType, entity);

        Intent intent = new Intent(appContext, EventFullscreenPlayerActivity.class);
        intent.putExtra("ARGS_KEY_PLAY_TYPE", playType);
        intent.putExtra("ARGS_KEY_MATCH_VIEWER_ID", entity.match_viewer_id);
        startActivity(intent);
    }

    /**
     * Works like startPlayer but opens EventTouchViewActivity; it is called with play type 1.
     */
    private void startTouchView(int playType, MatchViewerContentsEntity entity) {
        Context context = getContext();
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        if (appContext == null) return;
        updateBrowsed(playType, entity);

        Intent intent = new Intent(appContext, EventTouchViewActivity.class);
        intent.putExtra("ARGS_KEY_PLAY_TYPE", playType);
        intent.putExtra("ARGS_KEY_MATCH_VIEWER_ID", entity.match_viewer_id);
        startActivity(intent);
    }

    private void updateBrowsed(int playType, MatchViewerContentsEntity entity) {
        // Play type 0 marks highlight or replay depending on highlight_video_display, 1 marks
        // free, and 2 marks edit. Any other value marks nothing but still refreshes the list.
        switch (playType) {
            case 0:
                if (entity.highlight_video_display) entity.browsedHighlight();
                else entity.browsedReplay();
                break;
            case 1:
                entity.browsedFree();
                break;
            case 2:
                entity.browsedEdit();
                break;
        }
        adapter.notifyDataSetChanged(); // 視聴済み状態をリストに反映
    }

    // API再取得

    public void update() {
        // Starts a network fetch; the list changes only if saveDataIfNeeded finds a difference.
        downloadData();
    }

    // 位置情報
    private boolean isEnabledLocationRestrictions() {
        // This is the same condition initLocation uses to start tracking, so the filter and the
        // playability check stay consistent with it.
        return baseEntity != null && baseEntity.location_enable && baseEntity.location_contents.vod;
    }
}
