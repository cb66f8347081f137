/*
 * Builds a vertical list of content blocks inside the base fragment's contents area. A subclass
 * supplies the models, and a task posted to a Handler turns each model into a block through
 * ContentBlockView.createView and appends it to the block_list layout. A tap on a block that has
 * no click handler of its own becomes a PortalPageInfo or a PageInfo, depending on whether the
 * hosting BaseActivity is a portal. onClickLink then routes it to portalPageChange or pageChange.
 * An optional guiThreadHandlerListener is told when the build starts and when it ends.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * コンテンツブロックリストFragment
 */
public abstract class ContentBlockListFragment extends ContentsBaseFragment implements ContentBlockListView.ContentBlockListener {

    private static final String TAG = "ContentBlockListFragment";

    /**
     * Created in initView on the looper of the calling thread, and used once to defer block
     * creation until after onCreateView has returned.
     */
    protected Handler guiThreadHandler;
    /**
     * Receives start before the first block and finish after the last one; while null, nothing is
     * notified.
     */
    protected guiThreadHandlerListener guiListener;

    /**
     * Read when the posted task runs and when a block is tapped, not when initView is called. It
     * is passed to every created block and copied into each tap's isSourceDigest.
     */
    public boolean isDigest = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and attached to contentsArea, so that initView
        // can find block_list through the root view that super.onCreateView returned.
        View contentView = inflater.inflate(R.layout.content_block_list, null);
        contentsArea.addView(contentView);

        initView(view);

        return view;
    }

    /**
     * 画面初期化
     *
     * @param view
     */
    protected void initView(View view) {

        // Final so that the posted Runnable can capture it.
        final LinearLayout list = view.findViewById(R.id.block_list);

        guiThreadHandler = new Handler();
        Activity activity = getActivity();
        // Captured so that every block reports its onClickLink calls back to this fragment.
        ContentBlockListFragment fragment = this;
        // Posting lets onCreateView return before any block is built, so getContentsBlockModel and
        // the listener calls only happen on a later pass of the loop. A listener set right after
        // onCreateView therefore still sees start.
        guiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (guiListener != null) {
                    guiListener.start();
                }
                DebugLog.d(TAG, "AllStart:" + DateUtils.getCurrentJst());

                // Iterated directly, so an empty list produces only the start and finish
                // notifications.
                List<ContentBlockModel> contentsBlockModel = getContentsBlockModel();
                for (final ContentBlockModel model : contentsBlockModel) {
                    DebugLog.d(TAG, "Start:" + DateUtils.getCurrentJst());
                    // createView never returns null. An unknown type, or a view left GONE, becomes
                    // an EmptyContentBlockView, which is still added and still gets the default
                    // tap handler.
                    ContentBlockView blockView = ContentBlockView.createView(ContentBlockListFragment.this, activity, null, model, null, isDigest);
                    blockView.setContentBlockListener(fragment);
                    // A block that installed its own click handling keeps it; only the others get
                    // the navigation below.
                    if (!blockView.hasOnClickListeners()) {
                        blockView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast requires the host activity to be a BaseActivity, and
                                // its isPortal flag picks which PageInfo subtype is built.
                                if (((BaseActivity) activity).isPortal) {
                                    PortalPageInfo pageInfo;
                                    // A URL target is used only when isUrl is set and url is
                                    // non-empty. For example, isUrl true with url "" falls back to
                                    // moduleId and contentId.
                                    if (model.isUrl && model.url != null && !model.url.isEmpty()) {
                                        pageInfo = new PortalPageInfo(model.isInner, model.url);
                                        pageInfo.isShare = model.isShare;
                                    } else {
                                        pageInfo = new PortalPageInfo(model.moduleId, model.contentId);
                                    }
                                    pageInfo.isSourceDigest = isDigest;
                                    // Every default block tap passes the same show type, 102.
                                    onClickLink(pageInfo, 102);
                                } else {
                                    PageInfo pageInfo;
                                    if (model.isUrl && model.url != null && !model.url.isEmpty()) {
                                        pageInfo = new PageInfo(model.isInner, model.url);
                                        pageInfo.isShare = model.isShare;
                                    } else {
                                        pageInfo = new PageInfo(model.moduleId, model.contentId);
                                    }
                                    pageInfo.isSourceDigest = isDigest;
                                    onClickLink(pageInfo, 102);
                                }
                            }
                        });
                    }
                    list.addView(blockView);
                    DebugLog.d(TAG, "End  :" + DateUtils.getCurrentJst());
                }
                DebugLog.d(TAG, "AllEnd  :" + DateUtils.getCurrentJst());
                if (guiListener != null) {
                    guiListener.finish();
                }
            }
        });
    }

    /**
     * PortalPageInfo is tested first because it is also a PageInfo, so the reverse order would
     * send portal pages to pageChange. A null pageInfo matches neither branch and is ignored.
     */
    @Override
    public void onClickLink(PageInfo pageInfo, int showType) {
        // ページ遷移実行
        if (pageInfo instanceof PortalPageInfo) {
            Log.d(TAG, "onclicklink PortalPageInfo");
            portalPageChange((PortalPageInfo) pageInfo, showType);
        } else if (pageInfo instanceof PageInfo) {
            Log.d(TAG, "onclicklink PageInfo");
            pageChange(pageInfo, showType);
        }
    }


    /**
     * Called once for each initView, from the posted task rather than during onCreateView.
     */
    protected abstract List<ContentBlockModel> getContentsBlockModel();

    /**
     * 画面生成処理中の状態リスナー
     */
    public interface guiThreadHandlerListener {
        /**
         * 画面生成開始イベント
         */
        void start();

        /**
         * 画面生成終了イベント
         */
        void finish();
    }

    /**
     * Must be set before the posted task runs in order to receive both start and finish.
     */
    public void setGuiListener(guiThreadHandlerListener listener) {
        this.guiListener = listener;
    }
}
