/*
 * Turns a list of favorite-content entries into MypageItemView rows, each showing a title, a count
 * in parentheses and an arrow, and reports row taps to an OnClickListener.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.ui.base.view.MypageItemView;

public class MypageFavoriteAdapter extends BaseAdapter
{
	private Context context;
	private List<MypageEntity.FavoriteEnableContent> items;
	private OnClickListener onClickListener;

	public MypageFavoriteAdapter(Context context, List<MypageEntity.FavoriteEnableContent> items, OnClickListener onClickListener)
	{
		super();
		this.context = context;
		this.items = items;
		this.onClickListener = onClickListener;
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public MypageEntity.FavoriteEnableContent getItem(int position)
	{
		// Positions at or past the end yield null instead of throwing.
		if (position >= this.items.size())
			return null;

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final MypageEntity.FavoriteEnableContent item = this.getItem(position);

		if (convertView == null)
		{
			convertView = new MypageItemView(this.context);
		}

		MypageItemView itemView = (MypageItemView) convertView;
		// A null title becomes an empty string, and the count is wrapped in parentheses, so 3
		// shows as "(3)".
		itemView.setTitle((item.title != null) ? item.title : "");
		itemView.setSubTitle("(" + String.valueOf(item.count) + ")");
		itemView.showArrow();
		// A fresh listener on each bind captures this row's item, so a recycled view reports the
		// item it now shows.
		itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onClickListener != null)
					onClickListener.onClicked(item);
			}
		});

		return convertView;
	}

	public interface OnClickListener
	{
		void onClicked(MypageEntity.FavoriteEnableContent item);
	}
}
