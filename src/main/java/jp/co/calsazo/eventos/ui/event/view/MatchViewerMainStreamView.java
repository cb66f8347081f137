/*
 * Wraps one stream player with a title, a red marker circle and a fullscreen button, all found in
 * an inflated layout. The title and circle stay invisible until setTitle gives the stream a name.
 * Visibility set on this view is passed on to the player view as well.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.view.CircleView;

/**
 * A view to display Video Stream Instance
 */
public class MatchViewerMainStreamView extends FrameLayout {

    private CircleView circleView;
    private TextView titleTextView;
    private ImageView fullscreenButton;

    private MatchViewerPlayerView playerView;

    /**
     * This works on any constructed instance, because every constructor runs init, which finds the
     * button.
     */
    public void setOnFullscreenClickListener(OnClickListener onFullscreenClickListener) {
        fullscreenButton.setOnClickListener(onFullscreenClickListener);
    }

    public MatchViewerMainStreamView(Context context) {
        super(context);
        init();
    }

    public MatchViewerMainStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerMainStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.view_match_viewer_main_stream, this);
        playerView = (MatchViewerPlayerView) findViewById(R.id.match_viewer_player_view);
        circleView = (CircleView) findViewById(R.id.match_viewer_main_circle_view);
        titleTextView = (TextView) findViewById(R.id.match_viewer_title_text_view);

        fullscreenButton = (ImageView) findViewById(R.id.match_viewer_fullscreen_button);
        fullscreenButton.setClickable(true);

        circleView.setColor(Color.RED);
        titleTextView.setVisibility(View.INVISIBLE);
        circleView.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);

        titleTextView.setVisibility(View.VISIBLE);
        circleView.setVisibility(View.VISIBLE);
    }

    public MatchViewerPlayerView getPlayerView() {
        return playerView;
    }

    /*
    StreamViewのサイズに合わせてフルスクリーンボタンの表示・非表示を切り替える
     */
    public void setFullscreenButton(boolean flag) {
        // The layout passes true when the stream fills the screen, which hides the button, and
        // false shows it.
        fullscreenButton.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The player view is set directly as well, so code that checks the player's own visibility
        // sees the same value as this container.
        playerView.setVisibility(visibility);
    }
}
