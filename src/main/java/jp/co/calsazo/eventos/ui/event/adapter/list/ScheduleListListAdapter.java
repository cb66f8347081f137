/*
 * Shows schedule entries as rows with start and end times, place, title and an optional favorite
 * toggle, followed by one extra footer row after the last entry. getItem returns null for that
 * footer position, and getView uses the null to choose between the footer layout and the detail
 * layout. A recycled view is rebuilt when its holder's footer flag does not match the row. Clicks
 * on a row or its favorite button go to the ScheduleListClickListener given to the constructor.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

import xyz.hanks.library.bang.SmallBangView;

public class ScheduleListListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ScheduleDetailModel> items;
    private ThemeColor themeColor;
    /**
     * Receives row and favorite clicks; when it is null, clicks do nothing and favorites cannot be
     * toggled.
     */
    private ScheduleListClickListener listener;
    /**
     * When false, the favorite button is hidden on every detail row.
     */
    private boolean isUseFavorite = false;

    public ScheduleListListAdapter(Activity activity, List<ScheduleDetailModel> items, ThemeColor themeColor, ScheduleListClickListener listener, boolean isUseFavorite) {
        super();
        inflater = LayoutInflater.from(((ApplicationController) activity.getApplication()));
        this.themeColor = themeColor;
        this.items = items;
        this.listener = listener;

        this.isUseFavorite = isUseFavorite;
    }

    /**
     * Callbacks for opening an entry and for a favorite change; the change callback carries the
     * new state, which has already been written to the model.
     */
    public interface ScheduleListClickListener {

        void OnClickDetail(ScheduleDetailModel detail);

        void OnClickFavorite(ScheduleDetailModel detail, boolean isFavorite);
    }

    @Override
    public int getCount() {
        // Adds one for the trailing footer: three entries give a count of four, and an empty
        // non-null list still shows the footer alone. A null list gives zero rows.
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public ScheduleDetailModel getItem(int position) {
        // Positions past the last entry stand for the footer; with three entries, position 3
        // returns null.
        if (position >= items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ScheduleDetailModel item = getItem(position);

        ViewHolder viewHolder = null;
        boolean isBuildView = false;
        if (convertView == null) {
            isBuildView = true;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            boolean isFooterView = item == null;
            // A recycled view is reused only if it is the same kind, footer or detail, as the row
            // to show; otherwise a new one is inflated.
            if (viewHolder.isFooter != isFooterView) {
                isBuildView = true;
            }
        }

        View view = convertView;
        if (isBuildView) {
            if (item != null) {
                viewHolder = new DetailViewHolder();
                view = inflater.inflate(R.layout.row_schedule_list_detail, parent, false);

                ((DetailViewHolder) viewHolder).timeBackground = view.findViewById(R.id.time_background);
                ((DetailViewHolder) viewHolder).from = (TextView) view.findViewById(R.id.from_text);
                ((DetailViewHolder) viewHolder).to = (TextView) view.findViewById(R.id.to_text);
                ((DetailViewHolder) viewHolder).stage = (TextView) view.findViewById(R.id.stage_text);
                ((DetailViewHolder) viewHolder).title = (TextView) view.findViewById(R.id.title_text);
                ((DetailViewHolder) viewHolder).favorite = (SmallBangView) view.findViewById(R.id.favorite_check);
                ((DetailViewHolder) viewHolder).diviver = view.findViewById(R.id.divider);
                // The flag is fixed for the adapter, so the button is hidden once when the row is
                // inflated and recycled detail rows keep that state.
                if (!isUseFavorite) {
                    ((DetailViewHolder) viewHolder).favorite.setVisibility(View.GONE);
                }

                ((DetailViewHolder) viewHolder).timeBackground.setBackgroundColor(themeColor.sub.base);
                ((DetailViewHolder) viewHolder).from.setTextColor(themeColor.sub.text);
                ((DetailViewHolder) viewHolder).to.setTextColor(themeColor.sub.text);
                ((DetailViewHolder) viewHolder).stage.setTextColor(themeColor.background.subColor);
                ((DetailViewHolder) viewHolder).title.setTextColor(themeColor.background.text);
                ((DetailViewHolder) viewHolder).diviver.setBackgroundColor(themeColor.main.subColor);

            } else {

                // Footer rows carry a plain holder with only the footer flag, so the binding below
                // skips them.
                viewHolder = new ViewHolder();

                view = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
            }

            // Recorded so that a later recycle of this view can be checked against the next row's
            // kind.
            viewHolder.isFooter = (item == null);
            view.setTag(viewHolder);
        }

        if ((viewHolder instanceof DetailViewHolder)) {


            ((DetailViewHolder) viewHolder).from.setText(item.start.timeString());
            ((DetailViewHolder) viewHolder).to.setText("〜" + item.end.timeString());
            ((DetailViewHolder) viewHolder).stage.setText(item.placeName);
            ((DetailViewHolder) viewHolder).title.setText(item.title);
            ((DetailViewHolder) viewHolder).favorite.setSelected(item.isFavorite);

            // Listeners are set on every bind because they capture the item for this position,
            // which changes when the view is recycled.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClickDetail(item);
                    }
                }
            });

            ((DetailViewHolder) viewHolder).favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Flips the model flag and the button's selected state before notifying,
                        // so the row stays correct on later rebinds; the animation plays only when
                        // the favorite is turned on.
                        boolean isFavorite = !item.isFavorite;
                        v.setSelected(isFavorite);
                        item.isFavorite = isFavorite;
                        listener.OnClickFavorite(item, isFavorite);
                        if (isFavorite) {
                            ((SmallBangView) v).likeAnimation();
                        }
                    }
                }
            });
        }
        return view;
    }

    private class ViewHolder {

        boolean isFooter;
    }

    private class DetailViewHolder extends ViewHolder {

        View timeBackground;
        TextView from;
        TextView to;
        TextView stage;
        TextView title;
        SmallBangView favorite;
        View diviver;
    }
}
