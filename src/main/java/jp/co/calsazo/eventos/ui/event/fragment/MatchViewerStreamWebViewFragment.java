/*
 * Hosts the streaming player page in the web view and keeps playback in step with the fragment
 * lifecycle. Once the base class reports that the player URL has loaded, resume() sends the stored
 * quality and video lists to the page as JSON through load(...), and does so once. After that, a
 * resume calls play() only if a pause came first. Lifecycle pause, hide and show all go through
 * pause() and resume(), and resume() acts only when the page has loaded, the fragment is resumed
 * and the root is not hidden. The page asks for display changes through native-scheme links, which
 * nativeCall maps to DisplayType and forwards to the listener as two flags; back() reads the same
 * mode.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerStreamWebViewFragment extends MatchViewerWebBaseFragment {

    /**
     * Implemented by the host to resize the area around the player; screenChange calls it each
     * time the page requests a mode.
     */
    public interface OnScreenSelectListener {
        /**
         * 拡大モード指示　コールバック
         * @param isExpanded 上部タブなど含む拡大モード（上部画面全面）
         * @param isFullscreen　フルスクリーンモード（デバイス画面いっぱい）
         */
        void onFullscreenSelect(boolean isExpanded, boolean isFullscreen);
    }

    /**
     * Mode last requested by the page: TOP is the normal layout, MULTI is expanded, and FULLSCREEN
     * is both expanded and fullscreen.
     */
    private enum DisplayType {
        TOP, MULTI, FULLSCREEN
    }

    private OnScreenSelectListener onScreenSelectListener;

    private DisplayType displayType = DisplayType.TOP;

    // 一時停止しているかどうか
    private boolean isPause = false;

    /**
     * Set when the base class reports that the player URL finished loading cleanly; resume() does
     * nothing until then.
     */
    private boolean isPageLoadFinish = false;

    // Javascriptのロードしたかどうか
    private boolean isSetVideo = false;


    /**
     * 拡大モード指示設定
     * @param onScreenSelectListener 拡大モード指示　コールバック
     */
    public void setOnScreenSelectListener(OnScreenSelectListener onScreenSelectListener) {
        this.onScreenSelectListener = onScreenSelectListener;
    }

    /**
     * The content id is stored under the base class key, so the base onCreate can read it into
     * contentId for the stream lookup.
     */
    public static MatchViewerStreamWebViewFragment newInstance(int contentId){
        MatchViewerStreamWebViewFragment fragment = new MatchViewerStreamWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);

        return fragment;
    }



    // ---- override ------------------------------------------------------------------------

    @Override
    protected String getUrl() {
        // The player page address comes from the stored streaming record for this content, and is
        // null when no record exists.
        MatchViewerStreamingEntity stream = new MatchViewerWorker().getStreamingByContentId(contentId);
        return (stream == null) ? null : stream.player_url;
    }


    @Override
    protected boolean isPullToRefreshEnable() {
        // Turned off so a swipe gesture cannot reload the player page.
        return false;
    }


    @Override
    protected void loadFinish() {
        // The base class calls this only after a clean main-frame load of its own URL; resume()
        // may then send the first load(...) if the fragment is visible.
        isPageLoadFinish = true;

        resume();
    }


    @Override
    protected void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }

        switch (host) {
            case "setFullscreenMode":
                // 全画面実行　要求
                displayType = DisplayType.FULLSCREEN;
                screenChange();
                break;

            case "setMultiMode":
                // マルチスクリーン実行　要求
                displayType = DisplayType.MULTI;
                screenChange();
                break;

            case "setTopMode":
                // 通常画面実行
                displayType = DisplayType.TOP;
                screenChange();
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The base onResume resumes the WebView first, so the play() or load(...) script runs in
        // an active view.
        resume();
    }


    @Override
    public void onPause() {
        super.onPause();

        pause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding pauses playback; showing again resumes it under the same checks that onResume
        // uses.
        if (hidden) {
            pause();
        } else {
            resume();
        }
    }


    // --- private ----------------------------------------------------------------------------

    /**
     * 呼び出し先に画面変更　指示
     */
    private void screenChange() {
        if (onScreenSelectListener != null) {
            // TOP gives (false,false), MULTI gives (true,false), and FULLSCREEN gives (true,true).
            boolean isExpand = (displayType != DisplayType.TOP);
            boolean isFullscreen = (displayType == DisplayType.FULLSCREEN);
            onScreenSelectListener.onFullscreenSelect(isExpand, isFullscreen);
        }
    }


    /**
     * video指示
     */
    private void toJavascriptLoad() {
        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        List<MatchViewerStreamingVideosEntity> videos =
                matchViewerWorker.getStreamingVideosByContentId(contentId, true);
        List<MatchViewerStreamingQualitiesEntity> qualities =
                matchViewerWorker.getStreamingQualitiesByContentId(contentId);
        // Both lists are serialized with Gson and embedded as single-quoted string arguments of
        // the page's load function.
        Gson gson = new Gson();
        callJavaScript(String.format("load('%s', '%s');"
                , gson.toJson(qualities)
                , gson.toJson(videos)));

        // Marks the lists as sent, so later resumes call play() instead of loading again.
        isSetVideo = true;
    }


    /**
     * ヘッダーの戻るボタン処理
     * @return JS側でViewを戻せたらtrue,JS側で戻す画面がなかったvideo画面外の呼び出しならfalse
     */
    public boolean back() {
        // In TOP mode the page has nothing to step back from, so false lets the caller handle the
        // back press itself.
        if (displayType == DisplayType.TOP) {
            return false;
        }

        callJavaScript("back();");
        return true;
    }


    /**
     * 一時停止
     */
    private void pause() {
        // pause() is sent even before the lists are loaded; the isPause flag then decides whether
        // a later resume issues play().
        callJavaScript("pause();");

        isPause = true;
    }


    /**
     * 再開
     */
    private void resume() {
        // This is called from loadFinish, onResume and onHiddenChanged(false), and only the call
        // made once all three conditions hold does any work.
        if (!isPageLoadFinish || !isResumed() || isRootFragmentHidden()) {
            return;
        }

        if (!isSetVideo) {
            toJavascriptLoad();
        } else if (isPause) {
            callJavaScript("play();");
        }

        // Also cleared after the first load, so play() is sent only for a pause that happened
        // after the lists were sent.
        isPause = false;
    }
}
