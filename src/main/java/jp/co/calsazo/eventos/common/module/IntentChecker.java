/*
 * Reports whether any activity can handle the intent, counting only activities that accept
 * CATEGORY_DEFAULT; an empty match list gives false.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Intentを受けられるActivityがあるかの確認
 */
public class IntentChecker {

    public static boolean existActivity(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
