/*
 * Fills a portal widget block according to its model type. setModelContent picks the first
 * matching model class. It then adjusts the inherited header (click, more button, or the whole
 * header) and the block's own click handling, and builds a content factory whose setup fills
 * contentArea. Every link raised by a factory or block click goes through widgetOnClickLink, which
 * marks whether the source was a digest page before calling the listener.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.portal.PortalCommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.view.WidgetBlockView;

/**
 * ポータルページのウィジェット
 *
 */
public class PortalWidgetBlockView extends WidgetBlockView {

	private static final String TAG = PortalWidgetBlockView.class.getSimpleName();


	public PortalWidgetBlockView(Context context) {
		super(context);
	}

	public PortalWidgetBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PortalWidgetBlockView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void setModelContent(final ContentBlockModel model) {
		// factory stays null for model types not listed below, so nothing is drawn into
		// contentArea.
		PortalWidgetContentViewFactory factory = null;

		if(model instanceof PortalCommonWidgetBlockModel) {
			setDefaultOnClickListener();
			factory = getPortalWidgetContentCommonViewFactory(model);
		} else if(model instanceof PortalInformationWidgetBlockModel) {
			factory = getPortalWidgetInformationViewFactory(model);

			// The stored information for this content id decides this. When the worker returns
			// false, the header loses both its click and its more link.
			PortalInformationWorker worker =  new PortalInformationWorker();
			boolean isMoreWidgetNumberOfDisplay = worker.isMoreWidgetNumberOfDisplay(model.contentId);
			if (!isMoreWidgetNumberOfDisplay) {
				setIsHeaderClick(false);
				setIsHeaderMore(false);
			}
		} else if(model instanceof PortalUnitedWebLinkWidgetBlockModel) {
			factory = getPortalWidgetUnitedWebLinkViewFactory(model);

			PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
			boolean isMoreWidgetNumberOfDisplay = worker.isMoreWidgetNumberOfDisplay(model.contentId);
			if (!isMoreWidgetNumberOfDisplay) {
				setIsHeaderClick(false);
				setIsHeaderMore(false);
			}
		} else if(model instanceof PortalWebLinkWidgetBlockModel) {
			// Web link and web page widgets always drop header click and more. Their factory
			// getters also hide the more button and replace the block's click listener.
			setIsHeaderClick(false);
			setIsHeaderMore(false);
			factory = getPortalWidgetWebLinkViewFactory(model);
		} else if(model instanceof PortalWebPageBlockModel) {
			setIsHeaderClick(false);
			setIsHeaderMore(false);
			factory = getPortalWidgetWebPageViewFactory(model);
		} else if(model instanceof PortalEventSearchWidgetBlockModel) {
			factory = getPortalWidgetEventSearchViewFactory(model);
		} else if(model instanceof PortalEventDirectAccessWidgetBlockModel) {
			factory = getPortalWidgetDirectAccessViewFactory(model);
		}

		// Header flags and listeners are all set before setup, so the factory sees the final
		// header state.
		if (factory != null) {
			factory.setup();
		}
	}

	/**
	 * 共通
	 */
	protected PortalWidgetContentCommonViewFactory getPortalWidgetContentCommonViewFactory(
			ContentBlockModel model){
		
		// The common widget gets no link listener, so clicks are handled only by the default
		// listener set above.
		return new PortalWidgetContentCommonViewFactory(
				getContext(),
				(PortalCommonWidgetBlockModel) model,
				contentArea);
	}

	/**
	 * お知らせ
	 */
	protected PortalWidgetInformationViewFactory getPortalWidgetInformationViewFactory(
			ContentBlockModel model){

		// Links from the information list go through widgetOnClickLink so they carry the digest
		// flag.
		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {

					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};

		return new PortalWidgetInformationViewFactory(
				getContext(),
				(PortalInformationWidgetBlockModel) model,
				contentArea,
				listener);
	}

	/**
	 * 外部リンク
	 */
	protected PortalWidgetContentViewFactory getPortalWidgetUnitedWebLinkViewFactory(
			ContentBlockModel model){
		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {

					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};
		// パネル表示設定かを確認
		if (new PortalUnitedWebLinkWorker().getWidgetByContentId(model.contentId).panel_visible) {
			return new PortalWidgetUnitedWebLinkPanelViewFactory(
					getContext(),
					model,
					contentArea,
					listener);
		} else {
			return new PortalWidgetUnitedWebLinkViewFactory(
					getContext(),
					(PortalUnitedWebLinkWidgetBlockModel) model,
					contentArea,
					listener);
		}
	}

