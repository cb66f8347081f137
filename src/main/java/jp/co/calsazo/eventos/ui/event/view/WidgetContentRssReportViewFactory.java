/*
 * Shows up to six feed images in a widget block, and each image opens its link when tapped.
 * setupView hides all six image slots and reads the stored feed entity for the block's content ID.
 * When the time since the last fetch exceeds the report_rss_renew resource value, it also sends
 * ReportRssApi. Stored XML is displayed at once, and a successful response redraws only when its
 * XML differs from the XML read before the request. processDisplay fills slots in order from the
 * worker's list, and clearDisplay hides every slot past the last one filled.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.ReportRssApi;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * フィードレポートウィジェット
 */
public class WidgetContentRssReportViewFactory extends WidgetContentViewFactory {

    /**
     * 最大表示数
     */
    private static final int SETTING_MAX_IMAGE_COUNT = 6;

    /**
     * コンテンツID
     */
    private int contentId;

    /**
     * Root received by setupView; every slot lookup searches under it, so it must be assigned
     * before getImageViewByNum or clearDisplay runs.
     */
    private View contentView;

    public WidgetContentRssReportViewFactory(
            Context context,
            ReportRssWidgetBlockModel model,
            ViewGroup viewGroup,
            WidgetContentListener listener
    ) {
        super(context, model, viewGroup, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_widget_content_report_rss;
    }

    @Override
    protected void setupView(View root) {
        this.contentView = root;
        this.contentId = this.model.contentId;

        //**************************************************
        // 前回取得から指定の時間が経過したかを調べる
        //**************************************************

        // 前回取得からの経過時間を取得する
        long diff = EVPreference.diffReportRssAcquisitionTime(this.context);

        //取得時クリアする
        this.clearDisplay(0);

        // RSSデータ取得
        final ReportRssEntity entity = new ReportRssWorker().getEntityById(this.contentId);

        // The request is sent only when the elapsed value is strictly greater than the resource
        // integer, so an equal value reuses stored data without a request.
        if (diff > this.context.getResources().getInteger(R.integer.report_rss_renew)) {

            // API経由でデータを取得
            ReportRssApi api = new ReportRssApi(this.contentId, new ReportRssApi.ReportRssApiListener() {
                @Override
                public void onSuccess(String xml) {

                    // 文字列比較が異なる場合表示処理直す
                    if (entity == null || entity.xml == null || !entity.xml.equals(xml)) {
                        processDisplay();
                    }

                }

                @Override
                public void onFailed() {

                }
            });
            api.send();

        }

        // Stored XML is drawn immediately whether or not a request was sent; when both happen,
        // processDisplay can run twice, and each run reassigns the same slots from the worker's
        // current list.
        if (entity != null && entity.xml != null) {
            processDisplay();
        }
    }

    /**
     * Maps slot index 0 to 5 onto its image view and returns null for any other index, so callers
     * must keep indexes below SETTING_MAX_IMAGE_COUNT.
     */
    private ImageView getImageViewByNum(int index) {

        ImageView imageView = null;

        switch (index) {

            case 0:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image1);
                break;
            case 1:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image2);
                break;
            case 2:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image3);
                break;
            case 3:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image4);
                break;
            case 4:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image5);
                break;
            case 5:
                imageView = (ImageView) this.contentView.findViewById(R.id.block_report_rss_image6);
                break;

        }

        return imageView;
    }

    /**
     * 指定の番目からクリアする
     *
     * @param fromIndex from
     */
    private void clearDisplay(int fromIndex) {

        // Hides slots fromIndex through 5; with fromIndex 6 or more the loop body never runs.
        for (int i = fromIndex; i < SETTING_MAX_IMAGE_COUNT; i++) {

            // ImageView取得
            ImageView imageView = this.getImageViewByNum(i);

            // 非表示
            imageView.setVisibility(View.GONE);

        }

    }

    /**
     * データを1件ずつ走査し表示
     */
    private void processDisplay() {

        // 連番
        int i = 0;

        // IDで取得
        List<RssModel> rssModelArrayList = new ReportRssWorker().getById(this.contentId);

        // 0件目から処理
        for (final RssModel model : rssModelArrayList) {

            // 画像がない場合スキップ
            if (model.imageUrl == null) {
                // Skipped items do not advance i, so images stay packed into consecutive slots:
                // for items [image, no image, image], slots 0 and 1 are filled and slots 2 to 5
                // are hidden.
                continue;
            }

            // 連番の場所のImageViewを取得する
            final ImageView imageView = this.getImageViewByNum(i);

            // リンク先実装
            final String targetlink = model.link;

            // targetlink is copied into a final local so each handler keeps its own item's link; a
            // tap does nothing when the factory was built without a listener.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (WidgetContentRssReportViewFactory.this.listener != null) {

                        PageInfo pageInfo = PageInfo.getUrlInstance(true, targetlink);
                        WidgetContentRssReportViewFactory.this.listener.onClickLink(pageInfo, 102);

                    }

                }
            });

            // 表示
            imageView.setVisibility(View.VISIBLE);

            // 表示する
            Glide.with(this.context)
                    .load(model.imageUrl)
                    .into(imageView);

            // 設定上の最大表示数に達した場合完了
            if ((++i) >= SETTING_MAX_IMAGE_COUNT) {
                // i is incremented before the check, so after the sixth image the loop stops with
                // i equal to 6, and the following clearDisplay then hides nothing.
                break;
            }

        }

        // 取得件数を超えてなかった場合(間のImageViewは有るので)残り分を非表示にしていく
        this.clearDisplay(i);

    }

}
