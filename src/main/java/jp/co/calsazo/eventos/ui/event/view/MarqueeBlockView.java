/*
 * Shows a marquee content block from a MarqueeBlockModel, either as one static line of text or as
 * an auto-cycling slider of text slides. setModel picks the mode from the item count and colours
 * the block by the digest flag. Slide taps and the single-line tap both go to the block listener's
 * onClickLink. Both modes share one height, sliderHeight, which calcSliderHeight and
 * getHeightOfMultiLineText compute once from the screen width and the marquee font size, and which
 * later binds reuse until setSliderHeight changes it.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.model.event.MarqueeBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * マーキービュー
 */
public class MarqueeBlockView extends ContentBlockView {
    @SuppressWarnings("unused")
    private static final String TAG = MarqueeBlockView.class.getSimpleName();

    private MarqueeSliderLayout slider;

    // マルキーで一番長い文章を保持する
    private String description;

    // スライダービューの高さ
    private int sliderHeight = -1;

    public MarqueeBlockView(Context context) {
        super(context);
    }

    public MarqueeBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The layout must be inflated here, because setModel looks up the marquee slider and the
        // one_marquee text view among its children.
        inflate(getContext(), R.layout.block_marquee_view, this);
        this.isRepeatMeasure = true;
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // A null model or any other model type leaves the view unchanged, while a model with no
        // items hides the whole block.
        if (model != null && model instanceof MarqueeBlockModel) {
            final MarqueeBlockModel marqueeBlockModel = (MarqueeBlockModel) model;
            final List<MarqueeBlockModel.MarqueeItem> items = marqueeBlockModel.items;
            if (items != null && items.size() != 0) {
                this.setVisibility(View.VISIBLE);
                SliderLayout slider = this.slider;
                if (slider == null) {
                    slider = this.slider = (MarqueeSliderLayout) findViewById(R.id.marquee);
                }

                // スライダーの背景色についてはここで設定する
                if (marqueeBlockModel.is_digest) {
                    setBackgroundColor(this.themeColor.background.base);
                } else {
                    setBackgroundColor(this.themeColor.sub.base);
                }

                // MarqueeItemsの長さによって出し分けておく
                final MarqueeBlockModel.MarqueeItem marqueeItem;
                final TextView oneMarqueeView = (TextView) findViewById(R.id.one_marquee);

                // Two or more items go to the slider and exactly one item is shown as static text.
                // Only the slider branch drops invisible or empty items, so a single item is shown
                // whatever its is_visible flag or text.
                if (items.size() > 1) {
                    oneMarqueeView.setVisibility(View.GONE);
                    slider.setVisibility(View.VISIBLE);

                    // This replaces any click listener left by an earlier single-item bind, so a
                    // tap outside a slide no longer opens the old link.
                    this.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 複数スライダーの場合、ブロック全体のクリックでは何もしない
                        }
                    });

