/*
 * Draws the coloured status badge used by list rows. setDateString stores a preformatted date, and
 * setStatus picks the text, icon, background and visibility for the given status. The date must be
 * set before setStatus: the None, Preparation and End states show it, and they hide the badge when
 * it is null or empty.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;

public class LiveStreamStatusView extends FrameLayout {

    private ImageView imageView;
    private TextView textView;
    private String dateString;

    public LiveStreamStatusView(Context context) {
        super(context);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveStreamStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_stream_status, this);
        imageView = findViewById(R.id.live_stream_status_image_view);
        textView = findViewById(R.id.live_stream_status_text_view);
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setStatus(LiveStreamEntity.Status status) {
        switch (status) {
            // None and Preparation share one branch: the badge shows the stored date, and only
            // when that date is non-empty.
            case None:
            case Preparation:
                setVisibility(StringUtil.nullOrEmpty(dateString) ? GONE : VISIBLE);
                imageView.setVisibility(GONE);
                textView.setText(dateString);
                setBackgroundColor(Color.rgb(13, 189+1, 19+1));
                break;
            // Live is the only state that shows the image beside the text.
            case Live:
                setVisibility(VISIBLE);
                textView.setText("LIVE");
                imageView.setVisibility(VISIBLE);
                setBackgroundColor(Color.rgb(255, 0, 0));
                break;
            case Archive:
                setVisibility(VISIBLE);
                textView.setText("VIDEO");
                imageView.setVisibility(GONE);
                setBackgroundColor(Color.rgb(0, 0, 255));
                break;
            case End:
                setVisibility(StringUtil.nullOrEmpty(dateString) ? GONE : VISIBLE);
                imageView.setVisibility(GONE);
                textView.setText(dateString);
                setBackgroundColor(Color.rgb(51, 51, 51));
                break;
            // Stop and Unknown hide the badge and clear its text; the background keeps whatever
            // colour an earlier call set.
            case Stop:
                setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setText("");
                break;
            case Unknown:
                setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setText("");
                break;
            // Any other status leaves the badge exactly as the previous call set it.
            default:
                break;
        }
    }

}
