/*
 * Converts loosely typed JSON values to booleans and integers, accepting numeric or string forms
 * and falling back to a default or null when the value does not fit.
 */
package jp.co.calsazo.eventos.common.util;

/**
 * JSONから取得した値に対してユーティリティ処理を行うクラス
 * JSONで取得した値は文字列なのか数値なのか判断がつかないため、文字列でも数値でもtrue/falseとして扱えるようにする
 */
public class JSONObjectUtil {
    /**
     * JSONObjectから取得したObjectをboolean型にして返す [Default:false]
     */
    public static boolean getBoolean(final Object targetValue) {
        return getBoolean(targetValue, false); // Default:false
    }

    /**
     * JSONObjectから取得したObjectをboolean型にして返す
     */
    public static boolean getBoolean(final Object targetValue, final boolean defaultBool) {
        // Strings match exactly and case-sensitively; other text such as "TRUE" or "yes" falls
        // through to the default.
        if (targetValue == null) return defaultBool;
        if (targetValue instanceof String) {
            String value = ((String) targetValue);
            if ((value.equals("1")) || (value.equals("true")))
                return true;
            else if ((value.equals("0")) || (value.equals("false")))
                return false;
        }
        // Only Integer and Boolean types are recognized, so a Long or Double also yields the
        // default.
        if (targetValue instanceof Integer) return (((Integer) targetValue) != 0);
        if (targetValue instanceof Boolean) return ((Boolean) targetValue);

        return defaultBool;
    }

    /**
     * 整数判定
     */
    public static boolean isInteger(final Object targetValue) {
        return (getInteger(targetValue) != null);
    }

    /**
     * Integerを取得する 取得できない場合はnullを返す
     */
    public static Integer getInteger(final Object targetValue) {
        // No trimming or widening: " 3", "1.5" and a Long value all give null.
        if (targetValue == null) return null;
        if (targetValue instanceof Integer) return (Integer) targetValue;
        if (targetValue instanceof String) {
            try {
                return Integer.parseInt((String) targetValue);
            } catch (Exception ex) {

            }
        }
        return null;
    }
}
