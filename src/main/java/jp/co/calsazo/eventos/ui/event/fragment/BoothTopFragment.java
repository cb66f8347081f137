/*
 * Booth variant of the shared top screen: it names the booth log page, loads booth base data by
 * content id, and supplies the division pager adapter and the search fragment for booths. The
 * contentId and isSourceDigest used here are fields held by the base class, not declared in this
 * class.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.ui.event.adapter.pager.BoothTopPagerAdapter;

public class BoothTopFragment extends abstractBoothScheduleTopFragment {

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.BOOTH;
    }

    public static BoothTopFragment newInstance(int contentId) {
        BoothTopFragment fragment = new BoothTopFragment();
        fragment.setArguments(createArgs(contentId));
        return fragment;
    }

    @Override
    protected BoothBaseModel loadBaseData() {
        return new BoothWorker().getBaseById(contentId);
    }

    @Override
    FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String contentTitle, List<DivisionModel> divisionModels) {
        // Each division page gets the content id, title and source digest flag, so every page
        // opens pages from the same source.
        return new BoothTopPagerAdapter(fragmentManager, contentId, contentTitle, divisionModels, isSourceDigest);
    }

    @Override
    abstractSearchFragment getSearchFragment(int contentId, int divisionId) {
        // The search fragment receives the division that is currently selected together with the
        // flag carried by the top fragment.
        return BoothSearchFragment.newInstance(false, contentId, divisionId, isSourceDigest);
    }

    @Override
    protected int getModuleId() {
        return 8;
    }

}
