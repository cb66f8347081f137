/*
 * Shows SNS icons as cards in a RecyclerView, with the entries loaded from SnsWorker for one
 * content id. Each card shows a drawable chosen by the SNS type, and tapping it marks the entry as
 * coming from the digest and opens it through the hosting BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class SnsWidgetCardRecyclerAdapter extends RecyclerView.Adapter<SnsWidgetCardRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private ThemeColor themeColor = new ThemeColor();
    private List<SnsPageInfo> entities;
    private int contentId;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public SnsWidgetCardRecyclerAdapter(Context context, int contentId) {
        mContext = context;
        this.contentId = contentId;
        // The theme is replaced only when the context is a BaseActivity; otherwise the default
        // ThemeColor stays.
        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity)context).getThemeColor();
        }
        resetData();
    }

    /**
     * Reloads the entries from the worker for the stored contentId; it does not notify the
     * RecyclerView, so callers refreshing later must do so.
     */
    public void resetData() {
        SnsWorker worker = new SnsWorker();
        entities = worker.getWidgetContents(contentId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.row_recycler_sns, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SnsPageInfo entity = entities.get(i);

        // A type other than these three leaves the image unchanged, so a recycled card keeps its
        // earlier icon.
        switch (entity.type) {
            case Twitter:
                viewHolder.image.setImageResource(R.drawable.sns_twitter);
                break;
            case Facebook:
                viewHolder.image.setImageResource(R.drawable.sns_facebook);
                break;
            case Instagram:
                viewHolder.image.setImageResource(R.drawable.sns_instagram);
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    // The flag is set on the shared SnsPageInfo in the list itself, so it stays
                    // set on that entry after the tap.
                    entity.isSourceDigest = true;
                    ((BaseActivity)mContext).pageChange(entity, null, 102);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result from the worker gives zero cards.
        if (entities == null) {
            return 0;
        }
        return entities.size();
    }
}
