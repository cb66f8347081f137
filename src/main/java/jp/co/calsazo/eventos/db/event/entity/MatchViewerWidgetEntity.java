/*
 * Holds a match viewer widget's scoreboard and player URLs, its banner and one Video. Video
 * carries 4G and 5G line URLs, where an empty line5 counts as none, a public period in nullable
 * Long times compared with DateUtils.getCurrentJst(), and the connection strings in Sora.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class MatchViewerWidgetEntity {
    public int content_id;
    public String scoreboard_url;
    public String player_url;
    public ImageObject banner_image;
    public Video video;

    public static class Video {
        public String line4;
        public String line5;
        public boolean public_period_enable;
        public Long public_period_start;
        public Long public_period_end;
        public Sora sora;

        // 5G回線の配信があるか
        public boolean is5gEnable() {
            return line5 != null && !line5.isEmpty();
        }

        // 公開期間内か (期間指定なしは常に公開)
        public boolean isPublic() {
            if (!public_period_enable) {
                return true;
            }
            long now = DateUtils.getCurrentJst();
            // Both ends are inclusive and a null end is open. With start 100 and end 200, now 200
            // is public and 201 is not.
            return (public_period_start == null || public_period_start <= now)
                    && (public_period_end == null || now <= public_period_end);
        }

        public static class Sora {
            public String signaling_url;
            public String signaling_key;
            public String channel_id;
        }
    }
}
