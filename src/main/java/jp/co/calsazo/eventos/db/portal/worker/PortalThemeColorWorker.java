/*
 * Reads the stored theme colors from the portal database as a JSON string and turns them into
 * either a ThemeColor or a ThemeColorCode model. When no row is stored, both methods return a
 * freshly constructed model, so callers get the model's defaults instead of null. Both parse the
 * same items string with underscore field naming, so a field named fooBar is read from the key
 * foo_bar.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.common.deserializer.ColorDeserializer;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.module.ThemeColorCode;
import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalThemeColorWorker extends BaseWorker {

    private static final String TAG = "PortalThemeColorWorker";

    public void insert(ThemeColorEntity themeColor){
        portalDb
                .ThemeColorDao()
                .insert(themeColor);
    }

    public ThemeColor get(){
        ThemeColorEntity colors = portalDb
                .ThemeColorDao()
                .get();
        ThemeColor themeColor;

        if(colors == null){
            themeColor = new ThemeColor();
        }else{
            Gson gson;
            // DBから取得する際に、アンダースコアでフィールドを指定するようにする
            GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            // Fields of type int are read through ColorDeserializer, so the stored color values
            // are converted into ints for ThemeColor.
            gsonBuilder.registerTypeAdapter(int.class, new ColorDeserializer());
            gson = gsonBuilder.create();
            Type type = new TypeToken<ThemeColor>(){}.getType();
            themeColor = gson.fromJson(colors.items, type);
        }

        return themeColor;
    }

    public ThemeColorCode getThemeColorCode(){
        ThemeColorEntity colors = portalDb.ThemeColorDao().get();
        ThemeColorCode themeColorCodeModel;

        if(colors == null){
            themeColorCodeModel = new ThemeColorCode();
        }else{
            Gson gson;
            // Uses the same underscore naming as get but registers no ColorDeserializer, so
            // ThemeColorCode's fields are mapped with Gson's default handling.
            gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            Type type = new TypeToken<ThemeColorCode>(){}.getType();
            themeColorCodeModel = gson.fromJson(colors.items, type);
        }

        return themeColorCodeModel;
    }
}
