/*
 * Builds the ticket card list for one ticket widget content ID. The constructor loads the widget
 * and list display settings for that content, takes the theme from a BaseActivity context, and
 * then calls resetData to load the logged-in user's tickets. onBindViewHolder combines each
 * ticket's snapshot, the latest stored ticket entity and those settings to decide which of the
 * title, image, status, lottery, date, price and QR views are shown. It then attaches a tap that
 * opens the ticket page. resetData only replaces the list, so the caller must notify the adapter
 * before RecyclerView shows the new rows.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.base.view.TicketStatusView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryView;

/**
 * チケットウィジェット カードアダプタ
 */
public class TicketWidgetCardRecyclerAdapter extends RecyclerView.Adapter<TicketWidgetCardRecyclerAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read the login account, build price strings and change pages. The
     * theme and the tap navigation only take effect when it is a BaseActivity.
     */
    private Context mContext;
    /**
     * Default theme, kept when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    // チケットページコンテンツID
    private int contentId = 0;

    // チケットウィジェットエンティティ
    private TicketWidgetEntity widgetEntity;

    // チケットリストエンティティ
    private TicketListEntity listEntity;

    // チケットワーカー
    private TicketWorker ticketWorker = new TicketWorker();

    /**
     * チケットカードアイテム
     */
    private List<PersonalTicket> tickets;

    /**
     * コンストラクタ
     * @param context
     * @param contentId
     */
    public TicketWidgetCardRecyclerAdapter(Context context, int contentId) {
        mContext = context;
        this.contentId = contentId;

        // ウィジェットエンティティ取得
        TicketWorker worker = new TicketWorker();
        // Either setting may come back null. When widgetEntity is null, every bound row is blanked
        // by clearRow.
        widgetEntity = worker.getWidgetByContentId(contentId);

        // リストエンティティ取得
        listEntity = worker.getListByContentId(contentId);

        // テーマカラー取得
        if (context instanceof BaseActivity) {
            // The theme is read once here, and each bind reuses it.
            themeColor = ((BaseActivity)context).getThemeColor();
        }

        // Runs last, so contentId is already set when the ticket query uses it.
        resetData();
    }

    /**
     * データ更新
     */
    public void resetData() {
        // ログイン情報からログインアカウントを取得
        LoginAccount loginAccount = LoginAccount.getInstance(mContext, false);

        // チケットリストを取得
        tickets = new PersonalTicketWorker().getByContentIdForWidget(loginAccount.getEventUserId(), contentId);
    }

    /**
     * ビューホルダー
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's views are looked up once per holder, and every bind reuses these references.
         */
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;

        final ImageView dateImageView;
        final TextView dateTextView;

        final ImageView priceImageView;
        final TextView priceTextView;

        final ImageView qrcode;

        final TicketStatusView statusView;
        final TicketLotteryView lotteryView;

        final View titleWrap;

        /**
         * コンストラクタ
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);

            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            dateImageView = itemView.findViewById(R.id.ticket_date_image_view);
            dateTextView = itemView.findViewById(R.id.ticket_date_text_view);
            priceImageView = itemView.findViewById(R.id.ticket_price_image_view);
            priceTextView = itemView.findViewById(R.id.ticket_price_text_view);
            qrcode = itemView.findViewById(R.id.qrcode);
            statusView = itemView.findViewById(R.id.status_view);
            lotteryView = itemView.findViewById(R.id.ticket_lottery_view);
            titleWrap =  itemView.findViewById(R.id.title_wrap);
        }

        /**
         * テーマカラーを設定する
         */
        public void setThemeColor(@NonNull ThemeColor themeColor) {
            // The title gets the full text color. The date and price icons and texts get the same
            // color at 0.4 alpha from addAlpha, so they look secondary.
            title.setTextColor(themeColor.background.text);
            dateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.4f), PorterDuff.Mode.SRC_IN);
            priceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.4f), PorterDuff.Mode.SRC_IN);
            dateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.4f));
            priceTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.4f));

            // The lottery badge receives the whole theme and styles itself.
            lotteryView.setThemeColor(themeColor);
        }
    }

    /**
     * アダプタに必要
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public TicketWidgetCardRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recycler_ticket, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * アダプタに必要
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(final TicketWidgetCardRecyclerAdapter.ViewHolder viewHolder, int position) {
        final PersonalTicket ticket = tickets.get(position);

        // The snapshot is the ticket data stored with the personal ticket. It is required, and
        // later steps use it for the image, lottery flag and check-in method.
        TicketEntity snapshot = ticket.getSnapshot();
        // Without a snapshot or widget settings, the row is left blank and not tappable.
        if (snapshot == null) {
            clearRow(viewHolder);
            return;
        }

        if (widgetEntity == null) {
            clearRow(viewHolder);
            return;
        }
        // A recycled holder may have been made INVISIBLE by clearRow, so visibility is restored
        // before filling the row.
        viewHolder.itemView.setVisibility(View.VISIBLE);

        viewHolder.setThemeColor(themeColor);

        // 抽選チケットであるか
        if (snapshot.isLottery()) {
            // The badge shows the personal ticket's lottery state, and only snapshot lottery
            // tickets get it. Other rows hide it so a recycled row drops a stale badge.
            viewHolder.lotteryView.setLotteryStatus(ticket.getLotteryStatus());
            viewHolder.lotteryView.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.lotteryView.setVisibility(View.GONE);
        }

        // ticketエンティティ取得
        viewHolder.title.setVisibility(View.VISIBLE);
        // The current ticket from local storage is preferred for the title, with the snapshot as
        // fallback. latestEntity itself, which may be null, is still passed to getPriceString
        // below.
        TicketEntity latestEntity = ticketWorker.getByTicketId(ticket.getTicketId());
        TicketEntity ticketEntity = latestEntity;
        if (ticketEntity == null) {
            // チケットが取得できない場合スナップショット表示
            ticketEntity = snapshot;
        }

        viewHolder.title.setText(ticketEntity.title);
        // The view is invalidated and laid out again after the text changes, so a recycled row
        // measures the new title length.
        viewHolder.title.invalidate();
        viewHolder.title.requestLayout();

        // チケット名表示可否
        if (widgetEntity.my_ticket_title_visible) {
            // The title text is always set, but the widget setting decides whether its wrapper
            // appears.
            viewHolder.titleWrap.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.titleWrap.setVisibility(View.GONE);
        }

        // 画像表示可否
        if (widgetEntity.my_ticket_image_visible) {
            viewHolder.round.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);
            // The snapshot image is drawn at a 16:9 aspect. It is only loaded when the image is
            // enabled.
            viewHolder.image.drawableImageObject(snapshot.image, 16, 9, false);
        }
        else {
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }

        // ステータス
        viewHolder.statusView.setVisibility(View.VISIBLE);
        // The status may be replaced below, and the final value also gates the QR code.
        PersonalTicket.Status status = ticket.getStatus();

        // 譲渡されたかの判定
        if (status == PersonalTicket.Status.Transferred) {
            // A transferred ticket is treated as a PersonalTicketEntity, because that type carries
            // the transfer recipient.
            PersonalTicketEntity entity = (PersonalTicketEntity) ticket;
            LoginAccount loginAccount = LoginAccount.getInstance(mContext, false);
            // If the current user is the recipient, the card shows the receiver-side status
            // instead of the sender's Transferred status.
            if (entity.transferred_user_id == loginAccount.getEventUserId()) {
                // 自分が譲受者なら、譲受側のステータスにする
                status = entity.getStatusOfReceiverTicket();
            }
        }
        viewHolder.statusView.setStatus(status);

        // 種別によって情報を表示
        if (ticket.getType() == PersonalTicket.Type.Purchased) { // 購入済み
            // Purchased tickets show the check-in period, price and, when allowed, a QR code.
            PersonalTicketEntity entity = (PersonalTicketEntity) ticket;
            // The date row needs both the list-level check-in period flag and the widget status
            // flag. If either is off, it is GONE.
            if (listEntity.checkin_period_visible && widgetEntity.my_ticket_status_visible) {
                String dateString = entity.getCheckinPeriodString();
                viewHolder.dateTextView.setText(dateString);
                viewHolder.dateTextView.invalidate();
                viewHolder.dateTextView.requestLayout();

                viewHolder.dateTextView.setVisibility(View.VISIBLE);
                viewHolder.dateImageView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.dateTextView.setVisibility(View.GONE);
                viewHolder.dateImageView.setVisibility(View.GONE);
            }

            if (widgetEntity.my_ticket_price_visible) {
                // The price text is built from the personal ticket with the theme. latestEntity is
                // passed as read, so it can be null when the stored ticket is missing.
                viewHolder.priceTextView.setText(entity.getPriceString(mContext, themeColor, latestEntity));
                viewHolder.priceTextView.setVisibility(View.VISIBLE);
                viewHolder.priceImageView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.priceTextView.setVisibility(View.GONE);
                viewHolder.priceImageView.setVisibility(View.GONE);
            }

            // QRコード
            if (status == PersonalTicket.Status.Available && snapshot.checkin_method.qr && listEntity.show_qr && !StringUtil.nullOrEmpty(entity.qr_string)) {
                // The QR shows only when the possibly receiver-adjusted status is Available, the
                // snapshot allows QR check-in, the list enables QR and qr_string is non-empty.
                // Otherwise it is hidden so a recycled row drops an old code.
                viewHolder.qrcode.setVisibility(View.VISIBLE);
                // The bitmap is generated from qr_string on every bind, with 340 passed as the
                // size argument.
                Bitmap bitmap = StringUtil.createQrcode(entity.qr_string, 340);
                viewHolder.qrcode.setImageBitmap(bitmap);
            }
            else {
                viewHolder.qrcode.setVisibility(View.GONE);
            }
        }
        else if (ticket.getType() == PersonalTicket.Type.Unpaid) { // 未払い
            // Unpaid tickets show the date and price like purchased ones but never a QR code.
            PersonalUnpaidTicketEntity entity = (PersonalUnpaidTicketEntity) ticket;

            if (listEntity.checkin_period_visible && widgetEntity.my_ticket_status_visible) {
                String dateString = entity.getCheckinPeriodString();
                viewHolder.dateTextView.setText(dateString);
                viewHolder.dateTextView.invalidate();
                viewHolder.dateTextView.requestLayout();

                viewHolder.dateTextView.setVisibility(View.VISIBLE);
                viewHolder.dateImageView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.dateTextView.setVisibility(View.GONE);
                viewHolder.dateImageView.setVisibility(View.GONE);
            }

            if (widgetEntity.my_ticket_price_visible) {
                viewHolder.priceTextView.setText(entity.getPriceString(mContext, themeColor, latestEntity));
                viewHolder.priceTextView.setVisibility(View.VISIBLE);
                viewHolder.priceImageView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.priceTextView.setVisibility(View.GONE);
                viewHolder.priceImageView.setVisibility(View.GONE);
            }

            // QRコード
            viewHolder.qrcode.setVisibility(View.GONE);

        } else { // その他は日付・価格を表示しない
            // For other ticket types an enabled row is INVISIBLE rather than GONE. It keeps its
            // space so the cards line up, while a disabled row collapses.
            if (listEntity.checkin_period_visible && widgetEntity.my_ticket_status_visible) {
                viewHolder.dateTextView.setVisibility(View.INVISIBLE);
                viewHolder.dateImageView.setVisibility(View.INVISIBLE);
            }
            else {
                viewHolder.dateTextView.setVisibility(View.GONE);
                viewHolder.dateImageView.setVisibility(View.GONE);
            }

            if (widgetEntity.my_ticket_price_visible) {
                viewHolder.priceTextView.setVisibility(View.INVISIBLE);
                viewHolder.priceImageView.setVisibility(View.INVISIBLE);
            }
            else {
                viewHolder.priceTextView.setVisibility(View.GONE);
                viewHolder.priceImageView.setVisibility(View.GONE);
            }

            viewHolder.qrcode.setVisibility(View.GONE);
        }

        // タップ処理
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // The final ticket is captured, so the listener opens the ticket bound at this moment
            // even after the holder is recycled.
            @Override
            public void onClick(View v) {
                // Navigation happens only from a BaseActivity. The page info marks the source as
                // the digest and passes request code 102 to pageChange.
                if (mContext instanceof BaseActivity) {
                    TicketPageInfo transitionInfo = new TicketPageInfo(contentId, ticket.getId(), ticket.getType());
                    transitionInfo.isSourceDigest = true;
                    // リクエストコード
                    ((BaseActivity) mContext).pageChange(transitionInfo, null, 102);
                }
            }
        });
    }

    /**
     * 行を空にする
     */
    private static void clearRow(TicketWidgetCardRecyclerAdapter.ViewHolder viewHolder) {
        // The listener is removed so a blank row cannot be tapped. INVISIBLE keeps the row's
        // space.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setVisibility(View.INVISIBLE);
    }

    /**
     * アダプタに必須
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return tickets == null ? 0 : tickets.size();
    }

}
