/*
 * Inflates the event banner layout and draws one ImageObject into it. The image must be supplied
 * through setImageObject before setup runs.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetEventBannerViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetEventCardViewFactory.class.getSimpleName();

    private ImageObject imageObject;

    public PortalWidgetEventBannerViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public PortalWidgetEventBannerViewFactory setImageObject(ImageObject imageObject) {
        this.imageObject = imageObject;
        return this;
    }

    @Override
    void setupView(View view) {
        ImageConstraintLayoutView bannerImageView = view.findViewById(R.id.event_banner_image);
        // imageObject is still null here if setImageObject was never called before setup.
        bannerImageView.drawableImageObject(imageObject, true);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_portal_event_banner;
    }
}
