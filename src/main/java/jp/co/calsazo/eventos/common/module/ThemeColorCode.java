/*
 * String-valued counterpart of ThemeColor, with the same ten flat fields and the same six groups,
 * each holding base, text and subColor. Nothing is computed here; callers read and write the
 * public fields directly.
 */
package jp.co.calsazo.eventos.common.module;

public class ThemeColorCode {

    public String topBodyText;
    public String topBgColor;
    public String themeColor;
    public String themeSubColor_1;
    public String themeSubColor_2;
    public String accentColor;
    public String bodyText;
    public String grayText;
    public String bgColor;
    public String divider;

    public Sub sub;
    public Main main;
    public Header header;
    public Background background;
    public Window window;
    public Tab tab;

    /**
     * Allocates all six groups, so nested fields of a new object can be set without null checks.
     * The flat strings and every group member stay null until assigned.
     */
    public ThemeColorCode() {
        sub = new Sub();
        tab = new Tab();
        main = new Main();
        header = new Header();
        background = new Background();
        window = new Window();
    }

    public static class Sub {
        public String base;
        public String text;
        public String subColor;
    }
    public static class Tab {
        public String base;
        public String text;
        public String subColor;
    }
    public static class Main {
        public String base;
        public String text;
        public String subColor;
    }
    public static class Header {
        public String base;
        public String text;
        public String subColor;
    }
    public static class Background {
        public String base;
        public String text;
        public String subColor;

    }
    public static class Window {
        public String base;
        public String text;
        public String subColor;
    }

}
