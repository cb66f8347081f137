/*
 * Backs a ListView of portal events. getView inflates a row only when no recycled view is offered
 * and stores a ViewHolder in the row's tag, so reused rows skip the view lookups. It then runs
 * four setters that each show or hide one part of the row based on a visibility flag and whether
 * the event has that data. The flags start false and are set through chainable setters, so they
 * should be set before the list is drawn. Text colors come from the hosting BaseActivity's theme
 * when there is one, and a tapped row asks that activity to open the event by id.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalEventListAdapter extends BaseAdapter {

    private static final String TAG = "PortalEventListAdapter";

    /**
     * Layout inflated for each new row; it must contain every id that createViewHolder looks up,
     * or the later setTextColor and setVisibility calls fail.
     */
    protected int resourceId;
    /**
     * Together with the next three flags, false unless the matching setter is called, which hides
     * that part of every row.
     */
    protected boolean nameVisible;
    protected boolean explanationVisible;
    protected boolean thumbnailVisible;
    protected boolean holdingPeriodVisible;
    protected LayoutInflater inflater;
    /**
     * May be null; getCount then reports zero rows, so the adapter can be built before data
     * arrives and filled later through setItems.
     */
    protected List<PortalEventEntity> contents;
    protected Context context;
    protected FileLoader fileLoader;
    protected ThemeColor themeColor;

    public PortalEventListAdapter(Context context, int resourceId, List<PortalEventEntity> contents) {
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
        this.context = context;
        this.fileLoader = new PortalFileLoader();
        // Default theme, kept only when the context is not a BaseActivity.
        this.themeColor = new ThemeColor();
        if (context != null && context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    public PortalEventListAdapter setNameVisible(boolean visible) {
        this.nameVisible = visible;
        return this;
    }

    public PortalEventListAdapter setExplanationVisible(boolean visible) {
        this.explanationVisible = visible;
        return this;
    }

    public PortalEventListAdapter setThumbnailVisible(boolean visible) {
        this.thumbnailVisible = visible;
        return this;
    }

    public PortalEventListAdapter setHoldingPeriodVisible(boolean visible) {
        this.holdingPeriodVisible = visible;
        return this;
    }

    @Override
    public int getCount() {
        return this.contents != null ? this.contents.size() : 0;
    }

    @Override
    public PortalEventEntity getItem(int i) {
        // No bounds or null check; the list view only asks for positions below getCount.
        return contents.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PortalEventEntity content = getItem(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(this.resourceId, parent, false);
            vh = createViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A recycled row still shows the previous position's content and visibility, which is
            // why every setter below sets both the shown and the hidden state.
            vh = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on each bind so that a recycled row opens the event now at
        // this position; the cast assumes the context is a BaseActivity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) PortalEventListAdapter.this.context).moveEvent(content.id);
            }
        });
        setName(vh, content);
        setDescription(vh, content);
        setThumbnailImage(vh, content);
        setHoldingPeriod(vh, content);

        return convertView;
    }

    protected void setName(ViewHolder vh, PortalEventEntity content) {
        String name = content.getName();
        // The name is hidden when its flag is off or the name is null or empty.
        if (!this.nameVisible || StringUtil.nullOrEmpty(name)) {
            vh.name.setVisibility(View.GONE);
        } else {
            vh.name.setVisibility(View.VISIBLE);
            vh.name.setText(content.getName());
        }
        // The result depends only on the flags and not on content, so a row whose name,
        // explanation and period are all empty still shows the text container when any of those
        // flags is on.
        setTextVisible(vh);
    }

    protected void setDescription(ViewHolder vh, PortalEventEntity content) {
        // Missing information is treated the same as an empty explanation.
        String description = null;
        if (content.information != null) {
            description = content.information.explanation;
        }

        if (!this.explanationVisible || StringUtil.nullOrEmpty(description)) {
            vh.description.setVisibility(View.GONE);
        } else {
            vh.description.setVisibility(View.VISIBLE);
            vh.description.setText(description);
        }
        setTextVisible(vh);
    }

    protected void setThumbnailImage(ViewHolder vh, PortalEventEntity content) {
        // Runs on every bind, before the visibility check, so it also runs when the thumbnail ends
        // up hidden.
        vh.thumbnailImage.resetImageView();
        if (!this.thumbnailVisible) {
            vh.thumbnailImageLayout.setVisibility(View.GONE);
        } else {
            vh.thumbnailImageLayout.setVisibility(View.VISIBLE);
            if (content.information == null) {
                vh.thumbnailImage.drawableImageObject(null, true);
            } else {
                vh.thumbnailImage.drawableImageObject(content.information.icon_url, true);
            }
        }

    }

    protected void setHoldingPeriod(ViewHolder vh, PortalEventEntity content) {
        // The period text is built even when its flag is off; a null or empty result hides the
        // view.
        String period = DateUtils.displayPeriod(content.hold_started_at, content.hold_ended_at);
        if (!this.holdingPeriodVisible || StringUtil.nullOrEmpty(period)) {
            vh.holdingPeriod.setVisibility(View.GONE);
        } else {
            vh.holdingPeriod.setVisibility(View.VISIBLE);
            vh.holdingPeriod.setText(period);
        }
        setTextVisible(vh);
    }

    protected void setTextVisible(ViewHolder vh) {
        // Only the three text flags count; the thumbnail flag does not. For example, with only
        // nameVisible set, the container stays visible while the description and period are gone.
        if (!this.nameVisible
                && !this.explanationVisible
                && !this.holdingPeriodVisible) {
            vh.text.setVisibility(View.GONE);
        } else {
            vh.text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text colors are applied once here rather than per bind, because the theme is fixed when the
     * adapter is built.
     */
    protected ViewHolder createViewHolder(View convertView) {
        PortalEventListAdapter.ViewHolder vh = new ViewHolder();
        vh.text = convertView.findViewById(R.id.text);
        vh.name = convertView.findViewById(R.id.row_name);
        vh.name.setTextColor(this.themeColor.background.text);
        vh.description = convertView.findViewById(R.id.row_description);
        vh.description.setTextColor(this.themeColor.background.text);
        vh.thumbnailImageLayout = convertView.findViewById(R.id.row_thumbnail_image_layout);
        vh.thumbnailImage = convertView.findViewById(R.id.row_thumbnail_image);
        vh.holdingPeriod = convertView.findViewById(R.id.row_holding_period);
        vh.holdingPeriod.setTextColor(this.themeColor.background.text);
        return vh;
    }

    /**
     * Keeps the caller's list reference, which may be null, and redraws every row through
     * notifyDataSetChanged.
     */
    public void setItems(List<PortalEventEntity> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    protected class ViewHolder {
        TextView name;
        TextView description;
        View thumbnailImageLayout;
        ImageConstraintLayoutView thumbnailImage;
        View text;
        TextView holdingPeriod;
    }

}
