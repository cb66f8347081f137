/*
 * Base screen for login flows, shared by a portal mode and an event mode taken from the host
 * BaseActivity when the fragment attaches. When the view is created it reads the stored login
 * settings for the current mode and inflates a common layout. It then wires the background image
 * and the OK, cancel, other, register and close controls; their clicks pass through one debounced
 * dispatcher before reaching overridable hooks. Subclasses use needProfile, finish and
 * visibleTitleBar to decide what follows a login. They use processExclusionRegisterUser to sign in
 * to Firebase again, refresh language data, and then show an exclusion screen or hand off to the
 * inherited handler.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.EventLanguageApi;
import jp.co.calsazo.eventos.api.portal.PortalLanguageApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * ログイン画面基準クラス
 *
 */
public abstract class BaseLoginFragment extends ContentsBaseFragment implements View.OnClickListener {

    private static final String TAG = BaseLoginFragment.class.getSimpleName();

    /**
     * Mode flag copied from the host BaseActivity in onAttach; it stays false when the host is any
     * other activity. It selects the workers, file loader, module ids and language API used
     * throughout.
     */
    protected boolean isPortal;
    protected FrameLayout mainLayout;
    /**
     * Login settings for the current mode; null until onCreateView loads them, so initView, finish
     * and visibleTitleBar must not run before that.
     */
    protected LoginEntity entity;

    protected ImageView backgroundImageView;
    protected RoundButton okButton;
    protected LinkButton cancelButton;
    protected RoundButton otherButton;
    protected RoundButton registerButton;
    protected ImageView closeButton;

    @Override
    protected int getModuleId() {
        // Returns one of two fixed module ids chosen by isPortal, so the value is only correct
        // after onAttach has set the flag.
        return isPortal ? 20 : 48;
    }

