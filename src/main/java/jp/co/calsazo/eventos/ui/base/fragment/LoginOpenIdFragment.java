/*
 * Shows the sign-in screen that offers external account logins in a list, with an optional terms
 * and privacy notice. newInstance packs the content id and the skip and back flags into the
 * arguments, and onCreate reads the flags back. onCreateView then builds the title, subtitle,
 * terms links and buttons from the base class's entity and theme colors. The list of login choices
 * is delegated to OpenIdLoginListAdapter, which receives this fragment. The cancel button either
 * goes back or finishes with RESULT_CANCELED, depending on the entity's login base.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.OpenIdLoginListAdapter;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;

/**
 * 外部アカウントログイン画面
 */
public class LoginOpenIdFragment extends BaseLoginFragment {

    /**
     * スキップボタン表示フラグ
     */
    public static final String ARGS_KEY_ENABLE_SKIP = "enable_skip";
    /**
     * 戻るボタン表示フラグ
     */
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";
    /**
     * スキップ
     */
    private boolean enableSkip;
    /**
     * 戻るボタン
     */
    private boolean enableBack;

    /**
     * インスタンス生成
     *
     * @param contentId  contentID
     * @param enableSkip スキップボタン表示フラグ
     * @param enableBack 戻るボタン表示フラグ
     * @return LoginOpenIdFragment
     */
    public static LoginOpenIdFragment newInstance(int contentId, boolean enableSkip, boolean enableBack) {
        // The flags are stored as booleans under ARGS_KEY_ENABLE_SKIP and ARGS_KEY_ENABLE_BACK,
        // while the content id uses the literal key "content_id".
        LoginOpenIdFragment fragment = new LoginOpenIdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putBoolean(ARGS_KEY_ENABLE_SKIP, enableSkip);
        bundle.putBoolean(ARGS_KEY_ENABLE_BACK, enableBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_OPEN_ID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or missing keys leave both flags false, which later hides the
            // cancel button.
            enableSkip = bundle.getBoolean(ARGS_KEY_ENABLE_SKIP, false);
            enableBack = bundle.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_open_login, mainLayout);
        initView(view);
        return view;
    }

    /**
     * 画面初期化
     *
     * @param view view
     */
    private void initView(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.login_title_text_view);
        ImageView titleImageView = (ImageView) view.findViewById(R.id.login_title_image_view);
        // The title is shown either as text or as an image, depending on the entity's title type;
        // for any other type both views keep their layout defaults.
        if (entity.base.getTitleType() == LoginEntity.TitleType.Text) {
            titleTextView.setTextColor(themeColor.background.text);
            titleTextView.setText(entity.base.title_text);
            titleImageView.setVisibility(View.GONE);
        } else if (entity.base.getTitleType() == LoginEntity.TitleType.Image) {
            // Portal and event screens load images through different FileLoader implementations,
            // chosen by isPortal.
            FileLoader loader = isPortal ? new PortalFileLoader(): new EventFileLoader();
            // With no title image set, the image view stays empty but the text view is still
            // hidden.
            if (entity.base.title_image != null) {
                loader.loadServiceImage(entity.base.title_image.file,titleImageView);
            }
            titleTextView.setVisibility(View.GONE);
        }
        /* サブタイトル */
        TextView subTitleTextView = (TextView) view.findViewById(R.id.login_sub_title_text_view);
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        subTitleTextView.setText(entity.base.description);
        // setUpTerms looks up its views through the view field rather than initView's parameter,
        // so that field must already be set when this runs.
        setUpTerms();
        /* OK・キャンセルボタン */
        okButton.setVisibility(View.INVISIBLE);

        // Skip takes precedence: with both flags true the button shows login_skip, with only
        // enableBack it shows common_cancel, and with neither it keeps its space but is invisible.
        if (enableSkip) {
            cancelButton.setText(R.string.login_skip);
            cancelButton.setVisibility(View.VISIBLE);
        } else if (enableBack) {
            cancelButton.setText(R.string.common_cancel);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setText(R.string.common_cancel);
            cancelButton.setVisibility(View.INVISIBLE);
        }

