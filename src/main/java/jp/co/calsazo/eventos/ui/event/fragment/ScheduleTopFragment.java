/*
 * Schedule variant of the booth and schedule top screen: it supplies
 * abstractBoothScheduleTopFragment with the schedule log page, the base model read through
 * ScheduleWorker, a ScheduleTopPagerAdapter over the divisions and a ScheduleSearchFragment. The
 * digest flag is passed on to both the pager and the search fragment.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.ui.event.adapter.pager.ScheduleTopPagerAdapter;

public class ScheduleTopFragment extends abstractBoothScheduleTopFragment {

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.SCHEDULE;
    }

    public static ScheduleTopFragment newInstance(int contentId) {
        ScheduleTopFragment fragment = new ScheduleTopFragment();
        // Arguments come from the base class's createArgs, so the base class reads them back
        // itself.
        fragment.setArguments(createArgs(contentId));
        return fragment;
    }

    @Override
    protected ScheduleBaseModel loadBaseData() {
        ScheduleWorker worker = new ScheduleWorker();
        return worker.getBaseById(contentId);
    }

    @Override
    FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager fragmentManager, int contentId, String contentTitle, List<DivisionModel> divisions) {
        return new ScheduleTopPagerAdapter(fragmentManager, contentId, contentTitle, divisions, isSourceDigest);
    }

    @Override
    abstractSearchFragment getSearchFragment(int contentId, int divisionId) {
        // The first argument is always false for this screen; the division id selects which
        // division the search covers.
        return ScheduleSearchFragment.newInstance(false, contentId, divisionId, isSourceDigest);
    }

    @Override
    protected int getModuleId() {
        // Fixed module id that this subclass reports to the base class.
        return 9;
    }
}
