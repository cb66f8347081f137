/*
 * Shows the screen that confirms withdrawal is complete: the content layout goes inside
 * contentsArea, the title bar and back key are disabled, and the title, OK button and description
 * are themed. onCreateView calls initView, which finds the description view and styles it;
 * onViewCreated then fills that view with the stored extra text, stripped of HTML tags, or hides
 * it when none is stored. The OK button hands control to handleExclusionRegisterUser.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * 退会完了画面
 *
 */
public class RegisterUserExclusionFragment extends ContentsBaseFragment {

    /* ***********************************************************************************
     *
     *                              Fields
     *
     *************************************************************************************/

    private static String TAG = "RegisterUserExclusionFragment";

    /**
     * Assigned in initView during onCreateView and read in onViewCreated, which runs later, so it
     * is non-null there.
     */
    private TextView tvDescription;

    /* ***********************************************************************************
     *
     *                              Factory Method
     *
     *************************************************************************************/

    public static RegisterUserExclusionFragment newInstance(int contentId) {
        RegisterUserExclusionFragment fragment = new RegisterUserExclusionFragment();
        Bundle args = new Bundle();
        // The content id is stored under the literal key "content_id".
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /* ***********************************************************************************
     *
     *                              Override Method
     *
     *************************************************************************************/

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.d(TAG, "onCreate");

        final View parent = super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with contentsArea as the root attaches the layout directly, so initView can
        // find its views by searching the parent view's tree.
        inflater.inflate(R.layout.content_register_user_exclusion, contentsArea);
        // Uses the themeColor field here, while initView reads getThemeColor() for the same
        // purpose.
        contentsArea.setBackgroundColor(themeColor.background.base);

        initView(parent);

        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // 退会完了時付加情報取得
        String exclusionCompleteWindowWysiwyg = TrayPreference.getExclusionCompleteWindowWysiwyg(getContext());

        // A null or empty stored value hides the description completely with GONE, so it takes no
        // space.
        if (StringUtil.nullOrEmpty(exclusionCompleteWindowWysiwyg)) {
            tvDescription.setVisibility(View.GONE);
        } else {
            // Tags are removed so the text view shows plain text from the WYSIWYG value rather
            // than markup.
            String str = StringUtil.stripHtmlTags(exclusionCompleteWindowWysiwyg);
            tvDescription.setText(str);
        }
    }

    @Override
    protected int getModuleId() {
        return 37;
    }

    /* ***********************************************************************************
     *
     *                              Protected Method
     *
     *************************************************************************************/

    protected void initView(View view) {
        // カスタムヘッダー
        setDisableBackKey(true);
        // With the back key disabled and the title bar hidden, this screen offers no back or close
        // control, so leaving it goes through the OK button.
        getTitleBar().setVisibility(View.GONE);
        getTitleBar().setCloseButtonVisible(false);
        getTitleBar().setBackButtonVisible(false);

        // テーマカラー設定
        ThemeColor themeColor = getThemeColor();

        // タイトル文字色
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setTextColor(themeColor.background.text);

        // OKボタン
        RoundButton btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setThemeColor(themeColor);
        // Each tap delegates to handleExclusionRegisterUser.
        btnOk.setOnClickListener(v -> handleExclusionRegisterUser());

        // 説明文
        tvDescription = view.findViewById(R.id.tv_description);
        // 0.7f gives the description 70% of the title colour's opacity, so it reads as lighter
        // secondary text.
        int addAlpha = ColorUtil.addAlpha(themeColor.background.text, 0.7f);
        tvDescription.setTextColor(addAlpha);
    }

}
