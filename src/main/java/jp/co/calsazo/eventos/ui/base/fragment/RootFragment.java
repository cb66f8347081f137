/*
 * Hosts a stack of child fragments inside the container whose id is held in
 * fragmentAreaResourceId. push replaces the visible child and add stacks a new one over it; both
 * go through changeFragment, which drops calls that arrive within a configured time window and
 * adds every transaction to the back stack. Back presses pop children while more than one remains,
 * so the first entry acts as the root. popToRoot runs only while resumed and otherwise posts a
 * message that processMessage turns back into a popToRoot call.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.calsazo.eventos.R;

/**
 * ルートFragment.
 */
public abstract class RootFragment extends BaseFragment implements BaseFragment.FragmentHandler.FragmentHandlerInterface {

    /**
     * Message code for the deferred pop; processMessage matches on it, so it must differ from any
     * other what value sent through the same handler.
     */
    private static final int WHAT_POP_TO_ROOT = 1357;

    /**
     * Subclasses must set this to a container view id before calling push or add, since every
     * transaction targets it.
     */
    protected int fragmentAreaResourceId;

    /** ※マルチタップ対策（端末のシステム時間で連打を規制する） */
    private long fragmentSettingTime = 0L;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RootFragment() {
    }

    /**
     * Pops the child back stack down to its first entry. This runs immediately only while resumed;
     * otherwise a message is posted. The loop stops once the back stack holds one entry or fewer.
     */
    public void popToRoot() {
        if (isResumed()) {
            final FragmentManager manager = getChildFragmentManager();
            while(manager.getBackStackEntryCount() > 1) {
                // popBackStackImmediate updates the count at once; the asynchronous popBackStack
                // would leave the count unchanged and keep the loop running.
                manager.popBackStackImmediate();
            }
        } else {
            // 再開時に、Resume前に処理を実行しない処理
            sendMessage(WHAT_POP_TO_ROOT, null);
        }
    }

    /**
     * 戻るキー押下イベント
     *
     * @return 処理フラグ.(trueはフラグメント上で処理された場合)
     */
    public boolean onBackPressed() {
        boolean ret = false;
        FragmentManager manager = getChildFragmentManager();
        // The first entry is never popped; with one entry or none the method returns false so the
        // caller can handle the back press.
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
            ret = true;
        }
        return ret;
    }

    public void push(BaseFragment fragment, final String tag, final boolean isAnimation) {
        changeFragment(fragment, tag, isAnimation, true);
    }

    public void add(BaseFragment fragment, final String tag, final boolean isAnimation) {
        changeFragment(fragment, tag, isAnimation, false);
    }

    public void add(BaseFragment fragment, final String tag, final boolean isAnimation, boolean isFullScreen) {
        changeFragment(fragment, tag, isAnimation, false, isFullScreen);
    }

    /**
     * Fragmentの表示切替.
     *
     * @param fragment TAGに紐づくBaseFragment
     * @param tag タグ(BaseFragmentのタグに利用される)
     * @param isAnimation アニメーションを行うかのフラグ
     * @param isReplace Fragment入れ替えのフラグ
     */
    private void changeFragment(BaseFragment fragment, final String tag, final boolean isAnimation, final boolean isReplace) {
        changeFragment(fragment, tag, isAnimation, isReplace, false);
    }

    /**
     * Fragmentの表示切替.
     *
     * @param fragment TAGに紐づくBaseFragment
     * @param tag タグ(BaseFragmentのタグに利用される)
     * @param isAnimation アニメーションを行うかのフラグ
     * @param isReplace Fragment入れ替えのフラグ
     * @param isFullScreen フルスクリーンのフラグ
     */
    private void changeFragment(BaseFragment fragment, final String tag, final boolean isAnimation, final boolean isReplace, boolean isFullScreen) {
        // ※マルチタップ対策
        if ((fragmentSettingTime + getResources().getInteger(R.integer.multiple_activation_control_time)) > System.currentTimeMillis()) {
            // 規制時間より小さい場合は、そのまま終了
            return;
        }
        // The timestamp moves only when a call passes the check; with a 500 ms window and a last
        // accepted call at 1000 ms, a call at 1300 ms is dropped (1500 > 1300) and one at 1500 ms
        // passes (1500 > 1500 is false).
        fragmentSettingTime = System.currentTimeMillis();
        // ※マルチタップ対策以上

        if (fragment != null) {
            FragmentTransaction fragmentTransaction;

            fragmentTransaction = getChildFragmentManager().beginTransaction();

            // Every transaction goes on the back stack, including the first child, which is why
            // onBackPressed and popToRoot keep one entry.
            fragmentTransaction.addToBackStack(null);
            // Both branches set the same slide animations; the last two resources play when the
            // entry is popped.
            if (isAnimation) {
                if (isReplace) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
            if (isReplace) {
                // replace removes the current child, while add keeps it under the new one so it
                // comes back on pop without being recreated.
                fragmentTransaction.replace(fragmentAreaResourceId, fragment, tag);
            } else {
                fragmentTransaction.add(fragmentAreaResourceId, fragment, tag);
            }

            // commit runs asynchronously and throws IllegalStateException if the host's state has
            // already been saved.
            fragmentTransaction.commit();
        }
    }

    @Override
    public void processMessage(Message message) {
        // The message calls popToRoot again, which posts another message if the fragment is still
        // not resumed.
        if (message.what == WHAT_POP_TO_ROOT) {
            popToRoot();
        }
    }
}
