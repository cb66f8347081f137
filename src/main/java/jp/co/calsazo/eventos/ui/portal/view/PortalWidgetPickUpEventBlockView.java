/*
 * Event block for the pick-up widget. It loads that widget's settings by content ID in
 * setModelContent before delegating to the base class. The base block view then reads display
 * type, events, field visibility and banner image from those settings. Whether the block is shown
 * depends on a count of pick-up events for the model's content ID.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;

public class PortalWidgetPickUpEventBlockView extends PortalWidgetEventBlockView {
    private final static String TAG = "PortalWidgetPickUpEventBlockView";

    /**
     * Settings for this block, set in setModelContent. Every override below reads them, so they
     * must be loaded before the base class uses the block.
     */
    PortalPickupWidgetEntity widget;

    public PortalWidgetPickUpEventBlockView(Context context) {
        super(context);
    }

    public PortalWidgetPickUpEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetPickUpEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {

        // Loaded before super.setModelContent so that overrides called from the base class find
        // the widget already set.
        widget = new PortalPickupWorker().getWidgetByContentId(model.contentId);

        super.setModelContent(model);
    }

    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {

        // Card uses the pick-up query without a limit argument. List passes the widget's
        // number_of_display.
        switch (getDisplayType()) {
            case Card:
                return new PortalEventWorker().getPickUpEvents(widget.content_id);

            case List:
                return new PortalEventWorker().getPickUpEvents(widget.content_id, widget.number_of_display);

            default:
                break;
        }

        // Any other display type gives an empty list, never null.
        return new ArrayList<PortalEventEntity>();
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
        // Visibility uses a count query on model.contentId, unlike the event queries above, which
        // use widget.content_id. A count of zero hides the block.
        if (new PortalEventWorker().getCountPickUpEvents(model.contentId) > 0) {
            displayWidget(true);
        } else {
            displayWidget(false);
        }
    }
}
