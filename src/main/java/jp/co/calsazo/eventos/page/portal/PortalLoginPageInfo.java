/*
 * Portal navigation data for login, password change, account change and web logout. Both
 * constructors fix the portal login module, then read the stored login record; when one exists it
 * supplies the content ID and the isEventos and isOpenId flags, which otherwise stay -1, true and
 * false. One form records the login method, the other the skip and back options, and each leaves
 * the other's fields null or false.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;

/**
 * ログイン・パスワード変更ページ遷移情報データ。<br>
 */
public class PortalLoginPageInfo extends PortalPageInfo {
    public enum LoginPageType {
        Login,          // ログイン
        ChangePassword, // パスワード変更
        ChangeAccount,   // アカウント変更
        WebLogout
    }
    public LoginPageType pageType;

    public LoginEntity.MethodType methodType;

    /**
     * Both stay false unless the skip/back constructor sets them.
     */
    public boolean enableSkip, enableBack; //ログインスキップ時に利用。


    public boolean isEventos = true;

    public boolean isOpenId = false;

    public PortalLoginPageInfo(LoginPageType pageType, LoginEntity.MethodType methodType) {
        super(PortalModule.MODULE_ID_PORTAL_LOGIN);
        this.pageType = pageType;
        this.methodType = methodType;
        // The lookup runs after the page fields are set and overrides only contentId and the two
        // flags, which are read from the record's base object.
        LoginEntity LoginInfo = new PortalLoginWorker().get();
        if (LoginInfo != null) {
            contentId = LoginInfo.content_id;
            isEventos = LoginInfo.base.isEventos();
            isOpenId = LoginInfo.base.isOpenId();
        }
    }

    public PortalLoginPageInfo(LoginPageType pageType, boolean enableSkip, boolean enableBack) {
        super(PortalModule.MODULE_ID_PORTAL_LOGIN);
        this.pageType = pageType;
        this.enableSkip = enableSkip;
        this.enableBack = enableBack;
        LoginEntity LoginInfo = new PortalLoginWorker().get();
        if (LoginInfo != null) {
            contentId = LoginInfo.content_id;
            isEventos = LoginInfo.base.isEventos();
            isOpenId = LoginInfo.base.isOpenId();
        }

    }


}
