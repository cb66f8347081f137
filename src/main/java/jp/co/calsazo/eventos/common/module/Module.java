/*
 * Defines the numeric id and string code of every event-app module and turns a page request into
 * the fragment that shows it. The Type enum pairs each id constant with its code constant, so a
 * module can be looked up from either value. newFragment takes a PageInfo and handles the
 * ticket-receive page first. It then asks ContentModulesWorker whether the content may show the
 * module, and switches on moduleId, often narrowing by the PageInfo subclass and its page-type
 * field to choose a fragment factory or maker. Any path that ends with no fragment falls back to
 * UnknownFragment, and the caller's isSourceDigest flag is copied onto the result before it is
 * returned.
 */
package jp.co.calsazo.eventos.common.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.CommentaryPageInfo;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.MatchViewerPageInfo;
import jp.co.calsazo.eventos.page.event.MypagePageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.page.event.StaffAnnouncementPageInfo;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangeAccountFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangePasswordFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LogoutWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.MailDeliverFragment;
import jp.co.calsazo.eventos.ui.base.fragment.TermsFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnsubscribeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothContactFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryChatFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentatorListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DigestFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DummyFragment;
import jp.co.calsazo.eventos.ui.event.fragment.FavoriteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.InformationFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LanguageSettingFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LinkFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LoginInfoFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MapLinkFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MenuFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageBadgeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageFavoriteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageTicketFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ProfileEditFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireCompleteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireFragment;
import jp.co.calsazo.eventos.ui.event.fragment.RssFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.SnsFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StaffAnnouncementFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampDetailPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampListPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.SummaryDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketTransferReceiveDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.UnitedWebLinkFragment;
import jp.co.calsazo.eventos.ui.event.maker.CouponFragmentMaker;
import jp.co.calsazo.eventos.ui.event.maker.InformationDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.LiveStreamFragmentMaker;
import jp.co.calsazo.eventos.ui.event.maker.MatchViewerWebMaker;
import jp.co.calsazo.eventos.ui.event.maker.NumberedTicketMaker;
import jp.co.calsazo.eventos.ui.event.maker.StaffAnnouncementDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.TermsPageMaker;
import jp.co.calsazo.eventos.ui.event.maker.UnitedWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.WebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.WebPageMaker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapGuideFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapLoadingFragment;

/**
 * Every member shown here is static: the constants, the two annotation markers, the nested enum
 * and the helper methods. Callers use them without creating a Module instance.
 */
public class Module {
    private static final String TAG = "Module";

