/*
 * Lists badges and downloads a chosen badge file behind a progress overlay. initView styles the
 * list, adds one item for each BadgeEntity from BadgeWorker, and wires the overlay and its close
 * button. Tapping an item first checks the required ticket and opens the ticket-lock screen if
 * that ticket is not purchased. Otherwise it asks for confirmation and starts a
 * BadgeVisitorFileSingleApiDownloader, whose listener updates the progress bar and finishes
 * through downLoadEnd. The downloader field is the shared handle: downloadStart sets it,
 * downLoadEnd clears it, and the close button or onDestroy cancels it while it is set.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.api.event.BadgeVisitorFileSingleApiDownloader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.entity.BadgeEntity;
import jp.co.calsazo.eventos.db.event.worker.BadgeWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;
import jp.co.calsazo.eventos.ui.event.view.MypageBadgeItemView;

/**
 * バッジ
 */
public class MypageBadgeFragment extends ContentsBaseFragment {
    private static String TAG = "MypageBadgeFragment";

    @Override
    protected LogEntity.PAGE getPage(){
        return LogEntity.PAGE.MYPAGE_BADGE;
    }

    private View progressLayout;
    private ProgressBar progressBar;
    /**
     * Non-null only between downloadStart and downLoadEnd; downloadCancel checks it before
     * cancelling.
     */
    private BadgeVisitorFileSingleApiDownloader badgeVisitorFileSingleApiDownloader;

    /**
     * マイページフラグメント作成
     */
    public static MypageBadgeFragment newInstance(int contentId){
        MypageBadgeFragment fragment = new MypageBadgeFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running download when the fragment goes away; does nothing if none is running.
        downloadCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view supplies contentsArea, and the badge layout is inflated into it, so super
        // must run first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_mypage_badge, contentsArea);

        initView((view));

        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);
        getTitleBar().setTitle(badgeTitle());

        // メッセージ
        TextView messageTextView = view.findViewById(R.id.mypage_badge_message_text_view);
        messageTextView.setTextColor(getThemeColor().background.text);
        messageTextView.setText(R.string.my_page_badge_print_message);

        LinearLayout layout = view.findViewById(R.id.mypage_badge_list_view);

        // Rounded box with the background base colour and a border in the background text colour
        // at 10% alpha (0.1f).
        layout.setBackground(LayoutUtil.getRoundDrawable(
                getThemeColor().background.base,
                ColorUtil.addAlpha(getThemeColor().background.text, 0.1f),
                getResources().getDimensionPixelSize(R.dimen.mypage_badge_list_border_width),
                getResources().getDimensionPixelSize(R.dimen.mypage_badge_list_border_radius)
        ));
        // The divider resource must be an InsetDrawable wrapping a GradientDrawable, or these
        // casts fail; its inner shape is recoloured to the window base colour.
        InsetDrawable dividerDrawable = (InsetDrawable)getContext().getDrawable(R.drawable.mypage_badge_divider);
        GradientDrawable drawable = (GradientDrawable)dividerDrawable.getDrawable();

        drawable.setColor(getThemeColor().window.base);

        layout.setDividerDrawable(dividerDrawable);
        // Dividers are drawn only between items, not before the first or after the last.
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        addItems(layout);

