/*
 * Download log states, each paired with a fixed integer code.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 資料ダウンロードログの状態
 */
public enum DocumentStatus {
    DOWNLOADED(1),  // ダウンロード済み
    LOG_SERVER(2);  // ログ送信済み

    private final int statusCode;

    DocumentStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gives the integer form of the state, 1 for DOWNLOADED and 2 for LOG_SERVER.
     */
    public int getStatusCode() {
        return statusCode;
    }
}
