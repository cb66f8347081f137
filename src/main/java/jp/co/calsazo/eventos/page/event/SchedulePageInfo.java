/*
 * Carries what a schedule screen needs to open: the page kind (top, list or detail), the list
 * source, and list filters such as division, stage, day, stage ID set, search text and titles.
 * Each constructor passes the schedule module ID to PageInfo and fills only the fields its page
 * kind uses. No constructor sets division, stage, day, stage ID set or search text, so they keep
 * their defaults unless assigned through the public fields.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

/**
 * スケジュールページ遷移情報データ。<br>
 */
public class SchedulePageInfo extends PageInfo {
    /**
     * Page kind; the no-argument constructor leaves it at Top.
     */
    public enum SchedulePageType {
        Top,     // トップページ
        List,    // リストページ(Detail以外の全てのリスト)
        Detail;  // 詳細ページ
    }
    /** ページ情報：スケジュールタイプ */
    public SchedulePageType schedulePageType = SchedulePageType.Top;

    public enum ScheduleListType {
        All,          // 全スケジュール
        History,      // 閲覧履歴から
        Favorite,     // お気に入り登録済みから
        FavaritePage, // 先頭スケジュールがお気に入りのステージからの全スケジュール
        Stage,        // ステージからの全スケジュール
        StageAll,     // すべてのステージ
        Day,          // 日からの全スケジュール
        SearchText,   // テキスト検索結果からの全スケジュール
        Pickup        // Pickup選択からのスケジュール
    }
    /** ページ情報：リストタイプ */
    public ScheduleListType scheduleListType = ScheduleListType.All;
    /**
     * Division and stage filters start at -1, the unset value this class uses for its IDs.
     */
    public int divisionId = -1;
    public int stageId = -1;
    /** ページ情報：日 */
    public EVDate day = null;

    /** ページ情報：対象ステージID群 */
    public int[] allStageIds;
    /** ページ情報：スケジュールID */
    public int scheduleId = -1;

    /** ページ情報：ページタイトル */
    public String pageTitle;
    /** ページ情報：モジュールタイトル */
    public String moduleTitle;

    /** ページ情報：検索文字列 */
    public String searchText;

    public SchedulePageInfo() {
        super(Module.MODULE_ID_SCHEDULE);
    }

    /**
     * 詳細ページを開くときに使用。
     *
     * @param detailModel スケジュール詳細
     */
    public SchedulePageInfo(ScheduleDetailModel detailModel) {
        super(Module.MODULE_ID_SCHEDULE);
        // Detail page: the schedule is identified by both the content ID and the schedule ID from
        // the model, and a null model throws NullPointerException here.
        schedulePageType = SchedulePageType.Detail;
        contentId = detailModel.contentId;
        scheduleId = detailModel.scheduleId;
    }

    /**
     * スケジュール一覧を開くときに使用。
     *
     * @param scheduleListType スケジュールタイプ
     * @param pageTitle        ページタイトル
     */
    public SchedulePageInfo(ScheduleListType scheduleListType, String pageTitle) {
        super(Module.MODULE_ID_SCHEDULE);
        // List pages keep the list type exactly as given, even null, and leave every filter at its
        // default.
        schedulePageType = SchedulePageType.List;
        this.scheduleListType = scheduleListType;
        this.pageTitle = pageTitle;
    }

    /**
     * モジュールタイトルを指定してスケジュール一覧を開くときに使用。
     *
     * @param scheduleListType スケジュールタイプ
     * @param pageTitle        ページタイトル
     * @param moduleTitle      モジュールタイトル
     */
    public SchedulePageInfo(ScheduleListType scheduleListType, String pageTitle, String moduleTitle) {
        super(Module.MODULE_ID_SCHEDULE);
        schedulePageType = SchedulePageType.List;
        this.scheduleListType = scheduleListType;
        this.pageTitle = pageTitle;
        this.moduleTitle = moduleTitle;
    }

    /**
     * ページタイプを指定して開くときに使用。
     *
     * @param schedulePageType スケジュールページタイプ
     */
    public SchedulePageInfo(SchedulePageType schedulePageType) {
        super(Module.MODULE_ID_SCHEDULE);
        // Only the page kind is set, so the list type stays All and the IDs stay -1.
        this.schedulePageType = schedulePageType;
    }
}
