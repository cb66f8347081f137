/*
 * A title bar view for the live map whose getters look up the back button, title text, favorite
 * area and favorite icon by id, so that title bar view models can fill them in. Its back button
 * rewinds the ActionStack passed to setActionStack, which must be set before the button is tapped.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;

import xyz.hanks.library.bang.SmallBangView;

public final class TitleToolBar extends ConstraintLayout {
    /**
     * Each getter calls findViewById on every call and returns null before inflation finishes.
     */
    public AppCompatButton getBackButton() {
        return (AppCompatButton)findViewById(R.id.live_map_top_title_bar_back_arrow_button);
    }

    public AppCompatTextView getTitleView() {
        return (AppCompatTextView)findViewById(R.id.live_map_top_title_bar_title_text_view);
    }

    public ConstraintLayout getFavoriteArea() {
        return (ConstraintLayout)findViewById(R.id.live_map_top_title_bar_favorite_area);
    }

    public SmallBangView getFavoriteView() {
        return (SmallBangView)findViewById(R.id.live_map_top_title_bar_favorite_icon_view);
    }

    private int contentId;

    public TitleToolBar(Context context) {
        super(context);
        init();
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    private ActionStack actionStack = null;

    public void setActionStack(ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        AppCompatButton backButton = (AppCompatButton)findViewById(R.id.live_map_top_title_bar_back_arrow_button);

        // 空のリスナーでツールバー上のタップを消費する
        setOnClickListener(view -> {});

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until setActionStack is called.
                actionStack.eraseAndRestart();
            }
        });
    }
}
