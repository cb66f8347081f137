package jp.co.calsazo.eventos.db.portal.entity.enums;

/**
 * ポータルのイベント一覧の並び順
 */
public enum PortalEventOrderType {
    HoldDate,
    NewArrival,
    RecentUse,
    Unknown;

    /**
     * Exact, case-sensitive match on the constant name. Null or any other text gives Unknown.
     */
    public static PortalEventOrderType fromString(String value) {
        try {
            return PortalEventOrderType.valueOf(value);
        } catch (Exception ignored) {
            return Unknown;
        }
    }
}
