package jp.co.calsazo.eventos.db.event.query;

/**
 * スケジュールクエリ
 */
public class ScheduleQuery {

    /**
     * 部門指定時のJOIN句
     */
    public static final String DIVISION_JOIN =
            "LEFT JOIN division_ref dr "+
                    "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id ";

    /**
     * 部門指定時の条件句
     */
    public static final String DIVISION_AND =
            " AND dr.division_id=:division_id ";

    /**
     * コンテンツIDとキーワードの指定(部門指定なし）
     */
    public static final String GET_CONTENTS_BY_KEYWORD =
                    "SELECT sc.* FROM schedule_contents sc " +
                    "WHERE sc.content_id=:content_id " +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "  AND (title LIKE '%' || :keyword || '%' OR title_kana LIKE '%' || :keyword || '%' OR keyword LIKE '%' || :keyword || '%') " +
                    "GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";

    /**
     * コンテンツIDと部門IDの指定（カテゴリ指定なし）
     */
    public static final String GET_CONTENTS_BY_DIVISION_ID =
                    "SELECT sc.* FROM schedule_contents sc " +
                    DIVISION_JOIN +
                    "WHERE sc.content_id=:content_id " +
                    DIVISION_AND +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * コンテンツIDとカテゴリIDの指定(部門指定なし)
     */
    public static final String GET_CONTENTS_BY_CATEGORY_IDS =
                    "SELECT sc.*" +
                    "FROM schedule_contents sc " +
                    "LEFT JOIN category_ref cr " +
                    "    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id " +
                    "WHERE sc.content_id=:content_id " +
                    "AND cr.category_id IN (:category_ids) " +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "GROUP BY schedule_id ORDER BY title_kana";

    /**
     * 場所指定クエリ
     */
    private static final String PLACE_AND = "AND p.place_id IN(:place_ids) ";

    /**
     * コンテンツIDと場所IDの指定（部門指定なし）
     */
    public static final String GET_CONTENTS_BY_PLACE_ID =
                    "SELECT sc.* FROM schedule_contents sc " +
                    "LEFT JOIN place p " +
                    "    ON p.place_id=sc.place_id " +
                    "WHERE sc.content_id=:content_id " +
                    PLACE_AND +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "GROUP BY sc.schedule_id " +
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * スケジュール1日の長さ
     * （時分秒ミリ秒を含む）
     */
    public static final String ONE_DAY_MILLISECOND = "86399999";

    /**
	 * コンテンツIDと日付の指定（部門指定・カテゴリ指定なし）
	 */
    public static final String GET_CONTENTS_BY_DAY =
                    "SELECT sc.* FROM schedule_contents sc " +
                    "LEFT JOIN place p " +
                    "    ON p.place_id=sc.place_id " +
                    "WHERE sc.content_id=:content_id " +
                    "AND sc.start_date between :firstTime AND (:firstTime + " + ONE_DAY_MILLISECOND + ") " +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "GROUP BY sc.schedule_id " +
                    "ORDER BY start_date ASC, end_date ASC";

    /**
	 * スケジュールIDの指定
	 */
    public static final String GET_CONTENTS_BY_SCHEDULE_ID =
                    "SELECT * FROM schedule_contents sc " +
                    "WHERE sc.content_id=:content_id " +
                    "AND sc.schedule_id=:schedule_id " +
                    " " +
                    "AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now ";

    /**
     * スケジュールIDが付与された複数のスケジュール取得
     */
    public static final String GET_CONTENTS_BY_SCHEDULE_IDS =
            "SELECT * FROM schedule_contents sc "+
            "WHERE sc.content_id=:content_id "+
                    "AND sc.schedule_id IN (:schedule_ids)"+
                    "   AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * スケジュールIDが付与された複数のスケジュール取得（コンテンツID指定なし）
     */
    public static final String GET_BY_SCHEDULE_IDS =
            "SELECT * FROM schedule_contents sc "+
            "WHERE sc.schedule_id IN (:schedule_ids)"+
                    "   AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * スケジュールIDが付与された複数のスケジュール取得件数
     */
    public static final String GET_SCHEDULE_ALL_COUNT_BY_IDS =
            "SELECT null id, null name, count(*) count FROM schedule_contents sc "+
                    "WHERE sc.content_id=:content_id "+
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now ";

