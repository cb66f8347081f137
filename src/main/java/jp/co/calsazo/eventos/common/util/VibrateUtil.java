/*
 * Vibrates the device for fixed durations through a one-shot VibrationEffect at the default
 * amplitude, only when given an Activity.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 振動に関するユーティリティクラス
 */
public class VibrateUtil
{
    /**
     * Durations are milliseconds passed to createOneShot.
     */
    public static final long VIBRATOR_TIME_SHORT = 500;
    public static final long VIBRATOR_TIME_MIDDLE = 1000;
    public static final long VIBRATOR_TIME_LONG = 2000;

    /**
     * 短く振動する
     */
    public static void shortVibrate(final Context context)
    {
        VibrateUtil.vibrate(context, VIBRATOR_TIME_SHORT);
    }

    /**
     * 中程度の長さで振動する
     */
    public static void middleVibrate(final Context context)
    {
        VibrateUtil.vibrate(context, VIBRATOR_TIME_MIDDLE);
    }

    /**
     * 長く振動する
     */
    public static void longVibrate(final Context context)
    {
        VibrateUtil.vibrate(context, VIBRATOR_TIME_LONG);
    }

    /**
     * 振動させる
     */
    public static void vibrate(final Context context, final long time)
    {
        //Activity以外のコンテキストでは振動させない
        if (!(context instanceof Activity)) return;

        final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // createOneShot requires a positive duration and API level 26 or later.
        vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
