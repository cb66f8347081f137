/*
 * Badge item for the my page screen that inflates its layout into this ConstraintLayout and
 * colours it from the activity's theme: the name in the background text colour, and a print area
 * whose background, icon tint and label all use the main base colour. Only the name changes after
 * construction, through setName.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MypageBadgeItemView extends ConstraintLayout {


    private TextView nameTextView;

    public MypageBadgeItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public MypageBadgeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MypageBadgeItemView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true the layout's views become children of this view, so the lookups
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_mypage_badge_item, this, true);
        // The cast requires a BaseActivity context; any other context makes construction throw
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getContext();

        ThemeColor themeColor = activity.getThemeColor();

        nameTextView = findViewById(R.id.mypage_badge_name_text_view);
        nameTextView.setTextColor(themeColor.background.text);

        View printBaseView = findViewById(R.id.mypage_badge_print_base);
        // Same main colour as the icon and label, but passed through ColorUtil.addAlpha with 0.1f.
        printBaseView.setBackgroundColor(
                ColorUtil.addAlpha(themeColor.main.base, 0.1f));

        ImageView printImageView = findViewById(R.id.mypage_badge_print_icon);
        // SRC_IN keeps the icon's shape from its alpha and replaces its colours with the main base
        // colour.
        printImageView.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);

        TextView printTextView = findViewById(R.id.mypage_badge_print_text);
        printTextView.setTextColor(themeColor.main.base);
        printTextView.setText(R.string.my_page_badge_print_button);

    }

    public void setName(String name) {
        nameTextView.setText(name);
    }
}
