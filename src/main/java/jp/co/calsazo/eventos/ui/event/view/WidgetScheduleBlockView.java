/*
 * Renders a schedule widget block that lists schedule entries, either as a horizontal card
 * carousel or as a vertical list of rows. setModelContent stores the model and calls refresh.
 * refresh reloads the entries from ScheduleWorker and hides the whole widget when there are none.
 * Otherwise it shows the widget, applies header visibility, clears contentArea and builds by
 * display type. Both builders read the entries loaded by refresh, and each list row opens its own
 * entry's schedule page when tapped.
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
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleWidgetCardRecyclerAdapter;

public class WidgetScheduleBlockView extends WidgetBlockView {

    private static final String TAG = WidgetScheduleBlockView.class.getSimpleName();

    private ScheduleWidgetBlockModel model;
    /**
     * Loaded in refresh just before either builder runs; both builders read it, so they depend on
     * that order.
     */
    private List<ScheduleDetailModel> entities;
    private ScheduleWidgetCardRecyclerAdapter adapter;
    private View contentView;

    public WidgetScheduleBlockView(final Context context) {
        super(context);
    }

    public WidgetScheduleBlockView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetScheduleBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        this.model = (ScheduleWidgetBlockModel) model;

        refresh();

    }

    protected void createCardTypeView() {
        // Inflates a new container on every call; refresh clears contentArea first, so rebuilds do
        // not stack carousels.
        contentView = inflate(getContext(), R.layout.block_recycler_8, contentArea);

        // The adapter gets the list loaded by refresh for this content id.
        adapter = new ScheduleWidgetCardRecyclerAdapter(getContext(), model.contentId, this.entities);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    protected void createListTypeView() {
        // Unlike the questionnaire view, this inflates on every build and relies on refresh having
        // cleared contentArea.
        contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);

        final LinearLayout contentArea = (LinearLayout)contentView.findViewById(R.id.block_additional);
        contentArea.removeAllViews();

        ScheduleWidgetEntity widgetEntity = new ScheduleWorker().getWidgetByContentId(model.contentId);

        // The first row gets false and every later row gets true.
        boolean isDivider = false;
        for (final ScheduleDetailModel entity : entities) {
            // The builder chain takes visibility flags from the widget entity and colors from the
            // theme, builds the remaining-time value from the entry's start and end, and finishes
            // with setUp.
            ScheduleAddtionalView v = new ScheduleAddtionalView(getContext())
                    .setImageVisible(widgetEntity.image_visible)
                    .setTitleVisible(widgetEntity.title_visible)
                    .setRemainingVisible(widgetEntity.remaining_visible)
                    .setDateVisible(widgetEntity.date_visible)
                    .setRemain(new ScheduleDetailModel.WidgetRemain(entity.start, entity.end))
                    .setIsDivider(isDivider)
                    .setTitle(entity.title)
                    .setDate(entity.start.displayDayMiniteString())
                    .setImageUrl(entity.imageUrl)
                    .setThemeColorOfTitle(themeColor.background.text)
                    .setThemeColorOfDate(themeColor.background.text)
                    .setThemeColorOfRemaining(themeColor.main.base)
                    .setThemeColorOfRemainingClose(themeColor.background.text)
                    .setThemeColorOfDivider(themeColor.background.text)
                    .setUp();
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() instanceof BaseActivity) {
                        // Each row's page info is built from its own entry, not from the block's
                        // content id.
                        SchedulePageInfo pageInfo = new SchedulePageInfo(entity);
                        // Transition value 102 is passed to the shared link handler unchanged.
                        widgetOnClickLink(pageInfo, 102);
                    }
                }
            });
            contentArea.addView(v);

            isDivider = true;
        }

    }

    @Override
    public void refresh() {
        if (model == null) {
            return;
        }

        this.entities = new ScheduleWorker().getWidgetContents(model.contentId);
        // No entries hides the whole widget and skips the header and content updates.
        if (this.entities.size() == 0) {
            displayWidget(false);
        } else {
            displayWidget(true);
            setIsHeaderVisible(model.widgetEntity.header_visible);
            // Clearing is required here because both builders inflate a new container into
            // contentArea.
            contentArea.removeAllViews();

            if (model.widgetEntity.getDisplayType() == ScheduleWidgetEntity.displayType.Card) {
                createCardTypeView();
            } else {
                createListTypeView();
            }
        }

    }
}
