/*
 * Shows the result screen after a stamp QR code has been accepted. The StampPageInfo from the
 * arguments supplies the content id, which is used to read the stamp definition and the user's
 * stamp summary through StampWorker. Those two records fill the title, the done message, the unit
 * name and the remaining count, and every label is coloured from themeColor. After a 300 ms delay
 * the stamp image is loaded and the scale and fade animations start. The close button and the back
 * key both go through closeScreenQRDone, which returns to the stamp list in a way that depends on
 * which page opened this flow.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.animation.ScaleAnimation;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.RichTextWebView;

public class StampQRDoneFragment extends ContentsBaseFragment {

    /**
     * The fields below are filled in onViewCreated and stay null until it runs, so every later use
     * checks for null.
     */
    private ImageView imgStamp;
    private StampBaseEntity stampBaseEntity;
    private UserStampSummaryEntity userStampSummaryEntity;
    /**
     * Keeps the done-message web view so that onResume, onPause and onDestroy can forward the
     * lifecycle to it.
     */
    private RichTextWebView tvDoneMessage;
    private EventFileLoader fileLoader;
    private StampPageInfo stampPageInfo;
    private static final String ARGS_KEY_STAMP_PAGE = "stamp_page";
    /**
     * Map key used when returning to the stamp list; its value is stampPageInfo.isVoucherGet.
     */
    public static final String KEY_OPEN_POPUP_STAMP = "key_open_popup_stamp";

    /**
     * The page info is stored as a Serializable in the arguments, so it is restored with the
     * fragment's arguments when the fragment is recreated.
     */
    public static StampQRDoneFragment newInstance(StampPageInfo stampPageInfo) {
        StampQRDoneFragment fragment = new StampQRDoneFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_KEY_STAMP_PAGE, stampPageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the view exists, because the delayed runnable in onViewCreated uses
        // it.
        fileLoader = new EventFileLoader();
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and then added to contentsArea, the container that the base
        // onCreateView prepares.
        View doneView = inflater.inflate(R.layout.fragment_stamp_scan_qr_done, null);
        doneView.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(doneView);

        // The root view must be focusable in touch mode and hold focus; otherwise its
        // OnKeyListener receives no key events and the back key would skip closeScreenQRDone.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press closes the screen once and not again
                // on key up. Returning true consumes the key so the default back handling does not
                // also run.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    closeScreenQRDone();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On this screen the title bar shows a close button instead of a back button.
        getTitleBar().setBackButtonVisible(false);
        getTitleBar().setCloseButtonVisible(true);

        ImageView buttonClose = (ImageView) view.findViewById(R.id.button_close);
        // If the page info is missing, both entities stay null, the close button gets no listener,
        // and the text block at the end of this method is skipped.
        stampPageInfo = (StampPageInfo) getArguments().getSerializable(ARGS_KEY_STAMP_PAGE);
        if (stampPageInfo != null) {
            // Both records are read from the local store by content id; either one can be null,
            // and that is checked before each use.
            stampBaseEntity = new StampWorker().getBaseModel(stampPageInfo.contentId);
            userStampSummaryEntity = new StampWorker().getUserSummary(stampPageInfo.contentId);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeScreenQRDone();
                }
            });
        }

        imgStamp = (ImageView) view.findViewById(R.id.img_stamp);
        final FrameLayout viewAnimation = (FrameLayout) view.findViewById(R.id.view_animation);
        // The animations start 300 ms after the view is created. The runnable returns early if the
        // fragment is no longer attached to an activity by then.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        // The image loads only when the whole chain is present: the entity, its
                        // after-get image and that image's file.
                        if (stampBaseEntity != null && stampBaseEntity.stamp_get_after_image != null && stampBaseEntity.stamp_get_after_image.file != null) {
                            fileLoader.loadServiceImage(stampBaseEntity.stamp_get_after_image.file, imgStamp);
                        }

                        viewAnimation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_stamp_bg_animation));
                        ScaleAnimation bgAnimation = new ScaleAnimation();
                        bgAnimation.initValueAnimation();
                        bgAnimation.initAnimation(viewAnimation);
                        // The background view is set to 1.4x scale right before its animation
                        // starts, and the stamp below is set to 5x. Only bgAnimation gets
                        // initValueAnimation.
                        viewAnimation.setScaleX(1.4f);
                        viewAnimation.setScaleY(1.4f);
                        bgAnimation.startAnimation();

                        ScaleAnimation stampAnimation = new ScaleAnimation();
                        stampAnimation.initAnimation(imgStamp);
                        imgStamp.setScaleX(5.0f);
                        imgStamp.setScaleY(5.0f);
                        stampAnimation.startAnimation();

                        // Fades the stamp from invisible to opaque over 400 ms while it scales;
                        // fillAfter keeps it opaque once the fade ends.
                        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
                        animation1.setDuration(400L);
                        animation1.setFillAfter(true);
                        imgStamp.startAnimation(animation1);
                    }
                }, 300L
        );

        final TextView tvRamenTamachiTime = (TextView) view.findViewById(R.id.tv_ramen_tamachi_time);
        final TextView tvVoucherNeedStamp = (TextView) view.findViewById(R.id.tv_voucher_need_stamp);
        final RichTextWebView tvQrcodeScanDoneMessage = (RichTextWebView) view.findViewById(R.id.tv_qrcode_scan_done_message);
        tvDoneMessage = tvQrcodeScanDoneMessage;
        final TextView tvStampUnitName = (TextView) view.findViewById(R.id.tv_stamp_unit_name);
        final TextView tvLabelRequire = (TextView) view.findViewById(R.id.tv_label_require);
        final TextView tvQrScanDoneTitle = (TextView) view.findViewById(R.id.tv_qr_scan_done_title);
        final TextView tvLabelRemaining = (TextView) view.findViewById(R.id.tv_label_remaining);

        final FrameLayout viewAnimationFake = (FrameLayout) view.findViewById(R.id.view_animation_fake);
        final RelativeLayout viewBottomInfo = (RelativeLayout) view.findViewById(R.id.view_bottom_info);

        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with sub.subColor.
        Drawable bg = ContextCompat.getDrawable(getActivity(), R.drawable.bg_scan_qr_done_top);
        if (bg != null) {
            bg.setColorFilter(new PorterDuffColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN));
            viewAnimationFake.setBackground(bg);
        }

        // The background given in the layout is used as a GradientDrawable, and its fill is
        // replaced with main.subColor.
        GradientDrawable bg1 = (GradientDrawable) viewBottomInfo.getBackground();
        if (bg1 != null) {
            bg1.setColor(ColorStateList.valueOf(themeColor.main.subColor));
            viewBottomInfo.setBackground(bg1);
        }

        tvRamenTamachiTime.setTextColor(themeColor.background.text);
        // The ticket icon is tinted like the top background and placed at the start of the
        // remaining-count label at its intrinsic size.
        Drawable drawableLabelRemain = ContextCompat.getDrawable(this.getContext(), R.drawable.icon_compticket_colored_24);
        drawableLabelRemain.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
        tvLabelRemaining.setCompoundDrawablesWithIntrinsicBounds(drawableLabelRemain, null, null, null);
        tvLabelRemaining.setTextColor(themeColor.background.text);
        tvVoucherNeedStamp.setTextColor(themeColor.sub.text);
        tvQrScanDoneTitle.setTextColor(themeColor.sub.text);

        // Both colours reuse the RGB of background.text with a fixed alpha out of 255. For
        // example, opaque black text gives 0x7D000000 for 125 and 0xAF000000 for 175.
        int transparency125 = 125;
        int colorAlpha = Color.argb(transparency125, Color.red(themeColor.background.text), Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
        int transparency175 = 175;
        int colorAlpha1 = Color.argb(transparency175, Color.red(themeColor.background.text), Color.green(themeColor.background.text), Color.blue(themeColor.background.text));

        tvStampUnitName.setTextColor(colorAlpha);
        tvLabelRequire.setTextColor(colorAlpha);

        if (stampBaseEntity != null && userStampSummaryEntity != null) {
            // Shows how many stamps are still needed. For example, a total of 10 with 7 collected
            // shows "3".
            int need = stampBaseEntity.stamp_total_number - userStampSummaryEntity.current_stamp_point_quantity;
            tvVoucherNeedStamp.setText(String.valueOf(need));
            tvQrcodeScanDoneMessage.setup(stampBaseEntity.qrcode_scan_done_message, themeColor);
            tvStampUnitName.setText(stampBaseEntity.stamp_unit_name);
            EVDate date = new EVDate();
            // The date and the time from a new EVDate are joined by one space.
            tvRamenTamachiTime.setText(date.yearDayString2() + " " + date.timeString());
            tvQrScanDoneTitle.setText(stampBaseEntity.qrcode_scan_done_title);
            // The header title from the stamp definition is set only when both records loaded.
            getTitleBar().setTitle(stampBaseEntity.stamp_header_title);
        }
    }

    private void scaleAnimation(long duration, View view) {
        view.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0.5f)
                .setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    private void closeScreenQRDone() {
        // When the flow was opened from the stamp list, this screen closes and the list receives
        // the voucher flag under KEY_OPEN_POPUP_STAMP.
        if (stampPageInfo.openFromPage == StampPageInfo.StampPageType.Stamp_List) {
            goBack();
            HashMap<String, Boolean> params = new HashMap<>();
            params.put(KEY_OPEN_POPUP_STAMP, stampPageInfo.isVoucherGet);
            sendFragmentData(params);
        } else {
            goBack();
            // Otherwise the same page info is switched to Stamp_List before pageChange, so the
            // page change leads to the stamp list.
            stampPageInfo.stampPageType = StampPageInfo.StampPageType.Stamp_List;
            pageChange(stampPageInfo, 102);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view exists only after onViewCreated, hence the null check here and in onPause
        // and onDestroy.
        if (tvDoneMessage != null) {
            tvDoneMessage.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tvDoneMessage != null) {
            tvDoneMessage.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tvDoneMessage != null) {
            tvDoneMessage.destroy();
        }
    }

    @Override
    protected int getModuleId() {
        return 50;
    }
}
