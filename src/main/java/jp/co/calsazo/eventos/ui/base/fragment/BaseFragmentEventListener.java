/*
 * Callbacks a host implements so event fragments can change pages, add fragments or full-screen
 * views, and move to an event or the portal.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.view.View;

import jp.co.calsazo.eventos.page.event.PageInfo;

/*
 イベントFragment Callback
 */
public interface BaseFragmentEventListener {
    void pageChange(PageInfo pageInfo, BaseFragment fragment, int referrerId);

    void addFragment(BaseFragment fragment,boolean forceAnim);
    void showFullFragment(BaseFragment fragment, boolean forceAdd);
    void addFullView(View v);

    void moveEvent(int eventId);
    void movePortal();

    void moveEventInCaseTicketTransfer(boolean hasTable, int eventID, String ticketCode);
}
