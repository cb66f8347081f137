/*
 * Holds one profile answer: its key, answer method and a list of values.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

public class PersonalTicketProfileEntity {
    public String answer_method;
    public String key;
    public List<String> value;
}
