/*
 * Binds a list of information entries to list rows, one row per entity, showing each entry's title
 * and content and, depending on the settings entity, its date and thumbnail. The constructor
 * stores the entries and settings and picks the theme colours. getView reuses a recycled row
 * through a ViewHolder kept in the view's tag, applies theme colours only when a row is first
 * inflated, and then binds the entry at that position. Both the date and the thumbnail are hidden
 * when there is no settings entity.
 */
package jp.co.calsazo.eventos.ui.base.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ConvertSizeUnit;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class InformationListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = InformationListAdapter.class.getSimpleName();

    private float width;

    private float image_width_dp;
    private float image_margin_dp;
    private float image_area_width_px;

    private Context context;
    private LayoutInflater inflater;
    private int resourceId;
    private List<InformationEntity> contents;
    private View view;
    /**
     * Display settings whose list flags decide, for every row, whether the date and thumbnail are
     * shown; when null, both are hidden.
     */
    private InformationBaseEntity baseEntity;
    private FileLoader fileLoader;
    private ThemeColor themeColor;
    /**
     * Forwarded with each thumbnail to drawableImageObject.
     */
    private boolean isPortal;

    public InformationListAdapter(Context context, final int resourceId, final List<InformationEntity> contents, InformationBaseEntity baseEntity, boolean isPortal) {
        this.resourceId = resourceId;
        inflater = LayoutInflater.from(context);

        this.contents = contents;
        this.context = context;
        this.baseEntity = baseEntity;
        this.isPortal = isPortal;
        this.fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();

        this.themeColor = new ThemeColor();
        // A context that is null or not a BaseActivity keeps the default ThemeColor created just
        // above.
        if (context != null && context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity)context).getThemeColor();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public InformationEntity getItem(int position) {
        // Expects a position in 0..getCount()-1; with a null list getCount is 0, so the framework
        // has no position to ask for.
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;

        image_width_dp = 120;
        image_margin_dp = 12;
        image_area_width_px = ConvertSizeUnit.convertDp2Px(image_width_dp + image_margin_dp * 2, context);

        final InformationEntity entity = getItem(position);

        final InformationListAdapter.ViewHolder viewHolder;
        // Only a new row is inflated and has its child views looked up and tinted; a recycled row
        // already carries its holder and colours.
        if (view == null) {
            viewHolder = new InformationListAdapter.ViewHolder();
            view = inflater.inflate(resourceId, parent, false);

            viewHolder.title = ((TextView)view.findViewById(R.id.info_row_title));
            viewHolder.title.setTextColor(themeColor.background.text);
            viewHolder.content = ((TextView)view.findViewById(R.id.info_row_content));
            viewHolder.content.setTextColor(themeColor.background.text);
            viewHolder.date = ((TextView)view.findViewById(R.id.info_row_date));
            viewHolder.date.setTextColor(themeColor.background.text);
            viewHolder.main_image = ((ImageConstraintLayoutView)view.findViewById(R.id.info_row_icon));
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.divider.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);

            // Stores the holder so the else branch can recover it when this view comes back as
            // convertView.
            view.setTag(viewHolder);
        } else {
            viewHolder = (InformationListAdapter.ViewHolder)view.getTag();
        }

        // Text is set on every call because a recycled row still shows the previous entry's text.
        viewHolder.title.setText(entity.title);
        viewHolder.content.setText(entity.content);

        // Example: with date_visible true and display_date null, the date slot stays visible but
        // is cleared, so a recycled row's date does not linger.
        if (baseEntity != null && baseEntity.list.date_visible) {
            viewHolder.date.setVisibility(View.VISIBLE);
            if (entity.display_date != null) {
                EVDate date = new EVDate(entity.display_date);
                viewHolder.date.setText(date.displayDayString());
            } else {
                viewHolder.date.setText("");
            }
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }

        // Visibility is reset on both branches because a recycled row may have been bound under a
        // different state.
        if (baseEntity != null && baseEntity.list.thumbnail_visible) {
            viewHolder.main_image.setVisibility(View.VISIBLE);
            viewHolder.main_image.drawableImageObject(entity.main_image, isPortal);
        } else {
            viewHolder.main_image.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {
        TextView title;
        TextView content;
        TextView date;
        ImageConstraintLayoutView main_image;
        ImageView divider;
    }
}
