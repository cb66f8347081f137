/*
 * Supplies rows for an Android list widget: row 0 is a header showing a string and every later row
 * is one ticket card. update() swaps in a new header string and ticket list and asks the list to
 * redraw; getView then picks the header or content path by view type. Each path inflates its
 * layout once and keeps a holder in the view tag, so a recycled row is only rebound, not rebuilt.
 * Each content row holds two cards, a normal card and a transfer card, and ContentViewHolder.setup
 * shows exactly one of them based on the ticket's status and whether the logged-in user received
 * the transfer. Taps on a card, the staff button or the header are forwarded to an optional
 * listener; the card and button listeners read the ticket from the tapped view's tag, which each
 * bind refreshes.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.BitmapUtil;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.ui.base.view.DashedLineView;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.TicketCountdownView;
import jp.co.calsazo.eventos.ui.base.view.TicketStatusView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryView;

public class TicketListAdapter extends BaseAdapter {
    private static String TAG = "TicketListAdapter";

    /**
     * View type ids are 0 for the header and 1 for tickets, so VIEW_TYPE_NUM is 2;
     * getViewTypeCount must return a count larger than every type id, which this chain of +1 keeps
     * true if a type is added before VIEW_TYPE_NUM.
     */
    private static final int HEADER_VIEW = 0;
    private static final int CONTENT_VIEW = HEADER_VIEW + 1;
    private static final int VIEW_TYPE_NUM = CONTENT_VIEW + 1;
    /**
     * The header always sits at adapter position 0, which is why ticket rows are read at position
     * - 1 throughout the adapter.
     */
    private static final int HEADER_POSITION = 0;

    /**
     * Callbacks for the three tappable areas; onStaffClick only ever receives a
     * PersonalTicketEntity because StaffButtonOnClickListener drops every other ticket type.
     */
    public interface OnTicketListClickListener {
        void onHeaderClick();
        void onTicketClick(PersonalTicket ticket);
        void onStaffClick(PersonalTicketEntity ticket);
    }

    /**
     * May stay null; every click path checks it before calling, so taps before
     * setOnTicketListClickListener do nothing.
     */
    private OnTicketListClickListener onTicketListClickListener;
    /**
     * Starts empty, so before the first update() the list shows only the header row.
     */
    private List<PersonalTicket> tickets = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Loaded once in the constructor and read on every Purchased, Unpaid or transfer-card bind for
     * checkin_period_visible, so the lookup must find a list for those rows to bind.
     */
    private TicketListEntity listEntity;
    private String headerString = "";
    /**
     * The instance the row holders use to re-read a ticket by id on each bind.
     */
    private TicketWorker ticketWorker = new TicketWorker();

    private ThemeColor themeColor;
    private Context context;

    /**
     * コンストラクタ
     * @param context
     * @param themeColor
     */
    public TicketListAdapter(Context context, ThemeColor themeColor, int ticketListId) {
        super();

        this.context = context;
        this.themeColor = themeColor;
        inflater = LayoutInflater.from(context);

        // A separate local worker does this single lookup; the field of the same name is the one
        // setupTicket and setupTicketTransfer call.
        TicketWorker ticketWorker = new TicketWorker();
        listEntity = ticketWorker.getListByContentId(ticketListId);
    }

    /**
     * リスナーの設定
     * @param onTicketListClickListener
     */
    public void setOnTicketListClickListener(OnTicketListClickListener onTicketListClickListener) {
        // The listener is read at tap time rather than captured by the views, so replacing it
        // takes effect for rows already on screen.
        this.onTicketListClickListener = onTicketListClickListener;
    }

    /**
     * アダプターの更新
     */
    public void update(String headerString, List<PersonalTicket> tickets) {
        // Keeps the given list reference rather than a copy, so the caller must not pass null
        // (getCount calls size()) and should call update() again after changing it.
        this.headerString = headerString;
        this.tickets = tickets;
        // Triggers getCount/getView again for visible rows, which rebinds recycled holders with
        // the new header and tickets.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the header: three tickets give a count of 4, and an empty list gives
        // 1.
        return tickets.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the header string; any other position shifts down by one, e.g.
        // position 1 returns tickets.get(0) and position 3 returns tickets.get(2).
        if (position == HEADER_POSITION) {
            return headerString;
        } else {
            return tickets.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is a ticket card.
        if (position == HEADER_POSITION) {
            return HEADER_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_NUM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because the types are declared separately, the list only passes back a recycled view
        // that was built for the same type, so the tag cast in each branch matches its holder
        // class.
        if (getItemViewType(position) == HEADER_VIEW) {
            return getHeaderView(position, convertView, parent);
        } else {
            return getContentView(position, convertView, parent);
        }
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // First use of a row inflates the header layout and stores the holder in the tag; later
        // binds reuse both and only change the text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_ticket_list_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // getItem at the header position returns headerString, so this cast holds for position 0.
        String header = (String) getItem(position);

        holder.setup(header);

        return convertView;
    }

    private View getContentView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;
        // Same recycling scheme as the header: inflate and attach a ContentViewHolder once, then
        // rebind it for whatever ticket lands in this row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_ticket_list, parent, false);
            holder = new ContentViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }

        // Positions other than 0 map to tickets.get(position - 1), so this cast receives a
        // PersonalTicket.
        PersonalTicket ticket = (PersonalTicket) getItem(position);

        holder.setup(ticket);

        return convertView;
    }

    /**
     * ビューホルダー
     */
    private class HeaderViewHolder {
        private TextView titleTextView;
        private ImageView iconImageView;

        public HeaderViewHolder(View convertView) {
            titleTextView = convertView.findViewById(R.id.ticket_header_title_text_view);
            iconImageView = convertView.findViewById(R.id.ticket_header_icon_image_view);

            titleTextView.setTextColor(themeColor.background.text);
            iconImageView.setColorFilter(themeColor.main.base);

            // The whole header row is tappable and reports onHeaderClick without any row data.
            convertView.setOnClickListener(new HeaderOnClickListener());
        }

        public void setup(String header) {
            // タイトルテキストの設定
            titleTextView.setText(header);
        }
    }

    /**
     * チケットのビューホルダー
     */
    private class ContentViewHolder {

        private FrameLayout ticketView;
        private ConstraintLayout layout;
        private ConstraintLayout topLayout;
        private DashedLineView separatorView;
        private ImageView qrImageView;
        private View qrBaseView;
        private RoundButton staffButton;
        private TicketCountdownView countdownView;
        private TicketLotteryView lotteryView;
        private TextView titleTextView;
        private ImageView thumbnail;
        private ImageView slotLabelImageView;
        private TextView slotLabelTextView;
        private ImageView dateImageView;
        private TextView dateTextView;
        private ImageView priceImageView;
        private TextView priceTextView;
        private TicketStatusView statusView;

        private FrameLayout ticketTransferView;
        private ConstraintLayout transferLayout;
        private ConstraintLayout transferTopLayout;
        private TicketLotteryView transferLotteryView;
        private TextView transferTitleTextView;
        private ImageView transferThumbnail;
        private ImageView transferSlotLabelImageView;
        private TextView transferSlotLabelTextView;
        private ImageView transferDateImageView;
        private TextView transferDateTextView;
        private ImageView transferPriceImageView;
        private TextView transferPriceTextView;
        private TicketStatusView transferStatusView;

        /**
         * Both cards are wired up once per inflated row, so a recycled row can switch between the
         * normal and transfer card without inflating again.
         */
        public ContentViewHolder(Context context, View convertView) {
            initTicketView(context, convertView);
            initTicketTransferView(convertView);
        }

        /**
         * チケットビューの初期化
         * @param context
         * @param convertView
         */
        private void initTicketView(Context context, View convertView) {
            // 各ビューを取得
            ticketView = (FrameLayout)convertView.findViewById(R.id.ticket_view);
            // 角丸を有効化
            ticketView.setClipToOutline(true);

            // Mostly untyped findViewById calls relying on the generic return being inferred from
            // the field type; a mismatch between layout and field type fails here at holder
            // creation.
            layout = convertView.findViewById(R.id.ticket_layout);
            topLayout = convertView.findViewById(R.id.ticket_top_layout);
            qrImageView = (ImageView) convertView.findViewById(R.id.ticket_qr_image_view);
            qrBaseView = convertView.findViewById(R.id.ticket_qr_base_view);
            staffButton = convertView.findViewById(R.id.ticket_staff_button);
            separatorView = convertView.findViewById(R.id.ticket_separator_view);
            lotteryView = convertView.findViewById(R.id.ticket_lottery_view);
            titleTextView = convertView.findViewById(R.id.ticket_title_text_view);
            thumbnail = convertView.findViewById(R.id.ticket_thumbnail);
            slotLabelImageView = convertView.findViewById(R.id.ticket_slot_label_image_view);
            slotLabelTextView = convertView.findViewById(R.id.ticket_slot_label_text_view);
            dateImageView = convertView.findViewById(R.id.ticket_date_image_view);
            dateTextView = convertView.findViewById(R.id.ticket_date_text_view);
            priceImageView = convertView.findViewById(R.id.ticket_price_image_view);
            priceTextView = convertView.findViewById(R.id.ticket_price_text_view);
            statusView = convertView.findViewById(R.id.ticket_status_view);
            countdownView = convertView.findViewById(R.id.ticket_countdown_view);

            // 背景色
            layout.setBackgroundColor(themeColor.background.base);

            // しおりカラー設定
            lotteryView.setThemeColor(themeColor);
            // カウントダウンビュー設定
            countdownView.setThemeColor(themeColor);

            // 窓口へボタン
            staffButton.setThemeColor(themeColor);
            // The label comes from a string resource and stays the same for every ticket; only
            // visibility and enabled state change per bind.
            staffButton.setText(R.string.ticket_staff_button);

            // 区切り線
            separatorView.setColor(themeColor.window.base);

            titleTextView.setTextColor(themeColor.background.text);
            // チケットのアイコンカラー設定
            slotLabelImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの枠ラベルテキストカラー設定
            slotLabelTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットのアイコンカラー設定
            dateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの日付テキストカラー設定
            dateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットのアイコンカラー設定
            priceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの価格テキストカラー設定
            priceTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));

            // チケットビュータップリスナー設定
            ticketView.setOnClickListener(new TicketViewOnClickListener());
            // 窓口ボタンタップリスナー設定
            staffButton.setOnClickListener(new StaffButtonOnClickListener());

            // QRコードの背景色を白固定にする
            int radius = context.getResources().getDimensionPixelSize(R.dimen.ticket_qr_radius);
            Drawable drawable = LayoutUtil.getRoundDrawable(Color.WHITE, Color.TRANSPARENT, 0, radius);
            qrBaseView.setBackground(drawable);
        }

        /**
         * 譲渡チケットビューの初期化
         * @param convertView
         */
        private void initTicketTransferView(View convertView) {
            // 各ビューを取得
            ticketTransferView = (FrameLayout)convertView.findViewById(R.id.ticket_transfer_view);
            // 角丸を有効化
            ticketTransferView.setClipToOutline(true);

            // These ids are the transfer-card copies of the normal card's views and are styled the
            // same way below.
            transferLayout = convertView.findViewById(R.id.ticket_transfer_layout);
            transferTopLayout = convertView.findViewById(R.id.ticket_transfer_top_layout);
            transferLotteryView = convertView.findViewById(R.id.ticket_transfer_lottery_view);
            transferTitleTextView = convertView.findViewById(R.id.ticket_transfer_title_text_view);
            transferThumbnail = convertView.findViewById(R.id.ticket_transfer_thumbnail);
            transferSlotLabelImageView = convertView.findViewById(R.id.ticket_transfer_slot_label_image_view);
            transferSlotLabelTextView = convertView.findViewById(R.id.ticket_transfer_slot_label_text_view);
            transferDateImageView = convertView.findViewById(R.id.ticket_transfer_date_image_view);
            transferDateTextView = convertView.findViewById(R.id.ticket_transfer_date_text_view);
            transferPriceImageView = convertView.findViewById(R.id.ticket_transfer_price_image_view);
            transferPriceTextView = convertView.findViewById(R.id.ticket_transfer_price_text_view);
            transferStatusView = convertView.findViewById(R.id.ticket_transfer_status_view);

            // しおりカラー設定
            transferLotteryView.setThemeColor(themeColor);
            // 背景色
            transferLayout.setBackgroundColor(themeColor.background.base);
            transferTitleTextView.setTextColor(themeColor.background.text);
            // チケットのアイコンカラー設定
            transferSlotLabelImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの枠ラベルテキストカラー設定
            transferSlotLabelTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットのアイコンカラー設定
            transferDateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの日付テキストカラー設定
            transferDateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットのアイコンカラー設定
            transferPriceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f));
            // チケットの価格テキストカラー設定
            transferPriceTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.6f));

            // チケットビュータップリスナー設定
            ticketTransferView.setOnClickListener(new TicketViewOnClickListener());
        }

        /**
         * セットアップ
         * @param ticket
         */
        public void setup(PersonalTicket ticket) {

            // Transferring always uses the transfer card with isTransferring true; Transferred
            // uses the normal card only when the logged-in user is the receiver, otherwise the
            // dimmed transfer card; all other statuses use the normal card without the receiver
            // flag.
            if(ticket.getStatus() == PersonalTicket.Status.Transferring || ticket.getStatus() == PersonalTicket.Status.Transferred) {
                if(ticket.getStatus() == PersonalTicket.Status.Transferring) {
                    setupTicketTransfer(ticket, true);
                }
                else {
                    final LoginAccount loginAccount = LoginAccount.getInstance(context, false);
                    // A Transferred ticket is cast to PersonalTicketEntity here, so other
                    // PersonalTicket types must not carry that status.
                    PersonalTicketEntity ticketEntity = (PersonalTicketEntity)ticket;
                    int eventUserId = loginAccount.getEventUserId();

                    // Example: a ticket with transferred_user_id 42 viewed by event user 42 is the
                    // receiver's copy and is shown as a normal usable ticket; viewed by user 7 it
                    // is the sender's copy and shown as transferred away.
                    if(ticketEntity.transferred_user_id == eventUserId) {
                        setupTicket(ticket, true);
                    }
                    else {
                        setupTicketTransfer(ticket, false);
                    }
                }
            }
            else {
                setupTicket(ticket,  false);
            }
        }

        /**
         * チケットのセットアップ
         * @param ticket
         * @param isTicketTransferred
         */
        private void setupTicket(PersonalTicket ticket, boolean isTicketTransferred) {
            // Both cards are toggled on every bind because the row may have shown the transfer
            // card for a previous ticket.
            ticketView.setVisibility(View.VISIBLE);
            ticketTransferView.setVisibility(View.GONE);

            TicketEntity ticketSnapshot = ticket.getSnapshot();
            // Without a snapshot the inner layout is hidden and the method returns before tags,
            // texts or visibility flags below are set.
            if(ticketSnapshot == null) {
                layout.setVisibility(View.GONE);
                return;
            }

            // Re-shown because an earlier bind of this recycled row may have hidden it.
            layout.setVisibility(View.VISIBLE);

            // The tap listeners read these tags, so they must be set on every bind that shows
            // content.
            ticketView.setTag(ticket);
            staffButton.setTag(ticket);

            // status starts as the ticket's own status and is replaced only for the receiver of a
            // transfer; it drives the status badge, the alpha switch and the label rule below.
            PersonalTicket.Status status = ticket.getStatus();
            if(isTicketTransferred) {
                final LoginAccount loginAccount = LoginAccount.getInstance(context, false);
                PersonalTicketEntity ticketEntity = (PersonalTicketEntity)ticket;
                int eventUserId = loginAccount.getEventUserId();

                // setup passes isTicketTransferred true only after this same receiver test
                // succeeded, so the override always applies when the flag is set.
                if(ticketEntity.transferred_user_id == eventUserId) {
                    status = ticketEntity.getStatusOfReceiverTicket();
                }
            }

            // ステータス
            statusView.setStatus(status);

            // しおり
            if (ticketSnapshot.isLottery()) {
                lotteryView.setLotteryStatus(ticket.getLotteryStatus());
                lotteryView.setVisibility(View.VISIBLE);
            } else {
                lotteryView.setVisibility(View.GONE);
            }

            // Re-reads the ticket by id on every bind; when found, its title and data override the
            // snapshot's title and feed the price string, and when null the snapshot title is
            // kept.
            TicketEntity refreshedTicketEntity = ticketWorker.getByTicketId(ticket.getTicketId());

            // タイトル
            String title = ticketSnapshot.title;
            if(refreshedTicketEntity != null) {
                title = refreshedTicketEntity.title;
            }
            titleTextView.setText(title);

            // サムネイル
            FileLoader loader = new EventFileLoader();
            // Both image and image.file must be present; otherwise the placeholder is set
            // explicitly so a reused thumbnail does not show the previous ticket's image.
            if (ticketSnapshot.image != null && ticketSnapshot.image.file != null) {
                loader.loadServiceImage(ticketSnapshot.image.file, thumbnail);
            }
            else {
                thumbnail.setImageResource(R.drawable.place_holder_empty);
            }

            // ステータスによる処理
            switch(status) {
                case Available:     // 利用可能
                case Before:        // 利用前
                case Lottery:       // 抽選中
                case Unpaid:        // 未払い
                case Pending:       // 保留
                case Transferred:   // 譲渡済み
                case PayLocally:    // 現地払い
                case DeferredPayment: // 後払い
                    lotteryView.setAlpha(1f);
                    titleTextView.setAlpha(1f);
                    slotLabelImageView.setAlpha(1f);
                    slotLabelTextView.setAlpha(1f);
                    dateImageView.setAlpha(1f);
                    dateTextView.setAlpha(1f);
                    priceImageView.setAlpha(1f);
                    priceTextView.setAlpha(1f);
                    thumbnail.setAlpha(1f);
                    break;
                case Used:      // 利用済み
                case Expired:   // 期限切れ
                case Defeat:    // 落選
                case Cancel:    // キャンセル
                    lotteryView.setAlpha(0.32f);
                    titleTextView.setAlpha(0.32f);
                    slotLabelImageView.setAlpha(0.32f);
                    slotLabelTextView.setAlpha(0.32f);
                    dateImageView.setAlpha(0.32f);
                    dateTextView.setAlpha(0.32f);
                    priceImageView.setAlpha(0.32f);
                    priceTextView.setAlpha(0.32f);
                    thumbnail.setAlpha(0.32f);
                    break;
            }

            // チケット種別による表示切替
            if (ticket.getType() == PersonalTicket.Type.Unprocessed) {
                // 未処理チケット
                slotLabelTextView.setText(R.string.ticket_unprocessed_list_label);
                // Date and price are cleared because this row may have shown another ticket's
                // values before being recycled.
                dateTextView.setText("");
                priceTextView.setText("");

                // ラベル
                if (status == PersonalTicket.Status.Lottery) {
                    // 抽選中のみラベル表示
                    slotLabelImageView.setVisibility(View.VISIBLE);
                    slotLabelTextView.setVisibility(View.VISIBLE);
                }
                else {
                    slotLabelImageView.setVisibility(View.GONE);
                    slotLabelTextView.setVisibility(View.GONE);
                }
                dateImageView.setVisibility(View.GONE);
                dateTextView.setVisibility(View.GONE);
                priceImageView.setVisibility(View.GONE);
                priceTextView.setVisibility(View.GONE);

                // Unprocessed tickets never show the top section.
                topLayout.setVisibility(View.GONE);
            }
            else if (ticket.getType() == PersonalTicket.Type.Purchased) {
                // 購入済みチケット
                PersonalTicketEntity purchased = (PersonalTicketEntity) ticket;
                slotLabelTextView.setText(purchased.getSlotLabel());
                dateTextView.setText(purchased.getCheckinPeriodString());
                // refreshedTicketEntity may be null here; getPriceString receives it as it is.
                CharSequence priceString = purchased.getPriceString(context, themeColor, refreshedTicketEntity);
                priceTextView.setText(priceString);

                // ラベル
                if (purchased.getSlotLabel() != null) {
                    slotLabelImageView.setVisibility(View.VISIBLE);
                    slotLabelTextView.setVisibility(View.VISIBLE);
                    // 日時非表示
                    dateImageView.setVisibility(View.GONE);
                    dateTextView.setVisibility(View.GONE);
                }
                else {
                    // 日時表示設定に従う
                    dateImageView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    dateTextView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    // ラベル非表示
                    slotLabelImageView.setVisibility(View.GONE);
                    slotLabelTextView.setVisibility(View.GONE);
                }
                priceImageView.setVisibility(View.VISIBLE);
                priceTextView.setVisibility(View.VISIBLE);

                // ステータス
                if (status == PersonalTicket.Status.Used || purchased.isUsed()) {
                    // 利用済み
                    topLayout.setVisibility(View.GONE);
                    return;
                }

                topLayout.setVisibility(View.VISIBLE);

                // 窓口ボタン表示・非表示
                if (ticketSnapshot.checkin_method.manual) {
                    // 窓口あり
                    staffButton.setVisibility(View.VISIBLE);
                } else {
                    // 窓口なし
                    staffButton.setVisibility(View.GONE);
                }

                // 窓口ボタン有効・無効
                final LoginAccount loginAccount = LoginAccount.getInstance(context, false);
                int eventUserId = loginAccount.getEventUserId();

                // The receiver of a transfer may use the staff button only inside the check-in
                // window, bounds included: with start 1000 and end 2000, current 2000 enables it
                // and 2001 disables it. A missing bound disables it.
                if(purchased.transferred_user_id == eventUserId) {
                    if(purchased.checkin_period_start != null && purchased.checkin_period_end != null) {
                        // The current time from DateUtils.getCurrentJst is compared directly with
                        // checkin_period_start and checkin_period_end, so both must be in the same
                        // units.
                        long current = DateUtils.getCurrentJst();
                        // 受け取り期間のみ
                        staffButton.setEnabled(current >= purchased.checkin_period_start && current <= purchased.checkin_period_end);
                    }
                    else {
                        staffButton.setEnabled(false);
                    }
                }
                else {
                    // For a ticket the user did not receive, Before and Expired disable the
                    // button, PayLocally and DeferredPayment allow it only inside the check-in
                    // window, and every other status enables it.
                    if (purchased.getStatus() == PersonalTicket.Status.Before || ticket.getStatus() == PersonalTicket.Status.Expired) {
                        // 利用前・期限切れ
                        staffButton.setEnabled(false);
                    }
                    // 現地払い・後払い
                    else if(purchased.getStatus() == PersonalTicket.Status.PayLocally || purchased.getStatus() == PersonalTicket.Status.DeferredPayment) {
                        if (purchased.checkin_period_start != null && purchased.checkin_period_end != null) {
                            long current = DateUtils.getCurrentJst();
                            // 受け取り期間のみ
                            staffButton.setEnabled(current >= purchased.checkin_period_start && current <= purchased.checkin_period_end);
                        } else {
                            staffButton.setEnabled(false);
                        }
                    }
                    else {
                        // その他
                        staffButton.setEnabled(true);
                    }
                }

                // The countdown is always hidden for purchased tickets.
                countdownView.setVisibility(View.GONE);

                // QRコード
                if (ticketSnapshot.checkin_method.qr && !StringUtil.nullOrEmpty(purchased.qr_string)) {
                    // QRあり
                    Bitmap bitmap = StringUtil.createQrcode(purchased.qr_string, 340);
                    bitmap = BitmapUtil.convertTransparent(bitmap, Color.WHITE);

                    qrImageView.setImageBitmap(bitmap);

                    // 黒で表示
                    qrImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else {
                    // QRなし
                    qrImageView.setImageResource(R.drawable.ticket_checkin_defaultpic);
                    // 色味を元に戻す
                    qrImageView.setColorFilter(null);
                }
            } else if (ticket.getType() == PersonalTicket.Type.Unpaid) {
                // 未払いチケット
                PersonalUnpaidTicketEntity unpaidTicketEntity = (PersonalUnpaidTicketEntity) ticket;

                dateTextView.setText(unpaidTicketEntity.getCheckinPeriodString());
                CharSequence priceString = unpaidTicketEntity.getPriceString(context, themeColor, refreshedTicketEntity);
                priceTextView.setText(priceString);

                // 日時表示設定に従う
                dateImageView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                dateTextView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);

                slotLabelImageView.setVisibility(View.GONE);
                slotLabelTextView.setVisibility(View.GONE);
                priceImageView.setVisibility(View.VISIBLE);
                priceTextView.setVisibility(View.VISIBLE);

                // 未払いチケットは下部を表示しない
                topLayout.setVisibility(View.GONE);
            } else {
                // An unrecognised type hides the whole inner layout, leaving only the outer card.
                layout.setVisibility(View.GONE);
            }
        }

        /**
         * 譲渡チケットのセットアップ
         * @param ticket
         */
        private void setupTicketTransfer(PersonalTicket ticket, boolean isTransferring) {

            // Mirrors setupTicket: the normal card is hidden because this row may have shown it
            // before.
            ticketView.setVisibility(View.GONE);
            ticketTransferView.setVisibility(View.VISIBLE);

            TicketEntity ticketSnapshot = ticket.getSnapshot();
            // Without a snapshot the transfer layout is hidden and nothing else is bound.
            if(ticketSnapshot == null) {
                transferLayout.setVisibility(View.GONE);
                return;
            }

            transferLayout.setVisibility(View.VISIBLE);
            // The shared tap listener reads this tag to report the ticket.
            ticketTransferView.setTag(ticket);

            // ステータス
            if(isTransferring) {
                transferStatusView.setStatus(PersonalTicket.Status.Transferring);
            }
            else {
                transferStatusView.setStatus(PersonalTicket.Status.Transferred);
            }

            // しおり
            if (ticketSnapshot.isLottery()) {
                transferLotteryView.setLotteryStatus(ticket.getLotteryStatus());
                transferLotteryView.setVisibility(View.VISIBLE);
            } else {
                transferLotteryView.setVisibility(View.GONE);
            }

            // Same per-bind refresh as setupTicket: its title wins over the snapshot title, and it
            // is passed to the price string.
            TicketEntity refreshedTicketEntity = ticketWorker.getByTicketId(ticket.getTicketId());

            // タイトル
            String title = ticketSnapshot.title;
            if (refreshedTicketEntity != null) {
                title = refreshedTicketEntity.title;
            }
            transferTitleTextView.setText(title);

            FileLoader loader = new EventFileLoader();
            if (ticketSnapshot.image != null && ticketSnapshot.image.file != null) {
                loader.loadServiceImage(ticketSnapshot.image.file, transferThumbnail);
            }
            else {
                transferThumbnail.setImageResource(R.drawable.place_holder_empty);
            }

            // Both branches cast to PersonalTicketEntity and fill slot label, date and price the
            // same way; they differ in alpha and in whether a used ticket hides the top section.
            if(isTransferring) {
                transferLotteryView.setAlpha(1f);
                transferTitleTextView.setAlpha(1f);
                transferSlotLabelImageView.setAlpha(1f);
                transferSlotLabelTextView.setAlpha(1f);
                transferDateImageView.setAlpha(1f);
                transferDateTextView.setAlpha(1f);
                transferPriceImageView.setAlpha(1f);
                transferPriceTextView.setAlpha(1f);
                transferThumbnail.setAlpha(1f);

                PersonalTicketEntity purchased = (PersonalTicketEntity) ticket;
                transferSlotLabelTextView.setText(purchased.getSlotLabel());
                transferDateTextView.setText(purchased.getCheckinPeriodString());
                CharSequence priceString = purchased.getPriceString(context, themeColor, refreshedTicketEntity);
                transferPriceTextView.setText(priceString);

                // ラベル
                if (purchased.getSlotLabel() != null) {
                    transferSlotLabelImageView.setVisibility(View.VISIBLE);
                    transferSlotLabelTextView.setVisibility(View.VISIBLE);
                    // 日時非表示
                    transferDateImageView.setVisibility(View.GONE);
                    transferDateTextView.setVisibility(View.GONE);
                }
                else {
                    // 日時表示設定に従う
                    transferDateImageView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    transferDateTextView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    // ラベル非表示
                    transferSlotLabelImageView.setVisibility(View.GONE);
                    transferSlotLabelTextView.setVisibility(View.GONE);
                }
                transferPriceImageView.setVisibility(View.VISIBLE);
                transferPriceTextView.setVisibility(View.VISIBLE);

                // ステータス
                if (ticket.getStatus() == PersonalTicket.Status.Used || purchased.isUsed()) {
                    // 利用済み
                    transferTopLayout.setVisibility(View.GONE);
                    return;
                }
                else {
                    transferTopLayout.setVisibility(View.VISIBLE);
                }
            }
            else {
                transferLotteryView.setAlpha(1f);
                transferTitleTextView.setAlpha(1f);
                transferSlotLabelImageView.setAlpha(0.32f);
                transferSlotLabelTextView.setAlpha(0.32f);
                transferDateImageView.setAlpha(0.32f);
                transferDateTextView.setAlpha(0.32f);
                transferPriceImageView.setAlpha(0.32f);
                transferPriceTextView.setAlpha(0.32f);
                transferThumbnail.setAlpha(0.32f);

                PersonalTicketEntity purchased = (PersonalTicketEntity) ticket;
                transferSlotLabelTextView.setText(purchased.getSlotLabel());
                transferDateTextView.setText(purchased.getCheckinPeriodString());
                CharSequence priceString = purchased.getPriceString(context, themeColor, refreshedTicketEntity);
                transferPriceTextView.setText(priceString);

                // ラベル
                if (purchased.getSlotLabel() != null) {
                    transferSlotLabelImageView.setVisibility(View.VISIBLE);
                    transferSlotLabelTextView.setVisibility(View.VISIBLE);
                    // 日時非表示
                    transferDateImageView.setVisibility(View.GONE);
                    transferDateTextView.setVisibility(View.GONE);
                }
                else {
                    // 日時表示設定に従う
                    transferDateImageView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    transferDateTextView.setVisibility(listEntity.checkin_period_visible ? View.VISIBLE : View.GONE);
                    // ラベル非表示
                    transferSlotLabelImageView.setVisibility(View.GONE);
                    transferSlotLabelTextView.setVisibility(View.GONE);
                }
                transferPriceImageView.setVisibility(View.VISIBLE);
                transferPriceTextView.setVisibility(View.VISIBLE);

                // The sender's card always shows the top section, with no used-ticket check.
                transferTopLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * チケットのタップリスナー
     */
    private class TicketViewOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            PersonalTicket ticket = (PersonalTicket) view.getTag();
            if (onTicketListClickListener != null) {
                onTicketListClickListener.onTicketClick(ticket);
            }
        }
    }

    /**
     * 窓口ボタンのタップリスナー
     */
    private class StaffButtonOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            PersonalTicket ticket = (PersonalTicket) view.getTag();
            if(ticket instanceof PersonalTicketEntity) {
                PersonalTicketEntity entity = (PersonalTicketEntity)ticket;
                if (onTicketListClickListener != null) {
                    onTicketListClickListener.onStaffClick(entity);
                }
            }
        }
    }

    /**
     * ヘッダ部分のタップリスナー
     */
    private class HeaderOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            if (onTicketListClickListener != null) {
                onTicketListClickListener.onHeaderClick();
            }
        }
    }
}
