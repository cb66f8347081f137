/*
 * Shows one stamp-rally prize and lets the user exchange collected vouchers for it. onViewCreated
 * loads the prize by content id and stamp id from StampWorker. It fills the name, description,
 * image, required count and expiry, hides the fields that StampPrizeDetailEntity flags as hidden,
 * and then calls showDetailPrize. showDetailPrize reloads the user's summary and puts the exchange
 * button into one of three states: already exchanged, exchangeable, or showing how many are still
 * needed. Confirming an exchange runs processExchangeVoucher, which calls StampExchangeVoucherApi,
 * stores the returned voucher quantity and reruns showDetailPrize once the success dialog is
 * dismissed.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampExchangeVoucherApi;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RichTextWebView;

/**
 * <pre>
 * 賞品についての画面
 * </pre>
 */
public class StampDetailPrizeFragment extends ContentsBaseFragment {
    /**
     * Argument key for the stamp id; newInstance stores the same id again under "detail_id".
     */
    private static final String ARGS_KEY_STAMP_ID = "stamp_id";

    private RelativeLayout progress;
    private StampWorker stampWorker;
    private EventFileLoader fileLoader;

    private StampContentsEntity stampContentsEntity;
    private TextView btnExchange;
    private UserStampSummaryEntity summaryEntity;

