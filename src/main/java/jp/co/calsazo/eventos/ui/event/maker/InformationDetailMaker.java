/*
 * Builds the web fragment for one notice by loading it with its detail ID and rendering its stored
 * HTML as the page body. The title comes from the content record, either the widget title or the
 * regular title depending on the caller's flag.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

/**
 * お知らせ詳細Fragment生成
 */
public class InformationDetailMaker {

	/**
	 * オブジェクト生成
	 * 
	 * @param contentId	コンテンツID
	 * @param detailId　詳細ID
	 * @return Fragment
	 */
	public GeneralWebFragment make(int contentId, int detailId, boolean isSourceDigest) {
		// データベースから対象のお知らせデータを取得
		InformationEntity entity = new InformationWorker().getById(detailId);
		// An unknown detail ID yields null instead of a fragment, so callers must handle a missing
		// screen.
		if (entity == null) {
			return null;
		}

		// HTMLがnullならば空文字列に変更
		entity.output_html = (entity.output_html != null) ? entity.output_html : "";

		// When isSourceDigest is true the widget title is used, otherwise the regular title; both
		// are looked up by content ID and not taken from the notice row.
		String title = isSourceDigest ?  new ContentsInfoWorker().getWidgetTitleById(contentId) : new ContentsInfoWorker().getTitleById(contentId);
		GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
		.setContentId(contentId)
		.setHtmlBody(entity.output_html)
		.setContentTitle(title)
		.setDetailId(detailId)
		.setPage(LogEntity.PAGE.INFORMATION_DETAIL)
		.build();

		return fragment;
	}
}
