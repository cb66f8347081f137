package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

/**
 * What the title tool bar shows while a drawer is at the top.
 */
public interface TopTitleBarViewModel {
    /**
     * Fills the tool bar's views.
     */
    void layout(TitleToolBar model);

    /**
     * Releases what layout registered.
     */
    void clean();
}
