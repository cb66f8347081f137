/*
 * Single-method listener through which the chosen DocumentFilterType is reported.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import jp.co.calsazo.eventos.model.event.DocumentFilterType;

/**
 * 資料の並び順が選ばれたときのコールバック
 */
public interface FilterDocumentCallback {
    void filterSelected(DocumentFilterType type);
}
