/*
 * Shows portal events as RecyclerView rows with an optional thumbnail, title and holding period.
 * Chainable setters supply the event list, three visibility flags and a contentId, and these
 * should be set before the adapter is attached. onCreateViewHolder inflates row_recycler_event,
 * and onBindViewHolder shows or hides each part by its flag and fills it from the entity. A tap
 * first passes contentId to the activity's login-lock check and opens the event either at once or
 * from that check's login callback.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class PortalEventWidgetRecyclerAdapter extends RecyclerView.Adapter<PortalEventWidgetRecyclerAdapter.ViewHolder> {

    /**
     * When this is null, getItemCount returns 0; setEntities does not notify, so a caller that
     * swaps the list after attaching must call notify itself.
     */
    private List<PortalEventEntity> entities;
    private boolean thumbnailVisible;
    private boolean nameVisible;
    private boolean holdingPeriodVisible;
    /**
     * Passed to checkLoginLock on each tap; it stays 0 unless setContentId is called.
     */
    private int contentId;
    private ThemeColor themeColor = new ThemeColor();
    private Context mContext;

    public PortalEventWidgetRecyclerAdapter(Context context) {
        this.mContext = context;
        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    public PortalEventWidgetRecyclerAdapter setEntities(List<PortalEventEntity> entities) {
        this.entities = entities;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setThumbnailVisible(boolean thumbnailVisible) {
        this.thumbnailVisible = thumbnailVisible;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setHoldingPeriodVisible(boolean holdingPeriodVisible) {
        this.holdingPeriodVisible = holdingPeriodVisible;
        return this;
    }

    public PortalEventWidgetRecyclerAdapter setContentId(int contentId) {
        this.contentId = contentId;
        return this;
    }

    @NonNull
    @Override
    public PortalEventWidgetRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.row_recycler_event, viewGroup, false);
        return new PortalEventWidgetRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PortalEventWidgetRecyclerAdapter.ViewHolder viewHolder, int position) {
        final PortalEventEntity entity = entities.get(position);
        if (nameVisible) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(entity.getName());
            // The color is set on every bind, since recycled rows keep no per-theme setup from
            // creation.
            viewHolder.title.setTextColor(this.themeColor.background.text);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }
        if (thumbnailVisible) {
            viewHolder.imageLayout.setVisibility(View.VISIBLE);
            // A missing information block, a missing icon_url or a missing file all show the empty
            // placeholder; only a present file goes to a new PortalFileLoader created for each
            // bind.
            if (entity.information == null) {
                viewHolder.image.setImageResource(R.drawable.place_holder_empty);
            } else if (entity.information.icon_url == null || entity.information.icon_url.file == null) {
                viewHolder.image.setImageResource(R.drawable.place_holder_empty);
            } else {
                new PortalFileLoader().loadServiceImage(entity.information.icon_url.file, viewHolder.image);
            }
        } else {
            viewHolder.imageLayout.setVisibility(View.GONE);
        }
        if (holdingPeriodVisible) {
            viewHolder.holdingPeriod.setVisibility(View.VISIBLE);
            // Unlike the ListView adapter, an empty period string still leaves the view visible.
            viewHolder.holdingPeriod.setText(DateUtils.displayPeriod(entity.hold_started_at, entity.hold_ended_at));
            // The theme text color passes through ColorUtil.addAlpha with 0.7f, so the period is
            // colored differently from the title.
            viewHolder.holdingPeriod.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        } else {
            viewHolder.holdingPeriod.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when the context is not a BaseActivity.
                if (mContext instanceof BaseActivity) {
                    // A true result means the lock check took over, and the event opens only from
                    // onLogin. A false result falls through to open the event directly, and
                    // onCancel leaves the user where they are.
                    boolean fromAction = ((BaseActivity) mContext).checkLoginLock(contentId, false, new BaseActivity.LoginResultListener() {
                        @Override
                        public void onLogin() {
                            ((BaseActivity) mContext).moveEvent(entity.id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    if (fromAction) {
                        return;
                    }
                    ((BaseActivity) mContext).moveEvent(entity.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (entities == null) {
            return 0;
        }
        return entities.size();
    }

    /**
     * Looks up the four child views once per inflated row; the layout must contain all four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View imageLayout;
        final ImageView image;
        final TextView title;
        final TextView holdingPeriod;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageLayout = itemView.findViewById(R.id.event_img_layout);
            this.image = itemView.findViewById(R.id.event_img);
            this.title = itemView.findViewById(R.id.event_title);
            this.holdingPeriod = itemView.findViewById(R.id.event_holding_period);
        }
    }
}
