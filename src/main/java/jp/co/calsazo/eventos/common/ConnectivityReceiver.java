/*
 * Broadcast receiver that, on each broadcast it receives, asks NetUtils whether the device is
 * connected and passes the answer to its listener.
 */
package jp.co.calsazo.eventos.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.calsazo.eventos.common.util.NetUtils;

/**
 * ネットワーク接続状態の変化を受けてリスナーへ通知する
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityReceiverListener listener;

    public ConnectivityReceiver(ConnectivityReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener turns every broadcast into a no-op.
        if (listener != null) {
            listener.onNetworkConnectionChanged(NetUtils.isConnected(context));
        }
    }
}
