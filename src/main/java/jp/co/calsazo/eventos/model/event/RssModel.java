/*
 * One RSS article, filled field by field through the setters while a feed is parsed.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * RSSの1記事
 */
public class RssModel {
    public String title;
    public String link;
    public String description;
    public String date;
    public String author;
    public String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Author text for display; empty when the item has none.
     */
    public String getConvertAuther() {
        // A null author gives an empty string, so callers can set it as text without a null check.
        return author != null ? author : "";
    }
}
