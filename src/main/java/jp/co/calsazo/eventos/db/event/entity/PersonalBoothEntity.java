/*
 * Holds one content's list of booth ids already answered, starting as an empty list.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;

/**
 * パーソナルブース回答の管理
 */

public class PersonalBoothEntity
{

    public int content_id;
    public ArrayList<Integer> answered_questionnaire_booth_ids = new ArrayList<>();

}
