/*
 * Shows document widget items as either a vertical list or horizontal cards, loaded through
 * DocumentWorker according to the widget's filter type. setModelContent stores the model and calls
 * refresh. refresh reloads the widget settings and items, hides the widget when no items come
 * back, and otherwise rebuilds the RecyclerView in contentArea. Tapping an item logs the click and
 * records the access through update. It then either plays an mp4 in EventPlayerActivity or opens
 * the item's detail page when no downloaded copy can be opened. The adapter keeps one list object,
 * so update copies reloaded items into that object instead of swapping the field.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventPlayerActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.DocumentHomeListAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class WidgetDocumentBlockView extends WidgetBlockView {

    private DocumentHomeListAdapter adapter;

    private DocumentWidgetBlockModel documentWidgetBlockModel;

    /**
     * A single worker shared by fetchData, update and the click handler.
     */
    private DocumentWorker documentWorker = new DocumentWorker();

    /**
     * Starts as an empty list, so the isEmpty check in refresh and the copy in initLayoutDocument
     * never see null, even when fetchData assigns nothing.
     */
    private List<DocumentContentsEntity> documentContents = new ArrayList<>();

    public WidgetDocumentBlockView(Context context) {
        super(context);
    }

    public WidgetDocumentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetDocumentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {

        // The cast assumes a DocumentWidgetBlockModel; refresh reads this field, so it must be
        // stored before refresh is called.
        this.documentWidgetBlockModel = (DocumentWidgetBlockModel) model;

        this.refresh();

    }

    /**
     * ドキュメント ウィジェット
     */
    protected void initLayoutDocument(boolean isListType) {

        // refresh clears contentArea before calling this, so each call leaves exactly one inflated
        // document layout.
        View contentView = View.inflate(this.getContext(), R.layout.block_document, this.contentArea);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        // 表示タイプをセットする
        if (isListType) {
            // Listの場合
            LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
        } else {
            // Cardの場合
            LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }

        // A fresh copy goes to the adapter; from this point update keeps the field pointing at
        // this same object so adapter positions match the field.
        this.documentContents = new ArrayList<>(this.documentContents);
        this.adapter = new DocumentHomeListAdapter(
                documentContents,
                this.documentWidgetBlockModel.widgetEntity,
                isListType,
                this.themeColor,
                new DocumentClickCallback() {
                    @Override
                    public void itemClicked(int position, boolean isDelete) {
                        // position indexes the current documentContents field, which update
                        // keeps as the same list object the adapter holds.
                        DocumentContentsEntity document = documentContents.get(position);
                        // A tap on an item without a file_path does nothing at all, not even the
                        // click log.
                        if (null != document.file_path) {

                            //ログ更新
                            LogWorker.add(new LogEntity(
                                    LogEntity.ACTION.CLICK,
                                    LogEntity.CLICK_ITEM.DOCUMENT_CLICK,
                                    null,
                                    documentWidgetBlockModel.contentId,
                                    document.document_id));

                            // Only the exact lowercase string mp4 selects playback; any other
                            // value, or null, takes the download path.
                            if (document.file_type != null && document.file_type.equals("mp4")) {
                                // 動画ファイルの場合
                                update(document.document_id);

                                // URLBuilder turns the stored file path into the URL passed to the
                                // player under the extra key url.
                                String play_url = URLBuilder.getServiceImageUrl(document.file_path);
                                getContext().startActivity(new Intent(getContext(), EventPlayerActivity.class)
                                        .putExtra("url", play_url));
                            } else {

                                // The download log is read before update runs for this document.
                                DocumentDownloadLogsEntity download_log = documentWorker.getDocumentLog(document.document_id);
                                update(document.document_id);
                                // When a log exists and FileUtils.isHasFileOpen returns true for
                                // its saved path, nothing further happens here; in every other
                                // case the detail page opens.
                                if (null != download_log && FileUtils.isHasFileOpen(getContext(), download_log.file_download_path)) {

                                } else {
                                    // ダウンロード済みファイルを開けない場合は詳細画面へ
                                    DocumentPageInfo documentPageInfo = new DocumentPageInfo(documentWidgetBlockModel.contentId);
                                    documentPageInfo.documentId = document.document_id;
                                    documentPageInfo.pageType = DocumentPageInfo.DocumentPageType.Detail;

                                    widgetOnClickLink(documentPageInfo, 102);

                                }
                            }
                        }
                    }
                });

        // アダプターとリンク
        recyclerView.setAdapter(this.adapter);

        contentView.invalidate();
        contentView.requestLayout();
        adapter.notifyDataSetChanged();

    }

    /**
     * Records the download or view, then reloads the list into the object the adapter holds and
     * notifies the adapter.
     */
    private void update(int id) {

        // Records the access through the worker first, then reloads the items.
        documentWorker.insertLogs(id);
        List<DocumentContentsEntity> shown = this.documentContents;
        //コンテンツを更新する
        this.fetchData();

        // Example: the field holds list A, which the adapter shares; fetchData sets the field to a
        // new list B; A is cleared, filled with B's items and reassigned to the field, so the
        // adapter and the click handler index the same items again.
        if (shown != this.documentContents) {
            shown.clear();
            shown.addAll(this.documentContents);
            this.documentContents = shown;
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void refresh() {

        fetchData();

        // An empty result hides the whole widget instead of drawing an empty list.
        if (!this.documentContents.isEmpty()) {

            displayWidget(true);

            // 表示タイトル
            setIsHeaderVisible(true);
            // Old views are removed before inflating so that repeated refreshes do not stack
            // layouts in contentArea.
            this.contentArea.removeAllViews();

            // Any display type other than List is built as horizontal cards.
            if (this.documentWidgetBlockModel.widgetEntity.getDisplayType() == DocumentWidgetsEntity.displayType.List) {

                //// 表示タイプ List
                initLayoutDocument(true);

            } else {

                //// 表示タイプ Card
                initLayoutDocument(false);

            }

        } else {
            displayWidget(false);
        }
    }

    private void fetchData() {
        //////// コンテンツ データ取得 ////////

        // ウィジェット情報を取得
        this.documentWidgetBlockModel.widgetEntity = this.documentWorker.getDocumentWidget(this.documentWidgetBlockModel.contentId);

        if (this.documentWidgetBlockModel != null) {

            DocumentWidgetsEntity.filterType filterType = this.documentWidgetBlockModel.widgetEntity.getFilterType();
            int number_of_display = this.documentWidgetBlockModel.widgetEntity.number_of_display;
            // number_of_display is passed to each of the four queries; a filter type that matches
            // none of them leaves documentContents unchanged.
            if (filterType == DocumentWidgetsEntity.filterType.Random) {

                this.documentContents = this.documentWorker.getAllContentsRandom(this.documentWidgetBlockModel.contentId, number_of_display);

            } else if (filterType == DocumentWidgetsEntity.filterType.Pickup) {

                this.documentContents = this.documentWorker.getContentsPickup(this.documentWidgetBlockModel.contentId, number_of_display);

            } else if (filterType == DocumentWidgetsEntity.filterType.NewArrival) {

                this.documentContents = this.documentWorker.getAllContentsNewArrival(this.documentWidgetBlockModel.contentId, number_of_display);

            } else if (filterType == DocumentWidgetsEntity.filterType.History) {

                this.documentContents = this.documentWorker.getAllContentsHistory(this.documentWidgetBlockModel.contentId, number_of_display);

            }

        }
    }
}