    /**
     * Marker annotation for int module ids. With SOURCE retention it does not exist at runtime, so
     * it documents which ints are module ids and does not limit what a parameter can hold. The id
     * constants below run from 1 to 59 with some numbers skipped, plus -1, 80, 1000 and 2000. An
     * id that has a constant but no case in newFragment still ends in UnknownFragment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleId {
    }

    //　メニュー/ポータル
    public static final int MODULE_ID_TAB = 1;
    //　メニュー
    public static final int MODULE_ID_MENU = 2;
    //　メニューグループ（ボタン複数）
    public static final int MODULE_ID_MENU_GROUP = 3;
    //　ダイジェスト
    public static final int MODULE_ID_DIGEST = 4;
    //　バナー　広告（１行）
    public static final int MODULE_ID_BANNER = 5;
    //　マーキー　流れるテキスト
    public static final int MODULE_ID_MARQUEE = 6;
    //　開催概要
    public static final int MODULE_ID_HELD_SUMMARY = 7;
    //　ブース/センター
    public static final int MODULE_ID_BOOTH = 8;
    //　タイムテーブル/プログラム
    public static final int MODULE_ID_SCHEDULE = 9;
    //　マップ
    public static final int MODULE_ID_VENUEMAP = 10;
    //　アクセス マップ
    public static final int MODULE_ID_ACCESS_MAP = 11;
    //　アンケート
    public static final int MODULE_ID_QUESTIONNAIRE = 12;
    //　お気に入りリスト
    public static final int MODULE_ID_FAVORITE = 13;
    //　リンク　外部ＵＲＬを開く
    public static final int MODULE_ID_LINK = 14;
    //　新着　お知らせ　アプリ　更新お知らせ
    public static final int MODULE_ID_WHATS_NEW = 15;
    //　ＳＮＳ　twitter,faccebokの画面
    public static final int MODULE_ID_SNS = 16;
    //　クーポン
    public static final int MODULE_ID_COUPON = 17;
    //　報道関係者向け
    public static final int MODULE_ID_REPORT_RSS = 18;
    //　プッシュの履歴　受信履歴、受信箱
    public static final int MODULE_ID_PUSH_NOTICE = 19;
    //　言語切り替え
    public static final int MODULE_ID_LANGUAGE_SETTING = 20;
    //　広告/広告ＢＡＮＮＥＲ
    public static final int MODULE_ID_ADVERTISEMENT = 21;
    //　連携メーカー　ビーキャップ
    public static final int MODULE_ID_GALDELIA_COOPERATION = 22;
    //　プッシュ　スケジュール通知
    public static final int MODULE_ID_SCHEDULE_PUSH = 23;
    //　プッシュ通知設定　欲しい情報/設定
    public static final int MODULE_ID_PUSH_SETTING = 24;
    //　ＷＥＢ表示　汎用ページ表示　Webタイプ不問　他機能から呼び出す汎用　言語切り替え
    public static final int MODULE_ID_GENERAL_WEB = 25;
    //　利用規約　許諾
    public static final int MODULE_ID_TERMS = 26;
    //　プラバシーポリシー
    public static final int MODULE_ID_PRIVACY_POLICY = 27;
    //　ライセンス表記
    public static final int MODULE_ID_LICENSE = 28;
    //　お問い合わせ
    public static final int MODULE_ID_CONTACT = 29;
    //　カテゴリーのパーツ　ブースの一覧
    public static final int MODULE_ID_CATEGORY = 30;
    //　分割パーツ　ダイジェスト、タイムテーブル
    public static final int MODULE_ID_DIVISION = 31;
    //　ＩＤが示す場所のリスト
    public static final int MODULE_ID_PLACE = 32;
    //　ＳＮＳ　マーキー　twitter,faccebokの字幕
    public static final int MODULE_ID_TWEET_MARQUEE = 33;
    //　スタッフからのお知らせ
    public static final int MODULE_ID_STAFF_ANNOUNCEMENT = 34;
    //　ナンバー制チケット
    public static final int MODULE_ID_NUMBERED_TICKET = 35;
    //　地図　連携
    public static final int MODULE_ID_MAP_LINK = 36;
    //　登録ユーザー除外 ゲスト以外
    public static final int MODULE_ID_REGISTER_USER_EXCLUSION = 37;
    //　インフォメーション リンク集
    public static final int MODULE_ID_INFORMATION = 38;
    //　統合ウェブリンク（ＬＩＳＴ表示、１つの時は、単一ウェブリンク表示）
    public static final int MODULE_ID_UNITED_WEB_LINK = 39;
    //　ウェブリンク（掲載一覧等があるリンク系）
    public static final int MODULE_ID_WEB_LINK = 40;
    //　ウェブページ（裏でウェブを表示はしていてもユーザーが開かれるのを意図していない所のタグ）
    public static final int MODULE_ID_WEB_PAGE = 41;
    //　チャット
    public static final int MODULE_ID_CHAT = 43;
    //　プロフィール
    public static final int MODULE_ID_PROFILE = 45;
    // ライブマップ
    public static final int MODULE_ID_LIVE_MAP = 46;
    //　ticket複数の券種を持つ　チケット一覧（status参照）
    public static final int MODULE_ID_TICKET = 47;
    //　ログイン
    public static final int MODULE_ID_LOGIN = 48;
    //　マイページ
    public static final int MODULE_ID_MYPAGE = 49;
    //　スタンプラリー
    public static final int MODULE_ID_STAMP = 50;
    //　試合Viewer
    public static final int MODULE_ID_MATCH_VIEWER = 51;
    // 実況（試合の実況）
    public static final int MODULE_ID_COMMENTARY = 52;
    //　summary
    public static final int MODULE_ID_SUMMARY = 53;
    //　オンライン資料
    public static final int MODULE_ID_DOCUMENT = 54;
    //　動画視聴
    public static final int MODULE_ID_LIVE_STREAM = 55;
    //　券種タイプ：申し込み後、公募、当選チケットのみ表示させる
    public static final int MODULE_ID_TICKET_LIMITED = 57;
    //　ＨＴＭＬタイプコンテンツ
    public static final int MODULE_ID_HTML = 59;

    //　エラー
    public static final int MODULE_ID_UNKNOWN = -1;

    //　エリアプッシュ
    public static final int MODULE_ID_AREA_PUSH = 80;

    //　サンプル
    public static final int MODULE_ID_DUMMY = 1000;

    //　API取得外用意　チケット受け取りページ
    public static final int MODULE_ID_TICKET_TRANSFER_RECEIVE_DETAIL = 2000;

    /**
     * Marker for module code strings, also with SOURCE retention; it tags the parameter of
     * moduleIdByCode. Codes are compared with String.equals, so they must match exactly and are
     * case-sensitive: "Booth" does not match "booth". MODULE_CODE_MY_TICKET has no id constant of
     * its own and is paired with MODULE_ID_TICKET in Type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleCode {
    }

    //　メニュー/ポータル
    public static final String MODULE_CODE_TAB = "tab";
    //　メニュー
    public static final String MODULE_CODE_MENU = "menu";
    //　メニューグループ（ボタン複数）
    public static final String MODULE_CODE_MENU_GROUP = "menu_group";
    //　ダイジェスト
    public static final String MODULE_CODE_DIGEST = "digest";
    //　バナー　広告（１行）
    public static final String MODULE_CODE_BANNER = "banner";
    //　マーキー　流れるテキスト
    public static final String MODULE_CODE_MARQUEE = "marquee";
    //　開催概要
    public static final String MODULE_CODE_HELD_SUMMARY = "held_summary";
    //　ブース/センター
    public static final String MODULE_CODE_BOOTH = "booth";
    //　タイムテーブル/プログラム
    public static final String MODULE_CODE_SCHEDULE = "schedule";
    //　マップ
    public static final String MODULE_CODE_VENUEMAP = "venuemap";
    //　アクセス マップ
    public static final String MODULE_CODE_ACCESS_MAP = "access_map";
    //　アンケート
    public static final String MODULE_CODE_QUESTIONNAIRE = "questionnaire";
    //　お気に入りリスト
    public static final String MODULE_CODE_FAVORITE = "favorite";
    //　リンク　外部ＵＲＬを開く
    public static final String MODULE_CODE_LINK = "link";
    //　新着　お知らせ　アプリ　更新お知らせ
    public static final String MODULE_CODE_WHATS_NEW = "whats_new";
    //　ＳＮＳ　twitter,faccebokの画面
    public static final String MODULE_CODE_SNS = "sns";
    //　クーポン
    public static final String MODULE_CODE_COUPON = "coupon";
    //　報道関係者向け
    public static final String MODULE_CODE_REPORT_RSS = "report_rss";
    //　プッシュの履歴　受信履歴、受信箱
    public static final String MODULE_CODE_PUSH_NOTICE = "push_notice";
    //　言語切り替え
    public static final String MODULE_CODE_LANGUAGE_SETTING = "language_setting";
    //　広告/広告ＢＡＮＮＥＲ
    public static final String MODULE_CODE_ADVERTISEMENT = "advertisement";
    //　連携メーカー　ビーキャップ
    public static final String MODULE_CODE_GALDELIA_COOPERATION = "galdelia_cooperation";
    //　プッシュ　スケジュール通知
    public static final String MODULE_CODE_SCHEDULE_PUSH = "schedule_push";
    //　プッシュ通知設定　欲しい情報/設定
    public static final String MODULE_CODE_PUSH_SETTING = "push_setting";
    //　ＷＥＢ表示　汎用ページ表示　Webタイプ不問　他機能から呼び出す汎用　言語切り替え
    public static final String MODULE_CODE_GENERAL_WEB = "general_web";
    //　利用規約　許諾
    public static final String MODULE_CODE_TERMS = "terms";
    //　プラバシーポリシー
    public static final String MODULE_CODE_PRIVACY_POLICY = "privacy_policy";
    //　ライセンス表記
    public static final String MODULE_CODE_LICENSE = "license";
    //　お問い合わせ
    public static final String MODULE_CODE_CONTACT = "contact";
    //　カテゴリーのパーツ　ブースの一覧
    public static final String MODULE_CODE_CATEGORY = "category";
    //　分割パーツ　ダイジェスト、タイムテーブル
    public static final String MODULE_CODE_DIVISION = "division";
    //　ＩＤが示す場所のリスト
    public static final String MODULE_CODE_PLACE = "place";
    //　ＳＮＳ　マーキー　twitter,faccebokの字幕
    public static final String MODULE_CODE_TWEET_MARQUEE = "tweet_marquee";
    //　スタッフからのお知らせ
    public static final String MODULE_CODE_STAFF_ANNOUNCEMENT = "staff_announcement";
    //　ナンバー制チケット
    public static final String MODULE_CODE_NUMBERED_TICKET = "numbered_ticket";
    //　地図　連携
    public static final String MODULE_CODE_MAP_LINK = "map_link";
    //　登録ユーザー除外 ゲスト以外
    public static final String MODULE_CODE_REGISTER_USER_EXCLUSION = "register_user_exclusion";
    //　インフォメーション リンク集
    public static final String MODULE_CODE_INFORMATION = "information";
    //　統合ウェブリンク（ＬＩＳＴ表示、１つの時は、単一ウェブリンク表示）
    public static final String MODULE_CODE_UNITED_WEB_LINK = "united_web_link";
    //　ウェブリンク（掲載一覧等があるリンク系）
    public static final String MODULE_CODE_WEB_LINK = "web_link";
    //　ウェブページ（裏でウェブを表示はしていてもユーザーが開かれるのを意図していない所のタグ）
    public static final String MODULE_CODE_WEB_PAGE = "web_page";
    //　チャット
    public static final String MODULE_CODE_CHAT = "chat";
    //　プロフィール
    public static final String MODULE_CODE_PROFILE = "profile";
    // ライブマップ
    public static final String MODULE_CODE_LIVE_MAP = "live_map";
    //　ticket複数の券種を持つ　チケット一覧（status参照）
    public static final String MODULE_CODE_TICKET = "ticket";
    //　マイチケット　ActionName参照　（上記をaction指定で表示させる）
    public static final String MODULE_CODE_MY_TICKET = "my_ticket";
    //　ログイン
    public static final String MODULE_CODE_LOGIN = "login";
    //　マイページ
    public static final String MODULE_CODE_MYPAGE = "mypage";
    //　スタンプラリー
    public static final String MODULE_CODE_STAMP = "stamp";
    //　試合Viewer
    public static final String MODULE_CODE_MATCH_VIEWER = "match_viewer";
    // 実況(試合の実況)
    public static final String MODULE_CODE_COMMENTARY = "commentary";
    //　summary
    public static final String MODULE_CODE_SUMMARY = "summary";
    //　オンライン資料
    public static final String MODULE_CODE_DOCUMENT = "document";
    //　動画視聴
    public static final String MODULE_CODE_LIVE_STREAM = "live_stream";
    //　券種タイプ：申し込み後、公募、当選チケットのみ表示させる
    public static final String MODULE_CODE_TICKET_LIMITED = "ticket_limited";
    //　ＨＴＭＬタイプコンテンツ
    public static final String MODULE_CODE_HTML = "html";

    //　エリアプッシュ
    public static final String MODULE_CODE_AREA_PUSH = "area_push";

    //　エラー
    public static final String MODULE_CODE_UNKNOWN = "unknown";
    //　サンプル
    public static final String MODULE_CODE_DUMMY = "dummy";

    //　API取得外用意　チケット受け取りページ
    public static final String MODULE_CODE_TICKET_TRANSFER_RECEIVE_DETAIL = "ticket_transfer_receive_detail";

    /**
     * Returns true for exactly five ids: banner (5), marquee (6), tweet marquee (33), language
     * setting (20) and HTML (59). It returns false for every other int, including -1 and numbers
     * with no constant. It takes a raw id, so a Type value must be passed as getId(). In
     * newFragment, banner, marquee and tweet marquee map to UnknownFragment and HTML reaches no
     * case, while language setting has its own fragment.
     */
    public static boolean menuTabOnly(int id) {
        switch (id) {
            case MODULE_ID_BANNER:
            case MODULE_ID_MARQUEE:
            case MODULE_ID_TWEET_MARQUEE:
            case MODULE_ID_LANGUAGE_SETTING:
            case MODULE_ID_HTML:
                // The five cases fall through to this single return.
                return true;
        }
        // Reached for any id not listed, because the switch has no default.
        return false;
    }

