/*
 * Holds one match viewer content item from the server, with four video kinds (highlight, replay,
 * free, edit), each carrying its own update timestamp, plus a locally stored browsed record. Call
 * loadBrowsed first: it fetches or creates the browsed record, and while that record is null every
 * browsed* method does nothing and every isBrowsed* method returns false. Marking a kind as
 * watched copies that kind's server timestamp into the record and passes the record to the
 * worker's insert. The matching isBrowsed* check compares the two timestamps, so a newer server
 * value makes the item unwatched again.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

/**
 * マッチビューアーコンテンツ
 */
public class MatchViewerContentsEntity
{
    /**
     * Null until loadBrowsed runs; after that it is never null, because a missing stored record is
     * replaced with a new one.
     */
    public MatchViewerContentsBrowsedEntity browsedEntity;  // コンテンツ閲覧情報
    // サーバーデータ
    public int  match_viewer_id;
    public int  content_id;
    public int  priority;
    // サーバーデータ ハイライト
    public String highlight_video_url;
    public boolean highlight_video_location_restrictions;
    public boolean highlight_video_display;
    public int     highlight_video_visible_5g;
    public Long  highlight_video_updated_at;
    // サーバーデータ リプレイ
    public String replay_video_url;
    public boolean replay_video_location_restrictions;
    public boolean replay_video_display;
    public int     replay_video_visible_5g;
    public Long    replay_video_updated_at;
    // サーバーデータ 無料
    public String free_play_video_url;
    public boolean free_play_video_location_restrictions;
    public boolean free_play_video_display;
    public boolean free_play_video_status;
    public int     free_play_video_visible_5g;
    public Long    free_play_video_updated_at;
    // サーバーデータ エディット
    public String edit_play_video_url;
    public boolean edit_play_video_location_restrictions;
    public boolean edit_play_video_display;
    public boolean edit_play_video_status;
    public int     edit_play_video_visible_5g;
    public Long    edit_play_video_updated_at;
    // サーバーデータ その他
    public String title;
    public String thumbnail_url;
    public Long updated_at;

    /**
     * コンテンツ閲覧情報の読み込み
     */
    public void loadBrowsed()
    {
        MatchViewerWorker worker = new MatchViewerWorker();
        browsedEntity = worker.getContentsBrowsedByMatchViewerId(match_viewer_id);
        // When the worker finds no stored record, a new one keyed by this item's content_id and
        // match_viewer_id is built in memory only; it is not saved until one of the browsed*
        // methods calls saveBrowsed.
        if (browsedEntity == null)
        {
            browsedEntity = new MatchViewerContentsBrowsedEntity();
            browsedEntity.content_id     = content_id;
            browsedEntity.match_viewer_id = match_viewer_id;
        }
    }

    /**
     * コンテンツ閲覧情報の保存
     */
    private void saveBrowsed()
    {
        if (browsedEntity != null)
        {
            MatchViewerWorker worker = new MatchViewerWorker();
            worker.insert(browsedEntity);
        }
    }

    /**
     * ハイライト閲覧時の処理
     */
    public void browsedHighlight()
    {
        if (browsedEntity != null)
        {
            // A null server timestamp is stored as 0, so the later isBrowsedHighlight check, which
            // substitutes 0 the same way, still matches.
            browsedEntity.highlight_video_updated_at = highlight_video_updated_at==null ? 0 : highlight_video_updated_at;
            saveBrowsed();
        }
    }

    /**
     * リプレイ閲覧時の処理
     */
    public void browsedReplay()
    {
        if (browsedEntity != null)
        {
            browsedEntity.replay_video_updated_at = replay_video_updated_at==null ? 0 : replay_video_updated_at;
            saveBrowsed();
        }
    }

    /**
     * フリー配信閲覧時の処理
     */
    public void browsedFree()
    {
        if (browsedEntity != null)
        {
            browsedEntity.free_play_video_updated_at = free_play_video_updated_at==null ? 0 : free_play_video_updated_at;
            saveBrowsed();
        }
    }

    /**
     * 編集動画閲覧時の処理
     */
    public void browsedEdit()
    {
        if (browsedEntity != null)
        {
            browsedEntity.edit_play_video_updated_at = edit_play_video_updated_at==null ? 0 : edit_play_video_updated_at;
            saveBrowsed();
        }
    }

    /**
     * ハイライト視聴済み判定.
     */
    public boolean isBrowsedHighlight()
    {
        // Watched means the saved timestamp equals the current server one: saved 100 and server
        // 100 gives true, but once the server reports 200 it gives false until browsedHighlight
        // saves 200.
        return browsedEntity != null && browsedEntity.highlight_video_updated_at.equals(highlight_video_updated_at==null ? 0 : highlight_video_updated_at);
    }

    /**
     * リプレイ視聴済み判定.
     */
    public boolean isBrowsedReplay()
    {
        return browsedEntity != null && browsedEntity.replay_video_updated_at.equals(replay_video_updated_at==null ? 0 : replay_video_updated_at);
    }

    /**
     * フリー配信視聴済み判定.
     */
    public boolean isBrowsedFree()
    {
        return browsedEntity != null && browsedEntity.free_play_video_updated_at.equals(free_play_video_updated_at==null ? 0 : free_play_video_updated_at);
    }

    /**
     * 編集動画視聴済み判定.
     */
    public boolean isBrowsedEdit()
    {
        return browsedEntity != null && browsedEntity.edit_play_video_updated_at.equals(edit_play_video_updated_at==null ? 0 : edit_play_video_updated_at);
    }

    /**
     * ハイライトの有無判定
     */
    public boolean isHighlightVideo()
    {
        // Reflects only the server display flag; highlight_video_url is not checked.
        return highlight_video_display;
    }
}
