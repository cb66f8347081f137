/*
 * Reads the single stored theme color row and parses its items JSON into either ThemeColor or
 * ThemeColorCode with Gson, mapping snake_case JSON keys onto camelCase fields. Both readers
 * return a default-constructed object when no row exists.
 */
package jp.co.calsazo.eventos.db.event.worker;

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

public class ThemeColorWorker extends BaseWorker {
	private static final String TAG = "ThemeColorWorker";

	public void insert(ThemeColorEntity themeColor) {
		contentsDb.ThemeColorDao().insert(themeColor);
	}

	public ThemeColor get() {
		ThemeColorEntity themeColorEntity = contentsDb.ThemeColorDao().get();
		if(themeColorEntity == null){
			return new ThemeColor();
		}

		// ColorDeserializer handles every int field, so color values are converted to ints while
		// parsing; getThemeColorCode leaves it out.
		Gson gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.registerTypeAdapter(int.class, new ColorDeserializer())
				.create();
		Type type = new TypeToken<ThemeColor>(){}.getType();
		// Any syntax or type error from Gson is not caught here and reaches the caller.
		ThemeColor themeColor = gson.fromJson(themeColorEntity.items, type);
		return themeColor;
	}

	public ThemeColorCode getThemeColorCode() {
		ThemeColorEntity themeColorEntity = contentsDb.ThemeColorDao().get();
		if(themeColorEntity == null){
			return new ThemeColorCode();
		}

		Gson gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.create();
		Type type = new TypeToken<ThemeColorCode>(){}.getType();
		ThemeColorCode themeColorCode = gson.fromJson(themeColorEntity.items, type);
		return themeColorCode;
	}
}
