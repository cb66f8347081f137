/*
 * Builds questionnaire data either from a stored questionnaire entity, whose contents JSON is
 * parsed with Gson, or from a booth item entity, whose base and layout fields are copied across.
 * Both paths fill content_id and contents, a list of Contents that each hold base settings,
 * question layouts and a reward. The JSON path sets a null once, enable_visible_period or
 * enable_end_banner to true and removes layouts whose display_flag is false; the booth path does
 * neither. isQuestionnaire then checks that every question uses a known answer method.
 */
package jp.co.calsazo.eventos.model.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;

public class QuestionnaireModel extends ModuleModel {
    private static final String TAG = "QuestionnaireModel";

    /**
     * Names are matched exactly and case-sensitively by getAnswerMethodType; unknown is its
     * fallback for any other value.
     */
    public static enum answerMethodType {
        text,
        singleText,
        radio,
        check,

        unknown
    }

    /**
     * Answer with a single string value; AnswerApiCheckModel has the same fields but holds a list
     * of values.
     */
    public static class AnswerApiModel {
        public String answer_method; // 回答方法[text/radio/check]
        public String questionnaire_key; // ※key→回答の選択項目のkey（questionnaireで取得）
        public String additional_text; // 追加項目テキスト
        public String value;
    }

    public static class AnswerApiCheckModel {
        public String answer_method; // 回答方法[text/radio/check]
        public String questionnaire_key; // ※key→回答の選択項目のkey（questionnaireで取得）
        public String additional_text; // 追加項目テキスト
        public List<String> value;
    }

    /**
     * One element of the top-level contents JSON array; init turns each element's items into one
     * Contents entry.
     */
    public static class QuestionnaireContentsRoot {
        public Contents items;
    }

    public static class Contents {
        public Base base;
        public List<Layout> layout;
        public Reward reward;
    }

    /**
     * The boxed Boolean fields let init tell a missing key (null) apart from an explicit false.
     */
    public static class Base {
        public Boolean once;
        public String title;
        public String description;
        public String end_text;
        public String end_image;
        public String visible_end_date;
        public String visible_start_date;
        public ImageObject top_image;
        public Boolean enable_visible_period;
        public String over_visible_period_message;
        public String number_type;
        public Boolean enable_end_banner;

        /**
         * valueOf is case-sensitive, and a null number_type makes it throw. The catch turns both
         * cases into Unknown, so "number" in lowercase gives Unknown.
         */
        public NumberType getNumberType() {
            try {
                return NumberType.valueOf(number_type);
            } catch (Exception e) {
                return NumberType.Unknown;
            }
        }
    }

    public enum NumberType {
        None,
        Number,
        Question,

        Unknown
    }

    /**
     * Gson builds Layout through its no-arg constructor, so when display_flag is missing it keeps
     * true and the layout survives init's filter.
     */
    public static class Layout {
        public String questionnaire_key;
        public String title;
        public String description;
        public boolean required;
        public String answer_method; // 回答方法[text/radio/check]
        public Answer answer;
        public boolean display_flag = true;

        /**
         * Same fallback as getNumberType: a null or unmatched answer_method such as "Radio" gives
         * unknown.
         */
        public answerMethodType getAnswerMethodType() {
            try {
                return answerMethodType.valueOf(answer_method);
            } catch (Exception e) {
                return answerMethodType.unknown;
            }
        }
    }

    public static class Answer {

        public String display_type;
        public List<Item> items;
        public String placeholder;
        public boolean input_possible;

