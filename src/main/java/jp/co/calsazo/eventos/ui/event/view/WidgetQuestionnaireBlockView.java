/*
 * Renders a questionnaire widget block as a single row, in a card layout when the widget entity's
 * display type is Card and a list layout otherwise. setModelContent stores the model, builds the
 * row and sets the header flags; refresh rebuilds from the stored model and does nothing until a
 * model has been set. Each build reuses one inflated container, clears it, asks
 * QuestionnaireWorker for the widget flags, the first content item and the answered state, then
 * fills a freshly inflated holder. The flags decide which of image, title, period and icon are
 * shown, answered rows are dimmed, and a tap opens the questionnaire page for the block's content
 * id.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class WidgetQuestionnaireBlockView extends WidgetBlockView {

    private static final String TAG = WidgetQuestionnaireBlockView.class.getSimpleName();

    /**
     * Set by setModelContent and read by both builders and the click handlers; null until then,
     * which is why refresh checks it.
     */
    private QuestionnaireWidgetBlockModel model;
    /**
     * Kept so that later rebuilds reuse the same inflated container instead of inflating another
     * copy into contentArea.
     */
    private View contentView;

    public WidgetQuestionnaireBlockView(final Context context) {
        super(context);
    }

    public WidgetQuestionnaireBlockView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetQuestionnaireBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        // The cast throws ClassCastException if any other block model type is passed in.
        this.model = (QuestionnaireWidgetBlockModel) model;

        // Every display type other than Card falls through to the list layout.
        if (this.model.widgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }

        setIsHeaderVisible(this.model.widgetEntity.header_visible);
        // The header is only shown or hidden here: header tapping and the "more" affordance are
        // both turned off.
        setIsHeaderClick(false);
        setIsHeaderMore(false);

    }

    /**
     * Builds the card row; refresh calls it again, and the container clearing below makes each
     * call replace the previous row instead of adding another.
     */
    protected void createCardTypeView() {
        if (contentView == null) {
            // View.inflate with a non-null root attaches the layout to the inherited contentArea
            // and returns that root, so this runs only on the first build.
            contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        }

        // This local shadows the inherited contentArea field; from here on contentArea is the
        // inner block_additional layout that holds the row.
        final LinearLayout contentArea = (LinearLayout)contentView.findViewById(R.id.block_additional);
        contentArea.removeAllViews();

        // Each query uses its own QuestionnaireWorker instance, and all three are keyed by the
        // same content id.
        QuestionnaireWidgetEntity widgetEntity = new QuestionnaireWorker().getWidgetByContentId(model.contentId);
        QuestionnaireModel entity = new QuestionnaireWorker().getWidgetContents(model.contentId);
        // At least one content entry is required, and only the first one is shown.
        QuestionnaireModel.Base item = entity.contents.get(0).base;
        final boolean isAnswered = new QuestionnaireWorker().isAnsweredByContentId(model.contentId);

        CardViewHolder holder = new CardViewHolder(getContext());

        // Answered rows use alpha 0.32 and unanswered rows 1.0; the holder applies a further
        // factor to the date text.
        if (isAnswered) {
            holder.setAlpha(0.32f);
        } else {
            holder.setAlpha(1.0f);
        }

        holder.setThemeColor(themeColor);

        // イメージ
        ImageObject imgObj = item.top_image;
        // The image is requested at a 16:9 aspect ratio.
        holder.image.drawableImageObject(imgObj, 16, 9, false);

        // タイトル
        holder.title.setText(item.title);

        // 期間
        String date = "";
        // The card shows only the end of the period, as " - " plus the formatted end date; with
        // the period disabled the date text stays empty.
        if (item.enable_visible_period) {
            StringBuffer work = new StringBuffer();
            work.append(" - ");
            work.append(EVDate.fromJsonString(item.visible_end_date).displayDayMiniteString());

            date = work.toString();
        }
        holder.date.setText(date);

        // 円形 画像エリア
        if (true == widgetEntity.image_visible) {
            // The round frame and the image inside it are shown or removed together.
            holder.round.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.round.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }

        // 下テキストエリア
        // ・タイトル（回答済み再表示）
        if (true == widgetEntity.title_visible) {
            holder.title.setVisibility(View.VISIBLE);
            // The title text was already set above, so this only repeats it when the title is
            // visible.
            holder.title.setText(item.title);
        } else {
            if (true == widgetEntity.icon_visible) {
                // With the title off but the icon on, the title keeps its layout space; with both
                // off it collapses completely.
                holder.title.setVisibility(View.INVISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }

        // 期間
        if (true == widgetEntity.date_visible) {
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // 丸いアイコンのエリア
        if (true == widgetEntity.icon_visible) {
            // An unanswered questionnaire shows start_icon, an answered one shows end_icon, always
            // over the circle background.
            holder.circle_icon.setVisibility(View.VISIBLE);
            if (isAnswered) {
                holder.start_icon.setVisibility(View.GONE);
                holder.end_icon.setVisibility(View.VISIBLE);
            } else {
                holder.start_icon.setVisibility(View.VISIBLE);
                holder.end_icon.setVisibility(View.GONE);
            }
        } else {
            // Removing the whole icon_area hides the circle and both icons, so their own
            // visibilities are left untouched.
            holder.icon_area.setVisibility(View.GONE);
        }

        // マージンエリア
        // ・アイコン表示が有効、またはタイトルと期間の両方が有効な場合は表示する
        if (   false == widgetEntity.icon_visible
            && false == (widgetEntity.title_visible && widgetEntity.date_visible)) {
            // Example: icon off, title on, date off gives GONE; icon on, or title and date both
            // on, gives VISIBLE.
            holder.title_space.setVisibility(View.GONE);
        } else {
            holder.title_space.setVisibility(View.VISIBLE);
        }

        // 円形のマージン
        // ・イメージを表示する かつ タイトルかアイコンか期間表示が有効な場合に表示する
        if (true == widgetEntity.image_visible
            && (widgetEntity.title_visible || widgetEntity.icon_visible || widgetEntity.date_visible)) {
            // An image-only card (title, icon and date all off) drops this spacer, so nothing is
            // padded below the image.
            holder.round_space.setVisibility(View.VISIBLE);
        } else {
            holder.round_space.setVisibility(View.GONE);
        }

        // クリックイベント
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps are handled only when the view sits in a BaseActivity; any other context
                // ignores them.
                if (getContext() instanceof BaseActivity) {
                    PageInfo pageInfo;
                    pageInfo = new PageInfo(Module.MODULE_ID_QUESTIONNAIRE, model.contentId);
                    // Transition value 102 is passed to the shared link handler unchanged.
                    widgetOnClickLink(pageInfo, 102);
                }
            }
        });

        // After the removeAllViews above, this holder is the container's only child.
        contentArea.addView(holder.itemView);
    }

    /**
     * Builds the list row with the same data queries, alpha and click handling as the card row,
     * but uses two title views and a text area whose layout depends on the image and icon flags.
     */
    protected void createListTypeView() {
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        }

        // As in the card builder, this local shadows the inherited contentArea field.
        final LinearLayout contentArea = (LinearLayout)contentView.findViewById(R.id.block_additional);
        contentArea.removeAllViews();

        QuestionnaireWidgetEntity widgetEntity = new QuestionnaireWorker().getWidgetByContentId(model.contentId);
        QuestionnaireModel entity = new QuestionnaireWorker().getWidgetContents(model.contentId);
        QuestionnaireModel.Base item = entity.contents.get(0).base;
        final boolean isAnswered = new QuestionnaireWorker().isAnsweredByContentId(model.contentId);

        // When true, a hidden title or date keeps its layout space (INVISIBLE) instead of
        // collapsing (GONE).
        boolean hasTextArea = false; // 下のテキストエリアがあるかどうか

        if (true == widgetEntity.image_visible || true == widgetEntity.icon_visible) {
            hasTextArea = true;
        }

        ListViewHolder holder = new ListViewHolder(getContext());

        if (isAnswered) {
            holder.setAlpha(0.32f);
        } else {
            holder.setAlpha(1.0f);
        }

        holder.setThemeColor(themeColor);

        // イメージ
        ImageObject imgObj = item.top_image;
        // The image is requested at a 16:9 aspect ratio.
        holder.image.drawableImageObject(imgObj, 16, 9, false);


        // タイトル
        holder.title_1.setText(item.title);
        // Both title views get the text; the visibility rules below show title_2 when hasTextArea
        // is true and title_1 otherwise.
        holder.title_2.setText(item.title);


        // 期間（画像あり と 画像なしとで割けれての表示が必要）
        StringBuilder work = new StringBuilder();
        // With the image shown the text is " - " plus the end date; without the image it is start
        // date, " - ", end date. With the period disabled it stays empty.
        if (true == item.enable_visible_period) {
            if (false == widgetEntity.image_visible) {
                //　画像ありの場合は期間の開始日は不要
                work.append(EVDate.fromJsonString(item.visible_start_date).displayDayMiniteString());
            }
            work.append(" - ");

            work.append(EVDate.fromJsonString(item.visible_end_date).displayDayMiniteString());
        }
        holder.date.setText(work.toString());


        // 回答済みの場合は薄く表示
        if (true == isAnswered) {
            // Gives the same result as the alpha set right after the holder was created.
            holder.setAlpha(0.32f);
        } else {
            holder.setAlpha(1.0f);
        }

        // 写真
        if (true == widgetEntity.image_visible) {
            // 表示するコンテキストがない場合はサイズを変えて不要のマージンを非表示にする（画像のみの場合の描画）
            if (   false == widgetEntity.icon_visible
                && false == widgetEntity.title_visible
                && false == widgetEntity.date_visible) {
                // Image only: the spacer and the whole text area are removed, so the row is just
                // the image.
                holder.space.setVisibility(View.GONE);
                holder.text_area.setVisibility(View.GONE);
            } else {
                holder.space.setVisibility(View.VISIBLE);
            }

        } else {
            // 非表示
            holder.round.setVisibility(View.GONE);
            // Without the image, its round frame and the spacer after it are both removed.
            holder.space.setVisibility(View.GONE);
        }

        // タイトル
        if (true == widgetEntity.title_visible) {
            if (hasTextArea) {
                // Example: image off, icon on, title on gives hasTextArea true, so title_2 shows
                // and title_1 is removed.
                holder.title_2.setVisibility(View.VISIBLE);
                holder.title_1.setVisibility(View.GONE);
            } else {
                holder.title_1.setVisibility(View.VISIBLE);
                holder.title_2.setVisibility(View.GONE);
            }
        } else {
            if (hasTextArea) {
                // The title is hidden but keeps its space inside the text area, so the date and
                // icon do not shift.
                holder.title_2.setVisibility(View.INVISIBLE);
                holder.title_1.setVisibility(View.GONE);
            } else {
                holder.title_1.setVisibility(View.GONE);
                holder.title_2.setVisibility(View.GONE);
            }
        }

        // 期間
        if (true == widgetEntity.date_visible) {
            holder.date.setVisibility(View.VISIBLE);
        } else {
            if (true == hasTextArea) {
                // Same rule as the title: the hidden date keeps its space only when hasTextArea is
                // true.
                holder.date.setVisibility(View.INVISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
        }

        // 丸いアイコンのエリア
        if (true == widgetEntity.icon_visible) {
            // Unanswered shows start_icon, answered shows end_icon.
            holder.circle_icon.setVisibility(View.VISIBLE);
            if (isAnswered) {
                holder.start_icon.setVisibility(View.GONE);
                holder.end_icon.setVisibility(View.VISIBLE);
            } else {
                holder.start_icon.setVisibility(View.VISIBLE);
                holder.end_icon.setVisibility(View.GONE);
            }
        } else {
            // Hiding icon_area also hides the circle and both icons.
            holder.icon_area.setVisibility(View.GONE);
        }

        // マージンエリア
        // ・画像表示かアイコン表示が有効、またはタイトルと期間の両方が有効な場合は表示する
        if (   true == widgetEntity.image_visible
            || true == widgetEntity.icon_visible
            || (true == widgetEntity.title_visible && true == widgetEntity.date_visible)) {
            // Example: only the title on (image, icon and date off) gives GONE; title and date
            // both on gives VISIBLE.
            holder.title_space.setVisibility(View.VISIBLE);
        } else {
            holder.title_space.setVisibility(View.GONE);
        }

        // クリックイベント
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (getContext() instanceof BaseActivity) {
                    PageInfo pageInfo;
                    pageInfo = new PageInfo(Module.MODULE_ID_QUESTIONNAIRE, model.contentId);
                    // Transition value 102 is passed to the shared link handler unchanged.
                    widgetOnClickLink(pageInfo, 102);
                }
            }
        });

        contentArea.addView(holder.itemView);
    }

    @Override
    public void refresh() {
        if (model == null) {
            return;
        }

        if (model.widgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }
    }

    /**
     * Holds the views of one freshly inflated card row; the builders create a new holder on every
     * rebuild.
     */
    static public class CardViewHolder {
        final LinearLayout itemView;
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

        public CardViewHolder(Context context) {
            // Inflated with no parent; the builder attaches it to the container with addView.
            itemView = (LinearLayout) View.inflate(context, R.layout.row_recycler_questionnaire, null);
            round = (RoundClipFrameLayout) itemView.findViewById(R.id.round);
            image = (ImageCenterCropView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            round_space = (Space) itemView.findViewById(R.id.round_space);
            title_space = (Space) itemView.findViewById(R.id.title_space);

            icon_area = (RelativeLayout) itemView.findViewById(R.id.icon_area);
            circle_icon = (ImageView) itemView.findViewById(R.id.circle_icon);
            start_icon = (ImageView) itemView.findViewById(R.id.start_icon);
            end_icon = (ImageView) itemView.findViewById(R.id.end_icon);
        }

        public void setAlpha(final float value) {
            image.setAlpha(value);
            title.setAlpha(value);
            // The date is dimmed further than the other views: alpha 1.0 gives 0.32 and alpha 0.32
            // gives about 0.10.
            date.setAlpha(value * 0.32f);
            icon_area.setAlpha(value);
            circle_icon.setAlpha(value);
            start_icon.setAlpha(value);
            end_icon.setAlpha(value);
        }

        /**
         * Text uses the background text color, the circle uses the main base color and the icons
         * on it use the main text color.
         */
        public void setThemeColor(ThemeColor color) {
            title.setTextColor(color.background.text);
            date.setTextColor(color.background.text);
            circle_icon.setColorFilter(color.main.base);
            start_icon.setColorFilter(color.main.text);
            end_icon.setColorFilter(color.main.text);
        }
    }

    /**
     * Holds the views of one freshly inflated list row, including both title views and the text
     * area that the list builder shows or hides.
     */
    static public class ListViewHolder {

        final LinearLayout itemView;
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final ConstraintLayout text_area;
        final LinearLayout title_area;
        final Space space;
        final TextView title_1;
        final TextView title_2;
        final Space title_space;
        final TextView date;
        final RelativeLayout icon_area;
        final ImageView circle_icon;
        final ImageView start_icon;
        final ImageView end_icon;

        public ListViewHolder(Context context) {
            // Inflated with no parent; the list builder attaches it with addView.
            itemView = (LinearLayout)View.inflate(context, R.layout.row_additional_questionnaire, null);
            round = (RoundClipFrameLayout) itemView.findViewById(R.id.round);
            image = (ImageCenterCropView)itemView.findViewById(R.id.image);
            text_area = (ConstraintLayout)itemView.findViewById(R.id.text_area);
            title_area = (LinearLayout)itemView.findViewById(R.id.title_area);
            space = (Space)itemView.findViewById(R.id.space);
            title_1 = (TextView)itemView.findViewById(R.id.title_1);
            title_2 = (TextView)itemView.findViewById(R.id.title_2);
            title_space = (Space)itemView.findViewById(R.id.title_space);
            date = (TextView)itemView.findViewById(R.id.date);
            icon_area = (RelativeLayout) itemView.findViewById(R.id.icon_area);
            circle_icon = (ImageView) itemView.findViewById(R.id.circle_icon);
            start_icon = (ImageView) itemView.findViewById(R.id.start_icon);
            end_icon = (ImageView) itemView.findViewById(R.id.end_icon);
        }

        public void setAlpha(final float value) {
            image.setAlpha(value);
            title_1.setAlpha(value);
            title_2.setAlpha(value);
            // As in the card holder, the date alpha is the given value times 0.32.
            date.setAlpha(value * 0.32f);
            icon_area.setAlpha(value);
            circle_icon.setAlpha(value);
            start_icon.setAlpha(value);
            end_icon.setAlpha(value);
        }

        public void setThemeColor(ThemeColor color) {
            title_1.setTextColor(color.background.text);
            title_2.setTextColor(color.background.text);
            date.setTextColor(color.background.text);
            circle_icon.setColorFilter(color.main.base);
            start_icon.setColorFilter(color.main.text);
            end_icon.setColorFilter(color.main.text);
        }
    }
}
