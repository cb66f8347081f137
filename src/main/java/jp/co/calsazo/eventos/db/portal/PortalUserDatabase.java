/*
 * Declares a second abstract Room database with five DAO getters, implemented by Room's generated
 * subclass, plus one plain mutable field.
 */
package jp.co.calsazo.eventos.db.portal;

import androidx.room.RoomDatabase;

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao;

public abstract class PortalUserDatabase extends RoomDatabase {
    /**
     * An ordinary field rather than a table column, so it is not stored and starts at 0 in each
     * new instance.
     */
    public int eventId;

    public abstract PersonalProfileDao PersonalProfileDao();
    public abstract PortalPersonalConditionalEventDao PortalPersonalConditionalEventDao();
    public abstract PortalPersonalInvitingEventDao PortalPersonalInvitingEventDao();
    public abstract PersonalTermsDao PersonalTermsDao();
    public abstract PortalBrowseEventDao PortalBrowseEventDao();
}
