/*
 * Reports whether the device is on a 5G (NR non-standalone) display type, and offers checks for
 * Wi-Fi connection, the serving network operator and a four-hour window since a stored 5G connect
 * time. get5GStatus answers asynchronously through a Connectivity5GListener, while the other
 * checks return at once; the telephony checks go through the TelephonyManager and the expiry check
 * through the Context that the constructor captures.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.Connectivity5GListener;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;

public class  EVNetwork5G {

    protected final String TAG = "EVNetwork5G";
    private final Context context;
    /**
     * Obtained in the constructor; every telephony call in this class goes through it.
     */
    private TelephonyManager telephonyManager;

    /**
     * Holds the most recent listener registered by get5GStatus; each call replaces it.
     */
    private PhoneStateListener phoneStateListener;


    public EVNetwork5G(Context context){
        this.context = context;
        if(null == telephonyManager){
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }
    /**
     * Answers false at once below API level R or when the SIM is not ready; otherwise the answer
     * comes later from the display-info callback, so callers must not expect a result when this
     * returns.
     */
    public void get5GStatus(Connectivity5GListener listener){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            listener.on5GConnectionChange(false);
        }else{
            if(telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY){
                listener.on5GConnectionChange(false);
            }else{
                // If registration throws, the exception is printed and the listener reports false.
                try{

                    phoneStateListener = new PhoneStateListener(){
                        @Override
                        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                            // Only the override types NR_NSA and NR_NSA_MMWAVE count as 5G; any
                            // other override type reports false.
                            int type = telephonyDisplayInfo.getOverrideNetworkType();
                            boolean on5g =  type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                                    type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE;

                            listener.on5GConnectionChange(on5g);
                            // Unregistering after the first callback means each get5GStatus call
                            // yields a single report rather than a stream of updates.
                            telephonyManager.listen(
                                    this,
                                    PhoneStateListener.LISTEN_NONE
                            );

                        }
                    };
                    telephonyManager.listen(
                            phoneStateListener,
                            PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                    );

                }catch (Exception e){
                    e.printStackTrace();
                    listener.on5GConnectionChange(false);
                }
            }

        }
    }


    private boolean isWifiOnAndConnected() {

        WifiManager wifiMgr = (WifiManager) ApplicationController.getInstance()
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            // A network id of -1 means no network is associated, so an enabled adapter that is not
            // connected still returns false.
            return wifiInfo.getNetworkId() != -1;

        } else {
            return false; // Wi-Fi adapter is OFF
        }
    }

    public boolean isKDDINetwork(){
        // getNetworkOperator yields the MCC+MNC of the registered network as one string, which
        // must match an entry in the fixed list below exactly.
        String networkOperator = telephonyManager.getNetworkOperator();
        DebugLog.d("networkOperator", networkOperator);
        List<String> kddiOperators = Arrays.asList(
                "44007","44008","44050","44051","44052","44053",
                "44054","44055","44056","44070","44071","44072",
                "44073","44074","44075","44076","44077","44079",
                "44088","44089"
        );

        return kddiOperators.contains(networkOperator);
    }

    public boolean isTimeExpired(){
        // Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
        long dateTime4Hours = 4*60*60*1000;
        long nowDateTime = Calendar.getInstance().getTime().getTime();
        long dateTimeConnected = EVPreference.getTimeConnect5G(context);
        long nextDate4H = dateTimeConnected +  dateTime4Hours;
        long diffTime = nextDate4H - nowDateTime;

        // Expired once now reaches stored time + 4 h; e.g. stored 1,000,000 and now 15,400,000
        // gives diff 0, so true, while now 15,399,999 gives diff 1 and false.
        if(diffTime <= 0 ){
            return true;
        }
        return false;
    }



}
