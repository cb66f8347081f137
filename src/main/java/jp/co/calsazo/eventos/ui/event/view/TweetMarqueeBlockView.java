/*
 * A content block that shows tweets as a marquee of sliding text slides on a Twitter-colored bar.
 * setModel records the content id and looks up its feed URL, loads the icon or hides it, then
 * hands the block's items to setSlider. With no items, setSlider shows a single placeholder slide
 * linking to the feed. Later, on a page change, it can rebuild from tweets stored for the content
 * id until real data has been shown once. A tap on any slide passes its PageInfo to the block's
 * listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class TweetMarqueeBlockView extends ContentBlockView {
    private static final String TAG = "TweetMarqueeBlockView";

    /**
     * Found and configured on the first setSlider call, then reused by every later call.
     */
    private MarqueeSliderLayout slider;

    /**
     * Both are set in setModel and read later by setSlider's placeholder and by getMarqueeItem, so
     * setModel must run before either can produce anything useful.
     */
    private String feed_url;
    private int contentId;

    /**
     * Set to true once a non-empty list has been shown and never reset in this class. From then
     * on, page changes stop reloading the stored tweets.
     */
    private boolean dataLoad = false;

    public TweetMarqueeBlockView(Context context) {
        super(context);
    }

    public TweetMarqueeBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetMarqueeBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_tweet_marquee_view, this);
        isRepeatMeasure = true;
    }

    @Override
    public void setModel(ContentBlockModel model) {
        // A null model or one of another type is ignored, so the block keeps its current content.
        if (model == null || !(model instanceof TweetMarqueeBlockModel)) {
            return;
        }

        // 空のリスナーでブロック全体のクリックを受け止める
        setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){

            }
        });

        final TweetMarqueeBlockModel blockModel = (TweetMarqueeBlockModel) model;

        List<TweetMarqueeBlockModel.TweetMarqueeItem> items = blockModel.items;
        contentId = blockModel.contentId;
        TweetMarqueeWorker tweetMarqueeWorker = new TweetMarqueeWorker();
        // The feed URL comes from the worker by content id, not from the model, and is used for
        // the placeholder slide and for reloaded items.
        feed_url = tweetMarqueeWorker.getFeedUrlByContentId(contentId);
        ImageView view = (ImageView)findViewById(R.id.twetter_image);
        if ( blockModel.iconUrl != null ){
            new EventFileLoader().loadServiceImage(blockModel.iconUrl, view);
        }else {
            // アイコンがない場合はアイコン本体も消す
            view.setVisibility(GONE);
        }
        setSlider(items);
    }

    protected void setSlider(List<TweetMarqueeBlockModel.TweetMarqueeItem> items) {
        // The null check means the transformer, duration, color and page listener are set only
        // once, so repeated calls add no extra listeners.
        if (slider == null) {
            slider = (MarqueeSliderLayout) findViewById(R.id.tweet_marquee);
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            slider.setDuration(getResources().getInteger(R.integer.tweet_marquee_slide_time));
            slider.setBackgroundColor(ApplicationController.getInstance().getResources().getColor(R.color.snsTwitter));
            slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // データ未取得なら保存済みのツイートを読み直す
                    if (!dataLoad) {
                        List<TweetMarqueeBlockModel.TweetMarqueeItem> item = getMarqueeItem();
                        // The rebuild happens only when storage has items; otherwise the current
                        // slides stay as they are.
                        if (item.size() > 0) {
                            setSlider(item);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
        // Clearing first means each call replaces the slides instead of adding to them.
        slider.removeAllSliders();

        if (items == null || items.size() == 0) {

            // The placeholder slide carries only a page link built from feed_url; it gets no
            // description or image.
            slider.addSlider(new TweetMarqueeSliderView(ApplicationController.getInstance(),
                    PageInfo.getUrlInstance(false, feed_url),
                    new TextSliderClickListener()));
        } else {
            // Set before the loop, so any non-empty list counts as loaded even if it holds a
            // single item.
            dataLoad = true;
            for (TweetMarqueeBlockModel.TweetMarqueeItem item : items) {
                TweetMarqueeSliderView sliderView = new TweetMarqueeSliderView(ApplicationController.getInstance(), item.link, new TextSliderClickListener());
                // Line breaks are removed and runs of two or more spaces collapse to one, so a
                // text such as "a" followed by a line break and two spaces then "b" becomes "a b".
                String remove_break = item.text.replace("\n", "");
                String text = remove_break.replaceAll(" {2,}", " ");
                // 画像は使わないので、何か入れておく
                sliderView
                        .image("noimage")
                        .description(text)
                        .setScaleType(BaseSliderView.ScaleType.Fit);


                // Each slide keeps its own item link, which the click listener receives as a
                // PageInfo.
                slider.addSlider(sliderView);
            }
            // スライドは、複数ある場合のみ
            slider.setSlideEnable(items.size() > 1);
        }

    }

    /**
     * Reads the stored tweet model for contentId and wraps each description as an item whose link
     * is the block's feed URL. The result is an empty list when nothing is stored, which
     * setSlider's caller treats as no data.
     */
    protected List<TweetMarqueeBlockModel.TweetMarqueeItem> getMarqueeItem() {
        List<TweetMarqueeBlockModel.TweetMarqueeItem> items = new ArrayList<TweetMarqueeBlockModel.TweetMarqueeItem>();
        TweetMarqueeWorker tweetMarqueeWorker = new TweetMarqueeWorker();
        TweetMarqueeModel model = tweetMarqueeWorker.getById(contentId);
        if (model != null && model.data != null) {

            // Reading items.size() assumes that data.items is non-null whenever data is.
            for (int i = 0; i < model.data.items.size(); i++) {
                String text = model.data.items.get(i).description;
                TweetMarqueeBlockModel.TweetMarqueeItem item = new TweetMarqueeBlockModel.TweetMarqueeItem(text, feed_url, false);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Forwards the tapped slide's PageInfo with the fixed value 103 and does nothing when no
     * listener is set.
     */
    protected class TextSliderClickListener implements TweetMarqueeSliderView.TextSliderClickListener {
        @Override
        public void onClickSlider(PageInfo pageInfo) {
            if (listener != null) {
                listener.onClickLink(pageInfo, 103);
            }
        }
    }
}
