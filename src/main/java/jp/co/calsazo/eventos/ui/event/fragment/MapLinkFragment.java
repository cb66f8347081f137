/*
 * Top-level map-link screen that tabs its content by division. loadDivisionData reads the
 * content's map-link base record, resolves its division ids into division models stored in the
 * inherited divisions field, and getFragmentPagerAdapter hands those divisions to
 * MapLinkPagerAdapter. The inherited base class decides when these are called.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;
import jp.co.calsazo.eventos.ui.event.adapter.pager.MapLinkPagerAdapter;

public class MapLinkFragment extends abstractDivisionTopFragment {
    private static String TAG = "MapLinkFragment";

    private MapLinkModel model;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MapLinkPagerAdapter adapter;

    @Override
    protected LogEntity.PAGE getPage() {
        // This screen reports the NULL page value.
        return LogEntity.PAGE.NULL;
    }

    public static MapLinkFragment newInstance(int contentId) {
        MapLinkFragment fragment = new MapLinkFragment();
        Bundle args = createArgs(contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadDivisionData() {
        model = new MapLinkWorker().getBase(contentId);
        // Fills the inherited divisions list in the order that getDivisionByIds returns for the
        // base record's division_ids.
        divisions = new DivisionWorker().getDivisionByIds(model.base.division_ids);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String contentTitle, List<DivisionModel> divisions) {
        // The passed fragmentManager and contentTitle are not used; the child fragment manager is
        // used so the pages belong to this fragment.
        return new MapLinkPagerAdapter(getChildFragmentManager(), contentId, divisions);
    }

    @Override
    protected int getModuleId() {

        return 36;
    }

}
