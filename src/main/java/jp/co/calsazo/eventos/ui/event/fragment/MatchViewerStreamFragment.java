/*
 * Shows the streams of one match as a set of players: a main pager, a strip of sub streams, and
 * fullscreen and multi layouts that replace the strip. On creation and on each 5G flag change,
 * loadData reads qualities and videos for the content id from MatchViewerWorker, builds
 * per-quality URL lists and filters the public videos playable here; initPlayer then makes one
 * player per video and initPlayerView binds players to views. Players are numbered by position in
 * the full video list and views by position in the public list, and two helpers convert between
 * them. Lifecycle and hidden-state callbacks suspend or resume the players and re-run update, and
 * screenChange re-lays out the views whenever fullscreen or multi toggles.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.PagingScrollView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerMainStreamLayout;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerMainStreamView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerControllerView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerSubStreamLayout;

/**
 * Two index spaces meet here: player indexes follow streamingVideosEntityList, while main and sub
 * view indexes follow publicStreamingVideosEntityList, so a value from one must pass through
 * playerIndexFromPlayerViewIndex or playerViewIndexFromPlayerIndex before use in the other.
 */
public class MatchViewerStreamFragment extends BaseFragment implements MatchViewerPlayerControllerView.OnEventListener {
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    private MatchViewerPlayerControllerView controlView;
    private MatchViewerMainStreamLayout mainStreamLayout;
    private MatchViewerSubStreamLayout subStreamLayout;
    private ConstraintLayout subLayout;

    /**
     * True while 5G URLs are withheld; it starts from EVNetwork5G's expiry check, is flipped by
     * checkFlagLocalRefresh, and decides both which videos the worker returns and whether line5 or
     * line4 URLs are picked.
     */
    private boolean isHideVideo5G;
    /**
     * Stays 0 when the fragment has no arguments and becomes -1 when the arguments lack the key.
     */
    private int contentId;

    // フルスクリーン状態
    private boolean fullscreen = false;
    // マルチ状態
    private boolean multi = false;
    // 選択画質のインデックス
    private int qualityIndex = 0;

    // 結合用　画質リスト
    private List<MatchViewerStreamingQualitiesEntity> streamingQualitiesEntityList = new ArrayList<>();
    // 結合用　配信リスト
    private List<MatchViewerStreamingVideosEntity> streamingVideosEntityList = new ArrayList<>();
    // 公開配信リスト
    private List<MatchViewerStreamingVideosEntity> publicStreamingVideosEntityList = new ArrayList<>();
    // 画質リスト
    private List<Quality> qualityList = new ArrayList<>();

    private OnFullscreenSelectListener onFullscreenSelectListener;

    private MatchViewerPlayerManager playerManager;

    /**
     * One selectable quality; urls holds one URL per entry of streamingVideosEntityList in the
     * same order, so urls.get(i) feeds player i, and priority is handed to changeSource.
     */
    private class Quality {
        String label;
        int priority;
        List<String> urls = new ArrayList<>();
    }

    /**
     * Called at the end of every screenChange; the first argument is true in fullscreen or multi,
     * the second only in fullscreen.
     */
    public interface OnFullscreenSelectListener {
        void onFullscreenSelect(boolean isControlViewHide, boolean isFullscreen);
    }

    /**
     * Decides per video whether it may play at the current location; with no listener set no video
     * enters the public list, while updatePlayer then closes only the non-public players.
     */
    public interface OnUpdateListener {
        boolean isPlayableAtCurrentLocation(MatchViewerStreamingVideosEntity streamingVideosEntity);
    }


    public void setOnFullscreenSelectListener(OnFullscreenSelectListener onFullscreenSelectListener) {
        this.onFullscreenSelectListener = onFullscreenSelectListener;
    }

    /**
     * Read by updatePublic and updatePlayer; if it is set only after onCreateView, the public list
     * stays empty until the next update call.
     */
    private OnUpdateListener onUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void OnFullscreenClick() {
        fullscreen = !fullscreen;
        screenChange();
    }

    @Override
    public void OnQualityClick() {
        showSelectQualityDialog();
    }

    /**
     * Content id travels in the arguments so that it is read back in onCreate.
     */
    public static MatchViewerStreamFragment newInstance(int contentId) {
        MatchViewerStreamFragment fragment = new MatchViewerStreamFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked once here; later changes arrive only through checkFlagLocalRefresh.
        isHideVideo5G = new EVNetwork5G(getContext()).isTimeExpired();
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_match_viewer_stream, null);
        root.setBackgroundColor(Color.BLACK);

