/*
 * Receives document clicks; shareData has an empty default, so overriding is optional.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

public interface DocumentClickCallback {
    void itemClicked(int nativeId, boolean read);

    default void shareData(int position) {

    }
}
