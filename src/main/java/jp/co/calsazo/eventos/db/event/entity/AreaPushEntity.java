/*
 * Carries one location-triggered push setting and moves it into and out of an Android Intent.
 * setIntent writes every field as an extra under a shared prefix and tags the intent with KEY.
 * fromIntent reads the same keys back, and getId reads only the id. requestId builds a string id
 * from the same prefix and area_push_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Intent;

public class AreaPushEntity {
    /**
     * Prefixed onto each extra name and onto the request id. setIntent and fromIntent must use
     * identical keys for a round trip to work.
     */
    private static final String ID_PREFIX = "eventos.geofence.";
    private static final int INT_DEFAULT = -1;

    public static final String KEY = "area_pushes";

    public int area_push_id;
    public boolean enabled;
    public double latitude;
    public double longitude;
    public boolean enable_notification_datetime;
    /**
     * Nullable: null means there is no time set, and fromIntent turns a missing value back into
     * null.
     */
    public Long notification_start_time;
    public Long notification_end_time;
    public int notification_range;
    public String title;
    public String notification_message;
    public String url;

    /**
     * Returns -1 when the intent carries no id extra.
     */
    public static int getId(Intent intent) {
        return intent.getIntExtra(ID_PREFIX + "area_push_id", INT_DEFAULT);
    }

    public void setIntent(Intent intent) {
        // Unprefixed boolean flag that lets a receiver tell these intents apart from others.
        intent.putExtra(KEY, true);
        intent.putExtra(ID_PREFIX + "area_push_id", area_push_id);
        intent.putExtra(ID_PREFIX + "enabled", enabled);
        intent.putExtra(ID_PREFIX + "longitude", longitude);
        intent.putExtra(ID_PREFIX + "latitude", latitude);
        intent.putExtra(ID_PREFIX + "enable_notification_datetime", enable_notification_datetime);
        intent.putExtra(ID_PREFIX + "notification_range", notification_range);
        intent.putExtra(ID_PREFIX + "title", title);
        intent.putExtra(ID_PREFIX + "notification_message", notification_message);
        intent.putExtra(ID_PREFIX + "url", url);
        intent.putExtra(ID_PREFIX + "notification_start_time", notification_start_time);
        intent.putExtra(ID_PREFIX + "notification_end_time", notification_end_time);
    }

    public static AreaPushEntity fromIntent(Intent intent) {
        AreaPushEntity entity = new AreaPushEntity();
        entity.area_push_id = intent.getIntExtra(ID_PREFIX + "area_push_id", INT_DEFAULT);
        entity.enabled = intent.getBooleanExtra(ID_PREFIX + "enabled", false);
        entity.latitude = intent.getDoubleExtra(ID_PREFIX + "latitude", -1);
        entity.longitude = intent.getDoubleExtra(ID_PREFIX + "longitude", -1);
        entity.enable_notification_datetime = intent.getBooleanExtra(ID_PREFIX + "enable_notification_datetime",false);
        entity.notification_range = intent.getIntExtra(ID_PREFIX + "notification_range", INT_DEFAULT);
        entity.title = intent.getStringExtra(ID_PREFIX + "title");
        entity.notification_message = intent.getStringExtra(ID_PREFIX + "notification_message");
        entity.url = intent.getStringExtra(ID_PREFIX + "url");
        entity.notification_start_time = intent.getLongExtra(ID_PREFIX + "notification_start_time", INT_DEFAULT);
        entity.notification_end_time = intent.getLongExtra(ID_PREFIX + "notification_end_time", INT_DEFAULT);
        // Missing times come back as the -1 default and are turned into null; a stored time of
        // exactly -1 also reads back as null.
        if (entity.notification_start_time == INT_DEFAULT) {
            entity.notification_start_time = null;
        }
        if (entity.notification_end_time == INT_DEFAULT) {
            entity.notification_end_time = null;
        }
        return entity;
    }

    /**
     * For example, area_push_id 12 gives the prefix followed by "12", so two entities with the
     * same id share one request id.
     */
    public String requestId() {
        return ID_PREFIX + area_push_id;
    }
}
