/*
 * Shows the favorites section of the my-page. It reads the my-page settings and keeps only the
 * enabled contents that currently have favorites, then either lists them or shows a themed empty
 * message. renovateContents fetches contents info, favorites and module rows for all enabled ids
 * in three batch lookups. For each content it then finds the module row, gets a count from
 * getCount and fills in the title. Tapping a row looks up that content's module again and opens a
 * schedule or booth page in favorites mode. All view setup happens in initView, which onCreateView
 * calls after inflating the layout into contentsArea.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.MypageFavoriteAdapter;

public class MypageFavoriteFragment extends ContentsBaseFragment {

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.MYPAGE_FAVORITE;
    }

    private ListView listView;
    private RelativeLayout emptyLayout;
    private TextView emptyMessage;

    private MypageFavoriteAdapter adapter;

    /**
     * Stores the content id in the argument bundle under "content_id", so it is restored with the
     * fragment's arguments when Android recreates the fragment.
     */
    public static MypageFavoriteFragment newInstance(int contentId) {
        MypageFavoriteFragment fragment = new MypageFavoriteFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public MypageFavoriteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // initView looks up the list and empty-state views, so it must run after this inflation
        // has added them.
        inflater.inflate(R.layout.content_mypage_favorite, contentsArea);

        initView(v);

        return v;
    }

    protected void initView(View v) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);

        MypageEntity mypageEntity = new MypageWorker().get();
        // Stays empty when no my-page settings are stored, so the empty message then has its "%s"
        // replaced with nothing.
        String favoriteTitle = "";

        if (mypageEntity != null) {
            favoriteTitle = mypageEntity.base.favorite.title;
            getTitleBar().setTitle(mypageEntity.base.favorite.title);
        }

        // Without settings the list is empty, which selects the empty-state branch below.
        List<MypageEntity.FavoriteEnableContent> enablesContents = mypageEntity != null
                ? renovateContents(mypageEntity.base.favorite.enable_contents)
                : new ArrayList<>();

        listView = v.findViewById(R.id.mypage_favorite_list_view);
        emptyLayout = v.findViewById(R.id.mypage_favorite_empty);
        emptyMessage = v.findViewById(R.id.mypage_favorite_empty_message);

        // With items, the list is shown and its divider is tinted with the window base color. With
        // none, the list is hidden and the message appears on the background color.
        if (enablesContents.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.GONE);

            Drawable dividerDrawable = getContext().getDrawable(R.drawable.mypage_divider);
            ((GradientDrawable) dividerDrawable).setColor(getThemeColor().window.base);
            listView.setDivider(dividerDrawable);
        } else {
            final ThemeColor themeColor = ((BaseActivity) getContext()).getThemeColor();
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setBackgroundColor(themeColor.background.base);
            emptyMessage.setVisibility(View.VISIBLE);
            // String.replace swaps every literal "%s" rather than formatting. For example, a
            // template "No %s" with the title "Favorites" becomes "No Favorites".
            String message = this.getString(R.string.common_search_type_none).replace("%s", favoriteTitle);
            emptyMessage.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8f));
            emptyMessage.setText(message);
        }

        // The adapter is attached even when the list is empty and hidden.
        adapter = new MypageFavoriteAdapter(getContext(),
                enablesContents,
                new MypageFavoriteAdapter.OnClickListener() {
                    @Override
                    public void onClicked(MypageEntity.FavoriteEnableContent content) {
                        // The module row is looked up again on each click. A content with no
                        // module row is ignored silently.
                        ContentModulesEntity moduleEntity = new ContentModulesWorker().getByContentId(content.id);
                        if (moduleEntity == null) return;

                        String parentTitle = mypageEntity != null ? mypageEntity.base.favorite.title : "";
                        // The page title combines the favorites title and the tapped content's
                        // title through createBracketedTitle.
                        String parenedTitle = StringUtil.createBracketedTitle(parentTitle, content.title);
                        PageInfo nextPage = null;

                        // Only schedule and booth modules have a favorites page. Any other module
                        // id leaves nextPage null and the click does nothing.
                        switch (moduleEntity.module_id) {
                            case Module.MODULE_ID_SCHEDULE: // schedule
                                nextPage = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.FavaritePage, parenedTitle, mypageEntity.base.favorite.title);
                                break;

                            case Module.MODULE_ID_BOOTH: // booth
                                nextPage = new BoothPageInfo(BoothPageInfo.BoothListType.FavaritePage, parenedTitle, mypageEntity.base.favorite.title);
                                break;
                        }

                        if (nextPage == null) return;

                        // Module and content ids are taken from the module row, not from the list
                        // item.
                        nextPage.moduleId = moduleEntity.module_id;
                        nextPage.contentId = moduleEntity.content_id;
                        pageChange(nextPage);
                    }
                });

        listView.setAdapter(adapter);
    }

    // Keeps enabled contents that have at least one favorite, filling in their count and title
    private List<MypageEntity.FavoriteEnableContent> renovateContents(List<MypageEntity.FavoriteEnableContent> enablesContents) {
        // The first pass only gathers enabled ids, so the three lookups below can each run once
        // for all contents.
        List<Integer> contentIds = new ArrayList<>();
        List<MypageEntity.FavoriteEnableContent> validContents = new ArrayList<>();

        for (MypageEntity.FavoriteEnableContent enablesContent : enablesContents) {
            if (!enablesContent.enabled) continue;

            contentIds.add(enablesContent.id);
        }

        // With no enabled contents, an empty list is returned before any query runs.
        if (contentIds.size() == 0) {
            return validContents;
        }

        final List<ContentsInfoEntity> contentsInfoList = new ContentsInfoWorker().getByContentIds(contentIds);
        final List<FavoriteEntity> favorites = new FavoriteWorker().getByContentIds(contentIds);
        final List<ContentModulesEntity> modules = new ContentModulesWorker().getByContentIds(contentIds);

        // The second pass keeps the input order. It sets count and title directly on the objects
        // it was given, which belong to the settings entity.
        for (MypageEntity.FavoriteEnableContent enabledContent : enablesContents) {
            if (!enabledContent.enabled) continue;

            ContentModulesEntity module = null;
            for (ContentModulesEntity moduleEntity : modules) {
                if (moduleEntity.content_id == enabledContent.id) {
                    module = moduleEntity;
                    break;
                }
            }

            // Contents with no module row are dropped.
            if (module == null) {
                continue;
            }

            // The count is written before the zero check, so a dropped item still holds count 0 on
            // the shared object.
            enabledContent.count = getCount(module, favorites);
            if (enabledContent.count == 0)
                continue;

            // If no contents info row matches, the title keeps whatever value it already had.
            for (ContentsInfoEntity contentsInfo : contentsInfoList) {
                if (contentsInfo.content_id != enabledContent.id) continue;

                enabledContent.title = contentsInfo.title;
                break;
            }
            validContents.add(enabledContent);
        }

        return validContents;
    }

    /**
     * Collects the detail ids of this content's favorites and asks the schedule or booth worker
     * for rows matching them. The count is the size of what the worker returns, not the number of
     * favorite rows. For example, favorites with detail ids 3 and 7 on booth content 12 query the
     * booth worker with content 12 and ids [3, 7], and the result size is the count.
     */
    private int getCount(ContentModulesEntity module, List<FavoriteEntity> favorites) {
        List<Integer> detailIds = new ArrayList<>();

        for (FavoriteEntity favoriteEntity : favorites) {
            if (favoriteEntity.content_id == module.content_id) {
                detailIds.add(favoriteEntity.detail_id);
            }
        }

        // No favorites for this content returns 0 without querying.
        if (detailIds.size() == 0) return 0;

        int count = 0;
        // Module ids other than schedule and booth leave the count at 0, so renovateContents drops
        // those contents.
        switch (module.module_id) {
            case Module.MODULE_ID_SCHEDULE: // schedule
                int[] scheduleIdArray = detailIds.stream().mapToInt(i -> i).toArray();
                count = new ScheduleWorker().getScheduleContentsEntityContentsByScheduleIds(module.content_id, scheduleIdArray).size();
                break;

            case Module.MODULE_ID_BOOTH: // booth
                int[] boothIdArray = detailIds.stream().mapToInt(i -> i).toArray();
                count = new BoothWorker().getBoothContentsEntityContentsByBoothIds(module.content_id, boothIdArray).size();
                break;
        }
        return count;
    }

    @Override
    protected int getModuleId() {
        return 49;
    }
}
