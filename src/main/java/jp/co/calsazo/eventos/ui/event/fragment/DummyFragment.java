/*
 * Shows the content's title above an area filled with the theme's base colour. newInstance stores
 * the content id in the arguments, and onCreateView reads it back before attaching the title.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * Screen for modules without a screen of their own (access map, what's new): the content title
 * over an empty area.
 */
public class DummyFragment extends ContentsBaseFragment {

    private int contentId;

    @Override
    protected LogEntity.PAGE getPage() {
        // PAGE.NULL is the log page this screen reports.
        return LogEntity.PAGE.NULL;
    }

    public static DummyFragment newInstance(int contentId) {
        DummyFragment fragment = new DummyFragment();
        Bundle args = new Bundle();
        // The "content_id" key must match the one read in onCreateView.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentId = getArguments().getInt("content_id");
        contentsArea.setBackgroundColor(getThemeColor().background.base);
        attachEventContentInfoTitle(contentId);
        return view;
    }

    @Override
    protected int getModuleId() {
        // -1 is the module id this screen reports.
        return -1;
    }
}
