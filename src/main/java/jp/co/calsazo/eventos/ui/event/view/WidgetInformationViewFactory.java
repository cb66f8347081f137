/*
 * Fills an inflated information-widget layout with up to five rows of information entries that
 * belong to one content ID. setupView loads the widget settings and the entry list through
 * InformationWorker and tints the block divider with the theme text color. It then walks five
 * fixed row slots, taking each slot's view IDs from the parallel arrays at the same index. Slots
 * past the display count are hidden. Filled rows show image, title, description and date according
 * to the widget's visibility flags, and they pass clicks to the listener as an
 * InformationPageInfo. getLayoutId names the layout whose IDs setupView looks up.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * インフォメーションウィジェットファクトリクラス
 */
public class WidgetInformationViewFactory extends WidgetContentViewFactory {
	/** TAG */
	@SuppressWarnings("unused")
	private static final String TAG = WidgetContentViewFactory.class.getSimpleName();

	/** 表示個数 */
	private static final int MAX_ROW_SIZE = 5;

	/** リニアレイアウト */
	private static final int[] LINEAR_LAYOUT = {
			R.id.information_widget_list1,
			R.id.information_widget_list2,
			R.id.information_widget_list3,
			R.id.information_widget_list4,
			R.id.information_widget_list5
	};

	/** テキストエリア */
	private static final int[] TEXT_AREA = {
			R.id.information_widget_list1_textarea,
			R.id.information_widget_list2_textarea,
			R.id.information_widget_list3_textarea,
			R.id.information_widget_list4_textarea,
			R.id.information_widget_list5_textarea
	};

	/** 画像エリア */
	private static final int[] IMAGE_AREA = {
			R.id.information_widget_list1_imagearea,
			R.id.information_widget_list2_imagearea,
			R.id.information_widget_list3_imagearea,
			R.id.information_widget_list4_imagearea,
			R.id.information_widget_list5_imagearea
	};

	/** タイトルテキスト */
	private static final int[] TITLE_TEXT = {
			R.id.information_widget_list1_title,
			R.id.information_widget_list2_title,
			R.id.information_widget_list3_title,
			R.id.information_widget_list4_title,
			R.id.information_widget_list5_title
	};

	/** 説明文テキスト */
	private static final int[] DESC_TEXT = {
			R.id.information_widget_list1_description,
			R.id.information_widget_list2_description,
			R.id.information_widget_list3_description,
			R.id.information_widget_list4_description,
			R.id.information_widget_list5_description
	};

	/** 画像 */
	private static final int[] IMAGE = {
			R.id.information_widget_list1_image,
			R.id.information_widget_list2_image,
			R.id.information_widget_list3_image,
			R.id.information_widget_list4_image,
			R.id.information_widget_list5_image
	};

	/** 日付テキスト */
	private static final int[] DATE_TEXT = {
			R.id.information_widget_list1_date,
			R.id.information_widget_list2_date,
			R.id.information_widget_list3_date,
			R.id.information_widget_list4_date,
			R.id.information_widget_list5_date
	};

	/** コンテンツビュー */
	private View contentView;
	/** インフォメーションウィジェットエンティティ */
	private InformationWidgetEntity widgetEntity;
	/** コンテンツID */
	private int contentId;

	/**
	 * コンストラクタ
	 *
	 * @param context 当該ファクトリのアクティビティ
	 * @param model さまざまなデータを保持しているモデル
	 * @param contentArea レイアウトを適用したい領域
	 * @param listener この領域でクリックイベントが発生した時に通知したい相手
	 */
	public WidgetInformationViewFactory(Context context, InformationWidgetBlockModel model, ViewGroup contentArea,
			WidgetContentListener listener) {
		super(context, model, contentArea, listener);
	}

