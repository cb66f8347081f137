/*
 * Lists the information entries of one content and opens the detail page for a tapped row. The
 * title bar uses the list title stored in InformationBaseEntity when that title is non-empty.
 * Otherwise it falls back to a ContentsInfoWorker title: the widget title when isSourceDigest is
 * set, or the regular title when it is not. The loaded entries are kept in informationList so the
 * click handler can map a row position to its information_id.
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
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.InformationListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class InformationFragment extends ContentsBaseFragment {
    private static final String TAG = "InformationFragment";

    List<InformationEntity> informationList;

    @Override
    protected int getModuleId() {
        return 38;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.INFORMATION_LIST;
    }

    public InformationFragment() {

    }

    public static InformationFragment newInstance(int contentId) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before onCreateView builds the view.
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base view provides contentsArea; the information layout is added inside it before
        // initView looks up the list view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_information, null);
        contentsArea.addView(contentView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        InformationWorker workerInfo = new InformationWorker();
        InformationBaseEntity informationBaseEntity = workerInfo.getBaseByContentId(contentId);
        // Any missing link in the chain (base entity, list, or title), or an empty title, switches
        // to the fallback title.
        if (informationBaseEntity == null || informationBaseEntity.list == null || informationBaseEntity.list.title == null || informationBaseEntity.list.title.isEmpty()) {
            if (isSourceDigest) {
                ContentsInfoWorker worker = new ContentsInfoWorker();
                getTitleBar().setTitle(worker.getWidgetTitleById(contentId));
            } else {
                ContentsInfoWorker worker = new ContentsInfoWorker();
                getTitleBar().setTitle(worker.getTitleById(contentId));
            }
        } else {
            getTitleBar().setTitle(informationBaseEntity.list.title);
        }

        // This same list is given to the adapter, so row positions and list indexes match.
        informationList = workerInfo.getByContentId(contentId);

        // informationBaseEntity is passed as fetched and may be null when the fallback title was
        // used.
        InformationListAdapter employeesListAdapter = new InformationListAdapter(getContext(), R.layout.row_information, informationList, informationBaseEntity, false);
        ListView lstInformation = view.findViewById(R.id.information_listview);
        lstInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InformationPageInfo informationPageInfo = new InformationPageInfo(InformationPageInfo.InformationPageType.Detail);
                informationPageInfo.contentId = contentId;
                // Uses the tapped position as a direct index into informationList. If the adapter
                // order ever differed from the list, the wrong entry would open.
                informationPageInfo.informationId = informationList.get(i).information_id;
                // Forwards isSourceDigest so the detail page uses the same source mode as this
                // list.
                informationPageInfo.isSourceDigest = isSourceDigest;
                pageChange(informationPageInfo);
            }
        });
        lstInformation.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lstInformation.setAdapter(employeesListAdapter);
    }

}
