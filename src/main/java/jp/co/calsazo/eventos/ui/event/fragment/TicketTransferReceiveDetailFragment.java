/*
 * Shows a ticket that another user is transferring to the current user, looked up by the transfer
 * code passed in the arguments, and lets the user receive it or cancel. onCreateView builds the
 * screen, locks the back key and starts onDownloadData, whose success handler passes the response
 * to dataSet; dataSet fills the labels and keeps the response in dataResponse, which the receive
 * path reads. Receiving sends the transfer code with a log check key, then refreshes the login
 * account's data, and only after that refresh leaves the screen and saves the ticket's content id
 * and purchased ticket id to TrayPreference. Cancelling unlocks the back key and goes back, and
 * both network calls share the same offline, 422 and generic failure dialogs.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.api.event.TicketTransferInfoApi;
import jp.co.calsazo.eventos.api.event.TicketTransferReceiveApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class TicketTransferReceiveDetailFragment extends ContentsBaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the transfer code and onCreate reads it back.
     */
    public static final String ARGS_KEY_TRANSFER_CODE = "ARGS_KEY_TRANSFER_CODE";
    private static String TAG = "TicketTransferReceiveDetailFragment";

    private TextView ticketUserName;
    private TextView ticketUserEmail;
    private TextView ticketEventName;
    private TextView ticketName;
    private LinearLayout ticketCategoryLayout;
    private TextView ticketCategory;
    private TextView ticketPeriod;

    private String transferCode;

    /**
     * Debounce flag for the two buttons: set on a click and cleared by the handler one second
     * later, so taps inside that second are dropped.
     */
    private boolean isExecuting = false;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that constructs the
     * fragment; it only runs the debounce reset.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until a successful info fetch reaches dataSet; onClick checks it so the receive
     * button does nothing before the ticket is loaded.
     */
    private TicketTransferInfoApi.ResponseData dataResponse;

    /**
     * Packs the content id under "content_id" and the transfer code under ARGS_KEY_TRANSFER_CODE,
     * the keys onCreate reads.
     */
    public static TicketTransferReceiveDetailFragment newInstance(
            int contentId,
            String transferCode) {
        final TicketTransferReceiveDetailFragment fragment = new TicketTransferReceiveDetailFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putString(ARGS_KEY_TRANSFER_CODE, transferCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.TICKET_TRANSFER_RECEIVE_INFO;
    }

    @Override
    public void onClick(View v) {
        // Example: taps at 0 ms and 300 ms only run the first, while a tap at 1200 ms runs again
        // because the posted reset has fired.
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        handler.postDelayed(() -> isExecuting = false, 1000);

        switch (v.getId()) {
            //受け取るボタン
            case R.id.receive_ticket_button: {
                // A receive tap before the info has loaded is ignored but still starts the
                // one-second debounce window.
                if (dataResponse != null && dataResponse.ticket_info != null) {
                    onAccept();
                }
            }
            break;
            //キャンセルボタン
            case R.id.cancel_ticket_button: {
                onCancel();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields keep their defaults, and a Bundle without "content_id"
        // gives -1.
        final Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt("content_id", -1);
            transferCode = args.getString(ARGS_KEY_TRANSFER_CODE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // inflate with a root attaches the layout to contentsArea and returns contentsArea, so the
        // background colour is set on that container.
        inflater.inflate(R.layout.content_ticket_transfer_detail, contentsArea)
                .setBackgroundColor(getThemeColor().window.base);
        // Back is disabled until cancel or a completed receive re-enables it, so the user can't
        // leave mid-flow with the system back key.
        setDisableBackKey(true);
        initView(view);
        // Runs after initView because dataSet writes into the views bound there.
        onDownloadData();
        return view;
    }

    protected void initView(View view) {
        setupTopBar(view.getContext());
        view.findViewById(R.id.ticket_header_separator).setBackgroundColor(themeColor.window.base);

        ticketUserName = view.findViewById(R.id.ticket_users_name);
        ticketUserEmail = view.findViewById(R.id.ticket_user_email);

        ticketEventName = view.findViewById(R.id.ticket_event_name);
        ticketName = view.findViewById(R.id.ticket_name);
        ticketCategoryLayout = view.findViewById(R.id.ticket_category_layout);
        ticketCategory = view.findViewById(R.id.ticket_category);

        ticketPeriod = view.findViewById(R.id.ticket_period);
        TextView ticketPeriodLabel = view.findViewById(R.id.ticket_transfer_ticket_period_label);
        RoundButton accept = view.findViewById(R.id.receive_ticket_button);
        RoundButton cancel = view.findViewById(R.id.cancel_ticket_button);
        ticketPeriodLabel.setText(getString(R.string.my_page_my_ticket_table_expiration_date) + ":");
        accept.setThemeColor(themeColor);
        cancel.setNotFillColor(themeColor.main.base, themeColor.background.base, themeColor.main.subColor);

        accept.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void setupTopBar(Context context) {
        getTitleBar().setTitle(getString(R.string.ticket));
        getTitleBar().setTitleTextColor(ContextCompat.getColor(context, R.color.title_ticket_transfer_detail));
        getTitleBar().setBackgroundColor(ContextCompat.getColor(context, R.color.base_white));
        // Both title-bar buttons are hidden, so the user leaves through the cancel or receive
        // buttons.
        getTitleBar().setCloseButtonVisible(false);
        getTitleBar().setBackButtonVisible(false);
    }

    private void onCancel() {
        setDisableBackKey(false);
        goBack();
    }

    /**
     * Needs dataResponse and its ticket_info to be non-null, which onClick checks before calling.
     */
    private void onAccept() {
        setFullScreenProgressVisible(true);
        DebugLog.d(TAG, "purchaseTicketId is" + dataResponse.ticket_info.purchased_ticket_id);
        // The log entity's log_check_key is sent with the receive request and ties it to this
        // click on the purchased ticket.
        LogEntity log = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.MYPAGE_TRANSFER_RECEIVE, null, null, dataResponse.ticket_info.purchased_ticket_id);
        // On success the account data is fetched again before the screen closes, so the received
        // ticket is in the account data the previous screen sees.
        new TicketTransferReceiveApi(LoginAccount.getInstance(ApplicationController.getInstance(), false), transferCode, log.log_check_key).setSuccessListener(o -> LoginAccount.getInstance(getContext(), false).getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                setFullScreenProgressVisible(false);
                setDisableBackKey(false);
                goBack();
                // These preference writes run after goBack and read dataResponse, which this
                // fragment still holds.
                TrayPreference.putTicketTransferContentId(getContext(), dataResponse.ticket_info.content_id);
                TrayPreference.putTicketTransferId(getContext(), dataResponse.ticket_info.purchased_ticket_id);
            }

            @Override
            public void onFailure() {
                // The receive itself succeeded here, but the screen stays open with back still
                // disabled and shows a data-acquisition dialog.
                setFullScreenProgressVisible(false);
                if (getContext() != null) {
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }

            @Override
            public void reLogin() {
                setFullScreenProgressVisible(false);
                // Hands the re-login case to the fragment's own reLogin.
                TicketTransferReceiveDetailFragment.this.reLogin();
            }
        })).setOfflineListener(error -> {
            setFullScreenProgressVisible(false);
            if (getContext() != null) {
                displaySimpleDialog(
                        getContext().getString(R.string.common_connection_error_subtitle),
                        getContext().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(apiError -> {
            setFullScreenProgressVisible(false);
            // A 422 shows the server's first message for the "transfer_code" field, with an empty
            // title, when there is one.
            String errorMessage = apiError.getFirstErrorMessage("transfer_code");
            if (errorMessage != null) {
                displaySimpleDialog("", errorMessage);
            } else {
                if (getContext() != null) {
                    // When no transfer_code message exists, the generic dialog shows only if none
                    // of LoginAccountRegisterApprovalApi.ERROR_KEYS is present; if any is, no
                    // dialog appears here.
                    if (!apiError.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                        displaySimpleDialog(
                                getContext().getString(R.string.common_data_acquisition_failed),
                                getContext().getString(R.string.common_data_acquisition_failed_message));
                    }
                }
            }
        }).setFailureListener(error -> {
            setFullScreenProgressVisible(false);
            if (getContext() != null) {
                displaySimpleDialog(
                        getContext().getString(R.string.common_data_acquisition_failed),
                        getContext().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    /**
     * Shows the full-screen progress, then hides it on every outcome; the error handling matches
     * onAccept, and only success reaches dataSet.
     */
    private void onDownloadData() {
        setFullScreenProgressVisible(true);

        new TicketTransferInfoApi(LoginAccount.getInstance(ApplicationController.getInstance(), false), transferCode)
                .setSuccessListener((ticketData) -> {
                    setFullScreenProgressVisible(false);
                    dataSet(ticketData);
                })
                .setOfflineListener((error) -> {
                    setFullScreenProgressVisible(false);
                    if (getContext() != null) {
                        displaySimpleDialog(getContext().getString(R.string.common_connection_error_subtitle), getContext().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener422(apiError -> {
                    setFullScreenProgressVisible(false);
                    String errorMessage = apiError.getFirstErrorMessage("transfer_code");
                    if (errorMessage != null) {
                        displaySimpleDialog("", errorMessage);
                    } else {
                        if (getContext() != null) {
                            if (!apiError.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                                displaySimpleDialog(
                                        getContext().getString(R.string.common_data_acquisition_failed),
                                        getContext().getString(R.string.common_data_acquisition_failed_message));
                            }
                        }
                    }
                })
                .setFailureListener((error) -> {
                    setFullScreenProgressVisible(false);
                    if (getContext() != null) {
                        displaySimpleDialog(getContext().getString(R.string.common_data_acquisition_failed), getContext().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    private void dataSet(TicketTransferInfoApi.ResponseData response) {
        dataResponse = response;

        // Deleted transferor: the name shows a parenthesised deleted-user label and the email row
        // is hidden.
        if (response.transferor_info.is_deleted) {
            String name = "(" + getString(R.string.ticket_transfer_deleted_user) + ")";
            ticketUserName.setText(name);
            ticketUserEmail.setVisibility(View.GONE);
        } else {
            String email = "(" + response.transferor_info.login_id + ")";
            // Null, empty or whitespace-only names become the parenthesised untitled label; for
            // example "  " shows "(" + untitled + ")".
            String name = response.transferor_info.user_name == null || response.transferor_info.user_name.trim().isEmpty() ? "(" + getString(R.string.ticket_transfer_untitled) + ")" : response.transferor_info.user_name;
            ticketUserName.setText(name);
            ticketUserEmail.setText(email);
        }

        ticketEventName.setText(response.ticket_info.event_name);
        ticketName.setText(response.ticket_info.ticket_name);
        // The category row becomes visible only for a non-empty classification name; otherwise it
        // keeps whatever visibility the layout gives it.
        if (!StringUtil.nullOrEmpty(response.ticket_info.classification_name)) {
            ticketCategoryLayout.setVisibility(View.VISIBLE);
            ticketCategory.setText(response.ticket_info.classification_name);
        }
        // The period text comes from the ticket info's own formatting.
        ticketPeriod.setText(response.ticket_info.getCheckInPeriodString());
    }

    @Override
    protected int getModuleId() {
        return 47;
    }
}
