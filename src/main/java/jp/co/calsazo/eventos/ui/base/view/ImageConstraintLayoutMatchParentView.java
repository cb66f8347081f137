/*
 * Variant of the ratio image view that inflates a match-parent layout instead of the base one.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;

public class ImageConstraintLayoutMatchParentView extends ImageConstraintLayoutView {

    public ImageConstraintLayoutMatchParentView(@NonNull Context context) {
        super(context);
    }

    public ImageConstraintLayoutMatchParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageConstraintLayoutMatchParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Overrides init without calling super, so only this layout is inflated; getImageView and
        // the ratio code then look up constraint_image within it.
        View.inflate(getContext(), R.layout.view_image_constraint_match_parent,this);
    }
}
