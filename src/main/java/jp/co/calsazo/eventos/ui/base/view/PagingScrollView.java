/*
 * Turns a horizontal scroll view into a pager whose pages are each one screen wide. Every touch
 * goes to a gesture detector: a fling picks the neighbouring page by direction, and a release
 * without a fling snaps to the nearer page. Both cases go through pagingScroll, which stores the
 * target in currentPage and posts an animated scroll plus a listener callback. setCurrentPage and
 * layout changes jump straight to currentPage without animation, and setScrollEnable(false) blocks
 * user scrolling.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;

public class PagingScrollView extends HorizontalScrollView
{
    private Handler handler = new Handler();
    private OnPageChangeListener onPageChangeListener;
    private boolean scrollEnable = true;
    /**
     * pagingScroll clamps its target to maxPage - 1, so setMaxPage must be called before the user
     * can swipe.
     */
    private int maxPage;
    /**
     * Cleared at the start of each touch event and set by onFling during that same event, so a
     * release that already produced a fling is not snapped a second time.
     */
    private boolean detectFling;
    private int currentPage = 0;

    public PagingScrollView(Context context) {
        super(context);
        init();
    }

    public PagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // When disabled, this view neither intercepts nor handles touches, so children still
        // receive them and this view never scrolls.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return scrollEnable && super.onTouchEvent(event);
    }

    private void init()
    {
        // スクロールバーを無効
        setHorizontalScrollBarEnabled(false);

        // フリックまたはタッチ終了時にページ位置へ合わせるため、タッチリスナーを設定
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                pagingScroll(velocityX);
                detectFling = true;
                return false;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detectFling = false;
                gestureDetector.onTouchEvent(event);

                if (MotionEvent.ACTION_UP == event.getAction() && !detectFling) {
                    pagingScroll(0);
                }

                // Returning false lets HorizontalScrollView's own touch handling keep moving the
                // content; this listener only adds the snapping.
                return false;
            }
        });
    }

    /**
     * 現在位置からページ単位にスクロールする
     * @param velocityX スクロールの方向ベクトル(正負)
     */
    private void pagingScroll(float velocityX) {

        // 現在地と画面幅を取得して1ページがどの値でどのくらいのズレかを計算
        float scrollValue = (float) getScrollX();
        float pageWidth = (float) ComponentSizeUtil.getScreenWidth();
        // Example: scrollX 1900 on a 1000-wide screen gives offset 1.9. At rest the fraction 0.9
        // exceeds 0.5, so the target is page 2 at x 2000.
        float offset = scrollValue / pageWidth;

        boolean pageup = false;

        // ベクトルが入ってない場合でスクロールを途中でやめたとき（ほぼ静止した時）
        if (0 == velocityX) {
            // オフセットが中間より大きい場合pageup
            if (offset - (int)offset > 0.5) {
                pageup = true;
            }
        // ベクトルが入ってる場合（フリックされた時）
        } else {
            // A negative velocity moves forward a page. At offset 1.1, a flick left lands on page
            // 2 and a flick right lands on page 1.
            if (0 > velocityX) {
                pageup = true;
            }
        }

        // 切り捨てたときは4.8 -> 4が入るのでpageupの時は+1する
        if (pageup) {
            currentPage = (int) offset + 1;
        } else {
            currentPage = (int) offset;
        }

        // マックスを超えてた場合はMAXで設定
        if (currentPage > maxPage - 1) {
            currentPage = maxPage - 1;
        }

        // 移動先のX配置
        final float scrollPosition = currentPage * pageWidth;

        // スクロールさせる
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // ジワジワ移動
                smoothScrollTo((int) scrollPosition, 0);

                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(currentPage);
                }
            }
        });
    }

    public boolean isScrollEnable()
    {
        return scrollEnable;
    }

    public void setScrollEnable(boolean scrollEnable)
    {
        this.scrollEnable = scrollEnable;
    }

    public int getCurrentPage()
    {
        // Derived from the scroll position with truncation, so mid-animation it may differ from
        // the stored currentPage. For example, scrollX 1500 on a 1000-wide screen gives page 1.
        int page = getScrollX() / ComponentSizeUtil.getScreenWidth();
        return page;
    }

    /**
     * Not clamped to maxPage; the jump is instant and the listener is told immediately.
     */
    public void setCurrentPage(int page)
    {
        currentPage = page;
        scrollToCurrentPage();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // サイズ変更時は現在のページ位置に合わせる
        if (changed) {
            scrollToCurrentPage();
        }
    }

    private void scrollToCurrentPage() {
        scrollTo(currentPage * ComponentSizeUtil.getScreenWidth(), 0);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage);
        }
    }

    public void setMaxPage(int page) {
        this.maxPage = page;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener)
    {
        this.onPageChangeListener = onPageChangeListener;
    }

    public interface OnPageChangeListener
    {
        void onPageChanged(int page);
    }
}
