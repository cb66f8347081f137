/*
 * Shows a live supporters' chat for one commentary channel, backed by a Firebase Realtime Database
 * node, and masks prohibited words in outgoing messages. onCreate reads the arguments and builds
 * the database root path from the current event id and content id. initView wires the input bar
 * and list, then calls fetchDataChat, which loads the channel record and attaches a listener for
 * the latest 30 messages. sendMessageChat can only post once fetchDataChat has set channelModel.
 * onDestroyView detaches the listener and hands the newest message back through sendFragmentData.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentaryChatAdapter;

public class CommentaryChatFragment extends ContentsBaseFragment {

    /**
     * Firebase child key of the commentary; it is the first segment under rootDatabase for both
     * reading and posting chat.
     */
    private String commentaryKey;
    private ImageButton btnSend;
    private RecyclerView rcvListChat;
    private ProgressBar progressBar;
    private EditText edtInputChat;
    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is given to chatAdapter, so entries appended here show up after the
     * matching notify call.
     */
    private List<CommentatorChatModel> arrChats;
    /**
     * Prohibited words, loaded once in onCreate and applied to every outgoing message by
     * checkProhibitedWord.
     */
    private List<NGWordsEntity> arrProhibited;
    /**
     * Stays null when the fragment has no arguments, because it is only built inside the arguments
     * check in onCreate.
     */
    private DatabaseReference rootDatabase;
    private CommentaryWorker commentaryWorker;
    private CommentaryChatAdapter chatAdapter;
    private PersonalProfileWorker profileWorker;
    /**
     * Set by fetchDataChat; while it is null, sendMessageChat does nothing.
     */
    private CommentaryChannelContentEntity channelModel;
    /**
     * The query and its listener are kept so onDestroyView can detach exactly the listener that
     * was attached.
     */
    private Query chatQuery;
    private ChildEventListener chatListener;

    private static final String ARGS_KEY_COMMENTARY_ID = "commentaryKey";
    private static final String ARGS_KEY_CHANNEL_ID = "channelId";

    private int channelId;

    /**
     * Map key under which onDestroyView passes the last chat message to sendFragmentData.
     */
    public static final String KEY_NEW_MESSAGE = "keyNewMessage";

    /**
     * The "content_id" key written here is read back under the same literal in onCreate, so the
     * two must match.
     */
    public static CommentaryChatFragment newInstance(int contentId, String commentaryKey, int channelId) {
        CommentaryChatFragment fragment = new CommentaryChatFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_CHANNEL_ID, channelId);
        args.putString(ARGS_KEY_COMMENTARY_ID, commentaryKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrChats = new ArrayList<>();
        commentaryWorker = new CommentaryWorker();
        profileWorker = new PersonalProfileWorker();
        arrProhibited = new NGWordWorker().getListWord();
        if (getArguments() != null) {
            contentId = getArguments().getInt("content_id");
            channelId = getArguments().getInt(ARGS_KEY_CHANNEL_ID);
            commentaryKey = getArguments().getString(ARGS_KEY_COMMENTARY_ID);
            String eventId = String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
            // The path is built from a fixed segment, then the event id, then the content id;
            // commentaryKey and the channel key are appended per call later.
            rootDatabase = FirebaseDatabase
                    .getInstance(FirebaseApp.getInstance("event_database"))
                    .getReference()
                    .child("654")
                    .child(eventId)
                    .child(String.valueOf(contentId));
        }

        // Resizing the window keeps the input bar above the soft keyboard; onDestroyView switches
        // back to pan mode when the view goes away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    protected int getModuleId() {
        return 52;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is returned and searched by initView, so ids in the inflated chat layout
        // are found only because it is added to contentsArea first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_commentary_chat, null);
        contentsArea.addView(contentView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        getTitleBar().setCloseButtonVisible(false);
        progressBar = view.findViewById(R.id.progressBar);
        edtInputChat = view.findViewById(R.id.edt_input_message);
        btnSend = view.findViewById(R.id.btn_send_message);
        RelativeLayout containerSent = view.findViewById(R.id.containerSent);
        containerSent.setBackgroundColor(themeColor.tab.base);
        edtInputChat.setTextColor(themeColor.tab.text);
        // The hint uses the tab text colour at alpha 37 out of 255, the same faded level the
        // disabled send icon gets below.
        edtInputChat.setHintTextColor(ColorStateList.valueOf(themeColor.tab.text).withAlpha(37));
        edtInputChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is only whitespace counts as empty, so it keeps the button disabled,
                // while the text that is sent is not trimmed.
                if (!TextUtils.isEmpty(edtInputChat.getText().toString().trim())) {
                    btnSend.setImageResource(R.drawable.icon_sent_on_kddi);
                    btnSend.setEnabled(true);
                    btnSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click reads the current text, so the message is whatever is in
                            // the box at tap time, not at the time the listener was set.
                            String message = edtInputChat.getText().toString();
                            String checkMessage = checkProhibitedWord(message);
                            sendMessageChat(checkMessage);
                        }
                    });
                } else {
                    Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_sent_off_kddi);
                    if (null != mDrawable) {
                        // SRC_IN replaces the icon's colours with the faded text colour and keeps
                        // the icon's shape, so the disabled icon follows the theme.
                        mDrawable.setColorFilter(Color.argb(37, Color.red(themeColor.tab.text), Color.green(themeColor.tab.text), Color.blue(themeColor.tab.text)), PorterDuff.Mode.SRC_IN);
                        btnSend.setImageDrawable(mDrawable);
                    }
                    btnSend.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rcvListChat = view.findViewById(R.id.rcv_list_chat);
        progressBar = view.findViewById(R.id.progressBar);
        layoutManager = new LinearLayoutManager(getContext());
        rcvListChat.setLayoutManager(layoutManager);
        rcvListChat.setNestedScrollingEnabled(false);
        rcvListChat.setItemAnimator(new DefaultItemAnimator());

        // The screen title comes from the commentary base record for this content id.
        CommentaryBaseEntity commentaryBase = commentaryWorker.getBase(contentId);
        getTitleBar().setTitle(commentaryBase.supporters_chat_screen_title);
        // The adapter must exist before fetchDataChat attaches the listener, because every added
        // child calls notifyItemInserted on it.
        chatAdapter = new CommentaryChatAdapter(getActivity(), arrChats, EVPreference.getFirebaseId(getActivity()));
        rcvListChat.setAdapter(chatAdapter);
        fetchDataChat();
        // Losing focus hides the keyboard; gaining it jumps to the newest message so it stays
        // visible above the resized input area.
        edtInputChat.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyBoard();
            } else {
                if (!arrChats.isEmpty()) {
                    rcvListChat.scrollToPosition(arrChats.size() - 1);
                }
            }
        });
    }

    /**
     * Each prohibited word is replaced in list order by as many asterisks as it has characters.
     * For example, "bad day" with the word "bad" becomes "*** day". Because the length never
     * changes, the empty-result fallback returns the input only when the input was empty.
     */
    private String checkProhibitedWord(String str1) {
        String textString = str1;
        for (NGWordsEntity ngWord : arrProhibited) {
            if (textString.contains(ngWord.word)) {
                textString = textString.replace(ngWord.word, getStringWithCharacter(ngWord.word.length()));
            }
        }
        return textString.isEmpty() ? str1 : textString;
    }

    /**
     * Returns a run of asterisks of the given length, for example 3 gives "***"; zero or a
     * negative length gives an empty string.
     */
    private String getStringWithCharacter(int lenght) {
        String starString = "";
        if (lenght > 0) {
            char[] charHolder = new char[lenght];
            Arrays.fill(charHolder, "*".charAt(0));
            starString = new String(charHolder);
        }
        return starString;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtInputChat.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void sendMessageChat(String message) {
        if (channelModel == null) return;
        String channel_key_release = channelModel.channel_key_release;
        // push() adds a new child with a generated, time-ordered key, so concurrent senders never
        // overwrite each other's messages.
        DatabaseReference refChat = rootDatabase.child(commentaryKey).child(channel_key_release).child("chat").push();
        CommentatorChatModel model = new CommentatorChatModel();
        model.setText(message);
        model.setUser_id(EVPreference.getFirebaseId(getContext()));
        model.setUpdated_at(new EVDate().jsonString());
        model.setUser_name(profileWorker.getNickname(true));
        // The message is not inserted locally; it appears when the chat listener reports the new
        // child.
        refChat.setValue(model);
        // Clearing the text fires onTextChanged with empty text, which disables the send button
        // again.
        edtInputChat.getText().clear();
    }

    private void fetchDataChat() {
        // The channel record supplies channel_key_release, which selects the chat node for both
        // this query and sendMessageChat.
        channelModel = commentaryWorker.getChannelDetail(channelId);
        if (channelModel == null) return;
        String channel_key_release = channelModel.channel_key_release;
        // Ordering by updated_at and keeping only the last 30 means the first load shows the
        // newest 30 messages, oldest first.
        chatQuery = rootDatabase.child(commentaryKey)
                .child(channel_key_release)
                .child("chat")
                .orderByChild("updated_at")
                .limitToLast(30);
        chatListener = chatQuery.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        DebugLog.d("DataSnapshot2", dataSnapshot.getValue().toString());
                        arrChats.add(dataSnapshot.getValue(CommentatorChatModel.class));
                        chatAdapter.notifyItemInserted(arrChats.size() - 1);
                        rcvListChat.scrollToPosition(arrChats.size() - 1);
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
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Restores pan mode and detaches the listener so no callbacks reach views that are gone, then
     * reports the last message shown, or null when there was none.
     */
    @Override
    public void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (chatQuery != null && chatListener != null) {
            chatQuery.removeEventListener(chatListener);
            chatListener = null;
        }
        if (arrChats == null || arrChats.isEmpty()) {
            sendFragmentData(null);
        } else {
            HashMap dataModel = new HashMap<>();
            CommentatorChatModel lastMessage = arrChats.get(arrChats.size() - 1);
            dataModel.put(KEY_NEW_MESSAGE, lastMessage);
            sendFragmentData(dataModel);
        }
        super.onDestroyView();
    }
}
