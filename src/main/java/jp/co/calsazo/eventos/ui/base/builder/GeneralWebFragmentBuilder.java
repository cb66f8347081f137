/*
 * Collects options for a web content fragment and writes them into its arguments bundle in build.
 * URL mode, the serialized content model, the CSS override and the log page are added only when
 * their setters enabled them. The ids and the close and history button flags are always written.
 */
package jp.co.calsazo.eventos.ui.base.builder;

import android.os.Bundle;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.model.GeneralWebModel;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * WebFragmentのBuilder
 */
public class GeneralWebFragmentBuilder {
	private boolean isUrl = false;
	private boolean isShare = false;
	private int contentId = -1;
	private int detailId = -1;
	private String url = "";
	private String urlTitle = null;
	private boolean cssFlag = false;
	private String cssOverWrite = "";
	private GeneralWebModel model = new GeneralWebModel();
	private boolean closeButtonVisiblity = true;
	private boolean historyButtonEnable = true;
	/**
	 * NULL is the unset value; build leaves out the page argument for it.
	 */
	private LogEntity.PAGE page = LogEntity.PAGE.NULL;

	/**
	 * Set only by setContentTitle and setHtmlBody, so a builder that only calls setContentId does
	 * not pass the model, even though its contentId was filled.
	 */
	private boolean useModel = false;

	/**
	 * URL表示時のタイトルを設定する。設定した場合はタイトルを固定する。
	 * @param urlTitle タイトル
	 */
	public GeneralWebFragmentBuilder setUrlTitle(String urlTitle) {
		this.urlTitle = urlTitle;
		return this;
	}

	public GeneralWebFragmentBuilder setIsShare(boolean isShare) {
		this.isShare = isShare;
		return this;
	}

	public GeneralWebFragmentBuilder setUrl(String url) {
		this.isUrl = true;
		this.url = url;
		return this;
	}

	public GeneralWebFragmentBuilder setContentId(int contentId) {
		this.contentId = contentId;
		model.contentId = contentId;
		return this;
	}

	public GeneralWebFragmentBuilder setDetailId(int detailId) {
		this.detailId = detailId;
		return this;
	}

	public GeneralWebFragmentBuilder setContentTitle(String contentTitle) {
		this.useModel = true;
		model.contentTitle = contentTitle;
		return this;
	}

	public GeneralWebFragmentBuilder setHtmlBody(String htmlBody) {
		this.useModel = true;
		model.htmlBody = htmlBody;
		return this;
	}

	public GeneralWebFragmentBuilder setCloseButtonVisiblity(boolean visiblity) {
		this.closeButtonVisiblity = visiblity;
		return this;
	}

	public GeneralWebFragmentBuilder setHistoryButtonEnable(boolean enable) {
		this.historyButtonEnable = enable;
		return this;
	}

	/**
	 * CSSの上書き内容を設定する。
	 * @param css 上書き内容
	 * @param add falseの場合は上書き内容をFragmentに渡さない
	 */
	public GeneralWebFragmentBuilder setCssOverWrite(String css, boolean add) {
		this.cssOverWrite = css;
		this.cssFlag = add;
		return this;
	}

	public GeneralWebFragmentBuilder setPage(LogEntity.PAGE page) {
		this.page = page;
		return this;
	}

	public GeneralWebFragment build() {
		GeneralWebFragment fragment = new GeneralWebFragment();
		Bundle args = new Bundle();
		args.putInt("content_id", contentId);
		args.putInt("detail_id", detailId);
		args.putBoolean("ARGS_KEY_IS_URL", isUrl);
		// setUrl with an empty string still writes IS_URL as true but skips the URL, share and
		// title; for example, setUrl("").setIsShare(true) ends with IS_SHARE false.
		if (isUrl && !url.isEmpty()) {
			args.putString("ARGS_KEY_URL", url);
			args.putBoolean("ARGS_KEY_IS_SHARE", isShare);
			// The title is fixed only in URL mode; a title set without a URL is ignored.
			if (urlTitle != null) {
				args.putString("ARGS_KEY_TITLE", urlTitle);
				args.putBoolean("ARGS_KEY_IS_FIXED_TITLE", true);
			}

		} else {
			args.putBoolean("ARGS_KEY_IS_SHARE", false);
		}
		if (useModel) {
			args.putSerializable("ARGS_KEY_MODEL", model);
		}
		// setCssOverWrite with add set to false keeps the text but writes nothing.
		if (cssFlag ) {
			args.putString("ARGS_KEY_CSS", cssOverWrite);
		}
		if (page != LogEntity.PAGE.NULL) {
			args.putSerializable("ARGS_KEY_PAGE", page);
		}
		// These two flags are written even when left at their default of true.
		args.putBoolean("ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY", closeButtonVisiblity);
		args.putBoolean("ARGS_KEY_IS_HISTORY_BUTTON_ENABLE", historyButtonEnable);
		fragment.setArguments(args);
		return fragment;
	}
}
