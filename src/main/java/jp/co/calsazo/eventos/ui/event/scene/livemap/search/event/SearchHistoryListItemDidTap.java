package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

/**
 * Posted when a search history row is tapped, with its text.
 */
public class SearchHistoryListItemDidTap {
    public String text;

    public SearchHistoryListItemDidTap(String text) {
        this.text = text;
    }
}
