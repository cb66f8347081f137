/*
 * Overlays the live map with search lists and a title bar, driven by EventBus events that arrive
 * while the view is attached. Focusing the search text pushes a search action onto the shared
 * ActionStack and lazily builds a history list, plus a candidate list once text exists. Both lists
 * stay in listArea until a back tap removes them. Map taps show or hide the tool bar area, and
 * drawer events swap the title tool bar with the fragment's title bar. Touches outside a focused
 * edit text clear its focus. setActionStack and setContentId must be called before search events
 * arrive.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.SearchBarAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.SearchCandidateListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.SearchHistoryListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveMapSearchLayer extends ConstraintLayout {
    private int contentId;
    /**
     * Null whenever the history list is not shown. A focus event creates it, and a back tap
     * removes it and resets it to null.
     */
    private ListView historyListView = null;
    /**
     * Null whenever no candidate list is shown. It is created for non-empty search text and
     * removed on a back tap or when the text becomes empty.
     */
    private ListView candidateListView = null;
    /**
     * Container that receives the dynamically added list views, found in onFinishInflate.
     */
    private ConstraintLayout listArea;
    private TitleToolBar titleToolBar = null;
    private LiveMapSearchLayer.TitleToolBarAnimationListener titleToolBarAnimationListener = new LiveMapSearchLayer.TitleToolBarAnimationListener();
    /**
     * Handlers dereference this without a null check, so it must be set before focus or back
     * events are posted.
     */
    private ActionStack actionStack = null;

    public LiveMapSearchLayer(final Context context) {
        super(context);
        init();
    }

    public LiveMapSearchLayer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchLayer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * コントラクト
     */
    public void setContentId(int contentId) {
        // Only read when an adapter is created, so changing it while a list is already shown does
        // not affect that list.
        this.contentId = contentId;
    }

    public void setActionStack(final ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    /**
     * Lifecycle
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both lookups need the inflated children, so the event handlers that use listArea and
        // titleToolBar depend on this having run.
        this.listArea = (ConstraintLayout) findViewById(R.id.live_map_search_list_area);

        this.titleToolBar = (TitleToolBar) findViewById(R.id.live_map_title_tool_bar);
        this.titleToolBarAnimationListener.setTitleToolBar(this.titleToolBar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration on detach mean the @Subscribe handlers receive
        // events only while the view is attached to a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each measure pass overwrites the layout height with the app's usable height, whatever
        // the XML says. The cast requires the parent to use FrameLayout.LayoutParams.
        final ViewGroup.LayoutParams params = this.getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = ComponentSizeUtil.getAppUsableHeight((Activity) this.getContext());
        this.setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {

        if (event == null) return super.dispatchTouchEvent(null);

        // Only ACTION_DOWN is examined; move and up events are dispatched unchanged.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return super.dispatchTouchEvent(event);

        // The context must be an Activity to find the currently focused view.
        final Activity activity = (Activity) getContext();
        View focusedView = activity.getCurrentFocus();
        if (!(focusedView instanceof AppCompatEditText)) {
            return super.dispatchTouchEvent(event);
        }

        final AppCompatEditText searchText = (AppCompatEditText) activity.getCurrentFocus();

        final Rect rect = new Rect();
        searchText.getGlobalVisibleRect(rect);

        // Compares the raw touch position with the edit text's visible rectangle. For example,
        // with the rectangle from (0,100) to (1080,250), a touch at (500,600) lies outside it and
        // clears focus. The event is dispatched normally in both branches.
        final boolean isSelected = rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (isSelected) {
            return super.dispatchTouchEvent(event);
        } else {
            searchText.clearFocus();

            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Events
     */
    @Subscribe
    public void on(final GmsEvent.SingleTap.DecorateSurfaceWithItems event) {
        // The tool bar area is looked up on every event rather than cached.
        final ConstraintLayout toolBarArea = (ConstraintLayout) this.findViewById(R.id.live_map_tool_bar_area);
        toolBarArea.setVisibility(VISIBLE);
    }

    @Subscribe
    public void on(final GmsEvent.SingleTap.ScatterAndHideSurfaceItems event) {

        final ConstraintLayout toolBarArea = (ConstraintLayout) this.findViewById(R.id.live_map_tool_bar_area);
        toolBarArea.setVisibility(GONE);
    }

    @Subscribe
    public void on(final SearchToolBar.Event.OnSearchTextDidFocus event) {
        // A SearchBarAction is pushed on every focus event, even when the lists already exist. A
        // back tap erases it through eraseSearchBarAction.
        actionStack.push(new SearchBarAction());

        // The history list is built only once per search session and reused on later focus events
        // until a back tap removes it.
        if (historyListView == null) {
            historyListView = new ListView(getContext());
            historyListView.setBackgroundColor(getResources().getColor(R.color.live_map_list_background));
            listArea.addView(historyListView, new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            final ListAdapter listAdapter = new SearchHistoryListAdapter(getContext(), contentId);
            historyListView.setAdapter(listAdapter);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) historyListView.getLayoutParams();
            // The list height is this layout's height minus the tool bar height. For example, 1800
            // px minus a 168 px tool bar gives 1632 px.
            params.height = getHeight() - (int) getResources().getDimension(R.dimen.live_map_tool_bar_height);
            historyListView.setLayoutParams(params);
        }

        // On focus, a candidate list is created only if text is already present, and its adapter
        // is seeded with that text. It is added after the history list, so by default drawing
        // order it covers it.
        if (!event.text.isEmpty() && candidateListView == null) {
            candidateListView = new ListView(getContext());
            candidateListView.setBackgroundColor(getResources().getColor(R.color.live_map_list_background));
            listArea.addView(candidateListView, new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            final ListAdapter listAdapter = new SearchCandidateListAdapter(getContext(), actionStack, contentId, event.text);
            candidateListView.setAdapter(listAdapter);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) candidateListView.getLayoutParams();
            params.height = getHeight() - (int) getResources().getDimension(R.dimen.live_map_tool_bar_height);
            candidateListView.setLayoutParams(params);
        }
    }

    @Subscribe
    public void on(final SearchToolBar.Event.OnSearchBackDidTap event) {
        // Tears down the whole search session. The lists are removed and nulled so that the next
        // focus rebuilds them from scratch, and the fragment is told to show its title bar again.
        actionStack.eraseSearchBarAction();

        if (historyListView != null) {
            listArea.removeView(historyListView);
            historyListView = null;
        }

        if (candidateListView != null) {
            listArea.removeView(candidateListView);
            candidateListView = null;
        }

        EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarVisible());
    }

    @Subscribe
    public void on(final SearchToolBar.Event.OnSearchTextDidChange event) {

        // Empty text removes the candidate list, which exposes the history list underneath.
        if (event.text.isEmpty()) {
            if (candidateListView != null) {
                listArea.removeView(candidateListView);
                candidateListView = null;
            }
        } else {
            // Same construction as in the focus handler, for when text is typed before any
            // candidate list exists.
            if (candidateListView == null) {
                candidateListView = new ListView(getContext());
                candidateListView.setBackgroundColor(getResources().getColor(R.color.live_map_list_background));
                listArea.addView(candidateListView, new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                final ListAdapter listAdapter = new SearchCandidateListAdapter(this.getContext(), actionStack, this.contentId, event.text);
                candidateListView.setAdapter(listAdapter);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) candidateListView.getLayoutParams();
                params.height = getHeight() - (int) getResources().getDimension(R.dimen.live_map_tool_bar_height);
                candidateListView.setLayoutParams(params);
            }

            // Every non-empty change reloads the adapter with the full current text and refreshes
            // the list; the instanceof check also skips a null adapter.
            if (candidateListView.getAdapter() instanceof SearchCandidateListAdapter) {
                final SearchCandidateListAdapter adapter = (SearchCandidateListAdapter) candidateListView.getAdapter();
                adapter.loadItems(event.text);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void on(final DrawerEvent.OnDrawerDidReachTop event) {
        // When the drawer reaches the top, the layer's own title tool bar is filled from the
        // event's view model and shown, and the fragment's title bar is hidden. Leaving the top
        // reverses this.
        event.eventContext.topTitleBarViewModel.layout(this.titleToolBar);
        this.titleToolBar.setVisibility(VISIBLE);

        EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarGone());
    }

    @Subscribe
    public void on(final DrawerEvent.OnDrawerDidLeaveTop event) {
        this.titleToolBar.setVisibility(GONE);

        EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarVisible());
    }

    /**
     * Private functions
     */
    private void init() {

    }

    /**
     * On animation end, hides the title tool bar and asks the fragment to show its title bar, as
     * the leave-top handler does. setTitleToolBar must run first, which onFinishInflate does.
     */
    private static class TitleToolBarAnimationListener implements Animator.AnimatorListener {
        private TitleToolBar titleToolBar;

        TitleToolBarAnimationListener() {
        }

        void setTitleToolBar(final TitleToolBar toolBar) {
            this.titleToolBar = toolBar;
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
            this.titleToolBar.setVisibility(GONE);

            EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarVisible());
        }

        @Override
        public void onAnimationStart(final Animator animation) {
        }

        @Override
        public void onAnimationCancel(final Animator animation) {
        }

        @Override
        public void onAnimationRepeat(final Animator animation) {

        }
    }
}
