/*
 * Fills the list form of a portal web link widget, which has up to five fixed rows in one layout.
 * setupView hides every row, reads the widget settings and its links for the block's content id,
 * and then re-shows one row per link up to five. It wires a tap handler into each row and chooses
 * between a banner-only look and a text look built from title, description and thumbnail. The
 * widget's visibility flags decide which look is used. Rows are addressed through parallel arrays
 * of view ids, one array per sub-view.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * ポータルWebリンクウィジェットViewローダー
 */
public class PortalWidgetUnitedWebLinkViewFactory extends PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetUnitedWebLinkViewFactory.class.getSimpleName();
    /**
     * Row i is described by index i of each of the seven id arrays below, each of which lists five
     * rows in the same order. This limit must not exceed those array lengths, or the loops index
     * past them.
     */
    private static final int MAX_ROW_SIZE = 5;

    /**
     * Copied from the model so the click listeners can read it after setupView returns.
     */
    private int contentId;
    private View contentView;
    // 各要素のレイアウトリソース
    private static final int[] LINEAR_LAYOUT = {R.id.united_web_link_1, R.id.united_web_link_2, R.id.united_web_link_3, R.id.united_web_link_4, R.id.united_web_link_5};
    // BannerImage
    private static final int[] IMAGE_VIEW = {R.id.united_web_link_1_img, R.id.united_web_link_2_img, R.id.united_web_link_3_img, R.id.united_web_link_4_img, R.id.united_web_link_5_img};
    // Description TextView
    private static final int[] DESCRIOPTION_TEXT_VIEW = {R.id.united_web_link_1_txt, R.id.united_web_link_2_txt, R.id.united_web_link_3_txt, R.id.united_web_link_4_txt, R.id.united_web_link_5_txt};
    // Title TextView
    private static final int[] TITLE_TEXT_VIEW = {R.id.united_web_link_title1_txt, R.id.united_web_link_title2_txt, R.id.united_web_link_title3_txt, R.id.united_web_link_title4_txt, R.id.united_web_link_title5_txt};
    // Description,TitleTextViewを囲むLayoutView(無ければ非表示)
    private static final int[] TEXT_AREA_VIEW = {R.id.text_type_area1, R.id.text_type_area2, R.id.text_type_area3, R.id.text_type_area4, R.id.text_type_area5};
    // Thumnail Layout
    private static final int[] THUMBNAIL_AREA_VIEW = {R.id.united_web_link_thumbnail_area1, R.id.united_web_link_thumbnail_area2, R.id.united_web_link_thumbnail_area3, R.id.united_web_link_thumbnail_area4, R.id.united_web_link_thumbnail_area5};
    // Thumbnail ImageView
    private static final int[] THUMBNAIL_VIEW = {R.id.united_web_link_thumbnail1, R.id.united_web_link_thumbnail2, R.id.united_web_link_thumbnail3, R.id.united_web_link_thumbnail4, R.id.united_web_link_thumbnail5};


    public PortalWidgetUnitedWebLinkViewFactory(Context context, PortalUnitedWebLinkWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }
    @Override
    protected void setupView(View view) {
        this.contentView = view;
        this.contentId = model.contentId;
        LinearLayout l;
        //レイアウト利用するのでまず非表示
        for (int i = 0; i < MAX_ROW_SIZE; i++) {
            // All five rows are hidden first, so every early return below leaves the whole block
            // blank. Only rows that get a link are made visible again.
            l = view.findViewById(LINEAR_LAYOUT[i]);
            l.setVisibility(View.GONE);
        }

        if(model == null || !(model instanceof PortalUnitedWebLinkWidgetBlockModel)){
            return;
        }

        LinearLayout linearLayout = view.findViewById(R.id.united_weblink_block_view);
        Drawable d = linearLayout.getDividerDrawable();
        // The layout's divider is tinted with the theme text colour. setAlpha uses a 0–255 scale,
        // so 51 is about one fifth opacity.
        d.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        d.setAlpha(51);
        // 画像系
        PortalFileLoader portalFileLoader = new PortalFileLoader();
        //データ読み出し
        final PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        // Without a widget record there are no display settings, so the rows stay hidden.
        UnitedWebLinkWidgetEntity widgetEntity = worker.getWidgetByContentId(contentId);
        if (widgetEntity == null) {
            return;
        }

        // number_of_display goes to the worker with the content id. The result is capped again
        // below at the five available rows.
        List<UnitedWebLinkEntity> entities = worker.getByContentId(contentId, widgetEntity.number_of_display);
        //レイアウトに情報セット
        if (entities == null || entities.isEmpty()) {
            return;
        }

        final int entitySize;

        // Rows shown equal the smaller of the link count and five. Seven links fill rows 1–5,
        // while three links fill rows 1–3 and leave rows 4–5 hidden.
        if (entities.size() > MAX_ROW_SIZE) {
            entitySize = MAX_ROW_SIZE;
        } else {
            entitySize = entities.size();
        }

        for (int i = 0; i < entitySize; i++) {
            LinearLayout weblinkLayout = view.findViewById(LINEAR_LAYOUT[i]);//レイアウト
            ImageConstraintLayoutView imageView = view.findViewById(IMAGE_VIEW[i]);//バナー
            TextView descriptionTextView = view.findViewById(DESCRIOPTION_TEXT_VIEW[i]);//ディスクリプション
            TextView nameTextView = view.findViewById(TITLE_TEXT_VIEW[i]);//タイトル
            LinearLayout textAreaView = view.findViewById(TEXT_AREA_VIEW[i]);//テキストエリアレイアウト
            LinearLayout thumbnailAreaView = view.findViewById(THUMBNAIL_AREA_VIEW[i]);//サムネイルエリアレイアウト
            ImageConstraintLayoutView thumbnailView = view.findViewById(THUMBNAIL_VIEW[i]);//サムネイルイメージ

            // Declared final because the click listener below captures it.
            final UnitedWebLinkEntity entity = entities.get(i);

            weblinkLayout.setVisibility(View.VISIBLE);

            // External links open through BaseActivity.urlOpenAlsoWithDialog, logged as a united
            // web link click with this content id and the link id. A non-BaseActivity context
            // makes the tap do nothing. Internal links send a page descriptor to the listener with
            // request code 102.
            weblinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // リストタップ
                    if (entity.items.external) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, entity.items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, contentId, entity.united_web_link_id);
                        }
                    } else {
                        PortalUnitedWebLinkPageInfo pageInfo = new PortalUnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                        if (listener != null) listener.onClickLink(pageInfo, 102);
                    }
                }
            });

            // The banner look is chosen when banner_visible is set, or when name and description
            // are both hidden and the thumbnail is shown. For example, banner false, name false,
            // description false and thumbnail true gives !(false||false||false), which is true, so
            // a thumbnail-only setting shows the banner instead.
            if (widgetEntity.banner_visible || !(widgetEntity.name_visible || widgetEntity.description_visible || !widgetEntity.thumbnail_visible)) {//バナー表示、またはサムネイルのみ表示
                imageView.drawableImageObject(entity.items.banner_image, true);
                imageView.setVisibility(View.VISIBLE);//banner 表示
                // Each text and thumbnail view in the row is hidden explicitly so that only the
                // banner is visible.
                textAreaView.setVisibility(View.GONE);//テキストエリア非表示
                nameTextView.setVisibility(View.GONE);//タイトル非表示
                descriptionTextView.setVisibility(View.GONE);//ディスクリプション非表示
                thumbnailAreaView.setVisibility(View.GONE);//サムネイルエリア非表示
                thumbnailView.setVisibility(View.GONE);//サムネイル画像非表示
            } else {
                imageView.setVisibility(View.GONE);//banner 非表示
                // In the text look, title, description and thumbnail are toggled independently.
                // Text and colour are set only on the views that are shown.
                textAreaView.setVisibility(View.VISIBLE);//テキストエリア表示
                //タイトル表示・非表示
                if(widgetEntity.name_visible) {
                    nameTextView.setVisibility(View.VISIBLE);
                    nameTextView.setText(entity.items.name);
                    nameTextView.setTextColor(themeColor.background.text);
                }else {
                    nameTextView.setVisibility(View.GONE);//タイトル非表示
                }

                //ディスクリプション表示・非表示
                if(widgetEntity.description_visible) {
                    descriptionTextView.setVisibility(View.VISIBLE);
                    descriptionTextView.setText(entity.items.description);
                    descriptionTextView.setTextColor(themeColor.background.text);
                }else {
                    descriptionTextView.setVisibility(View.GONE);//ディスクリプション非表示
                }

                //サムネイル表示・非表示
                if (widgetEntity.thumbnail_visible) {
                    // The thumbnail draws the same banner_image field that the banner look uses.
                    thumbnailAreaView.setVisibility(View.VISIBLE);
                    thumbnailView.setVisibility(View.VISIBLE);
                    //サムネイル
                    thumbnailView.drawableImageObject(entity.items.banner_image, true);
                }else {
                    thumbnailAreaView.setVisibility(View.GONE);
                    thumbnailView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_united_weblink_view;
    }
}
