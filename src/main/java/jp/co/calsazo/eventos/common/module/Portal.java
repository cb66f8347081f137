/*
 * Supplies fixed identifiers for this build's portal: id, event ids, domain, client code, content
 * version and agent type, each returned as a constant string.
 */
package jp.co.calsazo.eventos.common.module;

public class Portal {
    public static String getId() {
        return "654";
    }

    public static String getEventIds() {
        return "12868";
    }

    public static String getDomain() {
        return "sampleclient.portal.example";
    }

    public static String getClientCode() {
        return "sampleclient";
    }

    public static String getContentVersion() {
        return "561";
    }

    public static String getAgentType() {
        return "";
    }

    /**
     * Joins all six values into one labelled line in a fixed order, reading them through the same
     * getters.
     */
    public static String getDescription() {
        return String.format("ClientCode: %s, PortalId: %s, EventIds: %s, ContentVersion: %s, Domain: %s, AgentType: %s", getClientCode(), getId(), getEventIds(), getContentVersion(), getDomain(), getAgentType());
    }
}
