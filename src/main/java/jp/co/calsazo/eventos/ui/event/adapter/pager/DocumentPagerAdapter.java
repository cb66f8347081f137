/*
 * Pager adapter over a fixed list of fragments supplied by the caller, with tab titles read from
 * the activity's strings. getFragment gives callers bounds-checked access to the fragment at a
 * page.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.R;

/**
 * 資料一覧画面のタブPagerAdapter: tab 0 lists every document, tab 1 the downloaded ones.
 */
public class DocumentPagerAdapter extends FragmentPagerAdapter {

    private Activity activity;
    private List<? extends Fragment> fragmentList;

    public DocumentPagerAdapter(Activity activity, FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.activity = activity;
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance; FragmentPagerAdapter asks only when it holds no
        // fragment for that position yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * ページ位置のフラグメント（範囲外はnull）
     */
    public Fragment getFragment(int position) {
        // With two fragments, positions -1 and 2 both return null, while 0 and 1 return their
        // fragments.
        if (position < 0 || position >= fragmentList.size()) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the all-documents title; every other position, e.g. 1 or 2, gets
        // the downloaded title.
        return activity.getString(position == 0 ? R.string.document_tab_all : R.string.document_tab_downloaded);
    }
}
