/*
 * Shows the menu for one content as a list of content blocks. onCreate loads the MenuModel for
 * contentId through MenuWorker, and the base class reads the blocks through getContentsBlockModel.
 * initView adds the content's stored title to the title bar and sets the background colour.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.model.event.MenuModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * メニュー
 */
public class MenuFragment extends ContentBlockListFragment {
    private static final String TAG = "MenuFragment";

    @Override
    protected LogEntity.PAGE getPage(){
        return LogEntity.PAGE.MENU;
    }

    private MenuModel model;

    /**
     * メニューフラグメント作成
     */
    public static MenuFragment newInstance(int contentId){
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        // The content id is stored under "content_id"; onCreate and initView use the inherited
        // contentId.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        // Loaded in onCreate, before the view is built, because getContentsBlockModel reads
        // model.contentsList.
        model = new MenuWorker().getMenu(contentId);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title is looked up by the same contentId that the menu was loaded with.
        getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));

        view.setBackgroundColor(getThemeColor().background.base);
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        return model.contentsList;
    }

    @Override
    protected int getModuleId() {
        return 2;
    }
}
