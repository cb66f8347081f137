/*
 * A title bar view model for a booth. layout sets the title and shows the favorite area only when
 * ContentsInfoWorker reports that the content uses favorites. It also marks the favorite icon
 * selected when FavoriteWorker has a booth record. A tap flips that state, posts an
 * UpdateFavoriteHandler to a Handler, and plays the like animation only when the booth becomes a
 * favorite.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import android.os.Handler;
import android.view.View;

import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import xyz.hanks.library.bang.SmallBangView;

public final class TopBoothTitleBarViewModel implements TopTitleBarViewModel {

    public int contentId;
    public int boothId;
    public String title;

    public TopBoothTitleBarViewModel(int contentId, int boothId, String title) {
        this.contentId = contentId;
        this.boothId = boothId;
        this.title = title;
    }

    @Override
    public void layout(TitleToolBar model) {
        model.getTitleView().setText(this.title);
        ContentsInfoWorker worker = new ContentsInfoWorker();
        boolean isUseFavoriteContent = worker.isUseFavoriteContent(this.contentId);
        if (isUseFavoriteContent) {
            model.getFavoriteArea().setVisibility(View.VISIBLE);
        } else {
            model.getFavoriteArea().setVisibility(View.GONE);
        }

        model.getFavoriteView().setSelected(this.isFavorited());
        model.getFavoriteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the stored record at tap time, not from the view's
                // selected flag; e.g. with no record, isSelected becomes true.
                boolean isSelected = !isFavorited();

                v.setSelected(isSelected);

                // new Handler() binds to the calling thread's Looper, so the favorite update runs
                // after this click handler returns.
                new Handler().post(
                        new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH,
                                contentId, boothId, title, isSelected));
                if (isSelected) {

                    ((SmallBangView)v).likeAnimation();
                }
            }
        });
    }

    /**
     * A booth counts as a favorite when a record exists for the booth module, this contentId and
     * this boothId.
     */
    private boolean isFavorited() {
        FavoriteWorker worker = new FavoriteWorker();
        return worker.getByDetailId(Module.MODULE_ID_BOOTH, this.contentId,
                this.boothId) != null;
    }

    @Override
    public void clean() {

    }
}
