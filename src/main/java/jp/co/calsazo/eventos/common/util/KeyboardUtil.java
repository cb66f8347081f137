/*
 * Shows and hides the soft keyboard and watches layout changes to report when it opens or closes.
 * The static hide and show calls go through InputMethodManager and, when the context is a
 * BaseActivity, also call its keyboardDisplayLayout with the new state. An instance tracks one
 * visibility listener through its activity and listener fields: setKeyboardVisibilityListener
 * registers on the content view's first child, and removeKeyboardVisibilityListener later
 * unregisters from that same view.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * キーボードの表示/非表示に関するユーティリティクラス
 */
public class KeyboardUtil
{
    public static void hide(final Context context, final View view)
    {
        // A null view skips the input method call, but the BaseActivity layout update below still
        // runs.
        if (view != null)
        {
            view.clearFocus();
            final InputMethodManager m = (InputMethodManager)context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The view's window token ties the hide request to the window that holds it.
            m.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (context instanceof BaseActivity)
        {
            ((BaseActivity) context).keyboardDisplayLayout(false);
        }

    }

    public static void hide(final BaseActivity activity)
    {
        // getCurrentFocus can be null, in which case only the layout callback fires.
        hide(activity, activity.getCurrentFocus());
    }

    /**
     * アクティビティ初回起動時のキーボード表示を抑制
     */
    public static void initHidden(final Activity activity)
    {
        // ALWAYS_HIDDEN hides any soft input area when this window receives focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void show(final Context context, final EditText edit)
    {
        // A zero delay still posts, so the request runs after the current message finishes.
        show(context, edit, 0);
    }

    public static void show(final Context context, final EditText edit, final int delayMiliSecond)
    {
        final Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                if (context != null)
                {
                    final InputMethodManager m = (InputMethodManager)context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                }

                if (context instanceof BaseActivity)
                {
                    ((BaseActivity) context).keyboardDisplayLayout(true);
                }
            }
        };
        // new Handler() binds to the calling thread's Looper, so show must be called from a thread
        // that has one, normally the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(r, delayMiliSecond);
    }

    /**
     * Kept so the registration can be undone later; these fields hold only the most recent
     * registration.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private Activity activity;

    /**
     * キーボードの表示/非表示リスナのリスナの削除
     */
    public void removeKeyboardVisibilityListener()
    {
        // Does nothing unless a listener is registered; both fields are then cleared, so a second
        // call is a no-op.
        if ((activity != null) && (onGlobalLayoutListener != null))
        {
            final ViewGroup parentView = (ViewGroup) activity.findViewById(android.R.id.content);
            parentView.getChildAt(0).getViewTreeObserver()
                    .removeOnGlobalLayoutListener(onGlobalLayoutListener);
            activity = null;
            onGlobalLayoutListener = null;
        }
    }

    /**
     * キーボードの表示/非表示リスナのリスナの設定
     */
    public void setKeyboardVisibilityListener(final Activity activity_arg,
            final OnKeyboardVisibilityListener onKeyboardVisibilityListener)
    {
        activity = activity_arg;
        final View parentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {

            private final int defaultKeyboardHeightDP = 100;
            // The threshold is 100 + 48 = 148 dp, converted to pixels on each layout; at density 3
            // that is 444 px.
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;

            private final Rect rect = new Rect();

            // Starts false, so a first layout with the keyboard closed produces no callback.
            private boolean alreadyOpen;

            @Override
            public void onGlobalLayout()
            {
                final int estimatedKeyboardHeight = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView
                                .getResources().getDisplayMetrics());

                parentView.getWindowVisibleDisplayFrame(rect);
                // The gap between the root view height and the visible frame height is taken as
                // the keyboard height.
                final boolean isShown = parentView.getRootView().getHeight() - (rect.bottom - rect.top) >= estimatedKeyboardHeight;

                // Only changes of state are reported, not every layout pass.
                if (isShown == alreadyOpen)
                {
                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }
        };
        // Attached to the same first child that removeKeyboardVisibilityListener looks up.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public interface OnKeyboardVisibilityListener
    {

        void onVisibilityChanged(boolean visible);
    }
}
