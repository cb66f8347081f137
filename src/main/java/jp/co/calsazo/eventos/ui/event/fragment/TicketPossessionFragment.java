/*
 * Shows the signed-in user's tickets for one content id as a list that can be filtered by ticket
 * status. Tickets are read from the local store through PersonalTicketWorker, and the list is
 * redrawn when a filter is picked or when an EventBus event arrives. A pull-to-refresh or a
 * forced-reload event refetches account data through LoginAccount. Tapping a ticket opens its
 * detail page, and the staff action asks for confirmation, then sends a check-in request and
 * records a log entry. The active filter, contentId and isFromMyPage are shared by the load,
 * dialog and click paths.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.TicketCheckinApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.TicketListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * [イベント/コンテンツ]のチケットを一覧表示するFragment
 */
public class TicketPossessionFragment extends BaseFragment
        implements TicketListAdapter.OnTicketListClickListener {

    private static String TAG = "TicketPossessionFragment";

    /**
     * Set in onCreateView; downloadData's callbacks and the forced-reload handler use it to stop
     * or start the spinner.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    /**
     * Created in onCreateView before the first loadData, which pushes each filtered result into
     * it.
     */
    private TicketListAdapter ticketListAdapter;
    /**
     * Key for every ticket query, the log entry and the detail page, so it must be set before
     * onCreateView runs.
     */
    private int contentId;
    private boolean isFromMyPage;
    /**
     * Starts as ALL; loadData overwrites it on each call, so it always holds the filter currently
     * shown.
     */
    private FilterType filterType = FilterType.defaultType();

    /**
     * コンストラクタ
     * @param contentId 番号
     * @param isFromMyPage マイページ表示フラグ
     */
    public TicketPossessionFragment(int contentId, boolean isFromMyPage) {
        // Only this constructor gives the fragment its arguments; onSaveInstanceState carries them
        // across recreation.
        this.contentId = contentId;
        this.isFromMyPage = isFromMyPage;
    }

    /**
     * No-argument constructor for the framework to use when it recreates the fragment; contentId
     * and isFromMyPage then come back from the saved Bundle in onCreate.
     */
    public TicketPossessionFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read back in onCreate.
        outState.putInt("contentId", contentId);
        outState.putBoolean("isFromMyPage", isFromMyPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback when a key is absent from the Bundle.
            contentId = savedInstanceState.getInt("contentId", contentId);
            isFromMyPage = savedInstanceState.getBoolean("isFromMyPage", isFromMyPage);
        }
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_ticket_possession, null);

        // 背景色
        view.setBackgroundColor(getThemeColor().window.base);

        // スワイプレイアウト
        swipeRefreshLayout = view.findViewById(R.id.ticket_possession_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        // A user swipe starts the spinner on its own; downloadData's callbacks are what turn it
        // off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                downloadData();
            }
        });

        // リスト
        ticketListAdapter = new TicketListAdapter(this.getContext(), this.getThemeColor(), contentId);
        // This fragment handles header, ticket and staff clicks from the adapter.
        ticketListAdapter.setOnTicketListClickListener(this); // OnTicketListClickListener
        listView = view.findViewById(R.id.ticket_possession_list_view);
        listView.setAdapter(ticketListAdapter);

        // Fills the list from local data straight away, using the filter kept in the field.
        loadData(filterType);

        return view;
    }

    /**
     * データ取得
     */
    public void downloadData() {
        // アカウント情報を再取得
        LoginAccount loginAccount = LoginAccount.getInstance(this.getContext(), false);
        // onSuccess only stops the spinner; the list itself is reloaded by loadData when an
        // OnUpdateEventPersonal event arrives.
        loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure() {
                swipeRefreshLayout.setRefreshing(false);
                // The callback may come after the fragment has left its activity; without a
                // context there is nothing to show the dialog in.
                if (TicketPossessionFragment.this.getContext() == null) {
                    return;
                }

                //サーバーからの情報を更新出来なかった時の処理
                TicketPossessionFragment.this.displaySimpleDialog(
                        TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                );
            }

            @Override
            public void reLogin() {
                swipeRefreshLayout.setRefreshing(false);
                // Stops the spinner first, then hands off to the base fragment's re-login
                // handling.
                TicketPossessionFragment.this.reLogin();
            }
        });

    }

    private void loadData(FilterType filterType) {
        // Stored before querying so the header dialog and later event reloads reuse the same
        // filter.
        this.filterType = filterType;

        PersonalTicket.Status status = filterType.getStatus();
        PersonalTicketWorker ticketWorker = new PersonalTicketWorker();
        // A null status means ALL, so every ticket for the content is fetched; otherwise only
        // tickets with that status are fetched.
        List<PersonalTicket> filteredTickets = (status != null) ? ticketWorker.getByContentId(contentId, status) : ticketWorker.getByContentId(contentId);

        // The filter's label is passed along with the tickets so the adapter can show which filter
        // is active.
        ticketListAdapter.update(filterType.getString(this.getContext()), filteredTickets);
    }

    @Override
    public void onHeaderClick() {
        // フィルタ選択ダイアログ
        final List<FilterType> selectableFilterTypes = new ArrayList<>();
        final List<String> selectableFilterStrings = new ArrayList<>();
        PersonalTicketWorker ticketWorker = new PersonalTicketWorker();
        int selectableArrayIndex = 0;

        // Options are built in enum declaration order, so BANK (id 10) is listed before Local (id
        // 9).
        for(FilterType filterType : FilterType.values()) {
            // 選択肢があるフィルターのリストを作成
            if (filterType == FilterType.defaultType() ||
                    (ticketWorker.getByContentId(contentId, filterType.getStatus()).size() > 0)) {
                // ALL is always offered; any other filter is offered only when at least one ticket
                // has its status, so a choice never leads to an empty list.
                selectableFilterTypes.add(filterType);
                selectableFilterStrings.add(filterType.getString(this.getContext()));

                // 選択中のフィルターをチェック状態にセット
                if (this.filterType == filterType) {
                    // The index counts only filters that made it into the dialog. For example, if
                    // only ALL, AVAILABLE and USED qualify and USED is active, the index is 2.
                    selectableArrayIndex = selectableFilterTypes.size() - 1;
                }
            }
        }

        new AlertDialog.Builder(this.getActivity())
                .setTitle(R.string.ticket_filter_title)
                .setSingleChoiceItems(selectableFilterStrings.toArray(new String[0]), selectableArrayIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which indexes selectableFilterTypes, and that list lines up with the
                        // strings shown in the dialog.
                        loadData(selectableFilterTypes.get(which));
                    }
                }).show();
    }

    @Override
    public void onTicketClick(PersonalTicket ticket) {
        // Carries the content id with the ticket's id and type so the detail page can find it.
        TicketPageInfo pageInfo = new TicketPageInfo(contentId, ticket.getId(), ticket.getType());

        // Without this flag the page type is whatever the TicketPageInfo constructor sets.
        if (isFromMyPage) {
            pageInfo.ticketPageType = TicketPageInfo.TicketPageType.DetailFromMyPage;
        }

        pageChange(pageInfo);
    }

    @Override
    public void onStaffClick(final PersonalTicketEntity entity) {
        displaySimpleDialog(null, this.getString(R.string.ticket_check_in_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Shown once the user confirms; every callback below hides it again.
                TicketPossessionFragment.this.setFullScreenProgressVisible(true);
                // Built before the request so its log_check_key can travel with the check-in; it
                // is stored only if the request succeeds.
                final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TICKET_SELF_CHECKIN, null, contentId, entity.id);

                TicketCheckinApi ticketCheckinApi = new TicketCheckinApi(entity.checkin_key, logEntity.log_check_key);

                ticketCheckinApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The log is written only on success, so failed or offline attempts leave
                        // no entry.
                        LogWorker.add(logEntity);
                        TicketPossessionFragment.this.setFullScreenProgressVisible(false);
                        String message = TicketPossessionFragment.this.getString(R.string.ticket_check_in_confirm_message);
                        TicketPossessionFragment.this.displaySimpleDialog("", message);
                        // Refetches account data so the checked-in ticket's new status can reach
                        // the list.
                        TicketPossessionFragment.this.downloadData();
                    }
                }).setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        TicketPossessionFragment.this.setFullScreenProgressVisible(false);
                        if (TicketPossessionFragment.this.getContext() == null) {
                            return;
                        }
                        //インターネットに接続出来なかった時の処理
                        TicketPossessionFragment.this.displaySimpleDialog(
                                TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                    }
                }).setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        TicketPossessionFragment.this.setFullScreenProgressVisible(false);
                        if (TicketPossessionFragment.this.getContext() == null) {
                            return;
                        }
                        //サーバーにアクセス出来なかった時の処理
                        TicketPossessionFragment.this.displaySimpleDialog(
                                TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                TicketPossessionFragment.this.getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                }).send();
            }
        }, null);
    }

    /************************************************************
     ***************************　event　***************************
     ************************************************************/

    /**
     * イベントチケット更新
     * @param eventPersonal 取得データ
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void on(LoginAccount.OnUpdateEventPersonal eventPersonal) {
        // Re-applies the current filter to freshly stored data.
        loadData(filterType);
    }
    /**
     *　強制再読み込み要求時
     * @param onForceReloadDataMyTicket 取得データ
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void on(OnForceReloadDataMyTicket onForceReloadDataMyTicket) {
        // A false flag is ignored. The spinner is started by hand because this reload did not come
        // from a swipe.
        if (onForceReloadDataMyTicket.isForceReloadData()) {
            swipeRefreshLayout.setRefreshing(true);
            downloadData();
        }
    }

    /**
     * onForceReloadDataMyTicketイベントデータ
     */
    public static class OnForceReloadDataMyTicket {
        /**
         * Set once in the constructor and read through isForceReloadData.
         */
        private final boolean mIsForceReloadData;
        /**
         * コンストラクタ
         * @param isForceReloadData 強制再読み込みフラグ
         */
        public OnForceReloadDataMyTicket(boolean isForceReloadData) {
            mIsForceReloadData = isForceReloadData;
        }

        public boolean isForceReloadData() {
            return mIsForceReloadData;
        }
    }

    /**
     * Maps each list filter to a ticket status and a display label. ALL is the only one with no
     * status, and it means no filtering.
     */
    private enum FilterType {
        /**
         * Ids are not in declaration order: BANK is 10 and Local is 9. Only valueOf(int) reads
         * them, so an id has to stay unique to find its constant.
         */
        ALL(0), AVAILABLE(1), USED(2), BEFORE(3), AFTER(4), LOTTERY(5), DEFEAT(6), UNPAID(7), PENDING(8), BANK(10),
        Local(9),CANCEL(11),TRANSFERRED(12),TRANSFERRING(13);

        private final int id;

        FilterType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Every label except ALL comes from the matching PersonalTicket.Status, and AFTER is
         * labelled as Expired.
         */
        public String getString(Context c) {
            switch (this) {
                case ALL:
                    return c.getString(R.string.ticket_filter_all);
                case AVAILABLE:
                    return PersonalTicket.Status.Available.toString(c);
                case USED:
                    return PersonalTicket.Status.Used.toString(c);
                case BEFORE:
                    return PersonalTicket.Status.Before.toString(c);
                case AFTER:
                    return PersonalTicket.Status.Expired.toString(c);
                case LOTTERY:
                    return PersonalTicket.Status.Lottery.toString(c);
                case UNPAID:
                    return PersonalTicket.Status.Unpaid.toString(c);
                case DEFEAT:
                    return PersonalTicket.Status.Defeat.toString(c);
                case PENDING:
                    return PersonalTicket.Status.Pending.toString(c);
                case CANCEL:
                    return PersonalTicket.Status.Cancel.toString(c);
                case BANK:
                    return PersonalTicket.Status.DeferredPayment.toString(c);
                case Local:
                    return PersonalTicket.Status.PayLocally.toString(c);
                case TRANSFERRED:
                    return PersonalTicket.Status.Transferred.toString(c);
                case TRANSFERRING:
                    return PersonalTicket.Status.Transferring.toString(c);
                // Unreachable while every constant has a case, but required so the switch always
                // returns a value.
                default:
                    return "";
            }
        }

        /**
         * The result feeds PersonalTicketWorker.getByContentId; a null result tells loadData to
         * use the unfiltered query.
         */
        public PersonalTicket.Status getStatus() {
            switch (this) {
                case AVAILABLE:
                    return PersonalTicket.Status.Available;
                case USED:
                    return PersonalTicket.Status.Used;
                case BEFORE:
                    return PersonalTicket.Status.Before;
                case AFTER:
                    return PersonalTicket.Status.Expired;
                case LOTTERY:
                    return PersonalTicket.Status.Lottery;
                case UNPAID:
                    return PersonalTicket.Status.Unpaid;
                case DEFEAT:
                    return PersonalTicket.Status.Defeat;
                case PENDING:
                    return PersonalTicket.Status.Pending;
                case CANCEL:
                    return PersonalTicket.Status.Cancel;
                case BANK:
                    return PersonalTicket.Status.DeferredPayment;
                case Local:
                    return PersonalTicket.Status.PayLocally;
                case TRANSFERRED:
                    return PersonalTicket.Status.Transferred;
                case TRANSFERRING:
                    return PersonalTicket.Status.Transferring;
                case ALL:
                default:
                    return null;
            }
        }

        /**
         * Overloads the built-in valueOf(String) and looks up by id. For example valueOf(9)
         * returns Local, and an unknown id such as 99 falls back to ALL.
         */
        static FilterType valueOf(int id) {
            for (FilterType type : FilterType.values()) {
                if (type.getId() == id) {
                    return type;
                }
            }

            return FilterType.defaultType();
        }

        /**
         * The filter used at start-up, on an unknown id, and the one dialog choice that is always
         * offered.
         */
        static FilterType defaultType() {
            return ALL;
        }

        /**
         * Labels for every constant in declaration order, with no check for whether tickets exist
         * for each one, unlike onHeaderClick.
         */
        static String[] getStrings(Context c) {
            FilterType[] types = FilterType.values();
            String[] strings = new String[types.length];

            for (int i = 0; i < types.length; i++) {
                strings[i] = types[i].getString(c);
            }

            return strings;
        }
    }
}
