/*
 * Shows a stamp-card widget block. When a model arrives, refresh reloads the stamp base, the
 * user's stamp summary, the widget settings and the prize list from StampWorker. It hides the
 * block if no base record exists and otherwise calls initLayoutStamp. That method inflates and
 * themes the layout only on its first run, then on every run applies visibility flags, rebinds the
 * stamp grid and prize list, and writes names and counts. The prize list and base record are
 * fields shared by refresh, the prize click callback and the buttons, which read them at tap time
 * and so see the data of the latest refresh.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.StampWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.StartSnapHelper;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampImageAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.StampPrizeAdapter;
import jp.co.calsazo.eventos.ui.event.fragment.StampScanQRCodeFragment;

public class WidgetStampBlockView extends WidgetBlockView {
    private static final String TAG = WidgetStampBlockView.class.getSimpleName();
    /**
     * Data source for every lookup in refresh, each keyed by the model's contentId.
     */
    private StampWorker stampWorker = new StampWorker();
    private StampImageAdapter imageAdapter;
    private StampPrizeAdapter stampPrizeAdapter;
    private StampWidgetBlockModel stampWidgetBlockModel;
    private StampBaseEntity stampBaseEntity;
    private UserStampSummaryEntity summaryEntity;
    /**
     * Prize rows limited to the widget's number_of_display; refresh hands this same list to the
     * prize adapter, so a tapped adapter position indexes into it.
     */
    private List<StampContentsEntity> stampContentPrize;

    private TextView tvTotalMyStamp, tvStampUnitName, tvVoucherExchange,
            tvVoucherName, btnOpenList;
    private RecyclerView rcvPrize, recyclerViewStamp;
    private TextView labelHeaderPrize, lineBelowHeader;
    private View contentView;

    public WidgetStampBlockView(Context context) {
        super(context);
    }

    public WidgetStampBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetStampBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel contentBlockModel) {
        // The cast assumes this view is only handed StampWidgetBlockModel instances; any other
        // ContentBlockModel throws ClassCastException here, before refresh runs.
        stampWidgetBlockModel = (StampWidgetBlockModel) contentBlockModel;
        refresh();
    }

    LinearLayout containerStamp;

    /**
     * Must run after refresh has loaded stampBaseEntity, since the first run reads its content_id
     * for the prize adapter and the click handlers.
     */
    protected void initLayoutStamp() {
        // Inflation, view lookups, theming and listeners happen once; later calls skip this block
        // and only rebind data, so listeners are not added again on repeat refreshes.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.block_stamp, contentArea);
            containerStamp = contentView.findViewById(R.id.block_stamp);

            recyclerViewStamp = contentView.findViewById(R.id.recycler_stamp);
            // Stamp images are laid out five per row, e.g. 12 stamps fill three rows with two in
            // the last.
            recyclerViewStamp.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerViewStamp.setHasFixedSize(true);

            rcvPrize = contentView.findViewById(R.id.recycler_prize);
            // Clears any fling listener before attaching the snap helper, because
            // attachToRecyclerView throws IllegalStateException if one is already set.
            rcvPrize.setOnFlingListener(null);
            rcvPrize.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            StartSnapHelper helper = new StartSnapHelper();
            helper.attachToRecyclerView(rcvPrize);
            // Prize taps build a prize-detail page for the tapped row's stamp_id, reading
            // stampContentPrize at click time so the id comes from the most recent refresh.
            stampPrizeAdapter = new StampPrizeAdapter(getContext(), stampBaseEntity.content_id, stampContentPrize, new StampPrizeAdapter.IPrizeClick() {
                @Override
                public void openPrizeDetail(int position) {
                    StampPageInfo info = new StampPageInfo(stampBaseEntity.content_id);
                    info.stampPageType = StampPageInfo.StampPageType.Detail_Prize;
                    info.stampId = stampContentPrize.get(position).stamp_id;
                    widgetOnClickLink(info, 102);
                }
            });
            rcvPrize.setAdapter(stampPrizeAdapter);


            LinearLayout btnOpenScanQr = contentView.findViewById(R.id.btn_open_scan_stamp);
            tvTotalMyStamp = contentView.findViewById(R.id.tv_total_my_stamp);
            tvStampUnitName = contentView.findViewById(R.id.tv_stamp_unit_name);
            tvVoucherExchange = contentView.findViewById(R.id.tv_number_voucher_exchange);
            tvVoucherName = contentView.findViewById(R.id.tv_number_voucher_name);
            btnOpenList = contentView.findViewById(R.id.btn_open_list);
            labelHeaderPrize = contentView.findViewById(R.id.label_header_prize);
            lineBelowHeader = contentView.findViewById(R.id.line_below_header);


            ImageView imgVoucher = contentView.findViewById(R.id.img_voucher);
            TextView tvLabelVoucher = contentView.findViewById(R.id.tv_label_voucher);
            TextView labelDot = contentView.findViewById(R.id.label_dot);
            TextView labelTotal = contentView.findViewById(R.id.label_total);

            ImageView imgQrOpenScan = contentView.findViewById(R.id.img_qr_open_scan);
            TextView tvLabelOpenScan = contentView.findViewById(R.id.tv_label_open_scan);



            labelHeaderPrize.setTextColor(themeColor.background.text);
            btnOpenList.setTextColor(themeColor.main.base);
            // The layout backgrounds must be GradientDrawable shapes for these casts; only the
            // stroke (4 px wide) and the fill colour are changed, keeping the shape.
            GradientDrawable drOpenList = (GradientDrawable) btnOpenList.getBackground();
            drOpenList.setStroke(4, themeColor.main.base);
            btnOpenList.setBackground(drOpenList);
            btnOpenList.setTextColor(themeColor.main.base);

            GradientDrawable bgBtnOpenQr = (GradientDrawable) btnOpenScanQr.getBackground();
            bgBtnOpenQr.setColor(themeColor.main.base);
            btnOpenScanQr.setBackground(bgBtnOpenQr);
            tvLabelOpenScan.setTextColor(themeColor.main.text);
            Drawable icQr = ContextCompat.getDrawable(getContext(), R.drawable.icon_qrcode_white);
            // SRC_IN recolours every opaque pixel of the white icon with the theme text colour
            // while keeping its transparency.
            icQr.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_IN);
            imgQrOpenScan.setImageDrawable(icQr);

            tvTotalMyStamp.setTextColor(themeColor.sub.text);
            tvStampUnitName.setTextColor(themeColor.sub.text);
            tvVoucherExchange.setTextColor(themeColor.sub.text);
            tvVoucherName.setTextColor(themeColor.sub.text);
            tvLabelVoucher.setTextColor(themeColor.sub.text);
            labelDot.setBackgroundColor(themeColor.sub.text);
            labelTotal.setTextColor(themeColor.sub.text);

            Drawable icDrTotal = ContextCompat.getDrawable(getContext(), R.drawable.icon_compticket_colored_42);
            icDrTotal.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
            imgVoucher.setImageDrawable(icDrTotal);

            // The list button opens the stamp page flagged as coming from the digest, without a
            // specific stamp id.
            btnOpenList.setOnClickListener(view -> {
                StampPageInfo info = new StampPageInfo(stampBaseEntity.content_id);
                info.isSourceDigest = true;
                widgetOnClickLink(info, 102);
            });

            btnOpenScanQr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startScanQr();
                }
            });

        }


        // The prize header, its divider and the list button are hidden or shown together, hidden
        // when the list is null or empty.
        if (stampContentPrize == null || stampContentPrize.isEmpty()) {
            labelHeaderPrize.setVisibility(View.GONE);
            lineBelowHeader.setVisibility(View.GONE);
            btnOpenList.setVisibility(View.GONE);
        } else {
            labelHeaderPrize.setVisibility(View.VISIBLE);
            lineBelowHeader.setVisibility(View.VISIBLE);
            btnOpenList.setVisibility(View.VISIBLE);
        }

        // Both visibility switches are re-evaluated on every call, so a changed widget setting can
        // hide or reshow its section.
        if (!stampWidgetBlockModel.widgetEntity.stamp_image_visible) {
            recyclerViewStamp.setVisibility(GONE);
        } else {
            recyclerViewStamp.setVisibility(View.VISIBLE);
        }

        if (!stampWidgetBlockModel.widgetEntity.stamp_count_visiable) {
            View container = contentView.findViewById(R.id.container_count);
            container.setVisibility(GONE);
        } else {
            contentView.findViewById(R.id.container_count).setVisibility(View.VISIBLE);
        }
        // A new image adapter is created on each call from the current base, summary and theme,
        // replacing the previous one.
        imageAdapter = new StampImageAdapter(stampBaseEntity, summaryEntity, themeColor);
        recyclerViewStamp.setAdapter(imageAdapter);
        imageAdapter.notifyData();
        recyclerViewStamp.smoothScrollToPosition(0);
        // The prize adapter already received the new list in refresh; this only redraws it.
        rcvPrize.getAdapter().notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcvPrize.getLayoutManager();
        if (layoutManager != null) {
            // Scrolls back to the first visible prize so the snap helper realigns it after the
            // data change; the range check skips the scroll when nothing is visible (-1) or the
            // list has shrunk below that index, e.g. position 4 with only 3 prizes.
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position >= 0 && position < stampContentPrize.size())
                rcvPrize.smoothScrollToPosition(position);
        } else {
            rcvPrize.smoothScrollToPosition(0);
        }

        // Names are only written when a base record exists; otherwise the views keep their earlier
        // text.
        if (stampBaseEntity != null) {
            tvVoucherName.setText(stampBaseEntity.voucher_name);
            tvStampUnitName.setText(stampBaseEntity.stamp_unit_name);
        }

        if (summaryEntity != null) {
            // String.valueOf turns the counts into text so the numbers themselves are displayed.
            tvTotalMyStamp.setText(String.valueOf(summaryEntity.total_stamp_point_quantity));
            tvVoucherExchange.setText(String.valueOf(summaryEntity.voucher_quantity));
            contentView.invalidate();
            contentView.requestLayout();
            // Re-applying each TextView's own layout params makes it request a layout pass again
            // after its text changed.
            tvTotalMyStamp.setLayoutParams(tvTotalMyStamp.getLayoutParams());
            tvVoucherExchange.setLayoutParams(tvVoucherExchange.getLayoutParams());


        }

    }

    @Override
    public void refresh() {
        // All three records are loaded before any check, and the widget settings overwrite the
        // model's widgetEntity on every refresh.
        stampBaseEntity = stampWorker.getBaseModel(stampWidgetBlockModel.contentId);
        summaryEntity = stampWorker.getUserSummary(stampWidgetBlockModel.contentId);
        stampWidgetBlockModel.widgetEntity = stampWorker.getWidgetContent(stampWidgetBlockModel.contentId);
        // Without a base record the block is hidden and no layout is built, so initLayoutStamp
        // never runs with a null base.
        if (stampBaseEntity == null || stampWidgetBlockModel == null) {
            displayWidget(false);
            return;
        }

        stampContentPrize = stampWorker.getPrizeContents(stampWidgetBlockModel.contentId, stampWidgetBlockModel.widgetEntity.number_of_display);
        // On the first refresh the adapter does not exist yet; initLayoutStamp then creates it
        // with this same list.
        if (stampPrizeAdapter != null) {
            stampPrizeAdapter.setContent(stampContentPrize);
        }

        // The block is shown and its header enabled before the layout is built and filled.
        displayWidget(true);
        setIsHeaderVisible(true);
        initLayoutStamp();

    }

    /**
     * Login gate: when checkLoginLock returns true the method stops here; the listener's onLogin
     * calls this method again so the scan opens after login succeeds, while onCancel drops the
     * request.
     */
    private void startScanQr() {
        // Does nothing when the view is not hosted in a BaseActivity.
        if (getContext() instanceof BaseActivity) {
            // Retry the scan after a successful login
            if(((BaseActivity) getContext()).checkLoginLock(stampBaseEntity.content_id, false, new BaseActivity.LoginResultListener() {
                @Override
                public void onLogin() {
                    startScanQr();
                }

                @Override
                public void onCancel() {

                }
            })){
                return;
            }

            // The scanner page is marked as opened from the QR code page type and pushed with
            // animation through the block's listener; with no listener nothing opens.
            StampPageInfo info = new StampPageInfo(stampBaseEntity.content_id);
            info.openFromPage = StampPageInfo.StampPageType.QRCode;
            if (listener != null) {
                listener.openFragmentAnimate(StampScanQRCodeFragment.newInstance(info), true);
            }
        }
    }
}