        // ダウンロード中画面
        progressLayout = view.findViewById(R.id.progress_layout);
        // The empty listener consumes taps, so the list underneath cannot be used while the
        // overlay is up.
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 画面ロック
            }
        });
        progressBar = view.findViewById(R.id.progressbar);
        // With a maximum of 100, each progress value from the downloader is read as a percentage.
        progressBar.setMax(100);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCancel();
            }
        });
    }

    private void addItems(LinearLayout itemLayout) {
        // バッジのレイアウトの設定
        for (final BadgeEntity badgeEntity: new BadgeWorker().getAll()) {
            MypageBadgeItemView badgeItemView = new MypageBadgeItemView(getContext());

            badgeItemView.setName(badgeEntity.name);
            badgeItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadBadge(badgeEntity);
                }
            });

            itemLayout.addView(badgeItemView);
        }
    }

    // バッジダウンロード
    private void downloadBadge(final BadgeEntity badgeEntity) {
        // チケット制限　あり・なしかどうか
        if (badgeEntity.required_ticket_id != null) {
            // チケット制限
            if (!new PersonalTicketWorker().existsPurchasedTicketId(badgeEntity.required_ticket_id)) {
                // キャンセル
                showTicketLockActivity(badgeEntity);
                // A badge whose required ticket is not purchased opens the lock screen and never
                // reaches the confirmation dialog; badges with a null required_ticket_id skip this
                // check.
                return;
            }
        }

        // The positive button starts the download, and the negative button only closes the dialog.
        displaySimpleDialog(null
                , getString(R.string.my_page_badge_print_confirm_message)
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadStart(badgeEntity);
                    }

                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }
        );
    }


    private void showTicketLockActivity(BadgeEntity badgeEntity) {
        Intent intent = new Intent(getContext(), EventTicketLockActivity.class);
        intent.putExtra("INTENT_KEY_MESSAGE", badgeEntity.ticket_alert_message);
        intent.putExtra("INTENT_KEY_PAGE", LogEntity.PAGE.MYPAGE_BADGE_TICKET_LIMITED);
        intent.putExtra("INTENT_KEY_SETTING_CONTENT_ID", contentId);
        // The ticket id is passed only when the badge allows its ticket name to be shown.
        if (badgeEntity.is_show_ticket_name) {
            intent.putExtra("INTENT_KEY_TICKET_ID", badgeEntity.required_ticket_id);
        }
        startActivity(intent);
    }



    private void downloadStart(final BadgeEntity badgeEntity) {
        // Resets the bar before showing the overlay, so the previous run's value is not shown.
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.VISIBLE);

        // ダウンロード開始
        badgeVisitorFileSingleApiDownloader = new BadgeVisitorFileSingleApiDownloader(getActivity(), badgeEntity.id, new ApiFileDownLoader.DownloadListener() {
            @Override
            public void completed(Uri uri) {
                // The downloaded file's Uri is not used here; completion, cancellation and error
                // all finish through downLoadEnd.
                DebugLog.d(TAG, "completed");
                downLoadEnd();
            }

            @Override
            public void progress(int progress) {
                DebugLog.d(TAG, "progress : " + progress);
                progressBar.setProgress(progress);
            }

            @Override
            public void canceled() {
                DebugLog.d(TAG, "canceled");
                downLoadEnd();
            }

            @Override
            public void error() {
                DebugLog.d(TAG, "error");
                // The failure dialog appears at once, while the overlay is hidden 1000 ms later.
                downLoadEnd();
                displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed)
                        , getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });

        // The instance is kept in the field so the close button and onDestroy can cancel it.
        badgeVisitorFileSingleApiDownloader.execute();
    }


    private void downLoadEnd() {
        // Cleared at once, so a later close tap or onDestroy does not cancel a download that has
        // already ended.
        badgeVisitorFileSingleApiDownloader = null;

        // 1秒後にダウンロード中画面を非表示
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        }, 1000);
    }


    // ダウンロードキャンセル
    private void downloadCancel() {
        if (badgeVisitorFileSingleApiDownloader != null) {
            badgeVisitorFileSingleApiDownloader.cancel();
        }
    }


    // マイページのバッジ設定からタイトル取得
    private String badgeTitle() {
        MypageEntity mypageEntity = new MypageWorker().get();
        // Falls back to the my_page_badge string when the mypage record, its base, or
        // badge_print_title is missing.
        if (mypageEntity != null
                && mypageEntity.base != null
                && mypageEntity.base.badge_print_title != null) {
            return mypageEntity.base.badge_print_title;
        }
        return getString(R.string.my_page_badge);
    }

    @Override
    protected int getModuleId() {
        return 49;
    }
}
