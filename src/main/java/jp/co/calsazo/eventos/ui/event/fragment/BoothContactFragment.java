/*
 * Shows a booth form for either an inquiry (Contact) or an interest registration (Interest),
 * chosen by the page type passed through newInstance and read in onCreate before onCreateView
 * runs. onCreateView loads the booth detail for the content id and prefills name and mail from the
 * profile. It then builds the fields and wires every edit and checkbox change to updateSendButton,
 * which enables sending only while the input is valid. send() calls the matching API and, on
 * success, stores a click log and shows a completion message before returning after three seconds.
 * Field values are copied out in onDestroyView and written back in onViewStateRestored, and clicks
 * pass through onClick, which ignores repeat taps for one second.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.BoothContactApi;
import jp.co.calsazo.eventos.api.event.BoothInterestApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;

/**
 * The fragment is the single click listener for the views registered by addExclusiveClickableView,
 * and it forwards each click to that view's own listener.
 */
public class BoothContactFragment extends ContentsBaseFragment implements View.OnClickListener{

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARGS_KEY_BOOTH_ID = "ARGS_KEY_BOOTH_ID";
    public static final String ARGS_KEY_PAGE_TYPE = "ARGS_KEY_PAGE_TYPE";

    @Override
    protected int getModuleId() {
        return 8;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        // Interest and Contact each map to their own log page, and any other value falls through
        // to PAGE.NULL.
        switch (type) {
            case Interest:
                return LogEntity.PAGE.BOOTH_INTEREST;
            case Contact:
                return LogEntity.PAGE.BOOTH_CONTACT;
        }
        return LogEntity.PAGE.NULL;
    }

    /**
     * ブースID**/
    private int boothId;

    /**
     * お問い合わせか興味ありか**/
    private BoothPageInfo.BoothPageType type;

    /**
     * 実行中か否か**/
    private boolean isExecuting = false;

    /**
     * Runs the delayed tasks that release the click lock and leave the page after a send.
     */
    private Handler handler = new Handler();

    /**
     * Maps each registered view to its real listener, so onClick can look up the handler by the
     * clicked view.
     */
    private HashMap<View,View.OnClickListener> onClickListenerHashMap = new HashMap<>();

    /**
     * Copies of the form state taken in onDestroyView; they stay null until a view has been
     * destroyed once, and agreeChecked is also set to true when the terms block is hidden.
     */
    private String name = null;
    private String mail = null;
    private String contents = null;
    private boolean agreeChecked = false;

    private RoundEditTextView nameEdit;
    private RoundEditTextView mailEdit;
    private RoundEditTextView contentsEdit;
    private RoundButton sendButton;
    private TextView completeTextView;
    private View contentsLayout;
    private CheckBox agreeCheckbox;

