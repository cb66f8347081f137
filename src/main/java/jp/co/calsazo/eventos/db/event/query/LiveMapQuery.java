package jp.co.calsazo.eventos.db.event.query;

/**
 * ライブマップクエリ
 */
public class LiveMapQuery {
	/**
	 * コンテンツID指定クエリ
	 */
	private final static String CONTENT_ID_WHERE = "live_map_spot.content_id = :contentId ";

	/**
	 * ライブマップスポット WHERE
	 */
	private final static String WHERE =
			"WHERE " +
			CONTENT_ID_WHERE;

	/**
	 * ライブマップスポットBOOTH共通SELECT
	 */
	public final static String LIVE_MAP_BOOTH_SELECT =
			"SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image " +
					"FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id " +
					WHERE +
					"AND live_map_spot.type = 'Booth' " +
					"AND booth_contents.visible_start_date <=:now " +
					"AND booth_contents.visible_end_date >=:now ";

	/**
	 * ライブマップスポット ORDER BY
	 */
	private final static String ORDER_BY = "ORDER BY live_map_spot.content_id ASC";

	/**
	 * ボタンBOOTH絞り込みSELECT
	 */
	public final static String ALL_LIVE_MAP_BOOTH_SELECT =
			"SELECT live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , live_map_spot.connection_id, live_map_spot.keyword, booth_contents.content_id as connection_content_id, booth_contents.image_url as image " +
					"FROM live_map_spot INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id " +
					"WHERE live_map_spot.type = 'Booth' " +
					"AND booth_contents.visible_start_date <=:now " +
					"AND booth_contents.visible_end_date >=:now " +
					"AND live_map_spot.connection_id = :boothId " + ORDER_BY;

	/**
	 * ライブマップスポットPLACE共通SELECT
	 */
	public final static String LIVE_MAP_PLACE_SELECT =
			"SELECT  " +
					"live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , " +
					"live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image " +
					"FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id " +
					WHERE +
					"AND live_map_spot.type = 'Place' ";

	/**
	 * ボタンPLACE絞り込みSELECT
	 */
	public final static String ALL_LIVE_MAP_PLACE_SELECT =
			"SELECT  " +
					"live_map_spot.live_map_spot_id ,  live_map_spot.content_id , live_map_spot.name , live_map_spot.type , " +
					"live_map_spot.connection_id, live_map_spot.keyword, place.content_id as connection_content_id, NULL as image " +
					"FROM live_map_spot INNER JOIN place  ON live_map_spot.connection_id = place.place_id " +
					"WHERE live_map_spot.type = 'Place' " +
					"AND live_map_spot.connection_id = :placeId " + ORDER_BY;

	/**
	 * ライブマップBOOTHスポットデータ取得(BOOTH限定)
	 */
	public final static String LIVE_MAP_BOOTH_SPOT_DATA =
			"SELECT * FROM ( " + LIVE_MAP_BOOTH_SELECT + "AND live_map_spot.connection_id = :boothId ) limit 1 ";

	/**
	 * 1件のスポットデータ取得SQL
	 */
	public final static String LIVE_MAP_ONE_SPOT_DATA =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT + "AND live_map_spot.live_map_spot_id = :spotId " +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT + "AND live_map_spot.live_map_spot_id = :spotId ) limit 1 ";

	/**
	 * ライブマップ取得SQL
	 */
	public final static String LIVE_MAP_CONTENT_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT +
					") ORDER BY live_map_spot_id ";

	/**
	 * ライブマップ用目的取得SQL
	 */
	public final static String LIVE_MAP_PURPOSE_LIST =
			"SELECT live_map_purpose.* FROM live_map_purpose WHERE " +
					"content_id = :contentId " +
					"AND EXISTS ( " +
					"SELECT 1 FROM live_map_spot " +
					"WHERE live_map_spot.connection_id = live_map_purpose.live_map_purpose_id " +
					"AND live_map_spot.type = 'Purpose' limit 1) " +
					"ORDER BY live_map_purpose.live_map_purpose_id ASC ";


	/**
	 * ライブマップ用場所リスト取得SQL
	 */
	public final static String LIVE_MAP_PLACE_LIST =
			LIVE_MAP_PLACE_SELECT + " ORDER BY place.priority ASC";

	/**
	 * ライブマップ用目的別カテゴリリスト取得SQL
	 */
	public final static String LIVE_MAP_CATEGORY_LIST =
			LIVE_MAP_BOOTH_SELECT +
					"AND EXISTS (SELECT 1 " +
					"FROM category_ref " +
					"WHERE booth_contents.booth_id = category_ref.detail_id AND booth_contents.content_id = category_ref.content_id " +
					"AND category_ref.category_id IN (:categoryIds))";

	/**
	 * ライブマップ用お気に入りリスト取得SQL
	 */
	public final static String LIVE_MAP_FAVORITE_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT + "AND live_map_spot.connection_id IN (:boothIds) " +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT + "AND live_map_spot.connection_id IN (:placeIds) " +
					"" +
					") ORDER BY live_map_spot_id ";

	/**
	 * ライブマップ用おすすめリスト取得SQL
	 */
	public final static String LIVE_MAP_RECOMMEND_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT + "AND live_map_spot.is_recommend = 1 " +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT + "AND live_map_spot.is_recommend = 1 " +
					"" +
					") ORDER BY live_map_spot_id ";

	/**
	 * ライブマップ用フロアリスト取得用SQL
	 */
	public final static String LIVE_MAP_FLOOR_CONTENT_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT + "AND live_map_floor_id = :floorId " +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT + "AND live_map_floor_id = :floorId " +
					"" +
					") ORDER BY live_map_spot_id ";

	/**
	 * クエリキーワード入力時のLIKE句追加用パターン
	 */
	public final static String LIVE_MAP_KEYWORD_LIST_LIKE = "AND live_map_spot.keyword LIKE '%:word%' ";

	/**
	 * ライブマップ用キーワードリスト取得用SQL
	 */
	public final static String LIVE_MAP_KEYWORD_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_BOOTH_SELECT + ":like " +
					"UNION ALL " +
					LIVE_MAP_PLACE_SELECT + ":like " +
					"" +
					") ORDER BY live_map_spot_id ";

	/**
	 * スポットBoothリスト取得
	 */
	public final static String LIVE_MAP_SPOT_BOOTH_SELECT =
			"SELECT live_map_spot.* FROM live_map_spot " +
					"INNER JOIN booth_contents  ON live_map_spot.connection_id = booth_contents.booth_id " +
					WHERE +
			"AND live_map_spot.type = 'Booth' " +
			"AND booth_contents.visible_start_date <=:now " +
			"AND booth_contents.visible_end_date >=:now ";

	/**
	 * スポットOTHERリスト取得
	 */
	public final static String LIVE_MAP_SPOT_OTHER_SELECT =
			"SELECT * FROM live_map_spot " + WHERE + "AND live_map_spot.type != 'Booth' ";

	/**
	 * スポットListリスト取得
	 */
	public final static String LIVE_MAP_SPOT_LIST =
			"SELECT * FROM ( " +
					LIVE_MAP_SPOT_BOOTH_SELECT + "UNION ALL " +
					LIVE_MAP_SPOT_OTHER_SELECT + ") ORDER BY live_map_spot_id ";

	/**
	 * Placeスポットデータ(PLACEのみ)
	 */
	public final static String LIVE_MAP_PLACE_SPOT_DATA =
			"SELECT * FROM ( " + LIVE_MAP_PLACE_SELECT + "AND live_map_spot.connection_id = :placeId ) limit 1 ";
}
