/*
 * Lists the coupons of one event content from the local database. The adapter is created empty in
 * initView and is filled in onResume, which reloads the model on every resume so the list matches
 * the database each time the screen returns. Tapping a row opens that coupon through pageChange
 * with a CouponPageInfo.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CouponListAdapter;

/**
 * クーポンリスト画面
 */
public class CouponListFragment extends ContentsBaseFragment {

    private CouponListAdapter adapter;
    private CouponModel model;
    /**
     * Set from the arguments in onCreate, and reads 0 if the key is missing. It drives the
     * database query, the title and the page info of a tapped coupon.
     */
    private int contentId;
    private ListView list;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.COUPON_LIST;
    }

    public static CouponListFragment newInstance(int contentId) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentId = getArguments().getInt("content_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_coupon_list, null);
        contentView.setBackgroundColor(themeColor.background.base);
        contentsArea.addView(contentView);
        initView(view);

        return view;
    }

    protected void initView(View view) {
        // This model is not passed to the adapter. The rows come from onResume, which runs after
        // the view is created.
        model = new CouponWorker().getByContentId(contentId);
        attachEventContentInfoTitle(contentId);

        list = (ListView) view.findViewById(R.id.coupon_list);
        adapter = new CouponListAdapter(getContext(), getThemeColor());
        adapter.setCouponListClickListener(new CouponListAdapter.CouponListClickListener() {
            @Override
            public void onClickCoupon(int couponId) {
                // Pairs the row's coupon id with this fragment's content id.
                CouponPageInfo pageInfo = new CouponPageInfo(contentId, couponId);
                pageChange(pageInfo, 100);
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload when onResume runs before initView has created the
        // adapter.
        if(adapter!=null){
            model = new CouponWorker().getByContentId(contentId);
            adapter.setData(model.contents);
        }
    }

    @Override
    protected int getModuleId() {
        return 17;
    }
}
