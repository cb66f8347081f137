/*
 * Shows the screen reached after a questionnaire is answered: the end text, an optional end
 * banner, a button that returns, and an optional downloadable reward file. onCreateView loads the
 * model for contentId and boothId in initView, which builds the reward section only when a reward
 * file exists. Tapping that section calls getRewardUrl, which requests a download URL. On success,
 * downloadStart runs a FileDownloader whose callbacks drive progressBar and end in downLoadEnd.
 * apiFileDownLoader is the shared handle: downloadStart sets it, downLoadEnd clears it, and
 * downloadCancel, called from the close button and from onDestroy, cancels it only while it is
 * set. The back key and the next button both lead to goBack.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.FileDownloader;
import jp.co.calsazo.eventos.api.event.QuestionnaireRewardUrlApi;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.BlockWebView;

public class QuestionnaireCompleteFragment extends ContentsBaseFragment {
    static private String TAG = "QuestionnaireFragment";

    private View contentView;
    private QuestionnaireModel questionModel;
    private Button nextBtn;
    /**
     * Null unless detailId was set. It decides between plain and rich end text, which log entry is
     * written, and what is passed to the reward URL API.
     */
    private Integer boothId;
    /**
     * Set in initView and later read by downloadStart for the file name and mime type.
     */
    private QuestionnaireModel.Reward reward;
    private View progressLayout;
    private ProgressBar progressBar;
    /**
     * Non-null only between downloadStart and downLoadEnd; downloadCancel relies on this.
     */
    private FileDownloader apiFileDownLoader;
    private Uri fileUri;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.QUESTIONNAIRE_COMPLETE;
    }

    /**
     * The booth id travels under the "detail_id" argument key.
     */
    public static QuestionnaireCompleteFragment newInstance(int contentId, int boothId) {

        QuestionnaireCompleteFragment questionnaireComplete = new QuestionnaireCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putInt("detail_id",boothId);
        questionnaireComplete.setArguments(bundle);
        return questionnaireComplete;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // -1 means no booth, so boothId stays null.
        if (detailId != -1) {
            boothId = detailId;
        }

        contentView = inflater.inflate(R.layout.content_questionnaire_complete, null);
        contentsArea.addView(contentView);
        // The root view takes focus so that this key listener receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is consumed, which replaces default back handling with
                // goBack.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {


                    goBack();
                    return true;
                }
                return false;
            }
        });
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running download when the fragment is destroyed; it does nothing if no
        // download is running.
        downloadCancel();
    }

    protected void initView(View view) {

        //タイトルバーは非表示
        getTitleBar().setVisibility(View.GONE);
        //その他の背景
        contentView.setBackgroundColor(getThemeColor().background.base);

        QuestionnaireWorker worker = new QuestionnaireWorker();
        questionModel = worker.getContentByContentId(contentId, boothId);

        // Only the first content entry supplies the texts, banner and reward.
        QuestionnaireModel.Base questionContent = questionModel.contents.get(0).base;
        TextView textView = view.findViewById(R.id.questionnaire_complete_text);
        BlockWebView complete_text = view.findViewById(R.id.questionnaire_complete_rich_text);

        //文字色の変更

        if(boothId == null)
        {
            // Without a booth, end_text is shown as plain text. With a booth, it is rendered
            // through BlockWebView using the theme's background and text colors.
            textView.setVisibility(View.VISIBLE);
            complete_text.setVisibility(View.GONE);

            textView.setTextColor(getThemeColor().background.text);
            textView.setText(questionContent.end_text);
        }
        else {
            textView.setVisibility(View.GONE);
            complete_text.setVisibility(View.VISIBLE);
            complete_text.setColor(getThemeColor().background.base,getThemeColor().background.text);
            complete_text.setup(questionContent.end_text);
        }

        // The banner is shown only when it is enabled and has an image name. Otherwise the
        // questionnaire_no_image view is made visible in its place.
        if (questionContent.enable_end_banner && questionContent.end_image != null && !questionContent.end_image.isEmpty()) {
            ImageView imageView = view.findViewById(R.id.questionnaire_complete_image);
            imageView.setVisibility(View.VISIBLE);
            new EventFileLoader().loadImage(URLBuilder.getServiceImageUrl(questionContent.end_image), imageView);
        }else{
            //画像があれど表示しない時は、margin位置を変更
            View no_image = view.findViewById(R.id.questionnaire_no_image);
            no_image.setVisibility(View.VISIBLE);
        }
        nextBtn = view.findViewById(R.id.questionnaire_complete_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        //テーマカラーを適応
        Drawable drawable = getResources().getDrawable(R.drawable.button_background);
        drawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        nextBtn.setBackground(drawable);
        nextBtn.setTextColor(themeColor.main.text);

        //資料ダウンロード
        reward = questionModel.contents.get(0).reward;

        // The reward section is made visible only when both the reward and its upload file exist.
        // Its views, progressLayout and progressBar are bound only in this branch, and the
        // download methods use them.
        if( reward != null && reward.upload_file != null) {
            view.findViewById(R.id.questionnaire_reward_base_layout).setVisibility(View.VISIBLE);
            ImageView reward_image = view.findViewById(R.id.questionnaire_reward_image);
            //書類アイコン表示エリア
            if (reward.image != null && reward.image.file != null && !reward.image.file.isEmpty()) {
                new EventFileLoader().loadServiceImage(reward.image.file, reward_image);
            } else {
                // INVISIBLE keeps the icon's space so the text beside it does not shift.
                reward_image.setVisibility(View.INVISIBLE);
            }

            //ファイル名
            TextView textFileName = view.findViewById(R.id.questionnaire_file_name_text);
            textFileName.setTextColor(getThemeColor().background.text);
            textFileName.setText(reward.upload_file.file_name);
            //ファイルタイプ
            TextView textFileType = view.findViewById(R.id.questionnaire_file_type_text);
            textFileType.setTextColor(ColorUtil.addAlpha(getThemeColor().background.text,0.7f));
            if (reward.upload_file.mime != null) {
                // Keeps the text after the last slash. For example, "application/pdf" becomes
                // "pdf", shown as "PDF". With no slash, lastIndexOf gives -1, plus 1 is 0, so the
                // whole string is kept.
                String mime_subtype = reward.upload_file.mime.substring(reward.upload_file.mime.lastIndexOf("/")+1);
                textFileType.setText(mime_subtype.toUpperCase());
            }
            //ファイルサイズ
            TextView textFileSize = view.findViewById(R.id.questionnaire_file_size_text);
            textFileSize.setTextColor(getThemeColor().main.base);
            textFileSize.setText(StringUtil.unitConversionFromByte(reward.upload_file.size));
            //スペーサー
            View separator = view.findViewById(R.id.questionnaire_reward_separator);
            separator.setBackgroundColor(ColorUtil.addAlpha(getThemeColor().background.text,0.2f));
            //アイコン
            ImageView downloadImage = view.findViewById(R.id.questionnaire_download_image);
            downloadImage.setColorFilter(getThemeColor().main.base);
            //ダウンロード文
            TextView downloadText = view.findViewById(R.id.questionnaire_download_text);
            downloadText.setTextColor(getThemeColor().main.base);
            downloadText.setText(reward.link_name);
            //ダウンロード期限
            TextView downloadLimitText = view.findViewById(R.id.questionnaire_download_limit_text);
            downloadLimitText.setTextColor(ColorUtil.addAlpha(getThemeColor().background.text,0.7f));
            // The download deadline is the questionnaire's visible end date. If that cannot be
            // read into an EVDate, the limit text is left unset.
            EVDate endDate = EVDate.fromJsonString(questionContent.visible_end_date);
            if (endDate != null) {
                downloadLimitText.setText(getContext().getString(R.string.questionnaire_document_download_limit) + "：" + endDate.displayDayMiniteString());
            }

            //レイアウト
            ConstraintLayout layout = view.findViewById(R.id.questionnaire_reward_layout);
            // The whole reward card gets a transparent fill with a rounded border in the text
            // color at 20% alpha; the dimensions come from resources.
            layout.setBackground(
                    LayoutUtil.getRoundDrawable(
                            Color.TRANSPARENT,
                            ColorUtil.addAlpha(getThemeColor().background.text,0.2f),
                            getContext().getResources().getDimensionPixelSize(R.dimen.questionnaire_reward_border_width),
                            getContext().getResources().getDimensionPixelSize(R.dimen.questionnaire_reward_border_radius)
                    )
            );
            //クリックイベント
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRewardUrl();
                }
            });

            //ダウンロード中
            progressLayout = view.findViewById(R.id.progress_layout);
            // The empty listener swallows taps on the overlay, so the reward card underneath
            // cannot start a second download while one is running.
            progressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ダウンロード中のタップを受け止める
                }
            });
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            // 100 matches the percent values passed to the progress callback.
            progressBar.setMax(100);
            //閉じる
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only requests cancellation. The overlay is hidden later by downLoadEnd.
                    downloadCancel();
                }
            });

        }




    }

    @Override
    protected void  goBack() {
        //QuestionnaireFragment→QuestionnaireTopFragment→に戻る際に複数判定かける。

        if(getTitleBar().getCloseButtonVisible())
        {
            onClickCloseButton();
        }
        else{
            // 1 = POP_BACK_STACK_INCLUSIVE
            int type = 1;
            int entryId = getFragmentManager().getBackStackEntryAt(1).getId();
            getFragmentManager().popBackStack( entryId ,type);
        }

    }

    @Override
    protected int getModuleId() {
        return 12;
    }
    private void getRewardUrl() {
        //ダウンロード中
        progressBar.setProgress(0);
        progressLayout.setVisibility(View.VISIBLE);

        // The booth variant also records boothId. The entry is built now but added only when the
        // request succeeds.
        LogEntity logEntity = boothId == null ?
                new LogEntity(
                        LogEntity.ACTION.CLICK,
                        LogEntity.CLICK_ITEM.QUESTIONNAIRE_MEDIA_DOWNLOAD,
                        null,
                        Integer.valueOf(contentId)
                ) :
                new LogEntity(
                        LogEntity.ACTION.CLICK,
                        LogEntity.CLICK_ITEM.BOOTH_QUESTIONNAIRE_MEDIA_DOWNLOAD,
                        null,
                        Integer.valueOf(contentId),
                        boothId
                );

        new QuestionnaireRewardUrlApi(contentId, boothId)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The click is logged before the context check, so it is recorded even if
                        // the fragment has already detached.
                        LogWorker.add(logEntity);
                        // A detached fragment has no context to show UI with, so the response is
                        // dropped.
                        if (getContext() == null) {
                            return;
                        }

                        QuestionnaireRewardUrlApi.ResponseData responseData = (QuestionnaireRewardUrlApi.ResponseData) result;
                        // ダウンロード処理
                        downloadStart(responseData.url);
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        if (getContext() == null) {
                            return;
                        }
                        // Offline failures and server failures hide the overlay but show different
                        // dialog messages.
                        progressLayout.setVisibility(View.GONE);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        if (getContext() == null) {
                            return;
                        }
                        progressLayout.setVisibility(View.GONE);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    private void downloadStart(String url) {
        // An empty URL is treated like a failed fetch: the overlay is hidden and the failure
        // dialog is shown.
        if (StringUtil.nullOrEmpty(url)) {
            progressLayout.setVisibility(View.GONE);
            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            return;
        }

        String filename = reward.upload_file.file_name;
        String mime = reward.upload_file.mime;
        // With no mime type from the server, it is derived from the file name.
        if (mime == null) {
            mime = FileUtils.getMimeType(filename);
        }
        // ダウンロード処理
        apiFileDownLoader = new FileDownloader(getActivity(), url, filename, mime, new ApiFileDownLoader.DownloadListener() {
            @Override
            public void completed(Uri filePath) {
                fileUri = filePath;
                DebugLog.d(TAG, "completed");
                downLoadEnd();
            }

            @Override
            public void progress(int percent) {
                DebugLog.d(TAG, "progress : " + percent);
                // Moves the bar by the reported percent, from 0 to 100.
                progressBar.setProgress(percent);
            }

            @Override
            public void canceled() {
                DebugLog.d(TAG, "canceled");
                downLoadEnd();
            }

            @Override
            public void error() {
                DebugLog.d(TAG, "error");
                // Clears the downloader and schedules the overlay to hide before showing the
                // failure dialog.
                downLoadEnd();
                displaySimpleDialog(
                        getResources().getString(R.string.common_data_acquisition_failed),
                        getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });
        apiFileDownLoader.execute();

    }

    private void downLoadEnd() {
        // Clearing the handle first means a later downloadCancel, for example from onDestroy, does
        // nothing for a download that has already finished.
        apiFileDownLoader = null;
        Handler handler = new Handler(Looper.getMainLooper());
        // The overlay is hidden 1000 ms later on the main thread, so the final progress stays
        // visible for a second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void downloadCancel() {
        // Does nothing when no download is running.
        if (apiFileDownLoader != null) {
            apiFileDownLoader.cancel();
        }
    }

}
