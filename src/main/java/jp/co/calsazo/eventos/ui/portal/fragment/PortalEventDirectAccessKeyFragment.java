/*
 * Collects a six-digit numeric key from an on-screen keypad and sends it to the server to open an
 * event. Digit buttons append to the shared number string, the cancel button drops its last digit,
 * and displayMark mirrors the string's length onto six check marks. When the sixth digit arrives,
 * the screen is locked and PortalEventAccessKeyApi is sent. Success moves to the event; a 422
 * failure vibrates and shakes the marks; other failures show a dialog; both failure paths clear
 * the input. initView must run before displayMark, because the marks it updates are the children
 * initView adds.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalEventAccessKeyApi;
import jp.co.calsazo.eventos.common.util.VibrateUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessCancelView;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessCheckView;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessNumberView;

public class PortalEventDirectAccessKeyFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalEventDirectAccessKeyFragment";

    /**
     * Digits in a key, which is also the number of check marks created and the length at which the
     * request is sent.
     */
    private final static int ACCESS_KEY_LENGTH = 6;

    /**
     * Because the comparison is strictly greater than this value, buttons 1 to 3 get
     * visibleSpace(false) and buttons 4 to 9 get visibleSpace(true).
     */
    private final static int ACCESS_KEY_SPACE_NONE_NUMBER = 3;

    /**
     * Digits entered so far, never longer than ACCESS_KEY_LENGTH, because the number listener only
     * appends below that length; both listeners change it and displayMark reads it.
     */
    private String number = "";

    /**
     * After initView, this holds exactly ACCESS_KEY_LENGTH DirectAccessCheckView children, which
     * displayMark looks up by index and casts.
     */
    private LinearLayout checkLayout;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.EVENT_DIRECT_ACCESS_KEY;
    }

    public static PortalEventDirectAccessKeyFragment newInstance(int contentId) {
        final PortalEventDirectAccessKeyFragment fragment = new PortalEventDirectAccessKeyFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
        this.setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and attached to contentsArea, which initView
        // then searches for the title, mark area and button grid.
        View inflate = inflater.inflate(R.layout.content_direct_access_key, null);
        contentsArea.addView(inflate);

        this.initView(view);
        return view;
    }

    protected void initView(View view) {
        this.contentsArea.setBackgroundColor(this.getThemeColor().sub.base);
        this.getTitleBar().setTitle(this.getResources().getString(R.string.direct_access_key_title));
        ((TextView) this.contentsArea.findViewById(R.id.direct_access_key_title))
                                     .setTextColor(this.getThemeColor().sub.text);

        // 入力済みマーク用リソース
        this.checkLayout = (LinearLayout) this.contentsArea.findViewById(R.id.direct_access_key_checked_area);
        // One mark per digit in order, so mark i is on exactly when at least i + 1 digits have
        // been entered.
        for (int i = 0; i < ACCESS_KEY_LENGTH; i++) {
            this.checkLayout.addView(new DirectAccessCheckView(this.getContext()));
        }

        // ボタンリソース
        GridLayout buttonLayout = (GridLayout) this.contentsArea.findViewById(R.id.direct_access_key_button_area);
        // Child order fixes each key's position in the grid: 1 to 9 first, then the blank, then 0,
        // then cancel.
        for (int i = 1; i <= 9; i++) {
            DirectAccessNumberView numberView = new DirectAccessNumberView(this.getContext());
            numberView.setNumber(i);
            numberView.visibleSpace(i > ACCESS_KEY_SPACE_NONE_NUMBER);
            numberView.setOnClickListener(new NumberOnClickListener());
            buttonLayout.addView(numberView);
        }

        // スペース用
        View blank = new View(this.getContext());
        // The blank is added as a grid child with visibility GONE, between 9 and 0.
        blank.setVisibility(View.GONE);
        buttonLayout.addView(blank);

        // 0ボタン
        DirectAccessNumberView numberView = new DirectAccessNumberView(this.getContext());
        numberView.setNumber(0);
        numberView.setOnClickListener(new NumberOnClickListener());
        buttonLayout.addView(numberView);

        DirectAccessCancelView cancelView = new DirectAccessCancelView(this.getContext());
        cancelView.setOnClickListener(new CancelOnClickListener());
        buttonLayout.addView(cancelView);

    }

    @Override
    public void onResume() {
        // Redraws the marks from the retained number string so they match it when the fragment
        // comes back.
        super.onResume();
        this.displayMark();
    }

    /**
     * Handles every digit tap; the digit comes from the tapped DirectAccessNumberView, so it may
     * only be attached to those views.
     */
    private class NumberOnClickListener implements View.OnClickListener {

        public void onClick(View v) {

            // Taps beyond six digits are ignored until cancel or resetMark shortens the string.
            if (number.length() < ACCESS_KEY_LENGTH) {
                // For example, with "12345" entered, tapping 6 gives "123456", whose length is 6,
                // so the request below is sent.
                number += ((DirectAccessNumberView) v).getNumberString();

                if (number.length() == ACCESS_KEY_LENGTH) {
                    // リクエスト実行
                    setScreenLock(true);
                    // The screen is locked before sending, and each of the three listeners unlocks
                    // it first.
                    new PortalEventAccessKeyApi(number)
                            .setSuccessListener((json) -> {
                                setScreenLock(false);
                                PortalEventEntity event = json;
                                moveEvent(event.id);

                                // moveEvent runs either way, but goBack only runs while the
                                // fragment is still attached when the response arrives.
                                if (getContext() != null) {
                                    goBack();
                                }

                            }).setFailureListener422((apiV2Responce) -> {
                        // On 422, an attached fragment gets feedback from vibration and a shake of
                        // the marks, not a dialog.
                        setScreenLock(false);
                        if (getContext() != null) {
                            // エラー時は端末を振動させる
                            VibrateUtil.shortVibrate(getContext());
                            // アニメーション
                            checkLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
                        }
                        // Clearing the string lets the user start a fresh six-digit entry after a
                        // rejected key.
                        resetMark();
                    }).setFailureListener((apiV2Responce) -> {
                        setScreenLock(false);
                        // Any other failure shows the title and message from the response before
                        // clearing the input.
                        displaySimpleDialog(apiV2Responce.title, apiV2Responce.message);
                        resetMark();
                    }).send();
                }
            }
            // Runs on every tap, including ignored ones, so the marks always reflect the string.
            displayMark();
        }

    }

    private class CancelOnClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // On empty input, cancel leaves the string as it is and only redraws.
            if (number.length() != 0) {
                number = number.substring(0, number.length() - 1);
            }
            displayMark();

        }
    }

    /**
     * Empties the entered key and turns every mark off.
     */
    private void resetMark() {
        number = "";
        displayMark();
    }

    /**
     * Example: with number "12", marks 0 and 1 are checked and marks 2 to 5 are unchecked.
     */
    private void displayMark() {
        for (int i = 0; i < ACCESS_KEY_LENGTH; i++) {
            boolean checked = (i < number.length());
            ((DirectAccessCheckView) this.checkLayout.getChildAt(i)).checked(checked);
        }
    }

    @Override
    protected int getModuleId() {
        return 19;
    }
}
