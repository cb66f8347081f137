// Stand-in for the Tray preferences library: one stored key and value.
package net.grandcentrix.tray.provider;

public class TrayItem {
    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() { return key; }

    public String value() { return value; }
}
