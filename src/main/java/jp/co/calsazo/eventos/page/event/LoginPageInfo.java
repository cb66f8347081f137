/*
 * Carries parameters for the login screens (login, password change, account change, Web logout).
 * Both constructors read the stored login record through LoginWorker, so building an instance
 * touches the local store. When a record exists, it supplies contentId and the two account flags;
 * otherwise contentId stays INT_UNDEFINE and the flags keep their defaults (isEventos true,
 * isOpenId false).
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;

/**
 * ログイン・画面遷移時パラメータクラス
 */
public class LoginPageInfo extends PageInfo {
    // Type
    public enum LoginPageType {
        Login,
        ChangePassword,
        ChangeAccount,
        WebLogout
    }

    public LoginPageType pageType;
    public LoginEntity.MethodType methodType;
    public boolean enableSkip;
    public boolean enableBack;
    public boolean isEventos = true;
    public boolean isOpenId = false;

    // Constructor
    public LoginPageInfo(LoginPageType type, LoginEntity.MethodType methodType) {
        super(Module.MODULE_ID_LOGIN);
        pageType = type;
        this.methodType = methodType;
        LoginWorker loginWorker = new LoginWorker();
        LoginEntity loginEntity = loginWorker.get();
        if(loginEntity != null) {
            contentId = loginEntity.content_id;
            isEventos = loginEntity.base.isEventos();
            isOpenId = loginEntity.base.isOpenId();
        }

    }

    /**
     * enableSkip and enableBack are set only here; the method-type constructor leaves them false,
     * and this one leaves methodType null.
     */
    public LoginPageInfo(LoginPageType type, boolean enableSkip, boolean enableBack) {
        super(Module.MODULE_ID_LOGIN);
        pageType = type;
        this.enableSkip = enableSkip;
        this.enableBack = enableBack;
        LoginWorker loginWorker = new LoginWorker();
        LoginEntity loginEntity = loginWorker.get();
        if(loginEntity != null) {
            contentId = loginEntity.content_id;
            isEventos = loginEntity.base.isEventos();
            isOpenId = loginEntity.base.isOpenId();
        }

    }
}
