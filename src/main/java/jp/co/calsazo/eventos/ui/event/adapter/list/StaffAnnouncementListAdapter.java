/*
 * Lists staff announcements in a ListView, each row showing an icon, a title and an arrow. Rows
 * are inflated and themed once, then reused through their ViewHolder tag, and every getView loads
 * the icon through EventFileLoader and sets the title from the item's nested items field.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;

public class StaffAnnouncementListAdapter extends BaseAdapter {
	private static final String TAG = StaffAnnouncementListAdapter.class.getSimpleName();

	private Context context;
	private LayoutInflater inflater;
	private List<StaffAnnouncementModel.Contents> items;
	private EventFileLoader fileLoader;
	private ThemeColor themeColor;

	public StaffAnnouncementListAdapter(Context context, List<StaffAnnouncementModel.Contents> items, ThemeColor themeColor) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);

		fileLoader = new EventFileLoader();
		this.themeColor = themeColor;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public StaffAnnouncementModel.Contents getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;

		StaffAnnouncementModel.Contents item = getItem(position);

		// Theme colours are applied only when a row is inflated; a reused row keeps the colours it
		// was given then, which matches because the theme is fixed for the adapter.
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.row_staff_announcement, parent, false);

			holder.icon = view.findViewById(R.id.row_staff_announcement_image);
			holder.title = view.findViewById(R.id.row_staff_announcement_text);
			holder.title.setTextColor(themeColor.background.text);
			holder.arrow = view.findViewById(R.id.arrow);
			holder.arrow.setColorFilter(themeColor.main.subColor);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		String iconUrl = item.items.icon_url;
		// The icon view is handed to the loader on every bind, with loadServiceImage when there is
		// a URL and emptyLoadImage when it is null.
		if (iconUrl != null) {
			fileLoader.loadServiceImage(iconUrl, holder.icon);
		} else {
			fileLoader.emptyLoadImage(holder.icon);
		}

		holder.title.setText(item.items.title);

		return view;
	}

	/**
	 * Holds the row's views, found once at inflate time, so that reused rows skip the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		ImageView icon;
		TextView title;
		ImageView arrow;
	}
}
