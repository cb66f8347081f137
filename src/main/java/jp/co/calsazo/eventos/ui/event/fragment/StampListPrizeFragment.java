/*
 * Shows one stamp rally, chosen by content id: the user's stamp grid, stamp and voucher totals,
 * and a list of prizes that can be exchanged for vouchers. onCreateView inflates the layout into
 * contentsArea and tints backgrounds and icons from the theme. onViewCreated reads the id, loads
 * prizes and base data through StampWorker, and renders them with showDataUI. The QR button opens
 * a scan fragment whose results come back through fragmentResultData, which can open a done
 * screen, show the received-stamp popup and redraw. Exchanging a prize asks for confirmation,
 * calls StampExchangeVoucherApi, updates the local summary and then reloads everything through
 * resetDataListPrize.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampExchangeVoucherApi;
import jp.co.calsazo.eventos.common.animation.ScaleAnimation;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampImageAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampPrizeFullAdapter;

/**
 * Implements BaseFragmentDataListener so that the scan and done fragments it opens can hand their
 * results back to fragmentResultData.
 */
public class StampListPrizeFragment extends ContentsBaseFragment implements BaseFragmentDataListener {
    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.STAMP_LIST;
    }

    private ImageView btnOpenScanStamp;
    private RecyclerView recyclerViewStamp;
    private RecyclerView rcvPrize;
    /**
     * Shared by every load in this fragment; processExchangeVoucher creates its own instance for
     * the summary update.
     */
    private StampWorker stampWorker = new StampWorker();

    /**
     * May be null after loading, so every read of it below is guarded.
     */
    private StampBaseEntity stampBaseEntity;

    private NestedScrollView nestedScrollView;
    private RelativeLayout progress;
    private TextView tvTotalMyStamp;
    private TextView tvVoucherExchange;
    private TextView tvVoucherName;
    private TextView tvStampUnitName;
    /**
     * Boolean argument; when true, onViewCreated shows the received-stamp popup right after the
     * first render.
     */
    private static final String ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP = "args_key_show_popup";
    private TextView labelHeaderPrize;

    /**
     * Positions reported by the prize adapter are indexes into this list, so it must be the same
     * list the adapter was built with; resetDataListPrize replaces both together by calling
     * showDataUI.
     */
    private List<StampContentsEntity> stampContentPrize;

    /**
     * The "content_id" key must match the one read in onViewCreated, where a missing value becomes
     * 0 and skips all loading.
     */
    public static StampListPrizeFragment newInstance(int contentId, boolean isVoucherGet) {
        StampListPrizeFragment fragment = new StampListPrizeFragment();
        Bundle args = new Bundle();
        args.putInt("content_id",contentId);
        args.putBoolean(ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP,isVoucherGet);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 until onViewCreated reads the arguments; loading, navigation and exchange logging
     * all use it.
     */
    int contentId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view that holds contentsArea; this screen's layout is added
        // into it, which is why later lookups can search contentsArea.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and attached by hand on the next line.
        View viewContainer = inflater.inflate(R.layout.fragment_stamp_list_prize, null);
        contentsArea.addView(viewContainer);
        viewContainer.setBackgroundColor(getThemeColor().window.base);

        tvTotalMyStamp = (TextView) contentsArea.findViewById(R.id.tv_total_my_stamp);
        tvStampUnitName = (TextView) contentsArea.findViewById(R.id.tv_stamp_unit_name);
        tvVoucherExchange = (TextView) contentsArea.findViewById(R.id.tv_number_voucher_exchange);
        tvVoucherName = (TextView) contentsArea.findViewById(R.id.tv_voucher_name);
        TextView tvLabelVoucher = (TextView) contentsArea.findViewById(R.id.tv_label_voucher);
        TextView tvLabel1 = (TextView) contentsArea.findViewById(R.id.tv_label_1);
        TextView tvLabel2 = (TextView) contentsArea.findViewById(R.id.tv_label_2);

        ImageView imgVoucher = (ImageView) viewContainer.findViewById(R.id.img_voucher);
        View viewLine = viewContainer.findViewById(R.id.view_center);
        viewLine.setBackgroundColor(themeColor.background.subColor);

        btnOpenScanStamp = (ImageView) contentsArea.findViewById(R.id.btn_open_scan_stamp);
        recyclerViewStamp = (RecyclerView) contentsArea.findViewById(R.id.recycler_stamp);
        nestedScrollView = (NestedScrollView) contentsArea.findViewById(R.id.nested_scroll_view);
        progress = (RelativeLayout) contentsArea.findViewById(R.id.progress);

        labelHeaderPrize = (TextView)viewContainer.findViewById(R.id.label_header_prize);
        labelHeaderPrize.setTextColor(themeColor.window.text);

        LinearLayout linearLayoutStamp = (LinearLayout) contentsArea.findViewById(R.id.container_stamp);
        LinearLayout linearLayoutInfo = (LinearLayout) contentsArea.findViewById(R.id.container_info);
        FrameLayout frameLayoutInfo = (FrameLayout) contentsArea.findViewById(R.id.container_info_frame);
        //背景色を変える
        GradientDrawable drawableStamp = (GradientDrawable) linearLayoutStamp.getBackground();
        drawableStamp.setColor(themeColor.background.base);
        linearLayoutStamp.setBackground(drawableStamp);

        GradientDrawable drawable = (GradientDrawable) linearLayoutInfo.getBackground();
        // ColorStateList.valueOf gives the same solid fill as the int overloads used for the other
        // two containers.
        drawable.setColor(ColorStateList.valueOf(themeColor.main.subColor));
        linearLayoutInfo.setBackground(drawable);

        GradientDrawable drawableFrame = (GradientDrawable) frameLayoutInfo.getBackground();
        drawableFrame.setColor(themeColor.background.base);
        frameLayoutInfo.setBackground(drawableFrame);

        //アイコン
        Drawable myIcon = ContextCompat.getDrawable(getContext(),R.drawable.icon_qrcode);
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the theme's main
        // colour.
        myIcon.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        btnOpenScanStamp.setImageDrawable(myIcon);

        FrameLayout containerBtnScan = (FrameLayout) contentsArea.findViewById(R.id.container_btn_scan);
        Drawable drawableContainer = ContextCompat.getDrawable(getContext(),R.drawable.icon_pic_shadow);
        drawableContainer.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        containerBtnScan.setBackground(drawableContainer);


        tvVoucherExchange.setTextColor(themeColor.sub.text);
        tvVoucherName.setTextColor(themeColor.sub.text);
        tvLabelVoucher.setTextColor(themeColor.sub.text);


        Drawable myIconVoucher = ContextCompat.getDrawable(getContext(),R.drawable.icon_compticket_colored_42);
        myIconVoucher.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
        imgVoucher.setImageDrawable(myIconVoucher);

        tvTotalMyStamp.setTextColor(themeColor.sub.text);
        tvStampUnitName.setTextColor(themeColor.sub.text);
        //セパレーター
        tvLabel1.setBackgroundColor(themeColor.sub.text);
        tvLabel2.setTextColor(themeColor.sub.text);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is expected to be set, as newInstance does.
        contentId = getArguments().getInt("content_id",0);


        // With an id of 0 or below nothing is loaded and the scan button gets no click listener.
        if (contentId > 0) {
            attachEventContentInfoTitle(contentId);
            // Prizes and base data must be loaded before showDataUI, which reads both fields.
            stampContentPrize = stampWorker.getPrizeContents(contentId);
            stampBaseEntity = stampWorker.getBaseModel(contentId);
            showDataUI();

            btnOpenScanStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scan screen opens only when the host is a BaseActivity.
                    if (getContext() instanceof BaseActivity) {
                        StampPageInfo stampPageInfo = new StampPageInfo(contentId);
                        stampPageInfo.openFromPage = StampPageInfo.StampPageType.Stamp_List;
                        StampScanQRCodeFragment fragment = StampScanQRCodeFragment.newInstance(stampPageInfo);
                        // Registering this fragment as listener routes the scan result into
                        // fragmentResultData.
                        fragment.setFragmentDataListener(StampListPrizeFragment.this);
                        showFullFragment(fragment, true);
                    }
                }
            });
            // Runs after showDataUI so stampBaseEntity is loaded and the popup can show the
            // voucher name.
            if (getArguments().getBoolean(ARGS_KEY_SHOW_POPUP_RECEIVE_STAMP,false)) {
                showPopupGotStamp();
            }
        }
    }

    /**
     * Re-reads only the user summary; prizes and base data come from the fields. Both adapters are
     * rebuilt on every call, so it is safe to call again after an exchange or a scan.
     */
    private void showDataUI() {
        //SHOW TOTAL NUMBER STAMP
        UserStampSummaryEntity entity = stampWorker.getUserSummary(contentId);

        //SHOW LIST STAMP
        recyclerViewStamp.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewStamp.setAdapter(new StampImageAdapter(stampBaseEntity, entity,themeColor));

        // When base data or the summary is missing, these texts keep whatever the layout gives
        // them.
        if (stampBaseEntity != null) {
            tvVoucherName.setText(stampBaseEntity.voucher_name);
            tvStampUnitName.setText(stampBaseEntity.stamp_unit_name);
        }
        if (entity != null) {
            tvTotalMyStamp.setText(String.valueOf(entity.total_stamp_point_quantity));
            tvVoucherExchange.setText(String.valueOf(entity.voucher_quantity));
        }

        rcvPrize = (RecyclerView) contentsArea.findViewById(R.id.recycler_prize);
        // Nested scrolling is turned off so the prize list scrolls with the outer NestedScrollView
        // instead of on its own.
        rcvPrize.setNestedScrollingEnabled(false);
        rcvPrize.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvPrize.setAdapter(new StampPrizeFullAdapter(getActivity(), stampContentPrize, contentId, entity, new StampPrizeFullAdapter.IPrizeClick() {
            @Override
            public void openPrizeExchange(int position) {
                // A prize's own dialog message wins. When it is null or empty, the base entity's
                // shared confirm message is used, if a base entity is loaded.
                final StampContentsEntity stampContentModel = stampContentPrize.get(position);
                // Worked cases: prize message "" with a base entity loaded shows the base confirm
                // message; prize message "" with no base entity shows the empty prize message.
                String message = StringUtil.nullOrEmpty(stampContentModel.exchange_dialog_message) && stampBaseEntity != null
                        ? stampBaseEntity.prize_exchange_confirm_message : stampContentModel.exchange_dialog_message;

                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> {
                            // The exchange starts only on the positive button; the negative button
                            // just closes the dialog.
                            processExchangeVoucher(stampContentModel);
                        })
                        .setNegativeButton(getString(R.string.common_no), null)
                        .create().show();
            }

            @Override
            public void openPrizeDetail(int position) {
                // Opens the prize detail page for the tapped prize's stamp_id within the same
                // content.
                StampPageInfo stampPageInfo = new StampPageInfo(contentId);
                stampPageInfo.stampPageType = StampPageInfo.StampPageType.Detail_Prize;
                stampPageInfo.stampId = stampContentPrize.get(position).stamp_id;
                pageChange(stampPageInfo);
            }
        }));

        // The prize header is hidden when there are no prizes to list.
        if (stampContentPrize == null || stampContentPrize.isEmpty()) {
            labelHeaderPrize.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress overlay for the length of the request; each of the three listeners hides
     * it again.
     */
    private void processExchangeVoucher(StampContentsEntity stampContentModel) {
        progress.setVisibility(View.VISIBLE);

        // Built before the request so that its log_check_key can be sent with it; the entry itself
        // is stored only when the request succeeds.
        LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.STAMP_CHANGE, null, contentId, stampContentModel.stamp_id);

        new StampExchangeVoucherApi(stampContentModel.content_id, stampContentModel.stamp_id, logEntity.log_check_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        LogWorker.add(logEntity);

                        progress.setVisibility(View.GONE);
                        // The success payload is cast to UserStampSummaryModel, the type this API
                        // is expected to return.
                        UserStampSummaryModel userStampSummaryModel = (UserStampSummaryModel) object;

                        StampWorker stampWorker = new StampWorker();
                        // Writes the server's new voucher quantity into the local summary for this
                        // content and stamp, with -1 passed for the other two values.
                        stampWorker.updateUserSummary(stampContentModel.content_id,-1,-1,userStampSummaryModel.voucher_quantity,stampContentModel.stamp_id);

                        // Uses the prize's own after-exchange message, or the default
                        // exchange-done text when it is null or empty.
                        String message = StringUtil.nullOrEmpty(stampContentModel.after_exchanged_dialog_message)
                                ? getString(R.string.stamp_exchange_done)
                                : stampContentModel.after_exchanged_dialog_message;

                        // The list reloads only when the user presses the dialog's button, so the
                        // new counts appear after the dialog is acknowledged.
                        displaySimpleDialog(null, message,
                                (dialog, which) -> {
                                    resetDataListPrize();
                                });

                    }
                }).setFailureListener500(e -> {
            progress.setVisibility(View.GONE);
            // For this failure type, the first error message carried by the exception is preferred
            // over its general message.
            String errorMessage = e.getFirstErrorMessage();
            if (errorMessage != null) {
                displaySimpleDialog(e.title, errorMessage);
            } else {
                displaySimpleDialog(e.title, e.message);
            }
        }).setFailureListener(e -> {
            progress.setVisibility(View.GONE);
            // When the failure carries no exception, the progress overlay is hidden and no dialog
            // is shown.
            if (e != null) {
                displaySimpleDialog(e.title, e.message);
            }
        }).send();
    }

    /**
     * Re-reads prizes and base data before redrawing, because an exchange may have changed them in
     * local storage and showDataUI re-reads only the summary.
     */
    private void resetDataListPrize() {
        stampContentPrize = stampWorker.getPrizeContents(contentId);
        stampBaseEntity = stampWorker.getBaseModel(contentId);
        showDataUI();
    }

    @Override
    public void fragmentResultData(Map<String, ?> dataFromOtherFragment) {
        if (dataFromOtherFragment != null) {
            if (dataFromOtherFragment.containsKey("key_open_scan_done")) {
                StampPageInfo stampPageInfo = (StampPageInfo) dataFromOtherFragment.get("key_open_scan_done");
                StampQRDoneFragment fragment = StampQRDoneFragment.newInstance(stampPageInfo);
                fragment.setFragmentDataListener(this);
                showFullFragment(fragment, true);
            } else if (dataFromOtherFragment.containsKey("key_open_popup_stamp")) {
                Object object = dataFromOtherFragment.get("key_open_popup_stamp");
                // The value is unboxed as a boolean, so anything other than a Boolean under this
                // key would throw a ClassCastException.
                if (object != null && ((boolean) object)) {
                    showPopupGotStamp();
                }
                // Scrolls back to the top so the refreshed stamp grid and totals are in view;
                // prizes and base data are not re-read here.
                nestedScrollView.scrollTo(0, 0);
                showDataUI();
            }
        }
    }

    /**
     * Builds a full-screen untitled dialog with a transparent window that outside taps cannot
     * close, tints it from the theme, and starts its reveal animations 600 ms after it is shown.
     */
    private void showPopupGotStamp() {
        final Dialog customDialog = new Dialog(getActivity());
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.dialog_stamp_receive);
        customDialog.setCanceledOnTouchOutside(false);
        if (customDialog.getWindow() != null) {
            customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        RelativeLayout viewAnimation = (RelativeLayout) customDialog.findViewById(R.id.view_animation);
        ImageView btnClose = (ImageView) customDialog.findViewById(R.id.btn_close);
        TextView tvVoucherAdded = (TextView) customDialog.findViewById(R.id.tv_voucher_added);
        TextView tvVoucherNameGet = (TextView) customDialog.findViewById(R.id.tv_voucher_name_get);


        tvVoucherNameGet.setTextColor(themeColor.sub.text);
        // Alpha 125 of 255 gives the background text colour at roughly half opacity.
        int color = Color.argb(125, Color.red(themeColor.background.text), Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
        tvVoucherAdded.setTextColor(color);

        ImageView imgStamp = (ImageView) customDialog.findViewById(R.id.img_stamp);
        // Unlike onCreateView, these casts are null-checked, so a missing background is skipped,
        // but a non-gradient background would still fail the cast.
        GradientDrawable gradientDrawable = (GradientDrawable) btnClose.getBackground();
        if (gradientDrawable != null) {
            gradientDrawable.setColor(themeColor.main.base);
            btnClose.setBackground(gradientDrawable);
        }
        GradientDrawable drawableView = (GradientDrawable) viewAnimation.getBackground();
        if (drawableView != null) {
            drawableView.setColor(themeColor.background.base);
            viewAnimation.setBackground(drawableView);
        }

        if (stampBaseEntity != null) {
            // For a voucher_name of "Ticket" the text reads "Ticket+1". Without base data the
            // layout's own text stays.
            tvVoucherAdded.setText(stampBaseEntity.voucher_name + "+1");
        }

        // The delay lets the dialog appear before the background swap and animations start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout viewLayout = (RelativeLayout) customDialog.findViewById(R.id.container_color);
                viewLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_stamp_bg_animation));
                ScaleAnimation scaleAnimation = new ScaleAnimation();
                scaleAnimation.initValueAnimation();
                scaleAnimation.initAnimation(viewLayout);
                // The starting scales (1.4 for the background, 5 for the image) are set just
                // before each ScaleAnimation is started.
                viewLayout.setScaleX(1.4f);
                viewLayout.setScaleY(1.4f);

                scaleAnimation.startAnimation();

                Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.icon_compticket_colored_126);
                drawable.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
                imgStamp.setImageDrawable(drawable);

                ScaleAnimation scaleAnimationImg = new ScaleAnimation();
                scaleAnimationImg.initAnimation(imgStamp);
                imgStamp.setScaleX(5f);
                imgStamp.setScaleY(5f);
                scaleAnimationImg.startAnimation();

                // Fades the stamp image from invisible to opaque over 400 ms, and fillAfter keeps
                // it opaque once the fade ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
                alphaAnimation.setDuration(400);
                alphaAnimation.setFillAfter(true);
                imgStamp.startAnimation(alphaAnimation);

            }
        }, 600);

        // The close button only dismisses the dialog and reloads nothing.
        btnClose.setOnClickListener(v -> {
            customDialog.dismiss();
        });
        customDialog.show();
    }

    @Override
    protected int getModuleId() {
        return 50;
    }
}
