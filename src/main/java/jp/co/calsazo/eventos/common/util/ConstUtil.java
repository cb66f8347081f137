/*
 * Shared constants: a WebView request header key, widget alpha levels from 0 to 1, and a user UUID
 * parameter token string.
 */
package jp.co.calsazo.eventos.common.util;

/**
 * 共通で使う定数を定義したクラス
 */
public class ConstUtil
{
    public static final  String  WEB_VIEW_REQUEST_HEADER_EVENTOS_APPLI_ID_KEY = "eventos-app-id";
    public static final float WIDGET_DIVIDER_ALPHA = 0.2f;
    public static final float WIDGET_ENABLE_ALPHA = 1f;
    public static final float WIDGET_DISABLE_ALPHA = 0.32f;
    public static final float WIDGET_TICKET_IMAGE_ALPHA = 0.32f;
    /**
     * Derived from the divider alpha on the 0 to 255 drawable scale: (int)(0.2f * 255) = 51.
     */
    public static final int WIDGET_DIVIDER_DRAWABLE_ALPHA = (int) (WIDGET_DIVIDER_ALPHA * 255);
    public static final String EVENTOS_PARAMETER_USER_UUID = "#{user_uuid}";
}
