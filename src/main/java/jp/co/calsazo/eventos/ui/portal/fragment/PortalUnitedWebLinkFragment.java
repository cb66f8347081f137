/*
 * Shows a portal list of web links for one content id. newInstance puts the id in the fragment
 * arguments, and onCreateView attaches the list layout before initView runs. initView reads the
 * header entity and the rows from PortalUnitedWebLinkWorker, sets the title bar and binds the rows
 * to a list view. Tapping a row either opens its URL through the hosting BaseActivity or moves to
 * an in-app detail page.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.list.UnitedWebLinkListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class PortalUnitedWebLinkFragment extends ContentsBaseFragment {

    private static final String TAG = "PortalUnitedWebLinkFragment";

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.UNITED_WEB_LINK_LIST;
    }

    /**
     * インスタンス生成
     */
    public static PortalUnitedWebLinkFragment newInstance(int contentId) {
        PortalUnitedWebLinkFragment fragment = new PortalUnitedWebLinkFragment();
        Bundle args = new Bundle();
        // The content id is kept only in the arguments bundle under the key "content_id", so it
        // survives the fragment being recreated from its arguments.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // 埋め込みコンテンツbackgroundView
        View backgroundView = inflater.inflate(R.layout.content_united_web_link, null);
        // The inflated layout has no parent at inflate time and is attached to the inherited
        // contentsArea here. This must happen before initView, which looks up the list view inside
        // v.
        contentsArea.addView(backgroundView);

        initView(v);

        return v;
    }

    protected void initView(View v) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // 一覧表示DBからデータ取得
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        // The header entity may be null; it is null-checked for the title below and handed to the
        // adapter as is.
        UnitedWebLinkBaseEntity base = worker.getBaseByContentId(contentId);

        // Title priority: a non-empty list_title from the header wins, then the widget title when
        // isSourceDigest is set, else the content's own title. For example, a null base with
        // isSourceDigest false falls through to getTitleById.
        if (base != null && base.list != null && base.list.list_title != null && !base.list.list_title.isEmpty()) {
            getTitleBar().setTitle(base.list.list_title);
        } else if (isSourceDigest) {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(contentId));
        } else {
            getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(contentId));
        }

        // 一覧表示DBからデータ取得
        final List<UnitedWebLinkEntity> list = worker.getByContentId(contentId);

        // アダプター生成
        UnitedWebLinkListAdapter adapter = new UnitedWebLinkListAdapter(getContext(),
                R.layout.row_united_web_link, list, true, base);

        ListView lv = (ListView) v.findViewById(R.id.united_web_link_listview);

        // リストの要素がクリックされたときのリスナ
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was given to the adapter, so each row maps
                // to its own entity.
                UnitedWebLinkEntity item = list.get(position);
                if (item.items.external) {
                    // If the host is not a BaseActivity, a tap on an external row does nothing.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).urlOpenAlsoWithDialog(item.items.external_dialog_visible,
                                item.items.url, item.items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, contentId, item.united_web_link_id);
                    }

                } else {
                    // アプリ内の詳細画面へ遷移
                    PortalUnitedWebLinkPageInfo info = new PortalUnitedWebLinkPageInfo(item.content_id, item.united_web_link_id);
                    // Internal rows open the detail page for the row's own content_id and link id,
                    // not for the fragment's contentId.
                    portalPageChange(info);
                }
            }
        });

        // 単一選択モード
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // 配置
        lv.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 9;
    }
}
