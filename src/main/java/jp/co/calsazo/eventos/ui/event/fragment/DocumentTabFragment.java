/*
 * Shows the documents of one content in a RecyclerView: tab 0 lists all documents and tab 1 lists
 * only downloaded ones, both loaded through a DocumentWorker. The list arrDocuments is shared by
 * the adapter and by the load, search, sort and delete paths. Each refill clears that list in
 * place and then notifies the adapter, so the adapter keeps a valid reference. A tapped item is
 * played in EventPlayerActivity when it is an mp4, or else opened in a DocumentDetailFragment.
 * Sharing sends the local PDF file when one exists, and otherwise sends a text message with a
 * link. onCreateView fills the list before the adapter is created.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventPlayerActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.DocumentListAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.DocumentClickCallback;

public class DocumentTabFragment extends ContentsBaseFragment implements BaseFragmentDataListener {
    /**
     * Argument keys written by newInstance and read back in setUpData.
     */
    private static final String TAB_POSITION_ARGS = "tab_position_args";
    private static final String CONTENT_ID_ARGS = "content_id_args";
    /**
     * Only the values 0 and 1 load anything; any other position leaves the list empty.
     */
    private int tabPosition = 0;

    private DocumentWorker documentWorker;
    /**
     * Handed to the adapter by reference, so it must be changed in place (clear, addAll, sort,
     * remove) rather than replaced once setupView has run.
     */
    private ArrayList<DocumentContentsEntity> arrDocuments;
    private RecyclerView rcvListDocument;

    @Override
    protected int getModuleId() {
        return 54;
    }

    /**
     * Stores both ids in the arguments bundle, so setUpData can rely on getArguments() being
     * non-null.
     */
    public static DocumentTabFragment newInstance(int tabPosition, int contentId) {
        Bundle args = new Bundle();
        args.putInt(TAB_POSITION_ARGS, tabPosition);
        args.putInt(CONTENT_ID_ARGS, contentId);
        DocumentTabFragment fragment = new DocumentTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_tab_fragment, null);
        // Runs before setupView, so the notify calls made during loading find rcvListDocument null
        // and do nothing; the adapter is then built on the already filled list.
        setUpData();
        setupView(view);
        return view;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    private void setUpData() {
        tabPosition = getArguments().getInt(TAB_POSITION_ARGS, 0);
        // contentId is an inherited field; both values fall back to 0 if the key is absent.
        contentId = getArguments().getInt(CONTENT_ID_ARGS, 0);
        documentWorker = new DocumentWorker();
        arrDocuments = new ArrayList<>();
        getDataDocument();
    }

    void getDataDocument() {
        // Clears the old rows first so the query results replace them instead of being appended.
        notifyOldData();
        switch (tabPosition) {
            case 0:
                // all contents
                arrDocuments.addAll(documentWorker.getAllContents(contentId));
                break;
            case 1:
                // download contents
                arrDocuments.addAll(documentWorker.getContentsDownloaded(contentId));
                break;
        }
        updateAdapter();
    }

    /**
     * The keyword goes to the worker unchanged; the method uses the same clear, load and notify
     * order as getDataDocument, split by tab.
     */
    void searchDataDocument(String keywork) {
        notifyOldData();
        switch (tabPosition) {
            case 0:
                // all contents
                arrDocuments.addAll(documentWorker.searchContents(contentId, keywork));
                break;
            case 1:
                // download contents
                arrDocuments.addAll(documentWorker.searchContentsDownloaded(contentId, keywork));
                break;
        }
        updateAdapter();
    }

    /**
     * Sorts the current rows in place by file_name. Any filter type other than the two name orders
     * compares every pair as equal, and because Collections.sort is stable the order is left
     * unchanged.
     */
    void filterData(final DocumentFilterType type) {
        Collections.sort(arrDocuments, new Comparator<DocumentContentsEntity>() {
            @Override
            public int compare(final DocumentContentsEntity document1, final DocumentContentsEntity document2) {
                switch (type) {
                    case FILE_NAME_UP:
                        return document1.file_name.compareTo(document2.file_name);

                    case FILE_NAME_DOWN:
                        return document2.file_name.compareTo(document1.file_name);
                    default:
                        return 0;
                }
            }
        });
        // The sort can run before the view or its adapter exists, so the notify is guarded.
        if (rcvListDocument != null) {
            if (rcvListDocument.getAdapter() != null) {
                rcvListDocument.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the list only if it is missing, and otherwise empties the same instance the adapter
     * holds. It notifies at once so the view shows no rows while the worker query runs.
     */
    private void notifyOldData() {
        if (arrDocuments == null) {
            arrDocuments = new ArrayList<>();
        } else {
            arrDocuments.clear();
        }
        updateAdapter();
    }

    private void updateAdapter() {
        if (rcvListDocument != null) {
            if (rcvListDocument.getAdapter() != null) {
                rcvListDocument.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void setupView(View view) {
        rcvListDocument = view.findViewById(R.id.rcv_list_document);
        rcvListDocument.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        rcvListDocument.setHasFixedSize(true);
        DocumentClickCallback callback = new DocumentClickCallback() {
            @Override
            public void itemClicked(int position, boolean isDelete) {
                // A delete tap only opens the confirmation dialog; the row is removed or refreshed
                // after the user confirms.
                if (isDelete) {
                    showPopupConfirmDelete(arrDocuments.get(position));
                } else {
                    DocumentContentsEntity contentsEntity = arrDocuments.get(position);
                    // An item without a file path is ignored completely, including the logging
                    // below.
                    if (contentsEntity.file_path == null) {
                        return;
                    }
                    // The click is recorded twice before anything opens: once as a general click
                    // log and once in the document's own log table.
                    LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.DOCUMENT_CLICK, null, contentId, contentsEntity.document_id));
                    documentWorker.insertLogs(contentsEntity.document_id);
                    String link = URLBuilder.getServiceImageUrl(contentsEntity.file_path);
                    // Only a file_type of exactly "mp4" plays as video. "mp4".equals also handles
                    // a null type, which falls through to the document branch.
                    boolean isVideo = "mp4".equals(contentsEntity.file_type);
                    if (isVideo) {
                        Intent videoIntent = new Intent(getActivity(), EventPlayerActivity.class);
                        videoIntent.putExtra("url", link);
                        getActivity().startActivity(videoIntent);
                    } else {
                        // A download log marks the document as already downloaded. If
                        // isHasFileOpen returns true for the stored path, this method does nothing
                        // more; if it returns false, the detail page opens.
                        DocumentDownloadLogsEntity itemDownloaded = documentWorker.getDocumentLog(contentsEntity.document_id);
                        if (itemDownloaded != null) {
                            if (!FileUtils.isHasFileOpen(getContext(), itemDownloaded.file_download_path)) {
                                DocumentPageInfo documentPageInfo = new DocumentPageInfo(contentId);
                                documentPageInfo.documentId = contentsEntity.document_id;
                                documentPageInfo.pageType = DocumentPageInfo.DocumentPageType.Detail;
                                DocumentDetailFragment detailFragment = DocumentDetailFragment.newInstance(documentPageInfo);
                                // Registers this fragment so that fragmentResultData runs when the
                                // detail page reports back.
                                detailFragment.setFragmentDataListener(DocumentTabFragment.this);
                                showFullFragment(detailFragment, true);
                            }
                        } else {
                            // No download log exists, so the detail page opens directly, built the
                            // same way as in the branch above.
                            DocumentPageInfo documentPageInfo = new DocumentPageInfo(contentId);
                            documentPageInfo.documentId = contentsEntity.document_id;
                            documentPageInfo.pageType = DocumentPageInfo.DocumentPageType.Detail;
                            DocumentDetailFragment detailFragment = DocumentDetailFragment.newInstance(documentPageInfo);
                            detailFragment.setFragmentDataListener(DocumentTabFragment.this);
                            showFullFragment(detailFragment, true);

                        }
                    }
                }
            }

            @Override
            public void shareData(int position) {
                DocumentContentsEntity contentsEntity = arrDocuments.get(position);
                // A file is shared only when a download log exists and the file is still on disk.
                // Example: if the log exists but the file was removed, fileShare stays null and
                // the text branch is used.
                DocumentDownloadLogsEntity itemDownloaded = documentWorker.getDocumentLog(contentsEntity.document_id);
                File fileShare = null;
                if (itemDownloaded != null) {
                    File file = new File(itemDownloaded.file_download_path);
                    if (file.exists()) {
                        fileShare = file;
                    }
                }

                // All three conditions are needed for the PDF branch: the type must be "pdf" and a
                // file must exist. Any other case, such as an mp4 or a PDF not yet downloaded,
                // shares a text link instead.
                if (contentsEntity.file_type != null && contentsEntity.file_type.equals("pdf") && fileShare != null) {
                    Intent intentShare = new Intent();
                    intentShare.setAction(Intent.ACTION_SEND);
                    // Lets the app that receives the intent read the content URI returned by
                    // FileUtils.getUri.
                    intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentShare.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(getActivity(), fileShare));
                    intentShare.setType("application/pdf");
                    startActivity(Intent.createChooser(intentShare, ""));
                } else {
                    String urlDocument = URLBuilder.getDocumentShare(contentsEntity.file_path);
                    // The shared text holds the file name and the share URL built from file_path.
                    String sometext = "File: " + contentsEntity.file_name + " \nURL: " + urlDocument;
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sometext);
                    getActivity().startActivity(Intent.createChooser(sendIntent, ""));
                }
            }
        };
        DocumentBaseEntity documentBaseEntity = documentWorker.getBaseById(contentId);
        // The adapter receives the same arrDocuments instance, together with the base entity for
        // this content and the inherited themeColor.
        DocumentListAdapter adapter = new DocumentListAdapter(arrDocuments, documentBaseEntity, themeColor, callback);
        rcvListDocument.setAdapter(adapter);
    }

    @Override
    public void fragmentResultData(Map<String, ?> data) {
        // Refreshes only while the fragment is attached and data is non-null. It redraws the
        // current rows and does not query the worker again.
        if (getActivity() != null && isAdded() && data != null) {
            updateAdapter();
        }
    }

    private void showPopupConfirmDelete(final DocumentContentsEntity document) {
        // setCancelable(false) keeps the dialog open until the user presses yes or cancel.
        new AlertDialog.Builder(getContext()).setMessage(R.string.document_pdf_delete_message).
                setCancelable(false).setPositiveButton(R.string.common_yes, (dialog, which) -> {
                    // The worker deletes the document data first; the in-memory list is adjusted
                    // after that.
                    documentWorker.deleteDocument(document.document_id);
                    // Only the downloaded tab drops the row. On the all-documents tab the entry
                    // stays, and the notify redraws it in its new state.
                    if (tabPosition == 1) {
                        arrDocuments.remove(document);
                    }
                    updateAdapter();
                }).setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss()).show();
    }
}
