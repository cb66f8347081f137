/*
 * Builds a coupon widget block in one of two forms, chosen by the widget entity's display type: a
 * horizontal card list driven by an adapter, or a vertical stack of CouponAddtionalView rows built
 * directly from stored coupons. setModelContent keeps the model, builds the chosen form, applies
 * the header flag, and hides the header's more action when the display count covers every coupon.
 * refresh clears contentArea and rebuilds the same form, but it does nothing until setModelContent
 * has stored a model. Tapping a list row opens that coupon's page through widgetOnClickLink.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.CouponWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.CouponWidgetCardRecyclerAdapter;

public class WidgetCouponBlockView extends WidgetBlockView {

    private static final String TAG = "WidgetCouponBlockView";

    private CouponWidgetBlockModel model;

    private View contentView;
    private CouponWidgetCardRecyclerAdapter adapter;

    public WidgetCouponBlockView(Context context) {
        super(context);
    }

    public WidgetCouponBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetCouponBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {

        // The cast assumes the block model is a CouponWidgetBlockModel; any other type throws
        // ClassCastException here.
        this.model = (CouponWidgetBlockModel) model;

        // 表示タイプチェック
        ////////////////

        // 特定処理に分岐
        if (this.model.widgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Card) {
            this.createCardTypeView();
        } else {
            this.createListTypeView();
        }

        // タイトル表示設定
        ////////////////

        setIsHeaderVisible(this.model.widgetEntity.header_visible);

        // もっと見る表示チェック
        ////////////////

        int numberOfDisplay = this.model.widgetEntity.number_of_display;
        // Counts every stored coupon for this content ID, which is then compared with the number
        // the widget is set to display.
        int numberOfAll = new CouponWorker().getCountByContentId(model.contentId);

        // 全件ヘッダ表示設定
        // 表示数が全件数を超える場合はヘッダのもっと見るボタンを非表示
        ////////////////

        if (numberOfDisplay >= numberOfAll) {
            // Example: with number_of_display 5 and 3 stored coupons, the header click and the
            // more button are both turned off; with 10 stored, they are left as the parent class
            // set them.
            setIsHeaderClick(false);
            setIsHeaderMore(false);
        }

    }

    /**
     * カードタイプ
     */
    protected void createCardTypeView() {

        // View設定
        ////////////////

        // 読み込み
        this.contentView = View.inflate(this.getContext(), R.layout.block_recycler_8, this.contentArea);

        // Adapter設定
        ////////////////

        this.adapter = new CouponWidgetCardRecyclerAdapter(this.getContext(), this.model.contentId);

        // RecyclerView設定
        ////////////////

        // 取得
        RecyclerView recyclerView = this.contentView.findViewById(R.id.recycler_view);

        // 横スクロール設定
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        // Horizontal orientation without reverse layout makes the cards scroll sideways, with the
        // first item at the start.
        recyclerView.setLayoutManager(manager);

        // アダプターとリンク
        recyclerView.setAdapter(this.adapter);

    }

    /**
     * リストタイプ
     */
    protected void createListTypeView() {

        // View設定
        ////////////////

        // 読み込み
        this.contentView = View.inflate(this.getContext(), R.layout.block_additional, this.contentArea);

        // ViewGroup取得
        final LinearLayout layout = this.contentView.findViewById(R.id.block_additional);

        // クリア
        layout.removeAllViews();

        // データ取得
        ////////////////

        CouponWidgetEntity widgetEntity = new CouponWorker().getWidgetByContentId(this.model.contentId);

        // The widget settings and the coupon rows are both read through CouponWorker by content ID
        // when the list is built, rather than taken from the model's widgetEntity.
        List<CouponEntity> entityList = new CouponWorker().getWidgetContents(this.model.contentId);

        ///////////

        if (!widgetEntity.image_visible) {
            boolean iconVisible = widgetEntity.icon_visible;
        }

        ///////////

        boolean isDivider = false;

        // isDivider is false for the first row and true for every later one, so each row except
        // the first gets a divider.
        for (final CouponEntity entity : entityList) {

            // 日付文字列の作成
            StringBuilder stringBuilder = new StringBuilder();

            // 期間
            ////////////////

            // 画像優先以外の場合
            if (!widgetEntity.image_visible) {
                // When image_visible is true the start date is left out and the text becomes " - "
                // followed by the end date; otherwise it reads start, " - ", end.
                stringBuilder.append(EVDate.fromJsonString(entity.items.visible_start_date).displayDayMiniteString());
            }

            stringBuilder
                    .append(" - ")
                    .append(EVDate.fromJsonString(entity.items.visible_end_date).displayDayMiniteString());

            // カスタムビュー設定
            ////////////////

            CouponAddtionalView view =
                    new CouponAddtionalView(this.getContext())
                            // 画像優先表示
                            .setImageVisible(widgetEntity.image_visible)
                            // タイトル表示
                            .setTitleVisible(widgetEntity.title_visible)
                            // 日付表示
                            .setDateVisible(widgetEntity.date_visible)
                            // アイコン表示
                            .setIconVisible(widgetEntity.icon_visible)
                            // 区切り線表示
                            .setIsDivider(isDivider)
                            // 使用前画像
                            .setBeforeImageUrl(entity.items.before_use_image)
                            // 使用後画像
                            .setAfterImageUrl(entity.items.after_use_image)
                            // タイトル
                            .setTitle(entity.items.coupon_name)
                            // 日付
                            .setDate(stringBuilder.toString())
                            // 使用
                            .setUsed(entity.is_used)
                            // 有効期限切れ判定
                            .setVisiblePeriod(entity.items.visible_period)
                            // テーマカラー
                            .setThemeColorOfTitle(this.themeColor.background.text)
                            .setThemeColorOfDate(this.themeColor.background.text)
                            .setThemeColorOfIconBase(this.themeColor.main.base)
                            .setThemeColorOfIcon(this.themeColor.main.text)
                            .setThemeColorOfDivider(this.themeColor.background.text)
                            // テーマ色反映
                            .setUp();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tap acts only when the view's context is a BaseActivity; it then opens
                    // the coupon identified by the block's content ID and this row's coupon_id.
                    if (getContext() instanceof BaseActivity) {

                        CouponPageInfo pageInfo = new CouponPageInfo(model.contentId, entity.coupon_id);
                        widgetOnClickLink(pageInfo, 102);
                    }

                }
            });

            // レイアウトに追加
            layout.addView(view);

            // 区切り線を表示する
            isDivider = true;

        }
    }

    @Override
    public void refresh() {

        // まだセット出来ていなかったら返す
        if (this.model == null) {
            // refresh may be called before setModelContent; without a model there is no display
            // type to branch on.
            return;
        }

        // 前回のレイアウトを除去
        this.contentArea.removeAllViews();

        // 特定処理に分岐
        if (model.widgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Card) {
            // Branches on the display type held in the model's widget entity, which refresh does
            // not reload.
            this.createCardTypeView();
        } else {
            this.createListTypeView();
        }

    }

}
