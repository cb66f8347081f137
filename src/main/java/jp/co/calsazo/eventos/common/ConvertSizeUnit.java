/*
 * Converts dp to pixels using the context's display density; for example, 16 dp at density 2.0
 * gives 32 px.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * 単位変換
 */
public class ConvertSizeUnit {

    /**
     * dp を px に変換する
     */
    public static float convertDp2Px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
