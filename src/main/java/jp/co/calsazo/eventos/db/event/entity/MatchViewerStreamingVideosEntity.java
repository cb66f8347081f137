package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;

public class MatchViewerStreamingVideosEntity {
    public int id;
    public int content_id;
    public String name;
    public boolean public_period_enable;
    public Long public_period_start;
    public Long public_period_end;
    public boolean public_status;
    public boolean location_restrictions;
    public int priority;
    public int streaming_visible_5g;
    public List<Urls> urls;
    public Sora sora;

    /**
     * True while public_status is set and, when public_period_enable is set, the current JST time
     * lies inside the public period, both ends included. A null end leaves that side open.
     */
    public boolean isPublic() {
        if (!public_status) {
            return false;
        }
        if (!public_period_enable) {
            return true;
        }
        long now = DateUtils.getCurrentJst();
        return (public_period_start == null || public_period_start <= now)
                && (public_period_end == null || now <= public_period_end);
    }

    // 5G対象の配信か (only exactly 1 counts)
    public boolean isStreaming5G() {
        return streaming_visible_5g == 1;
    }

    /**
     * 画質ごとの配信URL. line4 is the 4G line, line5 the 5G line.
     */
    public static class Urls {
        public int match_viewer_streaming_quality_id;
        public String line4;
        public String line5;

        // 5G回線のURLがあるか
        public boolean isLine5Available() {
            return line5 != null && !line5.isEmpty();
        }
    }

    public static class Sora {
        public String signaling_url;
        public String signaling_key;
        public String channel_id;
    }
}
