/*
 * Base for screens that show one tab per division over a ViewPager. onCreateView inflates the
 * layout, then calls initView, loadDivisionData (supplied by subclasses), the empty loadData hook
 * and setupView, and that order matters because setupView reads the divisions loaded just before.
 * setupView sets the title, hides the tab row when there is at most one division, swaps in a
 * placeholder division when there are none, picks the tab mode and selection styling, then
 * installs a subclass-built pager adapter and links it to the tabs.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.DivisionModel;
import jp.co.calsazo.eventos.model.event.SearchTagListPlaceModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public abstract class abstractDivisionTopFragment extends ContentsBaseFragment {

    /**
     * Id of the placeholder division that setupView adds when no divisions were loaded.
     */
    public static final int NOTHING_DIVISION_ID = -1;

    /**
     * Container where subclasses add extra controls; initView empties it first.
     */
    protected RelativeLayout additonalArea;

    protected ViewPager viewPager;
    protected TabLayout tabLayout;
    protected RelativeLayout divisionHeader;
    protected FragmentPagerAdapter adapter;

    protected SearchTagListPlaceModel.abstractBoothScheduleBaseModel baseModel;
    protected List<DivisionModel> divisions;
    protected String contentTitle;

    /**
     * Builds the arguments Bundle in the shape onCreate reads back.
     */
    protected static Bundle createArgs(int contentId) {
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set; a missing "content_id" gives 0, the Bundle default.
        contentId = getArguments().getInt("content_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final View layoutView = inflater.inflate(R.layout.content_division_top, null);
        contentsArea.addView(layoutView);
        layoutView.setBackgroundColor(getThemeColor().background.base);

        initView(view);
        loadDivisionData();
        loadData();
        setupView();

        return view;
    }

    protected void initView(View parentView) {
        tabLayout = parentView.findViewById(R.id.division_tab);
        divisionHeader = parentView.findViewById(R.id.division_header);
        viewPager = parentView.findViewById(R.id.view_pager);
        additonalArea = parentView.findViewById(R.id.addtional_area);
        // Cleared so a subclass's initView starts from an empty area.
        additonalArea.removeAllViews();
    }

    protected void loadData() {
    }

    abstract void loadDivisionData();

    protected void setupView() {
        if (isSourceDigest) {
            contentTitle = new ContentsInfoWorker().getWidgetTitleById(contentId);
        } else {
            contentTitle = new ContentsInfoWorker().getTitleById(contentId);
        }
        getTitleBar().setTitle(contentTitle);

        divisionHeader.setBackgroundColor(themeColor.header.base);

        // Example: with one division the tab row and header are hidden but the pager still shows
        // that division's page; zero divisions are hidden the same way.
        if (divisions == null || divisions.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            divisionHeader.setVisibility(View.GONE);
        }

        //タブのスタイル変更
        if (divisions == null || divisions.size() == 0) {
            divisions = new ArrayList<>();
            divisions.add(new DivisionModel(NOTHING_DIVISION_ID, ""));
        } else {
            //件数に応じたタブの切り替え
            if (divisions.size() > 2) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            //タブを押したときの変化の指定
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public void onTabSelected(TabLayout.Tab tab) {
                    int pos = tabLayout.getSelectedTabPosition();

                    // The TabLayout's first child is the strip that holds one view per tab; the
                    // loop restyles every tab view, not just the new one.
                    ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);

                    for (int i = 0; i < divisions.size(); i++) {
                        // This local tabLayout is the tab's own view group and hides the field
                        // inside the loop.
                        ViewGroup tabLayout = (ViewGroup) viewGroup.getChildAt(i);

                        if (i == pos) {
                            // The selected tab swaps colours: a shape tinted with the header text
                            // colour behind text in the header base colour, while the others get
                            // no background and the header text colour.
                            Drawable drawable = getResources().getDrawable(R.drawable.division_tab_selected_shape);
                            drawable.setColorFilter(themeColor.header.text, PorterDuff.Mode.SRC_ATOP);
                            tabLayout.setBackground(drawable);
                            setTabTextColor(tabLayout, themeColor.header.base);
                        } else {
                            tabLayout.setBackground(null);
                            setTabTextColorId(tabLayout, themeColor.header.text);
                        }
                    }
                }

                public void onTabUnselected(TabLayout.Tab tab) {
                }

                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // Clears the tabs before setupWithViewPager rebuilds them from the adapter's pages.
        tabLayout.removeAllTabs();
        adapter = getFragmentPagerAdapter(getChildFragmentManager(), contentId, contentTitle, divisions);
        viewPager.setAdapter(adapter);

        //タブとViewPagerを連動させる
        tabLayout.setupWithViewPager(viewPager, true);
    }

    /**
     * Passes the colour int unchanged to setTabTextColor.
     */
    protected void setTabTextColorId(ViewGroup layout, int color) {
        setTabTextColor(layout, color);
    }

    /**
     * Only direct TextView children of the tab view are recoloured; text nested deeper is left as
     * it is.
     */
    protected void setTabTextColor(ViewGroup layout, int color) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View cardViewChild = layout.getChildAt(i);
            if (cardViewChild instanceof TextView) {
                ((TextView) cardViewChild).setTextColor(color);
            }
        }
    }

    /**
     * Subclasses build the pager from the division list, which by now holds at least the
     * placeholder entry.
     */
    abstract FragmentPagerAdapter getFragmentPagerAdapter(FragmentManager childFragmentManager, int contentId, String contentTitle, List<DivisionModel> divisions);
}
