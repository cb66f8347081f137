/*
 * Shows a portal event block filled from the user's event browsing history. setModelContent loads
 * the widget settings row for the block's content id and only then hands off to the base class.
 * The base class then reads the display type, visibility flags, banner image and event list back
 * through the overrides here. Whether the whole block shows depends only on whether any browsing
 * history exists.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

public class PortalWidgetBrowsingHistoryBlockView extends PortalWidgetEventBlockView {
    private static final String TAG = PortalWidgetBrowsingHistoryBlockView.class.getSimpleName();

    /**
     * Settings row for this block, null until setModelContent runs; every getter below
     * dereferences it.
     */
    PortalEventBrowsingHistoryWidgetEntity widget;

    public PortalWidgetBrowsingHistoryBlockView(Context context) {
        super(context);
    }

    public PortalWidgetBrowsingHistoryBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetBrowsingHistoryBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        // Must run before super.setModelContent, because the base class calls getDisplayType and
        // the other getters that read this field straight away. Each refresh repeats this query,
        // so the current row is read every time.
        widget = new PortalEventBrowsingHistoryWorker().getWidgetByContentId(model.contentId);
        super.setModelContent(model);
    }
    
    @Override
    protected PortalEventDisplayType getDisplayType() {
        return widget.getDisplayType();
    }

    @Override
    protected List<PortalEventEntity> getEventEntity() {
        // Banner shows only the image, so no events are fetched for it; Card passes 0 to the
        // worker while List passes the widget's number_of_display.
        switch (getDisplayType()) {
        case Banner: return new ArrayList<>();
        case Card: return new PortalEventWorker().getEventBrowsingHistory(0);
        case List: return new PortalEventWorker().getEventBrowsingHistory(widget.number_of_display);
        }

        // Reached only when the display type matches none of the cases above.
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
        // Asks the worker for history with 1 as the argument and shows the block only when at
        // least one entry comes back. An empty history hides the block in every display type,
        // Banner included, since the type is not checked here.
        if(new PortalEventWorker().getEventBrowsingHistory(1).size() == 0) {
            this.displayWidget(false);
        } else {
            this.displayWidget(true);
        }
    }
}
