/*
 * Builds one schedule row from an inflated layout with an image, a title, a date and a
 * remaining-time status, through chained setters that each return the view. Content and color
 * setters write to the child views at once, while the four visibility setters only record flags.
 * setUp then reads those flags and the stored remain to choose which children are VISIBLE,
 * INVISIBLE or GONE and how faded the row is, so setRemain and any visibility setters must be
 * called before setUp.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class ScheduleAddtionalView extends LinearLayout {
    protected TextView date;
    protected TextView remaining;
    protected TextView unit;
    /**
     * title_1 is the title slot used without an image and title_2 the one used beside it; setUp
     * shows at most one of them.
     */
    protected TextView title_1, title_2;
    protected LinearLayout layout;
    protected RoundClipFrameLayout round;
    protected ConstraintLayout text_area, schedule_area;
    protected Space space, title_space;
    protected View divider;
    protected ImageCenterCropView image;
    protected ImageView remaining_image, in_session, closed;
    /**
     * Stored by setRemain and read throughout setUp; it is null until setRemain runs.
     */
    protected ScheduleDetailModel.WidgetRemain remain;

    /**
     * Copied from the hosting BaseActivity in init and passed to image loading; any other context
     * leaves it false.
     */
    protected boolean isPortal = false;

    /**
     * The four flags start true and take effect only when setUp runs.
     */
    protected boolean imageVisible = true;
    protected boolean titleVisible = true;
    protected boolean dateVisible = true;
    protected boolean remainingVisible = true;

    public ScheduleAddtionalView(Context context) {
        super(context);
        init();
    }

    public ScheduleAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleAddtionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Each findViewById below relies on row_additional_schedule defining that id with the cast
        // type.
        View.inflate(getContext(), R.layout.row_additional_schedule, this);
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            isPortal = activity.isPortal;
        }
        layout = (LinearLayout) findViewById(R.id.layout);
        round = (RoundClipFrameLayout) findViewById(R.id.round);
        image = (ImageCenterCropView) findViewById(R.id.image);
        text_area = (ConstraintLayout) findViewById(R.id.text_area);
        space = (Space) findViewById(R.id.space);
        title_1 = (TextView) findViewById(R.id.title_1);
        title_2 = (TextView) findViewById(R.id.title_2);
        date = (TextView) findViewById(R.id.date);
        remaining_image = (ImageView) findViewById(R.id.remaining_image);
        remaining = (TextView) findViewById(R.id.remaining);
        unit = (TextView) findViewById(R.id.unit);
        schedule_area = (ConstraintLayout) findViewById(R.id.schedule_area);
        title_space = (Space) findViewById(R.id.title_space);
        in_session = (ImageView) findViewById(R.id.in_session);
        closed = (ImageView) findViewById(R.id.closed);
        divider = findViewById(R.id.divider);
    }

    public ScheduleAddtionalView setTitle(String title) {
        title_1.setText(title);
        title_2.setText(title);
        title_1.requestLayout();
        title_2.requestLayout();
        return this;
    }

    public ScheduleAddtionalView setDate(String data) {
        date.setText(data);
        date.requestLayout();
        return this;
    }

    /**
     * Wraps the URL as the file of a new ImageObject and passes it to the image view with 16, 9
     * and the portal flag.
     */
    public ScheduleAddtionalView setImageUrl(String url) {
        ImageObject imageObject = new ImageObject();
        imageObject.file = url;

        image.drawableImageObject(imageObject, 16, 9, isPortal);

        return this;
    }
    
    public ScheduleAddtionalView setIsDivider(boolean isLine) {
        if(isLine) divider.setVisibility(VISIBLE);
        else divider.setVisibility(GONE);
        return this;
    }

    /**
     * A null remain throws here. Number and unit text are filled only for Before; for other types
     * they keep their earlier text, since setUp shows an icon instead for InSession and Closed.
     */
    public ScheduleAddtionalView setRemain(ScheduleDetailModel.WidgetRemain remain) {
        this.remain = remain;
        if(remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
            remaining.setText(String.valueOf(remain.getTime()));
            unit.setText(remain.getUnit());
        }
        remaining.requestLayout();
        unit.requestLayout();
        return this;
    }

    public ScheduleAddtionalView setThemeColorOfTitle(int color) {
        title_1.setTextColor(color);
        title_2.setTextColor(color);
        return this;
    }
    public ScheduleAddtionalView setThemeColorOfDate(int color) {
        date.setTextColor(color);
        return this;
    }
    /**
     * Tints every view used by Before and the InSession icon; the Closed icon is tinted separately
     * below.
     */
    public ScheduleAddtionalView setThemeColorOfRemaining(int color) {
        remaining_image.setColorFilter(color);
        remaining.setTextColor(color);
        unit.setTextColor(color);
        in_session.setColorFilter(color);
        return this;
    }
    public ScheduleAddtionalView setThemeColorOfRemainingClose(int color) {
        closed.setColorFilter(color);
        return this;
    }
    public ScheduleAddtionalView setThemeColorOfDivider(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public ScheduleAddtionalView setImageVisible(boolean isVisible) {
        imageVisible = isVisible;
        return this;
    }
    public ScheduleAddtionalView setTitleVisible(boolean isVisible) {
        titleVisible = isVisible;
        return this;
    }
    public ScheduleAddtionalView setDateVisible(boolean isVisible) {
        dateVisible = isVisible;
        return this;
    }
    public ScheduleAddtionalView setRemainingVisible(boolean isVisible) {
        remainingVisible = isVisible;
        return this;
    }

    /**
     * The listener goes to the inner layout, not to this view, so only taps that reach that layout
     * trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        layout.setOnClickListener(l);
    }

    /**
     * Fades each content child rather than this view, without calling the superclass, so the
     * divider stays opaque. The date always gets 0.32 of the value: 1 gives 0.32, and the closed
     * value 0.32 gives about 0.10.
     */
    @Override
    public void setAlpha(float alpha) {
        image.setAlpha(alpha);
        title_1.setAlpha(alpha);
        title_2.setAlpha(alpha);
        date.setAlpha(0.32f * alpha);
        remaining_image.setAlpha(alpha);
        remaining.setAlpha(alpha);
        unit.setAlpha(alpha);
        in_session.setAlpha(alpha);
        closed.setAlpha(alpha);
    }

    public ScheduleAddtionalView setUp() {
        // 非活性の場合
        if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
            // Non-closed types reset to full alpha, so a row reused after being closed is not left
            // faded.
            setAlpha(0.32f);
        } else {
            setAlpha(1f);
        }

        // 画像の配置
        if(imageVisible) {
            round.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
        } else {
            round.setVisibility(View.GONE);
        }

        // テキストエリアを非表示
        if(imageVisible && !titleVisible && !dateVisible && !remainingVisible) {
            // The image-only case returns here, skipping title_space and the final invalidate and
            // requestLayout calls.
            text_area.setVisibility(GONE);
            space.setVisibility(View.GONE);
            return this;
        }

        // タイトル配置
        if(titleVisible) {
            // With the image on and the title off, title_2 becomes INVISIBLE and keeps its space;
            // with neither, both titles are GONE.
            if(imageVisible) {
                title_1.setVisibility(GONE);
                title_2.setVisibility(VISIBLE);
            } else {
                title_1.setVisibility(VISIBLE);
                title_2.setVisibility(GONE);
            }
        } else {
            if(imageVisible) {
                title_1.setVisibility(GONE);
                title_2.setVisibility(View.INVISIBLE);
            } else {
                title_1.setVisibility(GONE);
                title_2.setVisibility(View.GONE);
            }
        }

        // スケジュール情報の配置を最初は全部非表示
        if(dateVisible || remainingVisible) {

            // A hidden date is INVISIBLE so its space stays, and all five status views start
            // INVISIBLE before at most one of them is shown.
            if(dateVisible) {
                date.setVisibility(VISIBLE);
            } else {
                date.setVisibility(INVISIBLE);
            }

            remaining_image.setVisibility(INVISIBLE);
            remaining.setVisibility(INVISIBLE);
            unit.setVisibility(INVISIBLE);
            in_session.setVisibility(INVISIBLE);
            closed.setVisibility(INVISIBLE);

            if(remainingVisible) {
                // 残り時間の可視状態での設定
                if(remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
                    // Before shows icon, number and unit; InSession and Closed each show one icon;
                    // any other type leaves all five INVISIBLE.
                    remaining_image.setVisibility(VISIBLE);
                    remaining.setVisibility(VISIBLE);
                    unit.setVisibility(VISIBLE);
                } else if(remain.getType() == ScheduleDetailModel.WidgetRemain.Type.InSession){
                    in_session.setVisibility(VISIBLE);
                } else if(remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
                    closed.setVisibility(VISIBLE);
                }
            } else {
                // Only a date-only row collapses the status views to GONE; other rows without
                // remaining keep them INVISIBLE with their space.
                if(dateVisible && !titleVisible && !imageVisible && !remainingVisible) {
                    remaining_image.setVisibility(GONE);
                    remaining.setVisibility(GONE);
                    unit.setVisibility(GONE);
                    in_session.setVisibility(GONE);
                    closed.setVisibility(GONE);
                }
            }
        } else {
            // スケジュール全表示を除去
            schedule_area.setVisibility(GONE);
        }



        // タイトルスペースの配置
        if((imageVisible) || (titleVisible && (dateVisible || remainingVisible))) {
            // Visible with the image, or with a title above a date or remaining; for example image
            // off, title on, date and remaining off gives GONE.
            title_space.setVisibility(VISIBLE);
        } else {
            title_space.setVisibility(GONE);
        }

        // スペースの配置
        if(imageVisible && (dateVisible || titleVisible || remainingVisible)) {
            // Needed only when the image and at least one text part are both shown; the image-only
            // case never reaches this point.
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }

        invalidate();
        requestLayout();
        return this;
    }
}
