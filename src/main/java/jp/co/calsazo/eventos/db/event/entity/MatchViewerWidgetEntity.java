package jp.co.calsazo.eventos.db.event.entity;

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

        public static class Sora {
            public String signaling_url;
            public String signaling_key;
            public String channel_id;
        }
    }
}
