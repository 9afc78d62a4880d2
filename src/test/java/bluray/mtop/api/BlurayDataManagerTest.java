package bluray.mtop.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.youku.bluray.downloadui.base.mtop.bean.MemberInfo;
import com.youku.bluray.downloadui.base.mtop.bean.ProgramList;
import com.youku.bluray.downloadui.base.mtop.bean.RecommendList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ticket.TicketManager;

@RunWith(RobolectricTestRunner.class)
public class BlurayDataManagerTest {

    @Test
    public void gatewayDataReachesTheBeans() {
        BlurayDataManager manager = BlurayDataManager.getInstance();

        HomeTabInfo tabs = manager.fetchHomeTabInfo(0);
        assertEquals(3, tabs.getCount());
        assertEquals(1, tabs.latestTabIndex);
        assertTrue(tabs.getTab(2).is4K);

        ProgramList page2 = manager.fetchProgramList("1240", 2, 1, "2.0", null);
        assertEquals("s1002", page2.data.get(0).showId);
        assertEquals("2", page2.totalPage);

        RecommendList recommend = manager.fetchRecommendList(2);
        assertEquals(2, recommend.itemList.size());

        MemberInfo member = manager.fetchMemberInfo();
        assertEquals(0, member.type);
    }

    @Test
    public void onlySuccessAnswersPass() {
        assertNull(MTopDao.requestMtopRaw("mtop.no.such.api", null));
        assertNull(TicketManager.useTicket("s1003"));
        assertEquals(0, TicketManager.getTicketCount());
    }
}
