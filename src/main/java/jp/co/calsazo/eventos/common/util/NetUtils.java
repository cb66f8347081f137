/*
 * Queries ConnectivityManager and WifiManager to tell whether a network is connected, whether the
 * active network is Wi-Fi, and whether the Wi-Fi signal reaches a level set in resources.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import jp.co.calsazo.eventos.R;

public class NetUtils
{
    private static String TAG = NetUtils.class.getSimpleName();

    /**
     * ネットワーク接続が正常に機能しているか
     */
    public static boolean isConnected(final Context con)
    {
        final ConnectivityManager cm =
                (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means not connected.
        if (cm.getActiveNetworkInfo() != null)
        {
            return cm.getActiveNetworkInfo().isConnected();
        }
        else
        {
            return false;
        }
    }

    /**
     * ネットワークがWIFI接続であるか（途切れやすいので参考程度に）
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if ((info != null) && info.isConnected()) {
            // Mobile or other transports return false even when connected.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * WIFI接続が安定しているか（WiFi設定から安定している状態か）
     */
    public static boolean isWifiThreshold(Context context) {
        // Signal strength is checked only when Wi-Fi is the active connected network.
        if(NetUtils.isWifiConnected(context)){
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // RSSI is bucketed into wifi_signal_level_max levels numbered from 0 and compared with
            // wifi_signal_level_threshold; both are integer resources.
            int calculateSignalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), context.getResources().getInteger(R.integer.wifi_signal_level_max));
            if(calculateSignalLevel >= context.getResources().getInteger(R.integer.wifi_signal_level_threshold)){
                return true;
            }
        }
        return false;
    }
}
