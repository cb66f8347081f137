/*
 * Placeholder screen for an event content that has no coupons: it reads the content id from its
 * arguments, puts the no-coupon text into the inherited message view, and attaches the event title
 * for that content.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;

/**
 * クーポンが無い場合の画面
 */
public class CouponEmptyFragment extends UnknownFragment {

    private static String TAG = "CouponEmptyFragment";

    public static CouponEmptyFragment newInstance(int contentId) {
        CouponEmptyFragment fragment = new CouponEmptyFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; a missing key reads as 0.
        contentId = getArguments().getInt("content_id");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        message.setText(R.string.no_coupon_available);

        attachEventContentInfoTitle(contentId);
    }

    @Override
    protected int getModuleId() {
        return 17;
    }
}
