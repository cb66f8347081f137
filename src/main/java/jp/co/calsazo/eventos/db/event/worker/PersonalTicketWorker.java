/*
 * Reads and writes the user's tickets, which are kept as three kinds (purchased, unprocessed and
 * unpaid), plus their used discount codes and purchased shared profiles, all through the user
 * database's ticket DAO. Content reads merge the three kinds into one PersonalTicket list.
 * Purchased and unpaid tickets get their discount code attached by a separate lookup: purchased
 * tickets by their own id, unpaid tickets by their purchased_ticket_id. The widget and ownership
 * checks build on getByContentId and existsValidTicketId. getUnUsedTicketEntities combines
 * TicketLimitedWorker settings with TicketWorker to list the shown tickets that the user holds no
 * valid purchase for.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.comparator.PersonalTicketComparator;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

/**
 * Class name    : PersonalTicketWorker<br>
 * Class content : 個人チケット管理クラス<br>
 */
public class PersonalTicketWorker extends BaseWorker {
  public PersonalTicketWorker() {
  }

  public void insert(PersonalTicketEntity... entity) {
    userDb.PersonalTicketDao().insert(entity);
  }

  public void insert(PersonalUnprocessedTicketEntity... entity) {
    userDb.PersonalTicketDao().insert(entity);
  }

  /**
   * Concatenates purchased, unprocessed and unpaid tickets in that order. Unlike getByContentId,
   * it neither sorts the list nor attaches discount codes.
   */
  public List<PersonalTicket> getAll() {
    ArrayList<PersonalTicket> result = new ArrayList<>();

    result.addAll(userDb.PersonalTicketDao().getAll());
    result.addAll(userDb.PersonalTicketDao().getUnprocessedAll());
    result.addAll(userDb.PersonalTicketDao().getUnpaidTicketAll());

    return result;
  }

  /**
   * Attaches a discount code to each purchased and unpaid ticket, but not to unprocessed ones.
   * Sorting happens only after all three kinds are merged, so the kinds interleave in whatever
   * order PersonalTicketComparator gives.
   */
  public List<PersonalTicket> getByContentId(int content_id) {
    List<PersonalTicket> tickets = new ArrayList<>();
    List<PersonalTicketEntity> list1 = userDb.PersonalTicketDao().getByContentId(content_id);
    for (PersonalTicketEntity entity : list1) {
      entity.usedTicketDiscountCodeEntity = getDiscountCode(entity.id);
    }
    tickets.addAll(list1);
    tickets.addAll(userDb.PersonalTicketDao().getUnprocessedByContentId(content_id));
    // 未決済チケット
    List<PersonalUnpaidTicketEntity> list = userDb.PersonalTicketDao().getUnpaidTicketByContentId(content_id);
    for (PersonalUnpaidTicketEntity entity : list) {
      // An unpaid ticket is looked up by purchased_ticket_id rather than by its own id, because
      // getDiscountCode takes a purchased ticket id.
      entity.usedTicketDiscountCodeEntity = getDiscountCode(entity.purchased_ticket_id);
    }
    tickets.addAll(list);
    Collections.sort(tickets, new PersonalTicketComparator());
    return tickets;
  }

  /**
   * ウィジェットに表示するチケットのリストを取得する
   *
   * @param eventUserId ユーザID
   * @param content_id  コンテンツID
   * @return {@link List<PersonalTicket>}
   */
  public List<PersonalTicket> getByContentIdForWidget(int eventUserId, int content_id) {
    // Each ticket is judged by the transfer-aware getStatus below, not by its raw status.
    List<PersonalTicket> tickets = getByContentId(content_id);
    List<PersonalTicket> filteredResult = new ArrayList<>();
    for (PersonalTicket ticket : tickets) {
      PersonalTicket.Status status = getStatus(eventUserId, ticket);
      // Transferred is not in the list of kept statuses. A ticket the user passed on to someone
      // else is therefore dropped, and so is any Used ticket. A ticket received by eventUserId is
      // kept only if its receiver status is one of these and it has not been used.
      switch (status) {
        case Available:
        case Before:
        case Lottery:
        case Unpaid:
        case Pending:
        case PayLocally:
        case DeferredPayment:
        case Transferring:
          filteredResult.add(ticket);
          break;
        default:
          break;
      }
    }
    return filteredResult;
  }

