/*
 * Chooses the live stream screen for a content ID. Exactly one stream opens its detail directly by
 * live_stream_id; anything else, including a null or empty list, falls back to the list screen.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamListFragment;

/**
 * ライブストリームFragment生成
 * 
 *
 */
public class LiveStreamFragmentMaker {
	
	public ContentsBaseFragment make(int contentId) {
		List<LiveStreamContentsEntity> contentsList = new LiveStreamWorker().getContentsByContentId(contentId);
		
		// There is no separate empty screen here, so zero streams still shows the list.
		if (contentsList != null && contentsList.size() == 1) {
			// ライブストリームが1つの場合
			return LiveStreamDetailFragment.newInstance(contentId, contentsList.get(0).live_stream_id);
		} else {
			// ライブストリームが1つ以外の場合
			return LiveStreamListFragment.newInstance(contentId);
		}
	}
}
