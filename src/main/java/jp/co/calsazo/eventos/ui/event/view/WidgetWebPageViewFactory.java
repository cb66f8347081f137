/*
 * Builds the on-screen block for a web-page widget. setupView reads the widget's title and image
 * flags and the page record for the model's content id, starts with both parts hidden, then shows
 * each part its flag enables. Tapping the block passes a page reference for the web-page module to
 * the widget listener instead of opening anything itself.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetWebPageViewFactory extends WidgetContentViewFactory {

    private static final String TAG = WidgetWebPageViewFactory.class.getSimpleName();

    protected ContentBlockListView.ContentBlockListener blocklistener;

    private View contentView = null;

    private int contentId;

    private WebPageWidgetEntity widgetEntity;

    @Override
    int getLayoutId() {
        return R.layout.block_webpage;
    }

    public WidgetWebPageViewFactory(
            Context context,
            WebPageBlockModel model,
            ViewGroup parent,
            WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view){
        this.contentView = view;
        this.contentId = model.contentId;
        WebPageWorker webPageWorker = new WebPageWorker();
        // This is null when no widget settings exist for this content id; the block then stays
        // hidden and gets no click handler.
        this.widgetEntity = webPageWorker.getWidgetByContentId(contentId);

        TextView titleTView = (TextView)view.findViewById(R.id.webpage_title);
        ImageConstraintLayoutView showImgView = (ImageConstraintLayoutView)view.findViewById(R.id.webpage_image);

        // Both parts are hidden up front so any early exit leaves an empty block.
        titleTView.setVisibility(View.GONE);
        showImgView.setVisibility(View.GONE);

        EventFileLoader fileloader = new EventFileLoader();

        if (model != null && model instanceof WebPageBlockModel && widgetEntity != null) {
            WebPageWorker worker = new WebPageWorker();
            final WebPageEntity entity = worker.getByContentId(contentId);
            // With no page record, return with both parts still hidden.
            if (entity == null) {
                return;
            }

            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.webpage);
            // The handler covers the whole container; it builds a PageInfo from the record's own
            // content_id and passes it to the listener with 102, so without a listener a tap does
            // nothing.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageInfo info = new PageInfo(Module.MODULE_ID_WEB_PAGE, entity.content_id);
                    if (listener != null) {
                        listener.onClickLink(info, 102);
                    }
                }
            });

            // The title and image switch on independently, so both, either or neither may show.
            if (widgetEntity.title_visible) {
                titleTView.setVisibility(View.VISIBLE);
                // A null title is written as an empty string.
                titleTView.setText(entity.title != null ? entity.title : "");
                titleTView.setTextColor(this.themeColor.background.text);
            }
            if (widgetEntity.image_visible) {
                showImgView.setVisibility(View.VISIBLE);
                showImgView.drawableImageObject(entity.image, false);
            }
        }
    }
}