  /**
   * Only a Transferred ticket whose transferred_user_id equals eventUserId is re-evaluated: it
   * takes its receiver-side status, or Used if the entity is used. Every other ticket keeps
   * getStatus(). The cast requires Transferred tickets to be PersonalTicketEntity instances; any
   * other type would throw ClassCastException.
   */
  private static PersonalTicket.Status getStatus(int eventUserId, PersonalTicket ticket) {
    PersonalTicket.Status status = ticket.getStatus();
    if (status == PersonalTicket.Status.Transferred) {
      PersonalTicketEntity ticketEntity = (PersonalTicketEntity) ticket;
      if (ticketEntity.transferred_user_id == eventUserId) {
        status = ticket.getStatusOfReceiverTicket();
        if (ticketEntity.isUsed()) {
          status = PersonalTicket.Status.Used;
        }
      }
    }
    return status;
  }

  /**
   * Compares the raw getStatus(), not the transfer-aware helper, so a ticket received by transfer
   * matches only when status is Transferred.
   */
  public List<PersonalTicket> getByContentId(int content_id, PersonalTicket.Status status) {
    List<PersonalTicket> tempTicketList = getByContentId(content_id);
    List<PersonalTicket> ticketList = new ArrayList<>();
    for (PersonalTicket _ticket : tempTicketList) {
      if (_ticket.getStatus() == status) {
        ticketList.add(_ticket);
      }
    }
    return ticketList;
  }

  /**
   * Picks the table by type. A missing row, or any other type, gives null. Unprocessed tickets
   * come back without a discount code.
   */
  public PersonalTicket getById(int id, PersonalTicket.Type type) {
    switch(type) {
      case Purchased:
        PersonalTicketEntity entity = userDb.PersonalTicketDao().getById(id);
        if (entity != null) {
          entity.usedTicketDiscountCodeEntity = getDiscountCode(entity.id);
        }
        return entity;
      case Unprocessed:
        return userDb.PersonalTicketDao().getUnprocessedById(id);
      case Unpaid:
        PersonalUnpaidTicketEntity e = userDb.PersonalTicketDao().getUnpaidTicketById(id);
        if (e != null) {
          e.usedTicketDiscountCodeEntity = getDiscountCode(e.purchased_ticket_id);
        }
        return e;
      default:
        return null;
    }
  }

  /**
   * Clears all four tables for the content, so no discount code or unpaid row is left behind for
   * deleted tickets.
   */
  public void deleteByContentId(int content_id) {
    userDb.PersonalTicketDao().deleteByContentId(content_id);
    userDb.PersonalTicketDao().deleteUnprocessedByContentId(content_id);
    userDb.PersonalTicketDao().deleteUsedTicketDiscountCodesByContentId(content_id);
    userDb.PersonalTicketDao().deleteUnpaidTicketsByContentId(content_id);
  }

  public void deleteAll() {
    userDb.PersonalTicketDao().deleteAll();
    userDb.PersonalTicketDao().deleteUnprocessedAll();
    userDb.PersonalTicketDao().deleteUsedTicketDiscountCodesAll();
    userDb.PersonalTicketDao().deleteUnpaidTicketsAll();
  }

