/*
 * Keeps an ordered list of MatchViewerPlayer instances addressed by index, one of which is the
 * main, audible player, and passes lifecycle calls to each of them. setPlayerView pairs a view
 * with a player by registering this manager as the view's callback and recording the pair in
 * playerMap. When the view reports its surface created, the mapped player binds to it.
 * changeSource swaps paths and bitrate caps by position and reopens players marked playing.
 * setMainPlayer unmutes one index, mutes the rest, and opens or reopens the chosen player.
 */
package jp.co.calsazo.eventos.common.voosmp;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;

public class MatchViewerPlayerManager implements MatchViewerPlayerView.Callback {
    private static final String TAG = MatchViewerPlayerManager.class.getSimpleName();

    /**
     * Bitrate caps in bits per second, chosen by getBitRate from the quality priority passed to
     * changeSource.
     */
    private static final int MAX_BITRATE = 800 * 1000;
    private static final int HIGH_BITRATE = 400 * 1000;
    private static final int MIDDLE_BITRATE = 200 * 1000;
    private static final int MIN_BITRATE = 100 * 1000;

    private static final int DEFAULT_INITIAL_BITRATE = 3000000;

    private List<MatchViewerPlayer> players = new ArrayList<>();
    /**
     * Keys are the views given to setPlayerView, so the Callback methods can find each view's
     * player. resetView empties it.
     */
    private Map<MatchViewerPlayerView, MatchViewerPlayer> playerMap = new HashMap<>();

    private Context context;

    /**
     * Starts at 0 and is not checked against the list size when set. getMainPlayer returns null
     * when it is out of range.
     */
    private int mainPlayerPosition = 0;
    private int initialBitrate = DEFAULT_INITIAL_BITRATE;

    public MatchViewerPlayerManager(Context context) {
        this.context = context;
    }

    public int addPlayer(String path) {
        return addPlayer(path, null);
    }

    /**
     * Players are never removed and each one is new, so indexOf returns size minus one, and that
     * index stays valid for the manager's lifetime.
     */
    public int addPlayer(String path, MatchViewerPlayer.PlayerEventListener eventListener) {
        MatchViewerPlayer player = new MatchViewerPlayer(context, eventListener);
        player.setInitialBitrate(initialBitrate);
        player.enableLowLatencyMode(true);
        this.players.add(player);
        player.setPath(path);
        return players.indexOf(player);
    }

    public void open(int index) {
        // Only the upper bound is checked, so a negative index reaches players.get and throws.
        if (index < players.size()) {
            MatchViewerPlayer player = players.get(index);
            // The flag is set even when the path is null and open() does nothing, so changeSource
            // will still try to reopen this player later.
            player.setPlaying(true);
            player.open();
        }
    }

    /**
     * Clearing the flag keeps changeSource from reopening this player and makes setMainPlayer open
     * it again.
     */
    public void close(int index) {
        if (index < players.size()) {
            MatchViewerPlayer player = players.get(index);
            player.stop();
            player.close();
            player.setPlaying(false);
        }
    }

    /**
     * Lists are paired by position, and extra entries on either side are ignored. With three
     * players and two paths, the third player keeps its old source and is not stopped.
     */
    public void changeSource(List<String> pathList, int qualityPriority) {
        for (int i = 0; i < players.size() && i < pathList.size(); i++) {
            MatchViewerPlayer player = players.get(i);
            String path = pathList.get(i);
            player.stop();
            player.close();
            player.setPath(path);
            // The cap is set before reopening, so the new source is selected under it.
            player.changeBitrate(getBitRate(qualityPriority));
            if (player.isPlaying()) {
                player.open();
            }
        }
    }

    public void start() {
        for (MatchViewerPlayer player : players) {
            if (player.isLiveStreaming()) {
                player.setPosition(player.getMaxPosition());
            }
            player.start();
        }
    }

    public void pause() {
        for(MatchViewerPlayer player: players) {
            player.pause();
        }
    }

    public void suspend() {
        for (MatchViewerPlayer player: players) {
            player.suspend(false);
        }
    }

