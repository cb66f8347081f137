/*
 * Describes my-page settings for one content: a widget part with text for logged-out users plus
 * options and shortcut entries for logged-in users, and a base part with QR, ticket, credit card,
 * badge and favorites options. When built with new, fields start as empty strings, false or empty
 * lists rather than null. Each shortcut keeps its function as a raw string that getFunction maps
 * to the Function enum.
 */
package jp.co.calsazo.eventos.db.base.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MypageEntity {
    public int content_id;
    public Widget widget = new Widget();
    public Base base = new Base();

    public static class Widget {
        public static class NotLoginDisplaySetting {
            public String description = "";
            public String button_title_login = "";
            public String button_title_register = "";
        }

        public static class LoginDisplaySetting {
            public static class Shortcut {
                public enum Function {
                    Unknown,
                    LoginInfo,
                    Profile,
                    CreditCard,
                    Badge,
                    MyTicket,
                    Favorite,
                    BusinessAppointment;

                    /**
                     * Exact, case-sensitive name match; unknown names and null both fall into the
                     * catch and return Unknown.
                     */
                    public static Function fromString(String status) {
                        try {
                            return Function.valueOf(status);
                        }catch (Exception e){
                            return Unknown;
                        }
                    }
                }
                public String title = "";
                public String function = "";

                /**
                 * Converts on every call instead of caching, so a changed function string takes
                 * effect at once, e.g. "MyTicket" gives MyTicket and "myticket" gives Unknown.
                 */
                public Function getFunction(){
                    return Function.fromString(function);
                }
            }

            public String description = "";
            public Boolean is_enable_qr = false;
            public Boolean is_enable_my_folder = false;
            public ArrayList<Shortcut> shortcuts = new ArrayList<>();
            /** 即AR */
            public Boolean is_enable_fast_ar_code = false;
        }

        public NotLoginDisplaySetting not_login_display_setting = new NotLoginDisplaySetting();
        public LoginDisplaySetting login_display_setting = new LoginDisplaySetting();
    }

    public static class Base {
        public Boolean is_enable_qr = false;
        public Boolean is_show_my_ticket = false;
        public Boolean is_show_credit_card = false;
        public String my_ticket_title;
        public String badge_print_title;
        public Favorite favorite = new Favorite();

        /** 即ARバッジの表示 */
        public Boolean is_enable_fast_ar_code = false;

    }

    public static class Favorite {
        public Boolean is_enable = false;
        public String title = "";
        @Expose
        public List<FavoriteEnableContent> enable_contents = new ArrayList<>();
    }
    public static class FavoriteEnableContent {
        public Boolean enabled = false;
        public int id = 0;
        public String title = "";
        public int count = 0;
    }
}
