/*
 * Shows one ScheduleListDayFragment page per schedule day, titled with the day and weekday.
 * Fragments are cached in a map keyed by the day's year-day string. updateIds swaps the day list
 * and empties that cache. Because getItemPosition always returns POSITION_NONE, notifying the
 * adapter after updateIds rebuilds every page from the new schedule IDs.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.model.event.ScheduleDayIdsModel;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleListDayFragment;

/**
 * コンテンツトップ画面スケジュールPagerAdapter
 */
public class ScheduleListPagerAdapter extends FragmentStatePagerAdapter {

    // コンテンツID
    private int contentId;

    // スケジュールIDリスト
    private List<ScheduleDayIdsModel> dayIds;

    // 日付とフラグメントのHashMap
    private HashMap<String, Fragment> fragmentMap;

    /**
     * 引数付きコンストラクタ
     * @param fm
     */
    public ScheduleListPagerAdapter(FragmentManager fm, int contentId, List<ScheduleDayIdsModel> dayIds) {
        super(fm);
        this.contentId = contentId;
        this.dayIds = dayIds;

        // The cache starts empty, and getItem fills it as pages are requested.
        fragmentMap = new HashMap<>();
    }

    /**
     * スケジュールIDリストを更新する
     * @param dayIds 更新するスケジュールIDリスト
     */
    public void updateIds(List<ScheduleDayIdsModel> dayIds) {
        this.dayIds = dayIds;

        // 今保持しているフラグメントのデータを削除
        fragmentMap.clear();
    }

    /**
     * ページの内容を設定する
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        Fragment f = null;

        // スケジュールIDモデル
        ScheduleDayIdsModel model = dayIds.get(position);

        // このページ用フラグメントをhashmapが持っているかチェック
        if(fragmentMap.containsKey(model.day.yearDayString())) {
            // フラグメントがある場合
            f = fragmentMap.get(model.day.yearDayString());
        }
        else {
            // フラグメントが無い場合
            f = ScheduleListDayFragment.newInstance(contentId, model.scheduleIds);
            // The new fragment is stored under its day key, so later getItem calls for that day
            // return the same instance until updateIds clears the map.
            fragmentMap.put(model.day.yearDayString(), f);
        }

        return f;
    }

    /**
     * ページ数を返す
     * @return
     */
    @Override
    public int getCount() {
        // The page count follows the current list, including after updateIds.
        return dayIds.size();
    }

    /**
     * 表示ページタイトル取得
     * @param position
     * @return
     */
    @Nullable
    public CharSequence getPageTitle(int position) {
        // The title uses the day's weekday-style string, while the cache key uses yearDayString.
        return dayIds.get(position).day.dayWeekString();
    }

    /**
     * 指定位置のフラグメント取得
     * @param container ビューコンテナ
     * @param position ページ位置
     * @return フラグメント
     */
    public Fragment findFragmentByPosition(@NonNull ViewPager container, int position){
        // instantiateItem returns the fragment the adapter holds for this position, or creates it
        // through getItem.
        return (Fragment) instantiateItem(container, position);
    }

    /**
     * viewpagerを更新する
     * 常にPOSITION_NONEを返して全ページを再生成させる
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop every existing page on a data change and create it
        // again.
        return POSITION_NONE;
    }

}
