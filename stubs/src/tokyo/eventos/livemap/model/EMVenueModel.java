// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the venue source. The library's
// own server is not here, so fetch answers at once with an empty venue and there are no images to
// download.
package tokyo.eventos.livemap.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Callback;
import retrofit2.Response;
import tokyo.eventos.livemap.entity.venue.EMVenueEntity;

public class EMVenueModel {
    public interface EMVenueImageDownloadListener {
        void onDownloadComplete();
    }

    private static EMVenueModel instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private EMVenueEntity entity;

    public static synchronized EMVenueModel getInstance(Context context) {
        if (instance == null) instance = new EMVenueModel();
        return instance;
    }

    public void fetch(final Callback<EMVenueEntity> callback) {
        entity = new EMVenueEntity();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(null, Response.success(entity));
            }
        });
    }

    public void downloadVenueImages(final EMVenueImageDownloadListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadComplete();
            }
        });
    }
}