  /**
   * 購入済みチケットの存在確認
   *
   * @param ticket_id チケットID
   * @return 存在の有無
   * @see #existsPurchasedTicketId
   * @see #existsValidTicketId
   */
  public boolean existsTicketId(int ticket_id) {
    // A purchased row without a dynamic check-in period counts whatever its validity. A row with
    // one counts only while isValid() holds. For example, a single expired dynamic-period row and
    // nothing else gives false.
    List<PersonalTicketEntity> item = userDb.PersonalTicketDao().getByTicketId(ticket_id);
    for (PersonalTicketEntity e : item) {
      if (!e.dynamic_checkin_period) {
        return true;
      }
      if (e.isValid()) {
        return true;
      }
    }

    // 未処理・未決済のチケットも確認する
    PersonalUnprocessedTicketEntity item2 = userDb.PersonalTicketDao().getUnprocessedByTicketId(ticket_id);
    PersonalUnpaidTicketEntity item3 = userDb.PersonalTicketDao().getUnpaidTicketByTicketId(ticket_id);
    // Reached only when no purchased row qualified: any unprocessed or unpaid row for the ticket
    // is then enough for true.
    return !(item2 == null && item3 == null);
  }

  /**
   * 共通のチケットを購入済みかチェックする
   *
   * @param ticket_id チケットID
   * @return true :購入済み / false :未購入
   */
  public boolean existsPurchasedTicketId(int ticket_id) {
    List<PersonalTicketEntity> ticketEntities = userDb.PersonalTicketDao().getByTicketId(ticket_id);

    // Any purchased row counts, valid or not. Unprocessed and unpaid tickets are not checked.
    return ticketEntities.size() > 0;
  }

  /**
   * 共通のチケットを購入済みかチェックする
   *
   * @param ticket_id           チケットID
   * @param useTicketExpiration チケット有効期限の利用有無
   * @return true :有効なチケット / false :無効なチケット
   */
  public boolean existsValidTicketId(int ticket_id, boolean useTicketExpiration) {
    List<PersonalTicketEntity> item = userDb.PersonalTicketDao().getByTicketId(ticket_id);

    // With useTicketExpiration false, the first purchased row returns true, which matches
    // existsPurchasedTicketId. With it true, at least one isValid() row is needed.
    for (PersonalTicketEntity e : item) {
      // 有効期限を利用する場合、有効期限外の購入済みチケットは対象外
      if (useTicketExpiration && !e.isValid()) {
        continue;
      }
      return true;
    }

    return false;
  }

