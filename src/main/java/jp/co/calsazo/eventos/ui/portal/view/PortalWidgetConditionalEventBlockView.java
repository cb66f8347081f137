/*
 * Shows a portal event block whose events come from a condition stored for the widget under the
 * block's content id. setModelContent loads the widget settings row first, then the base class
 * builds Card, List or Banner content by calling back into the getters here. The block is hidden
 * when the condition matches no event.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

public class PortalWidgetConditionalEventBlockView extends PortalWidgetEventBlockView {
    private static final String TAG = PortalWidgetConditionalEventBlockView.class.getSimpleName();

    /**
     * Null until setModelContent loads it, so none of the getters may be called before that.
     */
    PortalConditionalEventWidgetEntity widget;

    public PortalWidgetConditionalEventBlockView(Context context) {
        super(context);
    }

    public PortalWidgetConditionalEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetConditionalEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        // Set before calling super, since the base class reads the display type, flags and events
        // through this field at once.
        widget = new PortalConditionalEventWorker().getWidgetByContentId(model.contentId);
        super.setModelContent(model);
    }
    
    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {
        // Both cases pass the widget's content id and order type. Card passes 0 as the second
        // argument and List passes number_of_display.
        switch (getDisplayType()) {
            case Card: return new PortalEventWorker().getConditionalEvent(widget.content_id,0, widget.getOrderType());
            case List: return new PortalEventWorker().getConditionalEvent(widget.content_id,widget.number_of_display, widget.getOrderType());
        }

        // Banner has no case here and falls through to this empty list, so only the banner image
        // is drawn.
        return new ArrayList<>();
    }

    @Override
    protected boolean isThumbnailVisible() {
        return widget.thumbnail_visible;
    }

    @Override
    protected boolean isNameVisible() {
        return widget.name_visible;
    }

    @Override
    protected boolean isDescriptionVisible() {
        return widget.description_visible;
    }

    @Override
    protected boolean isHoldingPeriodVisible() {
        return widget.holding_period_visible;
    }

    @Override
    protected ImageObject getImageObject() {
        return widget.banner_image;
    }

    @Override
    protected void displayWidget() {
        // Runs the same conditional query with 1 as the second argument. An empty result hides the
        // block, otherwise it is shown.
        if(new PortalEventWorker().getConditionalEvent(widget.content_id,1, widget.getOrderType()).size() == 0) {
            this.displayWidget(false);
        } else {
            this.displayWidget(true);
        }
    }
}