    /**
     * Binds each module's id and code into one value so callers can convert in either direction.
     * Both lookups scan values() in declaration order and return the first match. This matters
     * because Ticket and MyTicket share id 47. A new module needs an id constant and a code
     * constant above, a constant here, and a case in newFragment if it should open its own screen.
     */
    public enum Type {
        /**
         * Declared first, so getById(-1) and getByCode("unknown") return it. It is not the
         * fallback for an unmatched value: both lookups return null in that case.
         */
        Unknown(MODULE_ID_UNKNOWN, MODULE_CODE_UNKNOWN),
        Tab(MODULE_ID_TAB, MODULE_CODE_TAB),//　メニュー/ポータル
        Menu(MODULE_ID_MENU, MODULE_CODE_MENU),//　メニュー
        MenuGroup(MODULE_ID_MENU_GROUP, MODULE_CODE_MENU_GROUP),//　メニューグループ（ボタン複数）
        Digest(MODULE_ID_DIGEST, MODULE_CODE_DIGEST),//　ダイジェスト
        Banner(MODULE_ID_BANNER, MODULE_CODE_BANNER),//　バナー　広告（１行）
        Marquee(MODULE_ID_MARQUEE, MODULE_CODE_MARQUEE),//　マーキー　流れるテキスト
        HeldSummary(MODULE_ID_HELD_SUMMARY, MODULE_CODE_HELD_SUMMARY),//　開催概要
        Booth(MODULE_ID_BOOTH, MODULE_CODE_BOOTH),//　ブース/センター
        Schedule(MODULE_ID_SCHEDULE, MODULE_CODE_SCHEDULE),//　タイムテーブル/プログラム
        Venuemap(MODULE_ID_VENUEMAP, MODULE_CODE_VENUEMAP),//　マップ
        AccessMap(MODULE_ID_ACCESS_MAP, MODULE_CODE_ACCESS_MAP),//　アクセス マップ
        Questionnaire(MODULE_ID_QUESTIONNAIRE, MODULE_CODE_QUESTIONNAIRE),//　アンケート
        Favorite(MODULE_ID_FAVORITE, MODULE_CODE_FAVORITE),//　お気に入りリスト
        Link(MODULE_ID_LINK, MODULE_CODE_LINK),//　リンク　外部ＵＲＬを開く
        WhatsNew(MODULE_ID_WHATS_NEW, MODULE_CODE_WHATS_NEW),//　新着　お知らせ　アプリ　更新お知らせ
        Sns(MODULE_ID_SNS, MODULE_CODE_SNS),//　ＳＮＳ　twitter,faccebokの画面
        Coupon(MODULE_ID_COUPON, MODULE_CODE_COUPON),//　クーポン
        ReportRss(MODULE_ID_REPORT_RSS, MODULE_CODE_REPORT_RSS),//　報道関係者向け
        PushNotice(MODULE_ID_PUSH_NOTICE, MODULE_CODE_PUSH_NOTICE),//　プッシュの履歴　受信履歴、受信箱
        LanguageSetting(MODULE_ID_LANGUAGE_SETTING, MODULE_CODE_LANGUAGE_SETTING),//　言語切り替え
        Advertisement(MODULE_ID_ADVERTISEMENT, MODULE_CODE_ADVERTISEMENT),//　広告/広告ＢＡＮＮＥＲ
        GaldeliaCooperation(MODULE_ID_GALDELIA_COOPERATION, MODULE_CODE_GALDELIA_COOPERATION),//　連携メーカー　ビーキャップ
        SchedulePush(MODULE_ID_SCHEDULE_PUSH, MODULE_CODE_SCHEDULE_PUSH),//　プッシュ　スケジュール通知
        PushSetting(MODULE_ID_PUSH_SETTING, MODULE_CODE_PUSH_SETTING),//　プッシュ通知設定　欲しい情報/設定
        GeneralWeb(MODULE_ID_GENERAL_WEB, MODULE_CODE_GENERAL_WEB),//　ＷＥＢ表示　汎用ページ表示　Webタイプ不問　他機能から呼び出す汎用　言語切り替え
        Term(MODULE_ID_TERMS, MODULE_CODE_TERMS),//　利用規約　許諾
        PrivacyPolicy(MODULE_ID_PRIVACY_POLICY, MODULE_CODE_PRIVACY_POLICY),//　プラバシーポリシー
        License(MODULE_ID_LICENSE, MODULE_CODE_LICENSE),//　ライセンス表記
        Contact(MODULE_ID_CONTACT, MODULE_CODE_CONTACT),//　お問い合わせ
        Category(MODULE_ID_CATEGORY, MODULE_CODE_CATEGORY),//　カテゴリーのパーツ　ブースの一覧
        Division(MODULE_ID_DIVISION, MODULE_CODE_DIVISION),//　分割パーツ　ダイジェスト、タイムテーブル
        Place(MODULE_ID_PLACE, MODULE_CODE_PLACE),//　ＩＤが示す場所のリスト
        TweetMarquee(MODULE_ID_TWEET_MARQUEE, MODULE_CODE_TWEET_MARQUEE),//　ＳＮＳ　マーキー　twitter,faccebokの字幕
        StaffAnnouncement(MODULE_ID_STAFF_ANNOUNCEMENT, MODULE_CODE_STAFF_ANNOUNCEMENT),//　スタッフからのお知らせ
        NumberedTicket(MODULE_ID_NUMBERED_TICKET, MODULE_CODE_NUMBERED_TICKET),//　ナンバー制チケット
        MapLink(MODULE_ID_MAP_LINK, MODULE_CODE_MAP_LINK),//　地図　連携
        Information(MODULE_ID_INFORMATION, MODULE_CODE_INFORMATION),//　インフォメーション リンク集
        /**
         * The enum name differs from its constants, which use UNITED_WEB_LINK. newFragment shows a
         * list or a single detail for this module depending on how many links the content has.
         */
        WebLinkCollection(MODULE_ID_UNITED_WEB_LINK, MODULE_CODE_UNITED_WEB_LINK),//　統合ウェブリンク（LIST処理、１つの時は、WebLink処理したい）
        WebLink(MODULE_ID_WEB_LINK, MODULE_CODE_WEB_LINK),//　ウェブリンク（掲載一覧等があるリンク系）
        WebPage(MODULE_ID_WEB_PAGE, MODULE_CODE_WEB_PAGE),//　ウェブページ（裏でウェブを表示はしていてもユーザーが開かれるのを意図していない所のタグ）
        Chat(MODULE_ID_CHAT, MODULE_CODE_CHAT),//　チャット
        Profile(MODULE_ID_PROFILE, MODULE_CODE_PROFILE),//　プロフィール
        LiveMap(MODULE_ID_LIVE_MAP, MODULE_CODE_LIVE_MAP),// ライブマップ
        Ticket(MODULE_ID_TICKET, MODULE_CODE_TICKET),//　ticket複数の券種を持つ　チケット一覧（status参照）
        /**
         * Same id as Ticket but a distinct code. Ticket is declared earlier, so any lookup by id
         * reaches Ticket first, and MyTicket can be found only by its code.
         * moduleIdByCode("my_ticket") returns 47, which sends it to the MODULE_ID_TICKET case in
         * newFragment.
         */
        MyTicket(MODULE_ID_TICKET, MODULE_CODE_MY_TICKET),//　マイチケット　ActionName参照　（上記をaction指定で表示させる）
        Login(MODULE_ID_LOGIN, MODULE_CODE_LOGIN),//　ログイン
        Mypage(MODULE_ID_MYPAGE, MODULE_CODE_MYPAGE),//　マイページ
        Stamp(MODULE_ID_STAMP, MODULE_CODE_STAMP),//　スタンプラリー
        MatchViewer(MODULE_ID_MATCH_VIEWER, MODULE_CODE_MATCH_VIEWER),//　試合Viewer
        Commentary(MODULE_ID_COMMENTARY, MODULE_CODE_COMMENTARY),// 実況(試合の実況)
        Summary(MODULE_ID_SUMMARY, MODULE_CODE_SUMMARY),//　summary
        Document(MODULE_ID_DOCUMENT, MODULE_CODE_DOCUMENT),//　オンライン資料
        LiveStream(MODULE_ID_LIVE_STREAM, MODULE_CODE_LIVE_STREAM),//　動画視聴
        TicketLimited(MODULE_ID_TICKET_LIMITED, MODULE_CODE_TICKET_LIMITED),//　券種タイプ：申し込み後、公募、当選チケットのみ表示させる
        Html(MODULE_ID_HTML, MODULE_CODE_HTML),//　HTML

