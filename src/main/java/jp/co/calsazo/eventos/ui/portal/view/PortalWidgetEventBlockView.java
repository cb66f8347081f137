/*
 * Shared behavior for portal blocks that show events; subclasses supply settings and data through
 * abstract getters. setModelContent stores the model and picks a content factory by display type.
 * It then clears the content area, lets the factory inflate into it, and finally calls
 * displayWidget to decide visibility. Links tapped inside the content reach the block's own
 * listener through widgetOnClickLink. refresh repeats the whole build with the last model.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventWidgetRecyclerAdapter;

public abstract class PortalWidgetEventBlockView extends PortalWidgetBlockView {
    /**
     * Last model passed to setModelContent; refresh uses it and does nothing while it is null.
     */
    protected ContentBlockModel model;

    /**
     * Replaced only when a Card layout is built; List and Banner builds leave the earlier value.
     */
    protected PortalEventWidgetRecyclerAdapter adapter;

    public PortalWidgetEventBlockView(Context context) {
        super(context);
    }

    
    public PortalWidgetEventBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    public PortalWidgetEventBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    
    @Override
    protected void setModelContent(final ContentBlockModel model) {
        this.model = model;

        setIsHeaderClick(true);
        setIsHeaderMore(true);

        // Forwards content taps to widgetOnClickLink so the digest flag is stamped before the
        // outer listener sees them.
        PortalWidgetContentViewFactory.PortalWidgetContentListener contentListener = new PortalWidgetContentViewFactory.PortalWidgetContentListener() {
            @Override
            public void onClickLink(PortalPageInfo pageInfo, int showType) {
                widgetOnClickLink(pageInfo, showType);
            }
        };

        PortalWidgetContentViewFactory viewFactory = null;

        // Card gets a horizontal recycler, List a list factory, and Banner a single image plus the
        // base class's default click handling. Any other type leaves viewFactory null and the area
        // empty.
        switch (getDisplayType()) {
            case Card:
                viewFactory = getPortalWidgetEventCardViewFactory(model, contentListener);
                break;
            case List:
                viewFactory = getPortalWidgetEventListViewFactory(model, contentListener);
                break;
            case Banner:
                viewFactory = getPortalWidgetEventBannerViewFactory(model, contentListener);
                setDefaultOnClickListener();
                break;
        }

        // Cleared before inflating so that a refresh does not add a second copy of the content.
        contentArea.removeAllViews();

        if (viewFactory != null) {
            viewFactory.setup();
        }

        // Runs even when no factory was built, so subclasses still decide whether the block shows.
        displayWidget();
    }

    protected PortalWidgetContentViewFactory getPortalWidgetEventCardViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener portalContentListener) {
        // Card passes thumbnail, name and holding period visibility and the content id to the
        // adapter; description visibility is not applied here.
        adapter = new PortalEventWidgetRecyclerAdapter(getContext())
                .setEntities(getEventEntity())
                .setThumbnailVisible(isThumbnailVisible())
                .setNameVisible(isNameVisible())
                .setHoldingPeriodVisible(isHoldingPeriodVisible())
                .setContentId(model.contentId);

        PortalWidgetContentViewFactory viewFactory = new PortalWidgetEventCardViewFactory(getContext(), model, contentArea, portalContentListener, adapter);

        return viewFactory;
    }

    protected PortalWidgetContentViewFactory getPortalWidgetEventListViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener portalContentListener) {
        PortalWidgetEventListViewFactory viewFactory = new PortalWidgetEventListViewFactory(getContext(), model, contentArea, portalContentListener);

        // List passes the same flags as Card plus description visibility, but no content id.
        return viewFactory.setEntities(getEventEntity())
                .setThumbnailVisible(isThumbnailVisible())
                .setNameVisible(isNameVisible())
                .setDescriptionVisible(isDescriptionVisible())
                .setHoldingPeriodVisible(isHoldingPeriodVisible());
    }

    protected PortalWidgetContentViewFactory getPortalWidgetEventBannerViewFactory(ContentBlockModel model, PortalWidgetContentViewFactory.PortalWidgetContentListener portalContentListener) {
        PortalWidgetEventBannerViewFactory viewFactory = new PortalWidgetEventBannerViewFactory(getContext(), model, contentArea, portalContentListener);

        viewFactory.setImageObject(getImageObject());

        return viewFactory;
    }

    
    protected abstract boolean isThumbnailVisible();

    
    protected abstract boolean isNameVisible();

    
    protected abstract boolean isDescriptionVisible();

    
    protected abstract boolean isHoldingPeriodVisible();

    
    protected abstract PortalEventDisplayType getDisplayType();

    
    /**
     * Called once per Card or List build, so each build or refresh fetches the events again.
     */
    protected abstract List<PortalEventEntity> getEventEntity();

    
    protected abstract ImageObject getImageObject();

    
    protected abstract void displayWidget();

    
    @Override
    protected void widgetOnClickLink(PortalPageInfo pageInfo, int showType) {
        // Without a block listener the tap is dropped. With one, the page info is marked with this
        // block's digest flag before it is forwarded.
        if (listener != null) {
            pageInfo.isSourceDigest = isDigest;
            
            listener.onClickLink(pageInfo, showType);
        }
    }

    
    @Override
    public void refresh() {
        // Before the first setModelContent there is nothing to rebuild.
        if (this.model != null) {
            setModelContent(this.model);
        }
    }
}
