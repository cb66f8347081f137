package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopTitleBarViewModel;

/**
 * Carried by DrawerEvent.OnDrawerDidReachTop: what the title tool bar should show.
 */
public class DrawerEventContext {
    public TopTitleBarViewModel topTitleBarViewModel;

    public DrawerEventContext(TopTitleBarViewModel topTitleBarViewModel) {
        this.topTitleBarViewModel = topTitleBarViewModel;
    }
}
