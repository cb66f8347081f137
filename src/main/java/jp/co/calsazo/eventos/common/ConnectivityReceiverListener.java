/*
 * Callback given the connection state as a Boolean, true when connected.
 */
package jp.co.calsazo.eventos.common;

/**
 * ネットワーク接続状態の変化の通知
 */
public interface ConnectivityReceiverListener {
    void onNetworkConnectionChanged(Boolean isConnected);
}
