/*
 * The two orders by file name for the document list.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 資料一覧の並び順
 */
public enum DocumentFilterType {
    FILE_NAME_UP,
    FILE_NAME_DOWN
}
