/*
 * Static wrapper around the AppVisor push SDK singleton. initWithActivity must run first: it
 * registers the app, asks for notification permission, creates the channel and starts push with
 * the calling activity class as launch target. When the launch came from a push, it copies the
 * push's six payload keys into private SharedPreferences, and onNewIntent does the same for pushes
 * that arrive while the activity is alive. hasAppvisorPushData, getParamsString and showDialog
 * read those stored keys, and showDialog wipes them so each push is shown once. The remaining
 * methods forward push on/off status and numbered user-property groups to the SDK.
 */
package jp.co.calsazo.eventos.common.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import biz.appvisor.push.android.sdk.AppVisorPush;
import biz.appvisor.push.android.sdk.ChangePushStatusListener;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;

public class AppvisorPush {

    private static final String SharedPreferencesName = "AppvisorPush";

    /**
     * Resolved once when the class loads, so every static method talks to the same SDK object.
     */
    private static AppVisorPush instance = AppVisorPush.sharedInstance();

    public final static int REQUEST_CODE_APPVISOR_PERMISSIONS = 1;

    private static boolean initialized = false;

    /**
     * The SDK is configured with the application context, while the permission request, push
     * tracking and launch check need the activity itself.
     */
    public static void initWithActivity(Activity activity, String senderId, String appId) {
        Context applicationContext = activity.getApplicationContext();
        instance.reactivateOnce(applicationContext);
        instance.setAppInfor(applicationContext, appId, false);
        DebugLog.d("AppvisorPush", "uuid:" + instance.getDeviceID());
        instance.requestNotificationPermission(activity);
        instance.setNotificationChannel("イベント情報", "イベントの情報などを通知します。");
        instance.startPush(senderId, R.mipmap.ic_launcher, R.mipmap.ic_status, activity.getClass(), applicationContext.getString(R.string.app_name));

        instance.trackPushWithActivity(activity);
        if (instance.checkIfStartByAppVisorPush(activity)) {
            saveIntentExtras(activity);
        }
        // Set only after every call above returns, so an exception in any of them leaves
        // isInitialized false.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * プッシュ通知による起動かどうかをチェックする。唯一のないようとしては、プッシュ通知をタップしてアプリを起動した際に、タップによる起動と通常起動の区別がつくようになります。
     * @param activity
     */
    public static boolean isStartByAppvisorPush(Activity activity) {
        return instance.checkIfStartByAppVisorPush(activity);
    }

    public static boolean hasAppvisorPushData(Activity activity) {
        // True when at least one of the six stored keys is non-null; a bundle from the SDK alone
        // never makes this true, because loadIntentExtras discards it when nothing is stored.
        return loadIntentExtras(activity) != null;
    }

    public static String getParamsString(Activity activity) {
        Bundle bundle = loadIntentExtras(activity);
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Lists every key in the merged bundle, SDK keys included, one per line; unstored keys
        // among the six still appear, e.g. a push with only title "A" and message "B" yields lines
        // such as "title: A" and "w: null", since String.format prints null as "null".
        for (String key : bundle.keySet()) {
            sb.append(String.format("%s: %s%s", key, bundle.getString(key), System.getProperty("line.separator")));
        }
        return sb.toString();
    }

    /**
     * プッシュメッセージが有効になっているかを確認する
     * @return
     */
    public static boolean isPushEnable() {
        return instance.getPushReceiveStatus();
    }

    /**
     * A new listener is registered on every call; the toasts report success or failure of the
     * change through that listener.
     */
    public static void updatePushEnableStatus(boolean enable, final Context context) {
        instance.addChangePushStatusListener(new ChangePushStatusListener() {
            @Override
            public void changeStatusSucceeded(boolean newStatus) {
                Toast.makeText(context, "changeStatusSucceeded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void changeStatusFailed(boolean newStatus) {
                Toast.makeText(context, "changeStatusFailed", Toast.LENGTH_SHORT).show();
            }
        });
        instance.changePushReceiveStatus(enable);
    }

    /**
     * 属性 グループ1を取得
     * @return
     */
    public static String getUserPropertyGroup1() {
        // The cast assumes group 1 holds a String; a value of another type stored under that group
        // throws ClassCastException here.
        return (String) instance.getUserPropertyWithGroup(1);
    }

    /**
     * 属性 グループ2を取得
     * @return String
     */
    public static String getUserPropertyGroup2() {
        return (String) instance.getUserPropertyWithGroup(2);
    }

    /**
     * 属性 グループ3を取得
     * @return String
     */
    public static String getUserPropertyGroup3() {
        return (String) instance.getUserPropertyWithGroup(3);
    }

    /**
     * 属性 グループ4を取得
     * @return String
     */
    public static String getUserPropertyGroup4() {
        return (String) instance.getUserPropertyWithGroup(4);
    }

    /**
     * 属性 グループ5を取得
     * @return String
     */
    public static String getUserPropertyGroup5() {
        return (String) instance.getUserPropertyWithGroup(5);
    }

    /**
     * 属性 グループ101を取得
     * @return List of String
     */
    public static List<String> getUserPropertyGroup101() {
        // The element type of this unchecked cast is not verified at runtime, so a list holding
        // non-strings fails only when an element is later read as a String.
        return (List<String>) instance.getUserPropertyWithGroup(101);
    }

    /**
     * 属性　グループ1を設定
     * @param userProperty String
     */
    public static void setUserPropertyGroup1(String userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 1);
    }

    /**
     * 属性　グループ2を設定
     * @param userProperty String
     */
    public static void setUserPropertyGroup2(String userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 2);
    }

