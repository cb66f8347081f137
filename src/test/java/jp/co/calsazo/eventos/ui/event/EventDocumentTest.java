package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.model.event.DocumentStatus;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentListFragment;
import stubserver.Server;

/** E24 online documents: list, search, download and open, download log (and its resending), delete. */
@RunWith(RobolectricTestRunner.class)
public class EventDocumentTest {

    @Test
    public void documentIsSearchedDownloadedOpenedAndDeleted() throws Exception {
        Server server = StubServerRule.start();
        EventRootActivity activity = EventScreens.openEvent();
        // the documents need an admission ticket, which the sample user holds
        EventScreens.logIn(activity);
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_DOCUMENT, 1054));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Visitor guide") && TestSupport.shows(activity, "Floor map"));

        // the search narrows the list by file name
        EditText search = activity.findViewById(R.id.edt_input_text_search);
        search.setText("guide");
        TestSupport.idleUntil(() -> !TestSupport.shows(activity, "Floor map"), 2000);
        assertTrue(TestSupport.shows(activity, "Visitor guide"));
        assertFalse(TestSupport.shows(activity, "Floor map"));

        int logsBefore = downloadLogs(server, 1);
        // tapping the document downloads it into the document folder and opens it as a PDF
        assertTrue(TestSupport.clickText(activity, "Visitor guide"));
        Intent open = TestSupport.nextStarted(activity, 10000);
        assertNotNull("no viewer started", open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        File file = new File(new EventFileLoader().getDocumentDir(), "1/guide.pdf");
        assertTrue(file.exists());
        assertTrue(new DocumentWorker().checkIsDocumentDownloaded(1));
        // the download is logged on the server for this user
        assertTrue("download log", TestSupport.idleUntil(() -> downloadLogs(server, 1) == logsBefore + 1, 5000));

        // the downloaded tab lists it; deleting it there removes the file and the row
        search.setText("");
        assertTrue(TestSupport.clickText(activity, "Downloaded"));
        TestSupport.idleUntil(() -> false, 500);
        View downloaded = EventScreens.fragment(activity, DocumentListFragment.class).getChildFragmentManager().getFragments().get(1).getView();
        assertTrue(TestSupport.texts(downloaded).toString(), EventScreens.shows(downloaded, "Visitor guide") && !EventScreens.shows(downloaded, "Floor map"));
        EventScreens.views(downloaded, R.id.btn_delete).get(0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> !EventScreens.shows(downloaded, "Visitor guide"), 2000);
        assertFalse(EventScreens.shows(downloaded, "Visitor guide"));
        assertFalse(file.exists());
        assertFalse(new DocumentWorker().checkIsDocumentDownloaded(1));
    }

    @Test
    public void unsentDownloadLogIsResentWhenTheListOpens() throws Exception {
        Server server = StubServerRule.start();
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.logIn(activity);
        // a download whose log did not reach the server (no connection at the time)
        DocumentWorker worker = new DocumentWorker();
        worker.insertDownloadLogs(2, new File(new EventFileLoader().getDocumentDir(), "2/floor.pdf").getPath());
        int before = downloadLogs(server, 2);
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_DOCUMENT, 1054));
        assertTrue("log resent", TestSupport.idleUntil(() -> downloadLogs(server, 2) == before + 1, 5000));
        assertTrue(TestSupport.idleUntil(() -> worker.getDocumentDownloadLog(1).isEmpty(), 2000));
        // the document stays downloaded
        assertTrue(worker.checkIsDocumentDownloaded(2));
    }

    @Test
    public void openingADocumentWithoutFileType() throws Exception {
        EventRootActivity activity = EventScreens.openEvent();
        EventScreens.logIn(activity);
        // the floor map comes without a file type
        DocumentWorker worker = new DocumentWorker();
        DocumentContentsEntity floor = worker.getDocumentDetail(1054, 2);
        floor.file_type = null;
        worker.insertContents(floor);
        EventScreens.open(activity, new PageInfo(Module.MODULE_ID_DOCUMENT, 1054));
        assertTrue(TestSupport.texts(activity).toString(), TestSupport.shows(activity, "Floor map"));

        // tapping it downloads it as the other documents
        assertTrue(TestSupport.clickText(activity, "Floor map"));
        assertTrue(TestSupport.idleUntil(() -> worker.checkIsDocumentDownloaded(2), 10000));
        // its download log is sent, and the reply handled before the next test starts
        assertTrue(TestSupport.idleUntil(() -> !worker.getDocumentDownloadLog(DocumentStatus.LOG_SERVER.getStatusCode()).isEmpty(), 10000));
    }

    static int downloadLogs(Server server, int documentId) {
        int n = 0;
        synchronized (server.store) {
            for (JsonObject log : server.store.activityLogs) {
                if (log.get("kind").getAsString().equals("document_download")
                        && log.getAsJsonObject("data").get("document_id").getAsInt() == documentId) n++;
            }
        }
        return n;
    }
}
