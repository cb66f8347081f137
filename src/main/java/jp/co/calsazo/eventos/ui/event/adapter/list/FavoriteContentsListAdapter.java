/*
 * Fills a list view with favourite content rows, each showing the item's title and a favourite
 * button tinted from the theme. Rows are recycled through a holder stored in the view tag. Theme
 * tinting is done once per inflated row, while the title and the button's click handler are set on
 * every call. Button taps hand the row's Contents object to the optional listener.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;

public class FavoriteContentsListAdapter extends BaseAdapter {
    private static final String TAG = "FavoriteContentsListAdapter";
    private List<FavoriteContentsModel.Contents> items;
    private LayoutInflater inflater;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor;
    private FavoriteContentsListListener listener;

    public interface FavoriteContentsListListener {
        void onClickFavorite(FavoriteContentsModel.Contents item);
    }

    public FavoriteContentsListAdapter(Context context, List<FavoriteContentsModel.Contents> items, ThemeColor theme_color, FavoriteContentsListListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.fileLoader = new EventFileLoader();
        this.themeColor = theme_color;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, but getItem reads the list directly.
        return items != null ? items.size() : 0;
    }

    @Override
    public FavoriteContentsModel.Contents getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final FavoriteContentsModel.Contents content = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.row_favorite, parent, false);

            holder.title = convertView.findViewById(R.id.row_favorite_title);
            holder.title.setTextColor(themeColor.main.text);
            holder.favorite_btn = convertView.findViewById(R.id.favorite_btn);
            // The button background tint is applied once, at inflation, and stays on the recycled
            // view.
            holder.favorite_btn.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

            holder.arrow = convertView.findViewById(R.id.arrow);
            holder.arrow.setColorFilter(themeColor.main.text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebound each time because a recycled row still holds the title from its earlier
        // position.
        holder.title.setText(content.items.title);
        holder.title.setTextColor(themeColor.main.text);

        // 再利用された行でも現在の項目を通知する
        holder.favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickFavorite(content);
                }
            }
        });

        return convertView;
    }

    /**
     * Cached child views for one row, attached to the row view through setTag.
     */
    private class ViewHolder {
        TextView title = null;
        RelativeLayout favorite_btn = null;
        ImageView arrow = null;
    }
}
