/*
 * Event block for the "inviting" widget. It loads that widget's settings by content ID, then
 * answers the base block view's questions from them: display type, events to list, field
 * visibility and banner image. setModelContent fills the widget field before handing the model to
 * the base class, so every override below depends on that call having run first.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;

public class PortalWidgetInvitingEventBlockView extends PortalWidgetEventBlockView {
    private final static String TAG = "PortalWidgetInvitingEventBlockView";

    /**
     * Settings for this block. They stay null until setModelContent runs, and each override
     * dereferences them.
     */
    PortalInvitingEventWidgetEntity widget;

    public PortalWidgetInvitingEventBlockView(Context context) {
        super(context);
    }

    public PortalWidgetInvitingEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetInvitingEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {

        // Loaded before super.setModelContent, so any base-class code it triggers already sees the
        // widget.
        widget = new PortalInvitingEventWorker().getWidgetByContentId(model.contentId);

        super.setModelContent(model);
    }

    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {

        // The events are chosen by display type. Card queries with 0 as the count argument, and
        // List queries with the widget's number_of_display. Both use the widget's order type.
        switch (getDisplayType()) {
            case Card:
                return new PortalEventWorker().getInvitingEvent(widget.content_id, 0, widget.getOrderType());

            case List:
                return new PortalEventWorker().getInvitingEvent(widget.content_id, widget.number_of_display, widget.getOrderType());

            default:
                break;
        }

        // Any other display type yields an empty list rather than null.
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
        // Visibility is decided by a separate query with a count argument of 1. The block is shown
        // only when that returns at least one event.
        List<PortalEventEntity> entities = new PortalEventWorker().getInvitingEvent(widget.content_id, 1, widget.getOrderType());
        if (entities.size() == 0) {
            displayWidget(false);
        } else {
            displayWidget(true);
        }
    }
}
