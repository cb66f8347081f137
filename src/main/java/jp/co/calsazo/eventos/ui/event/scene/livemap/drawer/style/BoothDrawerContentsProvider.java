/*
 * Fills the live map drawer with one booth's detail: image, name, tag, category names, a favorite
 * toggle and a BlockListView of the booth's blocks. layoutContents builds these views inside the
 * shared content area from BoothWorker, LiveMapWorker and FavoriteWorker data. Until it runs, the
 * view fields are null: the lifecycle methods and drawerDidLeaveTop check for this, but
 * setHeightForContentView expects them to be set. Taps are routed to LiveMapUpdateFavoriteHandler,
 * BaseActivity or EventBus, and the drawer-top callbacks post title bar events that reuse the
 * title cached during layout.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.BlockListView;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.BoothDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopBoothTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

public final class BoothDrawerContentsProvider extends DrawerContentsProvider {

    // Variables

    private int boothId;

    /**
     * Page recorded in every view log this provider writes.
     */
    private LogEntity.PAGE page = LogEntity.PAGE.BOOTH_DETAIL;

    private int contentId;

    /**
     * Cached by layoutContents so drawerDidReachTop can pass the booth name to the title bar; null
     * before layout.
     */
    private String title;

    // Views

    private SmallBangView favorite_check;

    /**
     * Assigned in layoutContents; the lifecycle methods forward resume, pause and release to it
     * once it exists.
     */
    private BlockListView blockView;

    private LinearLayout linearLayout;


    // MARK: - Life cycle

    public BoothDrawerContentsProvider(DrawerController dc, int contentId, int boothId) {
        super(dc);
        this.contentId = contentId;
        this.boothId = boothId;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Resumes the block list, then writes a view log on every resume; layoutContents writes
        // its own view log separately.
        if (blockView != null) {
            blockView.resume();
        }

        // 詳細画面の表示ログ
        LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, page, contentId, boothId));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (blockView != null) {
            blockView.pause();
        }
    }

    @Override
    public void clean() {
        super.clean();

        // Same as onPause: blockView can still be null here.
        if (blockView != null) {
            blockView.release();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Released here as well as in clean, so either path frees the block list.
        if (blockView != null) {
            blockView.release();
        }
    }

    @Override
    void layoutContents() {

        // Nothing is built when the controller has no content area, and the view fields then stay
        // null.
        FrameLayout frameLayout = (FrameLayout)getDrawerController().findViewById(R.id.live_map_drawer_content_area);

        if (frameLayout == null) {return;}

        // Clears whatever was drawn before, so only this booth's layout remains in the shared
        // area.
        frameLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getDrawerController().getContext());

        // With a root given, inflate attaches the layout to frameLayout and returns frameLayout
        // itself, so the lookups below search the whole content area.
        View contentView = inflater.inflate(R.layout.block_live_map_drawer_booth_view,frameLayout);
        View header = contentView.findViewById(R.id.live_map_content_header);

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        ImageCenterCropView image_view = (ImageCenterCropView)contentView.findViewById(R.id.image);
        TextView title_view = (TextView)contentView.findViewById(R.id.title);
        TextView tag_view = (TextView)contentView.findViewById(R.id.tag);
        TextView detail_view = (TextView)contentView.findViewById(R.id.detail);
        favorite_check = (SmallBangView)contentView.findViewById(R.id.favorite_check);

        // フェイバリットの表示非表示
        if (new ContentsInfoWorker().isUseFavoriteContent(contentId)) {
            favorite_check.setVisibility(View.VISIBLE);
        } else {
            favorite_check.setVisibility(View.GONE);
        }

        blockView = contentView.findViewById(R.id.block_list_view);
        linearLayout = (LinearLayout) contentView.findViewById(R.id.live_map_webview_drawer_content_layout);

        // Image, title and category data are all keyed on this provider's contentId and boothId.
        BoothDetailModel model = new BoothWorker().getContentsByBoothId(contentId, boothId);

        // A null or empty image URL falls back to the bundled booth picture; both paths use a 16:9
        // frame.
        if (model.imageUrl != null && !model.imageUrl.isEmpty()) {
            ImageObject obj = new ImageObject();
            obj.file = model.imageUrl;
            image_view.drawableImageObject(obj, 16, 9, false);
        } else {
            image_view.drawableImageResource(R.drawable.default_pic_booth , 16 ,9);
        }

        this.title = model.title;
        title_view.setText(model.title);

        // The tag uses booth_name from the live map base of the drawer controller's content id,
        // and it is hidden when there is no base or no name.
        LiveMapBaseEntity base = new LiveMapWorker().getBaseByContentId(drawerController.getContentId());

        if (base != null && base.booth_name != null && !base.booth_name.isEmpty()) {
            tag_view.setText(base.booth_name);
            tag_view.setVisibility(View.VISIBLE);
        } else {
            tag_view.setVisibility(View.GONE);
        }

        // The tag colour is applied even when the tag is hidden.
        tag_view.setBackgroundColor(getDrawerController().getContext().getResources().getColor(R.color.liveMapDrawerTagBooth));

        // The booth's category names are passed to StringUtil.implode with " / " as the separator
        // to form the detail line.
        detail_view.setText(StringUtil.implode(new BoothWorker().getCategoryName(boothId, contentId)," / "));

        // Initial toggle state is read from the stored favorites.
        favorite_check.setSelected(isFavorited());

        favorite_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new state inverts the stored favorite rather than the view's current
                // selection, so each tap follows what is saved.
                boolean isSelected = !isFavorited();

                v.setSelected(isSelected);

                LiveMapUpdateFavoriteHandler handler = new LiveMapUpdateFavoriteHandler(
                        Module.MODULE_ID_BOOTH,
                        contentId,
                        boothId,
                        model.title,
                        isSelected
                );

                // Posting to a Handler runs the favorite update after this click returns, while
                // the new selection is shown at once.
                new Handler().post(handler);

                // The burst animation plays only when a favorite is added.
                if (isSelected) {
                    ((SmallBangView)v).likeAnimation();
                }
            }
        });

        // Every layout pass records a view history entry for this booth.
        new ViewHistoryWorker().insert(Module.MODULE_ID_BOOTH , contentId , boothId);

        // The block list gets the ids and the current theme colour, and then its listener is
        // attached.
        blockView.setup(contentId, boothId, new ThemeColorWorker().get());
        blockView.setListener(new BlockListView.BlockListViewListener() {
            @Override
            public void login() {

                // Login is attempted only when the context is a BaseActivity; both result
                // callbacks are empty, so nothing here reacts to the outcome.
                Context context = getDrawerController().getContext();

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).login(null, false, true, false, new BaseActivity.LoginResultListener() {
                        @Override
                        public void onLogin() { }

                        @Override
                        public void onCancel() { }
                    });
                }

            }

            @Override
            public void openBooth(int contentId, int boothId) {

                // The lookup uses the drawer controller's content id rather than the contentId
                // argument.
                LiveMapDrawerContentViewEntity vEntity = new LiveMapWorker().getLiveMapBoothContent(getDrawerController().getContentId(), boothId);

                // A booth with no live map content opens the booth detail page instead of focusing
                // the map.
                if (vEntity == null) {

                    Context context = getDrawerController().getContext();

                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).pageChange(new BoothPageInfo(BoothPageInfo.BoothPageType.Detail, contentId, boothId), null, 102);
                    }

                    return;
                }

                // Otherwise the tap is posted with the booth's live map spot id so the map can
                // handle it.
                EventBus.getDefault().post(new DrawerEvent.OnBoothTap(contentId, boothId, vEntity.live_map_spot_id, null));
            }
        });

        // Registers the block list as the panel's scrollable view.
        getDrawerController().setScrollableView(blockView);

        LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, page, contentId, boothId));
    }

    private boolean isFavorited() {

        boolean isFavorited = (new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, contentId, boothId) != null);

        return isFavorited;
    }

    @Override
    protected void setHeightForContentView(int height) {

        // Relies on layoutContents having set linearLayout and blockView. The outer layout takes
        // the full height, and the block list takes it minus one list row height; e.g. 900 px with
        // a 120 px row gives a 780 px block list.
        ViewGroup.LayoutParams scrollLayoutParam = linearLayout.getLayoutParams();
        scrollLayoutParam.height = height;
        linearLayout.setLayoutParams(scrollLayoutParam);

        ViewGroup.LayoutParams blockLayoutParam = blockView.getLayoutParams();
        blockLayoutParam.height = height - (int) drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_content_list_row_height);
        blockView.setLayoutParams(blockLayoutParam);
    }

    @Override
    protected void setAction() {
        if (drawerController == null) {return;}

        drawerController.setAction(new BoothDrawerAction(contentId, boothId));
    }

    @Override
    protected float heightForAboveSpaceFromBottomOfSearchBar() {
        // One list row height plus one pixel.
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_content_list_row_height) + 1;
    }

    @Override
    protected float heightForMinimizedDrawer() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_booth_minimum_height);
    }

    @Override
    protected float heightForDrawerPeekContents() {
        return drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_booth_peek_height);
    }

    @Override
    public boolean shouldSHowOverlayToolBar() {
        return true;
    }

    @Override
    public void drawerDidReachTop() {

        // Uses the title cached by layoutContents.
        TopBoothTitleBarViewModel model = new TopBoothTitleBarViewModel(this.contentId, this.boothId , this.title);
        DrawerEventContext context = new DrawerEventContext(model);

        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(context));
    }

    @Override
    public void drawerDidLeaveTop() {

        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());

        // favorite_check is null if layout never ran; otherwise the toggle is re-read from the
        // stored favorites when the drawer leaves the top.
        if (favorite_check == null) { return; }

        favorite_check.setSelected(isFavorited());
    }
}
