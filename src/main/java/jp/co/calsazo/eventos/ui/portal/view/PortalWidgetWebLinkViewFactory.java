/*
 * Fills a portal widget that shows a single web link: it reads the widget settings for the block's
 * content id and the link list, then displays only the first link. Every sub-view is hidden up
 * front, so any early return leaves the block blank and flags that are off need no else branch.
 * The widget's visibility flags pick between a banner-only look and a text look of title,
 * description and thumbnail. Tapping the link area opens it externally through the hosting
 * BaseActivity or sends a page descriptor to the listener.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * ポータルWebリンクウィジェットViewローダー
 */
public class PortalWidgetWebLinkViewFactory extends PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetWebLinkViewFactory.class.getSimpleName();

    private int contentId;
    private View contentView;
    /**
     * ブロック リスナー
     */
    protected ContentBlockListView.ContentBlockListener blocklistener;
    /**
     * Read in setupView and used there to decide which views are shown.
     */
    private WebLinkWidgetEntity widgetEntity;

    public PortalWidgetWebLinkViewFactory(Context context, PortalWebLinkWidgetBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        this.contentView = view;
        this.contentId = model.contentId;
        // ウィジェット情報取得
        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        widgetEntity = worker.getWidgetByContentId(this.contentId);
        final TextView webLinkTitle = view.findViewById(R.id.weblink_title);
        final TextView webLinkDescription = view.findViewById(R.id.weblink_desc);
        final ImageConstraintLayoutView webLinkImage = view.findViewById(R.id.weblink_banner_image);
        final ImageConstraintLayoutView thumbnailImage = view.findViewById(R.id.weblink_thumbnail);
        // 表示情報を初期化
        final View textTypeArea = view.findViewById(R.id.text_type_area);
        // Title and description are not hidden again later when their flags are off, so this reset
        // is what keeps them hidden.
        textTypeArea.setVisibility(View.GONE);
        // サムネイル情報を初期化
        final View thumbnailArea = view.findViewById(R.id.weblink_thumbnail_area);
        thumbnailArea.setVisibility(View.GONE);

        webLinkTitle.setVisibility(View.GONE);
        webLinkDescription.setVisibility(View.GONE);
        webLinkImage.setVisibility(View.GONE);
        thumbnailImage.setVisibility(View.GONE);

        // 画像系
        PortalFileLoader portalFileLoader = new PortalFileLoader();
        if (model == null || !(model instanceof PortalWebLinkWidgetBlockModel)) {
            return;
        }
        // Without a widget record there are no display flags, so the block stays blank.
        if (widgetEntity == null) {
            return;
        }
        //データ読み出し
        PortalWebLinkWorker webLinkWorker = new PortalWebLinkWorker();
        List<WebLinkEntity> entities = webLinkWorker.getByContentId(contentId);

        //レイアウトに情報セット
        if (entities == null || entities.isEmpty()) {
            return;
        }

        LinearLayout webLinkLayout = view.findViewById(R.id.weblink);//レイアウト
        // Only the first link is shown, even when the content id has several.
        final WebLinkEntity entity = entities.get(0);
        // External links open through BaseActivity.urlOpenAlsoWithDialog, logged as a web link
        // click with a null link id. A non-BaseActivity context makes the tap do nothing. Internal
        // links send a web link module page descriptor for the content id to the listener with
        // request code 102.
        webLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // リストタップ
                if (entity.items.external) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, entity.items.external_dialog_message, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, contentId, null);
                    }
                } else {
                    PortalPageInfo pageInfo = new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_LINK, entity.content_id);
                    if (listener != null) listener.onClickLink(pageInfo, 102);
                }
            }
        });

        // The banner look is chosen when banner_visible is set, or when name and description are
        // hidden and the thumbnail is on. For example, only thumbnail_visible true gives
        // !(false||false||false), which is true, so the banner is shown.
        if (widgetEntity.banner_visible || !(widgetEntity.name_visible || widgetEntity.description_visible || !widgetEntity.thumbnail_visible)) {
            //バナーのみ表示
            webLinkImage.setVisibility(View.VISIBLE);
            webLinkImage.drawableImageObject(entity.items.banner_image, true);
        } else {
            textTypeArea.setVisibility(View.VISIBLE);
            if (widgetEntity.name_visible) {
                //タイトル表示
                webLinkTitle.setVisibility(View.VISIBLE);
                webLinkTitle.setText(entity.items.name);
                webLinkTitle.setTextColor(themeColor.background.text);
            }
            if (widgetEntity.description_visible) {
                //ディスクリプション表示
                webLinkDescription.setVisibility(View.VISIBLE);
                webLinkDescription.setText(entity.items.description);
                webLinkDescription.setTextColor(themeColor.background.text);
            }
            if (widgetEntity.thumbnail_visible) {
                // The thumbnail draws banner_image, the same image used by the banner look.
                thumbnailArea.setVisibility(View.VISIBLE);
                thumbnailImage.setVisibility(View.VISIBLE);
                //サムネイル画像セット
                thumbnailImage.drawableImageObject(entity.items.banner_image, true);
            } else {
                thumbnailArea.setVisibility(View.GONE);
            }

        }
    }

    @Override
    int getLayoutId() {
        return R.layout.block_weblink;
    }
}