    /**
     * Older Activity overload; both overloads copy the same flag, so the mode is set whichever one
     * the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            isPortal = ((BaseActivity) activity).isPortal;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            isPortal = ((BaseActivity) context).isPortal;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_login_base, contentsArea);

        // The title bar starts hidden; visibleTitleBar shows it again only when several login
        // methods are configured.
        getTitleBar().setVisibility(View.GONE);

        // The entity must be loaded before initView, which reads entity.base.image for the
        // background.
        if (isPortal) {
            PortalLoginWorker worker = new PortalLoginWorker();
            entity = worker.get();
        } else {
            LoginWorker worker = new LoginWorker();
            entity = worker.get();
        }

        initView(view);

        return view;
    }

    private void initView(View view) {
        View baseLayout = view.findViewById(R.id.login_base_layout);
        baseLayout.setBackgroundColor(themeColor.background.base);
        // Tapping empty background closes the soft keyboard, and the click sound is turned off so
        // these taps stay silent.
        baseLayout.setSoundEffectsEnabled(false);
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getActivity());
            }
        });

        mainLayout = view.findViewById(R.id.login_main_layout);

        // 背景画像
        backgroundImageView = view.findViewById(R.id.login_background_image_view);
        FileLoader fileLoader;
        if (isPortal) {
            fileLoader = new PortalFileLoader();
        } else {
            fileLoader = new EventFileLoader();
        }
        // With no image configured, the background view is left as laid out.
        if (entity.base.image != null) {
            fileLoader.loadServiceImage(entity.base.image.file, backgroundImageView);
        }

        // OKボタン
        okButton = view.findViewById(R.id.login_ok_button);
        okButton.setThemeColor(themeColor);
        // Registered through addExclusiveClickableView, so the tap must pass the shared one-second
        // lock in onClick before the keyboard is hidden and the hook runs.
        addExclusiveClickableView(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getActivity());
                onOkClick();
            }
        });

        // キャンセルボタン
        cancelButton = view.findViewById(R.id.login_cancel_button);
        cancelButton.setThemeColor(themeColor);
        addExclusiveClickableView(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });

        // その他ボタン
        otherButton = view.findViewById(R.id.login_other_button);
        otherButton.setColor(themeColor.sub.text, themeColor.sub.base, themeColor.sub.subColor);
        addExclusiveClickableView(otherButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOtherClick();
            }
        });

        // 新規登録ボタン
        registerButton = view.findViewById(R.id.login_register_button);
        registerButton.setNotFillColor(
                themeColor.main.base,
                themeColor.background.base,
                themeColor.main.subColor
        );
        registerButton.setText(getString(R.string.login_new_registration).toLowerCase());
        addExclusiveClickableView(registerButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getActivity());
                onRegisterClick();
            }
        });

        // 閉じるボタン
        closeButton = view.findViewById(R.id.close);
        closeButton.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
        addExclusiveClickableView(closeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored transfer code is removed before the onCloseClick hook runs, so a
                // subclass override already sees it cleared.
                TrayPreference.removeTransferCode(ApplicationController.getInstance());
                onCloseClick();
            }
        });
    }

    /**
     * Lets the main panel fill the width by zeroing both side margins and the match-constraint
     * maximum width, then re-laying it out. The cast requires the parent of mainLayout to be a
     * ConstraintLayout; otherwise it throws ClassCastException.
     */
    public void removeMarginMainLayout() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mainLayout.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.matchConstraintMaxWidth = 0;
        mainLayout.setLayoutParams(params);
        mainLayout.invalidate();
        mainLayout.requestLayout();
    }

    /**
     * Empty hooks called by the button listeners in initView; subclasses override the ones their
     * screen uses.
     */
    protected void onOkClick() {
    }

    protected void onCancelClick() {
    }

    protected void onOtherClick() {
    }

    protected void onRegisterClick() {
    }

    protected void onCloseClick() {
    }

    /**
     * True for one second after any accepted click and shared by every registered view, so a tap
     * on a different button inside that window is also dropped.
     */
    private boolean isExecuting = false;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it,
     * normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Maps each registered view to the listener that onClick forwards to.
     */
    private HashMap<View, View.OnClickListener> onClickListenerHashMap = new HashMap<>();

    @Override
    public void onClick(View view) {
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        // Example: OK tapped at 0 ms runs, a cancel tap at 400 ms returns early, and a tap at 1100
        // ms runs again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        // The lock is taken even for a view with no entry, such as one passed to
        // removeExclusiveClickableView; that click then does nothing but still blocks other clicks
        // for one second.
        if (onClickListenerHashMap.containsKey(view)) {
            onClickListenerHashMap.get(view).onClick(view);
        }
    }

    /**
     * Replaces the view's own listener with this fragment; registering the same view again
     * overwrites the earlier listener.
     */
    public void addExclusiveClickableView(View view, View.OnClickListener listener) {
        view.setOnClickListener(this);
        onClickListenerHashMap.put(view, listener);
    }

    public void removeExclusiveClickableView(View view) {
        if (onClickListenerHashMap.containsKey(view)) {
            onClickListenerHashMap.remove(view);
        }
    }

    /**
     * True only when the profile content module exists for the current mode and the account either
     * requires a profile or has none set. Example: with the module present, a profile not required
     * and no profile set, the result is true; with the module absent it is false whatever the
     * account says.
     */
    protected boolean needProfile() {

        boolean isRegisterUser = false;
        boolean isContentExist = false;

        // 入力画面が必要か確認に必要な情報を取得する
        if (isPortal) {
            // ポータルのKey
            if (new PortalContentModulesWorker().isExistModule(22)) {
                isContentExist = true;
            }

        } else {
            // イベントのKey
            if (new ContentModulesWorker().isExistModule(49)) {
                isContentExist = true;
            }
        }

        // ログイン上の属性情報を取得
        LoginAccount account = LoginAccount.getInstance(getContext(), isPortal);

        // プロフィール入力
        // コンテンツが無い場合は入力なし
        // 設定で必須が決められている場合は必須
        // 設定が無い場合は未入力
        isRegisterUser = isContentExist && (account.isProfileRequired() || account.isNotSetProfile());

        return isRegisterUser;
    }

    /**
     * Null unless the host is a LoginActivity carrying a next intent.
     */
    protected Intent getNextIntent() {

        Intent intent = null;

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof LoginActivity) {
            intent = ((LoginActivity) fragmentActivity).nextIntent;
        }

        return intent;
    }

    /**
     * Without a next intent the result code is handed back to the caller. With one, the next
     * screen starts only on RESULT_OK or when skip at startup is enabled, so RESULT_CANCELED with
     * skip disabled opens nothing. The activity finishes in every case.
     */
    protected void finish(int result) {
        Intent intent = getNextIntent();

        if (intent == null) {
            getActivity().setResult(result);
        } else {
            if (result == Activity.RESULT_OK
                    || entity.base.is_enabled_skip_at_startup) {
                /**
                 * 特定条件下で強制的にログインする場合許可する
                 * ①明示的にログインに成功している場合
                 * ② 強制ログイン機能のスキップ機能が有効な場合
                 **/
                intent.putExtra("INTENT_KEY_LOGIN_PASS", true);
                getActivity().startActivity(intent);
            }
        }

        getActivity().finish();
    }

    protected void visibleTitleBar(String title) {
        // 設定にいるログイン形式選択肢が２つ以上の場合、選択画面に戻る
        // 選択肢が１つの場合、ログイン形式選択画面を表示しない
        if (entity.base.getMethodTypes().size() > 1) {
            // Reached only with more than one login method; the close button of this title bar
            // stays hidden.
            getTitleBar().setVisibility(View.VISIBLE);
            getTitleBar().setTitle(title);
            getTitleBar().setCloseButtonVisible(false);
        }
    }

    /**
     * 除外登録ユーザーの処理
     */
    public void processExclusionRegisterUser() {

        // The context is captured once and reused in the asynchronous callbacks below. Every exit
        // path hides the full-screen progress: the offline check, each failure callback, and the
        // success path through openExclusionRegisterUserScreen.
        final Context context = getContext();

        if (context == null
                || !NetUtils.isConnected(context)) {
            setFullScreenProgressVisible(false);
            return;
        }

        // FCM再取得のため一旦サインアウト
        Firebase.signOut();

        // FCMの再取得
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String token) {
                DebugLog.d(TAG, "Firebase sign-in succeeded");

                // On sign-in success the mode decides which language API is sent, each with the
                // code of that mode's first language; both success listeners lead to the same
                // screen.
                if (isPortal) {
                    // ご自身の情報を取得する
                    EVLanguage firstPortalLanguage = EVLanguage.getFirstPortalLanguage(context);

                    PortalLanguageApi languageApi = new PortalLanguageApi(
                            firstPortalLanguage.code,
                            new PortalLanguageApi.PortalLanguageApiListener() {

                                @Override
                                public void onSuccess(int code, String message, String contentUpdatedAt) {
                                    DebugLog.d(TAG, "PortalLanguageApi success");
                                    openExclusionRegisterUserScreen();
                                }

                                @Override
                                public void onFailed() {
                                    DebugLog.e(TAG, "PortalLanguageApi failed");
                                    setFullScreenProgressVisible(false);
                                }
                            }
                    );
                    languageApi.send();
                } else {
                    // ご自身の情報を取得する
                    EVLanguage firstLanguage = EVLanguage.getFirstLanguage(context);

                    EventLanguageApi languageApi = new EventLanguageApi(
                            firstLanguage.code,
                            new EventLanguageApi.EventLanguageApiListener() {

                                @Override
                                public void onSuccess(int code, String message, String contentUpdatedAt) {
                                    DebugLog.d(TAG, "EventLanguageApi success");
                                    openExclusionRegisterUserScreen();
                                }

                                @Override
                                public void onFailed() {
                                    DebugLog.e(TAG, "EventLanguageApi failed");
                                    setFullScreenProgressVisible(false);
                                }

                            }
                    );
                    languageApi.send();
                }

            }

            @Override
            public void onFail() {
                DebugLog.e(TAG, "Firebase sign-in failed");
                setFullScreenProgressVisible(false);
            }
        });
    }

    /**
     * Hides the progress first. It then pushes the exclusion-complete fragment for this contentId
     * when the preference enables that window, and otherwise defers to the inherited
     * handleExclusionRegisterUser.
     */
    private void openExclusionRegisterUserScreen() {
        setFullScreenProgressVisible(false);
        if (TrayPreference.isEnableShowExclusionCompleteWindow(getContext())) {
            // 除外変更完了ページ表示
            addFragment(RegisterUserExclusionFragment.newInstance(this.contentId), true);
        } else {
            handleExclusionRegisterUser();
        }
    }
}
