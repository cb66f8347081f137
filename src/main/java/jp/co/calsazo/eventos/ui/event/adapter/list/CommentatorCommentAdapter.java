/*
 * Renders a RecyclerView list of commentator comments, each row showing the message text, an
 * avatar, the commentator name and a sent time. The constructor fixes the theme colors once. It
 * takes them from the hosting BaseActivity when the context is one, and otherwise keeps a default
 * ThemeColor. Each CommentHolder reads those colors when it is created, so later theme changes do
 * not reach existing rows. onBindViewHolder then fills a recycled holder from the list entry at
 * that position, resetting every field it might leave unset so no data from an earlier row
 * survives reuse.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.CommentatorCommentModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * 説明：実況者アドミンから配信されるコメント表示
 * RecyclerViewAdapter<CommentHolder>を継承
 */
public class CommentatorCommentAdapter extends RecyclerView.Adapter<CommentatorCommentAdapter.CommentHolder> {

    /**
     * The caller's list is kept as passed, not copied, so changes the caller makes to it show up
     * only after the adapter is notified.
     */
    private List<CommentatorCommentModel> arrChatModel;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor = new ThemeColor();

    public CommentatorCommentAdapter(Context context, List<CommentatorCommentModel> arrModel) {
        this.arrChatModel = arrModel;
        // One loader instance serves every row's avatar request.
        this.fileLoader = new EventFileLoader();
        if (context instanceof BaseActivity) {
            // テーマカラーは親Activityから取得
            BaseActivity activity = (BaseActivity) context;
            themeColor = activity.getThemeColor();
        }
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new CommentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commentator_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        CommentatorCommentModel commentatorModel = arrChatModel.get(position);

        // show content
        holder.tvContent.setText(commentatorModel.getFinalComment());
        // show icon
        if (commentatorModel.getCommentaryImage() != null && commentatorModel.getCommentaryImage().file != null) {
            // borderless background if images file ready
            holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_border_none));
            // The avatar is loaded only when both the commentary image and its file are non-null.
            // Otherwise the image is cleared and the white circle background is set.
            fileLoader.loadServiceImage(commentatorModel.getCommentaryImage().file, holder.imgAvatar);
        } else {
            // show background white if images file not ready
            holder.imgAvatar.setImageDrawable(null);
            holder.imgAvatar.setBackground(ContextCompat.getDrawable(holder.imgAvatar.getContext(), R.drawable.bg_circle_white));
        }

        // show name
        if (commentatorModel.getCommentatorName() != null) {
            holder.tvUserName.setText(commentatorModel.getCommentatorName());
        } else {
            // Clearing the name matters because holders are reused; without it a row with no name
            // would show the previous row's commentator.
            holder.tvUserName.setText("");
        }

        // Reset so a reused holder does not keep the time from the row it showed before.
        holder.tvTimeSent.setText("");
        if (commentatorModel.getUpdated_at() != null) {
            // The updated_at string is parsed on every bind. The time label is cleared first and
            // written only when parsing yields a non-null time string.
            EVDate timeCreated = EVDate.fromJsonString(commentatorModel.getUpdated_at());
            if (timeCreated.timeString() != null) {
                holder.tvTimeSent.setText(timeCreated.timeString());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it must match what the caller last
        // notified.
        return arrChatModel.size();
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvTimeSent, tvUserName;
        ImageView imgAvatar;
        public CommentHolder(View itemView) {
            super(itemView);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar_user);
            tvTimeSent = (TextView) itemView.findViewById(R.id.tv_time_send);
            tvContent = (TextView) itemView.findViewById(R.id.tv_chat_content);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);

            // Name and time use the theme's base color and the message body its text color;
            // setting them once per holder is enough because the theme is fixed for the adapter's
            // lifetime.
            tvUserName.setTextColor(themeColor.background.base);
            tvContent.setTextColor(themeColor.background.text);
            tvTimeSent.setTextColor(themeColor.background.base);

            // The bubble drawable is tinted to the base color with SRC_IN, which keeps the
            // bubble's shape and replaces its color; if the resource cannot be loaded, the default
            // background stays.
            Drawable drawable = ContextCompat.getDrawable(tvContent.getContext(), R.drawable.commentary_chat_left);
            if (drawable != null) {
                drawable.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
                tvContent.setBackground(drawable);
            }
        }
    }
}
