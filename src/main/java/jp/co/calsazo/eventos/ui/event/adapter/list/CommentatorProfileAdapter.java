/*
 * Lists commentator profiles as themed cards, each with an icon, a name and a variable stack of
 * label/value rows built from the entity's profile entries. Theme colors come from the hosting
 * BaseActivity at construction. They are applied to the card and text when each holder is created,
 * and to every profile row as it is inflated. Each bind rebuilds the row stack from the enabled
 * entries only, placing dividers between rows but never after the last visible one. The last card
 * gets fixed larger margins, while other positions restore the margins recorded when the holder
 * was created, so a recycled card never keeps the last-card spacing.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * 説明：実況者アドミンから受け取ったPROFILEリストを表示するアダプター
 * RecyclerViewAdapter<CommentatorHolder>を継承
 */
public class CommentatorProfileAdapter extends RecyclerView.Adapter<CommentatorProfileAdapter.CommentatorHolder> {

    private List<CommentaryContentEntity> arrCommentaryProfile;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor = new ThemeColor();

    public CommentatorProfileAdapter(Context context, List<CommentaryContentEntity> arrProfile) {
        this.arrCommentaryProfile = arrProfile;
        this.fileLoader = new EventFileLoader();
        if (context instanceof BaseActivity) {
            // テーマカラーは親Activityから取得
            BaseActivity activity = (BaseActivity) context;
            themeColor = activity.getThemeColor();
        }
    }

    @Override
    public CommentatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentatorHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commentator_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentatorHolder holder, int position) {

        CommentaryContentEntity commentaryProfileEntity = arrCommentaryProfile.get(position);
        if (commentaryProfileEntity.icon != null && commentaryProfileEntity.icon.file != null) {
            // images file ready
            fileLoader.loadServiceImage(commentaryProfileEntity.icon.file, holder.imgAvatar);
        } else {
            // images file not ready
            holder.imgAvatar.setImageResource(R.drawable.place_holder_empty);
        }
        holder.tvUserName.setText(commentaryProfileEntity.name);

        // Rows are rebuilt only for a non-empty list. removeAllViews always comes first so repeated
        // binds do not stack rows or keep rows from an earlier entity.
        holder.containerValue.removeAllViews();
        holder.containerValue.invalidate();
        if (commentaryProfileEntity.arrProfileInfo != null && !commentaryProfileEntity.arrProfileInfo.isEmpty()) {
            for (int i = 0; i < commentaryProfileEntity.arrProfileInfo.size(); i++) {
                if (commentaryProfileEntity.arrProfileInfo.get(i).enable) {
                    // Each enabled entry gets a freshly inflated row; rows are never carried over
                    // between binds because the container was just emptied.
                    View view = View.inflate(holder.containerValue.getContext(), R.layout.row_commentator_info, null);
                    TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                    TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                    tvLabel.setTextColor(themeColor.background.text);
                    tvValue.setTextColor(themeColor.background.text);
                    View divider =  view.findViewById(R.id.divider);
                    // The divider takes the theme text color so it matches the label and value.
                    divider.setBackgroundColor(themeColor.background.text);
                    // hide divider after the last shown row
                    if (i == commentaryProfileEntity.arrProfileInfo.size()-1) {
                        divider.setVisibility(View.GONE);
                    } else if (i < commentaryProfileEntity.arrProfileInfo.size()-1) {
                        // The divider is hidden when no later entry is enabled.
                        boolean hasNextShown = false;
                        // Scans forward only until the first enabled entry. With entries A on, B
                        // off, C on, D off, A finds C and keeps its divider, while C finds nothing
                        // after it and hides its own, so a disabled last entry does not leave a
                        // line under C.
                        for (int j = i + 1; j < commentaryProfileEntity.arrProfileInfo.size(); j++) {
                            if (commentaryProfileEntity.arrProfileInfo.get(j).enable) {
                                hasNextShown = true;
                                break;
                            }
                        }
                        if (!hasNextShown) {
                            divider.setVisibility(View.GONE);
                        }
                    }
                    tvLabel.setText(commentaryProfileEntity.arrProfileInfo.get(i).label);
                    tvValue.setText(commentaryProfileEntity.arrProfileInfo.get(i).value);
                    holder.containerValue.addView(view);

                }
            }
        }

        // Compared against the list size; with 5 profiles, only position 4 gets the extra margins.
        if (position == arrCommentaryProfile.size()-1) {

            // extra margins around the last card
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.parentView.getLayoutParams();
            // setMargins takes pixels, so these are 16 and 40 raw pixels whatever the screen
            // density.
            lp.setMargins(16,40,16,40);
            holder.parentView.setLayoutParams(lp);
        } else {
            // Restores the margins from baseMargins; without this, a holder that once showed the
            // last card would keep its 40-pixel spacing at any other position.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.parentView.getLayoutParams();
            lp.setMargins(holder.baseMargins.leftMargin, holder.baseMargins.topMargin,
                    holder.baseMargins.rightMargin, holder.baseMargins.bottomMargin);
            holder.parentView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return arrCommentaryProfile.size();
    }

    class CommentatorHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar, imgLock;
        TextView tvUserName;
        LinearLayout containerValue;
        CardView parentView;
        ViewGroup.MarginLayoutParams baseMargins;
        public CommentatorHolder(View itemView) {
            super(itemView);
            parentView = (CardView) itemView.findViewById(R.id.parent);
            // A copy of the inflated margins is taken here, before any bind can alter them, so it
            // always holds the layout's own values.
            baseMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) parentView.getLayoutParams());
            containerValue = (LinearLayout) itemView.findViewById(R.id.container_value);
            imgAvatar = (ImageView) itemView.findViewById(R.id.image_commentator);
            imgLock = (ImageView) itemView.findViewById(R.id.img_lock);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);

            // The card background uses the theme base color and the name uses the text color; once
            // per holder is enough because the theme is fixed when the adapter is built.
            parentView.setCardBackgroundColor(themeColor.background.base);
            tvUserName.setTextColor(themeColor.background.text);

            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(imgAvatar.getContext(), R.drawable.bg_circle_white);
            if (drawable != null) {
                // mutate gives this drawable its own state, apart from other uses of
                // bg_circle_white, so the 2-pixel stroke in the text color does not change other
                // views using that resource.
                drawable.mutate();
                drawable.setStroke(2, themeColor.background.text);
                imgAvatar.setBackground(drawable);
            }
        }
    }
}
