/*
 * Shows one SnsTabFragment per tab item, built from its URL, title and ads flag, and titled with
 * the item title. Whenever the pager sets its primary page, setPrimaryItem recolors the tab border
 * view in the given content view to match that page's service title. The recolor happens only when
 * there is more than one tab.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.ui.event.fragment.SnsTabFragment;

/**
 * SNS画面SNSリストPagerAdapter
 */
public class SnsPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "SnsPagerAdapter";

    //コンテントID
    private int contentId;
    // SNS
    private List<SnsModel.TabItem> items;
    //set item color for tablayout
    private View contentView;
    //tablayout
    private TabLayout tabLayout;
    // ads enable
    private boolean adsDisplay;

    /**
     * 引数付きコンストラクタ
     * @param fm
     */
    public SnsPagerAdapter(FragmentManager fm, int contentId, List<SnsModel.TabItem> items, View contentView, TabLayout tabLayout, boolean adsDisplay) {
        // The content view is kept to find the tab border. The TabLayout is stored but not read
        // anywhere in these methods.
        super(fm);
        this.contentId = contentId;
        this.items = items;
        this.contentView = contentView;
        this.tabLayout = tabLayout;
        this.adsDisplay = adsDisplay;
    }

    /**
     * ページの内容を設定する
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        // Each page gets its item's URL and title plus the shared ads flag.
        return SnsTabFragment.newInstance(items.get(position).url, adsDisplay, items.get(position).title);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The border is looked up in the content view on every call.
        View borderView = contentView.findViewById(R.id.tab_border);
        //set item color for tablayout
        int tabItemColor;
        // The title match is exact and case-sensitive. Instagram and facebook get their own
        // colors, while X and any unmatched title use snsTwitter.
        switch (items.get(position).title) {
            case "Instagram":
                tabItemColor = R.color.snsInstagramEnd;
                break;
            case "facebook":
                tabItemColor = R.color.snsFacebook;
                break;
            case "X":
            default:
                tabItemColor = R.color.snsTwitter;
                break;
        }

        // With a single tab the border keeps its existing background.
        if(items.size() > 1) {
            borderView.setBackgroundResource(tabItemColor);
        }
        // The super call is still needed so FragmentPagerAdapter tracks the current primary
        // fragment.
        super.setPrimaryItem(container, position, object);
    }

    /**
     * ページ数を返す
     * @return
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 表示ページタイトル取得
     * @param position
     * @return
     */
    @Nullable
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    /**
     * 指定位置のフラグメント取得
     * @param container ビューコンテナ
     * @param position ページ位置
     * @return フラグメント
     */
    public Fragment findFragmentByPosition(@NonNull ViewPager container, int position){
        return (Fragment) instantiateItem(container, position);
    }



}
