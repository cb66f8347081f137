/*
 * Runs one live stream screen: a video area, an info row with status and viewer count, a comments
 * panel and a description, all placed in one ConstraintLayout. onCreateView looks up the stream's
 * contents record, inflates the layout, adds the video, description and comment child fragments,
 * and opens a LiveStreamFireBaseDB whose change callback stores the newest LiveStreamEntity as
 * pending. updateStream applies that pending entity only while the fragment is resumed and its
 * root is not hidden, so changes that arrive in the background are kept and applied later from
 * onResume or onHiddenChanged. The stream status then drives the count colors, comment button,
 * video or placeholder message, and fullscreen, which the video fragment toggles and the back key
 * leaves.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.text.NumberFormat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamStatusView;

/**
 * Implements BackKeyListener so that setFullScreen can register this fragment as the back key
 * handler while fullscreen and clear it again on exit.
 */
public class LiveStreamDetailFragment extends ContentsBaseFragment implements BaseActivity.BackKeyListener {
    /**
     * Argument key for the stream id; onCreate reads it into liveStreamId.
     */
    public static final String ARGS_KEY_LIVE_STREAM_ID = "live_stream_id";

    private static final String TAG = "LiveStreamDetailFragment";

    /**
     * Its listener is registered in onResume and removed in onPause, so keyboard callbacks only
     * arrive while resumed.
     */
    private KeyboardUtil keyboardUtil = new KeyboardUtil();
    /**
     * Stays null when no record matches liveStreamId; then the layout is never inflated and every
     * view field below stays null.
     */
    private LiveStreamContentsEntity contentsEntity;
    /**
     * Pending entity from Firebase, cleared by updateStream once applied; null means nothing new
     * to apply.
     */
    private LiveStreamEntity liveStreamEntity;
    private int liveStreamId;

    private ConstraintLayout baseLayout;
    /**
     * Captured at the end of initView and restored when leaving fullscreen, since entering
     * fullscreen forces the title bar to GONE.
     */
    private int defaultTitleBarVisibility;
    private FrameLayout detailContainer;
    private FrameLayout videoContainer;
    private FrameLayout commentContainer;
    private ConstraintLayout infoView;
    private LiveStreamStatusView statusView;
    private ImageView countImageView;
    private TextView countTextView;
    private ImageView commentButton;
    /**
     * Set in onAttachFragment, not in initVideo, whose local variable of the same name only
     * creates the fragment.
     */
    private LiveStreamVideoFragment videoFragment;
    /**
     * Set when the child attaches or found in its container on re-creation, and cleared in
     * onDestroyView.
     */
    private LiveStreamCommentFragment commentFragment;

    private FrameLayout messageLayout;
    private TextView messageTextView;
    private ImageView messageImageView;
    private View messageCover;

    private LiveStreamFireBaseDB fireBaseDB;
    private boolean commentVisible = false;
    /**
     * Last state applied by setFullScreen, which returns early when asked for the state it already
     * holds.
     */
    private boolean fullscreen = false;

