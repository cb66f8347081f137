/*
 * Mutable holder of integer theme colours. It has ten flat values plus six nested groups (sub,
 * tab, main, header, background, window), each with base, text and subColor. Nothing is computed
 * here; callers read and fill the public fields directly.
 */
package jp.co.calsazo.eventos.common.module;

public class ThemeColor {

    public int topBodyText;
    public int topBgColor;
    public int themeColor;
    public int themeSubColor_1;
    public int themeSubColor_2;
    public int accentColor;
    public int bodyText;
    public int grayText;
    public int bgColor;
    public int divider;

    public Sub sub;
    public Tab tab;
    public Main main;
    public Header header;
    public Background background;
    public Window window;

    /**
     * Creates every group up front, so on a fresh instance the group fields are non-null and can
     * be written at once; all int fields start at 0.
     */
    public ThemeColor() {
        sub = new Sub();
        tab = new Tab();
        main = new Main();
        header = new Header();
        background = new Background();
        window = new Window();
    }

    public static class Sub {
        public int base;
        public int text;
        public int subColor;
    }
    public static class Tab {
        public int base;
        public int text;
        public int subColor;
    }
    public static class Main {
        public int base;
        public int text;
        public int subColor;
    }
    public static class Header {
        public int base;
        public int text;
        public int subColor;
    }
    public static class Background {
        public int base;
        public int text;
        public int subColor;

    }
    public static class Window {
        public int base;
        public int text;
        public int subColor;
    }

}
