/*
 * Rebuilds a packed color with a new alpha taken from a fraction.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Color;

/**
 * 色に関するユーティリティクラス
 */
public class ColorUtil
{
    /**
     * 色にアルファ値をかけたものを返す
     */
    public static int addAlpha(int color, final float rate)
    {
        // The input alpha is dropped; a rate of 0.5 gives (int)127.5 = 127.
        return Color.argb
        (
                (int)(rate * 255), Color.red(color), Color.green(color), Color.blue(color)
        );
    }
}