    /**
     * 属性　グループ3を設定
     * @param userProperty String
     */
    public static void setUserPropertyGroup3(String userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 3);
    }

    /**
     * 属性　グループ4を設定
     * @param userProperty String
     */
    public static void setUserPropertyGroup4(String userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 4);
    }

    /**
     * 属性　グループ5を設定
     * @param userProperty String
     */
    public static void setUserPropertyGroup5(String userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 5);
    }

    /**
     * 属性　グループ101を設定
     * @param userProperty List of String
     */
    public static void setUserPropertyGroup101(List<String> userProperty) {
        instance.setUserPropertyWithGroup(userProperty, 101);
    }

    /**
     * 属性情報をAPIサーバーと同期する
     */
    public static void synchronizeUserProperties() {
        instance.synchronizeUserProperties();
    }

    public static void showDialog(Activity activity) {
        showDialog(activity, null);
    }

    /**
     * Does nothing unless loadIntentExtras finds stored payload keys.
     */
    public static void showDialog(final Activity activity, final OnDialogOpenListener onDialogOpenListener) {
        Bundle bundle = loadIntentExtras(activity);
        if (bundle == null) {
            return;
        }

        // Bundle.getString with a default also returns the default for keys explicitly set to
        // null, so the title falls back to the app name and the message to an empty string; the
        // positive button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(bundle.getString("title", activity.getString(R.string.app_name)))
                .setMessage(bundle.getString("message", ""))
                .setPositiveButton(R.string.push_notification_dialog_positive_button_caption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // "w" carries the link; the extra button appears only when it is stored, and "x" equal to
        // "external" sets the flag passed to the listener, any other or missing value meaning
        // internal.
        final String link = bundle.getString("w", null);

        if (link != null) {
            final boolean external = bundle.getString("x", "internal").equals("external");

            // With no listener, tapping this button only closes the dialog.
            builder.setNegativeButton(R.string.push_notification_dialog_neutral_button_caption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDialogOpenListener != null) {
                        onDialogOpenListener.onOpen(link, external);
                    }
                }
            });
        }

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                clearIntentExtras(activity);
            }
        });

        builder.create().show();
        // Stored keys are removed as soon as the dialog is shown, so a second showDialog or
        // hasAppvisorPushData call finds nothing even while this dialog is still open; the dismiss
        // listener clears them again.
        clearIntentExtras(activity);
    }

    public interface OnDialogOpenListener {
        void onOpen(String link, boolean external);
    }

    /**
     * saveIntentExtras and loadIntentExtras iterate this list, while clearIntentExtras wipes the
     * whole preferences file.
     */
    private static List<String> intentExtraKeys() {
        return Arrays.asList("message", "title", "x", "y", "z", "w");
    }

    private static void saveIntentExtras(Activity activity) {
        Bundle bundle = instance.getBundleFromAppVisorPush(activity);
        if (bundle == null) {
            return;
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE)
                .edit();
        for (String key : intentExtraKeys()) {
            // putString with null removes the key, so a new push lacking, say, "w" also erases a
            // link stored from an earlier push.
            editor.putString(key, bundle.getString(key, null));
        }
        editor.apply();
    }

    /**
     * Starts from the SDK bundle, or an empty one when there is none, and overwrites the six keys
     * with the stored values. Returns null
     * when none of them is stored.
     */
    private static Bundle loadIntentExtras(Activity activity) {
        Bundle bundle = instance.getBundleFromAppVisorPush(activity);
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences pref = activity.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
        boolean containExtras = false;
        for (String key : intentExtraKeys()) {
            String str = pref.getString(key, null);
            // Unstored keys are put as null, so a returned bundle always contains all six keys.
            bundle.putString(key, str);
            if (str != null) {
                containExtras = true;
            }
        }
        return containExtras ? bundle : null;
    }

    private static void clearIntentExtras(Activity activity) {
        activity.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        // Replacing the activity intent first lets the SDK calls below read the new push instead
        // of the launch intent; unlike initWithActivity, saving runs without the launch check, and
        // saveIntentExtras writes nothing when the SDK returns no bundle.
        activity.setIntent(intent);
        instance.trackPushWithActivity(activity);
        saveIntentExtras(activity);
    }
}
