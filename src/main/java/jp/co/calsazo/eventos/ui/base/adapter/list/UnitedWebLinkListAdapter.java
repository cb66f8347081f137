/*
 * Binds united web link entries to list rows, one row per entity, showing each entry's name and,
 * depending on the settings entity's list flags, its description and banner image. The constructor
 * stores the entries and settings and takes its theme from the hosting BaseActivity, otherwise
 * keeping a default ThemeColor. getView recycles rows through a ViewHolder stored in the view's
 * tag. It applies theme colours only when a row is first inflated and rebinds the entry's fields,
 * all read from its items section, on every call.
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
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class UnitedWebLinkListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = UnitedWebLinkListAdapter.class.getSimpleName();

    private float width;

    private float image_width_dp;
    private float image_margin_dp;
    private float image_area_width_px;

    private Context context;
    private LayoutInflater inflater;
    private int resourceId;
    private List<UnitedWebLinkEntity> contents;
    private View view;
    /**
     * Read for every row in getView; its list_description_visible and list_banner_visible flags
     * control the description and banner.
     */
    UnitedWebLinkBaseEntity baseEntity;
    private FileLoader fileLoader;
    /**
     * Forwarded with each banner image to drawableImageObject.
     */
    private boolean isPortal;
    private ThemeColor themeColor;

    public UnitedWebLinkListAdapter(Context context, final int resourceId, final List<UnitedWebLinkEntity> contents, boolean isPortal, UnitedWebLinkBaseEntity baseEntity) {
        this.resourceId = resourceId;
        inflater = LayoutInflater.from(context);

        this.contents = contents;
        this.context = context;
        this.isPortal = isPortal;
        this.baseEntity = baseEntity;
        this.fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();

        themeColor = new ThemeColor();
        // A context that is null or not a BaseActivity keeps the default ThemeColor created just
        // above.
        if (context != null && context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity)context).getThemeColor();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public UnitedWebLinkEntity getItem(int position) {
        // Expects a position in 0..getCount()-1.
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

        final UnitedWebLinkEntity entity = getItem(position);

        final UnitedWebLinkListAdapter.ViewHolder viewHolder;
        // Child views are looked up and tinted only for a new row; a recycled row keeps its holder
        // and colours.
        if (view == null) {
            viewHolder = new UnitedWebLinkListAdapter.ViewHolder();
            view = inflater.inflate(resourceId, parent, false);

            viewHolder.name = ((TextView)view.findViewById(R.id.united_web_link_row_name));
            viewHolder.name.setTextColor(themeColor.background.text);
            viewHolder.description = ((TextView)view.findViewById(R.id.united_web_link_row_description));
            viewHolder.description.setTextColor(themeColor.background.text);
            viewHolder.bannerImage = ((ImageConstraintLayoutView)view.findViewById(R.id.united_web_link_row_banner_image));
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.divider.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);

            // Stores the holder so the else branch can recover it when this view returns as
            // convertView.
            view.setTag(viewHolder);
        } else {
            viewHolder = (UnitedWebLinkListAdapter.ViewHolder)view.getTag();
        }

        // Set on every call because a recycled row still shows the previous entry's name.
        viewHolder.name.setText(entity.items.name);

        // The description text is written only while shown; when the flag is false the view is
        // GONE, so any stale text from a recycled row is never displayed.
        if (baseEntity.list.list_description_visible) {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(entity.items.description);
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }

        // Visibility is set on both branches so a recycled row never keeps a banner state from an
        // earlier bind.
        if (baseEntity.list.list_banner_visible) {
            viewHolder.bannerImage.setVisibility(View.VISIBLE);
            viewHolder.bannerImage.drawableImageObject(entity.items.banner_image, isPortal);
        } else {
            viewHolder.bannerImage.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    private class ViewHolder {
        TextView name;
        ImageConstraintLayoutView bannerImage;
        TextView description;
        ImageView divider;
    }
}
