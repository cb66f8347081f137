/*
 * Builds a live commentary screen for one content: it loads the commentators for the content from
 * the local database, picks one, and shows that commentary's first channel. It listens to Firebase
 * Realtime Database for the channel's latest comments and its last chat message, and uses the
 * channel's broadcast and visibility dates to decide whether the broadcast is live. When the
 * broadcast is live and the location rule allows it, the screen plays the stream, animates three
 * level bars and writes the user's presence under the channel. The methods share channelSelected,
 * commentaryKey, channelKey and isBroadcastLive, so joinChannelSelected must set the keys before
 * updateChannelInfoSelected builds its queries. A timer, a per-minute runnable, a network callback
 * and location callbacks all re-enter the same checks, and onDestroyView detaches all of them.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.CommentaryChannelApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.ConnectivityReceiver;
import jp.co.calsazo.eventos.common.ConnectivityReceiverListener;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.model.event.CommentaryChannelModel;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.model.event.CommentatorCommentModel;
import jp.co.calsazo.eventos.model.event.CommentatorUserFirebaseModel;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorCommentAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorListAdapter;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerWebView;

/**
 * Implements BaseFragmentDataListener so the commentator list and chat fragments it opens can hand
 * results back through fragmentResultData, and implements ConnectivityReceiverListener so network
 * changes funnel into onNetworkConnectionChanged.
 */
public class CommentaryFragment extends ContentsBaseFragment implements BaseFragmentDataListener, ConnectivityReceiverListener {

    private static final String ARGS_KEY_SOURCE_DIGEST = "isSourceDigest";

    /**
     * Index into arrContent of the highlighted commentator; it starts at 0, so setupData joins the
     * first entry.
     */
    private int commentatorSelected = 0;

    private ConstraintLayout containerLastMessage;
    private LinearLayout containerAnimation;
    private LinearLayout containerStateHide;
    private TextView tvNoMessage;
    private TextView tvLabelLive;
    private TextView tvLabelMessage;
    private TextView tvLabelMessageCenter;
    private TextView tvUserViewCount;
    private TextView tvLastMessage;
    private TextView tvAuthor;
    private TextView tvLastTime;

    private View animationView1;
    private View animationView2;
    private View animationView3;
    private View animationView4;
    private View animationView5;
    private View animationView6;

    private RecyclerView rcvListCommentator;
    private RecyclerView rcvListComment;

    private RelativeLayout headerView;

    private CommentatorListAdapter commentatorListAdapter;
    private CommentatorCommentAdapter commentAdapter;
    /**
     * Filled once in setupData and shared with commentatorListAdapter, so viewCount and
     * isJoinChannel changes made here appear after the adapter is notified.
     */
    private List<CommentaryContentEntity> arrContent;
    /**
     * The same list instance is given to commentAdapter, so it is cleared in place and never
     * replaced.
     */
    private List<CommentatorCommentModel> arrCommentItem;

    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private MatchViewerPlayerManager playerManager;
    private MatchViewerPlayerView playerView;
    private MatchViewerPlayerWebView webView;

    /**
     * Fires at the next broadcast boundary (start or end) to recompute the live state;
     * checkBroadcastTime cancels it before it arms a new one.
     */
    private CountDownTimer countDownLive;

    /**
     * Last chat message on screen; the per-minute runnable reads it to refresh the relative time
     * text.
     */
    private CommentatorChatModel lastMessage;
    /**
     * Moment the shown last message was last replaced; lastMessageListener uses it to ignore
     * updates that arrive within 60 seconds.
     */
    private Calendar timeUpdateLastMessage;
    /**
     * commentaryKey and channelKey are the path segments under rootDatabase for comments, chat and
     * presence; both are set only by joinChannelSelected.
     */
    private String commentaryKey;
    private String channelKey;

    private CommentaryWorker commentaryWorker;

    /**
     * The two queries are kept so their listeners can be detached when the channel changes and in
     * onDestroyView.
     */
    private Query commentQuery;
    private Query lastMessageQuery;

    /**
     * First channel row of the chosen commentary; null until a channel is found and reset to null
     * in onDestroyView.
     */
    private CommentaryChannelContentEntity channelSelected;

    private DatabaseReference rootDatabase;

    private CommentaryBaseEntity baseEntity;

    private ConnectivityReceiver connectivityReceiver;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Bound to the looper of the thread that constructs the fragment, and used only for the
     * per-minute runnable.
     */
    private Handler mHandler = new Handler();

    /**
     * Set to true only by checkBroadcastTime when the current time lies between broadcast start
     * and broadcast end.
     */
    private boolean isBroadcastLive = false;

    /**
     * Drive the heights of animationView4, animationView5 and animationView6 in turn.
     */
    private ValueAnimator animator1;
    private ValueAnimator animator2;
    private ValueAnimator animator3;

    /**
     * Peak bar height in pixels, computed from 30dp in onCreateView.
     */
    private int heightViewAnimation = 0;

    /**
     * Tracks onHiddenChanged so onResume does not start playback while the fragment is hidden.
     */
    private boolean isFragmentVisible = true;

    /**
     * Time of the last accepted commentator tap, used for a 1 second debounce.
     */
    private long mLastClickTime = 0;

    /**
     * Read by each animator's update listener, which cancels its own animator once this is set.
     */
    private boolean isCancelAnimation = false;

