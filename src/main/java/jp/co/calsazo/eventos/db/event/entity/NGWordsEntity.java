/*
 * Holds one NG word; the constructor sets only the word, so id stays 0.
 */
package jp.co.calsazo.eventos.db.event.entity;

/**
 * NGワード.
 */
public class NGWordsEntity {
    public int id;
    public String word;

    public NGWordsEntity(String word) {
        this.word = word;
    }
}
