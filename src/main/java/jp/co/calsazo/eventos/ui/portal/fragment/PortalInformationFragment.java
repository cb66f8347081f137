/*
 * Lists information items for a portal content and opens the detail page for a tapped row. The
 * title comes from the information base's list title, falling back to the widget title or the
 * content title depending on isSourceDigest. The list kept in informationList is the same one
 * given to the adapter. The click listener indexes that list by row position, so the two must stay
 * the same list for taps to reach the right item.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.InformationListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class PortalInformationFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalInformationFragment";

    /**
     * Shared by the adapter and the click listener; row position i corresponds to element i.
     */
    List<InformationEntity> informationList;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.INFORMATION_LIST;
    }

    public static PortalInformationFragment newInstance(int contentId) {
        final PortalInformationFragment fragment = new PortalInformationFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.content_information, null);
        contentsArea.addView(inflate);

        this.initView(view);
        return view;
    }

    protected void initView(View view) {
        this.contentsArea.setBackgroundColor(this.getThemeColor().background.base);

        PortalInformationWorker worker = new PortalInformationWorker();
        InformationBaseEntity base = worker.getBaseByContentId(this.contentId);
        // Each link of the chain is checked, and an empty title counts as missing, so the fallback
        // is used.
        if (base != null && base.list != null && base.list.title != null && !base.list.title.isEmpty()) {
            this.getTitleBar().setTitle(base.list.title);
        } else {
            // お知らせのタイトルがnullまたは空文字ならコンテンツのタイトルを使う
            if (isSourceDigest) {
                // With isSourceDigest set, the widget title is used; otherwise the content's own
                // title is used.
                this.getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(this.contentId));
            } else {
                this.getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(this.contentId));
            }
        }

        this.informationList = worker.getByContentId(this.contentId);

        // The adapter gets both the items and the base entity loaded above.
        InformationListAdapter adapter = new InformationListAdapter(this.getContext(),
                                                                    R.layout.row_information,
                                                                    this.informationList,
                                                                    base,
                                                                    true);

        ListView listView = (ListView) view.findViewById(R.id.information_listview);
        // A tap builds detail page info and hands it to portalPageChange.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PortalInformationPageInfo pageInfo =
                        new PortalInformationPageInfo(PortalInformationPageInfo.PortalInformationPageType.Detail);
                pageInfo.contentId = PortalInformationFragment.this.contentId;
                // The row position indexes informationList directly to find the information_id to
                // open.
                pageInfo.informationId = PortalInformationFragment.this.informationList.get(position).information_id;
                // isSourceDigest is passed on so the detail page keeps the same setting.
                pageInfo.isSourceDigest = isSourceDigest;
                portalPageChange(pageInfo);
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 8;
    }
}
