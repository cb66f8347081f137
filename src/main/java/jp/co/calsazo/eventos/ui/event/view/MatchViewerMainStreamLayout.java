/*
 * Lays out a row of MatchViewerMainStreamView players in a PagingScrollView held inside this
 * vertical ScrollView, with each visible player as one page. Hiding or showing a player sets its
 * visibility and also stores that value as its tag, then recounts visible players as the page
 * limit. The tag lets setVisibility(VISIBLE) bring back each player's own state after the whole
 * layout was hidden. onLayout sizes every player, and updateLayout switches paging and orientation
 * for full-screen modes.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.base.view.PagingScrollView;

public class MatchViewerMainStreamLayout extends ScrollView {

    private PagingScrollView pagingScrollView;
    private LinearLayout linearLayout;

    public MatchViewerMainStreamLayout(Context context) {
        super(context);
        init();
    }

    public MatchViewerMainStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerMainStreamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pagingScrollView = new PagingScrollView(getContext());
        addView(pagingScrollView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setDividerDrawable(getContext().getDrawable(R.drawable.match_viewer_layout_space));
        pagingScrollView.addView(linearLayout,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    /*
    StreamViewの新規追加
     */
    public MatchViewerMainStreamView createPlayerView() {
        MatchViewerMainStreamView matchViewerPlayerView = new MatchViewerMainStreamView(getContext());

        matchViewerPlayerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page numbers count only visible players, so the page is the number of visible
                // siblings before the tapped one. With children [visible, hidden, visible],
                // tapping the third gives page 1.
                int index = 0;
                int childIndex = linearLayout.indexOfChild(v);
                for (int i = 0; i < childIndex; i++) {
                    if (linearLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                        index++;
                    }
                }
                MatchViewerMainStreamLayout.this.setCurrentPage(index);
            }
        });

        // The player is shown through showPlayerView so it gets the VISIBLE tag, which
        // restorePlayerView later casts back to int.
        showPlayerView(matchViewerPlayerView);
        linearLayout.addView(matchViewerPlayerView);

        // Each new player resets the layout to a horizontal row with paging off.
        updateLayout(false, false);
        return matchViewerPlayerView;
    }

    /*
    指定したviewを取得する
     */
    public MatchViewerPlayerView getPlayerView(int index) {
        // This index counts every child, hidden ones included, unlike page numbers. An index at or
        // past the child count gives null.
        if (index < linearLayout.getChildCount()) {
            MatchViewerMainStreamView matchViewerPlayerView
                    = (MatchViewerMainStreamView) linearLayout.getChildAt(index);
            return matchViewerPlayerView.getPlayerView();
        }
        return null;
    }

    public MatchViewerMainStreamView getMainStreamView(int index) {
        if (index < linearLayout.getChildCount()) {
            return (MatchViewerMainStreamView)linearLayout.getChildAt(index);
        }
        return null;
    }


    /**
     * Paging is on only when the layout itself is full screen. A full-screen player inside a
     * layout that is not full screen stacks the players vertically with the spacer drawable
     * between them. Every other combination is a horizontal row without dividers.
     */
    public void updateLayout(boolean isLayoutFullScreen, boolean isPlayerViewFullScreen) {

        // フルスクリーンの時のみPagingを有効にする
        pagingScrollView.setScrollEnable(isLayoutFullScreen);

        // Layoutがフルスクリーンでなく、isPlayerViewFullScreenの時はLinearLayoutをVERTICALにする
        linearLayout.setOrientation((isPlayerViewFullScreen && !isLayoutFullScreen) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        if (linearLayout.getOrientation() == LinearLayout.VERTICAL) {
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }

        // セパレーターのdrawableを再設定する
        linearLayout.setDividerDrawable(getContext().getDrawable(R.drawable.match_viewer_layout_space));
    }


    public int getCurrentPage() {
        return pagingScrollView.getCurrentPage();
    }

    public void setCurrentPage(int index) {
        pagingScrollView.setCurrentPage(index);
    }

    public void setOnPageChangeListener(PagingScrollView.OnPageChangeListener listener) {
        pagingScrollView.setOnPageChangeListener(listener);
    }


    public void hidePlayerView(int index) {
        if (index < linearLayout.getChildCount()) {
            View view = linearLayout.getChildAt(index);
            hidePlayerView(view);
        }
    }

    public void showPlayerView(int index) {
        if (index < linearLayout.getChildCount()) {
            View view = linearLayout.getChildAt(index);
            showPlayerView(view);
        }
    }

    private void hidePlayerView(View playerView) {
        playerView.setVisibility(View.GONE);
        // The tag records the intended state so restorePlayerView can reapply it after the
        // layout-wide hide.
        playerView.setTag(View.GONE);
        updateMaxPage();
    }

    private void showPlayerView(View playerView) {
        playerView.setVisibility(View.VISIBLE);
        playerView.setTag(View.VISIBLE);
        updateMaxPage();
    }

    private void updateMaxPage() {
        int limit = 0;
        for (int i=0; i<linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                limit++;
            }
        }
        // With two of three players visible, the limit is 2.
        pagingScrollView.setMaxPage(limit);
    }

    private void restorePlayerView() {
        for (int i=0; i<linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            // Each child must carry an Integer tag from showPlayerView or hidePlayerView, or this
            // cast fails.
            childAt.setVisibility((int)childAt.getTag());
        }
        updateMaxPage();
    }

    public int getPlayerViewNum() {
        return linearLayout.getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // フルスクリーンかどうかを判定し、StreamViewのボタンを切り替え
        if (changed) {
            // This check runs only when the bounds change. The screen size is put into landscape
            // order, and the view counts as full screen when its right and bottom edges equal that
            // width and height. The context must be an Activity for the usable-height lookup.
            boolean isFullscreen = false;
            int width = ComponentSizeUtil.getScreenWidth();
            int height = ComponentSizeUtil.getAppUsableHeight((Activity) getContext());
            int screenWidth  = Math.max(width, height);
            int screenHeight = Math.min(width, height);

            if (screenWidth == r && screenHeight == b) {
                isFullscreen = true;
            }

            width = r - l;
            // Windowed players keep a 16:9 box, so a width of 1080 gives 1080*9/16 = 607.
            height = isFullscreen ? (b - t) : width * 9 / 16;

            for (int i=0; i<linearLayout.getChildCount(); i++) {
                MatchViewerMainStreamView matchViewerMainStreamView = (MatchViewerMainStreamView) linearLayout.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = matchViewerMainStreamView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                matchViewerMainStreamView.setLayoutParams(layoutParams);
                // Every child is cast to MatchViewerMainStreamView, so only such views may be
                // placed in the row.
                matchViewerMainStreamView.setFullscreenButton(isFullscreen);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 表示時は保持していた状態に戻し、非表示時はすべてのチャイルドを非表示にする

        if (visibility == View.VISIBLE) {
            // Hiding sets each child's visibility but not its tag, so showing the layout again
            // returns each player to the state last set by showPlayerView or hidePlayerView.
            restorePlayerView();
        } else {
            for (int i=0; i<linearLayout.getChildCount(); i++) {
                View childAt = linearLayout.getChildAt(i);
                childAt.setVisibility(visibility);
            }
        }
    }
}