    private boolean initializedStream = false;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LIVE_STREAM_DETAIL;
    }

    /**
     * Stores the stream id under both ARGS_KEY_LIVE_STREAM_ID and "detail_id", next to
     * "content_id"; this class itself reads only ARGS_KEY_LIVE_STREAM_ID.
     */
    public static LiveStreamDetailFragment newInstance(int contentsId, int liveStreamId) {
        LiveStreamDetailFragment detailFragment = new LiveStreamDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentsId);
        bundle.putInt(ARGS_KEY_LIVE_STREAM_ID, liveStreamId);
        bundle.putInt("detail_id", liveStreamId);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments liveStreamId stays 0.
            liveStreamId = bundle.getInt(ARGS_KEY_LIVE_STREAM_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // When no contents record exists for the stream, the inherited view is returned with an
        // empty contents area and no Firebase connection.
        contentsEntity = new LiveStreamWorker().getContentsByLiveStreamId(liveStreamId);
        if (contentsEntity == null) {
            return view;
        }

        // Passing contentsArea as root attaches the layout to it, and the returned view is the one
        // searched for the children in initView.
        View rootView = inflater.inflate(R.layout.content_live_stream, contentsArea);
        initView(rootView);
        initFireBaseDB();

        // Fields outlive the view, so both flags are reset for each new view to match the freshly
        // inflated layout.
        commentVisible = false;
        fullscreen = false;

        // Keeps the comment container as tall as the description container; removed again in
        // onDestroyView.
        detailContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        commentFragment = null;
        // detailContainer is null when onCreateView returned early, so the listener removal is
        // guarded.
        if (detailContainer != null) {
            detailContainer.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        // The connection lives only as long as the view; onCreateView builds a new one through
        // initFireBaseDB.
        destroyFireBaseDB();

        super.onDestroyView();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Child fragments added by initVideo and initComment arrive here, which is where the
        // fields are set and the video fragment's listeners are wired.
        if (childFragment instanceof LiveStreamCommentFragment) {
            commentFragment = (LiveStreamCommentFragment) childFragment;
        }
        else if (childFragment instanceof LiveStreamVideoFragment) {
            videoFragment = (LiveStreamVideoFragment) childFragment;

            videoFragment.setOnFullscreenClickListener(new LiveStreamVideoFragment.OnFullscreenClickListener() {
                @Override
                public void onFullscreenClick() {
                    toggleFullScreen();
                }
            });

            videoFragment.setOnStreamPlayStatusListener(new LiveStreamVideoFragment.OnStreamPlayStatusListener() {
                @Override
                public void onPlayStream(LiveStreamEntity.Status status) {
                    // Logs the play tap with the inherited contentId and detailId before telling
                    // Firebase that play started with the current status.
                    LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.LIVE_STREAM_PLAY, null, contentId, detailId));
                    fireBaseDB.playStream(liveStreamId, status);
                }

                @Override
                public void onPauseStream() {
                    fireBaseDB.pauseStream();
                }
            });
        }
    }

    private void initView(View rootView) {
        // Falls back to the event contents title when the stream has none.
        if (StringUtil.nullOrEmpty(contentsEntity.title)) {
            attachEventContentInfoTitle(contentId);
        }
        else {
            getTitleBar().setTitle(contentsEntity.title);
        }

        baseLayout = rootView.findViewById(R.id.live_stream_base_layout);

        infoView = rootView.findViewById(R.id.live_stream_info_view);
        infoView.setBackgroundColor(themeColor.background.base);

        statusView = rootView.findViewById(R.id.live_stream_status_view);
        statusView.setVisibility(View.GONE);

        countImageView = rootView.findViewById(R.id.live_stream_count_icon);
        countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
        // INVISIBLE rather than GONE keeps the space of the count row, while the comment button
        // below is removed with GONE.
        countImageView.setVisibility(contentsEntity.is_viewers ? View.VISIBLE : View.INVISIBLE);

        countTextView = rootView.findViewById(R.id.live_stream_count_text_view);
        countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        countTextView.setVisibility(contentsEntity.is_viewers ? View.VISIBLE : View.INVISIBLE);

        commentButton = rootView.findViewById(R.id.live_stream_comment_button);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCommentVisible();
            }
        });
        commentButton.setVisibility(contentsEntity.is_commentable ? View.VISIBLE : View.GONE);

        messageLayout = rootView.findViewById(R.id.live_stream_message_layout);

        messageTextView = rootView.findViewById(R.id.live_stream_message_text_view);
        messageTextView.setBackground(LayoutUtil.getRoundDrawable(ColorUtil.addAlpha(Color.BLACK, 0.8f), 0, 0, getResources().getDimensionPixelSize(R.dimen.live_stream_message_radius)));

        messageImageView = rootView.findViewById(R.id.live_stream_message_image_view);
        messageCover = rootView.findViewById(R.id.live_stream_message_cover);

        videoContainer = rootView.findViewById(R.id.live_stream_video_container);
        commentContainer = rootView.findViewById(R.id.live_stream_comment_container);
        detailContainer = rootView.findViewById(R.id.live_stream_description_container);

        // An existing video child means the fragment manager restored the children, so none are
        // added again and the restored comment fragment is reused.
        if (getChildFragmentManager().findFragmentById(R.id.live_stream_video_container) == null) {
            initVideo();
            initDescription();
            initComment();
        }
        else {
            Fragment existingComment = getChildFragmentManager().findFragmentById(R.id.live_stream_comment_container);
            if (existingComment instanceof LiveStreamCommentFragment) {
                commentFragment = (LiveStreamCommentFragment) existingComment;
            }
        }

        // Disabled until updateComment sees a status that allows comments.
        commentButton.setEnabled(false);

        // Shown once the first stream change arrives from Firebase.
        detailContainer.setVisibility(View.INVISIBLE);

        // An empty message with no image shows the blank message layout and hides the video
        // fragment until a Live or Archive status arrives.
        showMessageView("", null);

        // Read after the title has been set so exiting fullscreen restores this value.
        defaultTitleBarVisibility = getTitleBar().getVisibility();
    }

    private void initVideo() {
        LiveStreamVideoFragment videoFragment = LiveStreamVideoFragment.newInstance(contentId, liveStreamId);
        getChildFragmentManager().beginTransaction()
                .add(R.id.live_stream_video_container, videoFragment)
                .commit();
    }

    private void initDescription() {
        LiveStreamDescriptionFragment descriptionFragment = LiveStreamDescriptionFragment.newInstance(contentsEntity.output_html);
        getChildFragmentManager().beginTransaction()
                .add(R.id.live_stream_description_container, descriptionFragment)
                .commit();
    }

    private void initComment() {
        LiveStreamCommentFragment commentFragment = LiveStreamCommentFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(R.id.live_stream_comment_container, commentFragment)
                .commit();
    }

    private void initFireBaseDB() {
        // One connection per view, keyed by the inherited contentId and this stream id.
        fireBaseDB = new LiveStreamFireBaseDB(getContext(), contentId, liveStreamId);

        fireBaseDB.setOnChangedStreamListener(new LiveStreamFireBaseDB.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamEntity entity) {
                // The callback can fire after the fragment has detached; returning here keeps it
                // from touching views or resources.
                if (getContext() == null) {
                    return;
                }

                DebugLog.d(TAG, entity.toString());

                liveStreamEntity = entity;
                // updateStream may defer the entity, but the description is revealed on every
                // change either way.
                updateStream();

                detailContainer.setVisibility(View.VISIBLE);
            }
        });

        fireBaseDB.setOnChangedPlayCountListener(new LiveStreamFireBaseDB.OnChangedPlayCountListener() {
            @Override
            public void onChangedPlayCount(int count, LiveStreamEntity.Status status) {
                // Count changes come separately and are drawn at once, without the resumed or
                // hidden check of updateStream.
                updateCount(count, status);
            }
        });
    }

    /**
     * Null before onCreateView builds the connection and after onDestroyView releases it.
     */
    public LiveStreamFireBaseDB getFireBaseDB() {
        return fireBaseDB;
    }

    private void destroyFireBaseDB() {
        if (fireBaseDB != null) {
            fireBaseDB.destroy();
            fireBaseDB = null;
        }
    }

    private void updateStream() {
        // Deferring keeps the entity pending; only the newest one is kept, since each Firebase
        // change overwrites the field.
        if (liveStreamEntity == null || !isResumed() || isRootFragmentHidden()) {
            return;
        }

        // Taking and clearing the entity makes each one apply once, even when onResume and
        // onHiddenChanged both call this method.
        LiveStreamEntity streamEntity = this.liveStreamEntity;
        liveStreamEntity = null;

        updateStatus(streamEntity);
        updateCount(streamEntity);
        updateComment(streamEntity);
        updateVideo(streamEntity);

        // This is set only after the first update has been applied. On that update,
        // updateComment therefore still sees false and can auto-open the comments, and
        // setCommentVisibility places them without animation.
        initializedStream = true;
    }

    private void updateStatus(LiveStreamEntity streamEntity) {
        statusView.setStatus(streamEntity.getStatus());
    }

    /**
     * Picks the number to show: current viewers for Live, total plays for Archive, and 0 for any
     * other status, which the overload draws as "-". Example: Live with current 12 and total 340
     * shows "12".
     */
    private void updateCount(LiveStreamEntity streamEntity) {
        switch (streamEntity.getStatus()) {
            case Live:
                updateCount(streamEntity.current_play_count, LiveStreamEntity.Status.Live);
                break;
            case Archive:
                updateCount(streamEntity.total_play_count, LiveStreamEntity.Status.Archive);
                break;
            default:
                updateCount(0, streamEntity.getStatus());
                break;
        }
    }

    private void updateCount(int count, LiveStreamEntity.Status status) {
        // Uses the default locale's grouping, so 1234 becomes "1,234" in an English locale.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();

        switch (status) {
            case Live:
                // Live counts are drawn in red; the other statuses use the theme text color at 70%
                // alpha, as set in initView.
                countImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(Color.RED);
                countTextView.setText(numberFormat.format(count));
                break;
            case Archive:
                countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                countTextView.setText(numberFormat.format(count));
                break;
            default:
                countImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                // The count is ignored for statuses other than Live and Archive.
                countTextView.setText("-");
                break;
        }
    }

    /**
     * Live, Archive, Stop and End enable the button; any other status disables it and forces the
     * panel closed. Example: the first Live update opens the panel if commentable, later Live
     * updates keep whatever the user last chose, and Archive never opens it by itself.
     */
    private void updateComment(LiveStreamEntity streamEntity) {
        switch (streamEntity.getStatus()) {
            case Live:
            case Archive:
            case Stop:
            case End:
                commentButton.setEnabled(true);
                commentButton.setImageResource(R.drawable.icon_chat_on);

                // Open the comments automatically when a live stream is first received
                boolean visible = streamEntity.getStatus() == LiveStreamEntity.Status.Live ? !initializedStream : false;
                // is_commentable gates every opening, so a stream without comments never shows the
                // panel even on the first Live update.
                setCommentVisibility(contentsEntity.is_commentable && (visible || commentVisible));
                break;
            default:
                commentButton.setEnabled(false);
                commentButton.setImageResource(R.drawable.icon_chat_off);

                setCommentVisibility(false);

                // Tints the disabled button with the theme text color at 50% alpha, the same tint
                // as the closed state.
                commentButton.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                break;
        }

        // The comment fragment gets every entity, whatever its status.
        if (commentFragment != null) {
            commentFragment.setStreamEntity(streamEntity);
        }
    }

    /**
     * Live and Archive reveal the video; every other status leaves fullscreen first and shows the
     * message layout instead.
     */
    private void updateVideo(LiveStreamEntity streamEntity) {
        switch (streamEntity.getStatus()) {
            case Live:
            case Archive:
                showVideoView();

                if (videoFragment != null) {
                    videoFragment.setStreamEntity(streamEntity);
                }

                break;
            default:
                setFullScreen(false);

                if (videoFragment != null) {
                    videoFragment.setStreamEntity(streamEntity);
                }

                String message = "";
                String imageFile = null;

                // Preparation uses the before image and End the after image; the text appears only
                // when that image is null, and Stop or other statuses show neither. Example: End
                // with no after image shows the end message over the cover.
                switch (streamEntity.getStatus()) {
                    case Preparation:
                        imageFile = contentsEntity.getBeforeImageFile();
                        if (imageFile == null) {
                            message = getString(R.string.live_stream_preparation_message);
                        }
                        break;
                    case End:
                        imageFile = contentsEntity.getAfterImageFile();
                        if (imageFile == null) {
                            message = getString(R.string.live_stream_end_message);
                        }
                        break;
                }

                showMessageView(message, imageFile);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the immersive flags when returning to the screen while still fullscreen.
        if (fullscreen) {
            setSystemUiVisibility(false);
        }

        // Resize mode is set here and switched back to pan in onPause, so it only holds while this
        // fragment is resumed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        keyboardUtil.setKeyboardVisibilityListener(getActivity(), new KeyboardUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                onKeyboardVisibilityChanged(visible);

                if (commentFragment != null) {
                    commentFragment.onKeyboardVisibilityChanged(visible);
                }
            }
        });

        // Applies any entity that arrived while the fragment was paused.
        updateStream();
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        keyboardUtil.removeKeyboardVisibilityListener();

        if (fireBaseDB != null) {
            // Tells Firebase the stream paused whenever the fragment leaves the foreground.
            fireBaseDB.pauseStream();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only becoming visible matters; hiding leaves any new entity pending.
        if (!hidden) {
            updateStream();
        }
    }

    @Override
    public void onBackKeyPressed() {
        setFullScreen(false);
    }

    private void toggleFullScreen() {
        setFullScreen(!fullscreen);
    }

    private void toggleCommentVisible() {
        setCommentVisibility(!commentVisible);
    }

    private void setFullScreen(boolean fullscreen) {
        // Each early return leaves the fullscreen field unchanged, so a later call tries again.
        if (this.fullscreen == fullscreen) {
            return;
        }

        if (baseLayout == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        boolean systemUiVisible;
        int eventRootTabBarVisibility;
        int titleBarVisibility;
        int orientation;

        BaseActivity.BackKeyListener backKeyListener;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        if (fullscreen) {
            videoContainer.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_top_elevation));
            // 0 is the parent id, so the video's bottom reaches the bottom of the layout and,
            // raised by the higher elevation, covers its siblings.
            constraintSet.connect(R.id.live_stream_video_container, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);

            systemUiVisible = false;
            eventRootTabBarVisibility = View.GONE;
            titleBarVisibility = View.GONE;
            backKeyListener = this;

            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        else {
            videoContainer.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_default_elevation));
            // Back to the dummy view's bottom, which sets the normal video height.
            constraintSet.connect(R.id.live_stream_video_container, ConstraintSet.BOTTOM, R.id.live_stream_video_dummy, ConstraintSet.BOTTOM);

            systemUiVisible = true;
            eventRootTabBarVisibility = View.VISIBLE;
            titleBarVisibility = defaultTitleBarVisibility;
            backKeyListener = null;

            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        activity.setRequestedOrientation(orientation);

        constraintSet.applyTo(baseLayout);

        getTitleBar().setVisibility(titleBarVisibility);

        setSystemUiVisibility(systemUiVisible);

        // The tab bar is a static view on EventRootActivity, so it is only touched when that
        // activity hosts this fragment.
        if (context instanceof EventRootActivity) {
            EventRootActivity.tabbarView.setVisibility(eventRootTabBarVisibility);
        }

        // The back key handler is this fragment only while fullscreen, so back leaves fullscreen
        // first.
        setBackkeyListener(backKeyListener);

        // Recorded last, after every change above has been applied.
        this.fullscreen = fullscreen;
    }

    private void setSystemUiVisibility(boolean visible) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;

        int flags;
        if (visible) {
            // 0 clears the flags and brings back the status and navigation bars.
            flags = 0;
        }
        else {
            // Sticky immersive mode hides the bars and lets a swipe show them only for a moment.
            flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Opening attaches the panel's top to the bottom of the info view; closing attaches it to the
     * parent's bottom, which moves it below the visible area. Its height is set by
     * onGlobalLayoutListener.
     */
    private void setCommentVisibility(boolean visible) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        if (visible) {
            constraintSet.connect(R.id.live_stream_comment_container, ConstraintSet.TOP, R.id.live_stream_info_view, ConstraintSet.BOTTOM);
            commentButton.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        }
        else {
            constraintSet.connect(R.id.live_stream_comment_container, ConstraintSet.TOP, 0, ConstraintSet.BOTTOM);
            commentButton.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
        }

        // Changes before the first stream update snap into place; after it they animate over 100
        // ms.
        if (initializedStream) {
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(100);
            autoTransition.setInterpolator(new LinearInterpolator());
            // Must run before applyTo so the transition captures the layout before the change.
            TransitionManager.beginDelayedTransition(baseLayout, autoTransition);
        }

        constraintSet.applyTo(baseLayout);

        // Recorded after applying, so toggleCommentVisible flips from the state on screen.
        commentVisible = visible;
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        // With the keyboard shown, the video dummy and info view move to the chat_open anchors and
        // the info view is raised so it stays above neighbouring views.
        if (visible) {
            infoView.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_top_elevation));

            constraintSet.connect(R.id.live_stream_video_dummy, ConstraintSet.TOP, R.id.live_stream_video_chat_open, ConstraintSet.TOP);
            constraintSet.connect(R.id.live_stream_info_view, ConstraintSet.TOP, R.id.live_stream_info_chat_open, ConstraintSet.TOP);
        }
        else {
            infoView.setElevation(getResources().getDimensionPixelSize(R.dimen.live_stream_default_elevation));

            // Hidden keyboard puts the dummy back at the parent's top and the info view right
            // below it.
            constraintSet.connect(R.id.live_stream_video_dummy, ConstraintSet.TOP, 0, ConstraintSet.TOP);
            constraintSet.connect(R.id.live_stream_info_view, ConstraintSet.TOP, R.id.live_stream_video_dummy, ConstraintSet.BOTTOM);
        }

        constraintSet.applyTo(baseLayout);
    }

    private void showMessageView(String message, String imageFile) {
        messageTextView.setText(message);
        messageTextView.setVisibility(StringUtil.nullOrEmpty(message) ? View.INVISIBLE : View.VISIBLE);
        // The dark cover follows the text, so it appears only when a message is shown.
        messageCover.setVisibility(messageTextView.getVisibility());

        if (imageFile != null) {
            EventFileLoader loader = new EventFileLoader();
            // An image is loaded even when no message text is shown.
            loader.loadServiceImage(imageFile, messageImageView);
        }
        else {
            // Clears any earlier image when the status has none.
            messageImageView.setImageResource(android.R.color.transparent);
        }

        messageLayout.setVisibility(View.VISIBLE);

        // Hides the video fragment only if it is still shown, avoiding a redundant transaction.
        if (videoFragment != null && !videoFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .hide(videoFragment)
                    .commit();
        }
    }

    private void showVideoView() {
        messageLayout.setVisibility(View.GONE);

        // Shows the video fragment again only if it was hidden by showMessageView.
        if (videoFragment != null && videoFragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .show(videoFragment)
                    .commit();
        }
    }

    /**
     * Copies the description height into the comment container; the equality check skips
     * setLayoutParams when nothing changed, since that call asks for another layout pass that
     * would fire this listener again.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            ViewGroup.LayoutParams params = commentContainer.getLayoutParams();
            if (params.height == detailContainer.getHeight()) return;
            params.height = detailContainer.getHeight();
            commentContainer.setLayoutParams(params);
        }
    };

    @Override
    protected int getModuleId() {
        return 55;
    }
}
