/*
 * Sets up a modal screen whose root page comes from the launching intent. A subclass puts a layout
 * id in activityViewId and sets isPortal before calling super.onCreate. onCreate then reads either
 * a root URL or a module id and content id, plus an optional serialized link info. initView picks
 * that link info or builds a page info from the root settings. It passes the result to
 * resetRootFragment and checkLoginLock. isPortal decides whether a PortalPageInfo or a PageInfo is
 * read, built and used.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

public abstract class BaseModalActivity extends BaseActivity {
    /**
     * Layout resource given to setContentView in onCreate; a subclass must assign it before
     * calling super.onCreate, since it is read right away.
     */
    protected int activityViewId;

    /**
     * Set only on the URL path, from the intent, and copied onto a page info that initView builds
     * from the URL.
     */
    protected boolean isUrlSourceDigest;
    /** PageInfo */
    protected PageInfo pageInfo = null;
    /** PortalPageInfo */
    protected PortalPageInfo portalPageInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(activityViewId);

        Intent intent = getIntent();

        rootTitleViewType = TitleBar.RootFragmentViewType.VisibleClose;
        // When this extra is absent the id path is taken, and the URL extras are never read.
        rootIsUrl = intent.getBooleanExtra("INTENT_KEY_ROOT_IS_URL", false);

        if (rootIsUrl) {

            rootUrl = intent.getStringExtra("INTENT_KEY_ROOT_URL");
            isUrlSourceDigest = intent.getBooleanExtra("INTENT_KEY_ROOT_IS_SOURCE_DIGEST", false);

        } else {

            // Both ids fall back to -1 when their extras are missing, and those values go straight
            // into a constructed page info.
            rootModuleId = intent.getIntExtra("INTENT_KEY_ROOT_MODULE_ID", -1);
            rootContentId = intent.getIntExtra("INTENT_KEY_ROOT_CONTENT_ID", -1);

            if (isPortal) {

                // The link info extra is read only on the id path, and it must hold the type that
                // matches isPortal for the cast to succeed.
                portalPageInfo = (PortalPageInfo) intent.getSerializableExtra("INTENT_KEY_LINK_INFO");
            } else {
                pageInfo = (PageInfo) intent.getSerializableExtra("INTENT_KEY_LINK_INFO");

            }

        }
        initView();
    }

    private void initView() {

        fragmentAttachedLayoutId = R.id.layout_fragment_container;
        fullFragmentLayoutId = R.id.layout_full_container;

        // Use the page info passed by intent, or build one from the root settings
        PageInfo pageInfo = this.pageInfo;
        PortalPageInfo portalPageInfo = this.portalPageInfo;
        // Only one of the two infos is kept; the branch at the end uses isPortal, not which info
        // was found, to pick the one it reads.
        if (pageInfo != null) {

            portalPageInfo = null;

        } else if (portalPageInfo != null) {

            pageInfo = null;

        } else {

            // With no link info in the intent, a URL root gives a URL instance carrying the source
            // digest flag, and an id root gives a new info from the two ids.
            if (!isPortal) {
                if (rootIsUrl) {
                    pageInfo = PageInfo.getUrlInstance(true, rootUrl);
                    pageInfo.isSourceDigest = isUrlSourceDigest;
                } else {
                    pageInfo = new PageInfo(rootModuleId, rootContentId);
                }
                portalPageInfo = null;

            } else {

                if (rootIsUrl) {
                    portalPageInfo = PortalPageInfo.getUrlInstance(true, rootUrl);
                    portalPageInfo.isSourceDigest = isUrlSourceDigest;
                } else {
                    portalPageInfo = new PortalPageInfo(rootModuleId, rootContentId);
                }
                pageInfo = null;
            }
        }

        setAdvertisement();


        // Here the info matching isPortal is dereferenced, so it must be non-null on this path;
        // its content id is passed as text to resetRootFragment and as a number to checkLoginLock.
        if (isPortal) {
            resetRootFragment(portalPageInfo, String.valueOf(portalPageInfo.contentId));
            checkLoginLock(portalPageInfo.contentId, true, null);
        } else {
            resetRootFragment(pageInfo, String.valueOf(pageInfo.contentId));
            checkLoginLock(pageInfo.contentId, true, null);
        }

    }
}