    public void resume() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The loop runs on a later message, not inside this call. Players without a
        // view are skipped, and players flagged as errored are closed and opened again.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                for (MatchViewerPlayer player : players) {
                    MatchViewerPlayerView playerView = player.getPlayerView();
                    if (playerView != null) {
                        player.resume(playerView.getSurfaceView());
                        DebugLog.d(TAG, "isLiveStreaming : " + player.isLiveStreaming());
                        DebugLog.d(TAG, "getMaxPosition : " + player.getMaxPosition());
                        DebugLog.d(TAG, "getMinPosition : " + player.getMinPosition());
                        if (player.isLiveStreaming()) {
                            player.setPosition(player.getMaxPosition());
                        }

                        if (player.isError()) {
                            player.close();
                            player.open();
                        }
                    }
                }
            }
        });
    }

    public void destroy() {
        for(MatchViewerPlayer player: players) {
            player.destroy();
        }
    }

    public void setPosition(long position) {
        for (MatchViewerPlayer player : players) {
            player.setPosition(position);
        }
    }

    /**
     * Example: with three players and main 0, setMainPlayer(2) marks a change, unmutes player 2,
     * opens it if it is not playing, and mutes players 0 and 1. Calling it again with 2 repeats
     * the mute, unmute and reopen checks without a change.
     */
    public void setMainPlayer(int index) {
        boolean isChanged;
        if (mainPlayerPosition != index) {
            mainPlayerPosition = index;
            isChanged = true;
        } else {
            isChanged = false;
        }

        for (int i = 0; i < players.size(); i++) {
            MatchViewerPlayer player = players.get(i);
            if (i == index) {
                player.unmute();

                if (isChanged && player.isLiveStreaming()) {
                    player.setPosition(player.getMaxPosition());
                }

                // Opening through the manager sets the playing flag. An errored player is closed
                // first, so it is prepared again from its path.
                if (!player.isPlaying()) {
                    open(index);
                } else if (player.isError()) {
                    player.close();
                    open(index);
                }
            } else {
                player.mute();
            }
        }
    }

    public int getMainPlayerPosition() {
        return mainPlayerPosition;
    }

    public MatchViewerPlayer getMainPlayer() {
        if (mainPlayerPosition < players.size()) {
            return players.get(mainPlayerPosition);
        }
        return null;
    }



    /**
     * When the view differs from the player's current one, its surface is initialised and the
     * player binds later, in onViewCreated. When the same view is passed again, it binds at once.
     */
    public void setPlayerView(int index, MatchViewerPlayerView playerView) {
        if (index < players.size()) {
            MatchViewerPlayer player = players.get(index);
            // セットされたPlayerViewが初めての場合
            if (playerView != player.getPlayerView()) {
                playerView.initSurfaceView();
                // 一覧に保存
                playerMap.put(playerView, player);
                // リスナー登録
                playerView.addCallback(this);
            } else {
                player.setPlayerView(playerView);
            }
        }
    }

    /**
     * Only the views are unbound. Each player keeps its own playerView reference, which resume and
     * setPlayerView still read.
     */
    public void resetView() {
        for (MatchViewerPlayerView playerView: playerMap.keySet()) {
            playerView.removeCallback(this);
            playerView.setPlayer(null);
        }
        playerMap.clear();
    }

    @Override
    public void onViewCreated(MatchViewerPlayerView view) {
        MatchViewerPlayer player = playerMap.get(view);
        if (player != null) {
            player.setPlayerView(view);
        }
    }

    @Override
    public void onViewChanged(MatchViewerPlayerView view) {
        MatchViewerPlayer player = playerMap.get(view);
        if (player != null) {
            player.setSurfaceChangeFinished();
        }
    }

    @Override
    public void onViewDestroyed(MatchViewerPlayerView view) {
        MatchViewerPlayer player = playerMap.get(view);
        if (player != null) {
            player.setView(null);
        }
    }


    /**
     * 1 maps to 800000, 2 to 400000 and 3 to 200000. Any other value, such as 0 or 4, falls to
     * 100000.
     */
    private int getBitRate(int qualityPriority) {
        int result;
        switch (qualityPriority) {
            case 1:
                result = MAX_BITRATE;
                break;
            case 2:
                result = HIGH_BITRATE;
                break;
            case 3:
                result = MIDDLE_BITRATE;
                break;
            default:
                result = MIN_BITRATE;
        }
        return result;
    }
}
