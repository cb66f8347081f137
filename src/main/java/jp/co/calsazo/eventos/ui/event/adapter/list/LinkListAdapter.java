/*
 * Adapts link entries into list rows with a title, a divider and an arrow. A holder kept in each
 * row's tag lets recycled rows skip view lookup and theme tinting, so only the title text is
 * rebound. A null list shows no rows.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.LinkModel;

// リンク一覧
public class LinkListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LinkModel.Contents> items;
    private ThemeColor themeColor;

    public LinkListAdapter(Activity activity, ThemeColor theme_color, List<LinkModel.Contents> items) {
        // The inflater is built from the application context, so the activity's theme does not
        // apply to inflated rows; colours are set from themeColor instead.
        this.inflater = LayoutInflater.from((ApplicationController) activity.getApplication());
        this.themeColor = theme_color;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public LinkModel.Contents getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LinkModel.Contents content = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.row_link_list, parent, false);

            holder.title = convertView.findViewById(R.id.title_text);
            holder.title.setTextColor(themeColor.background.text);

            holder.divider = convertView.findViewById(R.id.divider);
            // The divider and arrow share the main sub colour, set once when the row is first
            // inflated.
            holder.divider.setBackgroundColor(themeColor.main.subColor);

            holder.arrow = convertView.findViewById(R.id.arrow);
            holder.arrow.setColorFilter(themeColor.main.subColor);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the text of the entry's items field and rewrites it on each call, since the row
        // may be recycled.
        holder.title.setText(content.items.text);

        return convertView;
    }

    private class ViewHolder {
        TextView title = null;
        ImageView arrow = null;
        View divider = null;
    }
}