	/**
	 * リンク集
	 */
	protected PortalWidgetWebLinkViewFactory getPortalWidgetWebLinkViewFactory(
			ContentBlockModel model){
		// The id is copied into a final local for the click listener below.
		final int content_id = model.contentId;
		headerMoreButtonTextView.setVisibility(View.GONE);

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Links are looked up at click time, not at bind time. If none are stored,
				// PortalPageInfo(-1, id) is sent with back type 102.
				List<WebLinkEntity> wlsl = new PortalWebLinkWorker().getByContentId(content_id);
				if (wlsl == null || wlsl.isEmpty()) {
					PortalPageInfo pageInfo = new PortalPageInfo(-1, content_id);
					widgetOnClickLink(pageInfo, 102);
				} else {
					// Only the first stored link decides where the block goes.
					WebLinkEntity wl = wlsl.get(0);
				
					if (wl.items.external) {
						// 外部リンクの場合はBaseActivity経由でURLを開く
						BaseActivity baseActivity;
						// An external link opens only when the context is a BaseActivity.
						// Otherwise the tap does nothing.
						if (getContext() instanceof BaseActivity) {
							baseActivity = (BaseActivity) getContext();
							
							String displayUrl = wl.items.url;
							// A missing dialog message is passed as an empty string. The click is
							// recorded as WEB_LINK_CLICK together with the content id.
							String msg = (wl.items.external_dialog_message != null) ? wl.items.external_dialog_message : "";
							baseActivity.urlOpenAlsoWithDialog(wl.items.external_dialog_visible,
									displayUrl,
									msg,
									LogEntity.CLICK_ITEM.WEB_LINK_CLICK,
									content_id,
									null);
						}
						
					} else {
						// An internal link opens the web link module page for this content, with
						// back type 102.
						PortalPageInfo pageInfo = new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_LINK, content_id);
						widgetOnClickLink(pageInfo, 102);
					}
				}
			}
		});

		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {

					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};

		return new PortalWidgetWebLinkViewFactory(
				getContext(),
				(PortalWebLinkWidgetBlockModel) model,
				contentArea,
				listener);
	}

	/**
	 * Web表示
	 */
	protected PortalWidgetWebPageViewFactory getPortalWidgetWebPageViewFactory(
			ContentBlockModel model){
		final int content_id = model.contentId;
		headerMoreButtonTextView.setVisibility(View.GONE);

		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only whether a stored page exists matters. If it is null, module id -1 is sent;
				// otherwise MODULE_ID_PORTAL_WEB_PAGE. Both use back type 102.
				Object entity = new PortalWebPageWorker().getByContentId(content_id);
				if (entity == null) {
					PortalPageInfo pageInfo = new PortalPageInfo(-1, content_id);
					widgetOnClickLink(pageInfo, 102);
				} else {
					PortalPageInfo pageInfo = new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_WEB_PAGE, content_id);
					widgetOnClickLink(pageInfo, 102);
				}
			}
		});

		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {

					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};

		return new PortalWidgetWebPageViewFactory(
				getContext(),
				(PortalWebPageBlockModel) model,
				contentArea,
				listener);
	}

	/**
	 * イベント検索
	 */
	protected PortalWidgetEventSearchViewFactory getPortalWidgetEventSearchViewFactory(
			ContentBlockModel model){
		// The search widget hides its entire header, not just the more button.
		findViewById(R.id.widget_header).setVisibility(View.GONE);
		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {

					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};
		return new PortalWidgetEventSearchViewFactory(
				getContext(),
				(PortalEventSearchWidgetBlockModel) model,
				contentArea,
				listener);
	}

	/**
	 * イベントダイレクトアクセス
	 */
	protected PortalWidgetDirectAccessViewFactory getPortalWidgetDirectAccessViewFactory(
			ContentBlockModel model){
		// The direct access widget also hides its header, and its block-level click listener below
		// does nothing.
		findViewById(R.id.widget_header).setVisibility(View.GONE);
		
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // イベントダイレクトアクセスブロックは押下されても何も動作しない
				return;
			}
		});
		
		// Links raised inside the direct access content still reach the page listener, even though
		// taps on the block itself are ignored.
		PortalWidgetContentViewFactory.PortalWidgetContentListener listener =
				new PortalWidgetContentViewFactory.PortalWidgetContentListener() {
			
					@Override
					public void onClickLink(PortalPageInfo pageInfo, int backType) {
						widgetOnClickLink(pageInfo, backType);
					}
				};
		return new PortalWidgetDirectAccessViewFactory(
				getContext(),
				(PortalEventDirectAccessWidgetBlockModel) model,
				contentArea,
				listener);
	}

	
	/**
	 * 各ウィジェットのwidgetOnClickLinkメソッドを
	 * ダイジェストページフラグをセットして呼び出す用
	 * @param pageInfo
	 * @param backType
	 */
	protected void widgetOnClickLink(PortalPageInfo pageInfo, int backType) {
		// With no listener, the link is dropped. Otherwise the caller's pageInfo is changed in
		// place: isSourceDigest is set from isDigest before forwarding.
		if (listener != null) {
			pageInfo.isSourceDigest = isDigest;
			listener.onClickLink(pageInfo, backType);
		}
	}

}