  /**
   * リストに含まれる共通のチケットIDが有効かチェックする
   *
   * @param ticketIds           チケットIDのリスト
   * @param isAnd               true : 指定した共通チケット全部の購入チェック
   *                            false: 指定した共通チケットのどれか
   * @param useTicketExpiration チケット有効期限の利用有無
   * @return true :有効なチケット / false :無効なチケット
   */
  public boolean existsTicketIds(List<Integer> ticketIds, boolean isAnd, boolean useTicketExpiration) {
    // A null or empty list gives false in both modes, so an empty AND list is not treated as
    // satisfied.
    if (ticketIds == null) {
      return false;
    }
    if (ticketIds.size() == 0) {
      return false;
    }

    // For ids [1, 2] where only 1 has a valid purchase, AND returns false at 2 and OR returns true
    // at 1.
    if (isAnd) {
      for (Integer ticket_id : ticketIds) {
        if (!existsValidTicketId(ticket_id, useTicketExpiration)) {
          return false;
        }
      }
      return true;
    } else {
      for (Integer ticket_id : ticketIds) {
        if (existsValidTicketId(ticket_id, useTicketExpiration)) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * 指定したチケットIDのうち、有効な購入済みチケットが無いチケットIDのリストを取得する
   *
   * @param ticketIds チケットIDのリスト
   * @return 未使用のチケットIDリスト
   */
  public List<Integer> getUnUsedTicketIds(List<Integer> ticketIds, Boolean use_ticket_expiration) {
    // Keeps the input order and repeats duplicate ids. The Boolean argument is unboxed when passed
    // on, so it must not be null.
    List<Integer> unUsedTicketIds = new ArrayList<>();
    if (ticketIds == null) { return unUsedTicketIds; }
    if (ticketIds.size() == 0) { return unUsedTicketIds; }
    for (Integer ticket_id : ticketIds) {
      if (!existsValidTicketId(ticket_id, use_ticket_expiration)) {
        unUsedTicketIds.add(ticket_id);
      }
    }
    return unUsedTicketIds;
  }

  /**
   * 購入済みプロフィールの取得
   */
  public List<PersonalTicketProfileEntity> getAllProfiles() {
    return userDb.PersonalTicketDao().getAllProfiles();
  }

  /**
   * 購入済み共通プロフィールの登録
   */
  public void insert(PersonalTicketProfileEntity... entity) {
    userDb.PersonalTicketDao().insert(entity);
  }

  /**
   * 購入済み共通プロフィールの削除
   */
  public void deleteAllProfiles() {
    userDb.PersonalTicketDao().deleteAllProfiles();
  }

  /**
   * チケットウィジェットで使用するチケット情報を取得する
   *
   * @param contentId コンテンツID
   * @return {@List<TicketEntity>}
   */
  public List<TicketEntity> getUnUsedTicketEntities(int contentId) {
    List<TicketEntity> unUsedTicketEntities = new ArrayList<>();

    // Returns an empty list when the limited-ticket settings are missing or disabled, or when this
    // content is missing or disabled.
    TicketLimitedEntity ticketLimitedEntity = new TicketLimitedWorker().get();
    if (ticketLimitedEntity == null || !ticketLimitedEntity.enabled) {
      return unUsedTicketEntities;
    }

    TicketLimitedEntity.Content content =
            ticketLimitedEntity.getContent(contentId);
    if (content == null || !content.enabled) {
      return unUsedTicketEntities;
    }

    List<Integer> shownTickerIds = new ArrayList<>();
    // Keeps content.tickets order and keeps only ids also listed in shown_tickets.
    for (Integer ticketId : content.tickets) {
      if (content.shown_tickets.contains(ticketId)) {
        shownTickerIds.add(ticketId);
      }
    }

    TicketWorker ticketWorker = new TicketWorker();
    List<Integer> unUsedTicketIds =
            getUnUsedTicketIds(shownTickerIds, content.use_ticket_expiration);
    // Ids that TicketWorker cannot resolve to an entity are skipped.
    for (Integer ticketId : unUsedTicketIds) {
      TicketEntity ticketEntity = ticketWorker.getByTicketId(ticketId);
      if (ticketEntity != null) {
        unUsedTicketEntities.add(ticketEntity);
      }
    }
    return unUsedTicketEntities;
  }

  /**
   * The result is stored as-is on the ticket entity by getByContentId and getById.
   */
  public PersonalUsedTicketDiscountCodeEntity getDiscountCode(int purchased_ticket_id) {
    return userDb.PersonalTicketDao().getDiscountCode(purchased_ticket_id);
  }

  public void insert(PersonalUsedTicketDiscountCodeEntity... entity) {
    userDb.PersonalTicketDao().insert(entity);
  }

  public void insert(PersonalUnpaidTicketEntity... entity) {
    userDb.PersonalTicketDao().insert(entity);
  }

  /**
   * 使用可能なチケット件数取得
   */
  public int getAvailableTicketCount() {
    // Counts only purchased tickets whose raw status is Available or Before. Unprocessed and
    // unpaid tickets are ignored, and no transfer adjustment is made.
    List<PersonalTicketEntity> all = userDb.PersonalTicketDao().getAll();

    int result = 0;
    for (PersonalTicketEntity e : all) {
      if (e.getStatus() == PersonalTicket.Status.Available || e.getStatus() == PersonalTicket.Status.Before) {
        result++;
      }
    }
    return result;
  }

  /**
   * True when no ticket for the content survives the widget filter, for example when every one is
   * Used.
   */
  public boolean isEmptyTicketPurchased(int eventUserId, int contentId) {
    List<PersonalTicket> ticketList = getByContentIdForWidget(eventUserId, contentId);
    return ticketList.isEmpty();
  }

}
