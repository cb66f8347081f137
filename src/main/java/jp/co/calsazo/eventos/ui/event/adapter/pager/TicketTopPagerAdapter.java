/*
 * Supplies a two-page ticket pager whose page 0 is the purchase fragment and page 1 the possession
 * fragment, each built from the ids given to the constructor. The constructor loads the ticket
 * list entity for the content id once. getPageTitle reads that entity's two title fields and falls
 * back to an empty title when no entity was found.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPossessionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPurchaseFragment;

public class TicketTopPagerAdapter extends FragmentPagerAdapter {

    /**
     * Loaded once in the constructor and null-checked wherever getPageTitle reads it.
     */
    private TicketListEntity entity;

    private int contentId;

    private int ticketId;

    private int ticketLargeCategoryId;

    private boolean isFromMyPage;

    public static final int TICKET_PURCHASE_PAGE = 0;

    public static final int TICKET_POSSESSION_PAGE = 1;

    public static final int TICKET_PAGE_NUM = 2;

    public TicketTopPagerAdapter(FragmentManager fm, int contentId, int ticketId, int ticketLargeCategoryId, boolean isFromMyPage) {
        super(fm);
        this.contentId = contentId;
        this.ticketId = ticketId;
        this.ticketLargeCategoryId = ticketLargeCategoryId;
        this.isFromMyPage = isFromMyPage;
        entity = new TicketWorker().getListByContentId(contentId);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than TICKET_PURCHASE_PAGE, not only 1, falls through to the
        // possession page.
        if (position == TICKET_PURCHASE_PAGE) {
            //チケット購入画面
            return TicketPurchaseFragment.newInstance(contentId, ticketId, ticketLargeCategoryId);
        } else {
            //チケット所持画面
            return new TicketPossessionFragment(contentId, isFromMyPage);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Position 0 shows the entity's title and every other position my_ticket_title; both stay
        // empty while the entity is null.
        if (position == TICKET_PURCHASE_PAGE) {
            title = (this.entity != null) ? this.entity.title : title;
        } else {
            title = (this.entity != null) ? this.entity.my_ticket_title : title;
        }
        return title;
    }

    @Override
    public int getCount() {
        return TICKET_PAGE_NUM;
    }
}