        //　エリアプッシュ
        AreaPush(MODULE_ID_AREA_PUSH, MODULE_CODE_AREA_PUSH),

        /**
         * Uses id 1000 and code "dummy"; newFragment maps id 1000 to UnknownFragment.
         */
        Sample(MODULE_ID_DUMMY, MODULE_CODE_DUMMY),//　サンプル

        /**
         * Declared after Sample although its id is 37. Declaration order affects only the lookup
         * scans, and no other constant uses 37, so the position does not change any result.
         */
        RegisterUserExclusion(MODULE_ID_REGISTER_USER_EXCLUSION, MODULE_CODE_REGISTER_USER_EXCLUSION),//　ログインユーザー以外

        //　API取得外用意　チケット受け取りページ
        TicketTransferReceiveDetail(MODULE_ID_TICKET_TRANSFER_RECEIVE_DETAIL, MODULE_CODE_TICKET_TRANSFER_RECEIVE_DETAIL),
        ;

        /**
         * Numeric module id. It is not unique across constants: 47 is used by both Ticket and
         * MyTicket.
         */
        private final int id;
        /**
         * Module code string. Each constant has a different code, so getByCode finds at most one
         * match.
         */
        private final String code;

        Type(int id, String code) {
            this.id = id;
            this.code = code;
        }

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        /**
         * Linear scan over all constants, comparing codes with equals. It returns null, not
         * Unknown, when nothing matches. A null argument does not throw: every getCode() result is
         * a non-null literal and equals(null) is false, so the result is null. Example:
         * getByCode("coupon") returns Coupon, while getByCode("Coupon") returns null.
         */
        public static Type getByCode(String code) {
            for (Type type : Type.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
            // Callers must null-check this result before calling getId or getCode on it.
            return null;
        }

        /**
         * Returns the first constant whose id equals moduleId, or null when none does. Declaration
         * order decides ties, so getById(47) is always Ticket, never MyTicket. getById(42) returns
         * null because no constant uses 42.
         */
        public static Type getById(int moduleId) {
            for (Type type : Type.values()) {
                if (type.getId() == moduleId) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Converts a code directly to its id by scanning Type. Unlike Type.getByCode, it falls back to
     * MODULE_ID_UNKNOWN (-1) instead of null. It calls equals on the argument, so a null code
     * throws NullPointerException. Examples: "schedule" gives 9, "my_ticket" gives 47, "nope"
     * gives -1. "unknown" also gives -1, so a result of -1 cannot tell an unmatched code from the
     * Unknown code.
     */
    public static int moduleIdByCode(@ModuleCode String moduleCode) {
        for (Type type : Type.values()) {
            if (moduleCode.equals(type.getCode())) {
                return type.getId();
            }
        }
        return MODULE_ID_UNKNOWN;
    }

    /**
     * Builds the fragment for one page request. pageInfo must be non-null: its fields are read on
     * the first line. moduleId selects the branch, and contentId is passed to nearly every
     * factory. The runtime subclass of PageInfo carries the extra fields a branch needs, so one
     * module id can open different screens depending on which PageInfo type the caller built.
     */
    public static ContentsBaseFragment newFragment(PageInfo pageInfo) {

        // Runs before the content-module test, so this screen opens regardless of what
        // isTargetContent would return. The early return also skips the isSourceDigest copy at the
        // end of the method.
        if (pageInfo.moduleId == MODULE_ID_TICKET_TRANSFER_RECEIVE_DETAIL) {
            return TicketTransferReceiveDetailFragment.newInstance(pageInfo.contentId, pageInfo.ticketTransferCode);
        }

        // Gate for every other module. When targetModuleId is set (not -1), that id is tested
        // instead of moduleId, while the switch below still uses moduleId. Example: moduleId 9
        // with targetModuleId -1 tests 9; moduleId 9 with targetModuleId 12 tests 12 but still
        // opens a schedule screen. A false result returns UnknownFragment before any branch runs,
        // so calls such as syncFavorite are not made.
        if (!new ContentModulesWorker().isTargetContent(pageInfo.contentId, pageInfo.targetModuleId != MODULE_ID_UNKNOWN ? pageInfo.targetModuleId : pageInfo.moduleId)) {
            return UnknownFragment.newInstance();
        }

        // Stays null for ids with no case below, such as push notice 19, chat 43, ticket limited
        // 57 and HTML 59. It also stays null for branches that assign nothing. The check after the
        // switch turns any null into UnknownFragment.
        ContentsBaseFragment result = null;

        // Switches on moduleId only; targetModuleId affects just the gate above.
        switch (pageInfo.moduleId) {
            case MODULE_ID_MENU:
                result = MenuFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_LANGUAGE_SETTING:
                // The only branch that passes isUseOnRegister; every other module ignores that
                // field.
                result = LanguageSettingFragment.newInstance(pageInfo.contentId, pageInfo.isUseOnRegister);
                break;
            case MODULE_ID_TERMS:
                // Terms needs a TermsPageInfo because the page type comes from it; a plain
                // PageInfo with id 26 gets UnknownFragment. RE_AGREE opens TermsFragment directly.
                // Every other page type is passed to TermsPageMaker, which builds the fragment for
                // that type.
                if (pageInfo instanceof TermsPageInfo) {
                    final TermsPageInfo termsPageInfo = (TermsPageInfo) pageInfo;
                    if (termsPageInfo.pageType == TermsPageInfo.TermsPageType.RE_AGREE) {
                        result = TermsFragment.newInstance(pageInfo.contentId);
                    } else {
                        result = new TermsPageMaker().make(pageInfo.contentId, termsPageInfo.pageType);
                    }
                } else {
                    result = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_DIGEST:
                result = DigestFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_SCHEDULE:
                // syncFavorite runs before any schedule screen is chosen, even when the Detail
                // check later rejects the schedule id. The booth and live map branches call it in
                // the same position.
                new FavoriteWorker().syncFavorite();
                if (pageInfo instanceof SchedulePageInfo) {
                    final SchedulePageInfo schedulePageInfo = (SchedulePageInfo) pageInfo;
                    // The page type picks the screen. Top receives only contentId, while the List
                    // and Detail factories receive the whole SchedulePageInfo.
                    switch (schedulePageInfo.schedulePageType) {
                        case Top:
                            result = ScheduleTopFragment.newInstance(pageInfo.contentId);
                            break;
                        case List:
                            result = ScheduleListFragment.newInstance(schedulePageInfo);
                            break;
                        case Detail:
                            // Detail opens only if ScheduleWorker confirms that scheduleId belongs
                            // to this contentId; otherwise the result is UnknownFragment.
                            result = new ScheduleWorker().isContentsByScheduleId(schedulePageInfo.contentId, schedulePageInfo.scheduleId) ?
                                    ScheduleDetailFragment.newInstance(schedulePageInfo) :
                                    UnknownFragment.newInstance();
                            break;
                    }
                } else {
                    // A plain PageInfo opens the schedule top screen, the same as the Top page
                    // type.
                    result = ScheduleTopFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_GENERAL_WEB:
                // Built from the content id alone through newContentInstance; no PageInfo subclass
                // is examined.
                result = GeneralWebFragment.newContentInstance(pageInfo.contentId);
                break;
            case MODULE_ID_BOOTH:
                // Booth has the same sync-then-choose shape as schedule, with two more page types.
                new FavoriteWorker().syncFavorite();
                if (pageInfo instanceof BoothPageInfo) {
                    final BoothPageInfo boothPageInfo = (BoothPageInfo) pageInfo;
                    // Interest and Contact call the same factory with the same BoothPageInfo, so
                    // the fragment can tell them apart only through fields of that object.
                    switch (boothPageInfo.boothPageType) {
                        case Top:
                            result = BoothTopFragment.newInstance(pageInfo.contentId);
                            break;
                        case List:
                            result = BoothListFragment.newInstance(boothPageInfo);
                            break;
                        case Detail:
                            // Detail requires BoothWorker to confirm boothId under contentId;
                            // otherwise the result is UnknownFragment.
                            result = new BoothWorker().isContentsByBoothId(boothPageInfo.contentId, boothPageInfo.boothId) ?
                                    BoothDetailFragment.newInstance(boothPageInfo) :
                                    UnknownFragment.newInstance();
                            break;
                        case Interest:
                        case Contact:
                            result = BoothContactFragment.newInstance(boothPageInfo);
                            break;
                    }
                } else {
                    // A plain PageInfo opens the booth top screen.
                    result = BoothTopFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_SNS:
                // An SnsPageInfo is forwarded whole; a plain PageInfo uses the one-argument
                // factory.
                if (pageInfo instanceof SnsPageInfo) {
                    result = SnsFragment.newInstance(pageInfo.contentId, (SnsPageInfo) pageInfo);
                } else {
                    result = SnsFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_LINK:
                result = LinkFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_FAVORITE:
                result = FavoriteFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_QUESTIONNAIRE:
                // Top checks whether this content's questionnaire is already answered. If so it
                // opens the completion screen with booth id -1; if not, it opens the base screen.
                // Question and Complete take the booth id from the page info.
                if(pageInfo instanceof QuestionnairePageInfo) {
                    final QuestionnairePageInfo questionnairePageInfo = (QuestionnairePageInfo)pageInfo;
                    switch (questionnairePageInfo.questionnairePageType) {
                        case Top:
                            result = new QuestionnaireWorker().isAnsweredByContentId(questionnairePageInfo.contentId) ?
                                    QuestionnaireCompleteFragment.newInstance(questionnairePageInfo.contentId, -1) :
                                    QuestionnaireBaseFragment.newInstance(questionnairePageInfo.contentId);
                            break;
                        case Question:
                            result = QuestionnaireFragment.newInstance(questionnairePageInfo.contentId, questionnairePageInfo.boothId);
                            break;
                        case Complete:
                            result = QuestionnaireCompleteFragment.newInstance(questionnairePageInfo.contentId, questionnairePageInfo.boothId);
                            break;
                    }
                } else {
                    // A plain PageInfo is treated exactly like the Top page type above.
                    if (new QuestionnaireWorker().isAnsweredByContentId(pageInfo.contentId)) {
                        result = QuestionnaireCompleteFragment.newInstance(pageInfo.contentId, -1);
                    } else {
                        result = QuestionnaireBaseFragment.newInstance(pageInfo.contentId);
                    }
                }
                break;
            // Access map and what's new share DummyFragment, built from the content id.
            case MODULE_ID_ACCESS_MAP:
            case MODULE_ID_WHATS_NEW:
                result = DummyFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_REPORT_RSS:
                result = RssFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_WEB_LINK:
                // Web link and web page are delegated to maker classes whose make() returns the
                // fragment; each maker decides the concrete screen.
                result = new WebLinkDetailMaker().make(pageInfo.contentId);
                break;
            case MODULE_ID_WEB_PAGE:
                result = new WebPageMaker().make(pageInfo.contentId);
                break;
            // Venue map and map link (further down) both build MapLinkFragment from the content
            // id.
            case MODULE_ID_VENUEMAP:
                result = MapLinkFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_LIVE_MAP:
                // The PageInfo subclass alone decides the screen. Guide and spot pass their
                // detailId, loading passes only the content id, and any other PageInfo opens the
                // map with no detail id.
                new FavoriteWorker().syncFavorite();
                if (pageInfo instanceof LiveMapGuidePageInfo) {
                    final LiveMapGuidePageInfo livemapGuidePageInfo = (LiveMapGuidePageInfo)pageInfo;
                    result = LiveMapGuideFragment.newInstance(livemapGuidePageInfo.contentId, livemapGuidePageInfo.detailId);
                } else if (pageInfo instanceof LiveMapLoadingPageInfo) {
                    result = LiveMapLoadingFragment.newInstance(pageInfo.contentId);
                } else if (pageInfo instanceof LiveMapSpotPageInfo) {
                    result = LiveMapFragment.newInstance(pageInfo.contentId, ((LiveMapSpotPageInfo)pageInfo).detailId);
                } else {
                    result = LiveMapFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_TICKET:
                if (pageInfo instanceof TicketPageInfo) {
                    final TicketPageInfo ticketPageInfo = (TicketPageInfo) pageInfo;
                    switch (ticketPageInfo.ticketPageType) {
                        case Top:
                            // isOpenMyTicket overrides the requested top type with Possession. The
                            // assignment writes into the caller's TicketPageInfo, so ticketTopType
                            // stays Possession on that object after this call returns.
                            if (ticketPageInfo.isOpenMyTicket) {
                                ticketPageInfo.ticketTopType = TicketPageInfo.TicketTopType.Possession;
                            }
                            // ticketId and ticketLargeCategoryId are forwarded unchanged alongside
                            // the possibly overridden top type.
                            result = TicketTopFragment.newInstance(pageInfo.contentId, ticketPageInfo.ticketTopType, ticketPageInfo.ticketId, ticketPageInfo.ticketLargeCategoryId);
                            break;
                        case Detail:
                            result = TicketDetailFragment.newInstance(ticketPageInfo.contentId, ticketPageInfo.personalTicketId, ticketPageInfo.personalTicketType);
                            break;
                        case DetailFromMyPage:
                            // Same arguments as Detail, but built through newInstanceFromMyPage.
                            result = TicketDetailFragment.newInstanceFromMyPage(ticketPageInfo.contentId, ticketPageInfo.personalTicketId, ticketPageInfo.personalTicketType);
                            break;
                    }
                } else if (pageInfo instanceof EVWebPageInfo) {
                    final EVWebPageInfo evWebPageInfo = (EVWebPageInfo) pageInfo;
                    result = EVWebFragment.newInstance(pageInfo.contentId, evWebPageInfo.detailId, evWebPageInfo.url, evWebPageInfo.title, evWebPageInfo.page);
                } else {
                    // For a plain PageInfo, isOpenMyTicket is passed straight to the factory
                    // instead of being turned into a ticketTopType.
                    result = TicketTopFragment.newInstance(pageInfo.contentId, pageInfo.isOpenMyTicket);
                }
                break;
            case MODULE_ID_STAMP:
                if (pageInfo instanceof StampPageInfo) {
                    final StampPageInfo stampPageInfo = (StampPageInfo) pageInfo;
                    // Only Detail_Prize opens the detail screen with stampId. Every other stamp
                    // page type opens the list with isVoucherGet, and a plain PageInfo opens the
                    // list with false.
                    if (stampPageInfo.stampPageType == StampPageInfo.StampPageType.Detail_Prize) {
                        result = StampDetailPrizeFragment.newInstance(pageInfo.contentId, stampPageInfo.stampId);
                    } else {
                        result = StampListPrizeFragment.newInstance(pageInfo.contentId, stampPageInfo.isVoucherGet);
                    }
                } else {
                    result = StampListPrizeFragment.newInstance(pageInfo.contentId, false);
                }
                break;
            case MODULE_ID_MATCH_VIEWER:
                if (pageInfo instanceof MatchViewerPageInfo) {
                    final MatchViewerPageInfo matchViewerPageInfo = (MatchViewerPageInfo) pageInfo;
                    // A MatchViewerPageInfo supplies a URL and share flag for MatchViewerWebMaker;
                    // any other PageInfo opens the match viewer top screen.
                    result = new MatchViewerWebMaker().make(pageInfo.contentId, matchViewerPageInfo.url, matchViewerPageInfo.isShare);
                } else {
                    result = MatchViewerTopFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_COMMENTARY:
                // CommentaryFragment is built first as the default and replaced only for the Chat
                // and Commentator page types. Any other page type, or a plain PageInfo, keeps the
                // default.
                result = CommentaryFragment.newInstance(pageInfo.contentId, pageInfo.isSourceDigest);
                if (pageInfo instanceof CommentaryPageInfo) {
                    final CommentaryPageInfo commentaryPageInfo = (CommentaryPageInfo) pageInfo;
                    switch (commentaryPageInfo.pageType) {
                        case Chat:
                            // Chat takes commentary_key and channel_id from the page info;
                            // Commentator needs only the content id.
                            result = CommentaryChatFragment.newInstance(pageInfo.contentId, commentaryPageInfo.commentary_key, commentaryPageInfo.channel_id);
                            break;
                        case Commentator:
                            result = CommentatorListFragment.newInstance(pageInfo.contentId);
                            break;
                    }
                }
                break;
            case MODULE_ID_SUMMARY:
                result = SummaryDetailFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_DOCUMENT:
                // The same default-then-override pattern: the list is built first, from the whole
                // pageInfo, and is replaced only for a DocumentPageInfo whose type is Detail.
                result = DocumentListFragment.newInstance(pageInfo);
                if (pageInfo instanceof DocumentPageInfo) {
                    final DocumentPageInfo documentPageInfo = (DocumentPageInfo) pageInfo;
                    if (documentPageInfo.pageType == DocumentPageInfo.DocumentPageType.Detail) {
                        result = DocumentDetailFragment.newInstance(documentPageInfo);
                    }
                }
                break;
            case MODULE_ID_LIVE_STREAM:
                // A LiveStreamPageInfo opens one stream by liveStreamId; otherwise
                // LiveStreamFragmentMaker decides the screen for the content.
                if (pageInfo instanceof LiveStreamPageInfo) {
                    final LiveStreamPageInfo liveStreamPageInfo = (LiveStreamPageInfo) pageInfo;
                    result = LiveStreamDetailFragment.newInstance(pageInfo.contentId, liveStreamPageInfo.liveStreamId);
                } else {
                    result = new LiveStreamFragmentMaker().make(pageInfo.contentId);
                }
                break;
            case MODULE_ID_LOGIN:
                // Login requires a LoginPageInfo; a plain PageInfo gets UnknownFragment. The
                // default case leaves result null, which also ends in UnknownFragment.
                if (pageInfo instanceof LoginPageInfo) {
                    final LoginPageInfo loginPageInfo = (LoginPageInfo)pageInfo;
                    switch (loginPageInfo.pageType) {
                        case Login:
                            // LoginOpenIdFragment is used only when isEventos and isOpenId are
                            // both false; if either is true, LoginFragment is used. Example:
                            // isEventos=false and isOpenId=true gives LoginFragment, while both
                            // false gives LoginOpenIdFragment. enableSkip and enableBack go to
                            // whichever fragment is chosen.
                            result = !loginPageInfo.isEventos && !loginPageInfo.isOpenId
                                    ? LoginOpenIdFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack)
                                    : LoginFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack);
                            break;
                        case ChangePassword:
                            result = LoginChangePasswordFragment.newInstance(pageInfo.contentId);
                            break;
                        case ChangeAccount:
                            result = LoginChangeAccountFragment.newInstance(pageInfo.contentId);
                            break;
                        case WebLogout:
                            // WebLogout passes only methodType and not contentId.
                            result = LogoutWebOpenIdFragment.newInstance(loginPageInfo.methodType);
                            break;
                        default:
                            break;
                    }
                }
                else {
                    result = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_MYPAGE:
                // EVWebPageInfo is tested first and opens EVWebFragment with the same arguments as
                // in the ticket branch.
                if (pageInfo instanceof EVWebPageInfo) {
                    EVWebPageInfo evWebPageInfo = (EVWebPageInfo)pageInfo;
                    result = EVWebFragment.newInstance(pageInfo.contentId, evWebPageInfo.detailId, evWebPageInfo.url, evWebPageInfo.title, evWebPageInfo.page);
                }
                else if (pageInfo instanceof MypagePageInfo) {
                    MypagePageInfo mypagePageInfo = (MypagePageInfo)pageInfo;
                    // Each My Page sub-page has its own fragment. The default case and a plain
                    // PageInfo both open MypageFragment.
                    switch(mypagePageInfo.pageType) {
                        case LoginInfo:
                            result = LoginInfoFragment.newInstance(pageInfo.contentId);
                            break;
                        case MailDeliver:
                            result = MailDeliverFragment.newInstance(pageInfo.contentId);
                            break;
                        case MyTicket:
                            result = MypageTicketFragment.newInstance(pageInfo.contentId);
                            break;
                        case Badge:
                            result = MypageBadgeFragment.newInstance(pageInfo.contentId);
                            break;
                        case Favorite:
                            result = MypageFavoriteFragment.newInstance(pageInfo.contentId);
                            break;
                        case Unsubscribe:
                            result = UnsubscribeFragment.newInstance(pageInfo.contentId);
                            break;
                        default:
                            result = MypageFragment.newInstance(pageInfo.contentId);
                            break;
                    }
                }
                else {
                    result = MypageFragment.newInstance(pageInfo.contentId);
                }
                break;
            // Contact leaves result null, so the check after the switch returns UnknownFragment.
            case MODULE_ID_CONTACT:
                // do not anything.
                break;
            case MODULE_ID_INFORMATION:
                // An InformationPageInfo opens a detail only when infoPageType is Detail. Any
                // other type leaves result null, which ends in UnknownFragment, not the
                // information list. A plain PageInfo opens the list.
                if (pageInfo instanceof InformationPageInfo) {
                    final InformationPageInfo informationPageInfo = (InformationPageInfo) pageInfo;
                    if (informationPageInfo.infoPageType == InformationPageInfo.InformationPageType.Detail) {
                        // isSourceDigest is read here and handed to the maker, in addition to the
                        // copy made at the end of the method.
                        result = new InformationDetailMaker().make(pageInfo.contentId, informationPageInfo.informationId, informationPageInfo.isSourceDigest);
                    }
                } else {
                    result = InformationFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_PROFILE:
                // Profile requires a ProfilePageInfo, whose isInit, mailAddress and
                // sendProfileMail go to ProfileEditFragment; any other PageInfo gets
                // UnknownFragment.
                if (pageInfo instanceof ProfilePageInfo) {
                    final ProfilePageInfo profilePageInfo = (ProfilePageInfo) pageInfo;
                    result = ProfileEditFragment.newInstance(pageInfo.contentId, profilePageInfo.isInit, profilePageInfo.mailAddress, profilePageInfo.sendProfileMail);
                } else {
                    result = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_COUPON:
                if (pageInfo instanceof CouponPageInfo) {
                    final CouponPageInfo couponPageInfo = (CouponPageInfo) pageInfo;
                    // List and Detail come from CouponPageInfo; for a plain PageInfo,
                    // CouponFragmentMaker chooses the screen.
                    switch (couponPageInfo.couponPageType) {
                        case List:
                            result = CouponListFragment.newInstance(couponPageInfo.contentId);
                            break;
                        case Detail:
                            // Detail is shown only if CouponWorker confirms couponId; this check
                            // receives couponId alone, without contentId.
                            result = new CouponWorker().isContentById(couponPageInfo.couponId) ?
                                    CouponDetailFragment.newInstance(couponPageInfo.contentId, couponPageInfo.couponId) :
                                    UnknownFragment.newInstance();
                            break;
                    }
                } else {
                    result = new CouponFragmentMaker().make(pageInfo.contentId);
                }
                break;
            case MODULE_ID_UNITED_WEB_LINK:
                // 直接リンクされているかチェック
                if(pageInfo instanceof UnitedWebLinkPageInfo){
                    // detailId from the page info is used as the link id directly, without loading
                    // the content's link list.
                    result = new UnitedWebLinkDetailMaker().make(pageInfo.contentId, ((UnitedWebLinkPageInfo)pageInfo).detailId);
                } else {
                    // With no direct id, the content's links are loaded and their count decides
                    // the screen.
                    List<UnitedWebLinkEntity> list = new UnitedWebLinkWorker().getByContentId(pageInfo.contentId);
                    // データが1件の場合のみ詳細画面へ飛ばす
                    if(list == null || list.size() != 1) {
                        result = UnitedWebLinkFragment.newInstance(pageInfo.contentId);
                    } else {
                        result = new UnitedWebLinkDetailMaker().make(pageInfo.contentId, list.get(0).united_web_link_id);
                    }
                }
                break;
            case MODULE_ID_STAFF_ANNOUNCEMENT:
                if (pageInfo instanceof StaffAnnouncementPageInfo) {
                    // A StaffAnnouncementPageInfo opens one announcement by staffAnnouncementId
                    // and also passes isSourceDigest; any other PageInfo opens the list.
                    result = new StaffAnnouncementDetailMaker().make(pageInfo.contentId, ((StaffAnnouncementPageInfo) pageInfo).staffAnnouncementId, pageInfo.isSourceDigest);
                } else {
                    result = StaffAnnouncementFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_NUMBERED_TICKET:
                // Always built by NumberedTicketMaker, with no PageInfo subclass check.
                result = new NumberedTicketMaker().make(pageInfo.contentId, pageInfo.isSourceDigest);
                break;
            case MODULE_ID_MAP_LINK:
                result = MapLinkFragment.newInstance(pageInfo.contentId);
                break;
            // Every id in this group produces UnknownFragment, including -1 and 1000. Removing an
            // id from this group without adding another case would give the same result, because
            // an id with no case also ends in UnknownFragment through the null check.
            case MODULE_ID_ADVERTISEMENT:
            case MODULE_ID_GALDELIA_COOPERATION:
            case MODULE_ID_CATEGORY:
            case MODULE_ID_DIVISION:
            case MODULE_ID_HELD_SUMMARY:
            case MODULE_ID_LICENSE:
            case MODULE_ID_MARQUEE:
            case MODULE_ID_MENU_GROUP:
            case MODULE_ID_PLACE:
            case MODULE_ID_PRIVACY_POLICY:
            case MODULE_ID_PUSH_SETTING:
            case MODULE_ID_SCHEDULE_PUSH:
            case MODULE_ID_TAB:
            case MODULE_ID_TWEET_MARQUEE:
            case MODULE_ID_BANNER:
            case MODULE_ID_UNKNOWN:
            case MODULE_ID_DUMMY:
            case MODULE_ID_REGISTER_USER_EXCLUSION: // NOTE:未実装
            case MODULE_ID_AREA_PUSH:
                result = UnknownFragment.newInstance();
                break;
        }

        // Catches every path that set nothing: ids with no case, the contact case, unhandled page
        // types, information pages that are not Detail, and login's default.
        if(result == null){
            result = UnknownFragment.newInstance();
        }

        // Copies the caller's isSourceDigest onto whichever fragment was chosen, including
        // UnknownFragment. This runs after any maker that also received the flag, so on return the
        // field always equals pageInfo.isSourceDigest.
        result.isSourceDigest = pageInfo.isSourceDigest;
        return result;
    }
}
