/*
 * Navigation data for ticket screens. One constructor opens a ticket detail page; the other three
 * open the top page in purchase or possession mode, optionally narrowed to a ticket and then a
 * large category. Every constructor fixes the ticket module ID and the content ID, and fields it
 * skips keep -1, Purchase or Unknown.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.Module;

/**
 * チケットページ遷移情報データ。<br>
 */
public class TicketPageInfo extends PageInfo {
    public enum TicketPageType {
        Top,        // トップページ
        Detail,     // チケット詳細ページ
        DetailFromMyPage // マイページからのチケット詳細ページ
    }
    /** ページ情報：ページタイプ */
    public TicketPageType ticketPageType = TicketPageType.Top;

    public enum TicketTopType {
        Purchase,    // チケット購入
        Possession   // 所持チケット一覧
    }
    /** ページ情報：トップの場合のページタイプ */
    public TicketTopType ticketTopType = TicketTopType.Purchase;

    /** ページ情報：個人チケットID */
    public int personalTicketId = -1;

    /** ページ情報：チケットID */
    public int ticketId = -1;

    /** ページ情報：大カテゴリID */
    public int ticketLargeCategoryId = -1;

    /** ページ情報：チケットタイプ */
    public PersonalTicket.Type personalTicketType = PersonalTicket.Type.Unknown;

    /**
     * Detail page: identifies the owned ticket by personal ticket ID plus its type, while ticketId
     * and the category stay -1.
     */
    public TicketPageInfo(int contentId, int personalTicketId, PersonalTicket.Type personalTicketType) {
        super(Module.MODULE_ID_TICKET);
        ticketPageType = TicketPageType.Detail;
        this.contentId = contentId;
        this.personalTicketId = personalTicketId;
        this.personalTicketType = personalTicketType;
    }

    /**
     * Top page with no preselected ticket, so ticketId and the category stay -1.
     */
    public TicketPageInfo(int contentId, TicketTopType ticketTopType) {
        super(Module.MODULE_ID_TICKET);
        ticketPageType = TicketPageType.Top;
        this.ticketTopType = ticketTopType;
        this.contentId = contentId;
    }

    /**
     * Top page that also preselects a ticket ID; the category stays -1.
     */
    public TicketPageInfo(int contentId, TicketTopType ticketTopType, int tickedId) {
        super(Module.MODULE_ID_TICKET);
        ticketPageType = TicketPageType.Top;
        this.ticketTopType = ticketTopType;
        this.contentId = contentId;
        this.ticketId = tickedId;
    }

    /**
     * Most specific top-page form, which also fixes the large category ID.
     */
    public TicketPageInfo(int contentId, TicketTopType ticketTopType, int tickedId, int ticketLargeCategoryId) {
        super(Module.MODULE_ID_TICKET);
        ticketPageType = TicketPageType.Top;
        this.ticketTopType = ticketTopType;
        this.contentId = contentId;
        this.ticketId = tickedId;
        this.ticketLargeCategoryId = ticketLargeCategoryId;
    }
}