    /**
     * True only when the base record enables location; while false, isGrantLocation always returns
     * true.
     */
    private boolean isLocationEnable = false;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.COMMENTARY;
    }

    /**
     * The content id picks the local commentary rows and also forms part of the Firebase path
     * built in onCreate.
     */
    public static CommentaryFragment newInstance(int content, boolean isSourceDigest) {

        CommentaryFragment fragment = new CommentaryFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", content);
        args.putBoolean(ARGS_KEY_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commentaryWorker = new CommentaryWorker();
        arrCommentItem = new ArrayList<>();
        // Uses the FirebaseApp registered under the name "event_database"; FirebaseApp.getInstance
        // throws IllegalStateException if no app with that name was initialized.
        FirebaseDatabase databaseFirebase = FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"));


        Bundle args = getArguments();

        if (args != null) {

            // The current event id from the tray preference becomes a path segment, so the
            // reference changes with the selected event.
            String currentEventId = String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
            contentId = args.getInt("content_id");
            isSourceDigest = args.getBoolean(ARGS_KEY_SOURCE_DIGEST);

            // Every later query hangs off this reference, with commentaryKey and channelKey plus
            // "comment", "chat" or "user" appended below it.
            rootDatabase = databaseFirebase.getReference()
                    .child("654")
                    .child(currentEventId)
                    .child(String.valueOf(contentId));

            // Stays null when there are no arguments; initLocation checks for that before it reads
            // location fields.
            baseEntity = commentaryWorker.getBase(contentId);
        }

        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();

        // Users without a registered avatar are sent to the profile page before they use the
        // commentary screen.
        if (personalProfileWorker.isUnregisteredAvatar(true)) {
            pageChange(new ProfilePageInfo(true), 102);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Waits 1 second and then pauses only if the app flag says it went to the background, so a
        // pause while the app stays in the foreground leaves playback running; it uses a fresh
        // Handler, so onDestroyView does not cancel it.
        new Handler().postDelayed(() -> {
            if (ApplicationController.getInstance().isBackground) {
                pauseLiveStream();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // playLiveStreaming applies its own live, location and background guards; this check only
        // keeps a hidden fragment silent.
        if (isFragmentVisible) {
            playLiveStreaming();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded for onResume, which only resumes playback when the fragment is visible.
        isFragmentVisible = !hidden;
        if (hidden) {
            pauseLiveStream();
        } else {
            playLiveStreaming();

            // Jumps to the newest comment, because comments may have arrived while the list was
            // hidden.
            if (arrCommentItem != null && !arrCommentItem.isEmpty() && rcvListComment != null) {
                rcvListComment.scrollToPosition(arrCommentItem.size() - 1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the outer layout with contentsArea; the commentary layout is
        // added into it, so result.findViewById finds views from both layouts.
        View result = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_commentary, null);
        contentsArea.addView(view);

        TextView btnOpenListCommentator = result.findViewById(R.id.btn_open_list_commentator);

        // The button title comes from the local base record for this content.
        btnOpenListCommentator.setText(commentaryWorker.getBase(contentId).commentator_screen_title);

        // Opens the commentator list full screen with this fragment as its listener, so its
        // results come back through fragmentResultData.
        btnOpenListCommentator.setOnClickListener(view1 -> {
            CommentatorListFragment fragment = CommentatorListFragment.newInstance(contentId);
            fragment.setFragmentDataListener(this);
            showFullFragment(fragment, true);
        });

        btnOpenListCommentator.setTextColor(themeColor.main.text);

        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_comentary_btn_list);

        if (drawable != null) {
            drawable.setColor(themeColor.main.base);
            btnOpenListCommentator.setBackground(drawable);
        }

        webView = result.findViewById(R.id.match_viewer_player_web_view);

        playerView = result.findViewById(R.id.match_viewer_player_view);

        headerView = result.findViewById(R.id.header);

        tvUserViewCount = result.findViewById(R.id.tv_view_count);

        containerLastMessage = result.findViewById(R.id.container_last_message);

        containerAnimation = result.findViewById(R.id.container_animation);

        containerStateHide = result.findViewById(R.id.container_state_hide);

        tvNoMessage = result.findViewById(R.id.tv_no_message);

        animationView1 = result.findViewById(R.id.view_1);

        animationView2 = result.findViewById(R.id.view_2);

        animationView3 = result.findViewById(R.id.view_3);

        tvLabelLive = result.findViewById(R.id.label_live);

        tvLastMessage = result.findViewById(R.id.tv_last_message);

        tvAuthor = result.findViewById(R.id.tv_author);

        tvLastTime = result.findViewById(R.id.tv_last_time);

        tvLabelMessage = result.findViewById(R.id.label_message);

        tvAuthor.setTextColor(themeColor.sub.text);
        tvLastTime.setTextColor(themeColor.sub.text);
        tvLastMessage.setTextColor(themeColor.sub.text);


        GradientDrawable drawableContainer = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_round_grey_color);

        if (drawableContainer != null) {
            drawableContainer.setColor(themeColor.sub.base);
            containerLastMessage.setBackground(drawableContainer);
        }

        Drawable icon_chat = ContextCompat.getDrawable(getContext(), R.drawable.icon_chat_kddi);

        if (icon_chat != null) {

            icon_chat.setColorFilter(themeColor.sub.text, PorterDuff.Mode.SRC_IN);

            ImageView ivIconMessage = result.findViewById(R.id.img_message);
            ivIconMessage.setImageDrawable(icon_chat);
        }

        tvLabelMessage.setTextColor(themeColor.main.text);

        // Reuses the theme's base colour at alpha 202 of 255 (about 79% opaque); for example base
        // 0xFF1E88E5 becomes 0xCA1E88E5.
        int red = Color.red(themeColor.main.base);
        int green = Color.green(themeColor.main.base);
        int blue = Color.blue(themeColor.main.base);
        int colorBG = Color.argb(202, red, green, blue);
        tvLabelMessage.setBackgroundColor(colorBG);

        rcvListCommentator = result.findViewById(R.id.rcv_list_commentator);
        // Horizontal strip of commentators; setupData hides it when only one commentator exists.
        rcvListCommentator.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvListCommentator.setHasFixedSize(true);

        rcvListComment = result.findViewById(R.id.rcv_list_comment);
        rcvListComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Comments arrive oldest first, so new entries are appended at the bottom and the list
        // scrolls down.
        commentAdapter = new CommentatorCommentAdapter(getActivity(), arrCommentItem);
        rcvListComment.setAdapter(commentAdapter);

        animationView4 = result.findViewById(R.id.view_4);

        animationView5 = result.findViewById(R.id.view_5);

        animationView6 = result.findViewById(R.id.view_6);

        tvLabelMessageCenter = result.findViewById(R.id.label_message_center);

        // At density 3.0 this is 90 px, which gives idle bar heights of 60, 90 and 36 px in
        // resetAnimationView.
        heightViewAnimation = (int) ComponentSizeUtil.convertDpToPixel(30, getActivity());

        // Must run last, because setupData joins a channel straight away and that touches the text
        // views, adapters and bars found above.
        setupData();

        return result;
    }

    /**
     * Registers a location area with the manager only when the base record enables it; entering or
     * leaving the area reruns updateStreamDisplay, which reads locationInfo.isEnter through
     * isGrantLocation.
     */
    private void initLocation() {
        if (baseEntity != null && baseEntity.location_enable) {
            isLocationEnable = true;
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                @Override
                public void onEnter() {
                    DebugLog.d("initLocation","onEnter");
                    updateStreamDisplay();
                }

                @Override
                public void onExit() {
                    DebugLog.d("initLocation","onExit");
                    updateStreamDisplay();
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);

            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        }
    }

    /**
     * Does nothing while the root fragment is hidden; otherwise it re-applies playback, the bars
     * and channel presence for the new location state.
     */
    private void updateStreamDisplay(){
        if (!isRootFragmentHidden()) {
            checkRunLiveStreamAndAnimation();
            joinChannel();
        }
    }

    /**
     * Makes three bars bounce between 0 and the peak height, each pass taking 350 ms with REVERSE
     * and infinite repeat, and the start delays of 0, 200 and 400 ms keep the bars out of phase.
     * Idle animators are restarted; in any other case new ones are built.
     */
    private void animationView() {

        // Cleared first, because a stale true value would make each listener cancel its animator
        // on the first frame.
        isCancelAnimation = false;

        if (animator1 != null
                && animator2 != null
                && animator3 != null
                && !animator1.isRunning()
                && !animator2.isRunning()
                && !animator3.isRunning()) {

            animator1.start();
            animator2.start();
            animator3.start();

        } else {
            animator1 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator1.setRepeatMode(ValueAnimator.REVERSE);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // If stopAnimationView ran, any frame still delivered cancels the animator
                    // instead of resizing the bar.
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView4.getLayoutParams().height = value;
                        animationView4.requestLayout();
                    } else if (animator1 != null) animator1.cancel();
                }
            });

            animator1.setDuration(350);


            animator2 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatMode(ValueAnimator.REVERSE);
            animator2.setStartDelay(200);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView5.getLayoutParams().height = value;
                        animationView5.requestLayout();
                    } else if (animator2 != null) animator2.cancel();
                }
            });

            animator2.setDuration(350);

            animator3 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator3.setRepeatCount(ValueAnimator.INFINITE);
            animator3.setRepeatMode(ValueAnimator.REVERSE);
            animator3.setStartDelay(400);
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView6.getLayoutParams().height = value;
                        animationView6.requestLayout();
                    } else if (animator3 != null) animator3.cancel();

                }
            });

            animator3.setDuration(350);

            animator1.start();
            animator2.start();
            animator3.start();

        }
    }

    /**
     * Besides cancelling, it nulls the animators, so the next animationView call builds fresh
     * ones.
     */
    private void stopAnimationView() {
        isCancelAnimation = true;


        if (animator1 != null) {
            animator1.cancel();
            animator1 = null;
        }

        if (animator2 != null) {
            animator2.cancel();
            animator2 = null;
        }

        if (animator3 != null) {
            animator3.cancel();
            animator3 = null;
        }
    }

    /**
     * Registers for default-network changes; the callbacks run on a ConnectivityManager thread,
     * and onNetworkConnectionChanged moves the work to the UI thread. The callback is unregistered
     * in onDestroyView.
     */
    private void checkNetWokChange() {
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(Network network) {
                    DebugLog.d("CheckNetWork", "onAvailable");
                    onNetworkConnectionChanged(true);
                }

                @Override
                public void onLost(Network network) {
                    DebugLog.d("CheckNetWork", "onUnavailable");
                    onNetworkConnectionChanged(false);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Computes the live state from the channel dates, sets the labels and arms a timer for the
     * next boundary. When is_visible is 0, only the broadcast window counts; otherwise a visible
     * window wraps it. Example with visible 10:00–14:00 and broadcast 12:00–13:00: at 09:00 "no
     * channel"; at 11:00 "waiting" with a 1 hour timer; at 12:30 live with a 30 minute timer; at
     * 13:30 "ended"; at 14:30 "no channel".
     */
    private void checkBroadcastTime() {

        DebugLog.d("checkBroadcastTime", "Checking");

        tvLabelMessage.setVisibility(View.VISIBLE);
        tvUserViewCount.setVisibility(View.GONE);
        // Reset before the checks, so any path that does not reach a live branch leaves the
        // broadcast off.
        isBroadcastLive = false;

        if (channelSelected != null) {

            tvLabelMessage.setText("");

            String broadcast_start_date = channelSelected.broadcast_start_date;
            String broadcast_end_date = channelSelected.broadcast_end_date;
            String visible_start_date = channelSelected.visible_start_date;
            String visible_end_date = channelSelected.visible_end_date;
            int is_visible = channelSelected.is_visible;

            // Cancelled so that only the timer for the newly computed boundary stays pending.
            if (countDownLive != null) {
                countDownLive.cancel();
            }

            // If either broadcast date is missing, the label stays visible with empty text and the
            // broadcast counts as not live.
            if (broadcast_start_date != null && broadcast_end_date != null) {
                EVDate broadcastStart = EVDate.fromJsonString(broadcast_start_date);
                EVDate broadcastEnd = EVDate.fromJsonString(broadcast_end_date);

                EVDate visibleDateStart = EVDate.fromJsonString(visible_start_date);
                EVDate visibleDateEnd = EVDate.fromJsonString(visible_end_date);


                EVDate currentDate = new EVDate();

                if (is_visible == 0) {

                    if (currentDate.date().before(broadcastStart.date())) {

                        tvLabelLive.setText(getString(R.string.commentary_live_waiting));
                        tvLabelMessage.setText(String.format(getString(R.string.commentary_live_start_at_time), EVDate.fromJsonString(broadcast_start_date).displayDayMiniteString()));
                        tvLabelMessage.setVisibility(View.VISIBLE);

                        startCountDownLive(broadcastStart.date());

                    } else if (currentDate.date().before(broadcastEnd.date())) {

                        tvLabelLive.setText(getString(R.string.commentary_live_running));
                        tvLabelMessage.setVisibility(View.GONE);
                        tvUserViewCount.setVisibility(View.VISIBLE);
                        startCountDownLive(broadcastEnd.date());

                        isBroadcastLive = true;
                        // joinChannel also requires location, so being inside the live window
                        // alone does not write presence.
                        joinChannel();

                    } else {
                        tvLabelLive.setText(getString(R.string.commentary_live_ended));
                        tvLabelMessage.setText(getString(R.string.commentary_msg_live_end));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (currentDate.date().before(visibleDateStart.date())) {
                        tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    } else if (currentDate.date().before(broadcastStart.date())) {

                        tvLabelLive.setText(getString(R.string.commentary_live_waiting));
                        tvLabelMessage.setText(String.format(getString(R.string.commentary_live_start_at_time), EVDate.fromJsonString(broadcast_start_date).displayDayMiniteString()));
                        tvLabelMessage.setVisibility(View.VISIBLE);

                        startCountDownLive(broadcastStart.date());

                    } else if (currentDate.date().before(broadcastEnd.date())) {

                        tvLabelLive.setText(getString(R.string.commentary_live_running));
                        tvUserViewCount.setVisibility(View.VISIBLE);
                        tvLabelMessage.setVisibility(View.GONE);

                        startCountDownLive(broadcastEnd.date());

                        isBroadcastLive = true;
                        joinChannel();

                    } else if (currentDate.date().before(visibleDateEnd.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_ended));
                        tvLabelMessage.setText(getString(R.string.commentary_msg_live_end));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    } else {
                        tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
                        tvLabelMessage.setVisibility(View.VISIBLE);

                    }
                }
            }
        }

        // Runs last, so when offline its message replaces any text chosen above.
        checkShowLabelNoInternet();
    }

    /**
     * Applies the live state to playback and bars. Offline: pause, idle bars, show the no-internet
     * message and return early. Live with location allowed: red bars, play, animate. Otherwise:
     * pause and idle bars. checkBlockMessage is reached only on the online path.
     */
    private void checkRunLiveStreamAndAnimation() {

        if (getActivity() != null && channelSelected != null) {
            boolean isNetWork = NetUtils.isConnected(getActivity());

            DebugLog.d("checkRunLiveStream", "NetWork :" + isNetWork);

            if (isAdded() && !isNetWork) {
                pauseLiveStream();
                resetAnimationView(false);
                stopAnimationView();
                checkShowLabelNoInternet();
                return;
            }

            if (isBroadcastLive && isGrantLocation()) {
                resetAnimationView(true);
                playLiveStreaming();
                animationView();
            } else {
                pauseLiveStream();
                resetAnimationView(false);
            }

            checkBlockMessage();
        }
    }

    /**
     * Changes the labels only when offline; when online it leaves the caller's text as it is.
     */
    private void checkShowLabelNoInternet(){
        if (getActivity() != null) {

            boolean isNetWork = NetUtils.isConnected(getActivity());

            if (isAdded() && !isNetWork) {
                DebugLog.d("ShowLabelNoInternet", "true");

                tvLabelMessage.setText(getString(R.string.commentary_no_connect_internet));
                tvLabelMessage.setVisibility(View.VISIBLE);
                tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With setLive true it colours the bars red and shows the playing label, but leaves
     * containerAnimation visibility and bar heights alone. With false it stops the animators, sets
     * static heights of peak/1.5, peak and peak/2.5, greys the bars, shows the out-of-range text
     * if location is refused and hides containerAnimation.
     */
    private void resetAnimationView(boolean setLive) {
        if (setLive) {
            animationView4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));
            animationView5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));
            animationView6.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));
            tvLabelMessageCenter.setText(getString(R.string.commentary_audio_playing));
            tvLabelMessageCenter.setVisibility(View.VISIBLE);

        } else {
            stopAnimationView();

            animationView4.getLayoutParams().height = (int) (heightViewAnimation / 1.5);
            animationView4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));
            animationView4.requestLayout();

            animationView5.getLayoutParams().height = heightViewAnimation;
            animationView5.requestLayout();
            animationView5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));

            animationView6.getLayoutParams().height = (int) (heightViewAnimation / 2.5);
            animationView6.requestLayout();
            animationView6.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));

            if (!isGrantLocation()) {
                tvLabelMessageCenter.setVisibility(View.VISIBLE);
                tvLabelMessageCenter.setText(getString(R.string.commentary_content_not_in_range));
            } else {
                tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            }

            containerAnimation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The last-message box is shown only while the broadcast is live.
     */
    private void checkBlockMessage() {
        if (isBroadcastLive) {
            containerLastMessage.setVisibility(View.VISIBLE);
        } else {
            containerLastMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the commentators and wires the list tap handler. When the list is not empty it joins
     * the first commentator, starts location and network watching, and schedules the per-minute
     * runnable; otherwise it shows only the no-channel message.
     */
    private void setupData() {

        attachEventContentInfoTitle(contentId);

        arrContent = commentaryWorker.getListContent(contentId);

        commentatorListAdapter = new CommentatorListAdapter(getActivity(), arrContent, (oldDataId, newDic) -> {

            // Taps less than 1000 ms after the last accepted one are dropped; for example, a tap
            // at 5.4 s after one at 4.8 s is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            // Moves the joined mark from the old index to oldDataId, which the adapter passes as
            // the tapped position, and redraws both rows before it switches channel.
            arrContent.get(commentatorSelected).isJoinChannel = false;
            arrContent.get(oldDataId).isJoinChannel = true;
            commentatorListAdapter.notifyItemChanged(commentatorSelected);
            commentatorListAdapter.notifyItemChanged(oldDataId);
            commentatorSelected = oldDataId;
            joinChannelSelected(newDic.commentary_key, newDic.commentary_id, newDic.viewCount);
        });

        rcvListCommentator.setAdapter(commentatorListAdapter);

        if (!arrContent.isEmpty()) {

            initLocation();

            CommentaryContentEntity commentaryContentEntity = arrContent.get(commentatorSelected);

            // Index 0 is marked here because commentatorSelected is still 0 on the first setup.
            arrContent.get(0).isJoinChannel = true;
            commentatorListAdapter.notifyItemChanged(commentatorSelected);
            joinChannelSelected(commentaryContentEntity.commentary_key, commentaryContentEntity.commentary_id, commentaryContentEntity.viewCount);

            if (arrContent.size() == 1) {
                rcvListCommentator.setVisibility(View.GONE);
            }

            checkNetWokChange();

            // The first refresh runs after 60 seconds; the runnable then reposts itself every
            // minute.
            mHandler.postDelayed(mRunableLastMessage, 60 * 1000);

        } else {
            // With no commentators, the header, strip and last-message box are hidden and only the
            // no-channel message remains.
            headerView.setVisibility(View.GONE);
            rcvListCommentator.setVisibility(View.GONE);
            containerLastMessage.setVisibility(View.GONE);
            tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            tvLabelMessage.setVisibility(View.VISIBLE);
            resetAnimationView(false);
            tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
        }
    }

    /**
     * Uses only the first channel row of the commentary; if there is none, the previous channel,
     * keys and listeners stay as they were.
     */
    private void joinChannelSelected(String commentary_key, int commentary_id, int viewCount) {
        List<CommentaryChannelContentEntity> list = commentaryWorker.getChannelInfo(commentary_id);

        if (list != null && !list.isEmpty()) {
            CommentaryChannelContentEntity commentaryChannelContentEntity = list.get(0);
            channelSelected = commentaryChannelContentEntity;
            commentaryKey = commentary_key;
            // Set before updateChannelInfoSelected, whose queries build their paths from
            // commentaryKey and channelKey.
            channelKey = commentaryChannelContentEntity.channel_key_release;
            updateChannelInfoSelected(viewCount);
        }
    }

    /**
     * Order matters: the listeners are re-attached on the new path, the old player is destroyed,
     * checkBroadcastTime sets isBroadcastLive, and only then does checkRunLiveStreamAndAnimation
     * act on it. The view counts are fetched last.
     */
    private void updateChannelInfoSelected(int viewCount) {
        tvUserViewCount.setText(String.format(getString(R.string.commentary_user_view_count), String.valueOf(viewCount)));

        getLastMessage();
        getListComment();
        // Nulls playerManager, so playLiveStreaming creates a player for the new channel's URL
        // instead of resuming the old one.
        stopLiveStream();
        checkBroadcastTime();
        checkRunLiveStreamAndAnimation();
        getChannelInfo();
    }

    /**
     * Writes presence only while live and location allowed, and only once per channel as tracked
     * by the channel row's isJoinChannel flag. The record is stored under user/<firebase id> with
     * true and the current time; then other joined channels are marked left, and the flag is saved
     * locally.
     */
    private void joinChannel() {
        if (isBroadcastLive && isGrantLocation()) {
            if (!channelSelected.isJoinChannel) {
                DatabaseReference channelDatabase = rootDatabase.child(commentaryKey).child(channelKey).child("user");

                CommentatorUserFirebaseModel user = new CommentatorUserFirebaseModel(EVPreference.getFirebaseId(getActivity())
                        , true
                        , new EVDate().jsonString());

                channelDatabase.child(EVPreference.getFirebaseId(getActivity())).setValue(user).addOnSuccessListener(aVoid -> DebugLog.d("joinChannel", "Done!"));

                leaveOldChannel();

                commentaryWorker.updateJoinChannel(channelSelected.id, true);
                channelSelected.isJoinChannel = true;
            }
        }
    }

    /**
     * Location is refused only when it is enabled, locationInfo exists and the user is outside the
     * area.
     */
    private boolean isGrantLocation(){
        if (!isLocationEnable) {
            return true;
        }

        if (locationInfo != null) {
            return locationInfo.isEnter;
        }

        return true;
    }

    /**
     * Called every minute by the runnable to refresh the presence timestamp; it does nothing until
     * a channel has set both keys.
     */
    private void updateLoginTime(){
        if (commentaryKey != null && channelKey != null) {
            DatabaseReference channelDatabase = rootDatabase.child(commentaryKey).child(channelKey).child("user");

            CommentatorUserFirebaseModel user = new CommentatorUserFirebaseModel(EVPreference.getFirebaseId(getActivity())
                    , true
                    , new EVDate().jsonString());

            channelDatabase.child(EVPreference.getFirebaseId(getActivity())).setValue(user).addOnSuccessListener(aVoid -> DebugLog.d("updateLoginTime", "Done"));
        }
    }

    /**
     * For each locally joined channel other than the current one, it writes a false presence
     * record at that channel's own path and clears its local joined flag.
     */
    private void leaveOldChannel() {

        List<CommentaryChannelContentEntity> listChannelJoined = commentaryWorker.getChannelJoin(true);

        if (!listChannelJoined.isEmpty() && channelSelected != null) {
            for (CommentaryChannelContentEntity channelEntity : listChannelJoined) {
                if (channelEntity.id != channelSelected.id) {
                    String escapeChannelKey = channelEntity.channel_key_release;
                    CommentaryContentEntity commentaryContentEntity = commentaryWorker.getDetailContent(channelEntity.commentary_id);

                    DatabaseReference oldChannelDataBase = rootDatabase.child(commentaryContentEntity.commentary_key).child(escapeChannelKey).child("user");
                    CommentatorUserFirebaseModel userOld = new CommentatorUserFirebaseModel(EVPreference.getFirebaseId(getActivity())
                            , false
                            , new EVDate().jsonString());

                    oldChannelDataBase.child(EVPreference.getFirebaseId(getActivity())).setValue(userOld);
                    commentaryWorker.updateJoinChannel(channelEntity.id, false);
                }
            }
        }
    }

    /**
     * Starts or resumes playback when location is allowed, a channel is selected, the broadcast is
     * live and the app is in the foreground. The first call builds the player from the channel URL
     * and attaches the player view at index 0; later calls resume the existing manager.
     */
    private void playLiveStreaming() {

        DebugLog.d("playLiveStreaming", "Play");

        if (isGrantLocation() && channelSelected != null && isBroadcastLive && !ApplicationController.getInstance().isBackground) {

            String liveStreamPlayerUrl = channelSelected.live_stream_url;

            if (liveStreamPlayerUrl != null && !liveStreamPlayerUrl.isEmpty()) {

                if (playerManager == null) {
                    playerManager = new MatchViewerPlayerManager(this.getContext().getApplicationContext());
                    int playerId = playerManager.addPlayer(liveStreamPlayerUrl);

                    playerManager.open(playerId);
                    playerManager.setPlayerView(0, playerView);

                } else {
                    playerManager.resume();
                }
            }

            keepScreen(true);
        }
    }

    /**
     * Replaces the comment listener with one on the 30 most recent comments by updated_at.
     * Attaching a child listener replays the existing children through onChildAdded in ascending
     * order, so the list refills from empty. Comments that leave the 30-item window fire
     * onChildRemoved, which does nothing here, so arrCommentItem keeps everything received since
     * attach.
     */
    private void getListComment() {

        if (commentQuery != null) {
            commentQuery.removeEventListener(commmentListener);
        }

        commentQuery = rootDatabase.child(commentaryKey).child(channelKey).child("comment").orderByChild("updated_at").limitToLast(30);


        commentQuery.removeEventListener(commmentListener);

        // Cleared before the new listener attaches, so the previous channel's comments do not mix
        // with the new ones.
        arrCommentItem.clear();

        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }

        commentQuery.addChildEventListener(commmentListener);
    }

    /**
     * Resets the throttle so the new channel's last message shows at once; a value listener on
     * limitToLast(1) fires with the current data on attach and again on each change.
     */
    private void getLastMessage() {

        lastMessage = null;
        timeUpdateLastMessage = null;

        if (lastMessageQuery != null) {
            lastMessageQuery.removeEventListener(lastMessageListener);
        }

        lastMessageQuery = rootDatabase.child(commentaryKey).child(channelKey).child("chat").orderByChild("updated_at").limitToLast(1);

        lastMessageQuery.removeEventListener(lastMessageListener);
        lastMessageQuery.addValueEventListener(lastMessageListener);
    }

    /**
     * Turns the age of the message into a label. A gap of 150000 ms is 2 minutes and gives the
     * minutes text with 2; 200 minutes gives the hours text with 3; 1440 minutes or more, or a gap
     * of zero or less, gives the month/day display.
     */
    private void updateTimeLastMessage(String updated) {
        if (isAdded()) {
            EVDate currentDate = new EVDate();
            EVDate dateUpdated = EVDate.fromJsonString(updated);

            long lastTime = currentDate.getTime() - dateUpdated.getTime();

            long minutes = lastTime / (1000 * 60);

            DebugLog.d("Check distance", minutes + "");

            long hours = minutes / 60;

            String timeLastMessage = "";

            if (lastTime > 0) {

                if (minutes < 1) {
                    timeLastMessage = getString(R.string.commentary_few_second_ago);
                } else if (minutes < 60) {
                    timeLastMessage = String.format(getString(R.string.commentary_few_min_ago), String.valueOf(minutes));
                } else if (minutes < 24 * 60) {
                    timeLastMessage = String.format(getString(R.string.commentary_few_hour_ago), String.valueOf(hours));
                } else {
                    timeLastMessage = dateUpdated.displayMonthDayAgo();
                }
            } else {
                timeLastMessage = dateUpdated.displayMonthDayAgo();
            }

            tvLastTime.setText(timeLastMessage);
        }
    }

    /**
     * Reposts itself first every 60 seconds, and removeCallbacks keeps only one post pending. It
     * refreshes the relative time and, when online with a channel and location allowed, fetches
     * view counts, refreshes presence and joins if not joined yet. Only onDestroyView stops it.
     */
    private Runnable mRunableLastMessage = new Runnable() {
        @Override
        public void run() {

            DebugLog.d("mRunableLastMessage", "Update");
            mHandler.removeCallbacks(mRunableLastMessage);
            mHandler.postDelayed(mRunableLastMessage, 60 * 1000);

            if (getActivity() != null && isAdded()) {
                if (lastMessage != null) {
                    updateTimeLastMessage(lastMessage.getUpdated_at());
                }

                if (NetUtils.isConnected(getActivity())) {
                    if (channelSelected != null && isGrantLocation()) {
                        getChannelInfo();
                        updateLoginTime();
                        joinChannel();
                    }
                }
            }
        }
    };

    /**
     * Fetches viewer counts for the content and copies each viewer_count into every arrContent
     * entry with the same commentary_key; for example, key "a" with 12 viewers updates the row for
     * "a", and if "a" is selected the header shows 12. No failure listener is set, so on failure
     * the counts stay unchanged.
     */
    private void getChannelInfo() {
        CommentaryChannelApi channelApi = new CommentaryChannelApi(contentId);
        channelApi.setSuccessListener(arr -> {

            DebugLog.d("getChannelInfo", arr.toString());
            if (arrContent != null) {
                for (CommentaryChannelModel dataM : arr) {

                    for (int i = 0; i < arrContent.size(); i++) {

                        CommentaryContentEntity dataE = arrContent.get(i);

                        if (dataM.commentary_key.equals(dataE.commentary_key)) {
                            arrContent.get(i).viewCount = dataM.viewer_count;

                            DebugLog.d("getChannelInfo2", arrContent.toString());


                            if (dataM.commentary_key.equals(arrContent.get(commentatorSelected).commentary_key)) {
                                if (isAdded()) {
                                    tvUserViewCount.setText(String.format(getString(R.string.commentary_user_view_count), String.valueOf(dataM.viewer_count)));
                                }
                            }
                        }
                    }
                }
                // One full refresh after all counts are copied, instead of one notification per
                // row.
                commentatorListAdapter.notifyDataSetChanged();
            }
        });
        channelApi.send();
    }

    /**
     * Appends each comment as it arrives, tells the adapter about the single insertion and scrolls
     * to it; the other callbacks do nothing.
     */
    private ChildEventListener commmentListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {

            DebugLog.d("DataSnapshot2", dataSnapshot.getValue().toString());

            CommentatorCommentModel newData = dataSnapshot.getValue(CommentatorCommentModel.class);

            arrCommentItem.add(newData);

            commentAdapter.notifyItemInserted(arrCommentItem.size() - 1);

            rcvListComment.scrollToPosition(arrCommentItem.size() - 1);

        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };


    private ValueEventListener lastMessageListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            DebugLog.d("lastMessageQuery", String.valueOf(dataSnapshot.exists()));

            // The listener can fire after the fragment is detached, when its views must not be
            // touched.
            if (!isAdded()){
                return;
            }

            if (dataSnapshot.exists()) {

                tvNoMessage.setVisibility(View.INVISIBLE);

                // limitToLast(1) yields at most one child, so this loop handles only the newest
                // chat message.
                for (DataSnapshot item : dataSnapshot.getChildren()) {

                    // The shown last message is refreshed at most once a minute
                    if (timeUpdateLastMessage != null && Calendar.getInstance().getTimeInMillis() - 60000 < timeUpdateLastMessage.getTimeInMillis()) {
                        DebugLog.d("lastMessageQuery", "None Last Message < 60s!!");
                        return;
                    } else {
                        DebugLog.d("lastMessageQuery", "Updated Last Message!!");

                        // Example: a message shown at 12:00:10 blocks one arriving at 12:00:40 (30
                        // s) but lets one at 12:01:20 through; a blocked message is not retried
                        // later.
                        timeUpdateLastMessage = Calendar.getInstance();

                        lastMessage = item.getValue(CommentatorChatModel.class);
                        if (lastMessage != null) {
                            updateTimeLastMessage(lastMessage.getUpdated_at());

                            tvLastMessage.setText(lastMessage.getText());

                            if (lastMessage.getUser_name() != null && !lastMessage.getUser_name().trim().isEmpty()) {
                                tvAuthor.setText(lastMessage.getUser_name());
                            } else {
                                // Names that are null, empty or only whitespace are shown as the
                                // anonymous user.
                                tvAuthor.setText(getString(R.string.commentary_anonymous_user));
                            }
                        }
                    }
                }
            } else {
                // When the chat node is empty, the message, author and time are cleared and the
                // no-message text is shown.
                tvNoMessage.setVisibility(View.VISIBLE);
                lastMessage = null;
                tvLastMessage.setText("");
                tvAuthor.setText("");
                tvLastTime.setText("");
            }

            // Set again on every data change; it opens the chat full screen for the current
            // commentary and channel, with this fragment receiving its result.
            containerLastMessage.setOnClickListener(view -> {
                if (arrContent.get(commentatorSelected) != null && channelSelected != null) {
                    CommentaryChatFragment commentaryChatFragment = CommentaryChatFragment.newInstance(contentId, commentaryKey, channelSelected.id);
                    commentaryChatFragment.setFragmentDataListener(CommentaryFragment.this);
                    showFullFragment(commentaryChatFragment, true);
                }
            });
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            DebugLog.d("DataSnapshot", databaseError.getMessage());
        }
    };


    @Override
    protected int getModuleId() {
        return 52;
    }

    /**
     * Tears down everything set up in setupData and joining: the player, the network callback, the
     * runnable, the location area, the timer and both Firebase listeners. Clearing channelSelected
     * makes late callbacks skip their channel-dependent work.
     */
    @Override
    public void onDestroyView() {

        DebugLog.d("Check State", "onDestroyView");

        stopLiveStream();
        channelSelected = null;

        if (connectivityReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
        }

        if (networkCallback != null && getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        mHandler.removeCallbacks(mRunableLastMessage);

        if (locationInfo != null) {
            MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        }

        if (countDownLive != null) {
            countDownLive.cancel();
        }

        if (lastMessageQuery != null) {
            lastMessageQuery.removeEventListener(lastMessageListener);
        }

        if (commentQuery != null) {
            commentQuery.removeEventListener(commmentListener);
        }

        super.onDestroyView();
    }

    /**
     * Arms a one-shot timer until endLive, only if that is more than 1 second away. On finish it
     * recomputes the state and reruns playback only if isBroadcastLive changed. Example: end at
     * 13:00 and now 12:59:30 gives a 30000 ms timer; at finish the state drops from live to ended
     * and the stream is paused with the bars idle.
     */
    private void startCountDownLive(Date endLive) {

        EVDate currentDateE = new EVDate();
        long currentTime = currentDateE.getTime();
        long endTime = endLive.getTime();
        long requestMillisInFuture = endTime - currentTime;

        if (requestMillisInFuture > 1000) {
            countDownLive = new CountDownTimer(requestMillisInFuture, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    DebugLog.d("startCountDownLive", "Finish");
                    boolean oldState = isBroadcastLive;
                    checkBroadcastTime();

                    // checkBroadcastTime already joins on its own when live, so only a change of
                    // state needs the playback and bar update.
                    if (oldState != isBroadcastLive) {
                        checkRunLiveStreamAndAnimation();
                    }
                }
            }.start();
        }
    }

    /**
     * Receives results from the commentator list and chat fragments and scrolls to the newest
     * comment. A message under "keyNewMessage" is shown directly as the last message; it neither
     * checks nor sets timeUpdateLastMessage, so it bypasses the 60 second throttle. Here only a
     * null or empty name counts as anonymous.
     */
    @Override
    public void fragmentResultData(Map<String, ?> resultMap) {

        if (getActivity() != null && isAdded()) {

            if (arrCommentItem != null && !arrCommentItem.isEmpty()) {
                rcvListComment.scrollToPosition(arrCommentItem.size() - 1);
            }

            if (resultMap != null && resultMap.containsKey("keyNewMessage")) {

                CommentatorChatModel commentatorChatModel = (CommentatorChatModel) resultMap.get("keyNewMessage");
                if (commentatorChatModel != null) {
                    tvNoMessage.setVisibility(View.INVISIBLE);
                    lastMessage = commentatorChatModel;
                    tvLastMessage.setText(commentatorChatModel.getText());

                    if (commentatorChatModel.getUser_name() != null && !commentatorChatModel.getUser_name().isEmpty()) {
                        tvAuthor.setText(commentatorChatModel.getUser_name());
                    } else {
                        tvAuthor.setText(getString(R.string.commentary_anonymous_user));
                    }

                    updateTimeLastMessage(commentatorChatModel.getUpdated_at());
                }
            }
        }
    }

    /**
     * Destroys the player and nulls the manager so the next play builds a new one, stops any web
     * view stream and stops keeping the screen on.
     */
    private void stopLiveStream() {

        if (playerManager != null) {
            playerManager.destroy();
            playerManager = null;
        }

        webView.stopLiveStreaming();

        keepScreen(false);
    }

    /**
     * Suspends rather than destroys, so playLiveStreaming can resume the same manager.
     */
    private void pauseLiveStream() {

        if (playerManager != null) {
            playerManager.suspend();
        }

        webView.stopLiveStreaming();

        keepScreen(false);
    }

    /**
     * May be called on a ConnectivityManager thread, so the UI work is posted to the UI thread;
     * isConnected is not used, because both checks read NetUtils again.
     */
    @Override
    public void onNetworkConnectionChanged(Boolean isConnected) {

        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkBroadcastTime();
                    checkRunLiveStreamAndAnimation();
                }
            });
        }
    }
}
