/*
 * Reports screen and window sizes in pixels and converts dp to pixels using a context's display
 * metrics.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

/**
 * 画面・部品サイズに関するユーティリティクラス
 */
public class ComponentSizeUtil
{
    /**
     * 画面の幅(px)
     */
    public static int getScreenWidth()
    {
        // Reads system resources rather than an activity, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * アプリが使える高さ(px、ナビゲーションバーを除く)
     */
    public static int getAppUsableHeight(Activity activity)
    {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static float convertDpToPixel(float dp, Context context)
    {
        // Multiplies by the display density without rounding: 10 dp at density 2.0 gives 20.0f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
