/*
 * Supplies the match viewer tabs, which are replay, progress, statistics and an optional chant
 * page, each built from the content ID. The constructor checks the content's chant settings once
 * and sets the page count to 4 when chant is enabled, otherwise to 3. Because chant is the last
 * position, dropping the count removes only that tab. Titles come from string resources through
 * the stored context.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerChantFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerProgressFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerReplayFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerStatisticsFragment;

/**
 * マッチビューアトップにおけるフラグメントアダプター
 */
public class MatchViewerTopPagerAdapter extends FragmentPagerAdapter {
    // 最大ページ数
    private int maxPage;

    /**
     * These constants are both the page positions and the switch cases in getItem and
     * getPageTitle, so reordering them reorders the tabs.
     */
    public static final int MATCH_VIEWER_REPLAY_PAGE = 0;
    public static final int MATCH_VIEWER_PROGRESS_PAGE = 1;
    public static final int MATCH_VIEWER_STATISTICS_PAGE = 2;
    public static final int MATCH_VIEWER_CHANT_PAGE = 3;
    // コンテキスト
    private Context context;
    private int contentId;

    public MatchViewerTopPagerAdapter(Context context, FragmentManager fm, int contentId) {
        super(fm);
        this.context = context;
        this.contentId = contentId;
        // Chant is read once at construction, so a later change to the setting needs a new
        // adapter.
        MatchViewerChantEntity matchViewerChantEntity = new MatchViewerWorker().getChantByContentId(contentId);
        // マッチビューチャントが表示非表示を確認
        if(matchViewerChantEntity != null && matchViewerChantEntity.enable) {
            // A missing chant entity counts as disabled, leaving 3 pages at positions 0 to 2.
            maxPage = 4;
        } else {
            maxPage = 3;
        }
    }

    /**
     * ページの内容を設定する
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case MATCH_VIEWER_REPLAY_PAGE:
                return MatchViewerReplayFragment.newInstance(contentId);
            case MATCH_VIEWER_PROGRESS_PAGE:
                return MatchViewerProgressFragment.newInstance(contentId);
            case MATCH_VIEWER_STATISTICS_PAGE:
                return MatchViewerStatisticsFragment.newInstance(contentId);
            case MATCH_VIEWER_CHANT_PAGE:
                return MatchViewerChantFragment.newInstance(contentId);
        }
        // This is reached only for a position outside 0 to 3, which the pager does not request
        // while getCount is at most 4.
        return null;
    }

    /**
     * ページ数を返す
     * @return
     */
    @Override
    public int getCount() {
        return maxPage;
    }

    /**
     * 表示ページタイトル取得
     * @param position
     * @return
     */
    @Nullable
    public CharSequence getPageTitle(int position) {
        switch (position){
            case MATCH_VIEWER_REPLAY_PAGE:
                return context.getString(R.string.match_viewer_tab_type_cast);
            case MATCH_VIEWER_PROGRESS_PAGE:
                return context.getString(R.string.match_viewer_tab_type_progress);
            case MATCH_VIEWER_STATISTICS_PAGE:
                return context.getString(R.string.match_viewer_tab_type_statistics);
            case MATCH_VIEWER_CHANT_PAGE:
                return context.getString(R.string.match_viewer_tab_type_chant);
        }
        // An unknown position gets an empty title rather than null.
        return "";
    }
}
