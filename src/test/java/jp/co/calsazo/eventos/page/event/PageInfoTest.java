/*
 * Loads event 12868 and checks how PageInfo.fromDeepLinkUrl turns a URL into a page, returning
 * null when the event cannot open it, and how getUrlInstance then falls back to the web. A link is
 * the service domain's /uri/ path followed by module, 654, event id, content id and an optional
 * detail, or the same path under the app's scheme. Ticket transfer links are recognised
 * separately.
 */
package jp.co.calsazo.eventos.page.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.ui.event.EventBrowseScreens;

/** Deep links (E4): which URLs open a screen of the event, and which one. */
@RunWith(RobolectricTestRunner.class)
public class PageInfoTest {
    // the event's service domain comes from its contents (client.hostname "sample")
    private static final String LINK = "https://sample.service.example/uri/";

    @Before
    public void loadEvent() throws Exception {
        EventBrowseScreens.loadEvent(12868);
    }

    @Test
    public void linksIntoThisEventOpenTheModuleItsDetailOrAList() {
        // With no detail segment the result is a plain PageInfo, not a module subclass, aimed at
        // the content itself.
        PageInfo top = PageInfo.fromDeepLinkUrl(LINK + "booth/654/12868/1010");
        assertSame(PageInfo.class, top.getClass());
        assertEquals(PageInfo.TargetType.Contents, top.targetType);
        assertEquals(Module.MODULE_ID_BOOTH, top.moduleId);
        assertEquals(1010, top.contentId);
        assertEquals(12868, top.eventId);
        assertEquals(LINK + "booth/654/12868/1010", top.deepLinkUrl);

        // A fifth numeric segment makes a BoothPageInfo for the detail of booth 2.
        BoothPageInfo booth = (BoothPageInfo) PageInfo.fromDeepLinkUrl(LINK + "booth/654/12868/1010/2");
        assertEquals(BoothPageInfo.BoothPageType.Detail, booth.boothPageType);
        assertEquals(1010, booth.contentId);
        assertEquals(2, booth.boothId);

        // category/2 selects the booth list filtered by category 2.
        BoothPageInfo category = (BoothPageInfo) PageInfo.fromDeepLinkUrl(LINK + "booth/654/12868/1010/category/2");
        assertEquals(BoothPageInfo.BoothPageType.List, category.boothPageType);
        assertEquals(BoothPageInfo.BoothListType.Category, category.boothListType);
        assertEquals(2, category.categoryId);

        // The app's own scheme with the same host and path is accepted just like https.
        SchedulePageInfo schedule = (SchedulePageInfo) PageInfo.fromDeepLinkUrl("exampleevent-654://sample.service.example/uri/schedule/654/12868/1011/1");
        assertEquals(SchedulePageInfo.SchedulePageType.Detail, schedule.schedulePageType);
        assertEquals(1, schedule.scheduleId);

        // schedule 0 is the timetable of all stages, a text and a number a stage's list
        SchedulePageInfo all = (SchedulePageInfo) PageInfo.fromDeepLinkUrl(LINK + "schedule/654/12868/1011/0");
        assertEquals(SchedulePageInfo.SchedulePageType.List, all.schedulePageType);
        assertEquals(SchedulePageInfo.ScheduleListType.StageAll, all.scheduleListType);
        SchedulePageInfo stage = (SchedulePageInfo) PageInfo.fromDeepLinkUrl(LINK + "schedule/654/12868/1011/stage/2");
        assertEquals(SchedulePageInfo.ScheduleListType.Stage, stage.scheduleListType);
        assertEquals(2, stage.stageId);
    }

    @Test
    public void linksTheEventCannotOpenAreLeftToTheWeb() {
        String[] rejected = {
                "https://other.example/uri/booth/654/12868/1010", // not the service domain
                "http://sample.service.example/uri/booth/654/12868/1010", // not https
                "otherapp://sample.service.example/uri/booth/654/12868/1010", // not the app's scheme
                "https://sample.service.example/booth/654/12868/1010", // not under /uri/
                LINK + "schedule/654/12868/1010", // content 1010 is not a schedule
                LINK + "booth/654/12868/9999", // no such content
                LINK + "nosuch/654/12868/1010", // no such module
                LINK + "booth/654/12868/abc", // content id not a number
                LINK + "booth/654/12868", // no content
        };
        for (String url : rejected) {
            // The URL is the assertion message, so a failure names the link that was wrongly
            // accepted.
            assertNull(url, PageInfo.fromDeepLinkUrl(url));
            // The true argument keeps a rejected link inside the app as GeneralWeb with the URL
            // unchanged; false, checked after the loop, hands it to the Browser.
            PageInfo web = PageInfo.getUrlInstance(true, url);
            assertEquals(url, PageInfo.TargetType.Web, web.targetType);
            assertEquals(PageInfo.UrlOpenType.GeneralWeb, web.urlOpenType);
            assertEquals(url, web.url);
        }
        assertEquals(PageInfo.UrlOpenType.Browser, PageInfo.getUrlInstance(false, rejected[0]).urlOpenType);
    }

    @Test
    public void linksToAnotherEventAndTicketTransfersAreToldApart() {
        // in the portal app a link into another event moves to that event, keeping the link
        PageInfo other = PageInfo.fromDeepLinkUrl(LINK + "information/654/12869/2038");
        assertEquals(PageInfo.TargetType.Event, other.targetType);
        assertEquals(12869, other.eventId);
        assertEquals(LINK + "information/654/12869/2038", other.deepLinkUrl);

        // Transfer links use the app's scheme, with or without the event id appended, and
        // ticket_transfer as host; https with the same host is refused.
        assertTrue(PageInfo.isDeepLinkTicketTransferUrl("exampleevent-654://ticket_transfer?transfer_code=ABC"));
        assertTrue(PageInfo.isDeepLinkTicketTransferUrl("exampleevent-654-12868://ticket_transfer?transfer_code=ABC"));
        assertFalse(PageInfo.isDeepLinkTicketTransferUrl("https://ticket_transfer?transfer_code=ABC"));
        assertFalse(PageInfo.isDeepLinkTicketTransferUrl("exampleevent-654://sample.service.example/uri/booth/654/12868/1010"));
        // A transfer link is not treated as a page deep link.
        assertFalse(PageInfo.isDeepLinkUrl("exampleevent-654://ticket_transfer?transfer_code=ABC"));
    }
}
