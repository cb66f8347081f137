/*
 * Writes and lists NG word rows in contentsDb through NGWordsDao, passing the varargs array and
 * the DAO result straight through.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

/**
 * NGワードテーブルのワーカー
 */
public class NGWordWorker extends BaseWorker {

    private static final String TAG = "NGWordWorker";

    public void insertWord(NGWordsEntity... ng_words) {
        contentsDb.NGWordsDao().insertWord(ng_words);
    }

    public List<NGWordsEntity> getListWord() {
        return contentsDb.NGWordsDao().getListWord();
    }
}
