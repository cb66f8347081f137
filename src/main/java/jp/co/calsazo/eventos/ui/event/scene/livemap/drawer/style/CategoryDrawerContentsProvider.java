/*
 * Shows a titled list of live map contents for one category inside the drawer. The constructor
 * resolves the category name once and keeps the supplied entities. layoutContents inflates the
 * list, hands the entities to ListDrawerAdapter and posts them as a card list update. The category
 * header dimension sets both the minimized height and the space reserved above the list.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.model.event.CategoryModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.CategoryDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopCategoryTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

public final class CategoryDrawerContentsProvider extends DrawerContentsProvider {

    // Variables

    private int categoryId;
    /**
     * Stays empty when the category id has no matching category.
     */
    private String title = "";

    //Data

    private List<LiveMapDrawerContentViewEntity> entities;

    // Views
    private TextView titleView;
    /**
     * Null until layoutContents runs, which setHeightForContentView checks.
     */
    private ListView listView;

    // MARK: - Life cycle

    public static final int NO_CATEGORY_ID = -1;

    public CategoryDrawerContentsProvider(DrawerController dc, List<LiveMapDrawerContentViewEntity> entities, int categoryId) {

        super(dc);

        this.categoryId = categoryId;

        // Looked up once at construction; every later use of the title reads this cached name.
        CategoryModel category = new CategoryWorker().getCategoryById(categoryId);

        this.entities = entities;

        if (category != null) {
            title = category.name;
        }

    }

    @Override
    void layoutContents() {
        FrameLayout frameLayout = (FrameLayout) getDrawerController().findViewById(R.id.live_map_drawer_content_area);

        if (frameLayout == null) {
            return;
        }

        // Replaces whatever was drawn before in the shared content area.
        frameLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getDrawerController().getContext());

        View contentView = inflater.inflate(R.layout.block_live_map_category_drawer_content_layout, frameLayout);

        titleView = contentView.findViewById(R.id.list_title);
        titleView.setText(title);
        // Tapping the title expands the panel.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        listView = (ListView) contentView.findViewById(R.id.live_map_default_drawer_list_view);
        // The adapter receives the drawer controller's content id along with this category's
        // entities.
        ListDrawerAdapter adapter = new ListDrawerAdapter(getDrawerController().getContext(), drawerController.getContentId(), entities);

        listView.setAdapter(adapter);
        listView.setDivider(null);

        getDrawerController().setScrollableView(listView);

        // Posts the same entities that fill the list as a card list update; the second argument is
        // null.
        EventBus.getDefault().post(new DrawerEvent.OnUpdateCardList(entities, null));
    }

    @Override
    protected void setHeightForContentView(int height) {

        if (listView == null) { return; }

        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) listView.getLayoutParams();

        // Example: a height of 800 px with a 56 px header leaves 744 px for the list.
        param.height = height - (int) heightForAboveSpaceFromBottomOfSearchBar();

        listView.setLayoutParams(param);
    }

    @Override
    protected void setAction() {
        if(drawerController == null) {return;}

        // The action keeps the entities and the category id.
        drawerController.setAction(new CategoryDrawerAction(entities, categoryId));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForMinimizedDrawer() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        // Peek contents take no height for this drawer.
        return 0;
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        return true;
    }

    @Override
    public void drawerDidReachTop() {

        TopCategoryTitleBarViewModel model = new TopCategoryTitleBarViewModel(this.title);
        DrawerEventContext context = new DrawerEventContext(model);

        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(context));
    }

    @Override
    public void drawerDidLeaveTop() {

        // Only the event is posted; unlike the booth drawer, nothing is refreshed when the drawer
        // leaves the top.
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }
}
