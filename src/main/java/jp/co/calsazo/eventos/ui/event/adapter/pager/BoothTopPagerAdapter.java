/*
 * Provides one BoothTopDivisionFragment page per division, titled with the division name. Each
 * page gets the content ID, the division ID, the content title and the digest-source flag.
 * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only for a
 * position whose fragment does not exist yet.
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
import jp.co.calsazo.eventos.ui.event.fragment.BoothTopDivisionFragment;

/**
 * コンテンツトップ画面会場別ブースPagerAdapter
 */
public class BoothTopPagerAdapter extends FragmentPagerAdapter {

    // コンテンツID
    private int contentId;

    // コンテンツタイトル
    private String contentTitle;

    // 会場別情報リスト
    private List<DivisionModel> divisions;

    // ダイジェスト遷移 true:ダイジェストからの遷移、false:その他からの遷移
    private boolean isSourceDigest;

    /**
     * 引数付きコンストラクタ
     * @param fm
     */
    public BoothTopPagerAdapter(FragmentManager fm, int contentId, String contentTitle, List<DivisionModel> divisions, boolean isSourceDigest) {
        // The division list is kept by reference, and count, pages and titles all index into it.
        super(fm);
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.divisions = divisions;
        this.isSourceDigest = isSourceDigest;
    }

    /**
     * ページの内容を設定する
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        // The position indexes the division list directly, so page order follows list order.
        DivisionModel division = divisions.get(position);
        return BoothTopDivisionFragment.newInstance(contentId, division.division_id, contentTitle, isSourceDigest);
    }

    /**
     * ページ数を返す
     * @return
     */
    @Override
    public int getCount() {
        return divisions.size();
    }

    /**
     * 表示ページタイトル取得
     * @param position
     * @return
     */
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
        // instantiateItem returns the fragment already in the FragmentManager for this position,
        // or creates it through getItem.
        return (Fragment) instantiateItem(container, position);
    }
}
