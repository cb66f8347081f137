/*
 * Backs a two-type list of match replay rows: position 0 is a header row, and every later position
 * p shows entities.get(p - 1). Each content row is bound through a recycled ContentViewHolder. Its
 * setup method chooses between a highlight layout and a replay layout with optional free-play and
 * edit-play buttons. For each video it also decides whether a tap reaches the play callback or the
 * error callback, based on the entity's 5G flag and isHideVideo5G. Location checks for the extra
 * buttons go through OnSetupListener, and taps go to OnClickListener with the entity taken from
 * the tapped view's tag.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.ui.base.view.NewView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerReplayButton;

public class MatchViewerReplayListAdapter extends BaseAdapter
{
	private static String TAG = "TicketListAdapter" ;

	private static final int HEADER_POSITION = 0;
	private static final int HEADER_VIEW = 0;
	private static final int CONTENT_VIEW = 1;
	private static final int VIEW_TYPE_NUM = 2;

	private OnClickListener onClickListener;
	private OnSetupListener onSetupListener;
	private List<MatchViewerContentsEntity> entities;
	private Context context;
	private ThemeColor themeColor;
	private LayoutInflater inflater;
	private boolean isHideVideo5G;
	private FileLoader fileLoader;

	/**
	 * Shared by every content row; the entity comes from the view tag that setup writes on each
	 * bind, so a recycled row reports the entity it currently shows. Taps are dropped while no
	 * OnClickListener is set.
	 */
	private View.OnClickListener mainPlayOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
			if (onClickListener != null)
			{
				onClickListener.onMainPlayClick(entity);
			}
		}
	};

	private View.OnClickListener freePlayOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
			if (onClickListener != null)
			{
				onClickListener.onFreePlayClick(entity);
			}
		}
	};

	private View.OnClickListener editPlayOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
			if (onClickListener != null)
			{
				onClickListener.onEditPlayClick(entity);
			}
		}
	};

	/**
	 * Installed in place of a play listener when a 5G-flagged video is hidden, so the tap only
	 * asks the host to show a message and passes no entity.
	 */
	private View.OnClickListener showErrorOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (onClickListener != null)
			{
				onClickListener.onShowErrorMessage();
			}
		}
	};

	public MatchViewerReplayListAdapter(Context context, ThemeColor themeColor, boolean isHideVideo5G)
	{
		super();

		fileLoader = new EventFileLoader();
		entities = new ArrayList<MatchViewerContentsEntity>();
		this.context = context;
		this.themeColor = themeColor;
		this.inflater = LayoutInflater.from(context);

		// Seeds five default-constructed entities, so the list shows five content rows (six
		// positions with the header) until the first update call replaces the list.
		for(int i = 0;i < 5;i++)
		{
			MatchViewerContentsEntity entity = new MatchViewerContentsEntity();
			entities.add(entity);
		}
		this.isHideVideo5G = isHideVideo5G;
	}

	public void setOnClickListener(OnClickListener onClickListener)
	{
		this.onClickListener = onClickListener;
	}

	public void setOnSetupListener(OnSetupListener onSetupListener)
	{
		this.onSetupListener = onSetupListener;
	}

	/**
	 * Rebinding the visible rows is what re-evaluates the dimming and listener swaps in
	 * ContentViewHolder.setup, because those read this flag at bind time.
	 */
	public void refresh5GStatus(boolean isHideVideo5G)
	{
		this.isHideVideo5G = isHideVideo5G;
		this.notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it appear on the
	 * next rebind.
	 */
	public void update(List<MatchViewerContentsEntity> entities)
	{
		this.entities = entities;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// One extra position for the header; with 5 entities the count is 6.
		return entities.size() + 1;
	}

	@Override
	public Object getItem(int i)
	{
		// The header has no entity; other positions shift by one, so position 3 returns
		// entities.get(2).
		if (i == HEADER_POSITION)
		{
			return null;
		}

		return entities.get(i - 1);
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		if (position == HEADER_POSITION)
		{
			return HEADER_VIEW;
		}
		else
		{
			return CONTENT_VIEW;
		}
	}

	/**
	 * Two view types make the list recycle header and content rows separately, which lets
	 * getContentView cast the tag to ContentViewHolder without a check.
	 */
	@Override
	public int getViewTypeCount()
	{
		return VIEW_TYPE_NUM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (getItemViewType(position) == HEADER_VIEW)
		{
			return this.getHeaderView(position, convertView, parent);
		}
		else
		{
			return this.getContentView(position, convertView, parent);
		}
	}

	/**
	 * The header is inflated and styled once per created view and never rebound; position is not
	 * used.
	 */
	private View getHeaderView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.row_match_viewer_replay_list_header, parent, false);
			HeaderViewHolder holder = new HeaderViewHolder(convertView);
			convertView.setTag(holder);
		}
		return convertView;
	}

	/**
	 * Binding runs on every call, whether the view is new or recycled, so setup must reset every
	 * view property that any of its branches changes.
	 */
	private View getContentView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.row_match_viewer_replay_list_content, parent, false);
			ContentViewHolder holder = new ContentViewHolder(this.context, convertView);
			convertView.setTag(holder);
		}
		ContentViewHolder holder = (ContentViewHolder) convertView.getTag();
		holder.setup((MatchViewerContentsEntity)getItem(position));

		return convertView;
	}

	/**
	 * Returns false only when the entity has a location restriction and either no OnSetupListener
	 * is set or it reports the current location as not playable; unrestricted videos are always
	 * playable.
	 */
	private boolean isPlayableFreePlayVideo(MatchViewerContentsEntity entity)
	{
		if (entity.free_play_video_location_restrictions)
		{
			if (onSetupListener == null || onSetupListener.isPlayableAtCurrentLocation() == false)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Same rule as isPlayableFreePlayVideo, applied to the edit-play restriction flag.
	 */
	private boolean isPlayableEditPlayVideo(MatchViewerContentsEntity entity)
	{
		if (entity.edit_play_video_location_restrictions)
		{
			if (onSetupListener == null || onSetupListener.isPlayableAtCurrentLocation() == false)
			{
				return false;
			}
		}
		return true;
	}

	public interface OnSetupListener
	{
		boolean isPlayableAtCurrentLocation();
	}

	public interface OnClickListener
	{
		void onMainPlayClick(MatchViewerContentsEntity entity);
		void onFreePlayClick(MatchViewerContentsEntity entity);
		void onEditPlayClick(MatchViewerContentsEntity entity);
		void onShowErrorMessage();
	}

	/**
	 * Colors the title and separator from the header theme, with the separator at 30% alpha of the
	 * text color, then hides both.
	 */
	private class HeaderViewHolder
	{
		public HeaderViewHolder(View itemView)
		{
			TextView itemTitleLabel = itemView.findViewById(R.id.match_viewer_replay_header_text);
			itemTitleLabel.setText(R.string.match_viewer_game_replay_header);
			itemTitleLabel.setTextColor(themeColor.header.text);

			View baseView = itemView.findViewById(R.id.match_viewer_replay_header_separator);
			baseView.setBackgroundColor(ColorUtil.addAlpha(themeColor.header.text,0.30F));

			itemTitleLabel.setVisibility(View.GONE);
			baseView.setVisibility(View.GONE);
		}
	}

	private class ContentViewHolder
	{
		private ConstraintLayout containerFree;
		private ConstraintLayout containerEdit;
		private TextView highlightTitleTextView;
		private TextView replayTitleTextView;
		private View highlightLayout;
		private View replayLayout;
		private View mainVideoLayout;
		private ImageView btnPlay;
		private ImageView thumbnail;

		private TextView freePlayLabel;
		private ImageView freePlayIcon;
		private MatchViewerReplayButton freePlayButton;
		private MatchViewerReplayButton editPlayButton;
		private ImageView imgAu5gMain;
		private ImageView imgAu5gFree;
		private ImageView imgAu5GEdit;
		private NewView mainNewView;
		private NewView freeNewView;
		private NewView editNewView;
		private FrameLayout replaySubLayout;
		private FrameLayout fakeButton;

		/**
		 * Styling and default listeners set here last for the life of the view; setup later swaps
		 * the click listeners of the main video area and both buttons for each entity.
		 */
		public ContentViewHolder(Context context, View convertView)
		{
			View baseView = convertView.findViewById(R.id.match_viewer_replay_base_layout);
			baseView.setBackgroundColor(themeColor.background.base);

			containerFree = convertView.findViewById(R.id.containerFree);
			containerEdit = convertView.findViewById(R.id.containerEdit);

			replayTitleTextView = convertView.findViewById(R.id.match_viewer_replay_title_text);
			replayTitleTextView.setTextColor(themeColor.background.text);

			highlightTitleTextView = convertView.findViewById(R.id.match_viewer_highlight_title_text);
			highlightTitleTextView.setTextColor(themeColor.background.text);

			mainVideoLayout = convertView.findViewById(R.id.match_viewer_replay_video_layout);
			mainVideoLayout.setOnClickListener(mainPlayOnClickListener);

			thumbnail = convertView.findViewById(R.id.match_viewer_replay_thumbnail);

			btnPlay = convertView.findViewById(R.id.btn_play);

			// ハイライト
			highlightLayout = convertView.findViewById(R.id.match_viewer_highlight_layout);
			TextView highlightLabel = convertView.findViewById(R.id.match_viewer_highlight_label);
			highlightLabel.setText(R.string.match_viewer_highlight_video);
			highlightLabel.setTextColor(Color.rgb(170, 134, 87));

			// リプレイ
			replayLayout = convertView.findViewById(R.id.match_viewer_replay_layout);

			freePlayLabel = convertView.findViewById(R.id.match_viewer_touch_view_label);
			freePlayLabel.setText(R.string.match_viewer_free_perspective);
			freePlayLabel.setTextColor(Color.rgb(37, 180, 253));

			freePlayIcon = convertView.findViewById(R.id.match_viewer_free_play_icon);
			freePlayIcon.setColorFilter(Color.rgb(37, 180, 253));

			freePlayButton = convertView.findViewById(R.id.match_viewer_free_play_button);
			freePlayButton.setText("TouchView");
			freePlayButton.setColor(Color.rgb(32, 83, 110), Color.rgb(19, 53, 70));
			freePlayButton.setTextColor(Color.WHITE);
			freePlayButton.setOnClickListener(freePlayOnClickListener);

			editPlayButton = convertView.findViewById(R.id.match_viewer_edit_play_button);
			editPlayButton.setText("AutoPlay");
			editPlayButton.setColor(Color.rgb(170, 134, 87), Color.rgb(105, 84, 57));
			editPlayButton.setTextColor(Color.WHITE);
			editPlayButton.setOnClickListener(editPlayOnClickListener);

			mainNewView = convertView.findViewById(R.id.match_viewer_main_new_view);
			freeNewView = convertView.findViewById(R.id.match_viewer_free_new_view);
			editNewView = convertView.findViewById(R.id.match_viewer_edit_new_view);

			imgAu5gFree = convertView.findViewById(R.id.img_au_5g_free);
			imgAu5GEdit = convertView.findViewById(R.id.img_au_5g_edit);
			imgAu5gMain = convertView.findViewById(R.id.img_au_5g_main);

			replaySubLayout = convertView.findViewById(R.id.match_viewer_replay_sub_layout);
			fakeButton = convertView.findViewById(R.id.fake_button);
		}

		/**
		 * Tags the clickable views, picks the highlight or replay layout, and for 5G-flagged
		 * videos dims the controls to 0.5 alpha and routes taps to the error callback while
		 * isHideVideo5G is true. For example, a replay entity with replay_video_visible_5g == 1
		 * and isHideVideo5G true gets its thumbnail and play icon at 0.5, and a tap calls
		 * onShowErrorMessage.
		 */
		public void setup(MatchViewerContentsEntity entity)
		{
			mainVideoLayout.setTag(entity);
			freePlayButton.setTag(entity);
			editPlayButton.setTag(entity);

			// Hidden first and shown again below whenever the free-play or edit-play button is
			// left out of a replay row.
			fakeButton.setVisibility(View.GONE);
			// Highlight rows hide the whole replay layout, so the free-play and edit-play controls
			// are not updated in this branch.
			if(entity.highlight_video_display == true) {
				replaySubLayout.setVisibility(View.VISIBLE);
				replayLayout.setVisibility(View.GONE);
				highlightLayout.setVisibility(View.VISIBLE);
				replayTitleTextView.setVisibility(View.GONE);
				highlightTitleTextView.setText(entity.title);
				// The new badge stays visible until the highlight is marked as browsed.
				if(entity.isBrowsedHighlight() == true) {
					mainNewView.setVisibility(View.GONE);
				} else {
					mainNewView.setVisibility(View.VISIBLE);
				}
				if(entity.highlight_video_visible_5g == 1) {
					if(isHideVideo5G == false) {
						mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
						btnPlay.setAlpha(1.0f);
						thumbnail.setAlpha(1.0f);
						replaySubLayout.setAlpha(1.0f);
					} else {
						mainVideoLayout.setOnClickListener(showErrorOnClickListener);
						btnPlay.setAlpha(0.5f);
						thumbnail.setAlpha(0.5f);
						replaySubLayout.setAlpha(0.5f);
					}
					imgAu5gMain.setVisibility(View.VISIBLE);
				} else {
					mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
					btnPlay.setAlpha(1.0f);
					thumbnail.setAlpha(1.0f);
					replaySubLayout.setAlpha(1.0f);
					imgAu5gMain.setVisibility(View.GONE);
				}
			} else {
				// Resets alpha values that an earlier highlight binding of this recycled view may
				// have lowered.
				replaySubLayout.setVisibility(View.GONE);
				btnPlay.setAlpha(1.0f);
				thumbnail.setAlpha(1.0f);
				replaySubLayout.setAlpha(1.0f);
				highlightLayout.setVisibility(View.GONE);
				replayTitleTextView.setVisibility(View.VISIBLE);
				replayLayout.setVisibility(View.VISIBLE);
				if(entity.replay_video_visible_5g == 1) {
					imgAu5gMain.setVisibility(View.VISIBLE);
					if(isHideVideo5G == false) {
						mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
						thumbnail.setAlpha(1.0f);
						btnPlay.setAlpha(1.0f);
					} else {
						mainVideoLayout.setOnClickListener(showErrorOnClickListener);
						thumbnail.setAlpha(0.5f);
						btnPlay.setAlpha(0.5f);
					}
				} else {
					mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
					thumbnail.setAlpha(1.0f);
					btnPlay.setAlpha(1.0f);
					imgAu5gMain.setVisibility(View.GONE);
				}
				replayTitleTextView.setText(entity.title);
				if(entity.isBrowsedReplay() == true) {
					mainNewView.setVisibility(View.GONE);
				} else {
					mainNewView.setVisibility(View.VISIBLE);
				}

				// The free-play button appears only with a URL, the display flag set and a passing
				// location check; otherwise its container is hidden and fakeButton is shown.
				if (entity.free_play_video_url != null && entity.free_play_video_display && isPlayableFreePlayVideo(entity)) {
					containerFree.setVisibility(View.VISIBLE);
					freePlayButton.setVisibility(View.VISIBLE);
					freePlayLabel.setVisibility(View.VISIBLE);
					freePlayIcon.setVisibility(View.VISIBLE);
					freePlayButton.setStatus(entity.free_play_video_status);

					// The badge needs an active status and an unbrowsed video; INVISIBLE rather
					// than GONE keeps the badge's space in the layout.
					if (entity.free_play_video_status) {
						if (entity.isBrowsedFree()) {
							freeNewView.setVisibility(View.INVISIBLE);
						} else {
							freeNewView.setVisibility(View.VISIBLE);
						}
					} else {
						freeNewView.setVisibility(View.INVISIBLE);
					}

					// Same 5G rule as the main video: with the flag set and isHideVideo5G true,
					// the button is dimmed and only triggers the error callback.
					if(entity.free_play_video_visible_5g == 1) {
						imgAu5gFree.setVisibility(View.VISIBLE);
						if(isHideVideo5G == false) {
							freePlayButton.setAlpha(1.0f);
							freePlayButton.setOnClickListener(freePlayOnClickListener);
						} else {
							freePlayButton.setOnClickListener(showErrorOnClickListener);
							freePlayButton.setAlpha(0.5f);
						}
					} else {
						freePlayButton.setOnClickListener(freePlayOnClickListener);
						freePlayButton.setAlpha(1.0f);
						freePlayButton.setEnabled(true);
						imgAu5gFree.setVisibility(View.GONE);
					}
				} else {
					// Alpha and enabled state are reset so that a recycled row carries no dimming
					// into a later binding that shows the button.
					fakeButton.setVisibility(View.VISIBLE);
					containerFree.setVisibility(View.GONE);
					freePlayButton.setAlpha(1.0f);
					freePlayButton.setEnabled(true);
				}

				// Mirrors the free-play block for the edit-play button, including the location
				// check and the new-badge rule.
				if (entity.edit_play_video_url != null && entity.edit_play_video_display && isPlayableEditPlayVideo(entity)) {
					containerEdit.setVisibility(View.VISIBLE);
					editPlayButton.setVisibility(View.VISIBLE);
					editPlayButton.setStatus(entity.edit_play_video_status);

					if (entity.edit_play_video_status) {
						if (entity.isBrowsedEdit()) {
							editNewView.setVisibility(View.INVISIBLE);
						} else {
							editNewView.setVisibility(View.VISIBLE);
						}
					} else {
						editNewView.setVisibility(View.INVISIBLE);
					}

					if(entity.edit_play_video_visible_5g == 1) {
						imgAu5GEdit.setVisibility(View.VISIBLE);
						if(isHideVideo5G == false) {
							editPlayButton.setAlpha(1.0f);
							editPlayButton.setOnClickListener(editPlayOnClickListener);
						} else {
							editPlayButton.setAlpha(0.5f);
							editPlayButton.setOnClickListener(showErrorOnClickListener);
						}
					} else {
						editPlayButton.setOnClickListener(editPlayOnClickListener);
						editPlayButton.setAlpha(1.0f);
						imgAu5GEdit.setVisibility(View.GONE);
					}
				} else {
					fakeButton.setVisibility(View.VISIBLE);
					containerEdit.setVisibility(View.GONE);
					editPlayButton.setAlpha(1.0f);
					editPlayButton.setEnabled(true);
				}
			}

			// Reset before loading so a recycled row never shows the previous entity's image; with
			// no thumbnail_url the placeholder stays.
			thumbnail.setImageResource(R.drawable.place_holder_empty);
			if(entity.thumbnail_url != null)
			{
				fileLoader.loadImage(URLBuilder.getServiceImageUrl(entity.thumbnail_url), thumbnail);
			}
		}
	}
}