    private StampBaseEntity stampBaseEntity;
    private RichTextWebView richTextWebView;
    private StampPrizeDetailEntity stampPrizeDetailEntity;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.STAMP_DETAIL;
    }

    public static StampDetailPrizeFragment newInstance(int contentId, int stampId) {
        StampDetailPrizeFragment fragment = new StampDetailPrizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_STAMP_ID, stampId);
        bundle.putInt("content_id", contentId);
        bundle.putInt("detail_id", stampId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The worker is created here because onViewCreated, which runs later, uses it straight
        // away.
        fileLoader = new EventFileLoader();
        stampWorker = new StampWorker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View view_content = inflater.inflate(R.layout.fragment_stamp_detail_prize, null);
        view_content.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(view_content);

        // The progress overlay is looked up inside contentsArea. processExchangeVoucher shows it
        // during the request, and every API listener hides it again.
        progress = (RelativeLayout) contentsArea.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvPrizeName = (TextView) view.findViewById(R.id.tv_prize_name);
        TextView tvPrizeDes = (TextView) view.findViewById(R.id.tv_prize_des);

        FrameLayout container_time = (FrameLayout) view.findViewById(R.id.container_time);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_ramen_tamachi_time);

        ImageCenterCropView image_view = (ImageCenterCropView) view.findViewById(R.id.image_thumb);
        btnExchange = (TextView) view.findViewById(R.id.btn_stamp_exchange);
        TextView tvVoucherNeedStamp = (TextView) view.findViewById(R.id.tv_voucher_need_stamp);

        richTextWebView = (RichTextWebView) view.findViewById(R.id.tv_prize_after_des);

        // contentId is overwritten from the arguments and falls back to 0 when the key is missing.
        contentId = getArguments().getInt("content_id", 0);
        int stampId = getArguments().getInt(ARGS_KEY_STAMP_ID, 0);
        stampContentsEntity = stampWorker.getStampContents(contentId, stampId);

        // If no stamp matches, no fields are filled, no theme colours are applied and
        // showDetailPrize is never called, so the exchange button gets no click listener.
        if (StampDetailPrizeFragment.this.stampContentsEntity != null) {

            // The prize-detail flags and the base entity are looked up per content id only, not
            // per stamp.
            stampPrizeDetailEntity = stampWorker.getStampPrizeDetail(contentId);
            stampBaseEntity = stampWorker.getBaseModel(contentId);
            getTitleBar().setTitle(stampContentsEntity.name);
            tvPrizeDes.setText(stampContentsEntity.description);
            tvPrizeName.setText(stampContentsEntity.name);

            // An empty ImageObject is still passed when the stamp has no image file, so the view
            // is always drawn at a 16:9 ratio.
            ImageObject imageObject = new ImageObject();
            if (stampContentsEntity.image != null && stampContentsEntity.image.file != null) {
                imageObject.file = stampContentsEntity.image.file;
            }
            image_view.drawableImageObject(imageObject, 16, 9, false);

            // 交換に必要なポイント数
            String voucherNeedStamp = stampContentsEntity.voucher_need_stamp_number + " " + getString(R.string.stamp_voucher_unit);
            // For example, a requirement of 3 shows "3 " followed by the stamp_voucher_unit
            // string.
            tvVoucherNeedStamp.setText(voucherNeedStamp);

            // 有効期限
            if (stampContentsEntity.period_visible) {
                // visible_end_date is parsed and shown as the expiry label, followed by the date
                // and time.
                EVDate endEVDate = EVDate.fromJsonString(stampContentsEntity.visible_end_date);
                String strEndTime = getString(R.string.stamp_date_expired) + ": " + endEVDate.yearDayString2() + " " + endEVDate.timeString();
                tv_time.setText(strEndTime);
            } else {
                // When the period is hidden, the whole container is hidden; end_date_visible
                // further down can hide only the text inside it.
                container_time.setVisibility(View.GONE);
            }

            // A null prize-detail entity leaves every field visible.
            if (stampPrizeDetailEntity != null) {
                if (!stampPrizeDetailEntity.description_visible) {
                    tvPrizeDes.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.image_visible) {
                    image_view.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.name_visiable) {
                    tvPrizeName.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.end_date_visible) {
                    tv_time.setVisibility(View.GONE);
                }
                if (!stampPrizeDetailEntity.voucher_need_stamp_number_visible) {
                    tvVoucherNeedStamp.setVisibility(View.GONE);
                }
            }
            showDetailPrize();

            tvPrizeName.setTextColor(themeColor.background.text);
            tvPrizeDes.setTextColor(themeColor.background.text);

            // Uses the background text colour at alpha 125 out of 255, so the expiry text is drawn
            // at about half opacity.
            tv_time.setTextColor(Color.argb(125, Color.red(themeColor.background.text), Color.green(themeColor.background.text), Color.blue(themeColor.background.text)));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_exchange);
            // SRC_IN repaints the icon's opaque pixels in the sub colour while keeping its shape.
            drawable.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
            tvVoucherNeedStamp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvVoucherNeedStamp.setTextColor(themeColor.sub.text);
        }
    }

    private void processExchangeVoucher() {
        progress.setVisibility(View.VISIBLE);

        // The log entity is created before the request, and its log_check_key is sent to the API.
        // The entity is only saved through LogWorker in the success listener.
        LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.STAMP_CHANGE, null, contentId, detailId);
        new StampExchangeVoucherApi(stampContentsEntity.content_id, stampContentsEntity.stamp_id, logEntity.log_check_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        LogWorker.add(logEntity);

                        progress.setVisibility(View.GONE);

                        UserStampSummaryModel model = (UserStampSummaryModel) object;
                        // Stores the voucher_quantity returned by the server, so the
                        // showDetailPrize call after the dialog reads the new count.
                        stampWorker.updateUserSummary(stampContentsEntity.content_id, -1, -1, model.voucher_quantity, stampContentsEntity.stamp_id);

                        // Falls back to the generic stamp_exchange_done text when the stamp has no
                        // message of its own.
                        String message = StringUtil.nullOrEmpty(stampContentsEntity.after_exchanged_dialog_message) ?
                                getString(R.string.stamp_exchange_done) : stampContentsEntity.after_exchanged_dialog_message;
                        // Rebuilding the button only after the dialog is dismissed lets it switch
                        // to the exchanged or remaining state.
                        displaySimpleDialog(null, message, (dialog, which) -> showDetailPrize());
                    }
                })
                .setFailureListener500(error -> {
                    progress.setVisibility(View.GONE);
                    // For server errors, the first detailed error message is preferred, and
                    // error.message is used only when there is none.
                    String strMessage = error.getFirstErrorMessage();
                    if (strMessage != null) {
                        displaySimpleDialog(error.title, strMessage);
                    } else {
                        displaySimpleDialog(error.title, error.message);
                    }
                })
                .setFailureListener(error -> {
                    progress.setVisibility(View.GONE);
                    // The progress overlay is hidden even when error is null; in that case no
                    // dialog is shown.
                    if (error != null) {
                        displaySimpleDialog(error.title, error.message);
                    }
                }).send();
    }

    private void showDetailPrize() {
        // Both entities are reloaded on every call, so the state after an exchange is read from
        // the updated store and not from values cached in the fields.
        stampBaseEntity = stampWorker.getBaseModel(contentId);
        summaryEntity = stampWorker.getUserSummary(contentId);

        // The after-exchange rich text appears only when this stamp id is in the user's exchanged
        // list and the text is not empty.
        if (summaryEntity != null && summaryEntity.exchanged_stamp_ids.contains(stampContentsEntity.stamp_id)
                && !StringUtil.nullOrEmpty(stampContentsEntity.after_exchanged_description)) {
            richTextWebView.setVisibility(View.VISIBLE);
            richTextWebView.setup(stampContentsEntity.after_exchanged_description, themeColor);
        } else {
            richTextWebView.setVisibility(View.GONE);
        }

        // This branch is checked first, so a one-time prize that was already exchanged stays
        // disabled even when the user holds enough vouchers. Clearing the listener removes any
        // earlier exchange action.
        if (stampContentsEntity.exchange_once && summaryEntity != null && summaryEntity.exchanged_stamp_ids.contains(stampContentsEntity.stamp_id)) {
            btnExchange.setText(R.string.stamp_exchanged);
            btnExchange.setTextColor(themeColor.main.text);
            GradientDrawable bgdraw = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_stamp_btn_disable);
            if (bgdraw != null) {
                bgdraw.setColor(themeColor.main.subColor);
                btnExchange.setBackground(bgdraw);
            }
            btnExchange.setOnClickListener(null);
        } else if (summaryEntity != null && summaryEntity.voucher_quantity >= stampContentsEntity.voucher_need_stamp_number) {
            String exchangeText = btnExchange.getContext().getString(R.string.stamp_gift_title);
            btnExchange.setText(exchangeText);
            btnExchange.setTextColor(themeColor.main.text);
            GradientDrawable bgdraw = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_stamp_btn_enable);
            if (bgdraw != null) {
                bgdraw.setColor(themeColor.main.base);
                btnExchange.setBackground(bgdraw);
            }
            btnExchange.setOnClickListener(view -> {
                // A stamp-specific confirmation text takes priority, with the base entity's
                // prize_exchange_confirm_message as the fallback.
                String dialogMessage = StringUtil.nullOrEmpty(stampContentsEntity.exchange_dialog_message) ?
                        stampBaseEntity.prize_exchange_confirm_message : stampContentsEntity.exchange_dialog_message;

                new AlertDialog.Builder(getActivity())
                        .setMessage(dialogMessage)
                        .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> processExchangeVoucher())
                        .setNegativeButton(getString(R.string.common_no), null)
                        .create().show()
                ;
            });
        } else {
            // A requirement of exactly 1 uses a fixed remaining-stamp text with no number in it.
            if (stampContentsEntity.voucher_need_stamp_number == 1) {
                btnExchange.setText(R.string.stamp_list_remaining_stamp);
            } else {
                if (summaryEntity != null) {
                    // The number shown is the requirement minus the held quantity, for example 5 -
                    // 2 = "3". Without a summary, the full requirement of 5 is shown instead.
                    btnExchange.setText(String.format(getContext().getString(R.string.stamp_list_remaining_point),
                            String.valueOf(stampContentsEntity.voucher_need_stamp_number - summaryEntity.voucher_quantity)));
                } else {
                    btnExchange.setText(String.format(getContext().getString(R.string.stamp_list_remaining_point),
                            String.valueOf(stampContentsEntity.voucher_need_stamp_number)));
                }
            }

            btnExchange.setTextColor(themeColor.main.text);
            // Shares the disabled look of the exchanged state, and the listener is removed so taps
            // do nothing.
            GradientDrawable bgdraw = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_stamp_btn_disable);
            if (bgdraw != null) {
                bgdraw.setColor(themeColor.main.subColor);
                btnExchange.setBackground(bgdraw);
            }
            btnExchange.setOnClickListener(null);
        }
    }

    @Override
    protected int getModuleId() {
        return 50; //'スタンプ賞品'
    }
}
