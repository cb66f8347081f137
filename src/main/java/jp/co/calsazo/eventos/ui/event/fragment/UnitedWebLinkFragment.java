/*
 * Lists the web links stored locally for this content id and opens the one the user taps. initView
 * reads the base entity and the link list through UnitedWebLinkWorker, sets the title and binds
 * both to a list adapter. The title is the base entity's list title when present, otherwise the
 * content's title from ContentsInfoWorker (its widget title when isSourceDigest is set). A tapped
 * link either opens through the hosting BaseActivity when marked external, or moves to an in-app
 * detail page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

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
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.list.UnitedWebLinkListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class UnitedWebLinkFragment extends ContentsBaseFragment {

    private static final String TAG = "UnitedWebLinkFragment";

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.UNITED_WEB_LINK_LIST;
    }

    /**
     * Stores the content id under "content_id" in the fragment's arguments.
     */
    public static UnitedWebLinkFragment newInstance(
            int contentId) {
        final UnitedWebLinkFragment fragment = new UnitedWebLinkFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the root title bar shown for this screen.
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and then added to contentsArea, so addView gives it
        // contentsArea's default layout params.
        final View layoutView = inflater.inflate(R.layout.content_united_web_link, null);
        contentsArea.addView(layoutView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        //リスト呼び出し
        UnitedWebLinkWorker unitedWebLinkWorker = new UnitedWebLinkWorker();
        final UnitedWebLinkBaseEntity baseEntity = unitedWebLinkWorker.getBaseByContentId(contentId);

        //タイトルの表示
        if (baseEntity == null
                || baseEntity.list == null
                || baseEntity.list.list_title == null
                || baseEntity.list.list_title.isEmpty()) {
            if (isSourceDigest) {
                getTitleBar().setTitle(new ContentsInfoWorker().getWidgetTitleById(contentId));
            } else {
                getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));
            }
        } else {
            getTitleBar().setTitle(baseEntity.list.list_title);
        }

        // The same list goes to the adapter and to the click handler, which indexes it by the row
        // position, so rows and entries line up one to one.
        final List<UnitedWebLinkEntity> unitedWebLinkList = unitedWebLinkWorker.getByContentId(contentId);

        UnitedWebLinkListAdapter adapter = new UnitedWebLinkListAdapter(
                getContext(),
                R.layout.row_united_web_link,
                unitedWebLinkList,
                false,
                baseEntity);

        ListView listView = view.findViewById(R.id.united_web_link_listview);

        //リスト押下時の挙動
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitedWebLinkEntity entity = unitedWebLinkList.get(position);

                // External links open only when the host activity is a BaseActivity, with the
                // dialog flag, message and click-log details taken from the entity; otherwise the
                // tap does nothing.
                if (entity.items.external) {//外部リンクの場合
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).urlOpenAlsoWithDialog(
                                entity.items.external_dialog_visible,
                                entity.items.url,
                                entity.items.external_dialog_message,
                                LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK,
                                contentId,
                                entity.united_web_link_id);
                    }
                } else {//アプリ内のWEBページ表示(詳細)
                    // Internal links open a detail page keyed by the entity's own content id and
                    // link id.
                    final UnitedWebLinkPageInfo pageInfo = new UnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                    pageChange(pageInfo);
                }
            }
        });

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 39;
    }
}
