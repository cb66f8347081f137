/*
 * Saves the lock entries of a login row as a Gson JSON array in a Room text column and reads them
 * back as an ArrayList of LoginEntity.Lock objects.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

public class LoginLockConverter {
    @TypeConverter
    public String fromLockList(List<LoginEntity.Lock> authMethods) {
        Gson gson = new Gson();
        String json = gson.toJson(authMethods);
        return json;
    }

    @TypeConverter
    public List<LoginEntity.Lock> toLockList(String jsonString) {
        // Gson fills each LoginEntity.Lock from the JSON keys that match its fields.
        Type listType = new TypeToken<ArrayList<LoginEntity.Lock>>() {
        }.getType();
        return new Gson().fromJson(jsonString, listType);
    }
}
