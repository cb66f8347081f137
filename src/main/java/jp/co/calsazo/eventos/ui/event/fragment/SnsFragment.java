/*
 * Shows one content item's visible social-network links as pager tabs, with a title-bar button
 * that opens the selected tab's URL outside the app. onCreate reads the content id and an optional
 * SnsPageInfo from the arguments. onCreateView then calls setupTabItem, which builds tab_items
 * from the SnsWorker record. After that, initView passes the same list to SnsPagerAdapter, styles
 * each tab and selects the tab whose type matches the SnsPageInfo. setupTabItem must run before
 * initView, because both the adapter and the styling loop read tab_items.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.model.event.SnsModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.SnsPagerAdapter;

public class SnsFragment extends ContentsBaseFragment {
    /**
     * Key under which newInstance stores the optional SnsPageInfo and onCreate reads it back.
     */
    public static final String ARGS_KEY_SNS_PAGEINFO = "sns_page_info";
    private static String TAG = SnsFragment.class.getSimpleName();

    private int contentId;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SnsPagerAdapter adapter;
    private View contentView;
    private SnsModel snsModel;

    /**
     * Filled by setupTabItem in the fixed order X, facebook, Instagram, holding only the services
     * flagged visible; the share button and styling loop both treat pager position i as index i
     * here.
     */
    private List<SnsModel.TabItem> tab_items;

    // 起動時の外部向け　SnsPageinfo
    private SnsPageInfo snsPageInfo = null;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.SNS;
    }

    /**
     * Used when the screen must open with a particular network's tab already selected; args
     * carries the wanted SnsPageInfo.SnsType.
     */
    public static SnsFragment newInstance(int contentId, SnsPageInfo args) {
        SnsFragment fragment = new SnsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putSerializable(ARGS_KEY_SNS_PAGEINFO, args);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without page info, snsPageInfo stays null, setSelectTab never selects anything, and the tab
     * layout keeps its default selection.
     */
    public static SnsFragment newInstance(int contentId) {
        SnsFragment fragment = new SnsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        this.contentId = args.getInt("content_id");
        // The null default is only replaced when a page info was actually passed in the arguments.
        if (args.getSerializable(ARGS_KEY_SNS_PAGEINFO) != null) {
            this.snsPageInfo = (SnsPageInfo) args.getSerializable(ARGS_KEY_SNS_PAGEINFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // contentView is kept in a field because SnsPagerAdapter also receives it in initView.
        contentView = inflater.inflate(R.layout.content_sns_tab, null);
        contentView.setBackgroundColor(getThemeColor().background.base);
        contentsArea.addView(contentView);

        View view_titlebar = inflater.inflate(R.layout.view_title_bar_outside_link, null);
        ImageButton shareIcon = view_titlebar.findViewById(R.id.share_icon);
        shareIcon.setColorFilter(getThemeColor().header.text);

        // The URL is looked up at click time, so the button always follows whichever tab is
        // currently selected.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedTabPosition returns -1 when no tab is selected, and tab_items can be
                // empty; the resulting exception is caught and the click simply does nothing.
                try {
                    String _url = tab_items.get(tabLayout.getSelectedTabPosition()).url;
                    ((BaseActivity) getActivity()).openUrlExternal(_url);
                }catch (Exception e){
                }
            }
        });

        getTitleBar().addRightItem(view_titlebar);

        // Must come before initView, which dereferences tab_items for the adapter, the visibility
        // check and the styling loop.
        setupTabItem();
        initView(view);

        return view;
    }

    protected void initView(View view){
        attachEventContentInfoTitle(contentId);

        tabLayout = (TabLayout) view.findViewById(R.id.sns_tab);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Any existing tabs are cleared, and setupWithViewPager then creates one tab per adapter
        // page; passing false means the tabs are not rebuilt automatically if the adapter's data
        // changes later.
        tabLayout.removeAllTabs();

        viewPager = view.findViewById(R.id.view_pager);
        adapter = new SnsPagerAdapter(getChildFragmentManager(), contentId, tab_items,  contentView, tabLayout, adsDisplay);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager, false);

        // With one network or none there is nothing to switch between, so the strip is hidden
        // while the pager still shows its page.
        if(tab_items.size() <= 1){
            tabLayout.setVisibility(View.GONE);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Child 0 of a TabLayout is its internal strip holding the tab views; the loop assumes
            // the tab count equals tab_items.size().
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);

            // Matches the exact titles written by setupTabItem; the "X" tab corresponds to
            // SnsType.Twitter. An unknown title keeps the default background.
            switch (tab_items.get(i).title) {
                case "X":
                    tab.setBackgroundResource(R.drawable.tab_twitter_rounded_corner);
                    setSelectTab(tabLayout.getTabAt(i), SnsPageInfo.SnsType.Twitter);
                    break;
                case "facebook":
                    tab.setBackgroundResource(R.drawable.tab_facebook_rounded_corner);
                    setSelectTab(tabLayout.getTabAt(i), SnsPageInfo.SnsType.Facebook);
                    break;
                case "Instagram":
                    tab.setBackgroundResource(R.drawable.tab_insta_rounded_corner);
                    setSelectTab(tabLayout.getTabAt(i), SnsPageInfo.SnsType.Instagram);
                    break;
                default:
                    break;
            }

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // Adds a 50-pixel right margin after every tab, including the last one.
            p.setMargins(0, 0, 50, 0);
            tab.requestLayout();
        }
    }

    /**
     * 外部パラメータでSnsFragment起動時、選択させるコンテンツを取得する
     *
     * @param settingType
     */
    protected void setSelectTab(final TabLayout.Tab tab, final SnsPageInfo.SnsType settingType) {
        // A tab is selected only when a page info exists and its type matches this tab. For
        // example, with tabs X and facebook and a Facebook type, only the facebook tab is
        // selected.
        if (snsPageInfo == null) {
            return;
        }

        if (snsPageInfo.type != settingType) {
            return;
        }

        tab.select();
    }
    private void setupTabItem(){
        // If the model has no contents, tab_items stays empty, and the pager is created with no
        // tabs.
        snsModel = new SnsWorker().getByContentId(contentId);
        tab_items = new ArrayList<>();

        if(snsModel.contents.size() == 0){
            return;
        }

        // Only the first content record's visibility flags and URLs are used.
        SnsModel.Item item = snsModel.contents.get(0).items;

        if(item.twitter_is_visibled){
            // TabItem is an inner class, so each instance needs a fresh outer SnsModel to be
            // created.
            SnsModel.TabItem t1= new SnsModel().new TabItem();
            t1.title ="X";
            t1.url = item.twitter_url;
            tab_items.add(t1);
        }

        if(item.facebook_is_visibled){
            SnsModel.TabItem t1= new SnsModel().new TabItem();
            t1.title ="facebook";
            t1.url = item.facebook_url;
            tab_items.add(t1);
        }

        if(item.instagram_is_visibled){
            SnsModel.TabItem t1= new SnsModel().new TabItem();
            t1.title ="Instagram";
            t1.url = item.instagram_url;
            tab_items.add(t1);
        }
    }

    @Override
    protected int getModuleId() {
        return 16; // sns
    }
}
