/*
 * Orders tickets by ascending status priority, then by ascending id; e.g. priorities 1 and 2 put
 * the first ticket ahead whatever their ids.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class PersonalTicketComparator implements Comparator<PersonalTicket> {
    private long systemDate;

    public PersonalTicketComparator() {
        this.systemDate = DateUtils.getCurrentJst();
    }

    @Override
    public int compare(PersonalTicket o1, PersonalTicket o2) {
        int priority1 = o1.getStatusPriority();
        int priority2 = o2.getStatusPriority();
        
        if (priority1 != priority2) {
            return priority1 < priority2 ? -1 : 1;
        }
        
        // Returns 0 only when both priority and id are equal.
        return o1.getId() < o2.getId() ? -1 : (o1.getId() > o2.getId() ? 1 : 0);
    }

}