	/**
	 * インフォメーションウィジェットを更新
	 *
	 * @param inflatedView インフレートしたインフォメーションウィジェットView
	 */
	@Override
	void setupView(View inflatedView) {
		// The view and content ID are kept in fields; the row click listeners read contentId
		// later, when a tap happens.
		contentView = inflatedView;
		contentId = model.contentId;
		// The widget settings row for this content; when it is null the guarded block is skipped
		// and the inflated view is left as it is.
		widgetEntity = new InformationWorker().getWidgetByContentId(contentId);

		// ウィジェット情報がなければ何もしない
		if (model != null && model instanceof InformationWidgetBlockModel && widgetEntity != null) {
			LinearLayout linearlayout = inflatedView.findViewById(R.id.information_block_view);
			// SRC_ATOP keeps the divider's shape but paints it in the theme text color.
			linearlayout.getDividerDrawable().setColorFilter(
					themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
			// 255 * 0.2 = 51, so the divider is drawn at about 20% opacity.
			linearlayout.getDividerDrawable().setAlpha(Math.round(255f * 0.2f));

			// インフォメーションを表示
			new EventFileLoader();

			List<InformationEntity> information = new InformationWorker().getByContentId(contentId);

			// With no entries the whole widget is hidden, and the method returns before any row
			// slot is touched.
			if (information == null || information.isEmpty()) {
				inflatedView.setVisibility(View.GONE);
				return;
			}

			// The row count is the smallest of the entry count, number_of_display and
			// MAX_ROW_SIZE; for example 8 entries with number_of_display 3 gives 3, while
			// number_of_display 10 is capped at 5.
			int descCount = information.size();

			if (descCount > widgetEntity.number_of_display) {
				descCount = widgetEntity.number_of_display;
			}
			if (descCount > MAX_ROW_SIZE)
				descCount = MAX_ROW_SIZE;
			// The loop visits all five slots, not just descCount, so unused slots are hidden
			// explicitly; every ID array must keep MAX_ROW_SIZE entries in the same order.
			for (int i = 0; i < MAX_ROW_SIZE; i++) {
				LinearLayout informationWidgetList = inflatedView.findViewById(LINEAR_LAYOUT[i]);
				LinearLayout informationWidgetListTextarea = inflatedView.findViewById(TEXT_AREA[i]);
				LinearLayout informationWidgetListImagearea = inflatedView.findViewById(IMAGE_AREA[i]);
				ImageConstraintLayoutView informationWidgetListImage = inflatedView.findViewById(IMAGE[i]);
				TextView informationWidgetListDescription = inflatedView.findViewById(DESC_TEXT[i]);
				TextView informationWidgetListTitle = inflatedView.findViewById(TITLE_TEXT[i]);
				TextView informationWidgetListDate = inflatedView.findViewById(DATE_TEXT[i]);

				// With descCount 3, slots 3 and 4 have every view set to GONE.
				if (i >= descCount) {
					informationWidgetList.setVisibility(View.GONE);
					informationWidgetListTextarea.setVisibility(View.GONE);
					informationWidgetListImagearea.setVisibility(View.GONE);
					informationWidgetListImage.setVisibility(View.GONE);
					informationWidgetListTitle.setVisibility(View.GONE);
					informationWidgetListDescription.setVisibility(View.GONE);
					informationWidgetListDate.setVisibility(View.GONE);
					continue;
				}

				// Here i < descCount <= information.size(), so get(i) stays in range.
				InformationEntity entity = information.get(i);

				// When thumbnails are off, both the image and its surrounding area are removed
				// from the layout.
				if (widgetEntity.thumbnail_visible) {
					informationWidgetListImage.setVisibility(View.VISIBLE);
					informationWidgetListImage.drawableImageObject(entity.main_image, false);
				} else {
					informationWidgetListImage.setVisibility(View.GONE);
					informationWidgetListImagearea.setVisibility(View.GONE);
				}
				// Only the hidden branches call setVisibility, so a shown title, description or
				// date keeps the visibility the layout gives it.
				if (widgetEntity.title_visible) {
					informationWidgetListTitle.setText(entity.title);
					informationWidgetListTitle.setTextColor(themeColor.background.text);
				} else {
					informationWidgetListTitle.setVisibility(View.GONE);
				}
				if (widgetEntity.sentence_visible) {
					informationWidgetListDescription.setText(entity.content);
					informationWidgetListDescription.setTextColor(themeColor.background.text);
				} else {
					informationWidgetListDescription.setVisibility(View.GONE);
				}
				if (widgetEntity.date_visible) {
					// display_date is wrapped in EVDate and rendered with its day-display format.
					EVDate date = new EVDate(entity.display_date);
					informationWidgetListDate.setText(date.displayDayString());
					informationWidgetListDate.setTextColor(themeColor.background.text);
				} else {
					informationWidgetListDate.setVisibility(View.GONE);
				}

				// The id is copied into a final local so that each row's listener captures its own
				// entry.
				final int detailId = entity.information_id;
				informationWidgetList.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no listener the tap is ignored; otherwise the page info pairs this
						// content ID with the tapped row's information_id.
						if (listener != null) {
							InformationPageInfo pageInfo = new InformationPageInfo(contentId, detailId);
							listener.onClickLink(pageInfo, 102);
						}
					}
				});
			}
		}
	}

	/**
	 * インフォメーションウィジェットレイアウトID取得
	 *
	 * @return インフォメーションウィジェットレイアウトID
	 */
	@Override
	int getLayoutId() {
		// The layout must contain information_block_view and every ID in the row arrays, because
		// setupView looks them all up.
		return R.layout.block_information_view;
	}

}
