/*
 * Robolectric tests of DocumentWorker's download and history records for documents 1 and 2 in
 * content 1054. Each test opens the sample event and then creates a real file under
 * EventFileLoader's document folder with downloaded(). The file path is recorded with
 * insertDownloadLogs, and later queries show which documents count as downloaded. Deleting a
 * document must remove the file, its logs and its history, and must stay deleted even when a
 * download-log update comes afterwards.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.ui.event.EventScreens;

/** The download and delete state of the sample documents (1 "Visitor guide", 2 "Floor map"). */
@RunWith(RobolectricTestRunner.class)
public class DocumentWorkerTest {
    /**
     * Content id passed to every list and search query that takes one.
     */
    static final int DOCUMENTS = 1054;

    @Test
    public void downloadedTabListsAndSearchesOnlyDownloadedDocuments() throws Exception {
        EventScreens.openEvent();
        DocumentWorker worker = new DocumentWorker();
        // Nothing is downloaded right after the event opens.
        assertEquals(List.of(), names(worker.getContentsDownloaded(DOCUMENTS)));
        worker.insertDownloadLogs(2, downloaded(2, "floor.pdf").getPath());
        assertTrue(worker.checkIsDocumentDownloaded(2));
        assertEquals(List.of("Floor map"), names(worker.getContentsDownloaded(DOCUMENTS)));
        // Searching within downloads finds "map" in Floor map. "guide" finds nothing here because
        // Visitor guide has not been downloaded.
        assertEquals(List.of("Floor map"), names(worker.searchContentsDownloaded(DOCUMENTS, "map")));
        assertEquals(List.of(), names(worker.searchContentsDownloaded(DOCUMENTS, "guide")));
        // the whole list is searched by file name
        assertEquals(List.of("Visitor guide"), names(worker.searchContents(DOCUMENTS, "guide")));
    }

    @Test
    public void deleteRemovesTheFileAndItsLogs() throws Exception {
        EventScreens.openEvent();
        DocumentWorker worker = new DocumentWorker();
        File file = downloaded(1, "guide.pdf");
        worker.insertDownloadLogs(1, file.getPath());
        // Adds a history entry, which is what makes Visitor guide appear in getAllContentsHistory.
        worker.insertLogs(1);
        assertEquals(List.of("Visitor guide"), names(worker.getAllContentsHistory(DOCUMENTS, 3)));
        // a download log waits (status 1) until the server has it
        assertEquals(1, worker.getDocumentDownloadLog(1).size());
        // Marking the log leaves no pending download logs for document 1.
        worker.updateDownloadLogs(1);
        assertEquals(0, worker.getDocumentDownloadLog(1).size());

        // One call removes the file on disk, the document log and the history entry, as the three
        // checks that follow show.
        worker.deleteDocument(1);
        assertFalse(file.exists());
        assertNull(worker.getDocumentLog(1));
        assertEquals(List.of(), names(worker.getAllContentsHistory(DOCUMENTS, 3)));
    }

    @Test
    public void aLogMarkedAfterItsDocumentWasDeletedLeavesNoRow() throws Exception {
        EventScreens.openEvent();
        DocumentWorker worker = new DocumentWorker();
        worker.insertDownloadLogs(2, downloaded(2, "floor.pdf").getPath());
        // the server's reply to the download log arrives after the user deleted the document
        worker.deleteDocument(2);
        // The update comes after the delete, and it must not bring back a download row for
        // document 2.
        worker.updateDownloadLogs(2);
        assertFalse(worker.checkIsDocumentDownloaded(2));
    }

    /** A file in the document folder, where DocumentDetailFragment saves downloads. */
    static File downloaded(int documentId, String name) throws Exception {
        // Builds documentDir/<id>/<name>; for example, 2 and "floor.pdf" give
        // documentDir/2/floor.pdf.
        File file = new File(new EventFileLoader().getDocumentDir(), documentId + "/" + name);
        // File.createNewFile throws when the parent folder is missing, so the folder is created
        // first.
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file is already there, for example left by another
        // test; exists() accepts that case.
        assertTrue(file.createNewFile() || file.exists());
        return file;
    }

    static List<String> names(List<DocumentContentsEntity> entities) {
        List<String> out = new ArrayList<>();
        // file_name holds the display names compared in the tests, such as "Floor map".
        for (DocumentContentsEntity e : entities) out.add(e.file_name);
        return out;
    }
}
