/*
 * A ListView that adds nothing beyond its three constructors. It mainly hosts
 * ContentBlockListener, the callback through which content blocks ask their host to navigate to a
 * page.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * リストビュー
 */
public class ContentBlockListView extends ListView {

    private static final String TAG = "ContentBlockListView";

    public ContentBlockListView(Context context) {
        super(context);
    }

    public ContentBlockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentBlockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * コンテンツ切り替え時の通知リスナー
     */
    public interface ContentBlockListener {
        /**
         * コンテンツ遷移イベント
         */
        void onClickLink(PageInfo pageInfo, int showType);

        /**
         * The empty default lets implementers that only handle onClickLink, such as
         * ContentBlockListFragment, skip this method.
         */
        default void openFragmentAnimate(BaseFragment fragment, boolean isAnimate) {
        }
    }
}
