/*
 * Links one schedule id to one booth id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleBoothRefEntity {
    public int schedule_id;
    public int booth_id;
}
