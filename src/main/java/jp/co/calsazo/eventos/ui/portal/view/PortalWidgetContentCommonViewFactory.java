/*
 * Fills the common portal widget layout with an optional description and an optional image, both
 * taken from a PortalCommonWidgetBlockModel. Both image views start hidden and at most one is made
 * visible. Which one is chosen depends on whether the model carries image dimensions.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.portal.PortalCommonWidgetBlockModel;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetContentCommonViewFactory extends PortalWidgetContentViewFactory {

    public PortalWidgetContentCommonViewFactory(Context context, PortalCommonWidgetBlockModel model,
                                                ViewGroup parent) {
        super(context, model, parent);
    }

    @Override
    protected void setupView(View view) {
        // The constructor accepts only PortalCommonWidgetBlockModel, so this cast matches the
        // stored model.
        PortalCommonWidgetBlockModel model = (PortalCommonWidgetBlockModel) this.model;
        TextView descriptionView = view.findViewById(R.id.widget_description);

        ImageConstraintLayoutView constraintImageView = view.findViewById(R.id.widget_constraint_image);
        // Both image views are hidden up front so that, when imageUrl is null or empty, neither
        // takes space.
        constraintImageView.setVisibility(View.GONE);

        ImageView imageView = view.findViewById(R.id.widget_image);
        imageView.setVisibility(View.GONE);

        // A null or empty description removes the text view; otherwise the text is tinted with the
        // header sub color.
        if (model.description != null && model.description.length() > 0) {
            descriptionView.setText(model.description);
            descriptionView.setTextColor(themeColor.header.subColor);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        if (model.imageUrl != null && model.imageUrl.length() > 0) {
            // Known width and height go into an ImageObject for the constraint-sized view. For
            // example, a URL with 300 by 200 uses that view, while a URL with a null height falls
            // back to the plain ImageView loaded by URL.
            if (model.widgetImageWidth != null && model.widgetImageHeight != null) {
                ImageObject imageObject = new ImageObject();
                imageObject.width = model.widgetImageWidth;
                imageObject.height = model.widgetImageHeight;
                imageObject.file = model.imageUrl;

                constraintImageView.setVisibility(View.VISIBLE);
                constraintImageView.drawableImageObject(imageObject, false);
            } else {
                imageView.setVisibility(View.VISIBLE);
                new EventFileLoader().loadServiceImage(model.imageUrl, imageView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_widget_content_common;
    }
}
