package jp.co.calsazo.eventos.model.event;

/**
 * A tag (place, category or day) with the number of items it holds.
 */
public class TagCountModel {
    public int id;
    public String name;
    public int count;

    public TagCountModel() {
    }

    public TagCountModel(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
