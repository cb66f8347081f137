/*
 * Shows and sends chat comments for a live stream, using the LiveStreamFireBaseDB owned by a
 * parent LiveStreamDetailFragment. onCreateView loads the NG-word list, builds the views, and then
 * initFireBaseDB fetches an initial batch and subscribes to newly added comments. Pulling down
 * loads older batches above the oldest loaded comment, while sending masks NG words before
 * pushing. The autoScroll and detectAutoScroll flags decide whether new arrivals scroll the list
 * to the bottom. setStreamEntity is called from outside to pass in the archive start date and to
 * show or hide the input bar.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamCommentEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamCommentListAdapter;

public class LiveStreamCommentFragment extends BaseFragment {

    private static final String TAG = LiveStreamCommentFragment.class.getSimpleName();

    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;

    private View oldCommentView;

    private EditText editText;

    private ImageButton sendButton;

    private View inputView;

    private EVDate startDate;
    /**
     * The start date and delay are kept here so that an adapter created later in initView receives
     * values that setStreamEntity may already have set.
     */
    private int startDelay = 0;

    private LiveStreamCommentListAdapter adapter;

    private LiveStreamFireBaseDB db;

    /**
     * Stays true until the user has touched the list and left the bottom. sendComment sets it back
     * to true.
     */
    private boolean autoScroll = true;
    /**
     * Stays false until the first touch, so that scroll events caused by programmatic selection do
     * not clear autoScroll.
     */
    private boolean detectAutoScroll = false;

    private List<NGWordsEntity> ngWordsEntityList;

    public static LiveStreamCommentFragment newInstance() {
        return new LiveStreamCommentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_live_stream_comment, null);
        view.setBackgroundColor(getThemeColor().window.base);

        // The word list is loaded before any comment can be sent, because checkNgWord iterates it
        // without a null check.
        ngWordsEntityList = new NGWordWorker().getListWord();

        initView(view);
        // initFireBaseDB comes after initView because its callbacks use adapter, listView,
        // swipeRefreshLayout and oldCommentView.
        initFireBaseDB();
        return view;
    }

    private void initView(View view) {

        swipeRefreshLayout = view.findViewById(R.id.live_stream_comment_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downloadOldData();
            }
        });
        // Pull-to-refresh stays off until the first load returns a full batch of 100.
        swipeRefreshLayout.setEnabled(false);

        listView = view.findViewById(R.id.live_stream_comment_list_view);
        adapter = new LiveStreamCommentListAdapter(getContext(), getThemeColor(), startDate, startDelay);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (detectAutoScroll) {
                    // The flag is true only when the last row is visible. For example, first 40
                    // plus 10 visible equals a total of 50, so it is true; first 30 plus 10 is 40,
                    // not 50, so it is false.
                    autoScroll = (firstVisibleItem + visibleItemCount == totalItemCount);
                }
            }
        });

        // リストがタッチされた後のみ、自動スクロールの判定を行う
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                detectAutoScroll = true;
                return false;
            }
        });

        // リストの高さが変わった場合は最下部にスクロール
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change of the bottom edge triggers a jump to the end. The jump is posted
                // so that it runs after the current layout pass finishes.
                if (bottom != oldBottom) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelection(adapter.getCount());
                        }
                    });
                }
            }
        });

        // The header is inflated once and reused. It is attached only when a full batch suggests
        // older comments exist, and detached once none remain.
        oldCommentView = View.inflate(getContext(), R.layout.view_live_stream_old_comment, null);
        TextView oldCommentTextView = oldCommentView.findViewById(R.id.live_stream_comment_old_text);
        oldCommentTextView.setText(R.string.live_stream_show_past_comment);
        oldCommentTextView.setTextColor(getThemeColor().background.text);

        inputView = view.findViewById(R.id.live_stream_comment_input_view);
        inputView.setBackgroundColor(getThemeColor().background.base);

        editText = view.findViewById(R.id.live_stream_comment_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text made only of whitespace keeps the button disabled and tinted
                // with subColor.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    // sendButton is assigned further down in initView, but this listener fires
                    // only on later edits, so the field is set by then.
                    sendButton.setEnabled(false);
                    sendButton.setColorFilter(getThemeColor().main.subColor);
                } else {
                    sendButton.setEnabled(true);
                    sendButton.setColorFilter(getThemeColor().main.base);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the input hides the static tab bar of EventRootActivity. Losing
                    // focus hides the keyboard instead.
                    if (getActivity() instanceof EventRootActivity) EventRootActivity.tabbarView.setVisibility(View.GONE);
                } else {
                    KeyboardUtil.hide(getActivity(), editText);
                }
            }
        });
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        editText.setBackground(LayoutUtil.getRoundDrawable(
                ColorUtil.addAlpha(getThemeColor().background.text, 0.08f),
                0, 0,
                getResources().getDimensionPixelSize(R.dimen.live_stream_input_radius)));
        editText.setTextColor(getThemeColor().background.text);
        editText.setHintTextColor(ColorUtil.addAlpha(getThemeColor().background.text, 0.4f));

        sendButton = view.findViewById(R.id.live_stream_comment_send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // The button starts disabled because the input starts empty; the text watcher toggles it
        // afterwards.
        sendButton.setEnabled(false);
        sendButton.setColorFilter(getThemeColor().main.subColor);

        View separator = view.findViewById(R.id.live_stream_comment_separator);
        separator.setBackgroundColor(ColorUtil.addAlpha(getThemeColor().background.text, 0.1f));
    }

    /**
     * Called from outside with the keyboard state. It lets a BaseActivity adjust its layout and
     * hides the EventRootActivity tab bar while the keyboard is shown.
     */
    public void onKeyboardVisibilityChanged(boolean visible) {
        BaseActivity activity = null;
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }

        if (activity != null) {
            activity.keyboardDisplayLayout(visible);
        }

        if(getActivity() instanceof EventRootActivity) {
            EventRootActivity.tabbarView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void initFireBaseDB() {

        // db is taken only from a LiveStreamDetailFragment parent. Otherwise it stays null, and
        // loading, paging and sending all return early.
        if (getParentFragment() instanceof LiveStreamDetailFragment) {
            this.db = ((LiveStreamDetailFragment) getParentFragment()).getFireBaseDB();
        }

        if (this.db == null) return;

        // The initial load passes null as the starting comment, whereas downloadOldData passes the
        // oldest comment already shown.
        this.db.getOldData(null, new LiveStreamFireBaseDB.OnChangedCommentListener() {
            @Override
            public void onChangedComment(List<LiveStreamCommentEntity> newComments) {
                adapter.insertTop(newComments);
                listView.setSelection(adapter.getCount());

                // Exactly 100 comments is taken to mean older ones may exist. The header is then
                // added as non-selectable and pull-to-refresh is enabled; any smaller batch leaves
                // paging off.
                if (newComments.size() == 100) {
                    listView.addHeaderView(oldCommentView, null, false);
                    swipeRefreshLayout.setEnabled(true);
                }

                // The newest loaded comment, or null when the batch is empty, is handed to the
                // added-comment listener as its reference point.
                LiveStreamCommentEntity lastEntity = null;
                if (newComments.size() > 0) {
                    lastEntity = newComments.get(newComments.size() - 1);
                }
                // Live additions are subscribed only inside this callback, so they start after the
                // initial batch has been inserted.
                db.setOnAddedCommentListener(lastEntity, new LiveStreamFireBaseDB.OnAddedCommentListener() {
                    @Override
                    public void onAdded(LiveStreamCommentEntity newComment) {
                        adapter.add(newComment);

                        // New comments always go into the adapter, but the list follows them only
                        // while the user is at the bottom or has just sent a comment.
                        if (autoScroll) {
                            listView.smoothScrollToPosition(adapter.getCount());
                        }
                    }
                });
            }
        });
    }

    private void downloadOldData() {
        if (this.db == null) return;

        // Row 0 of the adapter is the oldest loaded comment. A null here means nothing is loaded,
        // so paging is switched off.
        final LiveStreamCommentEntity oldestComment = adapter.getEntity(0);
        if (oldestComment == null) {
            listView.removeHeaderView(oldCommentView);
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        this.db.getOldData(oldestComment, new LiveStreamFireBaseDB.OnChangedCommentListener() {
            @Override
            public void onChangedComment(List<LiveStreamCommentEntity> newComments) {
                // An empty batch means no older comments remain, so the header and pull-to-refresh
                // are removed.
                if (newComments.size() == 0) {
                    listView.removeHeaderView(oldCommentView);
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    adapter.insertTop(newComments);
                    // Position 0 is the header and the inserted comments take positions 1 to n, so
                    // n+1 is the row that was on top before. With 20 inserted it selects position
                    // 21, offset by the header height.
                    listView.setSelectionFromTop(newComments.size() + 1, oldCommentView.getHeight());
                }
                // The spinner is stopped in both branches.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void sendComment() {
        if (this.db == null) return;

        // The input is cleared and the keyboard hidden before filtering, so even a comment that is
        // not sent leaves the field empty.
        KeyboardUtil.hide(getActivity(), editText);
        String comment = editText.getText().toString().trim();
        editText.getText().clear();
        comment = checkNgWord(comment);
        // Comments left empty after trimming are not pushed. A sent comment resets autoScroll so
        // that its arrival scrolls into view.
        if(!StringUtil.nullOrEmpty(comment)) {
            autoScroll = true;
            this.db.pushComment(comment);
        }

    }

    /**
     * inputView is dereferenced here, so this method must run after onCreateView. Only Archive
     * status passes a start date; every other status clears it to null. The delay is always 0.
     */
    public void setStreamEntity(LiveStreamEntity entity) {
        EVDate date = null;
        if (entity.getStatus() == LiveStreamEntity.Status.Archive) {
            date = entity.getStartDate();
        }

        setStartDate(date, 0);
        // The input bar is shown only for the Live and Stop statuses.
        setInputVisibility(entity.getStatus() == LiveStreamEntity.Status.Live ||
                entity.getStatus() == LiveStreamEntity.Status.Stop);
    }

    private void setStartDate(EVDate startDate, int startDelay) {
        this.startDate = startDate;
        this.startDelay = startDelay;
        // adapter is null until initView runs. In that case the fields alone carry the values into
        // the adapter's constructor.
        if (adapter != null) {
            adapter.setStartDate(startDate, startDelay);
        }
    }

    private void setInputVisibility(boolean visible) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) KeyboardUtil.hide(getActivity(), editText);
    }

    /**
     * Each NG word found is replaced by asterisks of the same length, in list order. For example,
     * with the word "abc", "xabcx" becomes "x***x". Because replacements keep the length, the
     * result is empty only when the input was empty.
     */
    private String checkNgWord(String comment) {
        String newComment = comment;
        for(NGWordsEntity entity : ngWordsEntityList) {
            if(newComment.contains(entity.word)) {
                newComment = newComment.replace(entity.word,getStringWithCharacter(entity.word.length()));
            }
        }
        return newComment.isEmpty() ? comment : newComment;
    }

    private String getStringWithCharacter(int length) {
        // A length of zero or less yields an empty string.
        if(length > 0) {
            char[] chars = new char[length];
            Arrays.fill(chars,"*".charAt(0));
            return new String(chars);
        }
        return "";
    }
}
