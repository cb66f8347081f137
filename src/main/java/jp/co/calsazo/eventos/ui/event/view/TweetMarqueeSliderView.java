/*
 * Builds one slide for the daimajia image slider. Each getView call inflates a marquee item and
 * shows the description in white when there is one; otherwise it shows a loading bar for a bounded
 * time. It then lets the library bind the image and wires a tap on the whole slide to the listener
 * with the stored page info. The context, page info and listener are fixed at construction.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class TweetMarqueeSliderView extends BaseSliderView {

    private static final String TAG = TweetMarqueeSliderView.class.getSimpleName();
    private int retry_cnt = 0;
    /**
     * Holds the loading bar from the most recent getView call, and the delayed runnable below
     * reads this field rather than a local.
     */
    private ProgressBar progress;
    private Context context;
    private PageInfo pageInfo;
    private TextSliderClickListener listener;

    public interface TextSliderClickListener {
        public void onClickSlider(PageInfo pageInfo);
    }

    public TweetMarqueeSliderView(Context context, PageInfo pageInfo, TextSliderClickListener listener) {
        super(context);
        this.context = context;
        this.pageInfo = pageInfo;
        this.listener = listener;
    }

    @Override
    public View getView() {
        View v =
                LayoutInflater.from(getContext()).inflate(R.layout.block_tweet_marquee_item, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);


        final String description = getDescription();

        if( description != null && !description.equals("") ){
            TextView description_tv = (TextView) v.findViewById(R.id.description);
            description_tv.setText(description);
            description_tv.setTextColor( Color.WHITE );
        } else {
            progress = v.findViewById(R.id.loading_bar);
            progress.setVisibility( View.VISIBLE );
            final Handler handler = new Handler();
            // The first run is immediate (count 1). Runs 1 to 10 each repost after 3000 ms and run
            // 11 hides the bar, so the bar stays for about 30 seconds.
            handler.post(new Runnable() {
                int count = 0;
                @Override
                public void run() {
                    count++;
                    if( count > 10 ){
                        progress.setVisibility(View.GONE);
                    } else {
                        handler.postDelayed( this, 3000 );
                    }
                }
            });

        }

        // Hands the inflated view and its image view to the base class to bind; this runs on both
        // branches above.
        bindEventAndShow(v, target);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless both a listener and a page info were given.
                if( listener != null && pageInfo != null )
                listener.onClickSlider(pageInfo );
            }
        });

        return v;
    }
}