        // The adapter is handed this fragment together with the content id, the entity and the
        // theme colors.
        OpenIdLoginListAdapter listAdapter = new OpenIdLoginListAdapter(
                getContext(), contentId, entity, this, themeColor
        );
        ListView listView = (ListView) view.findViewById(R.id.open_id_list_view);
        // A divider height of 0 removes the ListView's separators between rows.
        listView.setDividerHeight(0);
        listView.setAdapter(listAdapter);
    }

    /**
     * 利用規約の設定
     */
    private void setUpTerms() {

        // When entity.base.isBnid() is true, the whole terms block is hidden and no terms data is
        // read.
        if (this.entity.base.isBnid()) {
            this.view.findViewById(R.id.terms_container).setVisibility(View.GONE);
        } else {
            TermsEntity termsEntity;
            if (isPortal) {
                // Terms come from the portal or the event terms store depending on isPortal, and
                // the result may be null.
                termsEntity = new PortalTermsWorker().get();
            } else {
                termsEntity = new TermsWorker().get();
            }
            // The default link titles come from string resources and are replaced only by
            // non-empty server titles, so an empty title_terms keeps the login_terms string.
            String termsTitle = getString(R.string.login_terms);
            String privacyTitle = getString(R.string.login_privacy_policy);
            if (termsEntity != null && termsEntity.base != null) {
                if (!StringUtil.nullOrEmpty(termsEntity.base.title_terms)) {
                    termsTitle = termsEntity.base.title_terms;
                }
                if (!StringUtil.nullOrEmpty(termsEntity.base.title_privacy)) {
                    privacyTitle = termsEntity.base.title_privacy;
                }
            }
            LinkButton termsButton = (LinkButton) this.view.findViewById(R.id.login_terms_text_view);
            termsButton.setThemeColor(themeColor);
            termsButton.setText(termsTitle);
            addExclusiveClickableView(termsButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPortal) {
                        PortalTermsPageInfo info = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.TERMS_OF_USE);
                        // Both links open the terms page with request code 102; the privacy link
                        // differs only in its page type.
                        portalPageChange(info, 102);
                    } else {
                        TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                        pageChange(info, 102);
                    }
                }
            });
            LinkButton privacyButton = (LinkButton) this.view.findViewById(R.id.login_privacy_text_view);
            privacyButton.setThemeColor(themeColor);
            privacyButton.setText(privacyTitle);
            addExclusiveClickableView(privacyButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPortal) {
                        PortalTermsPageInfo info = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY);
                        portalPageChange(info, 102);
                    } else {
                        TermsPageInfo info = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                        pageChange(info, 102);
                    }
                }
            });
            TextView termsMessageTextView = (TextView) this.view.findViewById(R.id.login_terms_message_view);
            termsMessageTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
            termsMessageTextView.setText(R.string.login_agree);

            // With no terms data the whole block is hidden. With both switches off it is also
            // hidden, notice text included. Otherwise only the switched-off link is hidden, so
            // switch_privacy false with switch_terms true hides just the privacy link. The else-if
            // is enough here because the both-off case is handled first.
            if (termsEntity != null && termsEntity.base != null) {
                // 両方OFFのときは注釈も含めて非表示
                if (!termsEntity.base.switch_privacy && !termsEntity.base.switch_terms) {
                    this.view.findViewById(R.id.terms_container).setVisibility(View.GONE);

                    // 個別にOFFの場合は、それぞれを非表示
                } else {
                    if (!termsEntity.base.switch_privacy) {

                        privacyButton.setVisibility(View.GONE);
                    } else if (!termsEntity.base.switch_terms) {

                        termsButton.setVisibility(View.GONE);
                    }

                }
            } else {
                this.view.findViewById(R.id.terms_container).setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onCancelClick() {
        // An Eventos login base goes back through goBack; any other base closes the screen with
        // RESULT_CANCELED, and this also applies when the button is labelled as skip.
        if (entity.base.isEventos()) {
            goBack();
        } else {
            finish(Activity.RESULT_CANCELED);
        }
    }
}
