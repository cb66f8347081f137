/*
 * Shows a passcode entry screen set up from a stored PasscodeEntity. In onCreate the subclass
 * hooks set the portal flag and language first, then supply the worker that loads the entity and
 * the file loader. After that, the entity's placeholder, description, background, logo and banner
 * are applied to the layout. The login button stays disabled while the input is empty, and its
 * tint switches between theme colors with its state. A subclass handles the button in onClick and
 * can call errorMessage when login fails. onResume logs a page view each time the screen returns
 * to the foreground.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.page.event.PageInfo;

public abstract class BasePasscodeActivity extends BaseActivity implements View.OnClickListener {

    /** PageInfo */
    protected PageInfo pageInfo = null;

    /** PassCodeWorker */
    protected PasscodeWorkerInterface passcodeWorker;

    /**
     * Loaded once in onCreate and read again by onResume and the banner click listener; those
     * paths dereference it, so the worker's get must return an entity.
     */
    protected PasscodeEntity passcodeEntity;

    /** FileLoader */
    protected FileLoader fileLoader;

    /** EditText */
    protected EditText inputCode;

    /** LoginButton */
    protected Button btnLogin;
    /** Infomation */
    protected TextView textLogin;
    /** 背景画像 */
    protected ImageView backImage;
    /** ロゴ画像 */
    protected ImageView logoImage;
    /** バナー画像 */
    protected ImageView bannarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both hooks run before setContentView, so whatever they set is already in effect when the
        // layout is inflated.
        settingIsPortal();

        settingLnguageSetting();

        setContentView(R.layout.activity_passcode);

        // 画面背景色をThemeColorにする
        findViewById(R.id.passcode_activity).setBackgroundColor(getThemeColor().background.base);

        // The subclass chooses the worker, and so the store the entity is read from, before get is
        // called.
        passcodeWorker = getPasscodeWorker();
        passcodeEntity = passcodeWorker.get();

        fileLoader = getFileloader();
        //////////////////////////////////////////////////////////////////////////////
        // ログインボタン
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        // Starts disabled because the field is empty at creation; the TextWatcher below turns it
        // on once text appears.
        enabledButton(false);

        //////////////////////////////////////////////////////////////////////////////
        // コード入力欄
        inputCode = (EditText) findViewById(R.id.passcode_inputcode);
        if (passcodeEntity.placeholder != null) {
            inputCode.setHint(passcodeEntity.placeholder);
        }
        // Losing focus hides the soft keyboard for that field.
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button, even a single space, because only isEmpty
                // is checked.
                if (s.toString().isEmpty()) {
                    enabledButton(false);
                } else {
                    enabledButton(true);
                }
            }
        });

        //////////////////////////////////////////////////////////////////////////////
        // テキスト欄
        textLogin = (TextView) findViewById(R.id.login_text);
        if (passcodeEntity.description != null) {
            textLogin.setText(passcodeEntity.description);
            // The white text color is set only when a description exists; otherwise the layout's
            // own text and color remain.
            textLogin.setTextColor(getResources().getColor(R.color.base_white));
        }
        //////////////////////////////////////////////////////////////////////////////
        // 背景画像
        backImage = (ImageView) findViewById(R.id.passcode_backimage);
        // Both the image object and its file must be non-null, or the view keeps what the layout
        // gives it.
        if (passcodeEntity.background_image != null && passcodeEntity.background_image.file != null) {
            fileLoader.loadServiceImage(passcodeEntity.background_image.file
                    , backImage);
        }
        logoImage = (ImageView) findViewById(R.id.passcode_logoimage);
        if (passcodeEntity.main_image != null && passcodeEntity.main_image.file != null) {
            fileLoader.loadServiceImage(passcodeEntity.main_image.file
                    , logoImage);
        }


        bannarImage = (ImageView) findViewById(R.id.passcode_banner);
        // The banner becomes visible only when the image exists, banner_visible is true and a file
        // is set; otherwise its visibility stays as the layout declares.
        if (passcodeEntity.banner_image != null && passcodeEntity.banner_visible && passcodeEntity.banner_image.file != null) {
            bannarImage.setVisibility(View.VISIBLE);
            fileLoader.loadServiceImage(passcodeEntity.banner_image.file
                    , bannarImage);
        }
        // The click listener is attached whenever a link URL exists, whether or not the banner was
        // made visible above.
        if (passcodeEntity.banner_link_url != null) {
            bannarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null dialog message becomes an empty string; the visible flag, URL and
                    // message go to urlOpenAlsoWithDialog with the NULL click item and no extra
                    // values.
                    String message = (passcodeEntity.banner_link_dialog_message != null) ? passcodeEntity.banner_link_dialog_message : "";
                    urlOpenAlsoWithDialog(passcodeEntity.banner_link_dialog_visible
                            , passcodeEntity.banner_link_url, message, LogEntity.CLICK_ITEM.NULL, null, null);
                }
            });

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen logs another view of the
        // passcode page for this content id.
        LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, LogEntity.PAGE.PASSCODE, passcodeEntity.content_id));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract void settingLnguageSetting();

    protected abstract PasscodeWorkerInterface getPasscodeWorker();

    protected abstract FileLoader getFileloader();

    protected abstract void settingIsPortal();

    @Override
    public abstract void onClick(View view);


    /**
     * ソフトキーボードを隠す
     */
    private void hideKeyboard(final View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * ログイン失敗の場合に表示
     */
    protected void errorMessage() {
        // The OK button only dismisses the dialog, and since it is cancelable, back or an outside
        // tap closes it too.
        new AlertDialog.Builder(this)
                .setTitle(R.string.passcode_error_title)
                .setMessage(R.string.passcode_error_detail)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Enabling tints a fresh selector drawable with main.base and disabling uses main.subColor,
     * both with SRC_ATOP; the text color is main.text in both states.
     */
    protected void enabledButton(boolean bool) {
        btnLogin.setEnabled(bool);
        Drawable drawable = getResources().getDrawable(R.drawable.passcode_login_button_selector);
        if (bool) {
            drawable.setColorFilter(this.getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
            btnLogin.setBackground(drawable);
        } else {
            drawable.setColorFilter(this.getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
            btnLogin.setBackground(drawable);
        }
        btnLogin.setTextColor(this.getThemeColor().main.text);
    }


}
