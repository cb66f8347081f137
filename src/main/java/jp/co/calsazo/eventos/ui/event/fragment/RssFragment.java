/*
 * Shows the RSS entries stored for one content item as a list. onCreateView adds the layout into
 * the base class's contentsArea, then initView calls getRssXml. If the stored entity already has
 * XML, the list is drawn at once from the local store. If the last fetch is older than the
 * configured renew interval, ReportRssApi is also asked for fresh XML. processDisplay reads
 * RssModel rows through ReportRssWorker and binds them to the list; tapping a row opens that
 * entry's link as a page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.ReportRssApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.RssListAdapter;

public class RssFragment extends ContentsBaseFragment {
    private static final String TAG = "RssFragment";

    private static Map<String, String> header = new HashMap<>();
    private static byte[] body = new byte[0];
    /**
     * Static, so every instance shares it. The item-click listener indexes into whichever list the
     * most recent processDisplay stored.
     */
    private static List<RssModel> rssModelList = new ArrayList<>();

    @Override
    protected LogEntity.PAGE getPage() { return LogEntity.PAGE.REPORT_RSS; }

    public static RssFragment newInstance(int contentId) {
        RssFragment fragment = new RssFragment();

        Bundle args = new Bundle();
        // Stored under the "content_id" key. getRssXml and processDisplay use contentId as the id
        // for the worker and API calls.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getModuleId() {
        return 20;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and then added to contentsArea by hand. initView gets the
        // outer view from super, so the list lookup in processDisplay searches from that root.
        View v = inflater.inflate(R.layout.content_report_rss, null);

        contentsArea.addView(v);
        initView(view);

        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);
        getRssXml(view);
    }

    private void getRssXml(final View rssView) {
        // The result of diffReportRssAcquisitionTime is compared with the report_rss_renew integer
        // resource to decide whether to fetch.
        long diffTime = EVPreference.diffReportRssAcquisitionTime(getContext());
        // Read once, before any request is sent. The success callback therefore compares against
        // the XML as stored before this fetch.
        final ReportRssEntity entity = new ReportRssWorker().getEntityById(contentId);

        if (diffTime > ApplicationController.getInstance().getIntegerResource(R.integer.report_rss_renew)) {
            new ReportRssApi(contentId, new ReportRssApi.ReportRssApiListener() {
                @Override
                public void onSuccess(String xml) {
                    // Redraws only when a stored entity exists and its XML is missing or differs
                    // from the downloaded XML. processDisplay then re-reads rows from
                    // ReportRssWorker; it does not parse the xml argument.
                    if (entity != null && (entity.xml == null || !entity.xml.equals(xml))) {
                        processDisplay(rssView);
                    }
                }

                @Override
                public void onFailed() {

                }
            }).send();
        }

        // Runs whether or not a request was sent, so stored content shows straight away. A later
        // successful fetch may call processDisplay again, which builds a new adapter over the same
        // ListView.
        if (entity != null && entity.xml != null) {
            processDisplay(rssView);
        }
    }

    private void processDisplay(View view) {
        rssModelList = new ReportRssWorker().getById(contentId);
        final RssListAdapter adapter = new RssListAdapter(getContext(), R.layout.row_report_rss, rssModelList);
        ListView listView = (ListView) view.findViewById(R.id.rss_listview);
        // Tints the list's divider with the theme sub colour, drawn over the divider's own pixels.
        listView.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into rssModelList, because the adapter was built from
                // that same list.
                PageInfo info = PageInfo.getUrlInstance(true, rssModelList.get(position).link);
                pageChange(info);
            }
        });
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }
}
