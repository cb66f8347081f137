/*
 * Shows the detail screen for one personal ticket and runs the actions a user can take on it. The
 * two factories put the content, ticket id and ticket type into the arguments, and onCreate reads
 * them back. onCreateView styles the views once in initView and then fills them in setData, which
 * reads the stored ticket through PersonalTicketWorker and TicketWorker and shows or hides panels
 * by ticket type and status. Clicks pass through onClick; the check-in, cancel, charge cancel,
 * payment and transfer actions each call a server API or a web page and then reload through
 * downloadData. setData fills the fields these actions read later (ticketEntity, transferCode and
 * the others), so it must have run before any of them, and EventBus registration lets an account
 * update event rerun it.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.api.event.TicketCancelApi;
import jp.co.calsazo.eventos.api.event.TicketChargeCancelApi;
import jp.co.calsazo.eventos.api.event.TicketCheckinApi;
import jp.co.calsazo.eventos.api.event.TicketTransferApi;
import jp.co.calsazo.eventos.api.event.TicketTransferCancelApi;
import jp.co.calsazo.eventos.api.event.TicketTransferReturnApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.PersonalTicket.Status;
import jp.co.calsazo.eventos.common.PersonalTicket.Type;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.BitmapUtil;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.BlockWebView;
import jp.co.calsazo.eventos.ui.base.view.DashedLineView;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.TicketCountdownView;
import jp.co.calsazo.eventos.ui.base.view.TicketStatusView;
import jp.co.calsazo.eventos.ui.event.view.TicketDetailListView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryDetailView;
import jp.co.calsazo.eventos.ui.event.view.TicketLotteryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener: initView wires the staff, cancel, unpaid, transfer,
 * transfer-cancel, transfer-return and copy controls to this instance, and onClick tells them
 * apart by view id.
 */