    /**
     * 引数を渡してFragmentを生成する
     * @param pageInfo ページ情報
     * @return 生成したFragment
     */
    public static BoothContactFragment newInstance(BoothPageInfo pageInfo) {
        // The booth id is written under two keys, ARGS_KEY_BOOTH_ID and "detail_id", while
        // onCreate reads it only from ARGS_KEY_BOOTH_ID.
        BoothContactFragment fragment = new BoothContactFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("content_id",pageInfo.contentId);
        arguments.putInt(ARGS_KEY_BOOTH_ID,pageInfo.boothId);
        arguments.putInt("detail_id",pageInfo.boothId);
        arguments.putSerializable(ARGS_KEY_PAGE_TYPE, pageInfo.boothPageType);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, boothId stays 0 and type stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentId = arguments.getInt("content_id");
            boothId = arguments.getInt(ARGS_KEY_BOOTH_ID);
            type = (BoothPageInfo.BoothPageType) arguments.getSerializable(ARGS_KEY_PAGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built first, and the form is inflated into its contents area further
        // down.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        BoothDetailEntity detail = null;
        BoothWorker worker = new BoothWorker();
        // The detail is looked up by contentId rather than boothId, with a separate lookup for
        // each page type.
        switch (type) {
            case Interest:
                detail = worker.getDetailInterestByContentId(contentId);
                break;
            case Contact:
                detail = worker.getDetailContactByContentId(contentId);
                break;
        }

        TermsWorker termsWorker = new TermsWorker();
        TermsEntity termsEntity = termsWorker.get();

        // With no detail for this content, the page leaves at once and returns the base view
        // without building the form.
        if (detail == null) {
            goBack();
            return v;
        }

        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
        String name = personalProfileWorker.getName(true);
        String mail = personalProfileWorker.getMailAddress(true);

        if (StringUtil.nullOrEmpty(mail)) {
            // プロフィールにメールアドレスがない場合はログインアカウントを使う
            mail = LoginAccount.getInstance(getContext(), false).getAccount();
        }

        getTitleBar().setTitle(detail.button_title);

        // Because a root is passed, inflate attaches the layout and returns that root, so the
        // background colour is applied to the contents area itself.
        View viewContainer = inflater.inflate(R.layout.content_booth_contact,contentsArea);
        viewContainer.setBackgroundColor(themeColor.background.base);

        contentsLayout = viewContainer.findViewById(R.id.contents_layout);

        // スクロールエリアの空白部分タップでもキーボードを隠す
        viewContainer.findViewById(R.id.contents_base).setSoundEffectsEnabled(false);
        viewContainer.findViewById(R.id.contents_base).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof BaseActivity) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                }
            }
        });

        TextView messageTextView = (TextView) viewContainer.findViewById(R.id.message_text_view);
        messageTextView.setTextColor(themeColor.background.text);
        messageTextView.setText(detail.message);

        TextView nameLabelTextView = (TextView) viewContainer.findViewById(R.id.name_label_text_view);
        nameLabelTextView.setTextColor(themeColor.background.text);
        nameLabelTextView.setText(R.string.contact_name);

        nameEdit = (RoundEditTextView) viewContainer.findViewById(R.id.name_edit_text);
        nameEdit.setThemeColor(themeColor);
        nameEdit.getEditText().setHint(R.string.contact_name_placeholder);
        nameEdit.getEditText().setSingleLine(true);
        nameEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEdit.getEditText().setMinLines(1);
        nameEdit.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        // setFilters replaces any earlier filters, and this one caps the name at 100 characters.
        nameEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The prefill is set before the watcher is added, so it does not call updateSendButton
        // while sendButton is still unassigned and would be null there.
        nameEdit.getEditText().setText(name);
        nameEdit.setClearButtonEnable(true);
        nameEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });

        TextView mailLabelTextView = (TextView) viewContainer.findViewById(R.id.mail_label_text_view);
        mailLabelTextView.setTextColor(themeColor.background.text);
        mailLabelTextView.setText(R.string.contact_email_address);

        mailEdit = (RoundEditTextView) viewContainer.findViewById(R.id.mail_edit_text);
        mailEdit.setThemeColor(themeColor);
        mailEdit.getEditText().setHint(R.string.contact_email_address_placeholder);
        mailEdit.getEditText().setSingleLine(true);
        mailEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mailEdit.getEditText().setMinLines(1);
        mailEdit.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        // Mail is capped at 255 characters.
        mailEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        mailEdit.setClearButtonEnable(true);
        mailEdit.getEditText().setText(mail);
        mailEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });

        // The contents field exists only for Contact, so contentsEdit stays null for Interest, and
        // updateSendButton and send read it only after checking the type.
        if (type == BoothPageInfo.BoothPageType.Contact) {
            TextView contentsLabelTextView = (TextView) viewContainer.findViewById(R.id.contents_label_text_view);
            contentsLabelTextView.setVisibility(View.VISIBLE);
            contentsLabelTextView.setTextColor(themeColor.background.text);
            contentsLabelTextView.setText(R.string.contact_contents);

            contentsEdit = (RoundEditTextView) viewContainer.findViewById(R.id.contents_edit_text);
            contentsEdit.setVisibility(View.VISIBLE);
            contentsEdit.setThemeColor(themeColor);
            contentsEdit.getEditText().setSingleLine(false);
            contentsEdit.getEditText().setMinLines(4);
            contentsEdit.getEditText().setGravity(Gravity.TOP);
            contentsEdit.setClearButtonEnable(false);
            contentsEdit.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSendButton();
                }
            });
        }

        // The titles start as resource strings, and each is replaced only by a non-empty title
        // from the stored terms.
        String terms_title = getString(R.string.login_terms);
        String privacy_title = getString(R.string.login_privacy_policy);
        if (termsEntity != null && termsEntity.base != null) {
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_terms)) {
                terms_title = termsEntity.base.title_terms;
            }
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_privacy)) {
                privacy_title = termsEntity.base.title_privacy;
            }
        }

        final LinkButton termsButton = (LinkButton) v.findViewById(R.id.login_terms_text_view);
        termsButton.setThemeColor(themeColor);
        termsButton.setText(terms_title);
        // Both link buttons go through the exclusive click path, so they share the one-second lock
        // with the send button.
        addExclusiveClickableView(termsButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                pageChange(info, 102);
            }
        });

        final LinkButton privacyButton = (LinkButton) v.findViewById(R.id.login_privacy_text_view);
        privacyButton.setThemeColor(themeColor);
        privacyButton.setText(privacy_title);
        addExclusiveClickableView(privacyButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                pageChange(info, 102);
            }
        });

        agreeCheckbox = (CheckBox) v.findViewById(R.id.login_agree_checkbox);
        // While unchecked, the label is drawn at 70% alpha of the text colour, and the listener
        // below switches it to full colour when checked.
        agreeCheckbox.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.7f));
        agreeCheckbox.setText(R.string.login_agree);

        // State lists are matched in order and the empty state set matches every state, so the
        // checked entry must come first.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked}, // checked
                        new int[]{}  // default
                },
                new int[]{
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.7f)
                }
        );
        agreeCheckbox.setButtonTintList(colorStateList);
        // Each toggle updates the label colour and then re-checks whether sending is allowed.
        agreeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                } else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.7f));
                }

                updateSendButton();
            }
        });

        sendButton = (RoundButton) v.findViewById(R.id.send_button);
        sendButton.setThemeColor(themeColor);
        addExclusiveClickableView(sendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        sendButton.setText(R.string.contact_send);
        // The button starts disabled, and because the prefill does not fire the watchers, it stays
        // disabled until a field or the checkbox changes, even if the prefilled values are valid.
        sendButton.setEnabled(false);

        completeTextView = (TextView) v.findViewById(R.id.send_complete_text_view);
        completeTextView.setTextColor(themeColor.background.text);
        completeTextView.setBackgroundColor(themeColor.background.base);
        completeTextView.setText(R.string.contact_send_complete);

        // If both terms switches are off, the whole terms block is hidden and agreement is set
        // automatically. If only one is off, just that link is hidden. If both are on, everything
        // stays visible.
        if (termsEntity != null && termsEntity.base != null) {
            if (!termsEntity.base.switch_privacy && !termsEntity.base.switch_terms) {
                // もう表示しない
                v.findViewById(R.id.terms_container).setVisibility(View.GONE);
                agreeChecked = true;
                // setChecked fires the listener above, which calls updateSendButton; this is only
                // possible because sendButton is assigned earlier in this method.
                agreeCheckbox.setChecked(true);
                agreeCheckbox.setVisibility(View.GONE);
            } else if (!termsEntity.base.switch_privacy) {
                // プライバシーポリシーのみを非表示
                privacyButton.setVisibility(View.GONE);
            }else if (!termsEntity.base.switch_terms) {
                // 利用規約のみを非表示
                termsButton.setVisibility(View.GONE);
            }
        }
        return v;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The saved values are written over whatever the views restored themselves, and each
        // setText fires the watchers, so the send button is re-evaluated.
        if (name != null && nameEdit != null) {
            nameEdit.getEditText().setText(name);
        }

        if (mail != null && mailEdit != null) {
            mailEdit.getEditText().setText(mail);
        }

        if (contents != null && contentsEdit != null) {
            contentsEdit.getEditText().setText(contents);
        }

        // Agreement is only ever set here, never cleared, so a false saved value leaves the
        // checkbox as it is.
        if (agreeCheckbox != null && agreeChecked) {
            agreeCheckbox.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nameEdit != null) {
            // The view fields still point to the old widgets here, so their current text can be
            // read after super.onDestroyView.
            name = nameEdit.getEditText().getText().toString();
        }

        if (mailEdit != null) {
            mail = mailEdit.getEditText().getText().toString();
        }

        if (contentsEdit != null) {
            contents = contentsEdit.getEditText().getText().toString();
        }

        if (agreeCheckbox != null) {
            agreeChecked = agreeCheckbox.isChecked();
        }
    }

    private void updateSendButton() {
        // Any non-empty name passes, including one made only of spaces.
        boolean nameCheck = !nameEdit.getEditText().getText().toString().isEmpty();
        boolean mailCheck = true;

        String mail = mailEdit.getEditText().getText().toString();

        if (!mail.matches(".+@.+\\..+")) {
            // 入力要件を満たしていない
            mailCheck = false;
        }

        boolean contentsCheck = true;
        if (type == BoothPageInfo.BoothPageType.Contact) {
            contentsCheck = !contentsEdit.getEditText().getText().toString().isEmpty();
        }

        // Sending needs all four conditions: a name, a mail that fits the pattern, contents for
        // Contact, and the agreement box ticked.
        sendButton.setEnabled(nameCheck && mailCheck && contentsCheck && agreeCheckbox.isChecked());
    }

    private void send() {
        // The text is sent as typed, with no trimming.
        String name = nameEdit.getEditText().getText().toString();
        String mail = mailEdit.getEditText().getText().toString();

        LogEntity log = null;
        ApiV2Manager api= null;
        switch (type) {
            case Interest:
                // The log entry is built before the API object so that its log_check_key can be
                // passed with the request.
                log = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.BOOTH_INTEREST, null,contentId,detailId);
                api = new BoothInterestApi(contentId,boothId,name,mail,log.log_check_key);
                break;
            case Contact:
                log = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.BOOTH_CONTACT, null,contentId,detailId);
                String contents = contentsEdit.getEditText().getText().toString();

                api = new BoothContactApi(contentId,boothId,name,mail,contents,log.log_check_key);
                break;
        }

        // api stays null only when type matches neither case, and then nothing is sent and no
        // progress is shown.
        if (api == null) {
            return;
        }

        // Every one of the three outcome listeners below hides this progress again before doing
        // anything else.
        setFullScreenProgressVisible(true);

        final LogEntity logEntity = log;
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                setFullScreenProgressVisible(false);
                // The click log is stored only after the server accepts the request.
                LogWorker.add(logEntity);
                sendComplete();
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // Offline errors show the connection message, and other failures show the
                // data-acquisition message.
                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    /**
     * The form and send button are hidden, the completion text is shown, and the page goes back
     * after 3000 ms.
     */
    private void sendComplete() {
        contentsLayout.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        completeTextView.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment is already being removed or has been detached within those three
                // seconds, it does not go back a second time.
                if (isRemoving() || !isAdded()) return;
                goBack();
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        // The lock is shared by all registered views: after the first tap, any tap on any of them
        // within 1000 ms is ignored.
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

        // A click from a view with no entry in the map still sets the lock but does nothing else.
        if (onClickListenerHashMap.containsKey(v)) {
            onClickListenerHashMap.get(v).onClick(v);
        }
    }

    /**
     * 連続タップを防ぐクリック処理を登録する。1秒以内の再タップは無視される。
     * @param view OnClickListenerに登録したいView
     * @param listener クリック時の処理
     */
    public void addExclusiveClickableView(View view, View.OnClickListener listener) {
        // Registering the same view again replaces its earlier listener in the map.
        view.setOnClickListener(this);
        onClickListenerHashMap.put(view, listener);
    }
}
