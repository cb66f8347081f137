/*
 * Callback told whether the connection is now 5G (true) or not.
 */
package jp.co.calsazo.eventos.common;

/**
 * 5G接続状態の通知
 */
public interface Connectivity5GListener {
    void on5GConnectionChange(boolean is5G);
}
