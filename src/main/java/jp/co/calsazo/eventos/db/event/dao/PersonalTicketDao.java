/*
 * Declares Room access to five tables: personal tickets, their profiles, unpaid tickets,
 * unprocessed tickets and used discount codes. Each table has an insert that replaces conflicting
 * rows and a whole-table delete. Every table except profiles also has a delete limited to one
 * content_id, so one content's data can be cleared without touching the rest. Single-entity
 * lookups return null when nothing matches, and list lookups return an empty list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;

@Dao
public interface PersonalTicketDao {

    /**
     * The overloads differ only by entity type, so the element type of the varargs picks the
     * table. REPLACE removes the conflicting old row and inserts the new one.
     */
    @Insert(onConflict = REPLACE)
    public void insert(PersonalTicketEntity... tickets);

    @Insert(onConflict = REPLACE)
    public void insert(PersonalTicketProfileEntity... profiles);

    @Insert(onConflict = REPLACE)
    public void insert(PersonalUnpaidTicketEntity... tickets);

    @Insert(onConflict = REPLACE)
    public void insert(PersonalUnprocessedTicketEntity... tickets);

    @Insert(onConflict = REPLACE)
    public void insert(PersonalUsedTicketDiscountCodeEntity... discountCodes);

    /**
     * Deletes match on the entity's primary key. Only personal_ticket and
     * personal_unprocessed_ticket have single-row deletes here.
     */
    @Delete
    public void delete(PersonalTicketEntity ticket);

    @Delete
    public void delete(PersonalUnprocessedTicketEntity ticket);

    /**
     * Single-entity lookups give null when no row matches, and only the first row when several
     * match.
     */
    @Query("SELECT * FROM personal_ticket WHERE id=:id")
    public PersonalTicketEntity getById(final int id);

    @Query("SELECT * FROM personal_unpaid_ticket WHERE id=:id")
    public PersonalUnpaidTicketEntity getUnpaidTicketById(final int id);

    @Query("SELECT * FROM personal_unprocessed_ticket WHERE id=:id")
    public PersonalUnprocessedTicketEntity getUnprocessedById(final int id);

    @Query("SELECT * FROM personal_unpaid_ticket")
    public List<PersonalUnpaidTicketEntity> getUnpaidTicketAll();

    @Query("SELECT * FROM personal_unpaid_ticket WHERE content_id=:content_id")
    public List<PersonalUnpaidTicketEntity> getUnpaidTicketByContentId(final int content_id);

    /**
     * ticket_id is looked up as a single row in the unpaid and unprocessed tables, but
     * getByTicketId on personal_ticket returns every matching row.
     */
    @Query("SELECT * FROM personal_unpaid_ticket WHERE ticket_id=:ticket_id")
    public PersonalUnpaidTicketEntity getUnpaidTicketByTicketId(final int ticket_id);

    @Query("SELECT * FROM personal_unprocessed_ticket")
    public List<PersonalUnprocessedTicketEntity> getUnprocessedAll();

    @Query("SELECT * FROM personal_unprocessed_ticket WHERE content_id=:content_id")
    public List<PersonalUnprocessedTicketEntity> getUnprocessedByContentId(final int content_id);

    @Query("SELECT * FROM personal_unprocessed_ticket WHERE ticket_id=:ticket_id")
    public PersonalUnprocessedTicketEntity getUnprocessedByTicketId(final int ticket_id);

    @Query("SELECT * FROM personal_ticket WHERE ticket_id=:ticket_id")
    public List<PersonalTicketEntity> getByTicketId(final int ticket_id);

    @Query("SELECT * FROM personal_ticket WHERE content_id=:content_id")
    public List<PersonalTicketEntity> getByContentId(final int content_id);

    @Query("SELECT * FROM personal_ticket_profile")
    public List<PersonalTicketProfileEntity> getAllProfiles();

    /**
     * Looks up a discount code row by its own id, not by content_id.
     */
    @Query("SELECT * FROM personal_used_ticket_discount_code WHERE id=:id")
    public PersonalUsedTicketDiscountCodeEntity getDiscountCode(final int id);

    @Query("SELECT * FROM personal_ticket")
    public List<PersonalTicketEntity> getAll();

    @Query("DELETE FROM personal_ticket")
    public abstract void deleteAll();

    @Query("DELETE FROM personal_unprocessed_ticket")
    public abstract void deleteUnprocessedAll();

    /**
     * Content-scoped deletes leave rows with other content_id values untouched, and a content_id
     * with no rows deletes nothing.
     */
    @Query("DELETE FROM personal_unprocessed_ticket WHERE content_id=:content_id")
    public abstract void deleteUnprocessedByContentId(final int content_id);

    @Query("DELETE FROM personal_unpaid_ticket")
    public abstract void deleteUnpaidTicketsAll();

    @Query("DELETE FROM personal_unpaid_ticket WHERE content_id=:content_id")
    public abstract void deleteUnpaidTicketsByContentId(final int content_id);

    @Query("DELETE FROM personal_ticket WHERE content_id=:content_id")
    public abstract void deleteByContentId(final int content_id);

    /**
     * Profiles have no per-content delete, so deleteByContentId leaves every profile row in place.
     */
    @Query("DELETE FROM personal_ticket_profile")
    public abstract void deleteAllProfiles();

    @Query("DELETE FROM personal_used_ticket_discount_code")
    public abstract void deleteUsedTicketDiscountCodesAll();

    @Query("DELETE FROM personal_used_ticket_discount_code WHERE content_id=:content_id")
    public abstract void deleteUsedTicketDiscountCodesByContentId(final int content_id);

}
