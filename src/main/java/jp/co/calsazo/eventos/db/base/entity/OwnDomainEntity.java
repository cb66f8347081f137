/*
 * Maps a portal string and id to the list of event strings tied to that domain.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.ArrayList;

/**
 * 独自ドメイン設定
 */
public class OwnDomainEntity {
    public String portal;
    public int id;
    public ArrayList<String> event = new ArrayList<String>();
}
