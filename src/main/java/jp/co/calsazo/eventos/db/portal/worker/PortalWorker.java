/*
 * Keeps the portal record in the portal database and merges image settings into it. Each add
 * method reads the current record, or starts a new one, and sets one image field from a JSON
 * object through the inherited gson. It then writes the whole record back with insert, so the
 * other fields already stored are carried over.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalWorker extends BaseWorker {

    private static final String TAG = "PortalWorker";

    public void insert(PortalEntity portal){
        // portal_id固定
        portal.portal_id = Integer.valueOf("654");
        portalDb
                .PortalDao()
                .insert(portal);
    }

    public PortalEntity get(){
        return portalDb
                .PortalDao()
                .get();
    }

    public void addEventLoadImage(JSONObject object) throws JSONException{
        PortalEntity entity = this.get();
        if(entity == null){
            entity = new PortalEntity();
        }
        Type type = new TypeToken<ImageObject>(){}.getType();
        entity.event_loading_image = gson.fromJson(object.toString(), type);
        this.insert(entity);
    }

    public void addLogoImage(JSONObject object) throws JSONException{
        PortalEntity entity = this.get();
        if(entity == null){
            entity = new PortalEntity();
        }
        Type type = new TypeToken<ImageObject>(){}.getType();
        entity.logo_image = gson.fromJson(object.toString(), type);
        this.insert(entity);
    }
}
