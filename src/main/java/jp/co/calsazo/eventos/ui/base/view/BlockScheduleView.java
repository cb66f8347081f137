package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;

/**
 * スケジュールViewクラス: one row per schedule in ids; a tap opens the schedule detail.
 */
public class BlockScheduleView extends BlockBaseView {

    private LinearLayout layout;

    public BlockScheduleView(Context context) {
        super(context);
        init();
    }

    public BlockScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    /**
     * Only schedules visible now are listed. No visible schedule, no block.
     */
    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        super.setup(itemData, color);
        if (itemData.ids == null || itemData.ids.isEmpty()) {
            return false;
        }
        List<ScheduleContentsEntity> entities = new ScheduleWorker().getContentsByScheduleIds(itemData.ids.toArray(new Integer[0]));
        if (entities == null) {
            return false;
        }
        for (ScheduleContentsEntity entity : entities) {
            layout.addView(createRowView(new ScheduleDetailModel(entity, null)));
        }
        return layout.getChildCount() != 0;
    }

    private View createRowView(final ScheduleDetailModel model) {
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical);

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        TextView dateView = new TextView(getContext());
        dateView.setTextColor(themeColor.background.text);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_word_size));
        dateView.setText(dateString(model.start, model.end));
        row.addView(dateView);

        TextView titleView = new TextView(getContext());
        titleView.setTextColor(themeColor.background.text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_word_size));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText(model.title);
        row.addView(titleView);

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageChange(new SchedulePageInfo(model), 100);
            }
        });

        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(row);
        View divider = new View(getContext());
        divider.setBackgroundColor(themeColor.divider);
        wrapper.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wrapper;
    }

    /**
     * e.g. "03/05 10:00 - 11:30"
     */
    private String dateString(EVDate start, EVDate end) {
        return start.toString("MM/dd HH:mm") + " - " + end.timeString();
    }
}
