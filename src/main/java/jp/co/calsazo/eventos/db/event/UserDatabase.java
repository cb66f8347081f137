/*
 * Declares the Room database of per-user data as an abstract class. It exposes one abstract DAO
 * accessor per data area, and Room's generated code implements each accessor. Besides the
 * accessors it carries a single public, mutable eventId field that nothing in the class reads or
 * sets.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteRequestDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalBoothDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao;

public abstract class UserDatabase extends RoomDatabase {
    /**
     * eventId is a plain Java field, not a table column. It holds 0 until some caller assigns it
     * on this instance.
     */
    public int eventId;

    public abstract ViewHistoryDao ViewHistoryDao();
    public abstract SearchHistoryDao SearchHistoryDao();

    public abstract FavoriteDao FavoriteDao();

    public abstract QuestionnaireAnswerDao QuestionnaireAnswerDao();

    public abstract QuestionnaireAnswerFinishedDao QuestionnaireAnswerFinishedDao();

    /**
     * The accessor name StampUserDao differs from its return type UserStampDao; callers must use
     * the accessor name.
     */
    public abstract UserStampDao StampUserDao();


    public abstract UserCouponDao UserCouponDao();

    public abstract LiveMapSearchHistoryDao LiveMapSearchHistoryDao();

    public abstract LiveMapFloorDownloadDao LiveMapFloorDownloadDao();

    /**
     * PersonalProfileDao and PersonalTermsDao are imported from the base dao package, unlike the
     * other DAOs here.
     */
    public abstract PersonalProfileDao PersonalProfileDao();

    public abstract PersonalTicketDao PersonalTicketDao();

    public abstract FavoriteRequestDao FavoriteRequestDao();

    public abstract DocumentViewLogDao DocumentViewLogDao();

    /**
     * The accessor is named in the plural, DocumentDownloadLogsDao, while its type is
     * DocumentDownloadLogDao.
     */
    public abstract DocumentDownloadLogDao DocumentDownloadLogsDao();

    public abstract MatchViewerContentsBrowsedDao MatchViewerContentsBrowsedDao();

    public abstract PersonalTermsDao PersonalTermsDao();
    public abstract PersonalBoothDao PersonalBoothDao();
}
