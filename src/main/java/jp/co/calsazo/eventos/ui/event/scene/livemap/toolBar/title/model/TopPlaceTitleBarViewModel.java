/*
 * A title bar view model for a place. It always shows the favorite area, with no check of the
 * content's favorite setting. The favorite icon reflects whether FavoriteWorker has a place record
 * for contentId and placeId. A tap flips the state, posts an UpdateFavoriteHandler with
 * MODULE_ID_PLACE, and animates only when the place becomes a favorite.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import android.os.Handler;
import android.view.View;

import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import xyz.hanks.library.bang.SmallBangView;

public final class TopPlaceTitleBarViewModel implements TopTitleBarViewModel {


    public int contentId;
    public int placeId;
    public String title;

    public TopPlaceTitleBarViewModel(int contentId, int placeId, String title) {
        this.contentId = contentId;
        this.placeId = placeId;
        this.title = title;
    }

    @Override
    public void layout(TitleToolBar model) {
        model.getTitleView().setText(this.title);
        model.getFavoriteArea().setVisibility(View.VISIBLE);
        model.getFavoriteView().setSelected(this.isFavorite());
        model.getFavoriteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Derived from the stored record, not from the view's current selected state.
                boolean isSelected = !isFavorite();

                v.setSelected(isSelected);
                new Handler().post(new UpdateFavoriteHandler(
                        Module.MODULE_ID_PLACE,
                        contentId, placeId, title, isSelected));

                if (isSelected) {
                    ((SmallBangView)v).likeAnimation();
                }
            }
        });
    }

    /**
     * True when a record exists for the place module, contentId and placeId.
     */
    private boolean isFavorite() {
        FavoriteWorker worker = new FavoriteWorker();
        return worker.getByDetailId(Module.MODULE_ID_PLACE,
                this.contentId,
                this.placeId) != null;
    }

    @Override
    public void clean() {

    }
}
