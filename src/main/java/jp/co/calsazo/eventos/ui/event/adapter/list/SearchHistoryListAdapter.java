/*
 * Lists search-history keywords in a ListView, with one text row per keyword and a single delete
 * row after them when there is at least one keyword. updateItems rebuilds the item list in place,
 * and getView reuses a recycled row only when its holder type matches the item's type, inflating
 * the right layout otherwise.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.SearchHistoryListItemModel;

public class SearchHistoryListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ThemeColor themeColor;
	private List<SearchHistoryListItemModel> itemList;


	//********************************************
	// コンストラクタ
	//********************************************
	public SearchHistoryListAdapter(Activity activity, ThemeColor themeColor, List<String> keywordList) {
		// The activity's application is cast to ApplicationController, so any other Application
		// type throws a ClassCastException here.
		ApplicationController applicationController = (ApplicationController)activity.getApplication();
		inflater = LayoutInflater.from(applicationController);
		this.themeColor = themeColor;
		updateItems(keywordList);
	}


	//********************************************
	// 公開メソッド
	//********************************************
	public void updateItems(List<String> keywordList) {
		// The same list object is cleared and refilled; nothing here notifies the ListView, so
		// callers must do that after an update.
		if (itemList == null) {
			itemList = new ArrayList<>();
		} else {
			itemList.clear();
		}
		if (keywordList != null) {
			for (String keyword : keywordList) {
				itemList.add(new SearchHistoryListItemModel(keyword));
			}
			// Three keywords give four items, the last being Delete, while an empty or null list
			// gives zero items and no delete row.
			if (keywordList.size() > 0) {
				itemList.add(new SearchHistoryListItemModel(SearchHistoryListItemModel.ItemType.Delete));
			}
		}
	}


	//********************************************
	// 非公開クラス
	//********************************************
	private class ViewHolder {
		/**
		 * The stored type lets getView tell whether a recycled row's layout fits the item now
		 * being shown.
		 */
		SearchHistoryListItemModel.ItemType type;
		ViewHolder(SearchHistoryListItemModel.ItemType type) {
			this.type = type;
		}
	}


	private class TextViewHolder extends ViewHolder {
		TextView text;
		TextViewHolder() {
			super(SearchHistoryListItemModel.ItemType.Text);
		}
	}


	@Override
	public int getCount() {
		int ret = 0;
		if (itemList != null) {
			ret = itemList.size();
		}
		return ret;
	}


	@Override
	public SearchHistoryListItemModel getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		View view;

		SearchHistoryListItemModel item = getItem(position);

		boolean isCreate = true;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled text row offered for the delete item, or the other way round, fails this
			// check and a fresh row is inflated.
			isCreate = viewHolder.type != item.type;
		}

		if (isCreate) {
			switch (item.type) {
				case Text:
					TextViewHolder h = new TextViewHolder();
					viewHolder = h;
					view = inflater.inflate(R.layout.row_search_history_list, parent, false);
					h.text = view.findViewById(R.id.title_text);
					// The divider colour is set only when the row is inflated, since reused text
					// rows already carry it.
					view.findViewById(R.id.divider).setBackgroundColor(themeColor.main.subColor);
					break;

				case Delete:
					viewHolder = new ViewHolder(SearchHistoryListItemModel.ItemType.Delete);
					view = inflater.inflate(R.layout.row_search_history_list_delete, parent, false);
					break;

				default:
					view = convertView;
				break;
			}

			convertView = view;
			convertView.setTag(viewHolder);
		}

		// Delete rows have no text to fill, so only text holders get the keyword.
		if (viewHolder instanceof TextViewHolder) {
			TextViewHolder h = (TextViewHolder)viewHolder;
			h.text.setText(item.text);
		}

		return convertView;
	}
}
