/*
 * Fills a portal widget that shows one web page entry: it reads the widget settings and the page
 * record for the block's content id. It shows the title and image according to the widget's two
 * visibility flags. Both views are hidden first, so a missing widget or page record leaves the
 * block blank. Tapping the block always sends a web page module descriptor to the listener; there
 * is no external branch.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * ポータルWebページウィジェットViewローダー
 */
public class PortalWidgetWebPageViewFactory extends PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetWebPageViewFactory.class.getSimpleName();

    private int contentId;
    private View contentView;
    /**
     * ブロック リスナー
     */
    protected ContentBlockListView.ContentBlockListener blocklistener;
    private WebPageWidgetEntity widgetEntity;

    public PortalWidgetWebPageViewFactory(Context context, PortalWebPageBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }


    @Override
    void setupView(View view) {
        this.contentView = view;
        this.contentId = model.contentId;
        //ウィジェット情報取得
        PortalWebPageWorker worker = new PortalWebPageWorker();
        // The widget record is read before the views are reset, but it is only checked after the
        // reset, so a null record still leaves everything hidden.
        widgetEntity = worker.getWidgetByContentId(contentId);
        final TextView webPageName = view.findViewById(R.id.webpage_title);
        final ImageConstraintLayoutView webPageImage = view.findViewById(R.id.webpage_image);

        // 初期非表示
        webPageName.setVisibility(View.GONE);
        webPageImage.setVisibility(View.GONE);

        // 画像系
        PortalFileLoader portalFileLoader = new PortalFileLoader();
        if (model == null || !(model instanceof PortalWebPageBlockModel)) {
            return;
        }
        if (widgetEntity == null) {
            return;
        }
        //データ読み出し
        PortalWebPageWorker pageWorker = new PortalWebPageWorker();
        final WebPageEntity entity = pageWorker.getByContentId(contentId);
        // With no page record the tap handler is never attached, so the block stays blank and does
        // nothing when tapped.
        if (entity == null) {
            return;
        }
        LinearLayout webPageLayout = view.findViewById(R.id.webpage);//レイアウト
        webPageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The descriptor carries the page's own content id, and request code 102 is passed
                // as it is. The tap is ignored when no listener is set.
                PortalPageInfo pageInfo = new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_PAGE, entity.content_id);
                if (listener != null) listener.onClickLink(pageInfo, 102);
            }
        });

        if (widgetEntity.title_visible) {
            //タイトル表示
            webPageName.setVisibility(View.VISIBLE);
            // A null title is shown as an empty string rather than passed to setText.
            webPageName.setText(entity.title != null ? entity.title : "");
            webPageName.setTextColor(themeColor.background.text);
        }
        // The image is shown independently of the title, so either one, both or neither may
        // appear.
        if (widgetEntity.image_visible) {
            //画像表示
            webPageImage.setVisibility(View.VISIBLE);
            webPageImage.drawableImageObject(entity.image, true);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.block_webpage;
    }

}
