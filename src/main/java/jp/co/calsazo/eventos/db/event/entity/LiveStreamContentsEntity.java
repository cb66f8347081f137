/*
 * Holds one live stream entry of a content: title, HTML, comment and viewer flags, visibility and
 * delivery windows as nullable Long times, and three images. The two getters give a file name or
 * null, so callers need one check instead of three.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveStreamContentsEntity {
    public int live_stream_id;
    public int content_id;
    public int priority;
    public String title;
    public boolean visible_period;
    public Long visible_start_date;
    public Long visible_end_date;
    public boolean is_commentable;
    public String output_html;
    public boolean is_viewers;
    public boolean delivery_date_enabled;
    public Long delivery_start_date;
    public Long delivery_end_date;
    public ImageObject image;
    public ImageObject before_image;
    public ImageObject after_image;

    // 配信前画像 (null when there is no file)
    public String getBeforeImageFile() {
        // The checks run left to right, so file is read only once before_image is known to be
        // non-null. An empty string also counts as no file.
        if (before_image == null || before_image.file == null || before_image.file.isEmpty()) {
            return null;
        }
        return before_image.file;
    }

    // 配信後画像 (null when there is no file)
    public String getAfterImageFile() {
        if (after_image == null || after_image.file == null || after_image.file.isEmpty()) {
            return null;
        }
        return after_image.file;
    }
}
