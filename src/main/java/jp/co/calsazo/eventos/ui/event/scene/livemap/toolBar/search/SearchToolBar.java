/*
 * A search bar view for the live map that turns edits, focus and IME search actions in its edit
 * text into EventBus events and swaps a back button area against a close button area. It registers
 * on the default EventBus while attached, so it can react to history taps and ActionStack events.
 * Submitting looks up keyword content for the stored contentId through LiveMapWorker, saves a
 * search history row, trims the ActionStack, then posts the results and OnSearchBackDidTap.
 * setActionStack must be called before the back button is tapped or a search is submitted, because
 * both use actionStack without a null check.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchHistoryListItemDidTap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SearchToolBar extends ConstraintLayout {
    /**
     * Payload classes that this toolbar posts on the default EventBus, plus one marker it also
     * listens for.
     */
    public static class Event {
        /**
         * 検索欄にフォーカスした際にpostされ、入力文字列をparameterにもつ
         */
        public static class OnSearchTextDidFocus {

            public String text;

            public OnSearchTextDidFocus(String text) {
                this.text = text;
            }
        }

        /**
         * Empty marker; when this toolbar receives it, it posts OnSearchTextDidFocus again with
         * the current trimmed text.
         */
        public static class OnSearchTextDidFocusLoad {

        }

        /**
         * 戻るボタンが押下されたとき、および検索実行時にpostされる
         */
        public static class OnSearchBackDidTap {

        }

        /**
         * 検索Editにsearchbarの入力が変わった際にpostされ、入力文字列をparameterにもつ
         */
        public static class OnSearchTextDidChange {

            /**
             * Package-private, so only code in this package can create the event.
             */
            OnSearchTextDidChange(String text) {
                this.text = text;
            }

            public String text;
        }
    }

    private int contentId;

    /**
     * Last trimmed text handled by afterTextChanged; edits that trim to the same string are
     * ignored, e.g. typing a trailing space after "abc" still trims to "abc" and posts nothing.
     */
    private String previousSearchString = "";

    /**
     * Stays null until setActionStack is called.
     */
    private ActionStack actionStack = null;

    private AppCompatEditText searchEditText;
    private AppCompatButton backButton;
    private AppCompatButton closeButton;
    private ConstraintLayout closeArea;
    private View endPadding;
    private ConstraintLayout backButtonArea;
    private View startPadding;

    public SearchToolBar(Context context) {
        super(context);
        init();
    }

    public SearchToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setActionStack(ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here lets the @Subscribe handlers below receive events; the unregister in
        // onDetachedFromWindow stops delivery once the view leaves the window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The view fields are only set once inflation finishes, so the visibility setters and
        // listeners must not run before this method.
        this.startPadding = findViewById(R.id.start_padding);
        this.endPadding = findViewById(R.id.end_padding);

        this.closeArea =
                (ConstraintLayout)findViewById(R.id.live_map_search_close_area);
        this.backButtonArea =
                (ConstraintLayout)findViewById(R.id.live_map_search_back_arrow_area);

        this.backButton =
                (AppCompatButton)findViewById(R.id.live_map_search_back_arrow_button);
        this.closeButton =
                (AppCompatButton)findViewById(R.id.live_map_search_close_button);
        this.searchEditText =
                (AppCompatEditText)findViewById(R.id.live_map_search_edit_text);

        // Rewinding first means controlCloseButton sees the new action count when it decides
        // whether to reset the bar.
        this.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //history stackを巻き戻す
                actionStack.eraseAndRestart();
                controlCloseButton();
            }
        });

        // Assumes the view's context is an Activity; the cast throws otherwise.
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
        {
            //入力された文字列から連想検索する
            this.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                        int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed before comparing, so leading and trailing whitespace
                    // never count as a change.
                    String str = StringUtil.trim(s.toString());
                    if (previousSearchString.equals(str)) {
                        return;
                    }

                    previousSearchString = str;

                    // The right drawable is the clear icon that the touch listener checks; it
                    // exists only while the trimmed text is non-empty.
                    if (str.length() > 0) {
                        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_edittext, 0, R.drawable.delete_search_content_icon, 0);
                    } else {
                        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_edittext, 0, 0, 0);
                    }
                    // A non-null tag marks a programmatic change (see controlCloseButton), and
                    // then no change event is posted.
                    if (searchEditText.getTag() == null) {
                        EventBus.getDefault().post(new Event.OnSearchTextDidChange(str));
                    }

                }
            });

            this.searchEditText.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up is checked, so a single tap clears the field once.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    Drawable[] drawables = searchEditText.getCompoundDrawables();
                    // Index 2 is the right drawable in the left, top, right, bottom order that
                    // getCompoundDrawables returns.
                    Drawable drawableRight = drawables[2];

                    if (drawableRight == null) {
                        return false;
                    }

                    // A touch within the icon's width of the right edge counts as a tap on it;
                    // e.g. with getRight() 1000 and an icon 48 wide, raw X 952 or more clears the
                    // text. Clearing runs afterTextChanged, which posts OnSearchTextDidChange with
                    // an empty string.
                    if (event.getRawX() >= (searchEditText.getRight() - drawableRight.getBounds().width())) {
                        searchEditText.setText("");
                        return true;
                    }
                    return false;
                }
            });

            this.searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus the back area replaces the close area, and the current text is
                    // posted so listeners can show matching content.
                    if (hasFocus) {
                        setBackButtonAreaVisible(true);
                        setCloseButtonAreaVisible(false);
                        processOnSearchTextDidFocus();
                    } else {
                        closeKeyBoard();
                    }
                }
            });

            this.searchEditText
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                KeyEvent event) {
                            // Null or empty text and searches with no matching content return
                            // true: the action is consumed, the keyboard stays open and nothing is
                            // posted.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                if (searchEditText.getText() == null) {
                                    return true;
                                }
                                String message = StringUtil.trim(
                                        searchEditText.getText().toString());
                                if (message.isEmpty()) {
                                    return true;
                                }
                                LiveMapWorker worker = new LiveMapWorker();
                                List<LiveMapDrawerContentViewEntity>
                                        keywordContentList = worker.getKeywordContent(
                                        contentId, message);
                                if (keywordContentList.size() == 0) {
                                    return true;
                                }
                                // These steps run only after at least one match: hide the
                                // keyboard, save history, trim the stack, then post the results
                                // before the back event.
                                closeKeyBoard();
                                new LiveMapWorker().insertSearchHistory(contentId, message);

                                actionStack.eraseLessThanSecondAction();

                                EventBus.getDefault().post(
                                        new SearchDidSubmitSearch(keywordContentList));
                                EventBus.getDefault().post(new Event.OnSearchBackDidTap());
                                return false;
                            }
                            return false;
                        }
                    });
        }

        ((Activity)getContext()).getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Shows exactly one of the back area or the start padding, so the leading edge always has a
     * view.
     */
    public void setBackButtonAreaVisible(boolean isVisible) {
        if (isVisible) {
            this.backButtonArea.setVisibility(VISIBLE);
            this.startPadding.setVisibility(GONE);
        } else {
            this.backButtonArea.setVisibility(GONE);
            this.startPadding.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows exactly one of the close area or the end padding, in the same way as
     * setBackButtonAreaVisible.
     */
    public void setCloseButtonAreaVisible(boolean isVisible) {
        if (isVisible) {
            this.closeArea.setVisibility(VISIBLE);
            this.endPadding.setVisibility(GONE);
        } else {
            this.closeArea.setVisibility(GONE);
            this.endPadding.setVisibility(VISIBLE);
        }
    }

    /**
     * Posts an empty string when the edit text has no Editable.
     */
    private void processOnSearchTextDidFocus() {
        String text = "";
        if (searchEditText.getText() != null) {
            text = StringUtil.trim(searchEditText.getText().toString());
        }
        EventBus.getDefault().post(new Event.OnSearchTextDidFocus(text));
    }

    /**
     * close button状態の変更
     */
    private void controlCloseButton() {
        // The back event is always posted; the bar is reset only when one action or none remains.
        EventBus.getDefault().post(new Event.OnSearchBackDidTap());
        if (actionStack.countAction() <= 1) {
            //画面最初
            setBackButtonAreaVisible(false);
            // The tag around setText(null) stops afterTextChanged from posting
            // OnSearchTextDidChange for this reset; it is cleared again so that later user edits
            // post as usual.
            this.searchEditText.setTag("change programmatically.");
            this.searchEditText.setText(null);
            this.searchEditText.setTag(null);
            // Losing focus triggers the focus listener, which hides the keyboard.
            this.searchEditText.clearFocus();
            setCloseButtonAreaVisible(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * タッチイベントを子viewへ配信した上で常に消費する
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches that no child handles still stop here and never reach views behind the toolbar.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * キーボードを閉じる
     */
    private void closeKeyBoard() {
        // Uses this view's window token, so it works whichever child currently holds focus.
        InputMethodManager imm = (InputMethodManager)((Activity)getContext())
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Subscribe
    public void on(SearchHistoryListItemDidTap event) {
        // setText runs afterTextChanged, which posts OnSearchTextDidChange with the history text
        // unless it trims to the same string as before.
        this.searchEditText = (AppCompatEditText)findViewById(R.id.live_map_search_edit_text);
        this.searchEditText.setText(event.text);
    }

    @Subscribe
    public void on(ActionStack.OnBackVisible event) {
        setBackButtonAreaVisible(true);
        setCloseButtonAreaVisible(false);
    }

    @Subscribe
    public void on(ActionStack.OnBackDisable event) {
        // Shows the close area, then controlCloseButton posts OnSearchBackDidTap and, if one
        // action or none remains, hides the back area again and clears the text and focus.
        setBackButtonAreaVisible(false);
        setCloseButtonAreaVisible(true);
        controlCloseButton();
    }

    @Subscribe
    public void on(Event.OnSearchTextDidFocusLoad event) {
        processOnSearchTextDidFocus();
    }
}
