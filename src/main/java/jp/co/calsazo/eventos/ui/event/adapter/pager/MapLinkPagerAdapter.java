/*
 * Provides one MapLinkDivisionFragment page per division, built from the content ID and division
 * ID and titled with the division name. The division list fixes the page order and count, and
 * findFragmentByPosition fetches the existing page or creates it.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.ui.event.fragment.MapLinkDivisionFragment;

public class MapLinkPagerAdapter extends FragmentPagerAdapter {

    private int contentId;
    private List<DivisionModel> divisions;


    public MapLinkPagerAdapter(FragmentManager fm, int contentId, List<DivisionModel> divisions) {
        super(fm);
        this.contentId = contentId;
        this.divisions = divisions;
    }

    @Override
    public Fragment getItem(int position) {
        // Page order follows the division list order.
        DivisionModel divisionModel = divisions.get(position);
        return MapLinkDivisionFragment.newInstance(contentId, divisionModel.division_id);
    }

    @Override
    public int getCount() {
        return divisions.size();
    }

    @Nullable
    public CharSequence getPageTitle(int position) {
        return divisions.get(position).name;
    }

    /**
     * 指定位置のフラグメント取得
     * @param container ビューコンテナ
     * @param position ページ位置
     * @return フラグメント
     */
    public Fragment findFragmentByPosition(@NonNull ViewPager container, int position){
        // instantiateItem reuses the fragment already registered for this position, or creates it
        // through getItem.
        return (Fragment) instantiateItem(container, position);
    }
}
