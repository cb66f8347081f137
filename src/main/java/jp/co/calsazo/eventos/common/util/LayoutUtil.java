/*
 * Builds widget backgrounds and sizes: a density-scaled default margin, rounded GradientDrawable
 * shapes with optional borders, and ripple wrappers around those shapes. A separate helper pushes
 * one alpha value down a view tree.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;

/**
 * ウィジェットのレイアウトに関するユーティリティクラス
 */
public class LayoutUtil {
    /**
     * デフォルトのマージン(dp)
     */
    private static final int DEFAULT_MARGIN_DP = 10;

    public static int GetDefaultMergin(final Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels and truncates; at density 2.75 this yields (int)27.5 = 27.
        return (int) (DEFAULT_MARGIN_DP * density);
    }

    /**
     * タッチ時のRippleEffect用のドローファブルを取得する (角丸)
     */
    public static Drawable getRippleDrawable(final Context context, final int backgroundColor, final int radius) {
        final GradientDrawable drawable = new GradientDrawable();
        // Radius and border width are pixel values passed straight to GradientDrawable.
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        // With a null mask the ripple is bounded by the content drawable, so it follows the
        // rounded corners; its tint comes from the ripple_color resource.
        final Drawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple_color)), drawable, null);
        return rippleDrawable;
    }

    /**
     * タッチ時のRippleEffect用のドローファブルを取得する (角丸とボーダー)
     */
    public static Drawable getRippleDrawable(final Context context, final int backgroundColor, final int boarderColor, final int boarderWidth, final int radius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(boarderWidth, boarderColor);
        drawable.setColor(backgroundColor);
        final Drawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple_color)), drawable, null);
        return rippleDrawable;
    }

    /**
     * 角丸とボーダーのドローファブルを取得する
     */
    public static Drawable getRoundDrawable(final int backgroundColor, final int boarderColor, final int boarderWidth, final int radius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(boarderWidth, boarderColor);
        drawable.setColor(backgroundColor);

        // Returned without a ripple wrapper, so it gives no touch feedback.
        return drawable;
    }

    /**
     * 子ビューにアルファ値を再帰的に設定する
     */
    public static void setAlphaRecursive(final ViewGroup parent, final float alpha) {
        // Only leaf views receive the alpha; ViewGroups, including parent itself, keep their own
        // alpha, so the value is not multiplied at each nesting level.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setAlphaRecursive((ViewGroup) child, alpha);
            } else {
                child.setAlpha(alpha);
            }
        }
    }
}
