/*
 * Base search tag holding a kind, a display title, a count and an isAll flag. The constructors
 * chain from fewest to most arguments, each adding one field to the previous one. isAll stays
 * false unless the four-argument form is used.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * スケジュール一覧アイテム
 */
public class SearchTagListModel {

    public Type type;
    public String title;
    public int count;
    public boolean isAll = false;

    public SearchTagListModel(Type type) {
        this.type = type;
    }

    public SearchTagListModel(Type type, String title){
        this.type = type;
        this.title = title;
    }

    public SearchTagListModel(Type type, String title, int number){

        this(type, title);
        count = number;
    }

    public SearchTagListModel(Type type, String title, int number, boolean isAll){
        this(type, title, number);
        this.isAll = isAll;
    }


   public enum Type {
        Title,  // 公演タイトル
        Stage,  // 各ステージ, 全ステージも
       Day,    // 日付
       Category
    }
}