public class TicketDetailFragment extends ContentsBaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the personal ticket id; onCreate reads it back with -1 as the fallback when
     * the key is missing.
     */
    public static final String ARGS_KEY_TICKET_ID = "ARGS_KEY_TICKET_ID";
    public static final String ARGS_KEY_TICKET_TYPE = "ARGS_KEY_TICKET_TYPE";
    /**
     * Bundle key for the flag that only changes which click items createLogTransferTicketEvent
     * records; the two factories store false and true under it.
     */
    public static final String ARGS_KEY_IS_FROM_MYPAGE = "ARGS_KEY_IS_FROM_MYPAGE";
    private static String TAG = "TicketDetailFragment";

    private ImageView imgTicketTransferStatus;
    private ImageView descriptionExpansionImageView;
    private ImageView qrImageView;
    private ImageView ticketTransferLinkCopyImageView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The ticket loaded by setData in its general form; its getType decides which one of the three
     * typed fields below is filled from it.
     */
    private PersonalTicket entity;
    /**
     * Filled only when the loaded ticket's type is Purchased; the check-in, cancel, transfer and
     * log helpers read its keys and id later.
     */
    private PersonalTicketEntity ticketEntity;
    /**
     * Filled only for an Unprocessed ticket; chargeCancel takes its charge cancel key from here.
     */
    private PersonalUnprocessedTicketEntity unprocessedTicketEntity;
    /**
     * Filled only for an Unpaid ticket; cancel falls back to its cancel key, and setData hides the
     * top area whenever it is set.
     */
    private PersonalUnpaidTicketEntity unpaidTicketEntity;

    private int personalTicketId;
    private PersonalTicket.Type personalTicketType;

    private ViewGroup baseLayout;
    private LinearLayout ticketTransferringLayout;
    private RoundButton ticketTransferButton;
    private LinearLayout ticketTransferLayout;
    private LinearLayout ticketTransferReturnLayout;
    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    private LinearLayout ticketLayout;
    private LinearLayout cancelLayout;
    private LinearLayout unpaidLayout;
    private DashedLineView dashedLineView;
    private RoundButton staffButton;
    private RoundButton unpaidButton;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private TextView descriptionMoreTextView;
    private TextView cancelMessageTextView;
    private TextView cancelButton;
    private TextView unpaidLimitDateTextView;
    private TextView unpaidLimitLabelTextView;
    private TextView ticketTransferringMessageTextView;
    private TextView ticketTransferLinkTextView;
    private TextView ticketCancelTransfer;
    private TextView ticketTransferReturn;
    private View descriptionMoreLayout;
    private View separatorView;
    private TicketDetailListView detailListView;
    private TicketLotteryDetailView lotteryDetailView;
    private TicketCountdownView countdownView;
    private TextView unpaidMessageTextView;
    private TextView unpaidCancelButton;
    private TicketStatusView ticketStatusView;
    private BlockWebView unpaidMessageRichTextView;
    private View unpaidLimitLayout;
    private View qrBaseView;
    private TicketLotteryView lotteryView;
    private View topSpacer;

    /**
     * Copied from the purchased ticket in setData and replaced by the transfer API response; the
     * return and transfer-cancel clicks do nothing while it is null or empty.
     */
    private String transferCode;
    /**
     * The transfer link shown as text in the Transferring state; the copy icon reads that text
     * back rather than this field.
     */
    private String transferUrl;

    /**
     * True from a handled click until the delayed task in onClick clears it one second later;
     * clicks arriving in that window are ignored.
     */
    private boolean isExecuting = false;
    /**
     * A Handler built with no looper argument, so it posts to the looper of the thread that
     * creates the fragment; it runs the task that clears isExecuting.
     */
    private Handler handler = new Handler();
    /**
     * Set by payment just before leaving for the web payment page, so the next onResume reloads
     * account data once and clears it again.
     */
    private boolean update = false;
    private boolean isFromMyPage = false;
    /**
     * Declared with false as its start value and not read or written anywhere in the methods of
     * this class.
     */
    private boolean isTransferReturn = false;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.TICKET_MY_TICKET_DETAIL;
    }

    /**
     * Builds the fragment for the ticket screen path; the arguments match newInstanceFromMyPage
     * except that the from-my-page flag is false.
     */
    public static TicketDetailFragment newInstance(int contentId, int personalTicketId, PersonalTicket.Type personalTicketType) {
        TicketDetailFragment fragment = new TicketDetailFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_TICKET_ID, personalTicketId);
        // The ticket id goes into the bundle a second time under "detail_id"; nothing in this
        // class reads that key back.
        args.putInt("detail_id", personalTicketId);
        args.putSerializable(ARGS_KEY_TICKET_TYPE, personalTicketType);
        args.putBoolean(ARGS_KEY_IS_FROM_MYPAGE, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance with the from-my-page flag set true, so transfer logs record
     * the my-page click items.
     */
    public static TicketDetailFragment newInstanceFromMyPage(int contentId, int personalTicketId, PersonalTicket.Type personalTicketType) {
        TicketDetailFragment fragment = new TicketDetailFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_TICKET_ID, personalTicketId);
        args.putInt("detail_id", personalTicketId);
        args.putSerializable(ARGS_KEY_TICKET_TYPE, personalTicketType);
        args.putBoolean(ARGS_KEY_IS_FROM_MYPAGE, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before any view exists, so setData can rely on contentId,
        // personalTicketId and personalTicketType being set by the time onCreateView calls it.
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt("content_id", -1);
            personalTicketId = args.getInt(ARGS_KEY_TICKET_ID, -1);
            // A missing type gives null here, and PersonalTicketWorker.getById then receives that
            // null.
            personalTicketType = (PersonalTicket.Type)args.getSerializable(ARGS_KEY_TICKET_TYPE);
            // The flag keeps its false start value when the key is absent, for example with
            // arguments built by code other than the two factories.
            if (args.containsKey(ARGS_KEY_IS_FROM_MYPAGE)) {
                isFromMyPage = args.getBoolean(ARGS_KEY_IS_FROM_MYPAGE);
            }
        }
        // Registered here and unregistered in onDestroy, so the OnUpdateEventPersonal subscriber
        // stays active for the whole span between the two, including times when the fragment is
        // not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only true after a return from the payment page, since payment is the one place that sets
        // it; clearing it first keeps later resumes from reloading again.
        if (update) {
            update = false;
            downloadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the outer frame and its contentsArea; the ticket layout is
        // inflated into that area, so the ids looked up in initView are found under the returned
        // root.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // With a parent given, inflate attaches the layout and returns contentsArea itself, so the
        // window base color is painted on that container rather than on the inflated layout.
        inflater.inflate(R.layout.content_ticket_detail, contentsArea)
                .setBackgroundColor(getThemeColor().window.base);

        // initView has to run before setData, because setData writes into every view that initView
        // looks up and styles.
        initView(view);
        setData();

        return view;
    }

    /**
     * 画面の初期化処理
     *
     * @param view ルートビュー
     */
    protected void initView(View view) {
        // The separator under the header takes the window base color so it matches the inflated
        // area's background.
        view.findViewById(R.id.ticket_header_separator).setBackgroundColor(themeColor.window.base);

        // Swipe
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ticket_possession_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        // Pull-to-refresh asks for fresh account data instead of calling setData directly;
        // downloadData turns the spinner off at once and shows the full-screen progress instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downloadData();
            }
        });

        ticketLayout = (LinearLayout) view.findViewById(R.id.ticket_layout);
        topLayout = view.findViewById(R.id.ticket_top_layout);
        topSpacer = view.findViewById(R.id.ticket_top_spacer);
        bottomLayout = view.findViewById(R.id.ticket_bottom_layout);
        countdownView = view.findViewById(R.id.ticket_countdown_view);
        ticketStatusView = view.findViewById(R.id.ticket_status_view);
        qrImageView = view.findViewById(R.id.ticket_qr_image_view);
        qrBaseView = view.findViewById(R.id.ticket_qr_base_view);
        staffButton = view.findViewById(R.id.ticket_staff_button);
        dashedLineView = view.findViewById(R.id.ticket_dash_line_view);
        lotteryView = view.findViewById(R.id.ticket_lottery_view);
        // The lottery badge needs the theme before setData gives it a status.
        lotteryView.setThemeColor(themeColor);
        titleTextView = view.findViewById(R.id.ticket_title_text_view);
        descriptionTextView = view.findViewById(R.id.ticket_description_text_view);
        descriptionExpansionImageView = view.findViewById(R.id.ticket_description_expansion_image);
        descriptionMoreTextView = view.findViewById(R.id.ticket_description_more_text_view);
        descriptionMoreLayout = view.findViewById(R.id.ticket_description_more_layout);
        separatorView = view.findViewById(R.id.ticket_separator_view);
        detailListView = view.findViewById(R.id.ticket_detail_list_view);
        lotteryDetailView = view.findViewById(R.id.ticket_lottery_detail_view);
        cancelLayout = view.findViewById(R.id.ticket_cancel_layout);
        cancelMessageTextView = view.findViewById(R.id.ticket_cancel_message_text_view);
        cancelButton = view.findViewById(R.id.ticket_cancel_button);
        unpaidLayout = view.findViewById(R.id.ticket_unpaid_layout);
        unpaidLimitLayout = view.findViewById(R.id.ticket_unpaid_limit_layout);
        unpaidLimitLabelTextView = view.findViewById(R.id.ticket_unpaid_limit_label_text_view);
        unpaidLimitDateTextView = view.findViewById(R.id.ticket_unpaid_limit_date_text_view);
        unpaidMessageTextView = view.findViewById(R.id.ticket_unpaid_message_text_view);
        unpaidMessageRichTextView = view.findViewById(R.id.ticket_unpaid_message_rich_text_view);
        unpaidButton = view.findViewById(R.id.ticket_unpaid_button);
        unpaidCancelButton = view.findViewById(R.id.ticket_unpaid_cancel_button);

        ticketLayout.setBackgroundColor(themeColor.background.base);
        // White rounded background behind the QR image; setData tints a drawn QR black with
        // SRC_IN, so the code shows as black on this white base whatever the theme colors are.
        qrBaseView.setBackground(LayoutUtil.getRoundDrawable(Color.WHITE, 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_qr_radius)));
        staffButton.setThemeColor(themeColor);
        staffButton.setText(R.string.ticket_staff_button);
        staffButton.setOnClickListener(this);
        dashedLineView.setColor(themeColor.window.base);
        titleTextView.setTextColor(themeColor.background.text);
        // Secondary text uses the theme text color at 70 percent alpha; the same 0.7 factor is
        // used for the cancel, unpaid and transferring messages, and 0.2 for the separator.
        descriptionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        descriptionExpansionImageView.setColorFilter(themeColor.background.text);
        descriptionMoreTextView.setTextColor(themeColor.background.text);
        descriptionMoreTextView.setText(R.string.ticket_show_detail);
        separatorView.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        countdownView.setThemeColor(themeColor);
        detailListView.setThemeColor(themeColor);
        lotteryDetailView.setThemeColor(themeColor);
        lotteryDetailView.setBackgroundColor(themeColor.background.base);
        cancelLayout.setBackgroundColor(themeColor.background.base);
        cancelMessageTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        // One underlined label built from ticket_cancel is set on both the ticket cancel control
        // and the unpaid cancel control, which onClick also routes to the same handler.
        SpannableString spannableCancel = new SpannableString(getString(R.string.ticket_cancel));
        spannableCancel.setSpan(new UnderlineSpan(), 0, spannableCancel.length(), 0);
        cancelButton.setText(spannableCancel);
        cancelButton.setOnClickListener(this);
        unpaidLayout.setBackgroundColor(themeColor.background.base);
        // The payment deadline label and date are drawn in red at 80 percent alpha, independent of
        // the theme.
        unpaidLimitLabelTextView.setTextColor(ColorUtil.addAlpha(Color.RED, 0.8f));
        unpaidLimitDateTextView.setTextColor(ColorUtil.addAlpha(Color.RED, 0.8f));
        unpaidMessageTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        unpaidMessageRichTextView.setColor(themeColor.background.base, themeColor.background.text);
        unpaidButton.setThemeColor(themeColor);
        unpaidButton.setText(R.string.ticket_check_payment_status);
        unpaidButton.setOnClickListener(this);
        unpaidCancelButton.setText(spannableCancel);
        unpaidCancelButton.setOnClickListener(this);

        // Default texts for the unpaid panel; setData overwrites the message for convenience-store
        // and bank payments and for deferred payment.
        unpaidLimitLabelTextView.setText(R.string.ticket_payment_deadline);
        unpaidMessageTextView.setText(R.string.ticket_unpaid_cancel_message);

        // Ticket transferring
        ticketTransferringLayout = (LinearLayout) view.findViewById(R.id.ticket_transferring_layout);
        // Transferring panel: message, link text, copy icon and the underlined transfer-cancel
        // control, shown by setData only in the Transferring state.
        ticketTransferringMessageTextView = (TextView) view.findViewById(R.id.ticket_transferring_message_text_view);
        ticketTransferLinkTextView = (TextView) view.findViewById(R.id.ticket_transfer_link_text_view);
        ticketTransferLinkCopyImageView = (ImageView) view.findViewById(R.id.ticket_transfer_link_copy_image_view);
        ticketCancelTransfer = (TextView) view.findViewById(R.id.ticket_cancel_transfer);

        // Ticket transfer
        ticketTransferLayout = (LinearLayout) view.findViewById(R.id.ticket_transfer_layout);
        // The transfer button sits in its own panel that setData shows only for the ticket's owner
        // when transfer is allowed.
        ticketTransferButton = (RoundButton) view.findViewById(R.id.ticket_transfer_button);

        // Status image overlaid for the Transferring and Transferred states; setData hides it
        // before its status switch and picks the picture per case.
        imgTicketTransferStatus = view.findViewById(R.id.img_ticket_transfer_status);

        ticketTransferLayout.setBackgroundColor(themeColor.background.base);
        ticketTransferButton.setThemeColor(themeColor);
        ticketTransferButton.setOnClickListener(this);

        ticketTransferringLayout.setBackgroundColor(themeColor.background.base);
        ticketTransferringMessageTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        SpannableString spannableTransferCancel = new SpannableString(getString(R.string.ticket_transfer_cancel_text));
        spannableTransferCancel.setSpan(new UnderlineSpan(), 0, spannableTransferCancel.length(), 0);
        ticketCancelTransfer.setText(spannableTransferCancel);
        ticketCancelTransfer.setTextColor(themeColor.sub.text);
        // The copy icon and the underlined cancel text both route to onClick, where they are
        // dispatched by id.
        ticketTransferLinkCopyImageView.setOnClickListener(this);
        ticketCancelTransfer.setOnClickListener(this);

        // Ticket transfer return
        ticketTransferReturnLayout = (LinearLayout) view.findViewById(R.id.ticket_transfer_return_layout);
        // Underlined return control shown only to a user who received the ticket through a
        // transfer.
        ticketTransferReturn = (TextView) view.findViewById(R.id.ticket_transfer_return);

        ticketTransferReturnLayout.setBackgroundColor(themeColor.background.base);

        SpannableString spannableTransferReturn = new SpannableString(getString(R.string.ticket_transfer_return_text));
        spannableTransferReturn.setSpan(new UnderlineSpan(), 0, spannableTransferReturn.length(), 0);
        ticketTransferReturn.setText(spannableTransferReturn);
        ticketTransferReturn.setTextColor(themeColor.sub.text);

        // Return clicks are confirmed by a dialog in onClick before ticketTransferReturn runs.
        ticketTransferReturn.setOnClickListener(this);
    }

    /**
     * Fills the views from the local database for the current ticket; it runs on view creation and
     * again on each account update event. It works in three stages: the type-specific block fills
     * data and sets first visibilities, the status switch then overrides panels per status, and
     * the closing checks for unpaid tickets, received tickets and a logged-out account hide more.
     * Later stages win, so a change to one panel's visibility has to be checked against all three
     * stages.
     */
    private void setData() {
        TicketWorker ticketWorker = new TicketWorker();
        // List-wide settings, read for the check-in period visibility flag; entryEntity holds the
        // discount label and the local-payment text.
        TicketListEntity listEntity = ticketWorker.getListByContentId(contentId);
        TicketEntryEntity entryEntity = ticketWorker.getEntryByContentId(contentId);

        PersonalTicketWorker worker = new PersonalTicketWorker();
        entity = worker.getById(personalTicketId, personalTicketType);
        // With no stored ticket for this id and type the screen goes back and none of the views
        // are filled.
        if (entity == null) {
            goBack();
            return;
        }
        // The account is needed twice: to compare its event user id with the transfer receiver,
        // and to hide the transfer button when nobody is logged in.
        LoginAccount account = LoginAccount.getInstance(getContext(), false);

        final TicketEntity ticket = entity.getSnapshot();
        // A ticket without a snapshot hides the ticket, cancel and unpaid panels and stops, so
        // title, status and the typed fields stay as they were.
        if (ticket == null) {
            ticketLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
            unpaidLayout.setVisibility(View.GONE);
            return;
        }

        // Clears dimming left by an earlier run; the Used, Defeat, Expired, Cancel and Transferred
        // cases set alpha 0.32 again further down.
        LayoutUtil.setAlphaRecursive(bottomLayout, 1.0f);

        // 最新のチケット情報がなければスナップショットを使う
        TicketEntity t = ticketWorker.getByTicketId(entity.getTicketId());
        if (t == null) {
            t = ticket;
        }

        getTitleBar().setTitle(t.title);
        // This status may be replaced below for a received ticket, and the switch at the end uses
        // the replaced value.
        Status status = entity.getStatus();
        ticketStatusView.setStatus(status);

        // Whether the lottery badge shows depends on the snapshot, not on the latest ticket t.
        if (ticket.isLottery()) {
            lotteryView.setLotteryStatus(entity.getLotteryStatus());
            lotteryView.setVisibility(View.VISIBLE);
        } else {
            lotteryView.setVisibility(View.GONE);
        }

        titleTextView.setText(t.title);
        descriptionTextView.setAutoLinkMask(Linkify.WEB_URLS);
        // The my-ticket note is appended after three line breaks: description "Gate A" with note
        // "Bring ID" becomes "Gate A\n\n\nBring ID"; an empty note leaves the description
        // unchanged.
        String description = t.description;
        if (!StringUtil.nullOrEmpty(t.my_ticket_description)) {
            description += "\n\n\n" + t.my_ticket_description;
        }
        descriptionTextView.setText(description);
        // Called after setText because it measures the line count of the text just set, once the
        // view has laid it out.
        setExpansionDescription();

        // Stays true unless the purchased ticket was transferred to the logged-in user; false
        // marks a received ticket, which gets the return button instead of the transfer button and
        // never shows the cancel panel.
        boolean userTicketAvailable = true;
        if (entity.getType() == Type.Purchased) {
            ticketEntity = (PersonalTicketEntity) entity;

            // When the logged-in user is the receiver, the receiver-side status replaces the
            // owner-side one for both the status view and the final switch.
            if (ticketEntity.transferred_user_id == account.getEventUserId()) {
                status = ticketEntity.getStatusOfReceiverTicket();
                ticketStatusView.setStatus(status);
                userTicketAvailable = false;
            }

            // The check-in period is passed only when the list settings make it visible, and the
            // discount label only when entry data exists; the slot description comes from the
            // latest ticket for the slot the ticket won.
            detailListView.setData(
                    ticketEntity.code,
                    listEntity.checkin_period_visible ? ticketEntity.getCheckinPeriodString() : null,
                    ticketEntity.getPriceString(getContext(), themeColor, entryEntity != null ? entryEntity.discount_code_label : null, t),
                    ticketEntity.checkin_user_name,
                    ticketEntity.getSlotLabel(),
                    t.getDescriptionBySlot(ticketEntity.success_ticket_slot_id));

            // A QR image is drawn only when the event allows QR check-in and the ticket carries a
            // QR string. The bitmap passes through BitmapUtil.convertTransparent with white, and
            // the SRC_IN black filter paints the remaining pixels black; otherwise the default
            // picture is shown with the filter removed.
            if (ticket.checkin_method.qr && !StringUtil.nullOrEmpty(ticketEntity.qr_string)) {
                Bitmap qrcode = StringUtil.createQrcode(ticketEntity.qr_string, 240 + 100);
                Bitmap bitmap = BitmapUtil.convertTransparent(qrcode, Color.WHITE);
                qrImageView.setImageBitmap(bitmap);
                qrImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
                qrImageView.setImageResource(R.drawable.ticket_checkin_defaultpic);
                qrImageView.setColorFilter(null);
            }

            // The staff button exists only for events that allow manual check-in; later steps may
            // still disable it by period or status.
            if (ticket.checkin_method.manual) {
                staffButton.setVisibility(View.VISIBLE);
                staffButton.setEnabled(true);
            } else {
                staffButton.setVisibility(View.GONE);
            }

            // Cancel is offered only before the first check-in and only when the latest ticket
            // allows it; a null or empty policy becomes "" so the text can be appended below.
            if (ticketEntity.checkin_count == 0 && t.isCancelable()) {
                String policy = t.cancel_policy;
                if (StringUtil.nullOrEmpty(policy)) {
                    policy = "";
                }

                // For a paid ticket whose stored payment agent is exactly "Paygent", the agent
                // notice is added: alone when the policy is empty, otherwise after a newline, so
                // "No refunds" becomes "No refunds\n" followed by the notice.
                if (ticketEntity.price > 0) {
                    String paymentAgent = TrayPreference.getPaymentAgent(getContext());
                    if (!StringUtil.nullOrEmpty(paymentAgent)) {
                        if (paymentAgent.equals("Paygent")) {
                            if (StringUtil.nullOrEmpty(policy)) {
                                policy = getString(R.string.ticket_confirm_cancel_policy_text_paygent);
                            } else {
                                policy += "\n" + getString(R.string.ticket_confirm_cancel_policy_text_paygent);
                            }
                        }
                    }
                }
                cancelMessageTextView.setText(policy);
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                cancelLayout.setVisibility(View.GONE);
            }

            // While payment is still pending on site or deferred, the unpaid panel shows the
            // payment text and hides its limit row, pay button and cancel link.
            if (status == Status.PayLocally || status == Status.DeferredPayment) {
                // 支払い中
                unpaidLayout.setVisibility(View.VISIBLE);
                if (status == Status.PayLocally) {
                    // 現地払い
                    if (StringUtil.nullOrEmpty(entryEntity.local_payment.text)) {
                        // With no local-payment text the panel is hidden again right after being
                        // made visible.
                        unpaidLayout.setVisibility(View.GONE);
                    } else {
                        unpaidMessageRichTextView.setup(entryEntity.local_payment.text);
                        unpaidMessageRichTextView.setVisibility(View.VISIBLE);
                        unpaidMessageTextView.setVisibility(View.GONE);
                    }
                }
                // Deferred payment shows the bank info as plain text; the rich view still gets the
                // local-payment text but stays hidden.
                if (status == Status.DeferredPayment) {
                    // 後払い
                    unpaidMessageTextView.setText(ticketEntity.payment_info.bank_info);
                    unpaidMessageTextView.setVisibility(View.VISIBLE);
                    unpaidMessageRichTextView.setup(entryEntity.local_payment.text);
                    unpaidMessageRichTextView.setVisibility(View.GONE);
                }

                unpaidLimitLayout.setVisibility(View.GONE);
                unpaidButton.setVisibility(View.GONE);
                unpaidCancelButton.setVisibility(View.GONE);

                // 使用済みの場合は上部を非表示
                if (ticketEntity.isUsed()) {
                    // A used ticket loses the top area here; the PayLocally and DeferredPayment
                    // switch case does not touch topLayout, so this choice holds.
                    topLayout.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                }
                // チェックインボタンの有効・無効
                if (ticketEntity.checkin_period_start == null || ticketEntity.checkin_period_end == null) {
                    // checkinの制限がない場合はcheckin不可
                    staffButton.setEnabled(false);
                } else {
                    // The staff button is enabled only while the current JST time is inside the
                    // check-in period, both ends included: with start 1000 and end 2000, a time of
                    // 2000 enables it and 2001 disables it. A missing start or end disables it.
                    long currentTime = DateUtils.getCurrentJst();
                    boolean isActive = currentTime >= ticketEntity.checkin_period_start && currentTime <= ticketEntity.checkin_period_end;
                    staffButton.setEnabled(isActive);
                }
            } else if (status == Status.Transferring || status == Status.Transferred) {
                // 譲渡中・譲渡済み
                unpaidLayout.setVisibility(View.GONE);
                // For a ticket being transferred or already transferred, the unpaid panel follows
                // the ticket's own payment state through isStatusPayLocally and
                // isStatusDeferredPayment rather than the displayed status.
                if (ticketEntity.isStatusPayLocally()) {
                    // 現地払い
                    unpaidLayout.setVisibility(View.VISIBLE);
                    if (StringUtil.nullOrEmpty(entryEntity.local_payment.text)) {
                        unpaidLayout.setVisibility(View.GONE);
                    } else {
                        unpaidMessageRichTextView.setup(entryEntity.local_payment.text);
                        unpaidMessageRichTextView.setVisibility(View.VISIBLE);
                        unpaidMessageTextView.setVisibility(View.GONE);
                    }
                }

                if (ticketEntity.isStatusDeferredPayment()) {
                    // 後払い
                    unpaidLayout.setVisibility(View.VISIBLE);
                    unpaidMessageTextView.setText(ticketEntity.payment_info.bank_info);
                    unpaidMessageTextView.setVisibility(View.VISIBLE);
                    unpaidMessageRichTextView.setup(entryEntity.local_payment.text);
                    unpaidMessageRichTextView.setVisibility(View.GONE);
                }
                // The limit row and buttons are hidden only when one of the payment notes above
                // made the panel visible.
                if (unpaidLayout.getVisibility() == View.VISIBLE) {
                    unpaidLimitLayout.setVisibility(View.GONE);
                    unpaidButton.setVisibility(View.GONE);
                    unpaidCancelButton.setVisibility(View.GONE);
                }
            }
            // Kept in fields for the transfer-return, transfer-cancel and link-display paths; a
            // successful transfer replaces them before the reload.
            transferCode = ticketEntity.transfer_code;
            transferUrl = ticketEntity.transfer_url;
        } else {
            // 未処理・未払いチケット
            if (entity.getType() == Type.Unprocessed) {
                // An unprocessed ticket shows only its charge code in the list, together with the
                // lottery details built from this entry and the latest ticket.
                unprocessedTicketEntity = (PersonalUnprocessedTicketEntity) entity;
                detailListView.setData(unprocessedTicketEntity.charge_code, null, null, null, null, null);

                lotteryDetailView.setData(unprocessedTicketEntity, t);

                // A missing payment limit leaves the date text empty instead of formatting null.
                if (unprocessedTicketEntity.payment_limit != null) {
                    EVDate limitDate = new EVDate(unprocessedTicketEntity.payment_limit);
                    unpaidLimitDateTextView.setText(limitDate.displayDayMiniteString());
                } else {
                    unpaidLimitDateTextView.setText("");
                }

                // The cancel panel and the unpaid cancel link both follow the same isCancelable
                // check of the latest ticket.
                if (t.isCancelable()) {
                    cancelMessageTextView.setText(t.cancel_policy);
                    cancelLayout.setVisibility(View.VISIBLE);
                } else {
                    cancelLayout.setVisibility(View.GONE);
                }

                if (t.isCancelable()) {
                    unpaidCancelButton.setVisibility(View.VISIBLE);
                } else {
                    unpaidCancelButton.setVisibility(View.GONE);
                }
            } else if (entity.getType() == Type.Unpaid) {
                unpaidTicketEntity = (PersonalUnpaidTicketEntity) entity;
                // An unpaid ticket shows no slot label, and the payment-status message takes the
                // place of the slot description.
                detailListView.setData(
                        unpaidTicketEntity.code,
                        listEntity.checkin_period_visible ? unpaidTicketEntity.getCheckinPeriodString() : null,
                        unpaidTicketEntity.getPriceString(getContext(), themeColor, entryEntity != null ? entryEntity.discount_code_label : null, t),
                        unpaidTicketEntity.checkin_user_name,
                        null,
                        getString(R.string.ticket_purchase_status_payment_message));

                // Convenience-store payment offers a reissue through the unpaid button and shows
                // the deadline. The reminder is built by formatting the store display name
                // followed by a fixed Japanese request to complete the purchase there into the
                // reminder string, with the phone-number reminder on a new line. Both cancel
                // controls are hidden for this method.
                if (entity.getPaymentMethod() == PersonalTicket.PaymentMethod.Konbini) {
                    // 決済リトライオプション
                    unpaidButton.setVisibility(View.VISIBLE);
                    unpaidButton.setText(R.string.ticket_purchase_convenience_reissue);
                    unpaidLimitLayout.setVisibility(View.VISIBLE);

                    unpaidLimitLabelTextView.setText(R.string.ticket_payment_deadline);
                    unpaidLimitDateTextView.setText(new EVDate(unpaidTicketEntity.payment_info.limit).displayDayMiniteString());
                    String message = String.format(getContext().getString(R.string.ticket_purchase_convenience_before_reissue_reminder),
                            TrayPreference.getStripeDisplayName(getContext()) + "での購入手続きを完了してください");
                    message += "\n" + getString(R.string.ticket_purchase_convenience_phonenumber_reminder);
                    unpaidMessageTextView.setText(message);

                    // チケットキャンセルオプション(表示しない)
                    unpaidCancelButton.setVisibility(View.GONE);
                    cancelLayout.setVisibility(View.GONE);
                } else if (entity.getPaymentMethod() == PersonalTicket.PaymentMethod.Bank) {
                    // Bank transfer shows the bank info as the message and hides the pay button
                    // and the limit row; the limit date is still written into the hidden date
                    // view.
                    unpaidButton.setVisibility(View.GONE);
                    unpaidLimitLayout.setVisibility(View.GONE);

                    EVDate limitDate = new EVDate(unpaidTicketEntity.payment_info.limit);
                    unpaidLimitDateTextView.setText(limitDate.displayDayMiniteString());
                    unpaidMessageTextView.setText(unpaidTicketEntity.payment_info.bank_info);
                    unpaidCancelButton.setVisibility(View.GONE);

                    // Here cancel follows the unpaid ticket's own isCancelable, not the latest
                    // ticket's as in the unprocessed branch.
                    if (unpaidTicketEntity.isCancelable()) {
                        cancelMessageTextView.setText(t.cancel_policy);
                        cancelLayout.setVisibility(View.VISIBLE);
                    } else {
                        cancelLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // reset
        ticketTransferringLayout.setVisibility(View.GONE);

        // The transfer status image is hidden before the switch and shown again only by the
        // Transferring and Transferred cases.
        imgTicketTransferStatus.setVisibility(View.GONE);

        // Each case sets the final state for its status and overrides the type-specific block;
        // panels a case leaves alone keep what that block set, as cancelLayout does for Available,
        // PayLocally and DeferredPayment.
        switch (status) {
            case Available:
                topLayout.setVisibility(View.VISIBLE);
                topSpacer.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                unpaidLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                ticketTransferReturnLayout.setVisibility(View.GONE);

                // Transfer is offered only to the owner, only when the latest ticket allows
                // transfer and only before any check-in.
                if (userTicketAvailable) {
                    // 譲渡チケット利用可
                    if (t.enable_transfer && ticketEntity.checkin_count == 0) {
                        // 譲渡ボタン表示
                        ticketTransferLayout.setVisibility(View.VISIBLE);
                    }
                }

                // A received ticket that has never been checked in gets the return button instead.
                if (!userTicketAvailable && ticketEntity.checkin_count == 0) {
                    // 譲渡返却ボタン表示
                    ticketTransferReturnLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Pending on-site and deferred payments leave topLayout as set by the isUsed check in
            // the purchased branch.
            case PayLocally:
            case DeferredPayment:
                topSpacer.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);

                if (userTicketAvailable) {
                    // 譲渡チケット利用可
                    if (t.enable_transfer && ticketEntity.checkin_count == 0) {
                        // 譲渡ボタン表示（チェックイン期間終了後は非表示）
                        ticketTransferLayout.setVisibility(View.VISIBLE);
                        // Past the end of the check-in period the transfer button is hidden again;
                        // a null end keeps it visible.
                        if (ticketEntity.checkin_period_end != null && DateUtils.getCurrentJst() > ticketEntity.checkin_period_end) {
                            ticketTransferLayout.setVisibility(View.GONE);
                        }
                    }
                }

                if (!userTicketAvailable) {
                    // 譲渡返却ボタン表示
                    ticketTransferReturnLayout.setVisibility(View.VISIBLE);
                    // A received ticket can no longer be returned once it is expired or checked
                    // in.
                    if (ticketEntity.isStatusExpired() || ticketEntity.checkin_count > 0) {
                        ticketTransferReturnLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case Before:
                topLayout.setVisibility(View.VISIBLE);
                topSpacer.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                unpaidLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);

                countdownView.setVisibility(View.GONE);
                // Before the check-in period the staff button is disabled even when manual
                // check-in is allowed.
                staffButton.setEnabled(false);

                if (userTicketAvailable) {
                    // 譲渡チケット利用可
                    if (t.enable_transfer && ticketEntity.checkin_count == 0) {
                        // 譲渡ボタン表示
                        ticketTransferLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (!userTicketAvailable) {
                    // 譲渡返却ボタン表示
                    ticketTransferReturnLayout.setVisibility(View.VISIBLE);
                    // A received ticket that has been checked in cannot be returned.
                    if (ticketEntity.checkin_count > 0) {
                        ticketTransferReturnLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case Used:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                // Used, Defeat, Expired, Cancel and Transferred dim the whole bottom area to alpha
                // 0.32; the reset near the start of this method brings it back to 1 on the next
                // run.
                LayoutUtil.setAlphaRecursive(bottomLayout, 0.32f);
                unpaidLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                ticketTransferReturnLayout.setVisibility(View.GONE);
                break;
            case Pending:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                // Pending and Unpaid show the unpaid panel whatever the type-specific block chose
                // for it.
                unpaidLayout.setVisibility(View.VISIBLE);
                ticketTransferLayout.setVisibility(View.GONE);
                break;
            case Unpaid:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                unpaidLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                break;
            case Defeat:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                // A lost lottery keeps the lottery details visible and removes cancel.
                lotteryDetailView.setVisibility(View.VISIBLE);
                unpaidLayout.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                LayoutUtil.setAlphaRecursive(bottomLayout, 0.32f);
                break;
            case Expired:
                topLayout.setVisibility(View.VISIBLE);
                topSpacer.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                unpaidLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                ticketTransferReturnLayout.setVisibility(View.GONE);
                LayoutUtil.setAlphaRecursive(bottomLayout, 0.32f);
                // An expired ticket keeps the top area but cannot be checked in by staff.
                staffButton.setEnabled(false);
                break;
            case Lottery:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.VISIBLE);
                unpaidLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                break;
            case Cancel:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                unpaidLayout.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                LayoutUtil.setAlphaRecursive(bottomLayout, 0.32f);
                break;
            case Transferring:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                ticketTransferReturnLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                // Transferring swaps the transfer button for the transferring panel, whose link
                // text is the saved transfer URL; the copy action later reads this text back.
                ticketTransferringLayout.setVisibility(View.VISIBLE);

                imgTicketTransferStatus.setVisibility(View.VISIBLE);

                cancelLayout.setVisibility(View.GONE);
                ticketTransferLinkTextView.setText(transferUrl);
                imgTicketTransferStatus.setImageResource(R.drawable.img_ticket_transferring);
                break;
            case Transferred:
                topLayout.setVisibility(View.GONE);
                topSpacer.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                detailListView.setVisibility(View.VISIBLE);
                lotteryDetailView.setVisibility(View.GONE);
                LayoutUtil.setAlphaRecursive(bottomLayout, 0.32f);
                staffButton.setEnabled(false);
                ticketTransferringLayout.setVisibility(View.GONE);
                ticketTransferReturnLayout.setVisibility(View.GONE);
                ticketTransferLayout.setVisibility(View.GONE);
                // Transferred also removes the separator under the description; no other case in
                // this switch sets it again.
                separatorView.setVisibility(View.GONE);

                imgTicketTransferStatus.setVisibility(View.VISIBLE);

                cancelLayout.setVisibility(View.GONE);
                imgTicketTransferStatus.setImageResource(R.drawable.img_ticket_transferred);
                break;
            default:
                break;
        }

        // Unpaid tickets never show the top area, whatever the switch chose.
        if (unpaidTicketEntity != null) {
            // 未払いチケットは上部を非表示
            topLayout.setVisibility(View.GONE);
        }

        // Received tickets never show the cancel panel, which overrides every earlier choice.
        if (!userTicketAvailable) {
            cancelLayout.setVisibility(View.GONE);
        }

        // 未ログイン
        if (!account.isLoggedIn()) {
            // Logged-out users never see the transfer button; this check runs last, so no case can
            // reopen it.
            ticketTransferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 詳細説明欄展開状態を決める
     */
    private void setExpansionDescription() {
        // 初期化
        descriptionTextView.setMaxLines(3);
        // With ellipsizing off the layout keeps every line, so getLineCount in the posted task
        // gives the full count even though maxLines is three.
        descriptionTextView.setEllipsize(null);
        descriptionMoreTextView.setText(R.string.ticket_show_detail);
        descriptionExpansionImageView.setRotation(0f);

        // Posting defers the measurement until the view has been laid out with the new text;
        // measuring at once could return a stale or zero count.
        descriptionTextView.post(new Runnable() {
            @Override
            public void run() {
                final int defaultCount = descriptionTextView.getLineCount();
                // Ellipsizing is switched on only after the full count is taken, so collapsed text
                // ends with an ellipsis.
                descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);

                // Only text longer than three lines gets the toggle; shorter text is shown whole
                // and the toggle row is hidden with its listener removed, which also clears a
                // listener left by an earlier call.
                if (defaultCount > 3) {
                    descriptionTextView.setMaxLines(3);
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int to, strId;
                            float degree;
                            // The direction comes from the current maxLines: three means expand to
                            // the measured count with the arrow at 180 degrees, anything else
                            // means collapse to three with the arrow back at 0. A seven-line text
                            // animates 3 to 7 on one tap and 7 to 3 on the next.
                            if (descriptionTextView.getMaxLines() == 3) {
                                to = defaultCount;
                                degree = 180f;
                                strId = R.string.ticket_hide_detail;
                            } else {
                                to = 3;
                                degree = 0f;
                                strId = R.string.ticket_show_detail;
                            }
                            // ObjectAnimator calls setMaxLines with each integer step between the
                            // current value and the target over 100 milliseconds.
                            final ObjectAnimator animator = ObjectAnimator.ofInt(descriptionTextView, "maxLines", to);
                            animator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Once the animation ends, a fresh Handler posts a scroll back
                                    // to the top so the first line shows after the size change.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            descriptionTextView.scrollTo(0, 0);
                                        }
                                    });
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }

                                @Override
                                public void onAnimationStart(Animator animator) {

                                }
                            });
                            animator.setDuration(100).start();

                            // The arrow and the label change at once when tapped, not in step with
                            // the animation.
                            descriptionExpansionImageView.setRotation(degree);
                            descriptionMoreTextView.setText(strId);
                        }
                    };
                    descriptionMoreLayout.setOnClickListener(clickListener);
                    descriptionMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    descriptionTextView.setMaxLines(defaultCount);
                    descriptionMoreLayout.setOnClickListener(null);
                    descriptionMoreLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    private void downloadData() {
        // The pull-to-refresh spinner stops at once and the full-screen progress covers the screen
        // while the account data loads.
        swipeRefreshLayout.setRefreshing(false);

        setFullScreenProgressVisible(true);

        LoginAccount account = LoginAccount.getInstance(getContext(), false);
        // onSuccess only hides the progress; this method does not call setData itself, so any
        // redraw comes through the subscribed update event.
        LoginAccount.GetAccountDataListener listener = new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                setFullScreenProgressVisible(false);
            }

            @Override
            public void onFailure() {
                // ダイアログ表示
                setFullScreenProgressVisible(false);
                // A failure shows a dialog only while the fragment still has a context; reLogin
                // goes to the fragment's own reLogin after hiding the progress.
                if (getContext() != null) {
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }

            @Override
            public void reLogin() {
                setFullScreenProgressVisible(false);
                TicketDetailFragment.this.reLogin();
            }
        };
        account.getAccountData(listener);
    }

    @Override
    public void onClick(View v) {
        // The first click sets isExecuting and a task posted for 1000 milliseconds clears it, so
        // any second tap within that second is dropped whichever control it hits; ids with no case
        // here still start the wait.
        if (isExecuting) {
            return;
        }
        isExecuting = true;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);

        switch (v.getId()) {
            case R.id.ticket_staff_button:
                checkin();
                break;
            case R.id.ticket_cancel_button:
            case R.id.ticket_unpaid_cancel_button:
                // Both cancel controls share one path: an unprocessed ticket cancels its charge,
                // and every other type goes through the ticket cancel API.
                if (entity.getType() == Type.Unprocessed) {
                    chargeCancel();
                } else {
                    cancel();
                }
                break;
            case R.id.ticket_unpaid_button:
                payment();
                break;
            case R.id.ticket_transfer_button:
                // isLogin is checked first; confirming the dialog transfers the purchased ticket
                // by its id, and the negative button does nothing.
                if (isLogin()) {
                    displaySimpleDialog(null,
                            getString(R.string.ticket_transfer_message),
                            (DialogInterface.OnClickListener) (dialog, which) -> ticketTransfer(ticketEntity.id),
                            (DialogInterface.OnClickListener) (dialog, which) -> {});
                }
                break;
            case R.id.ticket_transfer_return:
                if (isLogin()) {
                    // Return and transfer-cancel need a transfer code, which setData or a
                    // successful transfer stores; without one the click does nothing.
                    if (!StringUtil.nullOrEmpty(transferCode)) {
                        displaySimpleDialog(null,
                                getString(R.string.ticket_transfer_return_confirm_message),
                                (DialogInterface.OnClickListener) (dialog, which) -> ticketTransferReturn(transferCode),
                                (DialogInterface.OnClickListener) (dialog, which) -> {});
                    }
                }
                break;
            case R.id.ticket_cancel_transfer:
                if (isLogin()) {
                    if (!StringUtil.nullOrEmpty(transferCode)) {
                        displaySimpleDialog(null,
                                getString(R.string.ticket_transfer_cancel_confirm_message),
                                (DialogInterface.OnClickListener) (dialog, which) -> ticketTransferCancel(transferCode),
                                (DialogInterface.OnClickListener) (dialog, which) -> {});
                    }
                }
                break;
            case R.id.ticket_transfer_link_copy_image_view:
                if (isLogin()) {
                    if (getContext() != null) {
                        // The link is read from the visible text view and trimmed; this local
                        // variable hides the field of the same name.
                        String transferUrl = ticketTransferLinkTextView.getText().toString().trim();
                        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clipData = ClipData.newPlainText("Transfer link", transferUrl);
                        manager.setPrimaryClip(clipData);

                        // Android 13以降はシステムがコピー通知を表示する
                        if (Build.VERSION.SDK_INT < 33) {
                            Toast.makeText(getContext(), R.string.common_copied, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true only inside a BaseActivity that is not in portal mode and whose
     * checkStartupLogin returns false; every other case returns false, so the transfer actions
     * stay inactive.
     */
    private boolean isLogin() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)getActivity();
            if (!activity.isPortal) {
                return !activity.checkStartupLogin();
            }
        }
        return false;
    }

    //チェックイン実行
    private void checkin() {
        // A confirmation dialog comes first and only its positive button runs the check-in. The
        // log entry is created before the call so its check key travels with the request, and
        // LogWorker stores it only after success.
        displaySimpleDialog(null, getString(R.string.ticket_check_in_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // チェックイン処理
                setFullScreenProgressVisible(true);

                LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TICKET_SELF_CHECKIN, null, contentId, detailId);
                // Uses the purchased ticket's check-in key, so this path needs ticketEntity, which
                // setData fills only for Purchased tickets.
                TicketCheckinApi api = new TicketCheckinApi(ticketEntity.checkin_key, logEntity.log_check_key);
                api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        LogWorker.add(logEntity);
                        setFullScreenProgressVisible(false);
                        String title = "";
                        String message = getString(R.string.ticket_check_in_confirm_message);
                        // Closing the success dialog reloads account data so the screen can show
                        // the checked-in state.
                        displaySimpleDialog(title, message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadData();
                            }
                        });
                    }
                }).setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                }).setFailureListener422(error -> {
                    setFullScreenProgressVisible(false);
                    String firstMessage = error.getFirstErrorMessage("checkin_form");
                    if (firstMessage != null) {
                        displaySimpleDialog("", firstMessage);
                    } else {
                        if (getContext() != null && !error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                            displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed), getContext().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                }).setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                }).send();
            }
        }, null);
    }

    // キャンセル実行
    private void cancel() {
        displaySimpleDialog(null, getString(R.string.ticket_cancel_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // キャンセル処理
                setFullScreenProgressVisible(true);

                // The cancel key comes from whichever typed ticket setData filled, purchased first
                // and unpaid second; with neither set, null is passed to the API.
                String cancelKey = null;
                if (ticketEntity != null) {
                    cancelKey = ticketEntity.cancel_key;
                } else if (unpaidTicketEntity != null) {
                    cancelKey = unpaidTicketEntity.cancel_key;
                }
                LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TICKET_CANCEL, null, contentId, detailId);
                TicketCancelApi api = new TicketCancelApi(cancelKey, logEntity.log_check_key);
                api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        LogWorker.add(logEntity);
                        setFullScreenProgressVisible(false);
                        String title = "";
                        String message = getString(R.string.ticket_cancel_confirm_message);
                        displaySimpleDialog(title, message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadData();
                            }
                        });

                        // The cancel event is posted while the success dialog is still open, not
                        // when it closes, so other subscribers learn of the cancel at once.
                        EventBus.getDefault().post(new OnCanceledTicket());
                    }
                }).setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                }).setFailureListener422(error -> {
                    setFullScreenProgressVisible(false);
                    // Cancel errors with status 422 look for a message under the cancel_form key.
                    String firstMessage = error.getFirstErrorMessage("cancel_form");
                    if (firstMessage != null) {
                        displaySimpleDialog("", firstMessage);
                    } else {
                        if (getContext() != null && !error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                            displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed), getContext().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                }).setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                }).send();
            }
        }, null);
    }

    // キャンセル実行
    private void chargeCancel() {
        // Same confirm, call and reload flow as cancel, but for an unprocessed ticket with its
        // charge cancel key and the lottery-cancel log item; no 422 listener is set on this
        // request.
        displaySimpleDialog(null, getString(R.string.ticket_cancel_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // キャンセル処理
                setFullScreenProgressVisible(true);

                LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TICKET_LOTTERY_CANCEL, null, contentId, detailId);
                TicketChargeCancelApi api = new TicketChargeCancelApi(unprocessedTicketEntity.charge_cancel_key, logEntity.log_check_key);
                api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        LogWorker.add(logEntity);
                        setFullScreenProgressVisible(false);
                        String title = "";
                        String message = getString(R.string.ticket_cancel_confirm_message);
                        displaySimpleDialog(title, message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadData();
                            }
                        });

                        EventBus.getDefault().post(new OnCanceledTicket());
                    }
                }).setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                }).setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                }).send();
            }
        }, null);
    }

    private void payment() {
        // The payment page address is filled from the current event id, this content id and the
        // language code, together with a per-type payment value.
        int eventId = TrayPreference.getCurrentEventId(getContext());
        String lcode = EVLanguage.getLanguageCode(getContext());
        String url = null;
        LogEntity.PAGE page = LogEntity.PAGE.NULL;
        // An unprocessed ticket pays through the credit page with its charge code, an unpaid
        // ticket through the convenience-store page with the payment client secret; any other type
        // leaves the URL null and nothing happens.
        if (entity instanceof PersonalUnprocessedTicketEntity) {
            PersonalUnprocessedTicketEntity e = (PersonalUnprocessedTicketEntity)entity;
            url = String.format(URLBuilder.WEB_EVENT_TICKET_PAYMENT_CREDIT_URL, "654", eventId, contentId, e.charge_code, lcode);
            page = LogEntity.PAGE.TICKET_MY_TICKET_DETAIL_CREDIT;
        } else if (entity instanceof PersonalUnpaidTicketEntity) {
            PersonalUnpaidTicketEntity e = (PersonalUnpaidTicketEntity)entity;
            url = String.format(URLBuilder.WEB_EVENT_TICKET_PAYMENT_KONBINI_URL, "654", eventId, contentId, e.payment_info.client_secret, lcode);
            page = LogEntity.PAGE.TICKET_MY_TICKET_DETAIL_KONBINI;
        }

        if (StringUtil.nullOrEmpty(url)) {
            return;
        }

        // Set only once a URL exists, so returning from the web page triggers exactly one reload
        // in onResume.
        update = true;

        // The web page reuses the current title bar text as its title and logs under the page
        // chosen above.
        EVWebPageInfo info =
                new EVWebPageInfo(
                        Module.MODULE_ID_TICKET,
                        contentId,
                        detailId,
                        url,
                        getTitleBar().getTitleTextView().getText().toString(),
                        page);
        pageChange(info);
    }

    /**
     * 譲渡キャンセル
     */
    private void ticketTransferCancel(final String key) {
        setFullScreenProgressVisible(true);

        // The account is obtained from the application context rather than the fragment's.
        LoginAccount account = LoginAccount.getInstance(ApplicationController.getInstance(), false);
        LogEntity logEntity = createLogTransferTicketEvent(PersonalTicket.EventType.TransferCancel);
        new TicketTransferCancelApi(account, key, logEntity.log_check_key)
                .setSuccessListener(o -> {
                    if (getContext() != null) {
                        displaySimpleDialog(null, getContext().getString(R.string.ticket_transfer_success_message_cancel), (dialog, which) -> downloadData());
                    }
                }).setOfflineListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_connection_error_subtitle),
                        getContext().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(error -> {
            setFullScreenProgressVisible(false);
            // Transfer-cancel errors with status 422 look for a message under the transfer_code
            // key before falling back to the generic dialog.
            String detailMessage = error.getFirstErrorMessage("transfer_code");
            if (detailMessage != null) {
                displaySimpleDialog("", detailMessage);
            } else {
                if (getContext() != null && !error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                    displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                            getContext().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                        getContext().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    /**
     * 譲渡返却
     */
    private void ticketTransferReturn(String transferCode) {
        setFullScreenProgressVisible(true);

        // Follows the same flow as ticketTransferCancel, with the return API and the return log
        // item.
        LoginAccount account = LoginAccount.getInstance(ApplicationController.getInstance(), false);
        LogEntity logEntity = createLogTransferTicketEvent(PersonalTicket.EventType.TransferReturn);
        new TicketTransferReturnApi(account, transferCode, logEntity.log_check_key)
                .setSuccessListener((successObject) -> {
                    if (getContext() != null) {
                        displaySimpleDialog(null, getContext().getString(R.string.ticket_transfer_success_message_return), (dialog, which) -> downloadData());
                    }
                }).setOfflineListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_connection_error_subtitle),
                        getContext().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(error -> {
            setFullScreenProgressVisible(false);
            // Return errors with status 422 also look for a message under the transfer_code key.
            String detailMessage = error.getFirstErrorMessage("transfer_code");
            if (detailMessage != null) {
                displaySimpleDialog("", detailMessage);
            } else {
                if (getContext() != null && !error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                    displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                            getContext().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                        getContext().getString(R.string.common_data_acquisition_failed_message));
            }
        })
                .send();
    }

    /**
     * チケット譲渡
     */
    private void ticketTransfer( int id) {
        setFullScreenProgressVisible(true);

        LoginAccount account = LoginAccount.getInstance(ApplicationController.getInstance(), false);
        LogEntity logEntity = createLogTransferTicketEvent(PersonalTicket.EventType.Transfer);
        // Transfers the purchased ticket given by id; success and every failure path end by hiding
        // the progress or handing off to downloadData.
        new TicketTransferApi(account, id, logEntity.log_check_key)
                .setSuccessListener(data -> {
                            // The returned code and URL go into the fields before the reload, so
                            // the return and cancel actions have a code even before setData runs
                            // again.
                            transferCode = data.transfer_code;
                            transferUrl = data.transfer_url;
                            displaySimpleDialog(null, getContext().getString(R.string.ticket_transfer_success_message_transfer), (dialog, which) -> downloadData());
                        }
                ).setOfflineListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_connection_error_subtitle),
                        getContext().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(error -> {
            setFullScreenProgressVisible(false);
            // Transfer errors with status 422 look for a message under the purchased_ticket_id
            // key.
            String detailMessage = error.getFirstErrorMessage("purchased_ticket_id");
            if (detailMessage != null) {
                displaySimpleDialog("", detailMessage);
            } else {
                if (getContext() != null && !error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                    displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                            getContext().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener(error -> {
            setFullScreenProgressVisible(false);

            if (getContext() != null) {
                displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed),
                        getContext().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    private LogEntity createLogTransferTicketEvent(PersonalTicket.EventType eventType) {
        // Reads the purchased ticket's id as the detail id, so this helper must only be called
        // while ticketEntity is set.
        int detailId = ticketEntity.id;
        LogEntity.CLICK_ITEM clickItem;

        // TransferCancel and TransferReturn map to their own items; any other event type falls to
        // the plain transfer items, each choosing the my-page variant when isFromMyPage is true.
        switch (eventType) {
            case TransferCancel:
                clickItem = isFromMyPage ? LogEntity.CLICK_ITEM.MYPAGE_TRANSFER_CANCEL : LogEntity.CLICK_ITEM.TICKET_TRANSFER_CANCEL;
                break;
            case TransferReturn:
                clickItem = isFromMyPage ? LogEntity.CLICK_ITEM.MYPAGE_TRANSFER_RETURN : LogEntity.CLICK_ITEM.TICKET_TRANSFER_RETURN;
                break;
            default:
                clickItem = isFromMyPage ? LogEntity.CLICK_ITEM.MYPAGE_TRANSFER : LogEntity.CLICK_ITEM.TICKET_TRANSFER;
                break;
        }

        LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK,
                clickItem,
                null,
                contentId,
                detailId);

        return logEntity;
    }

    // チケット情報更新時
    @Subscribe
    public void on(LoginAccount.OnUpdateEventPersonal event) {
        // Redraws from the local database whenever an account personal update event is posted;
        // with no thread mode given, EventBus calls this on the posting thread.
        setData();
    }

    @Override
    protected int getModuleId() {
        return 47;
    }

    /**
     * チケットキャンセルイベント
     */
    public static class OnCanceledTicket {
    }
}
