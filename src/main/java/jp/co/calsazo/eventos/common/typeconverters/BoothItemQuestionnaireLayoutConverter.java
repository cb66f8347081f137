/*
 * Lets Room store a list of questionnaire layouts in a single text column as a Gson JSON array and
 * read it back, turning a null column into an empty list.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

public class BoothItemQuestionnaireLayoutConverter {

    @TypeConverter
    public static ArrayList<QuestionnaireModel.Layout> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type past erasure, so Gson builds
        // Layout objects.
        Type listType = new TypeToken<ArrayList<QuestionnaireModel.Layout>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<QuestionnaireModel.Layout> list) {
        return new Gson().toJson(list);
    }
}