    /**
     * 部門指定時のスケジュール取得件数
     */
    public static final String GET_DIVISION_SCHEDULE_ALL_COUNT_BY_IDS =
            "SELECT null id, null name, count(*) count FROM schedule_contents sc "+
                    DIVISION_JOIN +
                    "WHERE sc.content_id=:content_id "+
                    DIVISION_AND +
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now ";

    /**
     * コンテンツIDの指定（部門指定・カテゴリ指定なし）
     */
    public static final String GET_CONTENTS_BY_CONTENT_ID =
                    "SELECT sc.* FROM schedule_contents sc " +
                    "WHERE sc.content_id=:content_id " +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "ORDER BY start_date ASC, end_date ASC";

    /**
	 * 部門指定時のおすすめスケジュール取得
	 */
	public static final String GET_DIVISION_PICKUP_CONTENTS =
                    "SELECT sc.* FROM schedule_contents sc " +
                    DIVISION_JOIN +
                    "WHERE sc.content_id=:content_id "+
                    DIVISION_AND +
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "  AND sc.pickup = 1 " +
                    "ORDER BY pickup_priority, schedule_id";

    /**
     * 部門指定時の場所IDによるスケジュール取得
     */
    public static final String GET_DIVISION_CONTENTS_BY_PLACE_ID =
            "SELECT sc.* FROM schedule_contents sc "+
                    "LEFT JOIN place p "+
                    "    ON p.place_id=sc.place_id "+
                    DIVISION_JOIN+
                    "WHERE sc.content_id=:content_id "+
                    PLACE_AND +
                    DIVISION_AND+
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "GROUP BY sc.schedule_id "+
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * 部門指定時の日付によるスケジュール取得
     */
    public static final String GET_DIVISION_CONTENTS_BY_DAY =
            "SELECT sc.* FROM schedule_contents sc "+
                    "LEFT JOIN place p "+
                    "    ON p.place_id=sc.place_id "+
                    DIVISION_JOIN+
                    "WHERE sc.content_id=:content_id "+
                    "AND sc.start_date between :firstTime AND (:firstTime + " + ONE_DAY_MILLISECOND + ") "+
                    DIVISION_AND +
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "GROUP BY sc.schedule_id "+
                    "ORDER BY start_date ASC, end_date ASC";

    /**
     * 部門指定時のカテゴリIDによるスケジュール取得
     */
    public static final String GET_DIVISION_CONTENTS_BY_CATEGORY_IDS =
            "SELECT sc.*"+
                    "FROM schedule_contents sc "+
                    "LEFT JOIN category_ref cr "+
                    "    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id "+
                    DIVISION_JOIN+
                    "WHERE sc.content_id=:content_id "+
                    "AND cr.category_id IN (:category_ids) "+
                    DIVISION_AND+
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "GROUP BY schedule_id ORDER BY title_kana";

    /**
     * 部門指定時のキーワードによるスケジュール取得
     */
    public static final String GET_DIVISION_CONTENTS_BY_KEYWORD =
            "SELECT sc.* FROM schedule_contents sc "+
                    DIVISION_JOIN+
                    "WHERE sc.content_id=:content_id "+
                    DIVISION_AND+
                    "  AND sc.visible_start_date <=:now "+
                    "  AND sc.visible_end_date >=:now "+
                    "  AND (title LIKE '%' || :keyword || '%' OR title_kana LIKE '%' || :keyword || '%' OR keyword LIKE '%' || :keyword || '%') "+
            "GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";

    /**
     * おすすめインフォ取得
     */
    public static final String GET_PICKUP_CONTENTS =
                    "SELECT sc.* FROM schedule_contents sc " +
                    "WHERE sc.content_id=:content_id "+
                    "  AND sc.visible_start_date <=:now " +
                    "  AND sc.visible_end_date >=:now " +
                    "  AND sc.pickup = 1 " +
                    "ORDER BY pickup_priority, schedule_id";
}