                    // Clearing first keeps repeated setModel calls from stacking slides. If every
                    // item is filtered out, the slider stays empty.
                    slider.removeAllSliders();
                    for (MarqueeBlockModel.MarqueeItem item : items) {
                        // 空要素だけ無視する
                        if (item.is_visible && item.text != null && item.text.length() != 0) {
                            // スライダーを作成する
                            MarqueeSliderView marqueeSliderView = new MarqueeSliderView(
                                    ApplicationController.getInstance(),
                                    item.link, themeColor, marqueeBlockModel.is_digest,
                                    new MarqueeSliderView.TextSliderClickListener() {
                                        @Override
                                        public void onClickSlider(PageInfo pageInfo) {
                                            // The tap is forwarded only when both the block
                                            // listener and the slide's link are present, and is
                                            // ignored otherwise.
                                            if (MarqueeBlockView.this.listener != null &&
                                                    pageInfo != null) {
                                                MarqueeBlockView.this.listener.onClickLink(
                                                        pageInfo, 103);
                                            }
                                        }
                                    }
                            );

                            // description is never reset, so it holds the longest text seen across
                            // every bind. With items of 12 and 30 characters it ends at the
                            // 30-character one. It affects the height only while sliderHeight is
                            // still -1 when setSliderView runs.
                            String description = this.description;
                            if (description == null) {
                                // 先頭の設定をする
                                this.description = item.text;
                            } else if (description.length() < item.text.length()) {
                                // 一番長い文章を保持する
                                this.description = item.text;
                            }
                            marqueeSliderView
                                    // ここでのイメージのURLは必要ないのでこのような値を入れておく
                                    .image("noimage")
                                    .description(item.text)
                                    .setScaleType(BaseSliderView.ScaleType.Fit);
                            slider.addSlider(marqueeSliderView);
                        }
                    }
                    this.setSliderView(slider);
                } else {
                    oneMarqueeView.setVisibility(View.VISIBLE);
                    slider.setVisibility(View.GONE);

                    marqueeItem = items.get(0);
                    oneMarqueeView.setText(marqueeItem.text);
                    // -1 marks an unset height. Once a height is stored, later binds with longer
                    // text keep it. A null text is measured as one space by calcSliderHeight.
                    if (this.sliderHeight == -1) {
                        this.sliderHeight = calcSliderHeight(marqueeItem.text);
                    }
                    oneMarqueeView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sliderHeight));

                    // ダイジェストの場合と通常の場合について色を変える
                    if (marqueeBlockModel.is_digest) {
                        oneMarqueeView.setTextColor(themeColor.background.text);
                    } else {
                        oneMarqueeView.setTextColor(themeColor.sub.text);
                    }

                    // 1Slider用のクリックイベント
                    this.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (MarqueeBlockView.this.listener != null && marqueeItem.link != null) {
                                MarqueeBlockView.this.listener.onClickLink(marqueeItem.link, 103);
                            }
                        }
                    });
                }
            } else {
                this.setVisibility(View.GONE);
            }
        }
    }

    // 画面幅とマーキーのフォントサイズからスライダーの高さを求める
    protected int calcSliderHeight(String description) {
        // getDimension returns pixels as a float, and the cast drops the fraction. The full
        // display width is used, not this view's own width.
        int textSize = (int) getContext().getResources().getDimension(R.dimen.marquee_font_size);

        int width =
                getContext().getResources().getDisplayMetrics().widthPixels;

        // A null description is measured as one space so the result is one line high rather than
        // zero.
        return description == null ? getHeightOfMultiLineText(" ", textSize, width)
                : getHeightOfMultiLineText(description, textSize, width);
    }

    protected void setSliderView(SliderLayout slider) {
        if (this.sliderHeight == -1) {
            this.sliderHeight = calcSliderHeight(this.description);
        }
        // スライダーの高さを設定する
        slider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sliderHeight));

        // Sliderの動作に関する設定
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        slider.setDuration(getResources().getInteger(R.integer.marquee_slide_time));
    }

    // 行数（marquee_line_countまで）から、行の高さ+余白と行間を合わせた高さを求める
    protected int getHeightOfMultiLineText(String text, int textSize, int width) {
        // Counts lines by letting breakText fit as many characters as it can into width, moving
        // past them, and stopping after marquee_line_count lines, so long text is capped. Empty
        // text gives zero lines and a height of zero.
        TextPaint paint = new TextPaint();
        Rect bounds = new Rect();
        int index = 0;
        int lines = 0;
        paint.setTextSize(textSize);
        while (index < text.length()) {
            int breakText = paint.breakText(text, index, text.length(), true, width, null);
            index += breakText;
            if (++lines <= getResources().getInteger(R.integer.marquee_line_count) - 1) continue;
            break;
        }
        // The line height comes from the bounds of "Yy", which reach both above and below the
        // baseline, not from the measured text.
        paint.getTextBounds("Yy", 0, 2, bounds);
        // Each line adds its glyph height plus 11 pixels, and each gap between lines adds half a
        // glyph height. With 2 lines and a 20-pixel glyph height: 2*20 + 2*11 = 62, plus
        // (1*20)*0.5 = 10, giving 72.
        return (int) Math.floor((double) (lines * bounds.height() + lines * 11) + Math.max(0.0, (double) ((lines - 1) * bounds.height()) * 0.5));
    }

    /**
     * Setting -1 makes the next bind recompute the height. Any other value is used as it is in
     * both modes.
     */
    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public int getSliderHeight() {
        return this.sliderHeight;
    }
}
