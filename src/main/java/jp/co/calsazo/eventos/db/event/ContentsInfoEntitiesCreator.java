/*
 * Gathers ContentsInfoEntity rows keyed by content id. addTitle, addWidgetTitle and setVisible
 * each fetch or create the row for an id and set only their own fields, so repeated calls for the
 * same id merge into one row. getEntities takes a snapshot as an array, and clear empties the
 * collection so the same instance can be reused.
 */
package jp.co.calsazo.eventos.db.event;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

public class ContentsInfoEntitiesCreator {
    /**
     * SparseArray keeps its int keys sorted, which fixes the order of the array that getEntities
     * returns.
     */
    private SparseArray<ContentsInfoEntity> entities;

    public ContentsInfoEntitiesCreator() {
        entities = new SparseArray<>();
    }

    public void clear(){
        entities.clear();
    }

    public void addTitle(int id , String title){
        // A null or zero-length title returns before any lookup, so no row is created and any
        // earlier title stays in place.
        if(title == null || title.length() <= 0) {
            return;
        }
        ContentsInfoEntity entity = entities.get(id);
        if(entity == null){
            entity = new ContentsInfoEntity();
            entity.content_id = id;
        }
        entity.title = title;
        entities.put(id,entity);
    }

    public void addWidgetTitle(int id , String widget_title){
        if(widget_title == null || widget_title.length() <= 0) {
            return;
        }
        ContentsInfoEntity entity = entities.get(id);
        if(entity == null){
            entity = new ContentsInfoEntity();
            entity.content_id = id;
        }
        entity.widget_title = widget_title;
        entities.put(id,entity);
    }

    /**
     * Unlike the title setters, this method always creates or overwrites the row, even when both
     * flags are false.
     */
    public void setVisible(int id , boolean is_visible,boolean is_digest_visible){
        ContentsInfoEntity entity = entities.get(id);
        if(entity == null){
            entity = new ContentsInfoEntity();
            entity.content_id = id;
        }
        entity.is_visible = is_visible;
        entity.is_digest_visible = is_digest_visible;
        entities.put(id,entity);
    }

    /**
     * The array follows ascending content id; for example, adding ids 7 then 3 yields rows for 3,
     * then 7. An empty creator returns a zero-length array.
     */
    public ContentsInfoEntity[] getEntities(){
        List<ContentsInfoEntity> entitiesList = new ArrayList<>(entities.size());
        for(int i = 0 ; i < entities.size() ; i++){
            entitiesList.add(entities.valueAt(i));
        }
        return entitiesList.toArray(new ContentsInfoEntity[]{});
    }

}
