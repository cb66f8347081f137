/*
 * Shows the favorites of one content as a list and opens the chosen favorite's own module page.
 * The data comes from a FavoriteContentsModel loaded by content id. Its title is used for the
 * title bar, and its contents are passed to an adapter that calls onClickFavorite with this
 * fragment as listener. A click looks up the module of the favorite's target content. Schedule and
 * booth targets open their favorites page, and every other case does nothing.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.model.event.FavoriteContentsModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.FavoriteContentsListAdapter;

public class FavoriteFragment extends ContentsBaseFragment implements FavoriteContentsListAdapter.FavoriteContentsListListener {
    private static String TAG = "FavoriteFragment";
    FavoriteContentsListAdapter adapter;
    FavoriteContentsModel model;
    /**
     * Declared here and set in onCreate, so it is ready when onCreateView uses it for the
     * background color.
     */
    protected ThemeColor themeColor;

    @Override
    protected int getModuleId() {
        return 13;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.FAVORITE;
    }

    public FavoriteFragment() {
    }

    public static FavoriteFragment newInstance(int contentId) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themeColor = getThemeColor();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The base view supplies contentsArea, into which the favorites layout is inserted.
        // initView receives the root view so findViewById searches the whole tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_favorite, null);
        contentView.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(contentView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        FavoriteContentsWorker worker = new FavoriteContentsWorker();
        // The model is used without a null check; its contents list feeds the adapter and its
        // title feeds both the title bar and the submodule titles.
        model = worker.getByContentId(contentId);

        getTitleBar().setTitle(model.contentTitle);
        ListView listView = view.findViewById(R.id.content_favorite_list);
        adapter = new FavoriteContentsListAdapter(getActivity(), model.contents, getThemeColor(), this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClickFavorite(FavoriteContentsModel.Contents contents) {
        ContentModulesWorker contentModulesWorker = new ContentModulesWorker();
        // Resolves which module owns the favorited target content. An unknown content returns null
        // and the click is ignored.
        ContentModulesEntity entity = contentModulesWorker.getByContentId(contents.items.target_content_id);
        if (entity != null) {
            // Combines this page's title with the item title through
            // StringUtil.createBracketedTitle for the next page's title.
            String subModulePageTitle = StringUtil.createBracketedTitle(model.contentTitle, contents.items.title);
            PageInfo pageInfo = null;
            // Only the schedule and booth module ids produce a page; for any other module pageInfo
            // stays null and no navigation happens.
            switch (entity.module_id) {
                case Module.MODULE_ID_SCHEDULE:
                    // schedule module
                    pageInfo = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.FavaritePage, subModulePageTitle, model.contentTitle);
                    break;
                case Module.MODULE_ID_BOOTH:
                    // booth module
                    pageInfo = new BoothPageInfo(BoothPageInfo.BoothListType.FavaritePage, subModulePageTitle, model.contentTitle);
                    break;
            }
            if (pageInfo != null) {
                // The new page is aimed at the target content and its module, not at this
                // fragment's own contentId.
                pageInfo.moduleId = entity.module_id;
                pageInfo.contentId = contents.items.target_content_id;
                pageChange(pageInfo);
            }
        }
    }
}
