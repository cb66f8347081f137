/*
 * Base for content screens. onCreate reads content and detail ids from the arguments, reports the
 * screen title to ApplicationController, turns screen lock off and caches themeColor. onCreateView
 * inflates a shared layout with a title bar and a contentsArea that subclasses fill, opens any
 * pending deep-link page and updates the ad area. onResume logs a view event for the subclass's
 * getPage when the fragment is frontmost.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

/**
 * 共通画面のベースFragment
 *
 */
public abstract class ContentsBaseFragment extends BaseFragment {

    private final static String TAG = ContentsBaseFragment.class.getSimpleName();

    /**
     * 配信コンテンツデータのID
     */
    public static final String ARGS_KEY_CONTENT_ID = "content_id";

    /**
     * コンテンツ詳細データのID
     */
    public static final String ARGS_KEY_DETAIL_ID = "detail_id";

    public static final String ARGS_KEY_REGISTER = "ARGS_KEY_REGISTER";


    /**
     * When true, the attach title methods take the widget title instead of the content title.
     */
    public boolean isSourceDigest = false;

    protected ThemeColor themeColor;

    /**
     * 配信コンテンツデータのID
     */
    protected int contentId;

    /**
     * コンテンツ詳細データのID
     */
    protected int detailId;


    protected RelativeLayout contentsArea;

    protected View view;


    protected List<AdvertiseModel.Contents> advertiseList;

    protected boolean adsDisplay;

    protected int advertiseContentId;
    protected int moduleId;

    /**
     * Set before the view is created and consumed once in onCreateView.
     */
    protected PageInfo deepPageInfo = null;

    public void setDeepPageInfo(PageInfo deepPageInfo) {
        this.deepPageInfo = deepPageInfo;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to the PermissionRequestManager singleton after the default
        // handling.
        PermissionRequestManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {

            // getModuleId runs inside super.onCreate, before the subclass's own onCreate body, and
            // only when arguments exist.
            moduleId = getModuleId();

            // Missing ids default to -1, which onResume logs as no id.
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            detailId = args.getInt(ARGS_KEY_DETAIL_ID, -1);
            // The title is looked up by contentId in the portal or event worker according to the
            // host's isPortal.
            if (getActivity() instanceof BaseActivity) {
                if(((BaseActivity)getActivity()).isPortal == true){
                    ApplicationController.getInstance().setCurrentScreen(this.getActivity(), getClass().getName(), new PortalContentsInfoWorker().getTitleById(contentId));
                }else{
                    ApplicationController.getInstance().setCurrentScreen(this.getActivity(), getClass().getName(), new ContentsInfoWorker().getTitleById(contentId));
                }
            }

        }

        // デフォルトは画面ロックしない
        setScreenLock(false);

        // Cached for subclasses; onCreateView calls getThemeColor again instead of reading this
        // field.
        themeColor = getThemeColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contents_base, null);
        setTitleBar((TitleBar) view.findViewById(R.id.title_bar));
        contentsArea = (RelativeLayout) view.findViewById(R.id.content_area);
        if (getThemeColor() != null) {
            contentsArea.setBackgroundColor(getThemeColor().bgColor);
        }

        //pageChangeによるFragmentの変更
        if(deepPageInfo != null){
            // The pending page is opened once and then cleared, so recreating the view does not
            // open it again.
            pageChange(deepPageInfo, 102);
            deepPageInfo = null;
        }
        // Each new view requests ads shown; setAdsDisplay still hides them when there are no ad
        // contents.
        setAdsDisplay(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged only for pages other than NULL and only when frontmost; ids of 0 or less are
        // logged as null, so the default -1 becomes null.
        if (getPage() != LogEntity.PAGE.NULL && isCurrentFragment()){
            LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, getPage(), contentId > 0 ? contentId : null, detailId > 0 ? detailId: null));
        }
    }

    /**
     * 画面の種類(ログ取得用)
     * @return
     */
    protected abstract LogEntity.PAGE getPage();

    /*
     * モジュールの種類
     */
    protected abstract int getModuleId();

    /**
     * Counts as frontmost when the host is not a BaseActivity or there is no parent fragment;
     * otherwise the activity decides from the parent fragment.
     */
    private boolean isCurrentFragment(){
        if (!(getActivity() instanceof BaseActivity)) {
            // ちゃんとしたActivityでないときは、最前面にいることにする
            return true;
        }
        if(getParentFragment() == null){
            //子Fragmentではないような場合は最前面にいることにする
            return true;
        }

        return ((BaseActivity)getActivity()).isCurrentFragment(getParentFragment());
    }

    private void onClickAdsSlider(PageInfo info)
    {
        pageChange(info);
    }

    public void setAdsDisplay(boolean ads)
    {
        // If the activity has no ad area nothing changes. The area is hidden when the stored ad
        // model is null, disabled or has no contents; otherwise it follows the ads flag. Example:
        // ads false with contents present gives GONE.
        RelativeLayout adslayout = (RelativeLayout)getActivity().findViewById(R.id.layout_ad_area);
        int visibility = View.VISIBLE;

        if (ads){
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        if (adslayout != null) {
            AdvertiseModel advertiseModel = new AdvertiseWorker().getAll();
            if(advertiseModel == null || !advertiseModel.enable || advertiseModel.contents == null || advertiseModel.contents.size() == 0) {
                adslayout.setVisibility(View.GONE);
            }else{
                adslayout.setVisibility(visibility);
            }
        }
    }

    /**
     * 画面ロックの状態を設定する
     */
    public void setScreenLock(boolean isLock) {
        // Does nothing when the host is not a BaseActivity; the same holds for multipleHitsLock.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).screenLock(isLock);
        }
    }

    /**
     * 画面の連続タップ制御を有効にする
     */
    public void multipleHitsLock() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).multipleHitsLock();
        }
    }

    /**
     * イベントコンテンツ情報からタイトルをセットする<br/>
     * isSourceDigestの場合はウィジェット情報から
     * @param contentId
     */
    public void attachEventContentInfoTitle(int contentId){
        // Both branches look the title up by the given contentId, not the field, in the event-side
        // worker.
        if(isSourceDigest){
            getTitleBar().setTitle((new ContentsInfoWorker()).getWidgetTitleById(contentId));
        }else{
            getTitleBar().setTitle((new ContentsInfoWorker()).getTitleById(contentId));
        }
    }

    /**
     * ポータルコンテンツ情報からタイトルをセットする<br/>
     * isSourceDigestの場合はウィジェット情報から
     * @param contentId
     */
    public void attachPortalContentInfoTitle(int contentId){
        // Same as the event version but uses the portal worker.
        if(isSourceDigest){
            getTitleBar().setTitle((new PortalContentsInfoWorker()).getWidgetTitleById(contentId));
        }else{
            getTitleBar().setTitle((new PortalContentsInfoWorker()).getTitleById(contentId));
        }
    }
}
