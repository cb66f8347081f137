/*
 * Lets Room store one questionnaire reward object in a text column as Gson JSON and rebuild it on
 * read.
 */
package jp.co.calsazo.eventos.common.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

public class BoothItemQuestionnaireRewardConverter {

    @TypeConverter
    public static QuestionnaireModel.Reward fromString(String value) {
        // Unlike the list converters, a null column maps back to null rather than to an empty
        // value.
        if (value == null) {
            return null;
        }
        Type listType = new TypeToken<QuestionnaireModel.Reward>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromObject(QuestionnaireModel.Reward reward) {
        return new Gson().toJson(reward);
    }
}
