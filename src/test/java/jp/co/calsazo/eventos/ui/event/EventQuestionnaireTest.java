/*
 * Drives the sample event's questionnaire end to end under Robolectric. The test opens the
 * questionnaire page for content 1012 and taps through its three questions by clicking real views.
 * It then sends and confirms, and checks both the stub server's stored answers and the downloaded
 * reward file. The helper next clicks the shared next button and pauses, so the following question
 * is drawn before the test reads the screen. Each step waits on a condition before going on,
 * because screen changes and server replies do not land within the click itself.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireCompleteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireFragment;
import stubserver.Store;

/** E16 Questionnaire: answer its three questions, send, and download the reward. */
@RunWith(RobolectricTestRunner.class)
public class EventQuestionnaireTest {

    @Test
    public void userAnswersSendsAndDownloadsTheReward() throws Exception {
        EventRootActivity root = EventVisit.open();
        // The page's content id 1012 is also the key under which the server keeps these answers,
        // read back below.
        BaseFragment base = EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_QUESTIONNAIRE, 1012));
        assertTrue(base instanceof QuestionnaireBaseFragment);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Visitor survey") && TestSupport.shows(root, "Tell us what you think"));

        // The condition never holds, so only the 600 ms limit ends this wait; it lets the intro
        // page settle before the answer button is tapped.
        TestSupport.idleUntil(() -> false, 600);
        base.getView().findViewById(R.id.btn_answer).performClick();
        // The answer button replaces the intro with the question screen, which is looked up as the
        // root's current active fragment once it is there.
        TestSupport.idleUntil(() -> root.getCurrentActiveFragment() instanceof QuestionnaireFragment, 3000);
        QuestionnaireFragment question = (QuestionnaireFragment) root.getCurrentActiveFragment();

        // 1 (radio, required): "Good"
        ListView choices = question.getView().findViewById(R.id.questionnaire_listview);
        assertTrue(TestSupport.shows(root, "Good"));
        // Picks the first row, position 0 with id 0.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        next(question);
        // 2 (check, optional): nothing
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "A"));
        next(question);
        // 3 (text): a comment, then send and confirm
        EditText text = question.getView().findViewById(R.id.textarea);
        text.setText("Great show");
        // On the last question the next button carries the send label, so the same btn_next click
        // sends the answers.
        assertTrue(TestSupport.shows(root, root.getString(R.string.button_title_send)));
        question.getView().findViewById(R.id.btn_next).performClick();
        // Sending first asks for confirmation in a dialog, and nothing is checked on the server
        // until it is confirmed.
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);
        EventVisit.confirm();

        // the answers reach the server and the completion screen shows with its reward
        TestSupport.idleUntil(() -> root.getCurrentActiveFragment() instanceof QuestionnaireCompleteFragment, 5000);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Thank you for answering"));
        Store.Ev server = EventVisit.serverState(EventVisit.deviceUser());
        // The check looks for the stored value "good" as well as the typed comment.
        String answers = server.answers.get(1012).toString();
        assertTrue(answers, answers.contains("good") && answers.contains("Great show"));

        assertTrue(TestSupport.clickText(root, "Download your gift"));
        File reward = new File(root.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "thanks.pdf");
        TestSupport.idleUntil(() -> reward.length() > 0, 5000);
        // The download must equal, in length, the stub server's source file, whose path is
        // relative to the test's working directory.
        assertEquals(new File("stubs/server/content/files/rewards/thanks.pdf").length(), reward.length());
    }

    /**
     * Clicks next and lets 500 ms pass so the following question is drawn before the caller reads
     * it.
     */
    static void next(QuestionnaireFragment question) {
        question.getView().findViewById(R.id.btn_next).performClick();
        TestSupport.idleUntil(() -> false, 500);
    }
}
