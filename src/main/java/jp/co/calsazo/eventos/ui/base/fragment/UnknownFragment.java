/*
 * Shows a themed no-result message in the content area. When hosted by a BaseModalActivity, it
 * also closes the modal on its own after a delay taken from an integer resource.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

public class UnknownFragment extends ContentsBaseFragment {
    private static String TAG = "UnknownFragment";
    protected TextView message;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    public static UnknownFragment newInstance() {
        UnknownFragment fragment = new UnknownFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getModuleId() {
        // Returns -1, so this screen reports no module.
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View content = inflater.inflate(R.layout.content_unknown, null);
        contentsArea.addView(content);
        initView(view);
        return view;
    }

    protected void initView(View content){

        contentsArea.setBackgroundColor(getThemeColor().background.base);

        message = content.findViewById(R.id.content_unknown_message);
        message.setText(R.string.common_notification_no_result);
        message.setTextColor(getThemeColor().background.text);

        if(getActivity() instanceof BaseModalActivity) {
            // The Handler takes the looper of the thread calling initView, so the close call runs
            // later on that same thread after the configured delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached before the delay ends; in that case getActivity
                    // returns null and the close is skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseModalActivity) getActivity()).onClickCloseButton();
                }
            }, getResources().getInteger(R.integer.unknown_dialog_display_time));
        }
    }

}
