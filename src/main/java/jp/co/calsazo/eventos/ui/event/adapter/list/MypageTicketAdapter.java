/*
 * List adapter that turns content entries into MypageItemView rows, each showing its title and an
 * arrow; a tap passes that row's content_id to the supplied listener. A null list is treated as
 * empty, so the list simply shows no rows.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.ui.base.view.MypageItemView;

/**
 * Shows each ticket content as a MypageItemView with its title; a tap reports its content id.
 */
public class MypageTicketAdapter extends BaseAdapter
{
	private Context context;
	private List<ContentsInfoEntity> items;
	private OnClickListener onClickListener;

	public MypageTicketAdapter(Context context, List<ContentsInfoEntity> items, OnClickListener onClickListener)
	{
		super();
		this.context = context;
		this.items = items;
		this.onClickListener = onClickListener;
	}

	@Override
	public int getCount()
	{
		return (this.items != null) ? this.items.size() : 0;
	}

	@Override
	public ContentsInfoEntity getItem(int position)
	{
		// Positions past the end return null instead of throwing.
		if (position >= getCount())
			return null;

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ContentsInfoEntity item = this.getItem(position);

		// Recycled rows are reused as they are and fully rebound below, including a fresh click
		// listener.
		if (convertView == null)
		{
			convertView = new MypageItemView(this.context);
		}

		MypageItemView itemView = (MypageItemView) convertView;
		// A null title is shown as empty text, so a recycled row never keeps the previous row's
		// title.
		itemView.setTitle((item.title != null) ? item.title : "");
		itemView.showArrow();
		// The listener captures this row's item, so a recycled view always reports the entry it
		// now shows; with no callback set, taps do nothing.
		itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onClickListener != null)
					onClickListener.onClicked(item.content_id);
			}
		});

		return convertView;
	}

	public interface OnClickListener
	{
		void onClicked(int contentId);
	}
}
