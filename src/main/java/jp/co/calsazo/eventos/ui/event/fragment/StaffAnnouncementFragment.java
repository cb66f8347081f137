/*
 * Lists staff announcements for one content id and opens the matching detail page when a row is
 * tapped. onCreateView adds the list layout to the base class's contentsArea and then calls
 * initView. initView loads the model from StaffAnnouncementWorker, tints the list divider and
 * binds StaffAnnouncementListAdapter. A tap builds a StaffAnnouncementPageInfo and passes it to
 * pageChange. contentId is an inherited field; this class only writes it into the arguments.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.StaffAnnouncementPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.StaffAnnouncementListAdapter;

public class StaffAnnouncementFragment extends ContentsBaseFragment {
    private static String TAG = StaffAnnouncementFragment.class.getSimpleName();

    StaffAnnouncementListAdapter adapter;
    private StaffAnnouncementModel models;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.STAFF_ANNOUNCEMENT_LIST;
    }
    public static StaffAnnouncementFragment newInstance(int contentId) {
        StaffAnnouncementFragment fragment = new StaffAnnouncementFragment();
        Bundle bundle = new Bundle();
        // Uses the same "content_id" key as the other content fragments.
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View contentLayout = inflater.inflate(R.layout.content_staff_announcement, null);
        contentsArea.addView(contentLayout);
        contentLayout.setBackgroundColor(getThemeColor().background.base);
        initView(view);

        return view;
    }

    protected void initView(View view){
        // The model is reloaded from the worker each time the view is created, so the list
        // reflects the stored data at that moment.
        models = new StaffAnnouncementWorker().getByContentId(contentId);
        attachEventContentInfoTitle(contentId);

        ListView listView = (ListView) view.findViewById(R.id.content_staff_announcement_list);
        // The divider drawable is tinted with SRC_ATOP, so it takes the theme's sub colour while
        // keeping its shape.
        listView.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

        adapter = new StaffAnnouncementListAdapter(getActivity(), models.contents, getThemeColor());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps directly to an adapter item. The page info copies
                // isSourceDigest, so the detail page keeps the same source flag as this list.
                StaffAnnouncementModel.Contents contents = adapter.getItem(position);
                PageInfo pageinfo = new StaffAnnouncementPageInfo(contentId, contents.staff_announcement_id);
                pageinfo.isSourceDigest = isSourceDigest;
                pageChange(pageinfo);
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 12; // staff_announcement
    }
}
