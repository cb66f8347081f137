/*
 * Binds a list of RssModel articles to rows inflated from a caller-supplied layout, showing the
 * title, the converted author text and an optional image loaded through Glide. Rows reuse a
 * ViewHolder stored in the view tag. Text colors come from the host activity's theme when the
 * context is a BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

// Event内のRSS記事一覧リスト
public class RssListAdapter extends BaseAdapter {

    private static final String TAG = RssListAdapter.class.getSimpleName();

    private int resourceId;
    private LayoutInflater inflater;
    private List<RssModel> items;
    private Context context;
    private ThemeColor themeColor;

    public RssListAdapter(Context context, int resource, List<RssModel> items) {
        super();
        this.resourceId = resource;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;

        // This default theme lets rows be colored when the context is not a BaseActivity; a
        // BaseActivity's own theme replaces it.
        this.themeColor = new ThemeColor();
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RssModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RssModel item = getItem(position);

        final ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Text colors are set only when a row is inflated, since the theme does not change per
            // item; recycled rows keep them.
            view = inflater.inflate(resourceId, parent, false);

            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.title.setTextColor(themeColor.background.text);

            viewHolder.author = (TextView) view.findViewById(R.id.author);
            viewHolder.author.setTextColor(themeColor.background.text);

            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(item.title);
        String author = item.getConvertAuther();


        viewHolder.author.setText(author);

        // Resets the image to the placeholder before loading, so a recycled row does not keep the
        // previous article's image while Glide fetches the new one.
        viewHolder.image.setImageResource(R.mipmap.noimage);
        // Rows without an image URL hide the image view entirely, collapsing its space.
        if (item.imageUrl != null) {
            viewHolder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.imageUrl).into(viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {

        TextView title;
        TextView author;
        ImageView image;
    }
}
