/*
 * Builds the on-screen block for a web-link widget. setupView looks up the widget's display
 * settings and its link records by the model's content id, hides every part of the block, then
 * shows either a text layout or a banner according to those settings. Only the first link record
 * is shown. Tapping the block either opens the link's URL through the hosting BaseActivity or
 * passes a page reference for the web-link module to the widget listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetWebLinkViewFactory extends WidgetContentViewFactory {

    private static final String TAG = WidgetWebLinkViewFactory.class.getSimpleName();

    protected ContentBlockListView.ContentBlockListener blocklistener;

    private View contentView = null;

    private int contentId;

    private WebLinkWidgetEntity widgetEntity;

    @Override
    int getLayoutId() {
        return R.layout.block_weblink;
    }

    public WidgetWebLinkViewFactory(
            Context context,
            WebLinkWidgetBlockModel model,
            ViewGroup parent,
            WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view){
        this.contentView = view;
        this.contentId = model.contentId;
        WebLinkWorker webLinkWorker = new WebLinkWorker();
        // Holds the display flags for the banner, name, description and thumbnail; if none are
        // stored for this content id, the block stays fully hidden.
        this.widgetEntity = webLinkWorker.getWidgetByContentId(contentId);

        TextView titleTView = (TextView)view.findViewById(R.id.weblink_title);
        TextView descTView = (TextView)view.findViewById(R.id.weblink_desc);
        ImageConstraintLayoutView bannerImgView = (ImageConstraintLayoutView)view.findViewById(R.id.weblink_banner_image);
        ImageConstraintLayoutView thumbnailIconView = (ImageConstraintLayoutView)view.findViewById(R.id.weblink_thumbnail);

        // Everything starts hidden so that an early exit leaves an empty block, and so the
        // branches below only switch on the parts they use.
        view.findViewById(R.id.text_type_area).setVisibility(View.GONE);
        view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.GONE);

        titleTView.setVisibility(View.GONE);
        descTView.setVisibility(View.GONE);
        bannerImgView.setVisibility(View.GONE);
        thumbnailIconView.setVisibility(View.GONE);

        EventFileLoader fileloader = new EventFileLoader();

        if (model != null && model instanceof WebLinkWidgetBlockModel && widgetEntity != null) {
            WebLinkWorker worker = new WebLinkWorker();
            final List<WebLinkEntity> entities = worker.getByContentId(contentId);
            // With no link record, the block stays empty and gets no click handler.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // 先頭のエンティティのみ取り出す
            final WebLinkEntity entity = entities.get(0);
            // The handler is set on the whole container, so a tap anywhere in the block triggers
            // it.
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.weblink);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // External links go to the activity's URL opener along with the dialog flag,
                    // message, log item and content id; in a context that is not a BaseActivity,
                    // the tap does nothing.
                    if (entity.items.external) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity)context).urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, entity.items.external_dialog_message, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, contentId, null);
                        }
                    } else {
                        // Internal links are not opened here: a PageInfo for the web-link module
                        // is handed to the listener with 102, and without a listener nothing
                        // happens.
                        PageInfo info = new PageInfo(Module.MODULE_ID_WEB_LINK, entity.content_id);
                        if (listener != null) {
                            listener.onClickLink(info, 102);
                        }
                    }
                }
            });

            // The text layout is used only when the banner is off and either the name or
            // description is on or the thumbnail is off; otherwise the banner image is shown. For
            // example, banner off with name and thumbnail on shows the title and thumbnail, while
            // banner off with only the thumbnail on falls to the banner branch.
            if (!widgetEntity.banner_visible && (widgetEntity.name_visible || widgetEntity.description_visible || !widgetEntity.thumbnail_visible) ) {
                view.findViewById(R.id.text_type_area).setVisibility(View.VISIBLE);
                if (widgetEntity.name_visible) {
                    titleTView.setVisibility(View.VISIBLE);
                    titleTView.setText(entity.items.name);
                    // The text colour follows the theme's colour for text on the background.
                    titleTView.setTextColor(this.themeColor.background.text);
                }
                if (widgetEntity.description_visible) {
                    descTView.setVisibility(View.VISIBLE);
                    descTView.setText(entity.items.description);
                    descTView.setTextColor(this.themeColor.background.text);
                }
                if (widgetEntity.thumbnail_visible) {
                    view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.VISIBLE);
                    thumbnailIconView.setVisibility(View.VISIBLE);
                    // The thumbnail is drawn from the same banner_image that the banner branch
                    // uses.
                    thumbnailIconView.drawableImageObject(entity.items.banner_image, false);
                } else {
                    view.findViewById(R.id.weblink_thumbnail_area).setVisibility(View.GONE);
                }
            } else {
                bannerImgView.setVisibility(View.VISIBLE);
                bannerImgView.drawableImageObject(entity.items.banner_image, false);
            }
        }
    }
}
