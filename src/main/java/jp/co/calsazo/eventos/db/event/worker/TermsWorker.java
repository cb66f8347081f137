/*
 * Thin pass-through to the terms DAO: stores a terms entity and reads it back either without a key
 * or by content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class TermsWorker extends BaseWorker {

	public void insert(TermsEntity terms) {
		contentsDb.TermsDao().insert(terms);
	}

	public TermsEntity get() {
		return contentsDb.TermsDao().get();
	}

	public TermsEntity getByContentId(int content_id) {
		return contentsDb.TermsDao().getByContentId(content_id);
	}
}
