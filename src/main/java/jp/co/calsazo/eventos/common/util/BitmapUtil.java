/*
 * Builds a copy of a bitmap in which every pixel exactly equal to one given color becomes fully
 * transparent, and returns null for a null input.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Bitmapに関するユーティリティクラス
 */
public class BitmapUtil
{
    /**
     * 指定色のピクセルを透明にしたBitmapを返す
     */
    public static Bitmap convertTransparent(Bitmap bitmap, int color)
    {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are copied out as ARGB ints, so a match needs the same alpha as well: with
        // Color.WHITE, a white pixel at alpha 254 stays as it is.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == color) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        // The result is always a new ARGB_8888 bitmap, so the input's config is not carried over
        // and the input is never written to.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
