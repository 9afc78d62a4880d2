/*
 * Checks that an unknown MTop API gives null rather than a payload, and that useTicket for s1003
 * returns null with the ticket count left at zero.
 */
package bluray.mtop.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ticket.TicketManager;

@RunWith(RobolectricTestRunner.class)
public class MTopDaoTest {

    @Test
    public void onlySuccessAnswersPass() {
        assertNull(MTopDao.requestMtopRaw("mtop.no.such.api", null));
        assertNull(TicketManager.useTicket("s1003"));
        assertEquals(0, TicketManager.getTicketCount());
    }
}
