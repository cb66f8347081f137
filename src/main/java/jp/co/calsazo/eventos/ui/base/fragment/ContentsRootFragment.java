/*
 * Shows one content screen by placing a single top fragment in a child container, and picks that
 * fragment from its arguments. The three factories fill the argument bundle in different ways: a
 * module and content pair, a root URL, or a PageInfo together with the launching Intent, which may
 * also carry a deep-link URL. onCreate reads the bundle and builds one of three fragments: a web
 * fragment, a portal module fragment or a regular module fragment. onCreateView then attaches that
 * fragment and gives it any deep-link PageInfo. A static callback set through setOnCallBack is
 * posted to run after the view has been returned.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public class ContentsRootFragment extends RootFragment {

    private static String TAG = ContentsRootFragment.class.getSimpleName();

    /**
     * Keys shared by the factories and onCreate. A true ARGS_KEY_ROOT_IS_URL selects the URL
     * branch. Otherwise ARGS_IS_PORTAL chooses between the portal and module fragments, and an
     * absent value counts as false.
     */
    public static final String ARGS_KEY_ROOT_IS_URL = "root_is_url";
    public static final String ARGS_KEY_ROOT_URL = "root_url";
    public static final String ARGS_IS_PORTAL = "is_portal";
    public static final String ARGS_KEY_ROOT_MODULE_ID = "root_module_id";
    public static final String ARGS_KEY_ROOT_CONTENT_ID = "root_content_id";
    public static final String ARGS_IS_SOURCE_DIGEST = "isSourceDigest";
    public static final String ARGS_DEEPLINK_URL = "deep_linl_url";
    public static final String ARGS_LINK_INFO = "link_info";

    /**
     * Assigned once in onCreate; onCreateView attaches it only when it is non-null.
     */
    private ContentsBaseFragment topFragment = null;

    /**
     * With no URL flag and no portal flag, onCreate builds a plain PageInfo from these two ids and
     * passes it to Module.newFragment.
     */
    public static ContentsRootFragment newInstance(int moduleId, int contentId) {
        ContentsRootFragment fragment = new ContentsRootFragment();

        Bundle args = new Bundle();
        args.putInt(ContentsRootFragment.ARGS_KEY_ROOT_MODULE_ID, moduleId);
        args.putInt(ContentsRootFragment.ARGS_KEY_ROOT_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the URL flag so that onCreate ignores any ids and wraps rootUrl in a
     * GeneralWebFragment, which then gets isSourceDigest.
     */
    public static ContentsRootFragment newInstance(String rootUrl, boolean isSourceDigest) {
        ContentsRootFragment fragment = new ContentsRootFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARGS_KEY_ROOT_IS_URL, true);
        args.putString(ARGS_KEY_ROOT_URL, rootUrl);
        args.putBoolean(ARGS_IS_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageInfo and intent must be non-null because both are dereferenced here. The PageInfo is
     * stored whole, so onCreate reuses it instead of rebuilding one from the ids. When isPortal is
     * true it must be a PortalPageInfo, or the cast in onCreate throws.
     */
    public static ContentsRootFragment newInstance(PageInfo pageInfo, Intent intent, boolean isPortal) {
        ContentsRootFragment fragment = new ContentsRootFragment();
        Bundle args = new Bundle();
        args.putInt(ContentsRootFragment.ARGS_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
        args.putInt(ContentsRootFragment.ARGS_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
        args.putBoolean(ARGS_IS_PORTAL, isPortal);
        args.putSerializable(ARGS_LINK_INFO, pageInfo);

        // The portal picks a fixed base URL; every other case uses the service URL stored in
        // preferences.
        String serviceUrl = isPortal ? "https://portal.example" : TrayPreference.getServiceUrl(ApplicationController.getInstance());
        // A link counts as a deep link only if it starts with the base plus "/uri/". For example,
        // base + "/uri/x" is kept and base + "/other" is ignored. A null data string is never
        // kept.
        boolean isDeepLink = intent.getDataString() != null && intent.getDataString().startsWith(serviceUrl + "/uri/");
        if (isDeepLink) {
            args.putString(ARGS_DEEPLINK_URL, intent.getDataString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Missing flags read as false, so a bundle from the module/content factory falls through
        // to the non-portal module branch.
        boolean isUrl = args.getBoolean(ARGS_KEY_ROOT_IS_URL, false);
        boolean isPortal = args.getBoolean(ARGS_IS_PORTAL, false);
        if (isUrl) {
            String url = args.getString(ARGS_KEY_ROOT_URL);
            topFragment = GeneralWebFragment.newUrlInstance(url, false);
            topFragment.isSourceDigest = args.getBoolean(ARGS_IS_SOURCE_DIGEST, false);
            // Writes into the child's own argument bundle before the child is attached, so the
            // child sees the flag when it creates itself.
            topFragment.getArguments().putBoolean("ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY", true);
        } else {
            int moduleId = args.getInt(ARGS_KEY_ROOT_MODULE_ID);
            int contentId = args.getInt(ARGS_KEY_ROOT_CONTENT_ID);

            if (isPortal) {
                // A null value, as left by the module/content factory, falls back to a
                // PortalPageInfo built from the two ids.
                PortalPageInfo linkInfo = (PortalPageInfo) args.getSerializable(ARGS_LINK_INFO);
                if (linkInfo == null) {
                    linkInfo = new PortalPageInfo(moduleId, contentId);
                }
                topFragment = PortalModule.newFragment(linkInfo);
            } else {
                PageInfo linkInfo = (PageInfo) args.getSerializable(ARGS_LINK_INFO);
                if (linkInfo == null) {
                    linkInfo = new PageInfo(moduleId, contentId);
                }
                topFragment = Module.newFragment(linkInfo);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_contents_root, null);
        // Tells the RootFragment base which container holds child fragments. It must be set before
        // the transaction below uses it.
        fragmentAreaResourceId = R.id.layout_fragment_base;

        if(topFragment!=null){
            // deeplinkなど外部遷移の場合、deepLinkのURLを保持しておく
            String deepLinkUrl = getArguments().getString(ARGS_DEEPLINK_URL, null);
            // Only the page-form factory stores this key. A URL that PageInfo.fromDeepLinkUrl
            // turns into null is dropped without effect.
            if (deepLinkUrl != null) {
                PageInfo pageInfo = PageInfo.fromDeepLinkUrl(deepLinkUrl);
                if (pageInfo != null) {
                    topFragment.setDeepPageInfo(pageInfo);
                }
            }
            // Skips the add when the container already holds a fragment, for example one restored
            // by the child manager after recreation, so the top fragment is not added twice.
            if (getChildFragmentManager().findFragmentById(fragmentAreaResourceId) == null) {
                getChildFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .add(fragmentAreaResourceId, topFragment, "")
                        .addToBackStack(topFragment.getClass().getName())
                        .commit();
            }
        }

        // Posting defers the callback until the current main-thread work is done, which is after
        // this view has been returned to the framework.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                if (callbacktask != null) {
                    callbacktask.CallBack();
                }
            }
        });

        return parentView;
    }

    public ContentsBaseFragment getTopFragment() {
        return topFragment;
    }

    /**
     * Static, so one callback is shared by every instance and the last setOnCallBack call wins.
     * When it is null, nothing runs.
     */
    private static CallBackTask callbacktask;

    public static void setOnCallBack(CallBackTask _cbj) {
        callbacktask = _cbj;
    }

    /**
     * Its CallBack does nothing; callers override CallBack to get notified.
     */
    public static class CallBackTask {
        public void CallBack() {
        }
    }

}
