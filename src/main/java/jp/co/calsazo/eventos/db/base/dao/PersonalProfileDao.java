/*
 * Declares access to PersonalProfileEntity rows: a list of all rows, single lookups for the name,
 * mail address and avatar profiles (each chosen by a forMypage flag), varargs insertion, and
 * deletion of one entity, of all rows, or of the rows for a content ID.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

public interface PersonalProfileDao {
    List<PersonalProfileEntity> getAll();

    PersonalProfileEntity getNamePersonalProfile(boolean forMypage);

    PersonalProfileEntity getMailAddressPersonalProfile(boolean forMypage);

    PersonalProfileEntity getAvatarPersonalProfile(boolean forMypage);

    void insert(PersonalProfileEntity... personalProfileEntities);

    void delete(PersonalProfileEntity personalProfileEntityy);

    void deleteAll();

    void deleteByContentId(int contentId);
}
