/*
 * Shows the link list for one content item. newInstance stores the id in the arguments, and
 * onCreateView inflates the inherited page layout and adds the link-list layout into the inherited
 * contentsArea. initView then loads a LinkModel through LinkWorker using the inherited contentId,
 * puts its title on the title bar and binds its contents to the list. Tapping a row turns that
 * row's link data into a PageInfo and hands it to pageChange.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.LinkListAdapter;

public class LinkFragment extends ContentsBaseFragment {

    private static String TAG = LinkFragment.class.getSimpleName();

    private LinkModel model;

    private ListView listView;
    private LinkListAdapter adapter;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    /**
     * The id is stored under the "content_id" argument key rather than in a field, so it survives
     * the fragment being recreated from its arguments.
     */
    public static LinkFragment newInstance(int contentId) {
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 親から継承したレイアウトのcontentsAreaにリンク一覧のレイアウトを追加
        View contents = inflater.inflate(R.layout.content_link, null);
        contents.setBackgroundColor(getThemeColor().background.base);
        contentsArea.addView(contents);

        // initView looks the list up by id in the returned view, so it runs only after the link
        // layout has been added to contentsArea.
        initView(view);
        return view;
    }

    protected void initView(View view) {
        LinkWorker linkWorker = new LinkWorker();
        // The title and every list row come from this single model. Rows are model.contents in
        // their stored order.
        model = linkWorker.getLinkById(contentId);
        getTitleBar().setTitle(model.title);
        adapter = new LinkListAdapter(getActivity(), getThemeColor(), model.contents);

        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinkModel.Contents item = adapter.getItem(position);

                // The row's inside_link value and uri go to getUrlInstance. If that returns null,
                // a PageInfo built with -1 is used instead, so pageChange always receives an
                // object.
                PageInfo info = PageInfo.getUrlInstance(item.items.inside_link, item.items.uri);
                if (info == null) info = new PageInfo(-1);
                pageChange(info);
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 14;
    }
}
