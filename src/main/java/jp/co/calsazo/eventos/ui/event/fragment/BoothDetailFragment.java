/*
 * Shows the detail page of one booth within an event content. newInstance stores the content and
 * booth ids in the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * loads the booth model, sets up the live map jump button and the interest and contact buttons,
 * then initView fills the title bar favorite toggle and the block list. While resumed, the
 * fragment is registered on the default EventBus so a drawer favorite change refreshes the toggle,
 * and each resume queues a view-history insert. The block list view is resumed, paused and
 * released in step with the fragment lifecycle.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.BlockListView;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.hanks.library.bang.SmallBangView;

public class BoothDetailFragment extends ContentsBaseFragment {

    /**
     * Bundle key for the booth id, written by newInstance and read in onCreate.
     */
    public static final String ARGS_KEY_BOOTH_ID= "ARGS_KEY_BOOTH_ID";

    /**
     * Booth id from the arguments, used in every worker query, page change and history insert of
     * this fragment.
     */
    private int boothId;
    private BoothDetailModel model;
    private BlockListView blockView;
    private SmallBangView favoriteCheck;
    /**
     * Index of the chosen entry in the live map picker dialog. It persists between openings, so
     * the last pick is preselected, and it starts at 0, so pressing OK without tapping opens the
     * first spot.
     */
    private int liveMapSelected = 0;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.BOOTH_DETAIL;
    }

    /**
     * インスタンス生成
     *
     * @param pageInfo
     * @return instance
     */
    public static BoothDetailFragment newInstance(BoothPageInfo pageInfo) {
        BoothDetailFragment fragment = new BoothDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", pageInfo.contentId);
        args.putInt(ARGS_KEY_BOOTH_ID, pageInfo.boothId);
        args.putInt("detail_id", pageInfo.boothId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // パラメーター取得
        Bundle args = getArguments();
        // With no arguments, contentId and boothId keep their defaults, so boothId stays 0.
        if (args != null) {
            this.contentId = args.getInt("content_id");
            this.boothId = args.getInt(ARGS_KEY_BOOTH_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view provides contentsArea, which the booth layout is inflated into below, so
        // super must run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with a root attaches the layout to contentsArea and returns that root, so
        // contentsView is contentsArea itself.
        View contentsView = inflater.inflate(R.layout.content_booth_detail, contentsArea);
        blockView = (BlockListView) contentsView.findViewById(R.id.block_list_view);

        // Inflated with no parent because the title bar adds it to its right-hand side.
        View like = inflater.inflate(R.layout.view_title_bar_favorite_check, null);
        favoriteCheck = (SmallBangView) like.findViewById(R.id.favorite_check);
        getTitleBar().addRightItem(like);

        // The model must be loaded before initView, which reads model.title and model.isFavorite.
        loadData();

            // ライブマップ遷移ボタン
            final ImageView liveMapBtn = (ImageView) contentsArea.findViewById(R.id.btn_open_live_map);
            liveMapBtn.setBackgroundColor(themeColor.main.base);
            liveMapBtn.setColorFilter(themeColor.main.text);
            // The live map spots linked to this booth are queried once, when the view is created,
            // and the click listener keeps that list.
            final List<LiveMapDrawerContentViewEntity> viewEntities = new LiveMapWorker().getAllLiveMapBoothContent(boothId);
            if (viewEntities != null && !viewEntities.isEmpty()) {
                liveMapBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One spot opens directly. With two or more, for example spots in two
                        // contents, a single-choice dialog lets the user pick one first.
                        if (viewEntities.size() == 1) {
                            pageChange(new LiveMapSpotPageInfo(viewEntities.get(0).content_id, viewEntities.get(0).live_map_spot_id));
                        } else {
                            AlertDialog.Builder builder;
                            String[] candidate = new String[viewEntities.size()];
                            for(int i = 0; i < viewEntities.size(); i++) {
                                // Each option is labelled with the title of its spot's content, in
                                // the same order as viewEntities, so a dialog index maps straight
                                // back to a spot.
                                candidate[i] = new ContentsInfoWorker().getTitleById(viewEntities.get(i).content_id);
                            }
                            builder = new AlertDialog.Builder(getActivity())
                                    .setSingleChoiceItems(candidate, liveMapSelected, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Tapping an option only records the index; navigation
                                            // waits for the OK button.
                                            liveMapSelected = which;
                                        }
                                    })
                                    .setTitle(R.string.live_map_transition_title)
                                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Opens the spot at the last recorded index, with that
                                            // spot's own content id.
                                            pageChange(new LiveMapSpotPageInfo(viewEntities.get(liveMapSelected).content_id, viewEntities.get(liveMapSelected).live_map_spot_id));
                                        }
                                    })
                                    .setNegativeButton(R.string.common_cancel, null);
                            // The dialog is created rather than shown from the builder so that its
                            // list view can be styled before show.
                            AlertDialog alertDialog = builder.create();
                            // 薄いグレーの Divider
                            alertDialog.getListView().setDivider(new ColorDrawable(Color.parseColor("#aaaaaaaa")));
                            // The divider height is given in pixels.
                            alertDialog.getListView().setDividerHeight(1);
                            alertDialog.show();
                        }
                    }
                });
            } else {
                // With no linked spot, the button is hidden instead of left inert.
                liveMapBtn.setVisibility(View.GONE);
            }

        // initContact runs before initView; both look up views in the root view returned by the
        // base class.
        initContact(view);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the page, and EventBus throws if a subscriber registers
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (blockView != null) {
            blockView.resume();
        }
        // The insert is posted to this thread's looper, so it runs after onResume returns, and it
        // records a view on every resume, including returns from other pages.
        new Handler().post(new UpdateViewHistoryHandler(contentId, boothId));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so drawer events are handled only while the
        // page is in the foreground.
        EventBus.getDefault().unregister(this);
        if (blockView != null) {
            blockView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (blockView != null) {
            // Released with the view; the next onCreateView inflates and sets up a new block list
            // view.
            blockView.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getModuleId() {
        return 8;
    }

    protected void initView(View view) {
        getTitleBar().setTitle(model.title);

        // Hiding the toggle leaves its selected state and click listener set up.
        if (!new ContentsInfoWorker().isUseFavoriteContent(contentId)) {
            favoriteCheck.setVisibility(View.GONE);
        }
        favoriteCheck.setSelected(model.isFavorite);
        favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is flipped first so the handler gets the new state. For example,
                // unselected becomes selected, true is posted, and the like animation plays.
                favoriteCheck.setSelected(!favoriteCheck.isSelected());
                new Handler().post(new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, contentId, boothId, model.title, favoriteCheck.isSelected()));
                if (favoriteCheck.isSelected()) {
                    favoriteCheck.likeAnimation();
                }
            }
        });

        // The push_view panel is handed to the block view as its login panel.
        View loginPanel = view.findViewById(R.id.push_view);

        blockView.setup(contentId, boothId, themeColor, loginPanel);
        blockView.setListener(new BlockListView.BlockListViewListener() {
            @Override
            public void login() {
                // The login outcome is ignored in both cases.
                BoothDetailFragment.this.login(new BaseActivity.LoginResultListener() {
                    @Override
                    public void onLogin() {
                    }

                    @Override
                    public void onCancel() {
                        // 特に処理しない
                    }
                });
            }

            @Override
            public void openBooth(int contentId, int boothId) {
                BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.Detail, contentId, boothId);
                // When hosted in EventModalActivity, the modal is finished after the page change,
                // so the other booth takes its place.
                pageChange(info, 102);
                if(getActivity() instanceof EventModalActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    protected void initContact(View view) {
        BoothWorker worker = new BoothWorker();
        RoundButton interestButton = (RoundButton) view.findViewById(R.id.interest_button);
        // Interest and contact settings are looked up per content, not per booth, and each button
        // is shown only if its entry exists and is enabled.
        BoothDetailEntity interestEntity = worker.getDetailInterestByContentId(contentId);
        if (interestEntity != null && interestEntity.is_enabled) {
            interestButton.setThemeColor(themeColor);
            interestButton.setText(interestEntity.button_title);
            interestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.Interest, contentId, boothId);
                    pageChange(info);
                }
            });
        } else {
            interestButton.setVisibility(View.GONE);
        }

        RoundButton contactButton = (RoundButton) view.findViewById(R.id.contact_button);
        BoothDetailEntity contactEntity = worker.getDetailContactByContentId(contentId);
        if (contactEntity != null && contactEntity.is_enabled) {
            contactButton.setThemeColor(themeColor);
            contactButton.setText(contactEntity.button_title);
            contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.Contact, contentId, boothId);
                    pageChange(info);
                }
            });
        } else {
            contactButton.setVisibility(View.GONE);
        }

        View contactView = view.findViewById(R.id.contact_layout);
        contactView.setBackgroundColor(themeColor.window.base);

        // The whole contact bar is hidden when neither button is shown.
        if (interestButton.getVisibility() == View.GONE && contactButton.getVisibility() == View.GONE) {
            contactView.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        BoothWorker worker = new BoothWorker();
        // The model comes from the stored booth data for this content and booth pair.
        model = worker.getContentsByBoothId(contentId, boothId);

    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange data) {
        BoothWorker worker = new BoothWorker();
        // The booth is re-read from storage rather than from the event payload, so the toggle
        // matches the saved favorite. The local variable shadows the field, which is not changed
        // here.
        BoothDetailModel model = worker.getContentsByBoothId(contentId, boothId);
        favoriteCheck.setSelected(model.isFavorite);
    }

    /**
     * Keeps the ids passed in at post time and inserts one view-history row when run.
     */
    private class UpdateViewHistoryHandler implements Runnable {

        private int contentId;
        private int boothId;

        UpdateViewHistoryHandler(int contentId, int boothId) {
            this.contentId = contentId;
            this.boothId = boothId;
        }

        @Override
        public void run() {
            // The history row is tagged with the booth module id together with the content and
            // booth ids.
            new ViewHistoryWorker().insert(Module.MODULE_ID_BOOTH, contentId, boothId);
        }
    }
}
