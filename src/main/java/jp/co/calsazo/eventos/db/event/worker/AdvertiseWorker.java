/*
 * Stores the advertisement record through the inherited contentsDb DAO and turns it into an
 * AdvertiseModel for callers. getAll copies the entity's fields into a new model, scales the
 * display time by 1000, and passes the JSON contents string to deserializeContents.
 * deserializeContents parses that string with the inherited gson and filters the parsed items. A
 * null entity gives a null model, and a null contents string gives null contents rather than an
 * empty list.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.annotation.SuppressLint;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;

public class AdvertiseWorker extends BaseWorker
{
    private static final String TAG = "AdvertiseWorker";

    public void insert(AdvertiseEntity ads)
    {
        contentsDb.AdvertiseDao().insert(ads);
    }

    public AdvertiseModel getAll()
    {
        // The DAO's getAll returns a single entity here, not a list; a null result short-circuits
        // to null, so callers must handle a missing advertisement.
        @SuppressLint("WrongConstant") AdvertiseEntity ads = contentsDb.AdvertiseDao().getAll();
        if (ads == null) return null;

        AdvertiseModel advertise = new AdvertiseModel();
        advertise.contentId = ads.content_id;
        advertise.title = ads.title;
        // stored in seconds, model uses milliseconds
        advertise.display_seconds = ads.display_seconds * 1000;
        advertise.enable = ads.enable;
        // This ends up null when the stored JSON is null, and otherwise holds a filtered list that
        // may be empty.
        advertise.contents = deserializeContents(ads.contents);
        advertise.priority_type = ads.priority_type;

        return advertise;
    }

    // Keeps only visible items that are inside their publication period, if one is set
    public List<AdvertiseModel.Contents> deserializeContents(String jsonText)
    {
        if (jsonText == null) return null;
        // The anonymous TypeToken subclass keeps the generic element type, so gson builds Contents
        // objects rather than untyped maps.
        Type listType = new TypeToken<List<AdvertiseModel.Contents>>()
        {
        }.getType();
        List<AdvertiseModel.Contents> tmpAdverAry = gson.fromJson(jsonText, listType);
        List<AdvertiseModel.Contents> advertiseArray = new ArrayList<>();
        for (AdvertiseModel.Contents advertiseItem : tmpAdverAry)
        {
            if (!advertiseItem.items.is_visibled)
            {
                continue;
            }
            // A visible item without public_period is kept as is; with it, both bounds must be
            // non-empty, parse to EVDate and enclose the current system date, so an item whose end
            // date has already passed is dropped.
            if (advertiseItem.items.public_period)
            {
                if (advertiseItem.items.public_start == null || advertiseItem.items.public_start.isEmpty() || advertiseItem.items.public_end == null || advertiseItem.items.public_end.isEmpty())
                {
                    continue;
                }
                EVDate start = EVDate.fromJsonString(advertiseItem.items.public_start);
                EVDate end = EVDate.fromJsonString(advertiseItem.items.public_end);
                if (start == null || end == null || !DateUtils.isRangeSystemDate(start.date(), end.date()))
                {
                    continue;
                }
            }

            advertiseArray.add(advertiseItem);
        }
        return advertiseArray;
    }
}
