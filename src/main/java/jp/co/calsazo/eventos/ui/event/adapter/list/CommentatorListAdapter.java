/*
 * Shows one RecyclerView row per commentary channel, with its icon, a lock mark for channels that
 * need authentication, a red ring around the joined channel and a viewer count. Theme colors are
 * taken from the hosting BaseActivity when possible, though the binding code shown here does not
 * use them. Tapping an avatar passes the row position and entity to the OnJoinNewChannel callback
 * given to the constructor. The adapter itself changes no state, so the ring moves only after the
 * caller updates isJoinChannel and rebinds.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentatorListAdapter extends RecyclerView.Adapter<CommentatorListAdapter.CommentatorHolder> {

    private List<CommentaryContentEntity> arrCommentaryContent;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor = new ThemeColor();
    private CommentatorListAdapter.OnJoinNewChannel onJoinNewChannel;

    public CommentatorListAdapter(Context context, List<CommentaryContentEntity> arrContent, CommentatorListAdapter.OnJoinNewChannel onJoinNewChannel) {
        this.arrCommentaryContent = arrContent;
        this.fileLoader = new EventFileLoader();
        this.onJoinNewChannel = onJoinNewChannel;

        if (context instanceof BaseActivity) {
            // テーマカラーは親Activityから取得
            BaseActivity activity = (BaseActivity) context;
            themeColor = activity.getThemeColor();
        }
    }

    @Override
    public CommentatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentatorHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commentator, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentatorHolder holder, int position) {

        CommentaryContentEntity commentaryContentEntity = arrCommentaryContent.get(position);
        // Only the value 1 shows the lock; any other value, including 0, hides it.
        if (commentaryContentEntity.auth_required == 1) {
            // show lock
            holder.imgLock.setVisibility(View.VISIBLE);
        } else {
            // hide lock
            holder.imgLock.setVisibility(View.GONE);
        }
        // The white circle is set on every bind so the avatar has a backdrop both when an icon
        // loads and when the placeholder is shown.
        holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_white));
        if (commentaryContentEntity.icon != null && commentaryContentEntity.icon.file != null) {
            // images file ready
            fileLoader.loadServiceImage(commentaryContentEntity.icon.file, holder.imgAvatar);
        } else {
            // images file not ready
            holder.imgAvatar.setImageResource(R.drawable.place_holder_empty);
        }

        // The red circle behind the avatar marks the joined channel; clearing it in the other
        // branch keeps a recycled row from keeping the mark.
        if (commentaryContentEntity.isJoinChannel) {
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bg_circle_red));
        } else {
            holder.container.setBackground(null);
        }

        // A new listener is set on each bind so it captures this row's entity and position rather
        // than those from an earlier use of the holder.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJoinNewChannel.jsonWithCommentator(position, commentaryContentEntity);
            }
        });

        // The count is turned into a string and put into the commentary_number_person format
        // string; for example, a viewCount of 12 fills its placeholder with "12".
        holder.tvViewCount.setText(String.format(holder.tvViewCount.getContext().getString(R.string.commentary_number_person), String.valueOf(commentaryContentEntity.viewCount)));
    }

    @Override
    public int getItemCount() {
        return arrCommentaryContent.size();
    }

    class CommentatorHolder extends RecyclerView.ViewHolder {

        ImageView imgAvatar, imgLock;
        TextView tvViewCount;
        FrameLayout container;

        public CommentatorHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(R.id.container);
            imgAvatar = (ImageView) itemView.findViewById(R.id.image_commentator);
            imgLock = (ImageView) itemView.findViewById(R.id.img_lock);
            tvViewCount = (TextView) itemView.findViewById(R.id.tv_view_count);
        }
    }

    /**
     * Implemented by the owner of the list; the adapter calls it only from an avatar tap, passing
     * the bound position and entity.
     */
    public interface OnJoinNewChannel {
        void jsonWithCommentator(int position, CommentaryContentEntity commentaryContentEntity);
    }
}
