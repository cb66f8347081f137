/*
 * Shows one advertisement image as a page of a slider built on BaseSliderView. Each call to
 * getView inflates a fresh layout, paints its background with the theme's top colour and starts an
 * image load through EventFileLoader. The base class is then given the view, and onEnd hides the
 * progress overlay once loading reports it is finished.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;

public class AdvertiseSliderView extends BaseSliderView implements BaseSliderView.ImageLoadListener {

    private static final String TAG = AdvertiseSliderView.class.getSimpleName();

    private int retry_cnt = 0;

    private ImageView target;

    private Context context;

    public int advertisementId;

    private String url;

    private RelativeLayout progress;

    private ThemeColor themeColor;

    public AdvertiseSliderView(Context context,ThemeColor themeColor ,String url) {
        super(context);
        this.context=context;
        this.url=url;
        this.themeColor=themeColor;
    }

    @Override
    public View getView() {
        // The layout is inflated with no parent, so the slider that receives the returned view
        // decides where to attach it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.block_advertise_item,null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);
        v.setBackgroundColor(this.themeColor.topBgColor);
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.progress =(RelativeLayout)v.findViewById(R.id.progress);
        // With a null url no load starts, and the page shows only the themed background under the
        // progress overlay.
        if(this.url!=null) {
            String imageUrl = URLBuilder.getServiceImageUrl(url);
            EventFileLoader eventFileLoader = new EventFileLoader();
            eventFileLoader.loadImage(imageUrl, target);
        }
        // The image load was already started above, so null is passed here instead of an image
        // view.
        bindEventAndShow(v, null);
        return v;
    }

    @Override
    public void onStart(BaseSliderView target) {
    }

    @Override
    public void onEnd(boolean result,BaseSliderView target) {
        // progress is set only inside getView, so getView must run before this callback, or this
        // line throws on a null field.
        this.progress.setVisibility(View.GONE);
    }
}
