/*
 * Plain pair of a division id and a name, set at construction.
 */
package jp.co.calsazo.eventos.model.event;

public class DivisionModel {
    public DivisionModel(int divisionId, String name) {
        this.division_id = divisionId;
        this.name = name;
    }

    public int division_id;
    public String name;
}
