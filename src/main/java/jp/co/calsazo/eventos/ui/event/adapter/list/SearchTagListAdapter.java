/*
 * Shows a sectioned tag list in which Title items are section headers that cannot be clicked, and
 * the other items are rows with a title and a bracketed count. getView picks one of two layouts by
 * whether the item is a title, reuses a recycled view only when its holder's isTitle matches, and
 * then setupValues fills in the text from the item and string resources.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;

public class SearchTagListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Resources resources;
	private ThemeColor themeColor;
	private List<SearchTagListModel> searchList;

	//********************************************
	// コンストラクタ
	//********************************************
	public SearchTagListAdapter(Activity activity, ThemeColor themeColor, List<SearchTagListModel> searchList) {
		ApplicationController applicationController = (ApplicationController)activity.getApplication();
		inflater = LayoutInflater.from(applicationController);
		// Application resources supply the "all" label and the count format used in setupValues.
		resources = applicationController.getResources();
		this.themeColor = themeColor;
		// The list is kept as the caller's reference; getCount treats null as an empty list.
		this.searchList = searchList;
	}


	//********************************************
	// 非公開クラス
	//********************************************
	private class ViewHolder {
		boolean isTitle;
	}


	private class TitleViewHolder extends ViewHolder {
		TextView title;
	}


	private class RowViewHolder extends ViewHolder {
		TextView title;
		TextView count;
	}


	@Override
	public int getCount() {
		int ret = 0;
		if (searchList != null) {
			ret = searchList.size();
		}
		return ret;
	}


	@Override
	public SearchTagListModel getItem(int position) {
		return searchList.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}


	/**
	 * Section headers report disabled, so the ListView does not treat them as clickable; other
	 * rows keep BaseAdapter's default.
	 */
	@Override
	public boolean isEnabled(int position) {
		SearchTagListModel item = getItem(position);
		if (item.type == SearchTagListModel.Type.Title) {
			return false;
		}
		return super.isEnabled(position);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchTagListModel item = getItem(position);

		boolean isTitle = item.type == SearchTagListModel.Type.Title;
		boolean isCreate = true;

		ViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled header is reused only for a header and a recycled row only for a row; a
			// mismatch leaves isCreate true and a new view is inflated.
			if (viewHolder.isTitle == isTitle) {
				isCreate = false;
			}
		}

		if (isCreate) {
			// The holder's concrete class is tied to isTitle, which is why the casts below and in
			// setupValues hold.
			viewHolder = createViewHolder(isTitle);
			View view;
			if (isTitle) {
				view = inflater.inflate(R.layout.view_search_tag_list_section, parent, false);
				((TitleViewHolder)viewHolder).title = view.findViewById(R.id.title_text);
			} else {
				view = inflater.inflate(R.layout.row_search_tag_list, parent, false);
				RowViewHolder r = (RowViewHolder)viewHolder;
				r.title = view.findViewById(R.id.title_text);
				r.count = view.findViewById(R.id.count_text);
			}

			convertView = view;
			convertView.setTag(viewHolder);
		}

		setupValues(viewHolder, item);

		return convertView;
	}


	private void setupValues(ViewHolder viewHolder, SearchTagListModel item) {
		if (viewHolder.isTitle) {
			TitleViewHolder holder = (TitleViewHolder)viewHolder;
			holder.title.setText(item.title);

		} else {
			// Rows flagged isAll show the shared "all" string instead of their own title, and the
			// count is put into the bracketed count format string.
			String title = (item.isAll ? resources.getString(R.string.common_all) : item.title);
			String count = resources.getString(R.string.common_count_brackets, item.count);

			RowViewHolder holder = (RowViewHolder)viewHolder;
			holder.title.setText(title);
			holder.count.setText(count);
		}
	}


	private ViewHolder createViewHolder(boolean isTitle) {
		ViewHolder viewHolder;
		if (isTitle) {
			viewHolder = new TitleViewHolder();
		} else {
			viewHolder = new RowViewHolder();
		}
		// This flag is what getView compares when it decides whether a recycled view can be
		// reused.
		viewHolder.isTitle = isTitle;
		return viewHolder;
	}
}
