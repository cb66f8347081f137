// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the settings source. The
// library's own server is not here, so fetch answers at once (on the main thread) with empty settings.
package tokyo.eventos.livemap.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Callback;
import retrofit2.Response;
import tokyo.eventos.livemap.entity.setting.EMSettingEntity;

public class EMSettingModel {
    private static EMSettingModel instance;
    private EMSettingEntity entity;

    public static synchronized EMSettingModel getInstance(Context context) {
        if (instance == null) instance = new EMSettingModel();
        return instance;
    }

    public void fetch(final Callback<EMSettingEntity> callback) {
        entity = new EMSettingEntity();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(null, Response.success(entity));
            }
        });
    }
}
