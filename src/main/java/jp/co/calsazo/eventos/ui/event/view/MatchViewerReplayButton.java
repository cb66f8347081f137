/*
 * Composite button for the match viewer that inflates a fixed layout into itself and exposes
 * setters for its title, icon and colours. The constructors chain down to the three-argument one,
 * which looks up the four child views once and keeps them in fields for the setters. A preparation
 * overlay laid over the button is styled once here and then shown or hidden through setStatus.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class MatchViewerReplayButton extends FrameLayout {

    private View baseLayout;
    private TextView textView;
    private ImageView imageView;
    private TextView preparationView;

    public MatchViewerReplayButton(Context context) {
        this(context, null);
    }

    public MatchViewerReplayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchViewerReplayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below must come after it.
        inflate(getContext(), R.layout.view_match_viewer_replay_button, this);
        baseLayout = findViewById(R.id.match_viewer_replay_button_base);
        imageView = findViewById(R.id.match_viewer_replay_button_icon);
        textView = findViewById(R.id.match_viewer_replay_button_text);
        preparationView = findViewById(R.id.match_viewer_replay_button_preparation_view);

        // 準備中View
        preparationView.setText(R.string.match_viewer_video_preparation);
        preparationView.setTextColor(Color.WHITE);
        preparationView.setBackgroundColor(ColorUtil.addAlpha(Color.BLACK, 0.5f));

        // Makes the frame itself take touch events and press state even before any click listener
        // is attached.
        this.setClickable(true);
    }

    /**
     * ボタンのタイトル
     * @param text
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        textView.setTextColor(textColor);
    }

    /**
     * アイコン
     * @param drawableId
     */
    public void setImage(@DrawableRes int drawableId) {
        imageView.setImageResource(drawableId);
    }

    public void setColor(@ColorInt int iconColor, @ColorInt int baseColor) {
        // 右上と右下を角丸にする
        GradientDrawable iconBackground = new GradientDrawable();
        // GradientDrawable reads these eight values as x/y radius pairs for top-left, top-right,
        // bottom-right and bottom-left in that order, so the zeros keep the left corners square
        // and the dimen, read as whole pixels, rounds both right corners.
        iconBackground.setCornerRadii(
                new float[] { 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius),
                        getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), 0, 0 });
        iconBackground.setColor(iconColor);
        imageView.setBackground(iconBackground);
        // The base gets a flat colour fill with no corner shape; only the icon background is
        // rounded.
        baseLayout.setBackgroundColor(baseColor);
    }

    public void setStatus(boolean isPrecording){
        // falseの場合は準備中Viewを表示する
        int status;
        // True uses GONE, so the overlay takes no space at all; false puts it back over the
        // button.
        if(isPrecording) {
            status = GONE;
        } else {
            status = VISIBLE;
        }
        preparationView.setVisibility(status);

    }

}
