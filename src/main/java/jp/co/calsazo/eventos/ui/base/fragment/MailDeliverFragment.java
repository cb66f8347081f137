/*
 * Shows an on/off pair of buttons for mail delivery, saves the choice to the server and then to
 * local preferences. initView builds the buttons and two rounded drawables.
 * updateMailDeliverSwitch paints the buttons from the stored preference: the selected one gets the
 * filled drawable and is disabled, the other gets the outlined one and stays tappable. A tap calls
 * updateMailDeliver, which locks both buttons and shows a progress overlay until the API answers.
 * Success stores the new value, and both outcomes repaint from the preference. isPortal comes from
 * the host BaseActivity at attach time, picks the module id and is sent with the request.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.MailDeliverSettingApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MailDeliverFragment extends ContentsBaseFragment {
    /**
     * Stays false unless the host is a BaseActivity.
     */
    private boolean isPortal;
    private View onButton;
    private ImageView onImageView;
    private TextView onTextView;
    private View offButton;
    private ImageView offImageView;
    private TextView offTextView;
    /**
     * onDrawable is filled with the main theme color and has no border; offDrawable uses the
     * background color with a faint border.
     */
    private Drawable onDrawable;
    private Drawable offDrawable;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    protected int getModuleId() {
        // Portal and event screens report different module ids, chosen only by isPortal.
        return isPortal ? 22 : 49;
    }

    /**
     * The Activity and Context overloads copy the same flag, so isPortal is set whichever one the
     * platform calls.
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

    /**
     * インスタンス作成
     *
     * @param contentId コンテンツID
     * @return Fragmentオブジェクト
     */
    public static MailDeliverFragment newInstance(int contentId) {
        MailDeliverFragment fragment = new MailDeliverFragment();

        //引数設定
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(R.layout.content_mail_deliver, contentsArea);

        initView(v);

        return v;
    }

    /**
     * 画面の初期化(オーバーライド用)
     *
     * @param v Fragmentのベース部分のView
     */
    protected void initView(View v) {
        // 背景色
        contentsArea.setBackgroundColor(getThemeColor().window.base);

        // タイトル
        getTitleBar().setTitle(getString(R.string.my_page_login_info_mail_receive));

        // レイアウト
        View baseLayout = v.findViewById(R.id.mail_deliver_layout);
        baseLayout.setBackgroundColor(getThemeColor().background.base);

        // ボタン群
        onButton = v.findViewById(R.id.mail_deliver_on_button);
        onImageView = v.findViewById(R.id.mail_deliver_on_image_view);
        onTextView = v.findViewById(R.id.mail_deliver_on_text_view);
        onTextView.setText(R.string.my_page_login_info_receive_mail_receive_label);
        offButton = v.findViewById(R.id.mail_deliver_off_button);
        offImageView = v.findViewById(R.id.mail_deliver_off_image_view);
        offTextView = v.findViewById(R.id.mail_deliver_off_text_view);
        offTextView.setText(R.string.my_page_login_info_receive_mail_unreceive_label);

        TextView messageTextView = v.findViewById(R.id.mail_deliver_message_text_view);
        messageTextView.setTextColor(getThemeColor().background.text);
        messageTextView.setText(R.string.my_page_login_info_mail_receive_messege);

        // Each button requests its own value; the selected button is disabled, so tapping it again
        // sends nothing.
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMailDeliver(true);
            }
        });

        offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMailDeliver(false);
            }
        });

        // ボタンの背景色
        onDrawable = LayoutUtil.getRoundDrawable(getThemeColor().main.base, 0,
                0, getResources().getDimensionPixelSize(R.dimen.mypage_mail_deliver_button_border_radius));
        // The border is the background text color at 0.3 alpha, matching the tint used on the
        // unselected icon.
        offDrawable = LayoutUtil.getRoundDrawable(getThemeColor().background.base, ColorUtil.addAlpha(
                getThemeColor().background.text, 0.3F),
                getResources().getDimensionPixelSize(R.dimen.mypage_mail_deliver_button_border_width),
                getResources().getDimensionPixelSize(R.dimen.mypage_mail_deliver_button_border_radius));

        // The first paint reads the stored preference, so the screen opens showing the last saved
        // value.
        updateMailDeliverSwitch();
    }

    protected void updateMailDeliverSwitch() {
        // Example: with the preference true, On is filled and disabled with main-colored text,
        // while Off is outlined, enabled and has its icon tinted at 0.3 alpha.
        if (TrayPreference.getIsMailDeliverEnable(getContext())) {
            onButton.setBackground(onDrawable);
            onImageView.setColorFilter(getThemeColor().main.text);
            onTextView.setTextColor(getThemeColor().main.text);
            onButton.setEnabled(false);

            offButton.setBackground(offDrawable);
            // SRC_IN keeps the icon's shape but replaces its colors with the tint.
            offImageView.setColorFilter(ColorUtil.addAlpha(getThemeColor().background.text, 0.3F), PorterDuff.Mode.SRC_IN);
            offTextView.setTextColor(getThemeColor().background.text);
            offButton.setEnabled(true);
        } else {
            onButton.setBackground(offDrawable);
            onImageView.setColorFilter(ColorUtil.addAlpha(getThemeColor().background.text, 0.3F), PorterDuff.Mode.SRC_IN);
            onTextView.setTextColor(getThemeColor().background.text);
            onButton.setEnabled(true);

            offButton.setBackground(onDrawable);
            offImageView.setColorFilter(getThemeColor().main.text);
            offTextView.setTextColor(getThemeColor().main.text);
            offButton.setEnabled(false);
        }
    }

    protected void updateMailDeliver(final boolean isMailDeliverEnable) {
        // Both buttons stay disabled and the overlay stays up until a listener repaints, so a
        // second request cannot start meanwhile.
        onButton.setEnabled(false);
        offButton.setEnabled(false);
        setFullScreenProgressVisible(true);

        new MailDeliverSettingApi(isPortal, isMailDeliverEnable)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object responce) {
                        // The value is saved through the application object before the attach
                        // check, so it is stored even if the fragment closed while the request
                        // ran.
                        TrayPreference.putIsMailDeliverEnable(ApplicationController.getInstance(), isMailDeliverEnable);
                        // A detached fragment has no views to update, so the repaint is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        updateMailDeliverSwitch();
                        setFullScreenProgressVisible(false);
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        if (getContext() == null) {
                            return;
                        }
                        // The preference is unchanged on failure, so this repaint restores the old
                        // selection and re-enables the other button before the dialog appears.
                        updateMailDeliverSwitch();
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }
}
