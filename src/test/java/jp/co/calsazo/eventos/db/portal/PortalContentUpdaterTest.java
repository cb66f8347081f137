package jp.co.calsazo.eventos.db.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.portal.worker.PortalShareAccountSettingWorker;
import jp.co.calsazo.eventos.ui.portal.PortalTests;

/**
 * The portal content updater's decisions: a contents_updated time equal to the stored one keeps the
 * stored contents, a new one fetches the userdata into a new database; a force_update whose
 * android_version_id is above the app's (561) ends the sync in FORCE_UPDATE, also on later starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalContentUpdaterTest {
    private static final String USERDATA = PortalTests.USERDATA;

    @Before
    public void setUp() throws Exception {
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        PortalTests.restore();
    }

    private static void change(String file, String path, Object value) throws Exception {
        PortalTests.change(file, path, value);
    }

    /** Runs the updater as the splash does and returns the state it ended in. */
    private static PortalContentUpdater.State sync() {
        EVPreference.putAppStartFlag(RuntimeEnvironment.getApplication(), true);
        PortalContentUpdater.State[] end = new PortalContentUpdater.State[1];
        new PortalContentUpdater(new PortalContentUpdater.ContentUpdaterListener() {
            @Override
            public void stateUpdate(PortalContentUpdater.State state) {
                if (state == PortalContentUpdater.State.FINISH_SUCCESS || state == PortalContentUpdater.State.FINISH_FAILED
                        || state == PortalContentUpdater.State.FORCE_UPDATE) {
                    end[0] = state;
                }
            }

            @Override
            public void imageDownloaded(String img_url, int all, int dawnloaded) {
            }
        }).start();
        assertTrue("the sync ends", TestSupport.idleUntil(() -> end[0] != null, 20000));
        return end[0];
    }

    private static String database() {
        return EVPreference.getPortalCurrentDatabaseName(RuntimeEnvironment.getApplication());
    }

    @Test
    public void unchangedTimeKeepsContentsAndChangedTimeFetchesThem() throws Exception {
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, sync());
        String first = database();
        assertEquals("contents_20250930100000.sqlite", first);
        assertEquals("Mail address", new PortalShareAccountSettingWorker().get().user_account_label);

        // the server's userdata changes but its contents_updated time does not: nothing is fetched
        change(USERDATA, "share_account_setting.user_account_label", "Login ID");
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, sync());
        assertEquals(first, database());
        assertEquals("Mail address", new PortalShareAccountSettingWorker().get().user_account_label);

        // a new time: the userdata is fetched into a new database
        change("meta.json", "portal.content_updated_at", "2025-10-01 09:00:00");
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, sync());
        assertEquals("contents_20251001090000.sqlite", database());
        assertEquals("Login ID", new PortalShareAccountSettingWorker().get().user_account_label);
    }

    @Test
    public void forceUpdateOnlyAboveTheAppVersionAndUntilContentsSayOtherwise() throws Exception {
        // the app's own version is not above itself
        change(USERDATA, "force_update.android_version_id", 561);
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, sync());

        change(USERDATA, "force_update.android_version_id", 562);
        change("meta.json", "portal.content_updated_at", "2025-10-02 09:00:00");
        assertEquals(PortalContentUpdater.State.FORCE_UPDATE, sync());
        // and so does the next start, though nothing changed on the server
        assertEquals(PortalContentUpdater.State.FORCE_UPDATE, sync());

        // new contents without the demand let the app start again
        change(USERDATA, "force_update.android_version_id", 1);
        change("meta.json", "portal.content_updated_at", "2025-10-03 09:00:00");
        assertEquals(PortalContentUpdater.State.FINISH_SUCCESS, sync());
    }
}
