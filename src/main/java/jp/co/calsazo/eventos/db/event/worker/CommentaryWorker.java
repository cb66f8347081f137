package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

/**
 * Stores and reads interview contents, channels, base data and interviewer profiles, each through
 * its own DAO.
 */
public class CommentaryWorker extends BaseWorker {
    private static final String TAG = CommentaryWorker.class.getSimpleName();

    /**
     * コンテンツ情報を登録
     *
     * @param contents インタビュー情報
     */
    public void insertContents(CommentaryContentEntity... contents) {
        contentsDb.CommentaryContentDao().insertContent(contents);
    }

    /**
     * インタビューチャンネル情報を登録
     *
     * @param channel インタビューチャンネル情報
     */
    public void insertChannel(CommentaryChannelContentEntity... channel) {
        contentsDb.CommentaryChannelDao().insertChannel(channel);
    }

    /**
     * インタビューベース情報を登録
     *
     * @param base インタビューベース情報
     */
    public void insertBase(CommentaryBaseEntity... base) {
        contentsDb.CommentaryBaseDao().insertBase(base);
    }

    /**
     * インタビュアー情報を登録
     *
     * @param profile インタビュアー情報
     */
    public void insertProfile(CommentaryProfileEntity... profile) {
        contentsDb.CommentaryProfileDao().insertProfile(profile);
    }

    /**
     * インタビューコンテンツ一覧を取得
     *
     * @param contentId コンテンツID
     * @return インタビュー情報のリスト
     */
    public List<CommentaryContentEntity> getListContent(int contentId) {
        // Filtered by the current time, unlike getListContentFull, which returns every row for the
        // content.
        return contentsDb.CommentaryContentDao().getListCommentaryContent(contentId, getCurrentTime());
    }

    /**
     * Current time as an EVDate JSON string. These queries compare against this string, not the
     * long JST value other workers use.
     */
    private String getCurrentTime() {
        return new EVDate().jsonString();
    }

    /**
     * インタビュー一覧を全件取得
     *
     * @param contentId コンテンツID
     * @return インタビュー情報のリスト
     */
    public List<CommentaryContentEntity> getListContentFull(int contentId) {
        // Has no time filter and returns every interview stored for the content.
        return contentsDb.CommentaryContentDao().getListCommentaryContentFull(contentId);
    }

    /**
     * インタビュー詳細情報を取得
     *
     * @param commentary_id インタビューID
     * @return インタビュー情報
     */
    public CommentaryContentEntity getDetailContent(int commentary_id) {
        return contentsDb.CommentaryContentDao().getContentById(commentary_id);
    }

    /**
     * インタビュー詳細情報を取得
     *
     * @param commentary_key インタビューキー
     * @return インタビュー情報
     */
    public CommentaryContentEntity getContentByKey(String commentary_key) {
        return contentsDb.CommentaryContentDao().getContentByCommentaryKey(commentary_key);
    }


    /**
     * インタビューチャンネル情報を取得
     *
     * @param commentary_id インタビューID
     * @return インタビューチャンネル情報
     */
    public List<CommentaryChannelContentEntity> getChannelInfo(int commentary_id) {
        // Channels are also filtered by the current time string.
        return contentsDb.CommentaryChannelDao().getChannel(commentary_id, getCurrentTime());
    }


    /**
     * ダウンロードしたインタビュー一覧を取得
     *
     * @param isJoin ダウンロード有無
     * @return ダウンロードしたインタビュー一覧
     */
    public List<CommentaryChannelContentEntity> getChannelJoin(boolean isJoin) {
        // isJoin selects channels by their download flag, which updateJoinChannel sets.
        return contentsDb.CommentaryChannelDao().getChannelJoin(isJoin);
    }

    /**
     * インタビュー参加者を取得
     *
     * @param contentId    コンテンツID
     * @param commentaryId インタビューID
     * @return インタビュー参加者一覧
     */
    public List<CommentaryProfileEntity> getProfileCommentator(int contentId, int commentaryId) {
        return contentsDb.CommentaryProfileDao().getCommentaryProfiles(contentId, commentaryId);
    }

    /**
     * チャンネルがダウンロードされているか判定用DBに保存
     *
     * @param id     チャンネルID
     * @param isJoin ダウンロード有無
     */
    public void updateJoinChannel(int id, boolean isJoin) {
        // Records whether the channel has been downloaded. getChannelJoin reads this flag back.
        contentsDb.CommentaryChannelDao().updateJoinChannel(id, isJoin);
    }

    /**
     * チャンネル情報を取得
     *
     * @param id チャンネルID
     * @return チャンネル情報
     */
    public CommentaryChannelContentEntity getChannelDetail(int id) {
        return contentsDb.CommentaryChannelDao().getChannelDetail(id);
    }

    /**
     * インタビューベース情報を取得
     *
     * @param contentId コンテンツID
     * @return インタビューベース情報
     */
    public CommentaryBaseEntity getBase(int contentId) {
        return contentsDb.CommentaryBaseDao().getCommentaryBase(contentId);
    }
}
