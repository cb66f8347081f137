/*
 * Wraps a caller-supplied URL in a general web fragment, passing the share flag through and always
 * turning on the history button; nothing is loaded from the database.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class MatchViewerWebMaker {
	
	public GeneralWebFragment make(int contentId, String url, boolean isShare) {
		GeneralWebFragment fragment = new GeneralWebFragmentBuilder()
		.setContentId(contentId)
		.setUrl(url)
		.setIsShare(isShare)
        .setHistoryButtonEnable(true)
		.build();
		
		return fragment;
	}
}
