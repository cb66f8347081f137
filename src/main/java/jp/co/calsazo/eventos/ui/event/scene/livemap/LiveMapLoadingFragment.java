/*
 * Shows a modal loading screen that downloads the live map tile archives for one content ID and
 * closes itself when they are done. onCreateView hides the title bar and ads, sets up the views
 * and starts download. download sizes the counter, checks connectivity and runs an
 * AsycTileZipDownloader whose two callbacks update the counter and bar and handle the result. On
 * success isLoad is set so onDestroy skips kill, the fragment goes back and an OnLoadingFinish
 * event is posted. Cancellation, the close button and the dialog's cancel button all end in kill,
 * which cancels the task and finishes an EventModalActivity host.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.tile.AsycTileZipDownloader;

import org.greenrobot.eventbus.EventBus;

public final class LiveMapLoadingFragment extends ContentsBaseFragment {
    private static String TAG = LiveMapLoadingFragment.class.getSimpleName();

    @Override
    protected LogEntity.PAGE getPage(){return LogEntity.PAGE.NULL;}

    //コンテンツID
    private int contentId;

    //ダウンロード状態管理
    private int downloadMaxCnt = 0;
    /**
     * Current and total units shown in the counter text; download resets both every time it runs,
     * including on retry.
     */
    private int downloadCnt = 0;
    /**
     * Set only after a successful download; while it is false, onDestroy treats leaving the screen
     * as an abort and calls kill.
     */
    private boolean isLoad = false;

    //非同期タスク
    private AsycTileZipDownloader downloader;

    private ImageView close;
    private TextView count;
    private ProgressBar progressbar;

    /**
     * インスタンス生成
     */
    public static LiveMapLoadingFragment newInstance(int contentId) {
        LiveMapLoadingFragment fragment = new LiveMapLoadingFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初期化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the ID stored by newInstance; the fragment must be created through newInstance,
        // otherwise getArguments returns null here.
        contentId = getArguments().getInt("content_id");
    }

    /**
     * 破棄
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving before the download has finished cancels the task and closes the modal host;
        // after success the host is left open.
        if (!isLoad) {
            kill();
        }
    }

    /**
     * 画面生成時
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.content_live_map_loading, null);
        // The loading layout goes into the base class's contentsArea, and the base view, not this
        // layout, is what gets returned.
        contentsArea.addView(v);

        //タイトルバー・広告枠の非表示
        getTitleBar().setVisibility(View.GONE);
        setAdsDisplay(false);

        // initView has to run before download, because download writes to the count view that
        // initView looks up.
        initView(view);
        download();

        return view;
    }

    /**
     * 画面の初期化
     */
    protected void initView(final View view) {

        /**
         * モーダルなのでTouchEventを吸収
         */
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so taps do not reach whatever lies under
                // this modal screen.
                return true;
            }
        });

        /**
         * 閉じるボタンクリック時
         */
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kill();
            }
        });

        count = (TextView) view.findViewById(R.id.count);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // Progress values from the downloader are applied directly against this maximum of 100.
        progressbar.setMax(100);

    }

    /**
     * カウント表示文字列
     */
    private String getCountString() {
        return String.format(getContext().getResources().getString(R.string.live_map_downloading_count), downloadCnt, downloadMaxCnt);
    }

    /**
     * データダウンロード
     */
    private void download() {
        LiveMapWorker worker = new LiveMapWorker();

        //対象フロアリスト取得
        List<LiveMapFloorEntity> entities = worker.getFloorByNonDownloadContentId(contentId);

        //ダウンロード進捗状態の初期化
        downloadMaxCnt = worker.isAdvanceDownload(contentId) ? 1 + entities.size() : 1;
        downloadCnt = 0;
        count.setText(getCountString());

        // When offline no task is created; the dialog's retry button calls download again, which
        // re-reads the floor list and resets the counter.
        if (!NetUtils.isConnected(getContext())) {
            errorMessageDialog();
            return;
        }

        //ダウンロードタスク
        downloader = new AsycTileZipDownloader(getContext(), contentId);
        //ダウンロード処理後
        downloader.setOnCallBack(new AsycTileZipDownloader.CallBackTask() {
            @Override
            public void CallBack(boolean result) {
                super.CallBack(result);
                if (result) {
                    // isLoad is set before goBack so that a later onDestroy of this fragment
                    // neither cancels the task nor finishes the host.
                    isLoad = true;
                    goBack();
                    EventBus.getDefault().post(new LiveMapFragment.Event.OnLoadingFinish());

                } else {
                    // A false result after cancel(true) closes the screen quietly; any other
                    // failure offers retry or cancel.
                    if (downloader.isCancelled()) {
                        // 削除
                        kill();

                    } else {
                        //エラー表示
                        errorMessageDialog();
                    }
                }
            }
        });
        //進捗処理時
        downloader.setOnCallBack(new AsycTileZipDownloader.CallBackProgressTask() {
            @Override
            public void CallBack(int current, int progress) {
                super.CallBack(current, progress);

                // current replaces the counter rather than adding to it, while progress drives the
                // bar.
                downloadCnt = current;
                count.setText(getCountString());
                progressbar.setProgress(progress);
            }
        });
        downloader.execute();
    }

    /**
     * オーナーのActivityを削除します
     */
    public void kill() {
        // downloader is still null when download stopped at the connectivity check, so in that
        // case only the host is finished.
        if (downloader != null) {
            downloader.cancel(true);
        }

        if (getActivity() != null) {
            // The host is finished only when it is an EventModalActivity; with any other host kill
            // just cancels the task.
            if (getActivity() instanceof EventModalActivity) {
                getActivity().finish();
            }
        }
    }

    /*
    エラーメッセージを表示
     */
    public void errorMessageDialog() {
        // The dialog cannot be dismissed by back or outside taps, so the user must choose retry,
        // which runs download again, or cancel, which calls kill.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.common_data_acquisition_failed)
                .setMessage(R.string.common_connection_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        kill();
                    }
                })
                .show();
    }

    @Override
    protected int getModuleId() { return 46; }
}