        // Order matters: loadData fills qualityList before initView decides whether to hide the
        // quality button, initView sets controlView before initPlayer writes controlView.manager,
        // and initPlayerView comes last because updatePlayerView needs playerManager.
        loadData();
        initView(root);

        initPlayer();
        initPlayerView();

        return root;
    }

    /**
     * Acts only when the flag disagrees with the current state, where flagUpdated true means 5G
     * may be shown. Example: isHideVideo5G true and flagUpdated true gives isHideVideo5G false and
     * a rebuild; flagUpdated true with isHideVideo5G already false does nothing.
     */
    public void checkFlagLocalRefresh(boolean flagUpdated) {
        if (flagUpdated && this.isHideVideo5G) {
            isHideVideo5G = false;
            updateData5GChange();
        } else if (!flagUpdated && !this.isHideVideo5G) {
            isHideVideo5G = true;
            updateData5GChange();
        }
    }

    /**
     * Everything is rebuilt because the video list and every chosen URL depend on isHideVideo5G.
     */
    private void updateData5GChange() {
        stopPlayer();
        if (playerManager != null) playerManager.destroy();
        loadData();
        // The rebuilt quality list may now have fewer or more than two entries, so the button is
        // re-evaluated in both directions.
        controlView.setQualityButtonHidden(qualityList.size() < 2);
        initPlayer();
        initPlayerView();
        updatePlayerView();
        // Re-runs screenChange so the new views take the multi layout.
        if (multi) {
            screenChange();
        }
    }

    private void stopPlayer() {
        if (playerManager != null) {
            playerManager.pause();
        }
        if (playerManager != null) {
            playerManager.suspend();
        }
    }

    private void initView(View root) {
        controlView = root.findViewById(R.id.match_viewer_player_control);
        controlView.setType(MatchViewerPlayerControllerView.ControlType.LOCAL_TOP);
        controlView.setOnEventListener(this);
        // With fewer than two qualities there is nothing to choose, so the button is hidden.
        if (qualityList.size() < 2) controlView.setQualityButtonHidden(true);
        ImageButton multiButton = root.findViewById(R.id.match_viewer_multi_button);
        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multi = !multi;
                screenChange();
            }
        });

        subLayout = root.findViewById(R.id.match_viewer_sub_layout);

        mainStreamLayout = root.findViewById(R.id.match_viewer_main_stream_layout);

        subStreamLayout = root.findViewById(R.id.match_viewer_sub_stream_layout);
    }

    private void loadData() {
        MatchViewerWorker worker = new MatchViewerWorker();
        streamingQualitiesEntityList = worker.getStreamingQualitiesByContentId(contentId);
        // The second argument asks for 5G videos only when they are not hidden.
        streamingVideosEntityList = worker.getStreamingVideosByContentId(contentId, !isHideVideo5G);
        // Cleared first because createQualityList only appends.
        qualityList.clear();
        createQualityList();
        updatePublic();
    }

    private void updatePublic() {
        // Order follows streamingVideosEntityList, and this order defines the view indexes.
        publicStreamingVideosEntityList.clear();
        for (MatchViewerStreamingVideosEntity streamingVideosEntity : streamingVideosEntityList) {
            if (!streamingVideosEntity.isPublic()) continue;
            if (onUpdateListener != null) {
                if (onUpdateListener.isPlayableAtCurrentLocation(streamingVideosEntity)) {
                    publicStreamingVideosEntityList.add(streamingVideosEntity);
                }
            }
        }
    }

    private void initPlayer() {
        // Each rebuild starts at the first entry of qualityList, which is also the dialog's
        // checked item.
        qualityIndex = 0;
        playerManager = new MatchViewerPlayerManager(getContext().getApplicationContext());
        // コントロールのセット
        controlView.manager = playerManager;

        // 選択画質のurlのリストを取り出す
        List<String> url = null;
        // With an empty qualityList url stays null and every player is given "".
        if (qualityIndex < qualityList.size()) url = qualityList.get(qualityIndex).urls;

        // プレイヤーの作成
        for (int i = 0; i < streamingVideosEntityList.size(); ++i) {
            MatchViewerStreamingVideosEntity streamingVideosEntity = streamingVideosEntityList.get(i);
            String playUrl = "";
            if (url != null && i < url.size()) {
                playUrl = url.get(i);
            }
            // The listener reopens the same player on every error.
            playerManager.addPlayer(playUrl, new MatchViewerPlayer.PlayerEventListener() {
                @Override
                public void onError(MatchViewerPlayer player) {
                    // エラー時にリトライ
                    player.open();
                }
            });
        }
    }

    private void initPlayerView() {
        // ビューの作成
        for (int i = 0; i < streamingVideosEntityList.size(); ++i) {
            mainStreamLayout.createPlayerView();
            subStreamLayout.createPlayerView();
        }

        // ビュー スワップ
        mainStreamLayout.setOnPageChangeListener(new PagingScrollView.OnPageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                // Paging only switches the main player; views are not rebound here.
                playerManager.setMainPlayer(playerIndexFromPlayerViewIndex(position));
            }
        });

        // ビュー スワップ
        subStreamLayout.setOnSelectListener(new MatchViewerSubStreamLayout.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Picking a sub stream makes it the main player, and updatePlayerView then hides
                // its strip slot and binds it to the main pager.
                playerManager.setMainPlayer(playerIndexFromPlayerViewIndex(position));
                updatePlayerView();
            }
        });

        updatePlayerView();
    }

    /**
     * Closes player i when video i is not public or the listener rejects it; players that pass are
     * left as they are and are not reopened here.
     */
    private void updatePlayer() {
        for (int i = 0; i < streamingVideosEntityList.size(); ++i) {
            MatchViewerStreamingVideosEntity entity = streamingVideosEntityList.get(i);
            boolean closeFlag = true;
            if (!entity.isPublic()) {
                // プレイヤーを閉じるフラグを立てる
                closeFlag = true;
            } else if (onUpdateListener != null
                    && !onUpdateListener.isPlayableAtCurrentLocation(entity)) {
                // プレイヤーを閉じるフラグを立てる
                closeFlag = true;
            } else {
                // プレイヤーを閉じるフラグをおろす
                closeFlag = false;
            }
            if (closeFlag) {
                playerManager.close(i);
            }
        }
    }

    private void updatePlayerView() {
        int publicNum = publicStreamingVideosEntityList.size();
        int mainPlayerViewIndex = getMainPlayerViewIndex();
        // All bindings are cleared first, then rebuilt. Example in top mode: videos [A,B,C],
        // public [A,C], main player 2 gives main view 1; main page 0 shows A's title with no
        // player, page 1 gets player 2, sub slot 0 gets player 0, and sub slots 1 and 2 are
        // hidden.
        playerManager.resetView();
        // メインのビュー設定
        for (int i = 0; i < mainStreamLayout.getPlayerViewNum(); ++i) {
            if (i < publicStreamingVideosEntityList.size()) {
                mainStreamLayout.showPlayerView(i);

                MatchViewerStreamingVideosEntity streamingVideosEntity = publicStreamingVideosEntityList.get(i);
                int playerIndex = streamingVideosEntityList.indexOf(streamingVideosEntity);
                MatchViewerMainStreamView view = mainStreamLayout.getMainStreamView(i);
                view.setTitle(streamingVideosEntity.name);
                final int playerViewIndex = i;
                view.setOnFullscreenClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainStreamLayout.setCurrentPage(playerViewIndex);
                        fullscreen = !fullscreen;
                        screenChange();
                    }
                });

                // In top mode only the current page gets a player; fullscreen and multi bind every
                // public player to its page.
                if (fullscreen || multi || (mainPlayerViewIndex == i)) {
                    playerManager.setPlayerView(playerIndex, mainStreamLayout.getPlayerView(i));
                }
            } else {
                mainStreamLayout.hidePlayerView(i);
            }
        }
        // サブのビュー設定
        for (int i = 0; i < subStreamLayout.getPlayerViewNum(); ++i) {
            // Sub slots appear only in top mode, for public videos other than the one on the main
            // page.
            if (i < publicNum && i != mainPlayerViewIndex && !fullscreen && !multi) {
                subStreamLayout.showPlayerView(i);
                MatchViewerStreamingVideosEntity streamingVideosEntity = publicStreamingVideosEntityList.get(i);
                int playerIndex = streamingVideosEntityList.indexOf(streamingVideosEntity);
                subStreamLayout.getSubStreamView(i).setTitle(streamingVideosEntity.name);
                playerManager.setPlayerView(playerIndex, subStreamLayout.getPlayerView(i));
            } else {
                subStreamLayout.hidePlayerView(i);
            }
        }
        // Keeps the pager on the main player's page after rebinding.
        mainStreamLayout.setCurrentPage(mainPlayerViewIndex);
    }

    private int getMainPlayerViewIndex() {
        return playerViewIndexFromPlayerIndex(playerManager.getMainPlayerPosition());
    }

    /**
     * Falls back to view 0 when the index is past the video list or the video is not public; for
     * example, a main player on a non-public video maps to the first page.
     */
    private int playerViewIndexFromPlayerIndex(int index) {
        int playerViewIndex = 0;
        if (index < streamingVideosEntityList.size()) {
            MatchViewerStreamingVideosEntity entity = streamingVideosEntityList.get(index);
            playerViewIndex = publicStreamingVideosEntityList.indexOf(entity);
        }
        return playerViewIndex >= 0 ? playerViewIndex : 0;
    }

    /**
     * Falls back to player 0 when the view index is past the public list.
     */
    private int playerIndexFromPlayerViewIndex(int index) {
        int playerIndex = 0;
        if (index < publicStreamingVideosEntityList.size()) {
            MatchViewerStreamingVideosEntity entity = publicStreamingVideosEntityList.get(index);
            playerIndex = streamingVideosEntityList.indexOf(entity);
        }
        return playerIndex >= 0 ? playerIndex : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    private void resume() {
        // Skipped while not resumed or while the root fragment is hidden, since onHiddenChanged
        // can call it in either state.
        if (!isResumed() || isRootFragmentHidden()) return;

        if (controlView != null) controlView.onResume();
        if (playerManager != null) playerManager.resume();
        if (mainStreamLayout != null) mainStreamLayout.setVisibility(View.VISIBLE);
        if (subStreamLayout != null) subStreamLayout.setVisibility(View.VISIBLE);

        update();
    }

    public void update() {
        // Same guard as resume, so an external call on a paused or hidden fragment changes
        // nothing.
        if (!isResumed() || isRootFragmentHidden()) return;

        // Public list, players and views are refreshed in this order because the later steps read
        // the list.
        updatePublic();
        updatePlayer();
        updatePlayerView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    /**
     * Players are only suspended, and both layouts are set to GONE until resume makes them visible
     * again.
     */
    private void pause() {
        if (controlView != null) controlView.onPause();
        if (playerManager != null) playerManager.suspend();
        if (mainStreamLayout != null) mainStreamLayout.setVisibility(View.GONE);
        if (subStreamLayout != null) subStreamLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The manager is destroyed with the view; onCreateView builds a new one.
        if (playerManager != null) playerManager.destroy();
        super.onDestroyView();
    }

    /**
     * Shows the controller when it is hidden and hides it when it is visible.
     */
    private void toggleControl() {
        if (controlView.getVisibility() == View.VISIBLE) {
            hideControl();
        } else {
            showControl();
        }
    }

    private void showControl() {
        controlView.setVisibility(View.VISIBLE);
    }

    private void hideControl() {
        controlView.setVisibility(View.GONE);
    }

    private void screenChange() {
        // The sub area is visible only when neither fullscreen nor multi is set.
        subLayout.setVisibility(!fullscreen && !multi ? View.VISIBLE : View.GONE);
        subStreamLayout.setVisibility(fullscreen || multi ? View.GONE : View.VISIBLE);
        mainStreamLayout.updateLayout(fullscreen, multi);
        updatePlayerView();
        // Fullscreen takes precedence over multi when both are set.
        controlView.setType(
                fullscreen ? MatchViewerPlayerControllerView.ControlType.LOCAL_FULLSCREEN
                        : multi ? MatchViewerPlayerControllerView.ControlType.LOCAL_MULTI
                        : MatchViewerPlayerControllerView.ControlType.LOCAL_TOP);
        if (onFullscreenSelectListener != null) {
            onFullscreenSelectListener.onFullscreenSelect(multi || fullscreen, fullscreen);
        }
    }

    public boolean back() {
        // Returns false in top mode so the caller handles back itself. With both flags set, the
        // first back clears fullscreen and leaves multi, and the second clears multi.
        if (!fullscreen && !multi) return false;
        if (fullscreen) {
            fullscreen = !fullscreen;
        } else {
            multi = !multi;
        }
        screenChange();
        return true;
    }

    // 画質選択ダイアログを表示させる。
    private void showSelectQualityDialog() {
        List<String> qualityListStr = new ArrayList<String>();
        for (Quality quality : qualityList) {
            qualityListStr.add(quality.label);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.match_viewer_quality_change)
                .setSingleChoiceItems(qualityListStr.toArray(new String[0]), qualityIndex,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // whichButton indexes qualityList, which can be shorter than
                                // streamingQualitiesEntityList because createQualityList skips
                                // qualities.
                                qualityIndex = whichButton;
                                List<String> urls = qualityList.get(qualityIndex).urls;
                                if (urls != null) {
                                    playerManager.changeSource(urls, qualityList.get(qualityIndex).priority);
                                }
                            }
                        })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Activity activity = getActivity();
                        // Reapplies the immersive fullscreen flags on the decor view once the
                        // dialog closes, but only in fullscreen.
                        if (fullscreen && activity != null) {
                            // フルスクリーンUI対応
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                })
                .show();
    }

    /**
     * Builds qualityList in the order of streamingQualitiesEntityList, with one URL per video for
     * each quality.
     */
    private void createQualityList() {
        for (int i = 0; i < streamingQualitiesEntityList.size(); i++) {
            MatchViewerStreamingQualitiesEntity streamingQualitiesEntity = streamingQualitiesEntityList.get(i);
            Quality quality = new Quality();
            quality.label = streamingQualitiesEntity.label;
            quality.priority = streamingQualitiesEntity.priority;

            // A quality is kept only if at least one video has its own URL for it; videos without
            // one borrow from the nearest quality and may still end up with "".
            boolean isAllEmpty = true;

            //URLのリストを作成
            for (MatchViewerStreamingVideosEntity streamingVideosEntity : streamingVideosEntityList) {
                String url = getUrlByQuality(i, streamingVideosEntity);
                if (!url.isEmpty()) {
                    isAllEmpty = false;
                } else {
                    url = getUrlByNearlyQuality(i, streamingVideosEntity);
                }
                quality.urls.add(url);
            }
            if (!isAllEmpty) {
                qualityList.add(quality);
            }
        }
    }

    /**
     * Returns the URL of the first Urls entry whose quality id matches quality index, preferring
     * line5 when 5G is not hidden and line5 is available; returns "" when the index is out of
     * range or nothing matches.
     */
    private String getUrlByQuality(int index, MatchViewerStreamingVideosEntity entity) {
        String url = "";

        //指定した画質の5Gまたは4GのURLを取得する
        if (index < streamingQualitiesEntityList.size()) {
            MatchViewerStreamingQualitiesEntity streamingQualitiesEntity = streamingQualitiesEntityList.get(index);
            for (MatchViewerStreamingVideosEntity.Urls urls : entity.urls) {
                if (urls.match_viewer_streaming_quality_id ==
                        streamingQualitiesEntity.match_viewer_streaming_quality_id) {
                    if (!isHideVideo5G && urls.isLine5Available()) {
                        url = urls.line5;
                    } else {
                        url = urls.line4;
                    }
                    // Returns on the first match even if that URL is empty, which sends
                    // createQualityList to the fallback.
                    return url;
                }
            }
        }
        return url;
    }

    /**
     * Searches for a non-empty URL from the given quality toward later entries, then from the one
     * before it toward the first. Example: qualities [Q0,Q1,Q2], index 1, video has only Q0: Q1
     * and Q2 fail, and Q0's URL is returned.
     */
    private String getUrlByNearlyQuality(int index, MatchViewerStreamingVideosEntity entity) {
        String url = "";

        // 下へurlを探す
        for (int i = index; i < streamingQualitiesEntityList.size(); i++) {
            MatchViewerStreamingQualitiesEntity streamingQualitiesEntity = streamingQualitiesEntityList.get(i);
            for (MatchViewerStreamingVideosEntity.Urls urls : entity.urls) {
                if (urls.match_viewer_streaming_quality_id ==
                        streamingQualitiesEntity.match_viewer_streaming_quality_id) {
                    if (!isHideVideo5G && urls.isLine5Available()) {
                        url = urls.line5;
                    } else {
                        url = urls.line4;
                    }
                    // Only the first matching Urls entry for each quality is used; if it is empty
                    // the search moves to the next quality.
                    break;
                }
            }
            if (!url.isEmpty()) break;
        }

        // 上へurlを探す
        if (url.isEmpty()) {
            int indexEnd = index - 1;
            // Caps the start of the backward search at the last entry when index lies beyond the
            // list.
            if (indexEnd >= streamingQualitiesEntityList.size()) {
                indexEnd = streamingQualitiesEntityList.size() - 1;
            }
            for (int i = indexEnd; i >= 0; i--) {
                MatchViewerStreamingQualitiesEntity streamingQualitiesEntity = streamingQualitiesEntityList.get(i);
                for (MatchViewerStreamingVideosEntity.Urls urls : entity.urls) {
                    if (urls.match_viewer_streaming_quality_id ==
                            streamingQualitiesEntity.match_viewer_streaming_quality_id) {
                        if (!isHideVideo5G && urls.isLine5Available()) {
                            url = urls.line5;
                        } else {
                            url = urls.line4;
                        }
                        break;
                    }
                }
                if (!url.isEmpty()) break;
            }
        }
        return url;
    }
}
