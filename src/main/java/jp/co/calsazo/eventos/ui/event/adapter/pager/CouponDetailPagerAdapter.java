/*
 * Pages through coupon images, one fragment per url in list order. getItem makes a new
 * CouponImageFragment carrying its url in the arguments bundle, and that fragment builds a fitted
 * ImageView and hands loading of the url to EventFileLoader.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import jp.co.calsazo.eventos.common.EventFileLoader;

/**
 * クーポン詳細画面の画像PagerAdapter: one page per coupon image url.
 */
public class CouponDetailPagerAdapter extends FragmentPagerAdapter {

    private List<String> urls;

    public CouponDetailPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet; the
        // url travels in the arguments, so a recreated fragment finds it again.
        return CouponImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    /**
     * One coupon image, fitted to the page.
     */
    public static class CouponImageFragment extends Fragment {
        /**
         * Key shared by newInstance, which writes the url, and onCreateView, which reads it back.
         */
        private static final String ARGS_KEY_URL = "url";

        public static CouponImageFragment newInstance(String url) {
            CouponImageFragment fragment = new CouponImageFragment();
            Bundle args = new Bundle();
            args.putString(ARGS_KEY_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            // FIT_CENTER keeps the image's aspect ratio inside the page, and adjustViewBounds lets
            // the view take on the image's proportions.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            new EventFileLoader().loadServiceImage(getArguments().getString(ARGS_KEY_URL), imageView);
            return imageView;
        }
    }
}
