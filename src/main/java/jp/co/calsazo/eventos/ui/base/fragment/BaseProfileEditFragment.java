/*
 * Builds a profile editing screen from locally stored profile item definitions: for each enabled
 * item it picks an editable or read-only input view by answer method, seeds it with the stored
 * personal value, chains it to the previous view and stacks it in a LinearLayout. Saving validates
 * every view, sorts their entities into shared and unshared lists and passes them, with a mail
 * delivery choice, to the subclass's abstract save. The subclass then reports back through
 * complete or setError. The isInit and isPortal flags, set in onCreate and onAttach before
 * onCreateView runs, decide the title bar buttons, back-key handling, data source and how finish
 * closes the activity.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.BaseProfileInputView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputCheckboxView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputDateView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputGenderView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputImageConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputImageView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSearchTextConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSearchTextView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSelectView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextView;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

/**
 * プロフィール編集画面のベースFragment
 *
 */
public abstract class BaseProfileEditFragment extends ContentsBaseFragment {

    /**
     * Argument keys read in onCreate; a missing key leaves the flag false or the address null.
     */
    public static final String ARGS_KEY_IS_INIT              = "is_init";
    public static final String ARGS_KEY_ENABLE_BACK          = "enable_back";
    public static final String ARGS_KEY_MAIL_ADDRESS         = "mail_address";
    public static final String ARGS_KEY_SEND_PROFILE_MAIL    = "send_profile_mail";

    /**
     * isInit is first-time registration mode: back button hidden, close and back key cancel, and
     * the activity finishes after the completion dialog.
     */
    private boolean isInit;
    private boolean isEnableBack;
    /**
     * Address used to fill an empty mail item before the login account is tried.
     */
    protected String mailAddress;
    protected boolean sendProfileMail;
    private boolean isUniqueKeyLoginAccount;
    /**
     * Copied from the hosting BaseActivity in onAttach; picks portal or event workers and is
     * passed to avatar views.
     */
    private boolean isPortal;
    
    // プロフィール入力用Viewのリスト
    private List<BaseProfileInputView> inputViews = new ArrayList<>();
    // ローカルの共有プロフィール項目リスト
    private List<ProfileShareEntity> profileShareEntities;
    // ローカルプロフィールのリスト
    private List<PersonalProfileEntity> personalProfileShareEntities;
    // 自身の前に追加されているView
    private BaseProfileInputView beforeInputView;
    // プロフィール編集領域ルートView
    private LinearLayout profileLayout;

    // 登録処理実行中フラグ
    private boolean isExecuting = false;
    /**
     * Posts the delayed reset of isExecuting used by save as a one-second tap guard.
     */
    private Handler handler = new Handler();
    // 保存完了時のメッセージ
    private String completeMessage = "";

