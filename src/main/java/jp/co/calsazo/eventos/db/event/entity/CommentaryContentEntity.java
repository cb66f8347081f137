/*
 * Holds one commentary entry's stored fields (key, name, priority, auth settings, visibility and
 * icon) and then the display fields. auth_required and is_visible are ints, and auth_method is an
 * ordered list of method strings.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class CommentaryContentEntity {
    public int content_id;
    public int commentary_id;
    public String commentary_key;
    public String name;
    public int priority;
    public int auth_required;
    public ArrayList<String> auth_method;
    public String created_at;
    public String updated_at;
    public int is_visible;
    public ImageObject icon;

    // 以下は保存しない (画面で使う)
    // 選択中のチャンネルか
    public boolean isJoinChannel;
    // 視聴者数
    public int viewCount;
    // プロフィール項目
    public List<CommentaryProfileEntity> arrProfileInfo;
}
