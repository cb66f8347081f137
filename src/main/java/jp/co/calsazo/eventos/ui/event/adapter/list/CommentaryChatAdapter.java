/*
 * Shows chat messages in a RecyclerView in two bubble styles: messages whose user id equals the id
 * given to the constructor use the right-hand layout, all others the left-hand one with a sender
 * name. getItemViewType picks the style per position, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills text and send time according to which holder it receives.
 * Colours come from the ThemeColor of a BaseActivity context, or a default ThemeColor otherwise,
 * and are applied once when each holder is created.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentaryChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommentatorChatModel> arrChats;
    /**
     * Compared with each message's user id to tell the viewer's own messages from everyone else's.
     */
    private String fireBaseId;
    private ThemeColor themeColor = new ThemeColor();

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int TYPE_CHAT_LEFT = 1;
    private static final int TYPE_CHAT_RIGHT = 2;

    public CommentaryChatAdapter(Context context, List<CommentatorChatModel> mArrChats, String fireBaseId) {
        this.arrChats = mArrChats;
        this.fireBaseId = fireBaseId;

        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case TYPE_CHAT_LEFT:
                return new ChatLeftHolder(viewGroup);
            case TYPE_CHAT_RIGHT:
                return new ChatRightHolder(viewGroup);
            default:
                // getItemViewType returns only the two codes above, so the adapter's own types
                // never reach this branch.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        CommentatorChatModel chatModel = arrChats.get(pos);
        if (viewHolder instanceof ChatLeftHolder) {
            // A null or whitespace-only name falls back to the anonymous-user string, e.g. "  "
            // shows that label.
            if (chatModel.getUser_name() != null && !chatModel.getUser_name().trim().isEmpty()) {
                ((ChatLeftHolder) viewHolder).tvUserName.setText(chatModel.getUser_name());
            } else {
                ((ChatLeftHolder) viewHolder).tvUserName.setText(((ChatLeftHolder) viewHolder).tvUserName.getContext().getString(R.string.commentary_anonymous_user));
            }
            ((ChatLeftHolder) viewHolder).tvChatContent.setText(chatModel.getText());
            ((ChatLeftHolder) viewHolder).tvTimeSend.setText(EVDate.fromJsonString(chatModel.getUpdated_at()).timeString());
        } else if (viewHolder instanceof ChatRightHolder) {
            // Setting null explicitly clears the text left from the holder's previous message.
            if (chatModel.getText() != null) {
                ((ChatRightHolder) viewHolder).tvChatContent.setText(chatModel.getText());
            } else {
                ((ChatRightHolder) viewHolder).tvChatContent.setText(null);
            }
            ((ChatRightHolder) viewHolder).tvTimeSend.setText(EVDate.fromJsonString(chatModel.getUpdated_at()).timeString());
        }
    }

    @Override
    public int getItemViewType(int position) {
        CommentatorChatModel chatModel = arrChats.get(position);
        // Equality is tested on the message's id, so the id given to the constructor decides which
        // side every message takes.
        if (chatModel.getUser_id().equals(fireBaseId)) {
            return TYPE_CHAT_RIGHT;
        }
        return TYPE_CHAT_LEFT;
    }

    @Override
    public int getItemCount() {
        return arrChats.size();
    }

    /**
     * Inner rather than static so the constructor can read the adapter's themeColor; colours are
     * fixed when the holder is made, not on each bind.
     */
    class ChatRightHolder extends RecyclerView.ViewHolder {
        TextView tvChatContent;
        TextView tvTimeSend;
        ChatRightHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary_chat_right, parent, false));
            tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            tvTimeSend = itemView.findViewById(R.id.tv_time_send);

            Drawable drawable = ContextCompat.getDrawable(tvChatContent.getContext(), R.drawable.commentary_chat_right);
            if (drawable != null) {
                // The bubble is tinted with the theme's background base colour at alpha 90 of 255,
                // about 35% opacity; SRC_IN keeps the drawable's shape and replaces its colour.
                drawable.setColorFilter(Color.argb(90, Color.red(themeColor.background.base), Color.green(themeColor.background.base), Color.blue(themeColor.background.base)), PorterDuff.Mode.SRC_IN);
                tvChatContent.setBackground(drawable);
            }
            tvChatContent.setTextColor(themeColor.background.text);
            tvTimeSend.setTextColor(themeColor.background.base);
        }
    }

    class ChatLeftHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvChatContent;
        TextView tvTimeSend;

        ChatLeftHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary_chat_left, parent, false));
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            tvTimeSend = itemView.findViewById(R.id.tv_time_send);

            Drawable drawable = ContextCompat.getDrawable(tvChatContent.getContext(), R.drawable.commentary_chat_left);
            if (drawable != null) {
                // Left bubbles take the base colour as it is, without the alpha 90 applied to
                // right bubbles.
                drawable.setColorFilter(themeColor.background.base, PorterDuff.Mode.SRC_IN);
                tvChatContent.setBackground(drawable);
            }
            tvUserName.setTextColor(themeColor.background.base);
            tvChatContent.setTextColor(themeColor.background.text);
            tvTimeSend.setTextColor(themeColor.background.base);
        }
    }
}
