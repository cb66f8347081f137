/*
 * Booth item row describing one element of a booth page. Its type string selects which group of
 * fields applies: live times, words, texts, images, links, questionnaire settings, movie file data
 * or media downloads. getType maps that string onto the Type enum, and the nested classes hold the
 * structured parts of each kind of item.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

@Entity(tableName = "booth_item")
public class BoothItemEntity {
    @PrimaryKey
    public int id;
    public boolean enable;
    public String type;//Type
    public String key;
    public int booth_id;
    public int content_id;

    /**
     * Nullable wrapper types, here and below, let a field be absent instead of false or zero.
     */
    public Boolean visible_period;
    public Long visible_start_date;
    public Long visible_end_date;

    //live属性
    public Long live_start_date;
    public Long live_end_date;
    public Boolean live_show_icon;
    public Boolean live_enable;
    public Boolean live_show_viewer_count;

    // adoption属性
    public Boolean adoption;

    public Integer priority;
    /**
     * Image objects and lists start non-null, so they can be read without a null check unless they
     * are later assigned null.
     */
    public ImageObject live_before_image = new ImageObject();
    public ImageObject live_after_image = new ImageObject();


    public ArrayList<Integer> ids = new ArrayList<>();

    public ArrayList<String> path = new ArrayList<>();

    // リンク先
    public String url;

    // TEXT属性
    public String phonetic;
    public String title;

    // word属性
    public ArrayList<String> words = new ArrayList<>();

    // text属性
    public ArrayList<Text> texts = new ArrayList<>();

    public String value;

    // image属性
    public ImageObject image = new ImageObject();

    public String content;

    public ArrayList<Integer> relational_booth_ids = new ArrayList<>();

    public Layout layout = new Layout();

    /**
     * base and reward start null, unlike the other nested objects.
     */
    public QuestionnaireBase base;

    public ArrayList<QuestionnaireModel.Layout> questionnaire_layout = new ArrayList<>();

    public ImageObject thumbnail_image = new ImageObject();

    public QuestionnaireModel.Reward reward;

    //動画属性
    public Float movie_original_duration;
    public String movie_original_file_name;
    public Long movie_original_file_size;

    // MediaDownload属性
    public ArrayList<MediaDownloadLayout> media_download_layout = new ArrayList<>();


    /**
     * An unrecognised or null type string gives Type.unknown instead of throwing.
     */
    public Type getType() {
        return Type.fromString(type);
    }

    /**
     * One entry of media_download_layout, pairing display text and an image with an optional
     * uploaded file.
     */
    public static class MediaDownloadLayout {
        public ImageObject image = new ImageObject();
        public String title;
        public String description;
        public String link_name;
        public String media_download_key;
        public MediaDownloadFile upload_file;
    }

    public static class MediaDownloadFile {
        public String file_name;
        public String file_path;
        public long size;
        public String mime;
    }

    public static class Layout {
        public Setting setting = new Setting();

        public static class Setting {
            public boolean enable;

            // 外部リンク属性
            public Boolean external;

            // リンク属性 非表示属性
            public Boolean detail_visible;

            public boolean is_label;
            public String label;
            public Boolean multiple;
        }
    }

    public static class QuestionnaireBase {
        public String over_visible_period_message;
        public String title;
        public String visible_start_date;
        public String visible_end_date;
        public String description;
        public String number_type;
        public Boolean enable_visible_period;
        public String push_message;
        public ImageObject end_image;
        public String end_text;
        public Boolean push;
        public Boolean once;
        public int push_second;
        public ImageObject top_image;
        /**
         * Starts as true unless it is assigned otherwise.
         */
        public Boolean enable_end_banner = true;
    }

    public enum Type {
        unknown,
        main_image,
        title,
        description,
        schedule,
        word,
        text,
        image,
        textLink,
        imageLink,
        richText,
        main_movie,
        relational_booth,
        questionnaire,
        media_download,
        ;

        /**
         * Matching is exact and case-sensitive. "textLink" maps to textLink, while "TextLink" or
         * null makes valueOf throw, and unknown is returned.
         */
        public static Type fromString(String status) {
            try {
                return Type.valueOf(status);
            } catch (Exception ignored) {
                return unknown;
            }
        }
    }

    /**
     * Title and content pair held in the texts list.
     */
    public static class Text {
        public String title;
        public String content;
    }
}
