/*
 * Backs an AdapterView list of coupons, each row showing a coupon image and a description in the
 * theme's text color. Data arrives through setData, which replaces the list and asks the view to
 * redraw; until then getCount reports 0, so no rows are requested. getView reuses rows through a
 * ViewHolder kept in each view's tag and picks the image by the coupon's used state. It routes row
 * taps to whatever listener setCouponListClickListener last set.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;

/**
 * 説明：クーポンの画像リストアダプター
 */

public class CouponListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CouponModel.Contents> items;
    private CouponListClickListener listener;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor;

    public interface CouponListClickListener {
        void onClickCoupon(int couponID);
    }

    public CouponListAdapter(Context context, ThemeColor themeColor) {
        this.inflater = LayoutInflater.from(context);
        this.fileLoader = new EventFileLoader();
        this.themeColor = themeColor;
    }

    public void setCouponListClickListener(CouponListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public CouponModel.Contents getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setData(List<CouponModel.Contents> list) {
        // The list is stored by reference, so later changes to it by the caller need another
        // setData call or a notify to be shown.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        final CouponModel.Contents coupon = getItem(position);
        new UserCouponWorker().getById(coupon.coupon_id);

        // A row is inflated only when there is nothing to recycle; the holder goes into the tag so
        // later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_coupon, parent, false);
            holder.image = (ImageView) view.findViewById(R.id.row_coupon_image);
            holder.description = (TextView) view.findViewById(R.id.row_coupon_description);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // both images present: pick by used state; otherwise use whichever exists
        String imageUrl = "";
        if (coupon.items.before_use_image != null && !coupon.items.before_use_image.isEmpty() && coupon.items.after_use_image != null && !coupon.items.after_use_image.isEmpty()) {
            // With before "a" and after "b", a used coupon shows "b" and an unused one shows "a".
            imageUrl = coupon.is_used ? coupon.items.after_use_image : coupon.items.before_use_image;
        } else {
            // Fallback when at least one image is null or empty: before_use_image first, then
            // after_use_image. For example, before "" and after "b" gives "b", and both null gives
            // "", which hides the image.
            imageUrl = coupon.items.before_use_image != null ? coupon.items.before_use_image : "";
            if (imageUrl.isEmpty()) {
                imageUrl = coupon.items.after_use_image != null ? coupon.items.after_use_image : "";
            }
        }

        if (!imageUrl.isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            fileLoader.loadServiceImage(imageUrl, holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.description.setText(coupon.items.description);
        // Set on every call, so recycled rows always carry the theme color passed to the
        // constructor.
        holder.description.setTextColor(themeColor.background.text);
        // Replaced on each call so a recycled row reports the coupon_id it now shows; the listener
        // field is read at tap time, so a listener set later still receives taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCoupon(coupon.coupon_id);
                }
            }
        });
        return view;
    }

    private class ViewHolder {
        ImageView image;
        TextView description;
    }
}