        /**
         * A null display_type makes equals throw, and the catch returns false. Matching is exact,
         * so "SelectBox" gives false.
         */
        public boolean isSelectBox() {
            try {
                return display_type.equals("selectbox");
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static class Item {
        public String text;// アンケートの選択肢を指定
        public String answer_key;
    }

    public static class Reward {
        public ImageObject image;
        public UploadFile upload_file;
        public String link_name;
    }

    public static class UploadFile {
        public String file_name;
        public String mime;
        public int size;
    }

    public int content_id;

    public List<Contents> contents;

    /**
     * True only when contents is non-empty and every Contents is non-null with at least one
     * layout, each with a known answer method. For example, two contents where the second has an
     * empty layout list give false.
     */
    public boolean isQuestionnaire() {
        if (contents != null && contents.size() > 0) {
            for (Contents c : contents) {
                if (c != null && c.layout != null && c.layout.size() > 0) {
                    for (Layout l : c.layout) {
                        if (l.getAnswerMethodType() == answerMethodType.unknown) {
                            return false;
                        }
                    }
                    continue;
                }
                // Reached for a null Contents or one with no layouts, which rejects the whole
                // questionnaire.
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * entity.contents is expected to be a JSON array of objects, each with an items object;
     * malformed JSON makes Gson throw before init runs.
     */
    public QuestionnaireModel(QuestionnaireEntity entity) {
        super(Module.MODULE_ID_QUESTIONNAIRE);
        content_id = entity.content_id;
        GsonBuilder gson = new GsonBuilder();
        // Registered for primitive boolean only. BooleanDeserializer therefore handles fields such
        // as required, input_possible and display_flag, while the boxed Boolean fields in Base use
        // Gson's default handling.
        gson.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        Gson g = gson.create();
        // The anonymous TypeToken subclass keeps the generic List element type, which a plain
        // class literal would lose to erasure.
        Type QuestionnaireContentsRootType = new TypeToken<List<QuestionnaireContentsRoot>>() {
        }.getType();
        List<QuestionnaireContentsRoot> q = g.fromJson(entity.contents, QuestionnaireContentsRootType);
        init(q);
    }

    /**
     * contents stays an empty list when base or questionnaire_layout is null, and isQuestionnaire
     * then reports false.
     */
    public QuestionnaireModel(BoothItemEntity consultationWidget) {
        super(Module.MODULE_ID_QUESTIONNAIRE);
        content_id = consultationWidget.content_id;
        contents = new ArrayList<>();
        if (consultationWidget.base != null && consultationWidget.questionnaire_layout != null) {
            Contents c = new Contents();
            c.base = new Base();
            c.base.once = consultationWidget.base.once; // 回答回数
            c.base.title = consultationWidget.base.title; // 一覧に表示するタイトル
            c.base.end_text = consultationWidget.base.end_text; // 回答済みの為答えることができない場合のメッセージ
            // end_image is reduced from an object to the value of its file field, and stays null
            // when the source has none.
            c.base.end_image = consultationWidget.base.end_image == null ? null : consultationWidget.base.end_image.file; //回答済みの場合
            c.base.description = consultationWidget.base.description; // 説明文
            c.base.visible_end_date = consultationWidget.base.visible_end_date;
            c.base.visible_start_date = consultationWidget.base.visible_start_date;
            c.base.top_image = consultationWidget.base.top_image;
            c.base.enable_visible_period = consultationWidget.base.enable_visible_period;
            c.base.over_visible_period_message = consultationWidget.base.over_visible_period_message;
            c.base.number_type = consultationWidget.base.number_type;
            c.base.enable_end_banner = consultationWidget.base.enable_end_banner;

            c.layout = new ArrayList<>();
            // The list is new, but its Layout elements are the same objects as in
            // consultationWidget. display_flag is not filtered on this path.
            for (Layout l : consultationWidget.questionnaire_layout) {
                c.layout.add(l);
            }

            c.reward = consultationWidget.reward;
            contents.add(c);
        }
    }

    /**
     * A root whose items is null still adds a null entry, which later makes isQuestionnaire return
     * false. A null once, enable_visible_period or enable_end_banner becomes true; an explicit
     * false is kept.
     */
    private void init(List<QuestionnaireContentsRoot> question) {
        List<Contents> cs = new ArrayList<>();
        for (QuestionnaireContentsRoot q : question) {
            if (q.items != null && q.items.base != null) {
                if (q.items.base.once == null) {
                    q.items.base.once = true;
                }
                if (q.items.base.enable_visible_period == null) {
                    q.items.base.enable_visible_period = true;
                }
                if (q.items.base.enable_end_banner == null) {
                    q.items.base.enable_end_banner = true;
                }
            }
            cs.add(q.items);
        }
        // Removing by index shifts later layouts left, so j-- checks the same index again. Flags
        // [true,false,false,true] remove index 1 twice and leave two layouts.
        for (int i = 0; i < cs.size(); i++) {
            if (cs.get(i) != null && cs.get(i).layout != null) {
                for (int j = 0; j < cs.get(i).layout.size(); j++) {
                    if (!cs.get(i).layout.get(j).display_flag) {
                        cs.get(i).layout.remove(j);
                        j--;
                    }
                }
            }
        }
        this.contents = cs;
    }
}
