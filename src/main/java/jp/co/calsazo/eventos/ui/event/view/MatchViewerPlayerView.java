/*
 * Hosts an ExoPlayer PlayerView inside an inner FrameLayout and reports the lifetime of its video
 * surface to registered Callback objects. initSurfaceView must run before setPlayer or
 * setUseController reach a player view: it clears the inner layout, builds a new PlayerView whose
 * SurfaceView is marked secure, and hooks the surface holder so that created, changed and
 * destroyed events update isAvailable and are passed to each callback. Registration and dispatch
 * both hold the callback list's lock.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

public class MatchViewerPlayerView extends FrameLayout {
    private static final String TAG = "MatchViewerPlayerView";
    /**
     * Fixed at SURFACE_VIEW, so initSurfaceView takes its PlayerView branch.
     */
    private static final VIEW_TYPE viewType = VIEW_TYPE.SURFACE_VIEW;

    private enum VIEW_TYPE {
        SURFACE_VIEW,
        TEXTURE_VIEW
    };

    public interface Callback {
        void onViewCreated(MatchViewerPlayerView playerView);
        void onViewChanged(MatchViewerPlayerView playerView);
        void onViewDestroyed(MatchViewerPlayerView playerView);
    }

    /**
     * Stays attached as the only direct child; initSurfaceView replaces its contents each time.
     */
    private FrameLayout baseLayout;
    private PlayerView playerView;
    private ArrayList<Callback> callbacks = new ArrayList<>();

    /**
     * The view that owns the drawing surface: the PlayerView's SurfaceView, not the PlayerView
     * itself.
     */
    private View surfaceView;
    /**
     * True only between surface creation and destruction; reset by initSurfaceView because the old
     * surface goes away with the old PlayerView.
     */
    private boolean isAvailable = false;
    /**
     * Kept so that a PlayerView created later by initSurfaceView picks up the last requested
     * setting.
     */
    private boolean isUseController = false;

    public MatchViewerPlayerView(Context context) {
        super(context);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchViewerPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        baseLayout = new FrameLayout(getContext());
        baseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(baseLayout);
    }

    /**
     * Each call discards the previous PlayerView and surface, so callers get a fresh onViewCreated
     * once the new surface is ready.
     */
    public void initSurfaceView() {
        baseLayout.removeAllViews();
        isAvailable = false;

        switch (viewType) {
            case TEXTURE_VIEW:
                TextureView textureView = new TextureView(getContext());
                textureView.setSurfaceTextureListener(new TextureViewSurfaceListener());

                surfaceView = textureView;
                break;

            case SURFACE_VIEW:
            default:
                PlayerView exoPlayerView = new PlayerView(getContext());
                exoPlayerView.setUseController(isUseController);

                // 録画禁止
                SurfaceView surface = (SurfaceView) exoPlayerView.getVideoSurfaceView();
                // A secure surface appears blank in screenshots and on non-secure displays.
                surface.setSecure(true);
                surface.getHolder().addCallback(new SurfaceHolderCallback());
                // Requests a 32-bit RGBA pixel format for the surface buffer.
                surface.getHolder().setFormat(PixelFormat.RGBA_8888);

                surfaceView = surface;
                playerView = exoPlayerView;
                break;
        }

        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseLayout.addView(playerView);
    }

    /**
     * Does nothing until initSurfaceView has created the PlayerView.
     */
    public void setPlayer(SimpleExoPlayer player) {
        if(playerView == null) {
            return;
        }
        playerView.setPlayer(player);
    }

    public void setUseController(boolean isUseController) {
        this.isUseController = isUseController;

        if(playerView == null) {
            return;
        }

        playerView.setUseController(isUseController);
    }

    public View getSurfaceView() {
        return surfaceView;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * A callback already in the list is not added again, so each one is notified once per event.
     */
    public void addCallback(Callback callback) {
        synchronized (callbacks) {
            if(!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void removeCallback(Callback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /**
     * Also applied to the inner surface view, which is null until initSurfaceView runs.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }

    /**
     * Dispatch iterates the list while holding its lock, so a callback must not add or remove
     * callbacks from inside its own handler, since the list would change under the loop.
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            isAvailable = true;
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewCreated(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewChanged(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            isAvailable = false;
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewDestroyed(MatchViewerPlayerView.this);
                }
            }
        }
    }

    /**
     * Mirrors SurfaceHolderCallback for a TextureView surface.
     */
    private class TextureViewSurfaceListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            isAvailable = true;
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewCreated(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewChanged(MatchViewerPlayerView.this);
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            isAvailable = false;
            synchronized (callbacks) {
                for(Callback callback : callbacks) {
                    callback.onViewDestroyed(MatchViewerPlayerView.this);
                }
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    }
}
