/*
 * Stores and reads the single MypageEntity in contentsDb; isShowCreditCard answers false when no
 * row exists and otherwise reads the flag from the entity's base.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class MypageWorker extends BaseWorker {

    public MypageWorker() {
    }

    public void insert(MypageEntity entity) {
        contentsDb.MypageDao().insert(entity);
    }

    public MypageEntity get() {
        return contentsDb.MypageDao().get();
    }

    public boolean isShowCreditCard() {
        MypageEntity mypage = get();
        if (mypage == null) {
            return false;
        }
        return mypage.base.is_show_credit_card;
    }
}
