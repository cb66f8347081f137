/*
 * Shows the terms re-agreement screen and records the user's consent. The terms come from the
 * portal or the event store, chosen by the isPortal flag taken from the hosting activity. The
 * screen renders the re-agreement body in a web view, links to the terms of use and privacy policy
 * pages, and enables OK only while the agree checkbox is ticked. OK sends TermsAgreeApi behind a
 * full-screen progress overlay. On success it stores the agreement time, queues the click log, and
 * then either opens the profile page or finishes the activity. The offline and failure paths hide
 * the overlay and show an error dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.TermsAgreeApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTermsWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class TermsFragment extends ContentsBaseFragment {
    private CheckBox agreeCheckbox;
    private RoundButton okButton;
    private TermsEntity termsEntity;

    private boolean isPortal;

    /**
     * Only the content id is passed in; everything else shown on screen is read from the local
     * terms store in onCreateView.
     */
    public static TermsFragment newInstance(int contentId){
        TermsFragment fragment = new TermsFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getModuleId() {
        // Returns one of two fixed module ids, picked by isPortal.
        if(isPortal){
            return 21;
        } else {
            return 26;
        }
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.TERMS_RE_AGREE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isPortal stays false unless the host is a BaseActivity; it must be set here because
        // onCreateView uses it to choose which store to read.
        if(context instanceof BaseActivity) {
            this.isPortal = ((BaseActivity) context).isPortal;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates directly into contentsArea, which the base onCreateView has created, so the
        // super call must come first.
        inflater.inflate(R.layout.content_terms, contentsArea);

        if(isPortal){
            termsEntity = new PortalTermsWorker().get();
        } else {
            termsEntity = new TermsWorker().get();
        }

        initView(view);

        // The title bar shows neither back nor close, so the only way forward from this screen is
        // the OK flow.
        getTitleBar().setCloseButtonVisible(false);
        getTitleBar().setBackButtonVisible(false);
        getTitleBar().setTitle(termsEntity.base.re_agreement_title);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initView(View content) {
        contentsArea.setBackgroundColor(themeColor.background.base);

        // WebView
        GeneralWebView webView = content.findViewById(R.id.web_view);
        webView.setIsExternal(true);  // 外部サイトを表示状態にする
        webView.disableOverScroll();
        webView.setHtml(StringUtil.richTextToHtml(termsEntity.base.re_agreement_body));

        View separatorTop = content.findViewById(R.id.separator_top);
        separatorTop.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));

        View separator = content.findViewById(R.id.separator);
        separator.setBackgroundColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));

        String termsTitle = getString(R.string.login_terms);
        String privacyTitle = getString(R.string.login_privacy_policy);
        // The resource strings are defaults; each one is replaced only when the stored terms
        // supply a non-empty title.
        if(this.termsEntity != null && this.termsEntity.base != null){
            if(!StringUtil.nullOrEmpty(this.termsEntity.base.title_terms)){
                termsTitle = this.termsEntity.base.title_terms;
            }
            if(!StringUtil.nullOrEmpty(this.termsEntity.base.title_privacy)){
                privacyTitle = this.termsEntity.base.title_privacy;
            }
        }
        LinkButton termsTextView = content.findViewById(R.id.login_terms_text_view);
        termsTextView.setThemeColor(themeColor);
        termsTextView.setText(termsTitle);
        termsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open a terms page of the matching platform type with the same request
                // code, 102; only the page type differs.
                if(isPortal){
                    PortalTermsPageInfo info = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.TERMS_OF_USE);
                    portalPageChange(info, 102);
                } else {
                    TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                    pageChange(info, 102);
                }
            }
        });

        LinkButton privacyPolicyTextView = content.findViewById(R.id.login_privacy_text_view);
        privacyPolicyTextView.setThemeColor(themeColor);
        privacyPolicyTextView.setText(privacyTitle);
        privacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPortal){
                    PortalTermsPageInfo info = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    portalPageChange(info, 102);
                } else {
                    TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    pageChange(info, 102);
                }
            }
        });

        // Checkbox
        agreeCheckbox = content.findViewById(R.id.login_agree_checkbox);
        agreeCheckbox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        agreeCheckbox.setText(R.string.login_agree);
        // ColorStateList uses the first entry whose states match, and an empty state array matches
        // anything, so the checked entry must come before the default.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, // checked
                new int[] { }                               // default
        };
        int[] colors = new int[] {
                themeColor.main.base,
                ColorUtil.addAlpha(themeColor.background.text, 0.7f)
        };
        ColorStateList checkboxColorState = new ColorStateList(states, colors);
        agreeCheckbox.setButtonTintList(checkboxColorState);
        agreeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label is drawn at full text colour only while checked and dims to 70% alpha
                // otherwise, matching its initial colour.
                if(isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                }
                else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                }
                updateOkButton();
            }
        } );

        // OKボタン
        okButton = content.findViewById(R.id.ok_button);
        okButton.setThemeColor(themeColor);
        okButton.setText(R.string.common_ok);
        // Starts disabled because the checkbox starts unchecked; after that, updateOkButton keeps
        // the two in step.
        okButton.setEnabled(false);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();
            }
        } );
    }

    private void updateOkButton() {
        okButton.setEnabled(agreeCheckbox.isChecked());
    }

    private void onOkClick() {
        // The overlay stays up on success until completeAgree either hides it or finishes the
        // activity; the failure listeners hide it themselves.
        setFullScreenProgressVisible(true);
        // 規約同意APIの実行
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TERMS_RE_AGREE, null, Integer.valueOf(contentId));
        (new TermsAgreeApi(LoginAccount.getInstance(getContext(), this.isPortal), this.isPortal, contentId, logEntity.log_check_key))
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                TermsAgreeApi.ResponseData responseData = (TermsAgreeApi.ResponseData) data;
                // 規約同意日時をDBに保存
                setAgreeAt(responseData.agreed_at);

                // ログ送信
                LogWorker.add(logEntity, false);

                completeAgree();
            }
        })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // The offline and failure paths differ only in the dialog text: a
                        // connection error versus a data acquisition failure.
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * Reads the single personal terms record from the store that matches isPortal; a new entity
     * tagged with contentId is created only when none exists, and then agreed_at is set and the
     * record passed to insert.
     */
    private void setAgreeAt(Long agreeAt) {
        if(this.isPortal){
            PortalPersonalTermsWorker personalTermsWorker = new PortalPersonalTermsWorker();
            PersonalTermsEntity personalTerms = personalTermsWorker.get();
            if (personalTerms == null) {
                personalTerms = new PersonalTermsEntity();
                personalTerms.content_id = contentId;
            }
            personalTerms.agreed_at = agreeAt;
            personalTermsWorker.insert(personalTerms);
        } else {
            PersonalTermsWorker personalTermsWorker = new PersonalTermsWorker();
            PersonalTermsEntity personalTerms = personalTermsWorker.get();
            if (personalTerms == null) {
                personalTerms = new PersonalTermsEntity();
                personalTerms.content_id = contentId;
            }
            personalTerms.agreed_at = agreeAt;
            personalTermsWorker.insert(personalTerms);
        }

    }

    /**
     * Returns null when the host is not a LoginActivity, or when its nextIntent is null; finish
     * treats both cases the same.
     */
    protected Intent getNextIntent() {
        FragmentActivity activity = getActivity();
        if(activity instanceof LoginActivity){
            return ((LoginActivity)activity).nextIntent;
        }else{
            return null;
        }
    }

    protected void completeAgree() {
        // The overlay is hidden only on the profile branch, because finish closes the activity
        // anyway.
        if (needProfile()) {
            setFullScreenProgressVisible(false);
            if(this.isPortal){
                this.portalPageChange(new PortalProfilePageInfo(true));
            } else {
                pageChange(new ProfilePageInfo(true));
            }
        } else {
            finish();
        }
    }

    protected void finish() {
        Intent intent = getNextIntent();
        // Without a next intent, the caller gets RESULT_OK; otherwise the next intent starts with
        // INTENT_KEY_LOGIN_PASS set to true. The activity finishes in both cases.
        if(intent == null){
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            intent.putExtra("INTENT_KEY_LOGIN_PASS", true);
            getActivity().startActivity(intent);
        }
        getActivity().finish();
    }

    protected boolean needProfile() {

        // The profile page is needed only when the profile module is present (id 22 for portal, 49
        // for event) and the account either requires a profile or has none set.
        boolean isSetProfile = false;
        if(this.isPortal){
            isSetProfile = new PortalContentModulesWorker().isExistModule(22);
        } else {
            isSetProfile = new ContentModulesWorker().isExistModule(49);
        }

        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), this.isPortal);
        return isSetProfile && (loginAccount.isProfileRequired() || loginAccount.isNotSetProfile());

    }

}
