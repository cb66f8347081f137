/*
 * A title bar view model for a category that only sets the title and always hides the favorite
 * area, so no favorite listener is attached; clean does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import android.view.View;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

public final class TopCategoryTitleBarViewModel implements TopTitleBarViewModel {

    public String title;

    public TopCategoryTitleBarViewModel(String title) {
        this.title = title;
    }

    @Override
    public void layout(TitleToolBar model) {
        model.getTitleView().setText(this.title);
        model.getFavoriteArea().setVisibility(View.GONE);
    }

    @Override
    public void clean() {

    }
}
