/*
 * Frame for one sub-stream that inflates its layout, keeps its player view, a title text and a
 * CircleView, and hides the title and circle until a title is set. setTitle reveals both together,
 * and setVisibility is overridden so the player view inside always gets the same visibility as the
 * frame.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.ui.base.view.CircleView;

public class MatchViewerSubStreamView extends FrameLayout {


    private TextView titleTextView;
    private CircleView circleView;
    private MatchViewerPlayerView playerView;

    public MatchViewerSubStreamView(@NonNull Context context) {
        super(context);
        init();
    }

    public MatchViewerSubStreamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerSubStreamView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Each constructor calls init after super, and inflation must precede the lookups that
        // follow.
        inflate(getContext(), R.layout.view_match_viewer_sub_stream, this);
        playerView = findViewById(R.id.match_viewer_player_view);
        circleView = findViewById(R.id.match_viewer_main_circle_view);
        titleTextView = findViewById(R.id.match_viewer_title_text_view);
        // The circle gets its red colour here but stays INVISIBLE, like the title, until setTitle
        // runs.
        circleView.setColor(Color.RED);
        titleTextView.setVisibility(INVISIBLE);
        circleView.setVisibility(INVISIBLE);
        View borderView = findViewById(R.id.match_viewer_main_border_view);
        // The border view is not kept in a field since nothing changes it after this; its drawable
        // comes from LayoutUtil.getRoundDrawable with a half-alpha white from ColorUtil.
        borderView.setBackground(
                LayoutUtil.getRoundDrawable(0, ColorUtil.addAlpha(Color.WHITE, 0.5f), 1, 0));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
        // Every call shows the title and circle; nothing in this class hides them again.
        titleTextView.setVisibility(VISIBLE);
        circleView.setVisibility(VISIBLE);
    }

    public MatchViewerPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Passing the value on keeps the player view in step when MatchViewerSubStreamLayout
        // hides, blanks or restores this frame.
        playerView.setVisibility(visibility);
    }
}
