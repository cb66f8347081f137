/*
 * Provides the shared behaviour of fragments hosted in BaseActivity: lifecycle housekeeping, title
 * bar setup, alert dialogs, and forwarding of navigation requests to the host. Navigation requests
 * go through listeners captured from the host context in onAttach. Login, logout, progress
 * display, back-key control and screen keeping are handed to BaseActivity only when the host is
 * one; otherwise they do nothing. Shared state is the title bar, the open alert dialog and a
 * per-fragment message handler. The handler is bound and resumed in onResume and paused in
 * onPause, and onDestroy undoes the progress overlay, back-key lock, back-key listener and open
 * dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountUnsubscribeApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.handler.PauseHandler;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

public abstract class BaseFragment extends Fragment implements TitleBar.IDTTitleBarListener {
    private static final String TAG = "BaseFragment";

    public enum VisibleRootTitleMode {
        GONE,               // 非表示
        VISIBLE,            // 表示
        COMPLIANT		// RootFragmentViewTypeに準拠する
    }

    /**
     * Defaults to COMPLIANT and is read only inside setTitleBar, so a new mode must be set before
     * setTitleBar to affect the bar.
     */
    private VisibleRootTitleMode visibleRootTitleMode = VisibleRootTitleMode.COMPLIANT;
    public void setDisableRootTitlebar(VisibleRootTitleMode visibleRootTitleMode) {
        this.visibleRootTitleMode = visibleRootTitleMode;
    }

    private TitleBar titleBar;
    private AlertDialog alertDialog;

    private BaseFragmentEventListener fragmentEventListener = null;
    private BaseFragmentPortalListener fragmentPortalListener = null;
    private BaseFragmentDataListener fragmentDataListener = null;

    /**
     * Created once per fragment instance in the constructor, so it exists before any lifecycle
     * callback or sendMessage call.
     */
    private FragmentHandler fragmentHandler;

    public BaseFragment() {
        fragmentHandler = new FragmentHandler();
    }

    protected void setBackkeyListener(BaseActivity.BackKeyListener backKeyListener){
        setFragmentBackKeyListener(backKeyListener);
    }

    /**
     * A null listener means unregister rather than store null. Registration is keyed by the id the
     * activity generates for this fragment, and non-BaseActivity hosts ignore the call.
     */
    protected void setFragmentBackKeyListener(BaseActivity.BackKeyListener backKeyListener) {
        if(backKeyListener==null){
            removeFragmentBackKeyListener();
            return;
        }
        if(this.getActivity() instanceof BaseActivity){
            BaseActivity base = (BaseActivity) this.getActivity();
            base.setFragmentBackKeyListener(base.generateFragmentId(this),backKeyListener);
        }
    }

    protected void removeFragmentBackKeyListener() {
        if(this.getActivity() instanceof BaseActivity){
            BaseActivity base = (BaseActivity) this.getActivity();
            base.removeFragmentBackKeyListener(base.generateFragmentId(this));
        }
    }

    protected void setDisableBackKey(boolean disable) {
        if(this.getActivity() instanceof BaseActivity){
            ((BaseActivity)this.getActivity()).setDisableBackKey(disable);
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    // BaseFragment Creator
    public static BaseFragment makeFragment(Map<String, String> query) {
        // Returns null at this level, so no fragment is built from the query here.
        return null;
    }

    // -------------------------------------------------------------------------------------------------------------
    // Model to QueryString
    public static Map<String, String> makeQuery(Object dataModel) {
        // Returns null at this level; no query map is produced from the model.
        return null;
    }

    // -------------------------------------------------------------------------------------------------------------
    // Fragment Callback　(Activity to Fragment)
    public void setFragmentDataListener(BaseFragmentDataListener fragmentDataListener) {
        this.fragmentDataListener = fragmentDataListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A portal listener is taken only when the host activity is flagged as portal, and that
        // branch casts getActivity() to BaseActivity, so a portal-listener host must be a
        // BaseActivity. Otherwise an event-listener host is used. Each field is assigned only
        // while still null, so a later attach keeps the first listener.
        if(context instanceof BaseFragmentPortalListener && fragmentPortalListener==null
                && ((BaseActivity)this.getActivity()).isPortal) {
            fragmentPortalListener = (BaseFragmentPortalListener) context;
        }else if(context instanceof BaseFragmentEventListener && fragmentEventListener == null) {
            fragmentEventListener = (BaseFragmentEventListener) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused so handler messages are not processed while the fragment is not in the
        // foreground.
        fragmentHandler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the handler to this instance on each resume, since processMessage dispatches
        // only to a bound fragment.
        fragmentHandler.setFragment(this);
        fragmentHandler.resume();
        // Clears any back-key listener on every resume, so a subclass that needs one must register
        // it after super.onResume.
        removeFragmentBackKeyListener();
    }

    @Override
    public void onDestroy() {
        // Undoes host-level state this fragment may have set (progress overlay, back-key lock,
        // back-key listener) before the fragment goes away, so the activity is not left locked.
        setFullScreenProgressVisible(false);
        this.setDisableBackKey(false);
        this.removeFragmentBackKeyListener();
        // Dismisses a dialog still showing so it does not outlive the fragment. The dismiss
        // listener also clears the field.
        if(alertDialog!=null){
            alertDialog.dismiss();
            alertDialog=null;
        }
        super.onDestroy();
    }

    protected void goBack() {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) fa;
            // Records the requesting fragment on the activity before triggering back, so its back
            // handling can tell which fragment asked.
            ba.goBackFragment = this;
        }
        if(getActivity()!=null){
            getActivity().onBackPressed();
        }
    }

    protected void goTopFragment() {
        FragmentManager fm = getFragmentManager();
        // Pops the entry at index 1 and every entry above it, leaving only the bottom entry. For
        // example, with four entries only index 0 remains. The stack needs at least two entries,
        // because getBackStackEntryAt throws on a missing index.
        int toId = fm.getBackStackEntryAt(1).getId();
        fm.popBackStack(toId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //region TitleBar

    public void setTitleBar(TitleBar tb) {
        this.titleBar = tb;

        // A null bar is only stored; the listener hookup and visibility rules below apply only to
        // a non-null bar whose parent is a ContentsRootFragment.
        if(this.titleBar != null){
            this.titleBar.setTitleBarListener(this);

            Fragment fa = getParentFragment();
            if (fa != null && fa instanceof ContentsRootFragment ) {
                ContentsRootFragment frg = (ContentsRootFragment)fa;
                ContentsBaseFragment topFragment = frg.getTopFragment();
                TitleBar.RootFragmentViewType rootFragmentViewType = ((BaseActivity)fa.getActivity()).getRootTitleViewType();

                // Only the root's current top fragment follows the mode. For example, with
                // COMPLIANT and a root view type of None the bar is GONE; any other fragment under
                // the root always shows its bar.
                if(this == topFragment) {	// アクティブFragmentか？
                    if(visibleRootTitleMode == VisibleRootTitleMode.COMPLIANT) {
                        if (TitleBar.RootFragmentViewType.None == rootFragmentViewType) {
                            this.titleBar.setVisibility(View.GONE);
                        } else {
                            this.titleBar.setVisibility(View.VISIBLE);
                        }
                    }else if(visibleRootTitleMode == VisibleRootTitleMode.GONE) {
                        this.titleBar.setVisibility(View.GONE);
                    }else if(visibleRootTitleMode == VisibleRootTitleMode.VISIBLE) {
                        this.titleBar.setVisibility(View.VISIBLE);
                    }
                }else{	// ポップバックFragment	⇒　常時タイトル表示
                    this.titleBar.setVisibility(View.VISIBLE);
                }

                // Button settings are skipped for a hidden bar. A non-top fragment shows a back
                // button, and the close button appears only for the VisibleClose root type.
                if (this.titleBar.getVisibility() == View.VISIBLE) {
                    // 戻る・閉じるボタンの表示設定
                    this.titleBar.setBackButtonVisible(this != topFragment);
                    this.titleBar.setCloseButtonVisible((TitleBar.RootFragmentViewType.VisibleClose == rootFragmentViewType));
                }

            }
        }
    }

    //endregion


    // ------------------------------------------------------------------------------------------------------------
    //region Fragment Reply

    public void pageChange(PageInfo pageInfo){
        // Delegates with 103 as the referrer id.
        this.pageChange(pageInfo,103);
    }

    public void pageChange(PageInfo pageInfo, int referrerId) {
        // Silently does nothing when the host did not supply an event listener in onAttach.
        if (this.fragmentEventListener != null) {
            this.fragmentEventListener.pageChange(pageInfo, this, referrerId);
        }
    }

    public void portalPageChange(PortalPageInfo pageInfo){
        // Delegates with 103 as the referrer id, like pageChange.
        this.portalPageChange(pageInfo,103);
    }

    public void portalPageChange(PortalPageInfo pageInfo, int referrerId) {
        if (this.fragmentPortalListener != null) {
            this.fragmentPortalListener.pageChange(pageInfo, this, referrerId);
        }
    }


    public void addFragment(BaseFragment fragment, boolean forceAnim) {
        // The event listener takes precedence; the portal listener is used only when no event
        // listener was captured.
        if (this.fragmentEventListener != null) {
            this.fragmentEventListener.addFragment(fragment, forceAnim);
        }
        else if (this.fragmentPortalListener != null) {
            this.fragmentPortalListener.addFragment(fragment, forceAnim);
        }
    }

    public void showFullFragment(BaseFragment fragment, boolean forceAdd) {
        // Only the event listener is consulted, so the call does nothing under a portal listener
        // alone.
        if(this.fragmentEventListener != null) {
            this.fragmentEventListener.showFullFragment(fragment, forceAdd);
        }
    }

    public void addFullView(View view) {
        if (this.fragmentEventListener != null) {
            this.fragmentEventListener.addFullView(view);
        }
        else if (this.fragmentPortalListener != null) {
            this.fragmentPortalListener.addFullView(view);
        }
    }

    public void moveEvent(int eventId) {
        if (this.fragmentEventListener != null) {
            this.fragmentEventListener.moveEvent(eventId);
        }
        else if (this.fragmentPortalListener != null) {
            this.fragmentPortalListener.moveEvent(eventId);
        }
    }


    public void movePortal() {
        // Does nothing unless the application reports itself as a portal app, even if a listener
        // is set.
        if(ApplicationController.getInstance().isPortalApps()){
            if (this.fragmentEventListener != null) {
                this.fragmentEventListener.movePortal();
            }
            else if (this.fragmentPortalListener != null) {
                this.fragmentPortalListener.movePortal();
            }

        }
    }

    /*
    * 　Previous の画面にデータをFragmentで送る場合
    * */
    public void sendFragmentData(Map<String, ?> datas) {
        // Does nothing unless setFragmentDataListener was called first.
        if (this.fragmentDataListener != null) {
            this.fragmentDataListener.fragmentResultData(datas);
        }
    }

    //endregion

    // ------------------------------------------------------------------------------------------------------------
    //region TitleBar Callback   (TitleBar to ActivityBar)

    // 戻るボタンクリック
    @Override
    public void onClickBackButton() {
        // The title bar's back button uses the same path as goBack, including marking this
        // fragment on the activity.
        goBack();
    }

    // Closeボタンクリック
    @Override
    public void onClickCloseButton() {
        if(getActivity()!=null){
            getActivity().finish();
        }
    }

    // CloseボタンVisible
    public void hideActionClose() {
        // Requires setTitleBar to have stored a non-null bar.
        this.titleBar.setCloseButtonVisible(false);
    }

    //endregion

    // ------------------------------------------------------------------------------------------------------------
    //region ParentActivity Action　         (Fragment to Activity)

    // login(callback)
    protected void login(BaseActivity.LoginResultListener loginListener) {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) fa;
            // Delegates to the activity's login with fixed flags, passing the callback through.
            // Nothing happens outside a BaseActivity.
            ba.login(null, false, true, false,loginListener);
        }
    }

    // Re-Login
    protected void reLogin() {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) fa;
            ba.reLogin();
        }
    }

    // logout
    protected void logout() {
        if(!(this.getActivity() instanceof BaseActivity)){
            return;
        }

        final BaseActivity ba = (BaseActivity) this.getActivity();
        // The logout action is logged before either branch, so it is recorded whether the web
        // logout page or local cleanup follows.
        LogWorker.add(new LogEntity(LogEntity.ACTION.LOGOUT), false);

        boolean isPortal = ba.isPortal;
        LoginAccount la = LoginAccount.getInstance(ba, isPortal);
        // An account logged in via JID is routed to the matching web logout page with referrer
        // 102. Otherwise the stored account is deleted and the activity re-login flow starts.
        if (la.isJidLoggedIn()) {
            if(isPortal){
                ba.pageChange(new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.WebLogout, la.getLoginAuthMethod()),null,102);
            }else{
                ba.pageChange(new LoginPageInfo(LoginPageInfo.LoginPageType.WebLogout, la.getLoginAuthMethod()),null,102);
            }
        } else {
            // クリーンアップ
            la.deleteAccount();
            ba.reLogin();
        }

    }

    protected void unsubscribe() {

        if(!(this.getActivity() instanceof BaseActivity)){
            return;
        }
        final BaseActivity ba = (BaseActivity) this.getActivity();
        // Built up front so its check key can go with the request and the same entry can be logged
        // on success.
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.UNSUBSCRIBE);
        final boolean isPortal = ba.isPortal;
        final LoginAccount la = LoginAccount.getInstance(ba, isPortal);
        // The overlay blocks the screen while the request is in flight. Both failure listeners
        // hide it again.
        setFullScreenProgressVisible(true);
        new LoginAccountUnsubscribeApi(la,isPortal, logEntity.log_check_key).setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object responce) {
                // On success the unsubscribe entry and a logout entry are logged, then the same
                // branching as logout runs.
                LogWorker.add(logEntity, false);
                LogWorker.add(new LogEntity(LogEntity.ACTION.LOGOUT), false);
                if (la.isJidLoggedIn()) {
                    if(isPortal){
                        PortalLoginPageInfo pageInfo = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.WebLogout, la.getLoginAuthMethod());
                        ba.pageChange(pageInfo, null, 102);
                    }else{
                        LoginPageInfo pageInfo = new LoginPageInfo(LoginPageInfo.LoginPageType.WebLogout, la.getLoginAuthMethod());
                        ba.pageChange(pageInfo,null,102);
                    }
                } else {
                    // クリーンアップ
                    la.deleteAccount();
                    ba.reLogin();
                }
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // The callback can arrive after the fragment has detached; without a context no
                // dialog can be built, so it returns once the overlay is hidden.
                if(getContext()==null){
                    return;
                }
                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                if(getContext()==null){
                    return;
                }
                // Any non-offline API failure shows the data-acquisition failure message instead
                // of the connection error.
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();

    }

    // FullScreen Progress
    protected void setFullScreenProgressVisible(boolean visible) {
        FragmentActivity fa = getActivity();
        if (fa instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) fa;
            ba.setFullScreenProgressVisible(visible);
        }
    }

    //endregion

    // ------------------------------------------------------------------------------------------------------------
    //region Public Method

    // Whether this fragment or any parent fragment is hidden.
    public boolean isRootFragmentHidden() {
        // Walks up from this fragment through each parent, so a hidden ancestor makes this
        // fragment count as hidden too. It returns false only when no fragment in the chain is
        // hidden.
        Fragment fa = this;
        while (fa != null) {
            if (fa.isHidden()) {
                return true;
            }
            fa = fa.getParentFragment();
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the new hidden state to every child fragment, so children see the change along
        // with this fragment.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for(Fragment fra : childFragments) {
            fra.onHiddenChanged(hidden);
        }
    }

    public void displaySimpleDialog(String title, String message) {
        // A null listener gives an OK button that only dismisses the dialog.
        displaySimpleDialog(title,message,null);
    }

    public void displaySimpleDialog(String title, String message,DialogInterface.OnClickListener onClickListener) {
        // Title and message are each optional; a null one is simply not set.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if(title!=null){
            builder.setTitle(title);
        }
        if(message!=null){
            builder.setMessage(message);
        }
        // Not cancelable, so the dialog closes only through its OK button.
        builder.setCancelable(false).setPositiveButton(R.string.common_ok, onClickListener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The back-key lock taken before showing is released here, and the field is
                // cleared so onDestroy does not dismiss it again.
                setDisableBackKey(false);
                alertDialog = null;
            }
        });
        setDisableBackKey(true);
        // Storing the shown dialog lets onDestroy dismiss it. A second dialog replaces the stored
        // reference.
        alertDialog = builder.show();
    }

    public void displaySimpleDialog(String title, String message,DialogInterface.OnClickListener onClickListener,DialogInterface.OnClickListener cancelClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if(title!=null){
            builder.setTitle(title);
        }
        if(message!=null){
            builder.setMessage(message);
        }
        // This Yes/No variant is cancelable, so tapping outside or back can also dismiss it and
        // run the dismiss listener.
        builder.setCancelable(true).setPositiveButton(R.string.common_yes, onClickListener)
                .setNegativeButton(R.string.common_no, cancelClickListener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setDisableBackKey(false);
                alertDialog = null;
            }
        });
        setDisableBackKey(true);
        alertDialog = builder.show();
    }

    public void displaySimpleCancelableDialog(String title, String message,DialogInterface.OnClickListener onClickListener,DialogInterface.OnClickListener cancelClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if(title!=null){
            builder.setTitle(title);
        }
        if(message!=null){
            builder.setMessage(message);
        }
        // An OK/Cancel dialog that cannot be dismissed by back or an outside tap; only its two
        // buttons close it.
        builder.setCancelable(false).setPositiveButton(R.string.common_ok, onClickListener)
                .setNegativeButton(R.string.common_cancel, cancelClickListener).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setDisableBackKey(false);
                alertDialog = null;
            }
        });
        setDisableBackKey(true);
        alertDialog = builder.show();
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }


    /**
     * Handler Message Action
     **/
    protected void sendMessage(int messageId, Bundle bundle) {
        // The message is taken from this fragment's handler. A null bundle leaves the message
        // without data, and only the id is delivered.
        Message message = fragmentHandler.obtainMessage(messageId);
        if (bundle != null) {
            message.setData(bundle);
        }
        fragmentHandler.sendMessage(message);
    }

    public void keepScreen(boolean enable){
        if(this.getActivity() instanceof BaseActivity){
            BaseActivity base = (BaseActivity) this.getActivity();
            base.keepScreen(enable);
        }
    }

    //endregion

    //theme color
    protected ThemeColor getThemeColor() {
        FragmentActivity fa = getActivity();
        if (fa != null && fa instanceof BaseActivity) {
            BaseActivity ba = (BaseActivity) fa;
            return ba.getThemeColor();
        } else {
            // Null when there is no host or it is not a BaseActivity, so callers must handle a
            // missing theme.
            return null;
        }
    }

    public void handleExclusionRegisterUser() {
        FragmentActivity fa = getActivity();
        if(fa != null){
            Intent intent = null;
            boolean isLoginFragment = false;
            // Only a LoginActivity can supply a follow-up intent or report that its login page is
            // showing; any other host ends in finish.
            if(fa instanceof LoginActivity) {
                LoginActivity loginActivity = (LoginActivity)fa;
                intent = loginActivity.nextIntent;
                isLoginFragment = loginActivity.isShowLoginPage();
            }

            // A pending follow-up intent wins: it is started and the current activity closed.
            if(intent != null) {    // 遷移後のActivityがあったら
                fa.startActivity(intent);
                fa.finish();
            } else {
                // A login page unwinds its back stack to the bottom entry with goTopFragment
                // instead of closing the activity.
                if(isLoginFragment) {   // LoginFragment は スタックした画面を戻す
                    goTopFragment();
                } else {
                    fa.finish();
                }
            }
        }
    }

    /**
     * Handler that hands each processed message to the bound fragment, and only if that fragment
     * implements FragmentHandlerInterface.
     */
    public static class FragmentHandler extends PauseHandler {

        public interface FragmentHandlerInterface {
            void processMessage(Message msg);
        }

        /**
         * Set on each onResume; until then processMessage delivers nothing.
         */
        private BaseFragment fragment;


        public void setFragment(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void processMessage(Message msg) {
            // A fragment without the interface receives no messages, and they are dropped without
            // error.
            if (fragment != null && fragment instanceof FragmentHandlerInterface) {
                FragmentHandlerInterface iface = (FragmentHandlerInterface) fragment;
                iface.processMessage(msg);
            }
        }

        @Override
        protected boolean storeMessage(Message message) {
            // Answers true for every message, whatever its id or data.
            return true;
        }
    }
}
