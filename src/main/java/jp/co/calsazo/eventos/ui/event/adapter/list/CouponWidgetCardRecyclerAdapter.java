/*
 * Binds the coupon cards of one content's coupon widget, shown in a RecyclerView. The constructor
 * loads the widget settings once and the coupon list through resetData, both from CouponWorker by
 * content ID. The widget's flags decide which parts of every row are shown, and each coupon's used
 * state picks its image, icon and fade. getItemCount caps the rows at the widget's display count,
 * and a tap on a row opens that coupon's page through the hosting BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

/**
 * クーポンウィジェット（カード）一覧を描画するリサイクラービューのアダプタ
 */
public class CouponWidgetCardRecyclerAdapter extends RecyclerView.Adapter<CouponWidgetCardRecyclerAdapter.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc="private property">
    private Context mContext;                   // コンテキスト
    /**
     * Key for loading both the widget settings and the coupons, and passed on to the coupon page
     * when a row is tapped.
     */
    private int contentId;                      // コンテンツID
    /**
     * Loaded once in the constructor and never reloaded; while it is null, getItemCount returns 0,
     * so no row is bound.
     */
    private CouponWidgetEntity widgetEntity;    // クーポンウィジェットエンティティ
    private List<CouponEntity> entities;        // クーポンエンティティのリスト
    /**
     * Keeps this default instance unless the context is a BaseActivity, whose theme then replaces
     * it.
     */
    private ThemeColor themeColor = new ThemeColor();   // テーマカラー
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="initialize">
    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param contentId コンテンツID
     */
    public CouponWidgetCardRecyclerAdapter(Context context, int contentId) {
        super();
        this.mContext = context;
        this.contentId = contentId;
        this.widgetEntity = new CouponWorker().getWidgetByContentId(this.contentId);
        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity)context).getThemeColor();
        }

        // The widget is loaded before the list, and each comes from its own CouponWorker query on
        // the same content ID.
        resetData();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public method">
    /**
     * クーポンエンティティのリストを再設定する
     */
    public void resetData() {
        // Replaces the list with a fresh query but does not notify the adapter, so a caller that
        // reloads must notify it for the rows to redraw.
        this.entities = new CouponWorker().getWidgetContents(this.contentId);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="overrider">
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(this.mContext).inflate(R.layout.row_recycler_coupon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The entity is read before the widget check, but getItemCount returns 0 when the widget
        // is null, so this index is only reached with a widget present.
        final CouponEntity entity = this.entities.get(i);

        if (this.widgetEntity == null) {
            // ウィジェットが無ければ処理中止
            return;
        }

        // 使用済みなら半透明にする
        if (entity.is_used) {
            // Used coupons are faded to 0.32; ViewHolder.setAlpha scales the date further, so a
            // used coupon's date ends at 0.32 × 0.32 = 0.1024.
            viewHolder.setAlpha(0.32f);
        } else {
            viewHolder.setAlpha(1.0f);
        }

        viewHolder.setThemeColor(this.themeColor);

        viewHolder.title.setText(entity.items.coupon_name);
        String dateText = "";
        if (entity.items.visible_period) {
            // The end date is shown after a leading " - " only when the coupon has a visible
            // period; otherwise the date text is left empty.
            dateText = new StringBuffer(" - ").append(EVDate.fromJsonString(entity.items.visible_end_date).displayDayMiniteString()).toString();
        }
        viewHolder.date.setText(dateText);

        // 精算前後画像を表示する場合は、精算前後の画像を適用
        // 精算前後画像を表示しない場合（または精算前後画像が無い場合）は、
        // 精算前画像があれば精算前画像を適用、精算前画像が無くても精算後画像があれば、精算後画像を適用（無ければ未設定)
        if (this.widgetEntity.image_visible) {
            viewHolder.round.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);

            ImageObject newImage = new ImageObject();
            // With both images present, a used coupon shows its after-use image and an unused one
            // its before-use image; with only one present, that one is shown whatever the state.
            if (entity.items.before_use_image != null && !entity.items.before_use_image.isEmpty()
                    && entity.items.after_use_image != null && !entity.items.after_use_image.isEmpty()) {
                if (entity.is_used) {
                    newImage.file = entity.items.after_use_image;
                } else {
                    newImage.file = entity.items.before_use_image;
                }
            } else if (entity.items.before_use_image != null && !entity.items.before_use_image.isEmpty()) {
                newImage.file = entity.items.before_use_image;
            } else if (entity.items.after_use_image != null && !entity.items.after_use_image.isEmpty()) {
                newImage.file = entity.items.after_use_image;
            } else {
                // No image file means drawableImageObject receives an ImageObject with a null
                // file.
                newImage.file = null;
            }
            // The image is drawn at a 16:9 ratio.
            viewHolder.image.drawableImageObject(newImage, 16, 9, false);
        } else {
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }

        // タイトル
        if (this.widgetEntity.title_visible) {
            viewHolder.title.setVisibility(View.VISIBLE);
        } else {
            if (this.widgetEntity.icon_visible) {
                // INVISIBLE keeps the title's space so the icon stays in place when only the icon
                // is shown; with neither shown, GONE collapses the row.
                viewHolder.title.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.title.setVisibility(View.GONE);
            }
        }

        // 期間
        if (this.widgetEntity.date_visible) {
            viewHolder.date.setVisibility(View.VISIBLE);
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }


        // アイコン
        if (this.widgetEntity.icon_visible) {
            viewHolder.circle_icon.setVisibility(View.VISIBLE);
            if (entity.is_used) {
                // Each icon is set in both branches because recycled holders keep the previous
                // coupon's visibility.
                viewHolder.start_icon.setVisibility(View.GONE);
                viewHolder.end_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.start_icon.setVisibility(View.VISIBLE);
                viewHolder.end_icon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.icon_area.setVisibility(View.GONE);
        }


        // タイトル・アイコン間スペース
        if (this.widgetEntity.icon_visible || (this.widgetEntity.title_visible && this.widgetEntity.date_visible)) {
            // The gap is kept when an icon sits beside the title, or when the title and date are
            // both shown.
            viewHolder.title_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title_space.setVisibility(View.GONE);
        }

        // 角丸・上部情報間スペース
        if (this.widgetEntity.image_visible && (this.widgetEntity.title_visible || this.widgetEntity.icon_visible || this.widgetEntity.date_visible)) {
            // The gap under the image appears only when there is an image and something from the
            // header is shown below it.
            viewHolder.round_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.round_space.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // クーポンページに遷移
                if (CouponWidgetCardRecyclerAdapter.this.mContext instanceof BaseActivity) {
                    // The captured entity supplies the coupon ID, so every row opens its own
                    // coupon.
                    CouponPageInfo transitionInfo = new CouponPageInfo(contentId, entity.coupon_id);
                    transitionInfo.isSourceDigest = true;
                    ((BaseActivity) CouponWidgetCardRecyclerAdapter.this.mContext).pageChange(transitionInfo, null, 102);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.entities == null || this.widgetEntity == null) {
            return 0;
        } else {
            // Shows at most number_of_display rows; for example, a display count of 3 over 5
            // coupons gives 3, and 5 over 2 gives 2.
            return this.widgetEntity.number_of_display < this.entities.size() ?
                widgetEntity.number_of_display : this.entities.size();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="inner divide">
    /** リストの行情報 */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every field is looked up once per inflated row_recycler_coupon view and reused when the
         * holder is rebound.
         */
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;
        final TextView date;
        final Space round_space;
        final Space title_space;
        final RelativeLayout icon_area;
        final ImageView circle_icon;
        final ImageView start_icon;
        final ImageView end_icon;

        /** 初期化 */
        public ViewHolder(View itemView) {
            super(itemView);
            this.round = itemView.findViewById(R.id.round);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
            this.date = itemView.findViewById(R.id.date);
            this.round_space = itemView.findViewById(R.id.round_space);
            this.title_space = itemView.findViewById(R.id.title_space);
            this.icon_area = itemView.findViewById(R.id.icon_area);
            this.circle_icon = itemView.findViewById(R.id.circle_icon);
            this.start_icon = itemView.findViewById(R.id.start_icon);
            this.end_icon = itemView.findViewById(R.id.end_icon);
        }

        public void setAlpha(float value) {
            this.image.setAlpha(value);
            this.title.setAlpha(value);
            // The date is always 0.32 of the other parts' alpha, so it stays dimmer than the title
            // even on an unused coupon.
            this.date.setAlpha(0.32f * value);
            this.icon_area.setAlpha(value);
            this.circle_icon.setAlpha(value);
            this.start_icon.setAlpha(value);
            this.end_icon.setAlpha(value);
        }

        public void setThemeColor(ThemeColor themeColor) {
            this.title.setTextColor(themeColor.background.text);
            this.date.setTextColor(themeColor.background.text);
            // The circle is tinted with the theme's main base colour and the start and end icons
            // on it with the main text colour, so the icons contrast with the circle.
            this.circle_icon.setColorFilter(themeColor.main.base);
            this.start_icon.setColorFilter(themeColor.main.text);
            this.end_icon.setColorFilter(themeColor.main.text);
        }
    }
    // </editor-fold>
}
