package jp.co.calsazo.eventos.ui.base.fragment;

import android.view.View;

import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

/*
 ポータルFragment Callback
 */
public interface BaseFragmentPortalListener {
    /**
     * Implemented by the hosting activity. BaseFragment takes it in onAttach when the activity is
     * a portal one.
     */
    void pageChange(PortalPageInfo pageInfo, BaseFragment fragment, int referrerId);

    void addFragment(BaseFragment fragment, boolean forceAnim);
    void addFullView(View v);

    void moveEvent(int eventId);
    void movePortal();
}
