/*
 * Plain holder pairing an id and a name with an integer count.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CountEntity {
    public int id;
    public String name;
    public int count;
}
