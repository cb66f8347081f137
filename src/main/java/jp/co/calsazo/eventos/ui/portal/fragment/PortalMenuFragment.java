/*
 * Shows the portal menu as a content-block list. onCreate loads the menu model for contentId from
 * the local database, and the inherited list code later asks getContentsBlockModel for its blocks.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockListFragment;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.model.portal.PortalMenuModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * EVENTOSプラットホームのメニューを表示するFragment
 */
public class PortalMenuFragment extends ContentBlockListFragment {
    private static final String TAG = "PortalMenuFragment";

    private PortalMenuModel model;

    @Override
    protected LogEntity.PAGE getPage() {return LogEntity.PAGE.MENU;}

    /**
     * インスタンス生成
     *
     * @return PortalMenuFragment
     */
    public static PortalMenuFragment newInstance(int contentId) {
        PortalMenuFragment fragment = new PortalMenuFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        // Loaded in onCreate, before any view is built, so the model is ready when the base class
        // requests the blocks.
        model = new PortalMenuWorker().getMenu(contentId);
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);

        // The title is cleared and the divider turned off, and the screen background then comes
        // from the theme.
        getTitleBar().setTitle("");
        getTitleBar().setIsDiviver(false);

        parent.setBackgroundColor(themeColor.background.base);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List<ContentBlockModel> getContentsBlockModel() {
        // Assumes onCreate has run and getMenu returned a model; the model's list is handed over
        // directly, not copied.
        return model.contentsList;
    }

    @Override
    protected int getModuleId() {
        // Fixed module id 2 for the menu screen.
        return 2;
    }

}
