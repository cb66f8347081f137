/*
 * Builds a schedule overview list from ScheduleListItemModel entries of several kinds: header
 * blocks for search types, places, all places, days and tags, plus day bands, schedule detail
 * rows, margins and a footer. getView checks whether a recycled view fits by comparing its
 * holder's item type. When it does not fit, getView creates a holder and a view for that type, and
 * setupValues then fills in text, theme colors and visibility flags from the ScheduleBaseModel.
 * Clicks on headers and detail rows are forwarded to the ScheduleTopListClickListener with the
 * data each kind carries. Whether a detail row draws a divider depends on the type of the item
 * before it.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleListItemModel;
import jp.co.calsazo.eventos.ui.base.view.WidgetHeaderBlockView;
import jp.co.calsazo.eventos.ui.event.view.ScheduleAddtionalView;

import xyz.hanks.library.bang.SmallBangView;

public class ScheduleTopListAdapter extends BaseAdapter {

    /**
     * Each callback corresponds to a clickable row kind and receives that row's search layout,
     * day, place data or detail.
     */
    public interface ScheduleTopListClickListener {

        void OnClickDetail(ScheduleDetailModel detail);

        void OnClickSearchType(LayoutModel layout);

        void OnClickDay(EVDate day);

        void OnClickPlace(String title, int placeId);

        void OnClickFavorite(ScheduleDetailModel detail, boolean isFavorite);

        void OnClickPlaceAll(int[] placeIds);
    }

    private LayoutInflater inflater;
    private Resources resources;
    private List<ScheduleListItemModel> items;
    private ThemeColor themeColor;
    /**
     * Display settings shared by all rows: which parts of detail rows are visible and, through
     * numberOfDisplay, whether search and place headers draw a divider.
     */
    private ScheduleBaseModel baseModel;
    private Activity activity;

    /**
     * Every click handler reads this field and checks it for null at click time, so assigning a
     * new listener also affects rows that are already bound.
     */
    public ScheduleTopListClickListener listener;

    /**
     * Side margin in pixels, applied as left and right padding to detail rows.
     */
    private int defaultPadding;

    public ScheduleTopListAdapter(Activity activity, List<ScheduleListItemModel> items,
                                  ThemeColor themeColor, ScheduleBaseModel baseModel,
                                  ScheduleTopListClickListener listener) {
        super();
        ApplicationController application = ((ApplicationController) activity.getApplication());
        this.activity = activity;
        this.inflater = LayoutInflater.from(application);
        this.resources = application.getResources();
        this.themeColor = themeColor;
        this.items = items;
        this.baseModel = baseModel;
        this.listener = listener;

        // getDimension returns a float in pixels; the cast truncates it.
        defaultPadding = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ScheduleListItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isBuildView = false;
        boolean isChangeSection;

        final ScheduleListItemModel item = getItem(position);
        // A row starts a new section when its type differs from the previous row's, and the first
        // row always does. With Day, ScheduleDetail, ScheduleDetail, position 1 starts a section
        // and position 2 does not.
        if (position > 0) {
            ScheduleListItemModel previousItem = getItem(position - 1);
            isChangeSection = item.type != previousItem.type;
        } else {
            isChangeSection = true;
        }

        ViewHolder holder = null;
        if (convertView == null) {
            isBuildView = true;
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The holder type is the reuse key, since each kind uses a different view class or
            // layout. Margin and Footer holders carry no type, so recycled views of those kinds
            // never match and are inflated again.
            if (holder.type != item.type) {
                isBuildView = true;
            }
        }

        View view = convertView;
        if (isBuildView) {
            // Holder and view are built from the same type, so the tag set below always describes
            // the view it is attached to.
            holder = createViewHolder(item.type);

            switch (item.type) {
                case SearchTypeTitle:
                case PlaceAll:
                case Place:
                case Day: {
                    // The four header kinds share one view class, which setupValues configures per
                    // kind.
                    view = new WidgetHeaderBlockView(activity);
                    break;
                }
                case ScheduleDay: {
                    view = inflater.inflate(R.layout.row_schedule_list_day, parent, false);
                    // Day band colors depend only on the theme, so they are applied once when the
                    // view is built.
                    view.setBackgroundColor(themeColor.sub.base);
                    ((ScheduleDayViewHolder) holder).day = (TextView) view.findViewById(R.id.day_text);
                    ((ScheduleDayViewHolder) holder).day.setTextColor(themeColor.sub.text);
                    break;
                }
                case ScheduleDetail: {
                    view = new ScheduleAddtionalView(activity);
                    // Only the horizontal padding is replaced; the view's own top and bottom
                    // padding are kept.
                    view.setPadding(defaultPadding, view.getPaddingTop(), defaultPadding, view.getPaddingBottom());

                    break;
                }
                case TagTitle: {
                    view = new WidgetHeaderBlockView(activity);
                    break;
                }

                case Margin: {
                    view = inflater.inflate(R.layout.row_booth_list_margin, parent, false);
                    break;
                }

                case Footer: {
                    view = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
                    break;
                }
            }

            // Stored so the next getView for this recycled view can compare the holder type.
            view.setTag(holder);
        }

        setupValues(view, holder, item, isChangeSection);

        return view;
    }

    /**
     * Returns the holder class that matches the view getView builds for the type; the four header
     * kinds share SectionViewHolder, which records the exact type passed in.
     */
    private ViewHolder createViewHolder(ScheduleListItemModel.ItemType type) {

        ViewHolder viewHolder = null;
        switch (type) {

            case ScheduleDetail: {
                viewHolder = new DetailViewHolder();
                break;
            }
            case ScheduleDay: {
                viewHolder = new ScheduleDayViewHolder();
                break;
            }
            case TagTitle:{
                viewHolder = new TagTitleViewHolder();
                break;
            }

            case SearchTypeTitle:
            case PlaceAll:
            case Place:
            case Day: {
                viewHolder = new SectionViewHolder(type);
                break;
            }

            case Margin:
            case Footer: {
                // Margin and Footer get a plain holder whose type field stays null.
                viewHolder = new ViewHolder();
            }
        }
        return viewHolder;
    }

    private void setupValues(View view, ViewHolder viewHolder, final ScheduleListItemModel item, boolean isChangeSection) {

        // Clears any listener left from an earlier row, so recycled views whose kind sets none,
        // such as ScheduleDay, TagTitle, Margin, Footer or a search title with zero count, do not
        // fire an old action.
        view.setOnClickListener(null);
        switch (item.type) {
            case SearchTypeTitle: {

                final LayoutModel titleLayout = item.layout;

                // Without a layout, the header view is not configured in this bind.
                if (titleLayout != null) {

                    // The subtitle is the count formatted through the common_count_brackets string
                    // resource.
                    String subTitle = resources.getString(R.string.common_count_brackets, item.count);

                    View headerView = ((WidgetHeaderBlockView) view)
                            .setTitle(titleLayout.title)
                            .setSubTitle(subTitle)
                            .setIsArrowVisible(item.count > 0)
                            .setIsDivider(baseModel.numberOfDisplay == 0)
                            .setUp();

                    // Search types with zero count get no arrow and no click action.
                    if (item.count > 0) {
                        headerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnClickSearchType(titleLayout);
                                }
                            }
                        });
                    }
                }
                break;
            }
            case PlaceAll:
            case Place: {
                // Both place kinds share one header: the PlaceAll row shows the common_all string
                // and reports all place ids, while a Place row reports its own title and id.
                final boolean isAll = item.type == ScheduleListItemModel.ItemType.PlaceAll;

                String title = isAll ? resources.getString(R.string.common_all) : item.contentTitle;
                String subTitle = resources.getString(R.string.common_count_brackets, item.count);

                ((WidgetHeaderBlockView) view)
                        .setTitle(title)
                        .setSubTitle(subTitle)
                        .setIsArrowVisible(item.count > 0)
                        .setIsDivider(baseModel.numberOfDisplay == 0)
                        .setUp().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (isAll) {
                                listener.OnClickPlaceAll(item.placeIds);
                            } else {
                                listener.OnClickPlace(item.contentTitle, item.placeId);
                            }
                        }
                    }
                });
                break;
            }
            case Day: {
                // Day headers set no divider, unlike search and place headers.
                String subTitle = resources.getString(R.string.common_count_brackets, item.count);

                ((WidgetHeaderBlockView) view)
                        .setTitle(item.contentTitle)
                        .setSubTitle(subTitle)
                        .setIsArrowVisible(item.count > 0)
                        .setUp().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickDay(item.day);
                        }
                    }
                });
                break;
            }

            case ScheduleDay: {

                String day = item.titleDay;
                // When titleDay is null, the day text is left unchanged.
                if (day != null) {
                    ((ScheduleDayViewHolder) viewHolder).day.setText(day);
                }
                break;
            }

            // A detail row draws its divider only when the row above is of the same type, so the
            // first detail under a header or day band has none.
            case ScheduleDetail: {

                final ScheduleDetailModel detail = item.detail;
                // The instanceof check guards the cast; a detail row with no detail model is left
                // unbound and not clickable.
                if (detail != null && view instanceof ScheduleAddtionalView) {
                    ((ScheduleAddtionalView) view)

                            .setImageVisible(baseModel.imageVisible)
                            .setTitleVisible(baseModel.titleVisible)
                            .setRemainingVisible(baseModel.remainingVisible)
                            .setDateVisible(baseModel.dateVisible)

                            .setRemain(new ScheduleDetailModel.WidgetRemain(detail.start, detail.end))
                            .setIsDivider(!isChangeSection)
                            .setTitle(detail.title)
                            .setDate(detail.start.displayDayMiniteString())
                            .setImageUrl(detail.imageUrl)

                            .setThemeColorOfTitle(themeColor.background.text)
                            .setThemeColorOfDate(themeColor.background.text)
                            .setThemeColorOfRemaining(themeColor.main.base)
                            .setThemeColorOfRemainingClose(themeColor.background.text)

                            .setThemeColorOfDivider(themeColor.background.text)

                            .setUp();

                    // Captures this row's detail, so the click reports the model shown rather than
                    // one from the recycled view's earlier row.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.OnClickDetail(detail);
                            }
                        }
                    });
                }
                break;
            }

            // Tag titles show only a title and get no click action.
            case TagTitle: {

                ((WidgetHeaderBlockView) view)
                        .setTitle(item.contentTitle)
                        .setUp();
                break;
            }
        }
    }

    /**
     * Base holder; type is the key that getView compares to decide whether a recycled view can be
     * reused.
     */
    private class ViewHolder {

        ScheduleListItemModel.ItemType type;
    }

    private class SectionViewHolder extends ViewHolder {

        View diviver;
        TextView sectionTitle;
        TextView sectionCount;
        ImageView arrow;
        View more;

        /**
         * Takes the type from the caller because one holder class serves four header kinds.
         */
        SectionViewHolder(ScheduleListItemModel.ItemType type) {
            this.type = type;
        }
    }

    private class PlaceRowViewHolder extends ViewHolder {

        TextView title;
        TextView count;

        /**
         * Maps the flag to PlaceAll or Place, so the holder's type matches that row's type.
         */
        PlaceRowViewHolder(boolean isPlaceAll) {
            this.type = isPlaceAll ? ScheduleListItemModel.ItemType.PlaceAll : ScheduleListItemModel.ItemType.Place;
        }
    }

    private class DayRowViewHolder extends ViewHolder {

        TextView title;
        TextView count;

        DayRowViewHolder() {
            this.type = ScheduleListItemModel.ItemType.Day;
        }
    }

    private class DetailViewHolder extends ViewHolder {

        View timeBackground;
        TextView from;
        TextView to;
        TextView stage;
        TextView title;
        SmallBangView favorite;
        View diviver;

        /**
         * Fixed-kind holders set their type in the constructor, and this is the value getView's
         * reuse check compares.
         */
        DetailViewHolder() {
            this.type = ScheduleListItemModel.ItemType.ScheduleDetail;
        }
    }

    private class ScheduleDayViewHolder extends ViewHolder {

        TextView day;

        ScheduleDayViewHolder() {
            this.type = ScheduleListItemModel.ItemType.ScheduleDay;
        }
    }

    private class TagTitleViewHolder extends ViewHolder {

        TextView title;
        ImageView arrow;
        View diviver;

        TagTitleViewHolder() {
            this.type = ScheduleListItemModel.ItemType.TagTitle;
        }
    }
}
