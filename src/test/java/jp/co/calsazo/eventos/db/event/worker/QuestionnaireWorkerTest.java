/*
 * Checks that an answer to questionnaire 1012 stored on the server for the test account reaches
 * the device at login, so the page opens on QuestionnaireCompleteFragment. The helper completion()
 * seeds that answer, logs in and returns the activity, and the second test continues from there by
 * asking for the reward and then leaving.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.EventVisit;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireCompleteFragment;
import stubserver.Store;

/** A questionnaire answered once (here on another device) opens on its completion screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireWorkerTest {

    @After
    public void restoreAccounts() throws Exception {
        EventVisit.restoreAccounts();
    }

    @Test
    public void aQuestionnaireTheAccountAnsweredOpensOnItsCompletion() throws Exception {
        completion();
    }

    @Test
    public void aRewardRefusedAfterTheUserLeftEndsQuietly() throws Exception {
        EventRootActivity root = completion();
        Store store = StubServerRule.start().store;
        // the user asks for the reward (the server refuses it to this device, which did not answer)
        // and goes back before the reply
        synchronized (store) {
            // The click and the back press run while this thread holds the store's lock, so a
            // server that takes that lock to answer cannot reply before the fragment is gone.
            Fragment complete = root.getCurrentActiveFragment();
            assertTrue(TestSupport.clickText(root, "Download your gift"));
            root.onBackPressed();
            assertTrue(TestSupport.idleUntil(() -> !complete.isAdded(), 3000));
        }
        // A condition that never holds makes idleUntil wait the full 2000 ms. That gives the
        // refusal time to arrive once the lock is released, and the test passes if nothing throws
        // meanwhile.
        TestSupport.idleUntil(() -> false, 2000);
    }

    /** The completion screen of questionnaire 1012, which the logged-in account answered on another device. */
    private static EventRootActivity completion() throws Exception {
        EventRootActivity root = EventVisit.open();
        Store store = StubServerRule.start().store;
        Store.User user = EventVisit.account("user@example.com");
        synchronized (store) {
            // computeIfAbsent creates the account's entry for the event, keyed by EVENT_ID as a
            // string, when it is missing; an empty JsonArray is stored as the answer to content
            // 1012.
            user.ev.computeIfAbsent(String.valueOf(EventVisit.EVENT_ID), k -> new Store.Ev()).answers.put(1012, new JsonArray());
        }
        EventVisit.undo(() -> EventVisit.serverState(user).answers.remove(1012));
        assertTrue(EventVisit.loginUser());
        // Checked before any screen opens: the login alone has put the answer into the device's
        // data.
        assertTrue(new QuestionnaireWorker().isAnsweredByContentId(1012));

        assertTrue(String.valueOf(root.getCurrentActiveFragment()),
                EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_QUESTIONNAIRE, 1012)) instanceof QuestionnaireCompleteFragment);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Thank you for answering"));
        return root;
    }
}
