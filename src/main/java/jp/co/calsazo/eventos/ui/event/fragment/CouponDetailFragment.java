/*
 * Shows one coupon from the local database and lets the user mark it used by swiping. initView
 * builds the pager's image list from the coupon's before-use and after-use images, and it posts a
 * view record to the server for unused coupons. When both images exist and the coupon is unused,
 * the pager has two pages, and selecting the second locks scrolling and opens a confirmation
 * dialog. Yes logs the click and records the use locally, going through the server when online. No
 * or cancel unlocks the pager and returns it to the first page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.PostUserCouponHistoryApi;
import jp.co.calsazo.eventos.api.event.PostUserViewCouponHistoryApi;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.CouponDetailPagerAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.IDTSimpleDialog;
import jp.co.calsazo.eventos.ui.event.view.CouponViewPager;

public class CouponDetailFragment extends ContentsBaseFragment {
    private static final String TAG = "CouponDetailFragment";
    /**
     * Bundle key under which newInstance stores the coupon id for onCreate to read.
     */
    public static final String ARGS_KEY_COUPON_ID = "ARGS_KEY_COUPON_ID";

    public SliderLayout slider;
    CouponViewPager viewPager;

    private View contentView;
    /**
     * Coupon id from the arguments, or -1 when the key is missing; it is both the database key in
     * initView and the id sent with both history requests.
     */
    private int couponId;

    private CouponModel.Contents coupon;

    private CouponModel model;

    /**
     * Image URLs in pager order, before-use image first, then after-use image.
     */
    List<String> urls;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.COUPON_DETAIL;
    }

    /**
     * The coupon id is written twice, under ARGS_KEY_COUPON_ID and under "detail_id".
     */
    public static CouponDetailFragment newInstance(int contentId, int couponId) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_COUPON_ID, couponId);
        args.putInt("detail_id", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to -1; with no arguments at all both ids keep their previous
            // values.
            contentId = args.getInt("content_id", -1);
            couponId = args.getInt(ARGS_KEY_COUPON_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and added to contentsArea before initView runs,
        // because initView looks up the coupon views through the returned root.
        contentView = inflater.inflate(R.layout.content_coupon_detail, null);
        contentView.setBackgroundColor(getThemeColor().background.base);
        contentsArea.addView(contentView);
        initView(view);

        return view;
    }

    protected void initView(final View view) {
        // The title and every view below come from this model, and the views are filled only when
        // it has at least one content entry, of which only the first is used.
        model = new CouponWorker().getById(couponId);
        getTitleBar().setTitle(model.contentTitle);

        if (model.contents.size() > 0) {
            coupon = model.contents.get(0);

            viewPager = (CouponViewPager) view.findViewById(R.id.content_coupon_detail_view_pager);
            urls = new ArrayList<>();
            // Worked cases: both images set and unused gives [before, after], which is two pages.
            // Both set and used gives only [after], so page 1 and the consume dialog never appear.
            if (coupon.items.before_use_image != null && !coupon.items.before_use_image.isEmpty()
                    && coupon.items.after_use_image != null && !coupon.items.after_use_image.isEmpty()) {
                if (!coupon.is_used) {
                    urls.add(coupon.items.before_use_image);
                }
                urls.add(coupon.items.after_use_image);
            } else {
                // With one image missing or empty, a non-empty before-use image wins, else the
                // after-use image is used. For example, an empty before-use image with a set
                // after-use image gives one page. With neither image, the pager is hidden and gets
                // no adapter.
                String s = coupon.items.before_use_image != null ? coupon.items.before_use_image : "";
                if (s.isEmpty() && coupon.items.after_use_image != null) {
                    s = coupon.items.after_use_image;
                }
                if (!s.isEmpty()) {
                    urls.add(s);
                } else {
                    viewPager.setVisibility(View.GONE);
                }
            }
            // The adapter and the page listener are attached only when there is at least one URL.
            if (urls.size() > 0) {
                CouponDetailPagerAdapter adapter = new CouponDetailPagerAdapter(getChildFragmentManager()
                        , urls);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new OnPageChangeListener());
            }

            TextView descriptionView = (TextView) view.findViewById(R.id.content_coupon_detail_description);
            descriptionView.setText(coupon.items.description);
            descriptionView.setTextColor(getThemeColor().background.text);

            //詳細説明
            TextView detailDescriptionView = (TextView) view.findViewById(R.id.content_coupon_detail_detail_description);
            detailDescriptionView.setText(coupon.items.detail_description);
            detailDescriptionView.setTextColor(getThemeColor().background.text);
            View lineView = view.findViewById(R.id.content_coupon_detail_line);
            //線
            if (coupon.items.detail_description != null && !coupon.items.detail_description.isEmpty()) {
                lineView.setVisibility(View.VISIBLE);
                lineView.setBackgroundColor(getThemeColor().divider);
            } else {
                lineView.setVisibility(View.GONE);
            }

            //クーポン閲覧履歴
            if (!coupon.is_used) {
                new PostUserViewCouponHistoryApi(contentId, couponId).send();
            }
        }
    }

    /**
     * Looks for the progress view inside the coupon layout and does nothing if that layout has
     * none. It needs contentView, so it works only after onCreateView.
     */
    protected void setVisibleWaitProgressBar(boolean isVisible) {

        View progress = contentView.findViewById(R.id.progress);
        if (progress != null) {
            if (isVisible) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getModuleId() {
        return 17;
    }

    /**
     * Position 1 exists only in the two-page case, so selecting it means the user moved from the
     * before-use image to the after-use image.
     */
    protected class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                IDTSimpleDialog dialog = new IDTSimpleDialog();
                dialog.setUpDialog(getResources().getString(R.string.coupon_consume_alert_title)
                        , getString(R.string.coupon_selected)
                        , getResources().getString(R.string.common_yes)
                        , new OnOkClickListener()
                        , getResources().getString(R.string.common_no)
                        , new OnNgClickListener()
                        , new OnCancelListener());
                // Scrolling is locked while the dialog is open, so the user cannot swipe away
                // until the No or cancel listener unlocks it.
                viewPager.setIsScroll(false);
                dialog.show(getFragmentManager(), "coupon_dialog");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Confirms the use. Scrolling is not re-enabled here, so the pager stays on the after-use
     * page.
     */
    protected class OnOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // ログを保存
            LogEntity log = new LogEntity(LogEntity.ACTION.CLICK,
                    LogEntity.CLICK_ITEM.COUPON_USE,
                    null,
                    Integer.valueOf(contentId),
                    Integer.valueOf(detailId));
            // The click is logged before the connection check, so it is recorded both online and
            // offline. Its log_check_key is later sent with the server request.
            LogWorker.add(log);

            DebugLog.d(TAG, "OK");
            final UserCouponWorker userCouponWorker = new UserCouponWorker();
            // The offline path runs only when the fragment is attached and has no connection. If
            // getActivity() is null, the request is still attempted. The last useCoupon argument
            // is true only after the server has answered with success.
            if (getActivity() != null && isAdded() && !NetUtils.isConnected(getActivity())) {
                // オフライン時
                userCouponWorker.useCoupon(couponId, contentId, false);
            } else {
                setVisibleWaitProgressBar(true);
                PostUserCouponHistoryApi api = new PostUserCouponHistoryApi(contentId, couponId, log.log_check_key);
                api.setListener(new PostUserCouponHistoryApi.PostUserCouponApiListener() {
                    @Override
                    public void onSuccess(int couponId, boolean is_used) {
                        setVisibleWaitProgressBar(false);
                        userCouponWorker.useCoupon(couponId, contentId, true);

                        // The local record is made first, and then a dialog reports that the
                        // coupon was already used before.
                        if (is_used) {
                            displaySimpleDialog(null, getString(R.string.coupon_used_before));
                        }
                    }

                    @Override
                    public void onFailed() {
                        setVisibleWaitProgressBar(false);
                        // On failure the use is still stored locally, with the same false flag as
                        // in the offline path.
                        userCouponWorker.useCoupon(couponId, contentId, false);
                    }
                });
                api.send();
            }
        }
    }

    protected class OnNgClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DebugLog.d(TAG, "NG");
            // Unlocks the pager and moves it back to page 0, the before-use image.
            viewPager.setIsScroll(true);
            viewPager.setCurrentItem(0);
        }
    }

    protected class OnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            DebugLog.d(TAG, "CANCEL");
            // Runs when the dialog is dismissed without a button, and restores the pager the same
            // way No does.
            viewPager.setIsScroll(true);
            viewPager.setCurrentItem(0);
        }
    }
}
