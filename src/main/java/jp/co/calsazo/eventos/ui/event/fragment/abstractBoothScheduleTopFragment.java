/*
 * Adds a search button to the division tab screen and takes the division list from a base model
 * that each subclass loads. The parent's onCreateView calls initView, then loadDivisionData, then
 * setupView, so the button exists and baseModel is set before setupView decides whether to show
 * it. Subclasses supply the base model and the search fragment, which opens with the currently
 * selected tab's division id.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.model.event.SearchTagListPlaceModel;
import jp.co.calsazo.eventos.ui.event.view.SearchButton;

public abstract class abstractBoothScheduleTopFragment extends abstractDivisionTopFragment {

    protected SearchTagListPlaceModel.abstractBoothScheduleBaseModel baseModel;
    protected SearchButton searchBtn;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // additonalArea was emptied by the parent's initView, so the button layout is its only
        // content.
        getLayoutInflater().inflate(R.layout.view_search_btn, additonalArea);
        searchBtn = additonalArea.findViewById(R.id.search_btn);
        searchBtn.setBackgroundColor(themeColor.main.base);
        searchBtn.setColorFilter(themeColor.main.text);
    }

    @Override
    protected void loadDivisionData() {
        // The divisions are loaded by the ids listed in the model, in the order the worker returns
        // them.
        baseModel = loadBaseData();
        divisions = new DivisionWorker().getDivisionByIds(baseModel.divisionIds);
    }

    @Override
    protected void setupView() {
        super.setupView();

        if (baseModel.isEnableSearch) {
            searchBtn.setVisibility(View.VISIBLE);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSearchButton();
                }
            });
        } else {
            searchBtn.setVisibility(View.GONE);
        }
    }

    private void onClickSearchButton() {
        // When no divisions were loaded, setupView has replaced the list with one entry whose id
        // is NOTHING_DIVISION_ID (-1), and that id is what is passed.
        int pos = tabLayout.getSelectedTabPosition();
        int selectedDivisionId = divisions.get(pos).division_id;//選択中の部門IDを絞り込み初期値に
        showFullFragment(getSearchFragment(contentId, selectedDivisionId), true);
    }

    abstract SearchTagListPlaceModel.abstractBoothScheduleBaseModel loadBaseData();

    abstract abstractSearchFragment getSearchFragment(int contentId, int selectedDivisionId);
}