    /**
     * When true in init mode the close button is hidden, so the close button cannot skip
     * registration.
     */
    private boolean isRequired = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments all flags stay false and mailAddress stays null, so the screen behaves
        // as a normal edit screen.
        Bundle args = getArguments();
        if (args != null) {
            isInit = args.getBoolean(ARGS_KEY_IS_INIT, false);
            isEnableBack = args.getBoolean(ARGS_KEY_ENABLE_BACK, false);
            mailAddress = args.getString(ARGS_KEY_MAIL_ADDRESS, null);
            sendProfileMail = args.getBoolean(ARGS_KEY_SEND_PROFILE_MAIL, false);
        }
        isUniqueKeyLoginAccount = TrayPreference.isUniqueKeyLoginAccount(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The profile layout goes into contentsArea, which only exists after super.onCreateView,
        // so the super call must come first.
        inflater.inflate(R.layout.content_profile, contentsArea);
        getTitleBar().setTitle(getString(R.string.profile_title));
        // isPortal is already set here because onAttach runs before onCreateView.
        if (isPortal) {
            isRequired = new PortalProfileShareWorker().isRequired();
        } else {
            isRequired = new ProfileShareWorker().isRequired();
        }

        // In init mode the back button is hidden; an optional profile gets a close button that
        // cancels, while a required one loses the close button too.
        if (isInit) {
            getTitleBar().setBackButtonVisible(false);
            if (!isRequired) {
                // 閉じるボタンで閉じたときはキャンセル処理にする
                getTitleBar().setTitleBarListener(new TitleBar.IDTTitleBarListener() {
                    @Override
                    public void onClickBackButton() {}
                    @Override
                    public void onClickCloseButton() {
                        cancel();
                    }
                });
            } else {
                getTitleBar().setCloseButtonVisible(false);
            }
        }
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 初回登録時のみ、端末のBackキーで閉じたときはキャンセル処理にする
        if (isInit) {
            // In init mode the device back key cancels whether or not the profile is required,
            // finishing with RESULT_CANCELED.
            setBackkeyListener(new BaseActivity.BackKeyListener() {
                @Override
                public void onBackKeyPressed() {
                    cancel();
                }
            });
        }
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.MYPAGE_PROFILE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // Hosts that are not a BaseActivity leave isPortal false, so event-side data is used.
            isPortal = ((BaseActivity) context).isPortal;
        }
    }

    /**
     * 画面の初期化処理
     * @param view
     */
    private void initView(View view) {
        // themeColor is cached by ContentsBaseFragment.onCreate, which runs before this.
        view.setBackgroundColor(themeColor.window.base);

        profileLayout = (LinearLayout) view.findViewById(R.id.profile_root_layout);
        // Tapping the empty area only hides the keyboard, so the click sound is turned off.
        profileLayout.setSoundEffectsEnabled(false);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 編集項目部分をタップするとキーボードを閉じる
                KeyboardUtil.hide((BaseActivity) getActivity());
            }
        });

        // Personal values must be loaded before the loop, since getPersonalProfileShareEntity
        // searches that list.
        profileShareEntities = loadUserDataShareProfile();
        personalProfileShareEntities = loadPersonalShareProfile();
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        boolean isAvailable = false;
        // Loop order fixes the on-screen order, the next-view chain and the indexes setError uses.
        for (ProfileShareEntity entity : profileShareEntities) {
            // 有効でなければ表示しない
            if (!entity.is_enabled) {
                continue;
            }
            // isAvailable turns true as soon as one enabled item is both editable and visible; it
            // decides whether the save button appears.
            if (!entity.is_uneditable && !entity.is_hidden) {
                // どれかに編集可項目が存在する場合は保存ボタンを表示させる
            	isAvailable = true;
            }
            // プロフィール項目タイプによるViewを取得
            BaseProfileInputView inputView = getInputView(entity);
            // Answer methods with no matching view give null and the item is left out entirely,
            // including from save.
            if (inputView == null) {
                // 存在しないタイプは表示しない
                continue;
            }
            inputView.setThemeColor(themeColor);
            // setup takes the item definition; the personal value is applied afterwards.
            inputView.setup(entity);

            // 初期値のセット
            PersonalProfileEntity personalProfileShareEntity = getPersonalProfileShareEntity(entity.entry_form_key);
            // Mail item seeding: with no stored value a new empty entity is made and mail delivery
            // is switched on; then empty text takes mailAddress, or failing that the login
            // account. Example: nothing stored and mailAddress empty gives the account string.
            if (entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                if (personalProfileShareEntity == null) {
                    personalProfileShareEntity = new PersonalProfileEntity(entity.content_id, entity.is_share, entity.entry_form_key, "");
                    TrayPreference.putIsMailDeliverEnable(getContext(), true);
                }
                if (personalProfileShareEntity.text_value.isEmpty()) {
                    if (!StringUtil.nullOrEmpty(mailAddress)) {
                        personalProfileShareEntity.text_value = mailAddress;
                    } else {
                        personalProfileShareEntity.text_value = loginAccount.getAccount();
                    }
                }
            }

            if (personalProfileShareEntity != null) {
                inputView.setPersonalProfileEntity(personalProfileShareEntity);
            }

            // Hidden items are still added to the layout and inputViews, so they take part in
            // validation, saving and setError indexing; a hidden mail item stays visible when it
            // uses mail delivery so that setting can still be changed.
            if (entity.is_hidden) {
                // 非表示項目はViewをGONEにする(メールアドレスはメール配信設定を使わない場合のみ)
                if (entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    if (!entity.setting.use_mail_deliver) {
                        inputView.setVisibility(View.GONE);
                    }
                } else {
                    inputView.setVisibility(View.GONE);
                }
            }

            addProfileView(inputView);
        }

        // Button label and completion message depend on whether the login account already has a
        // profile.
        String saveButtonText = "";
        if (loginAccount.isNotSetProfile()) {
            saveButtonText = getString(R.string.profile_registration);
            completeMessage = getString(R.string.profile_register_message);
        } else {
            saveButtonText = getString(R.string.profile_change);
            completeMessage = getString(R.string.profile_change_message);
        }

        FrameLayout saveButtonBase = (FrameLayout) view.findViewById(R.id.profile_save_button_base);
        // With no editable visible item the whole button area is hidden, so save cannot be
        // reached.
        if (isAvailable) { // 編集項目があるなら保存ボタンを表示させる
            saveButtonBase.setBackgroundColor(themeColor.background.base);
            RoundButton saveButton = (RoundButton) view.findViewById(R.id.profile_save_button);
            saveButton.setThemeColor(themeColor);
            saveButton.setText(saveButtonText);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                }
            });
        } else { // 編集項目が無いなら保存ボタンも非表示にする
            saveButtonBase.setVisibility(View.GONE);
        }

    }

    /**
     * Linear search returning the first personal value whose entry_form_key matches, or null when
     * none does.
     */
    private PersonalProfileEntity getPersonalProfileShareEntity(String entryFormKey) {
        for (PersonalProfileEntity entity : personalProfileShareEntities) {
            if (entity.entry_form_key.equals(entryFormKey)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * プロフィール項目のタイプごとにViewを取得する
     * 編集不可もしくは非表示の項目は編集不可用Viewを返す
     * @param entity ローカルのプロフィール項目
     * @return Viewのインスタンス
     */
    private BaseProfileInputView getInputView(ProfileShareEntity entity) {
        // Uneditable and hidden items always take the read-only path, so the editable views below
        // only see editable, visible items.
        if (entity.is_uneditable || entity.is_hidden) { // 編集不可もしくは非表示の項目は定数Viewを返す
            return getConstView(entity);
        }

        // Unlisted answer methods return null, which initView treats as not displayable.
        switch (entity.getAnswerMethod()) {
            case NAME:         return new ProfileInputNameView(getContext());
            case ADDRESS:      return new ProfileInputAddressView(getContext());
            case TEL:          ProfileInputTextView tel = new ProfileInputTextView(getContext());
                                tel.setType(ProfileInputTextView.ProfileTextType.PHONE);
                                return tel;
            case GENDER:       return new ProfileInputGenderView(getContext());
            case DATE:         return new ProfileInputDateView(getContext());
            case SINGLETEXT:   ProfileInputTextView singletxt = new ProfileInputTextView(getContext());
                                singletxt.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
                                return singletxt;
            case TEXT:         ProfileInputTextView text = new ProfileInputTextView(getContext());
                                text.setType(ProfileInputTextView.ProfileTextType.MULTI_LINE);
                                return text;
            case SELECT:       return new ProfileInputSelectView(getContext());
            case CHECKBOX:     return new ProfileInputCheckboxView(getContext());
            case AVATAR:       ProfileInputAvatarView avatar = new ProfileInputAvatarView(getContext());
                                // The avatar view is given this fragment and the portal flag
                                // before it is returned.
                                avatar.setFragment(this);
                                avatar.setIsPortal(isPortal);
                                return avatar;
            case MAILADDRESS:  ProfileInputEmailView mail = new ProfileInputEmailView(getContext());
                                if (entity.is_hidden) {
                                    mail.emailHidden();
                                }
                                return mail;
            case SEARCHTEXT:   return new ProfileInputSearchTextView(getContext());
            case IMAGE:        ProfileInputImageView image = new ProfileInputImageView(getContext());
                                // The image view needs the hosting BaseActivity; a different host
                                // would fail this cast.
                                image.setActivity((BaseActivity) getActivity());
                                return image;
            default:           return null;
        }
    }

    /**
     * プロフィール項目のタイプごとに編集不可用Viewを取得する
     * @param entity 編集不可もしくは非表示のプロフィール項目
     * @return Viewのインスタンス
     */
    private BaseProfileInputView getConstView(ProfileShareEntity entity) {
        // Seven simple types share one read-only text view; name, address, avatar, mail, search
        // text and image get their own.
        switch (entity.getAnswerMethod()) {
            case NAME:          return new ProfileInputNameConstView(getContext());
            case ADDRESS:       return new ProfileInputAddressConstView(getContext());
            case TEL:
            case GENDER:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case SELECT:
            case CHECKBOX:      return new ProfileInputTextConstView(getContext());
            case AVATAR:        ProfileInputAvatarConstView avatar = new ProfileInputAvatarConstView(getContext());
                                avatar.setIsPortal(isPortal);
                                return avatar;
            case MAILADDRESS:   ProfileInputEmailConstView mail = new ProfileInputEmailConstView(getContext());
                                if (entity.is_hidden) {
                                    mail.emailHidden();
                                }
                                return mail;
            case SEARCHTEXT:    return new ProfileInputSearchTextConstView(getContext());
            case IMAGE:         return new ProfileInputImageConstView(getContext());
            default:            return null;
        }
    }

    /**
     * 画面にプロフィール項目のViewを追加する
     * @param inputView 追加するView
     */
    private void addProfileView(BaseProfileInputView inputView) {
        // Every item is full width with a top margin taken from a dimension resource.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.profile_margin_size);
        profileLayout.addView(inputView, params);
        // Links views in insertion order: adding A, B, C gives A.next = B and B.next = C, and the
        // last view has no next.
        if (beforeInputView != null) {
            beforeInputView.setNextView(inputView);
        }
        beforeInputView = inputView;
        inputViews.add(inputView);
    }

    /**
     * 入力内容を検証してプロフィールを保存する
     */
    private void save() {
        // Time-based double-tap guard: the first tap sets the flag and schedules its reset 1000 ms
        // later, so taps within that second are ignored even after validation fails; it does not
        // wait for the subclass save to finish.
        if (isExecuting) {
            return;
        }
        isExecuting = true;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);

        // バリデーション失敗時は何もしない
        if (!validation()) {
            return;
        }

        // Stays null unless a mail item uses mail delivery; with several such items the last one's
        // choice wins.
        Boolean isMailDeliverEnable = null;
        List<PersonalProfileEntity> apiExecEntities = new ArrayList<>();
        List<PersonalProfileEntity> deleteEntities = new ArrayList<>();
        for (BaseProfileInputView inputView : inputViews) {

            // Each view's current entity goes into exactly one of the two lists, chosen by
            // is_share.
            PersonalProfileEntity entity = inputView.getPersonalProfileEntity();
            if (inputView.entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                if (inputView.entity.setting.use_mail_deliver) {
                    isMailDeliverEnable = inputView.getIsMailDeliverEnable();
                }
            }

            // 取得したプロフィール情報を共有有無で振り分ける
            if (entity.is_share) {
                // 共有するもの
                apiExecEntities.add(entity);
            } else {
                // 共有しないもの
                deleteEntities.add(entity);
            }
        }

        // プロフィールデータを保存
        save(apiExecEntities, deleteEntities, isMailDeliverEnable);
    }

    /**
     * 画面上のパターンチェックを行う
     * @return NG項目があればfalse、なければtrue
     */
    private boolean validation() {
        boolean result = true;
        // The loop does not stop at the first failure, so every view's validation runs.
        for (BaseProfileInputView inputView : inputViews) {
            // 1つでもNGがあればNG結果にする
            if (!inputView.validation()) {
                result = false;
            }
        }

        // One dialog is shown however many items fail.
        if (!result) {
            // 入力エラーダイアログを表示
            displaySimpleDialog("", getContext().getResources().getString(R.string.profile_input_error_message));
        }
        return result;
    }

    /**
     * サーバからのエラー情報を各項目に表示する
     */
    protected void setError(ApiV2Responce.Error errors) {
        boolean onErrorMessage = false;
        for (ApiV2Responce.Item item : errors.items) {
            // Only the first message of each item is used; items without a key or messages are
            // skipped.
            String message = item.messages == null ? null : item.messages.get(0);
            if (item.key != null && message != null) {
                // 項目キーからViewの位置(index)を割り出す
                String[] keys = item.key.split("\\.");
                if (keys.length == 2) {
                    try {
                        int index = Integer.parseInt(keys[1]);
                        if (inputViews.size() > index) {
                            inputViews.get(index).setErrorText(message);
                            onErrorMessage = true;
                        }
                    } catch(Exception e) { /* 何もしない */ }
                }
            }
        }
        
        // If no item could be matched to a view, including an empty item list, the generic data
        // acquisition failure dialog is shown instead.
        if (onErrorMessage) {
            // 入力エラーダイアログを表示
            displaySimpleDialog("", getContext().getResources().getString(R.string.profile_input_error_message));
        } else {
            // データ取得エラーダイアログを表示
            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
        }

    }

    /**
     * ローカルからロードした共有プロフィール項目リストを返す
     * @return 共有プロフィール項目リスト
     */
    protected abstract List<ProfileShareEntity> loadUserDataShareProfile();

    /**
     * ローカルからロードしたプロフィールのリストを返す
     * @return プロフィールリスト
     */
    protected abstract List<PersonalProfileEntity> loadPersonalShareProfile();
    
    /**
     * プロフィールを保存する
     * @param shareList プロフィール共有用リスト(共有するかチェックがあるもの)
     * @param unshareList プロフィール共有用リスト(共有するかチェックがないもの)
     * @param isMailDeliverEnable
     * 　　　　　　　メール配信を有効にするかどうか
     *            null: メール配信設定を使うメールアドレス項目がない場合
     *            false: 選択によりFalse
     *            true: 選択によりTrue
     */
    protected abstract void save(List<PersonalProfileEntity> shareList, List<PersonalProfileEntity> unshareList, Boolean isMailDeliverEnable);

    /**
     * 保存完了時の処理
     */
    protected void complete() {
        // In init mode pressing the dialog's button finishes with RESULT_OK; otherwise the dialog
        // is shown and the screen stays open.
        if (isInit) {
            // 保存結果ダイアログを表示
            displaySimpleDialog("", completeMessage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish(FragmentActivity.RESULT_OK);
                        }
                    }
            );
        } else {
            // 保存結果ダイアログを表示
            displaySimpleDialog("", completeMessage);
        }
    }

    /**
     * キャンセルボタン処理
     */
    protected void cancel() {
        // Outside init mode cancel does nothing.
        if (isInit) {
            finish(FragmentActivity.RESULT_CANCELED);
        }
    }

    /**
     * ActivityにNextIntentがある場合は処理する
     * @param resultCode
     */
    protected void finish(int resultCode) {
        // Without a next intent the result code is set on the activity; with one, only RESULT_OK
        // starts it with the login pass extra, while a cancel starts nothing and sets no result.
        // The activity finishes in every case.
        Intent intent = getNextIntent();
        if (intent == null) {
            getActivity().setResult(resultCode);
        } else if (resultCode == FragmentActivity.RESULT_OK) {
            intent.putExtra("INTENT_KEY_LOGIN_PASS", true);
            getActivity().startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Only a LoginActivity host can supply a next intent; any other host gives null.
     */
    protected Intent getNextIntent() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            return ((LoginActivity) activity).nextIntent;
        }
        return null;
    }
}
