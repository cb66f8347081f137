/*
 * Fills a common widget's content area with an optional description and an optional image. Both
 * image views start hidden, and at most one is shown. The size-aware ImageConstraintLayoutView is
 * used when the model gives both width and height; otherwise a plain ImageView is loaded through
 * EventFileLoader.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetContentCommonViewFactory extends WidgetContentViewFactory {
    public WidgetContentCommonViewFactory( Context context, CommonWidgetBlockModel model, ViewGroup contentArea) {
        super(context, model, contentArea);
    }

    @Override
    protected void setupView(View targetView) {
        CommonWidgetBlockModel commonModel = (CommonWidgetBlockModel)model;
        TextView descriptionTextView = targetView.findViewById(R.id.widget_description);
        ImageConstraintLayoutView constraintImageView = targetView.findViewById(R.id.widget_constraint_image);
        // Both image views start hidden, so an absent or empty image URL leaves no image at all.
        constraintImageView.setVisibility(View.GONE);
        ImageView imageView = targetView.findViewById(R.id.widget_image);
        imageView.setVisibility(View.GONE);

        if (commonModel.description != null && commonModel.description.length() > 0) {
            descriptionTextView.setText(commonModel.description);
            // The text uses the inherited theme's background text colour, and a null or empty
            // description hides the view.
            descriptionTextView.setTextColor( themeColor.background.text );
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        if (commonModel.imageUrl != null && commonModel.imageUrl.length() > 0 ) {
            // Width and height must both be present to use the constrained view. For example, a
            // set width with a null height falls back to the plain image view.
            if (commonModel.widgetImageWidth != null && commonModel.widgetImageHeight != null) {
                ImageObject drawableImageObject = new ImageObject();
                drawableImageObject.width = commonModel.widgetImageWidth;
                drawableImageObject.height = commonModel.widgetImageHeight;
                drawableImageObject.file = commonModel.imageUrl;
                constraintImageView.setVisibility(View.VISIBLE);
                constraintImageView.drawableImageObject(drawableImageObject, false);
            } else {
                imageView.setVisibility(View.VISIBLE);
                new EventFileLoader().loadServiceImage(commonModel.imageUrl, imageView);
            }
        }
    }

    @Override
    protected int getLayoutId(){
        return R.layout.block_widget_content_common;
    }
}
