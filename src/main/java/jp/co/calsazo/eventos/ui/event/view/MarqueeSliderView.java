/*
 * Builds one text-only slide for the marquee slider. The constructor stores the link, theme
 * colours, digest flag and click listener. getView inflates the slide layout and fills it with the
 * description set through the BaseSliderView builder. It colours the text the same way as the
 * single-line marquee and forwards taps to the listener with the stored PageInfo.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * 内部にtextviewを持つBaseSliderView
 */
public class MarqueeSliderView extends BaseSliderView {
    @SuppressWarnings("unused")
    private static final String TAG = MarqueeSliderView.class.getSimpleName();

    // リンク
    private PageInfo pageInfo = null;

    private ThemeColor themeColor;

    // デザインを入れ替える（ダイジェストかどうか）
    private boolean isDigest = false;

    private Context context;
    /**
     * The listener may be null, in which case taps are ignored.
     */
    private TextSliderClickListener listener;

    public MarqueeSliderView(Context context, PageInfo pageInfo, ThemeColor themeColor, boolean isDigest, TextSliderClickListener listener) {
        super(context);
        this.context = context;
        this.pageInfo = pageInfo;
        this.themeColor = themeColor;
        this.isDigest = isDigest;
        this.listener = listener;
    }

    @Override
    public View getView() {
        // 基盤になるviewは後のbind
        View inflate =
                LayoutInflater.from(getContext()).inflate(R.layout.block_marquee_item, null);

        ImageView target = (ImageView) inflate.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView) inflate.findViewById(R.id.description);
        description.setText(getDescription());

        // カラーの調整
        if (isDigest) {
            description.setTextColor(themeColor.background.text);
        } else {
            description.setTextColor(themeColor.sub.text);
        }

        // 背景は透明にする
        description.setBackgroundColor(Color.TRANSPARENT);

        // bindEventAndShow hands the inflated view and the image target to BaseSliderView. The
        // click listener is set after it, so the link handler is the one left on the view.
        bindEventAndShow(inflate, target);
        // リンクがないSliderに関してはクリックを鳴らさないようにする
        if (pageInfo == null) {
            inflate.setSoundEffectsEnabled(false);
        } else {
            inflate.setSoundEffectsEnabled(true);
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // リンク処理を入れる
                if (MarqueeSliderView.this.listener != null && pageInfo != null) {
                    MarqueeSliderView.this.listener.onClickSlider(pageInfo);
                }
            }
        });
        return inflate;
    }


    /*
    文字クリック時にそのリンクに飛ぶための処理については
    実装をせずHandlerに依存させそちらで処理を行う
     */
    public interface TextSliderClickListener {
        /**
         * Receives the slide's PageInfo, which is non-null because getView checks it before
         * calling.
         */
        void onClickSlider(PageInfo pageInfo);
    }
}
