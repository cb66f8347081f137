/*
 * Builds the information (news) block of a portal page with up to five fixed rows. It loads the
 * widget settings and the information entries for the content ID, then caps how many rows to show.
 * Each visible row shows thumbnail, title, body and date as the settings allow. Unused rows are
 * hidden, and a tap on a row asks the listener to open that entry's detail page.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetInformationViewFactory extends PortalWidgetContentViewFactory {
    private final static String TAG = "PortalWidgetContentViewFactory";

    /**
     * Row count of the layout. It is also the upper cap on rows shown, whatever the widget setting
     * says.
     */
    private final static int MAX_ROW_SIZE = 5;
    /**
     * Parallel ID tables: index i of each array refers to the views of row i.
     */
    private static final int[] LINEAR_LAYOUT = {
            R.id.information_widget_list1, R.id.information_widget_list2, R.id.information_widget_list3, R.id.information_widget_list4, R.id.information_widget_list5
    };
    private static final int[] TEXT_AREA = {
            R.id.information_widget_list1_textarea, R.id.information_widget_list2_textarea, R.id.information_widget_list3_textarea, R.id.information_widget_list4_textarea, R.id.information_widget_list5_textarea
    };
    private static final int[] IMAGE_AREA = {
            R.id.information_widget_list1_imagearea, R.id.information_widget_list2_imagearea, R.id.information_widget_list3_imagearea, R.id.information_widget_list4_imagearea, R.id.information_widget_list5_imagearea
    };
    private static final int[] TITLE_TEXT = {
            R.id.information_widget_list1_title, R.id.information_widget_list2_title, R.id.information_widget_list3_title, R.id.information_widget_list4_title, R.id.information_widget_list5_title
    };
    private static final int[] DESC_TEXT = {
            R.id.information_widget_list1_description, R.id.information_widget_list2_description, R.id.information_widget_list3_description, R.id.information_widget_list4_description, R.id.information_widget_list5_description
    };
    private static final int[] IMAGE = {
            R.id.information_widget_list1_image, R.id.information_widget_list2_image, R.id.information_widget_list3_image, R.id.information_widget_list4_image, R.id.information_widget_list5_image
    };
    private static final int[] DATE_TEXT = {
            R.id.information_widget_list1_date, R.id.information_widget_list2_date, R.id.information_widget_list3_date, R.id.information_widget_list4_date, R.id.information_widget_list5_date
    };

    private int contentId;
    /**
     * Widget settings, such as the row count and field visibility flags, fetched in setupView.
     */
    private InformationWidgetEntity widgetEntity;
    private View contentView;


    public PortalWidgetInformationViewFactory(Context context, PortalInformationWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        contentView = view;

        contentId = model.contentId;

        // Loaded before the checks below, so a missing widget row makes setupView return early and
        // leaves the layout untouched.
        widgetEntity = new PortalInformationWorker().getWidgetByContentId(contentId);

        if (model == null
                || !( model instanceof PortalInformationWidgetBlockModel )
                || widgetEntity == null) {
            return;
        }

        // デザイン調整
        LinearLayout layout = view.findViewById(R.id.information_block_view);
        layout.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        layout.getDividerDrawable().setAlpha(153 / 3);

        PortalFileLoader fileLoader = new PortalFileLoader();
        // お知らせデータ取得
        PortalInformationWorker worker = new PortalInformationWorker();
        List<InformationEntity> entityList = worker.getByContentId(contentId);
        // With no entries the whole block is hidden, not just its rows.
        if (entityList == null || entityList.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }

        // 表示するデータ件数を求める
        int displayCount = entityList.size();
        if (displayCount > widgetEntity.number_of_display) {
            displayCount = widgetEntity.number_of_display;
        }
        // 最大表示数を超えている場合は最大表示数
        if (displayCount > MAX_ROW_SIZE) {
            displayCount = MAX_ROW_SIZE;
        }

        // The loop covers every row slot rather than only displayCount, so surplus rows are
        // explicitly hidden.
        for (int i = 0; i < MAX_ROW_SIZE; i++) {
            LinearLayout lLayout = view.findViewById(LINEAR_LAYOUT[i]);
            LinearLayout textArea = view.findViewById(TEXT_AREA[i]);
            LinearLayout iamgeArea = view.findViewById(IMAGE_AREA[i]);
            ImageConstraintLayoutView image = view.findViewById(IMAGE[i]);
            TextView desc = view.findViewById(DESC_TEXT[i]);
            TextView title = view.findViewById(TITLE_TEXT[i]);
            TextView date = view.findViewById(DATE_TEXT[i]);
            // 表示データ数を超えている
            if (i >= displayCount) {
                // Each view of a surplus row is hidden individually, from the row container down
                // to the date.
                lLayout.setVisibility(View.GONE);
                textArea.setVisibility(View.GONE);
                iamgeArea.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                desc.setVisibility(View.GONE);
                date.setVisibility(View.GONE);

            } else {
                // ウィジェット設定から項目の表示非表示を行う
                InformationEntity entity = entityList.get(i);

                // サムネイル
                if (widgetEntity.thumbnail_visible) {
                    // メイン画像を設定
                    image.setVisibility(View.VISIBLE);
                    // With thumbnails on, the entry's main image is drawn. With thumbnails off,
                    // both the image and its surrounding area are hidden, so the text can use the
                    // space.
                    image.drawableImageObject(entity.main_image, true);
                } else {
                    image.setVisibility(View.GONE);
                    iamgeArea.setVisibility(View.GONE);
                }
                // タイトル
                if (widgetEntity.title_visible) {
                    // Title and body are shown as stored, with no empty check. This differs from
                    // the event list, which hides empty fields.
                    title.setText(entity.title);
                    title.setTextColor(themeColor.background.text);
                } else {
                    title.setVisibility(View.GONE);
                }
                // 本文
                if (widgetEntity.sentence_visible) {
                    desc.setText(entity.content);
                    desc.setTextColor(themeColor.background.text);
                } else {
                    desc.setVisibility(View.GONE);
                }
                // 日付
                if (widgetEntity.date_visible) {
                    // The stored display_date is wrapped in EVDate and shown as its day-level
                    // string.
                    EVDate evDate = new EVDate(entity.display_date);
                    date.setText(evDate.displayDayString());
                    date.setTextColor(themeColor.background.text);
                } else {
                    date.setVisibility(View.GONE);
                }

                // 各行のクリック時遷移先
                final int detailId = entity.information_id;
                lLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            PortalInformationPageInfo pageInfo = new PortalInformationPageInfo(contentId, detailId);
                            // The detail page is identified by content ID plus information ID, and
                            // is sent with the same 102 code the search block uses.
                            listener.onClickLink(pageInfo, 102);
                        }
                    }
                });
            }
        }

    }

    @Override
    int getLayoutId() {
        return R.layout.block_information_view;
    }
}
