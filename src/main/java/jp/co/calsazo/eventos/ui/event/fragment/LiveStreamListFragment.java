/*
 * Lists the live streams of one content. When the view is created, the stream entities for the
 * fragment's contentId are read through LiveStreamWorker. Each entity is wrapped in a
 * LiveStreamModel, and all the models share one change listener. The model list and a header
 * entity are then handed to the adapter. When a model reports a changed stream, the listener finds
 * the visible row with the same live_stream_id and updates it in place. Models are refreshed only
 * while the fragment is resumed and its root is shown, and they are destroyed and cleared with the
 * view. Tapping a row opens that stream's page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamListAdapter;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamRowView;

/**
 * 配信リスト画面
 */
public class LiveStreamListFragment extends ContentsBaseFragment {
    private static final String TAG = LiveStreamListFragment.class.getSimpleName();
    private ListView listView;
    private LiveStreamListAdapter adapter;
    /**
     * Filled by initData each time the view is created. It is cleared, never set to null, by
     * destroy, so the same list instance lives as long as the fragment.
     */
    private List<LiveStreamModel> modelList = new ArrayList<>();

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LIVE_STREAM_LIST;
    }

    /**
     * インスタンス取得
     */
    public static LiveStreamListFragment newInstance(int contentId) {
        LiveStreamListFragment fragment = new LiveStreamListFragment();
        Bundle args = new Bundle();
        // Same argument key that LoginInfoFragment uses for its content id.
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // データ作成
        initData();

        // Inflated straight into contentsArea (attach is true), so the base view from super is
        // what gets returned, not contentView.
        View contentView = inflater.inflate(R.layout.content_live_stream_list, this.contentsArea, true);
        contentView.setBackgroundColor(getThemeColor().background.base);
        initView(contentView);

        return view;
    }

    private void initData() {
        List<LiveStreamContentsEntity> contentsList = new LiveStreamWorker().getContentsByContentId(this.contentId);
        LiveStreamModel.OnChangedStreamListener streamListener = new LiveStreamModel.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamModel model) {
                // Only rows currently attached to the ListView are scanned. A changed model with
                // no visible row triggers no update here.
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View rowView = listView.getChildAt(i);
                    // Skips children of other types, such as any header row the adapter supplies.
                    if (!(rowView instanceof LiveStreamRowView)) {
                        continue;
                    }
                    LiveStreamRowView lsrv = (LiveStreamRowView) rowView;
                    if (model.contentsEntity.live_stream_id != lsrv.getEntity().live_stream_id) {
                        continue;
                    }
                    lsrv.update(model.streamEntity);
                }
            }
        };
        for (LiveStreamContentsEntity entity : contentsList) {
            // Every model gets the same listener, so any stream change runs the single row search
            // above.
            LiveStreamModel model = new LiveStreamModel(getContext(), entity);
            model.setOnChangedStreamListener(streamListener);
            this.modelList.add(model);
        }
    }

    /**
     * Refreshes every model, but only while the fragment is resumed and its root fragment is not
     * hidden. Otherwise it does nothing, so onHiddenChanged(true) is a no-op.
     */
    private void refresh() {
        if (this.modelList == null) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        if (isRootFragmentHidden()) {
            return;
        }
        for (LiveStreamModel model : this.modelList) {
            model.refresh();
        }
    }

    private void destroy() {
        if (this.modelList == null) {
            return;
        }
        for (LiveStreamModel model : this.modelList) {
            model.destroy();
        }
        // Clearing matters because initData appends to this same list. Without it, a recreated
        // view with 3 streams would hold 6 models, 3 of them already destroyed.
        this.modelList.clear();
    }

    private void initView(View view) {

        // コンテンツ情報タイトル添付
        attachEventContentInfoTitle(this.contentId);

        // リスト
        this.listView = (ListView) view.findViewById(R.id.live_stream_list_view);

        // リスト区切りドロアブル
        ShapeDrawable divider = new ShapeDrawable();
        // The divider uses the theme text color at 20% alpha.
        divider.getPaint().setColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.2f));
        divider.setIntrinsicHeight(getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_height));
        // Insets the divider by the same padding on the left and right, with no vertical inset.
        InsetDrawable drawable = new InsetDrawable(
                divider,
                getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding),
                0,
                getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding),
                0);
        this.listView.setDivider(drawable);

        // アダプタ
        // ヘッダデータ取得
        LiveStreamListEntity listEntity = new LiveStreamWorker().getListByContentId(this.contentId);
        // The header entity comes from a second worker lookup by the same contentId.
        this.adapter = new LiveStreamListAdapter(getContext(), this.themeColor, this.modelList, listEntity);
        this.listView.setAdapter(this.adapter);

        // リスト行クリック
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!(view instanceof LiveStreamRowView)) {
                    return;
                }
                LiveStreamRowView rowView = (LiveStreamRowView) view;
                // The next page is addressed by the list's contentId plus the tapped row's
                // live_stream_id.
                LiveStreamPageInfo pageInfo = new LiveStreamPageInfo(
                        LiveStreamListFragment.this.contentId,
                        rowView.getEntity().live_stream_id);
                pageChange(pageInfo);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys and drops the models together with the view, so a later onCreateView starts
        // from an empty list.
        destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refresh();
    }

    @Override
    protected int getModuleId() {
        // Fixed module id for this screen type.
        return 55;
    }
}
