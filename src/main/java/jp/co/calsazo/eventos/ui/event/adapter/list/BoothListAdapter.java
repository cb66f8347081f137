/*
 * Binds a list of booth details followed by one extra footer row. getView picks a detail or footer
 * layout for each position and reuses a recycled view only when its holder kind matches. Detail
 * rows forward row taps and favorite toggles to a BoothListClickListener and update the model's
 * isFavorite in place. The favorite control is hidden when favorites are not in use.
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
import jp.co.calsazo.eventos.model.event.BoothDetailModel;

import xyz.hanks.library.bang.SmallBangView;

public class BoothListAdapter extends BaseAdapter {
    public interface BoothListClickListener {
        void OnClickDetail(BoothDetailModel detail);
        void OnClickFavorite(BoothDetailModel detail, boolean checked);
    }

    private LayoutInflater inflater;
    private ThemeColor themeColor;
    private List<BoothDetailModel> items;
    private BoothListClickListener listener;
    private boolean isUseFavorite = false;

    public BoothListAdapter(Activity context, List<BoothDetailModel> items, ThemeColor themeColor, BoothListClickListener listener, boolean isUseFavorite) {
        this.inflater = LayoutInflater.from((ApplicationController)context.getApplication());
        this.themeColor = themeColor;
        this.items = items;
        this.listener = listener;
        this.isUseFavorite = isUseFavorite;
    }

    @Override
    public int getCount() {
        // One more than the item count, because the last position is the footer; a null list gives
        // no rows at all.
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public BoothDetailModel getItem(final int position) {
        // A position equal to items.size() is the footer and yields null, which getView uses to
        // pick the footer layout.
        if (position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BoothDetailModel item = getItem(position);

        boolean doCreate = false;
        ViewHolder holder = null;

        if (convertView == null) {
            doCreate = true;
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view is rebuilt when it is a footer and a detail is needed, or the
            // reverse; with 3 items, position 3 needs a footer and position 0 a detail.
            doCreate = (holder.isFooter != (item == null));
        }

        if (doCreate) {
            if (item != null) {
                holder = new DetailViewHolder();
                convertView = inflater.inflate(R.layout.row_booth_list_detail, parent, false);

                ((DetailViewHolder) holder).title    = (TextView)    convertView.findViewById(R.id.title_text);
                ((DetailViewHolder) holder).favorite = (SmallBangView) convertView.findViewById(R.id.favorite_check);

                ((DetailViewHolder) holder).title.setTextColor(themeColor.background.text);

                // Making the favorite view non-focusable keeps the row itself clickable in the
                // list; without favorites, the control is removed from the layout.
                if(isUseFavorite){
                    ((DetailViewHolder) holder).favorite.setFocusable(false);
                    ((DetailViewHolder) holder).favorite.setFocusableInTouchMode(false);
                } else {
                    ((DetailViewHolder) holder).favorite.setVisibility(View.GONE);
                }

                // Dividerの色
                convertView.findViewById(R.id.bottom_divider).setBackgroundColor(themeColor.main.subColor);
            } else {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
            }

            holder.isFooter = item == null;
            convertView.setTag(holder);
        }

        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).title.setText(item.title);
            ((DetailViewHolder) holder).favorite.setSelected(item.isFavorite);

            // Listeners are set on every bind, so a recycled row reports the item it currently
            // shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClickDetail(item);
                    }
                }
            });

            ((DetailViewHolder) holder).favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Flips the model's flag, mirrors it on the view, reports it, and plays
                        // the burst animation only when the item becomes a favorite; nothing
                        // changes if no listener was given.
                        boolean value = !item.isFavorite;

                        v.setSelected(value);

                        item.isFavorite = value;

                        listener.OnClickFavorite(item, value);

                        if (value) {
                            ((SmallBangView) v).likeAnimation();
                        }
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * The base holder records only the row kind; footer rows use it as it is.
     */
    private class ViewHolder {
        boolean isFooter;
        ViewHolder() {}
    }

    /**
     * Detail rows add the title and favorite views, found once at inflation.
     */
    private class DetailViewHolder extends ViewHolder {
        TextView title;
        SmallBangView favorite;
    }

}
