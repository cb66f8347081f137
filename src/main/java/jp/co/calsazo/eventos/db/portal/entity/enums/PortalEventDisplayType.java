package jp.co.calsazo.eventos.db.portal.entity.enums;

/**
 * ポータルのイベントウィジェットの表示形式
 */
public enum PortalEventDisplayType {
    Card,
    List,
    Banner,
    Unknown;

    /**
     * Exact, case-sensitive match on the constant name. Null or any other text gives Unknown.
     */
    public static PortalEventDisplayType fromString(String value) {
        try {
            return PortalEventDisplayType.valueOf(value);
        } catch (Exception ignored) {
            return Unknown;
        }
    }
}
