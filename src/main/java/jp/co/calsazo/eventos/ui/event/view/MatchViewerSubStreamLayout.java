/*
 * Horizontally scrolling strip that holds sub-stream views in one private LinearLayout, sizes each
 * child to the strip's height with a 16:9 content area, and reports taps through OnSelectListener.
 * Children are only added through createPlayerView, which is why the rest of the class can cast
 * every child to MatchViewerSubStreamView and read an Integer visibility tag from it. A tapped
 * child is hidden and its index handed to the listener; showPlayerView and hidePlayerView record
 * the chosen state in each child's tag, and setVisibility on the strip uses those tags to restore
 * the children when the strip is shown again.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import jp.co.calsazo.eventos.R;

/**
 * 子Viewの高さはこのViewの高さ、幅はその高さから16:9で算出する
 *   選択されたViewはGONEにし、表示状態をタグに保持する
 */
public class MatchViewerSubStreamLayout extends HorizontalScrollView {

    /**
     * Sole direct child of the scroll view; holds every sub-stream view, with the divider drawable
     * drawn only between neighbours.
     */
    private LinearLayout linearLayout;
    /**
     * Pixel paddings read in init and used only in the width formula: the vertical one is
     * subtracted twice from the height, the horizontal one added twice to the width.
     */
    private int paddingStartEnd;
    private int paddingTopBottom;
    private OnSelectListener onSelectListener;

    public MatchViewerSubStreamLayout(Context context) {
        super(context);
        init();
    }

    public MatchViewerSubStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerSubStreamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        Drawable dividerSpace = getContext().getDrawable(R.drawable.match_viewer_layout_space);
        linearLayout.setDividerDrawable(dividerSpace);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // HorizontalScrollView accepts a single direct child, so all sub-stream views go into
        // linearLayout rather than being added here.
        addView(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paddingTopBottom = getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_sub_stream_padding_top_bottom);
        paddingStartEnd = getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_sub_stream_padding_start_end);
    }

    public MatchViewerSubStreamView createPlayerView() {
        MatchViewerSubStreamView subStreamView = new MatchViewerSubStreamView(getContext());
        // Showing before adding gives the view its Integer tag, which restorePlayerView later
        // unboxes; a child without a tag would fail there.
        showPlayerView(subStreamView);
        linearLayout.addView(subStreamView);
        int height = getHeight();
        if (height > 0) {
            // Already laid out: onLayout will not see a size change, so size the new child here.
            ViewGroup.LayoutParams layoutParams = subStreamView.getLayoutParams();
            layoutParams.height = height;
            // Multiplying before dividing keeps integer precision. Example: height 180,
            // paddingTopBottom 10, paddingStartEnd 8 gives 160 * 16 / 9 = 284, plus 16, so width
            // 300.
            layoutParams.width = (height - paddingTopBottom * 2) * 16 / 9 + paddingStartEnd * 2;
            subStreamView.setLayoutParams(layoutParams);
        }
        subStreamView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time; hidden children keep their slot, so
                // positions follow the order of createPlayerView calls.
                int position = linearLayout.indexOfChild(v);
                // Hiding happens before notifying, so the listener sees the tapped view already
                // GONE with its tag updated.
                hidePlayerView(position);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position);
                }
            }
        });
        return subStreamView;
    }

    public MatchViewerPlayerView getPlayerView(int position) {
        // Only the upper bound is checked; a position at or beyond the child count returns null.
        if (position < linearLayout.getChildCount()) {
            return ((MatchViewerSubStreamView) linearLayout.getChildAt(position)).getPlayerView();
        }
        return null;
    }

    public MatchViewerSubStreamView getSubStreamView(int position) {
        if (position < linearLayout.getChildCount()) {
            return (MatchViewerSubStreamView) linearLayout.getChildAt(position);
        }
        return null;
    }

    public void hidePlayerView(int position) {
        if (position < linearLayout.getChildCount()) {
            hidePlayerView(linearLayout.getChildAt(position));
        }
    }

    public void showPlayerView(int position) {
        if (position < linearLayout.getChildCount()) {
            showPlayerView(linearLayout.getChildAt(position));
        }
    }

    /**
     * The tag keeps the chosen visibility apart from the current one, because setVisibility on the
     * strip overwrites each child's visibility but never its tag.
     */
    private void hidePlayerView(View view) {
        view.setVisibility(View.GONE);
        view.setTag(View.GONE);
    }

    private void showPlayerView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTag(View.VISIBLE);
    }

    private void restorePlayerView() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // Unboxes the Integer tag, so every child must have passed through showPlayerView or
            // hidePlayerView first.
            view.setVisibility((int) view.getTag());
        }
    }

    public int getPlayerViewNum() {
        return linearLayout.getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Sizes are recomputed only when the strip's bounds change; children added later are sized
        // in createPlayerView instead, using the same formula as the example there.
        if (changed) {
            int height = b - t;
            int width = (height - paddingTopBottom * 2) * 16 / 9 + paddingStartEnd * 2;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                MatchViewerSubStreamView subStreamView = (MatchViewerSubStreamView) child;
                ViewGroup.LayoutParams layoutParams = subStreamView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                subStreamView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // When shown, each child returns to its tagged state, so a child hidden by selection stays
        // hidden. Otherwise the same INVISIBLE or GONE goes to every child, which
        // MatchViewerSubStreamView passes on to its player view.
        if (visibility == VISIBLE) {
            restorePlayerView();
        } else {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces it and null stops notifications.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
