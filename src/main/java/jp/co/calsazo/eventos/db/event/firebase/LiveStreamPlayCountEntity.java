/*
 * Holds one viewer's play-count heartbeat; the no-argument constructor stamps the current local
 * time, which calculatePlayCount reads back to count live viewers.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.database.Exclude;

import jp.co.calsazo.eventos.common.module.EVDate;

public class LiveStreamPlayCountEntity {

    @Exclude
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 更新日時
    public String updated_at;

    // コンストラクタ
    public LiveStreamPlayCountEntity() {
        updated_at = new EVDate().toString(DATE_FORMAT);
    }

    // コンストラクタ
    public LiveStreamPlayCountEntity(String updated_at) {
        this.updated_at = updated_at;
    }
}
