/*
 * Runs the inherited favorite update with the same arguments, then posts a drawer favorite-change
 * event on the default EventBus so the live map's subscribers learn of it.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.handler;

import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveMapUpdateFavoriteHandler extends UpdateFavoriteHandler {

    public LiveMapUpdateFavoriteHandler(final int moduleId, final int contentId, final int detailId, final String title, final boolean favorite) {
        super(moduleId, contentId, detailId, title, favorite);
    }

    @Override
    public void run() {
        // The post comes only after super.run returns, so subscribers are notified once the base
        // handler's work is done.
        super.run();

        EventBus.getDefault().post(new DrawerEvent.OnDrawerFavoriteChange());
    }

}
