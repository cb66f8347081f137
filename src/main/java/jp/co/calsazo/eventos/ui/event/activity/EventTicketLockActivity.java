/*
 * Screen telling the user that content is locked behind tickets, with links to buy them. It is
 * started with either a root content id, which shows that content's lock message and up to five of
 * the user's unused tickets for it, or a plain message with at most one ticket id; with neither,
 * it closes at once. Each ticket appears as an underlined title whose tap opens the ticket
 * purchase page in EventModalActivity and then closes this screen. A view log entry is added on
 * each resume when a page and a setting content id were supplied.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.Serializable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class EventTicketLockActivity extends AppCompatActivity {

    public static final String INTENT_KEY_MESSAGE = "INTENT_KEY_MESSAGE";
    public static final String INTENT_KEY_PAGE = "INTENT_KEY_PAGE";
    public static final String INTENT_KEY_SETTING_CONTENT_ID = "INTENT_KEY_SETTING_CONTENT_ID";
    public static final String INTENT_KEY_TICKET_ID = "INTENT_KEY_TICKET_ID";

    private TextView ticketLockTitleView;
    private TextView ticketLockMessageView;
    private TextView ticketLockTicket1;
    private TextView ticketLockTicket2;
    private TextView ticketLockTicket3;
    private TextView ticketLockTicket4;
    private TextView ticketLockTicket5;

    private RoundButton ticketLockOkButton;

    private int settingContentId = 0;
    private LogEntity.PAGE page = LogEntity.PAGE.NULL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_lock);

        Intent intent = getIntent();
        // A default of -1 marks a missing extra; a valid content id wins over a message when both
        // are present.
        int contentId = intent.getIntExtra("INTENT_KEY_ROOT_CONTENT_ID", -1);
        String message = intent.getStringExtra(INTENT_KEY_MESSAGE);
        int ticketId = intent.getIntExtra(INTENT_KEY_TICKET_ID, -1);
        Serializable serializable = intent.getSerializableExtra(INTENT_KEY_PAGE);
        // page stays NULL unless the extra really is a LogEntity.PAGE, which in turn suppresses
        // the view log in onResume.
        if (serializable != null && serializable instanceof LogEntity.PAGE) {
            page = (LogEntity.PAGE) serializable;
        }
        settingContentId = intent.getIntExtra(INTENT_KEY_SETTING_CONTENT_ID, -1);

        initView();
        if (contentId >= 0) {
            settingView(contentId);
        } else if (message != null) {
            settingView(message, ticketId);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging runs on every resume, not only the first. A missing setting content id reads as
        // -1 and a 0 id fails the check too, so neither is logged.
        if (page != LogEntity.PAGE.NULL && settingContentId > 0) {
            LogEntity logEntity = new LogEntity(LogEntity.ACTION.VIEW, page, Integer.valueOf(settingContentId));
            LogWorker.add(logEntity);
        }
    }

    protected void initView() {
        ticketLockTitleView = (TextView) findViewById(R.id.ticket_lock_title);
        ticketLockMessageView = (TextView) findViewById(R.id.ticket_lock_message);

        ticketLockTicket1 = (TextView) findViewById(R.id.ticket_lock_ticket_1);
        ticketLockTicket2 = (TextView) findViewById(R.id.ticket_lock_ticket_2);
        ticketLockTicket3 = (TextView) findViewById(R.id.ticket_lock_ticket_3);
        ticketLockTicket4 = (TextView) findViewById(R.id.ticket_lock_ticket_4);
        ticketLockTicket5 = (TextView) findViewById(R.id.ticket_lock_ticket_5);

        ticketLockOkButton = (RoundButton) findViewById(R.id.ticket_lock_ok_button);

    }

    protected void settingView(int contentId) {
        settingMessage(contentId);

        settingTickets(contentId);

        settingOkButton();
    }

    protected void settingView(String message, int ticketId) {
        // In message mode the title is hidden and only the first ticket slot can be filled.
        ticketLockTitleView.setVisibility(View.GONE);

        ticketLockMessageView.setText(message);
        ticketLockMessageView.setVisibility(View.VISIBLE);

        if (ticketId >= 0) {
            TicketEntity ticketEntity = new TicketWorker().getByTicketId(ticketId);
            settingLockTicketTextView(ticketLockTicket1, ticketEntity);
        }

        settingOkButton();
    }

    protected void settingOkButton() {
        ticketLockOkButton.setColor(ContextCompat.getColor(getApplicationContext(), R.color.white), ContextCompat.getColor(getApplicationContext(), R.color.base_blue), ContextCompat.getColor(getApplicationContext(), R.color.base_blue));
        ticketLockOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void settingTickets(int contentId) {
        // Slots are filled in the worker's order, counting from 1. Example: with seven unused
        // tickets, slots 1 to 5 are filled and the last two have no slot. Slots left without a
        // ticket keep their layout visibility.
        int ticketNum = 1;
        for (TicketEntity ticketEntity : new PersonalTicketWorker().getUnUsedTicketEntities(contentId)) {
            switch (ticketNum) {
                case 1:
                    settingLockTicketTextView(ticketLockTicket1, ticketEntity);
                    break;
                case 2:
                    settingLockTicketTextView(ticketLockTicket2, ticketEntity);
                    break;
                case 3:
                    settingLockTicketTextView(ticketLockTicket3, ticketEntity);
                    break;
                case 4:
                    settingLockTicketTextView(ticketLockTicket4, ticketEntity);
                    break;
                case 5:
                    settingLockTicketTextView(ticketLockTicket5, ticketEntity);
                    break;
            }
            ticketNum++;
        }
    }

    protected void settingMessage(int contentId) {
        String message = new TicketLimitedWorker().getContentMessage(contentId);
        // The message view is changed only for a non-empty message; otherwise it keeps its layout
        // state.
        if (message != null && !message.isEmpty()) {
            ticketLockMessageView.setText(message);
            ticketLockMessageView.setVisibility(View.VISIBLE);
        }
    }

    protected void settingLockTicketTextView(TextView ticketTextView, TicketEntity ticketEntity) {
        SpannableString spannableString = new SpannableString(ticketEntity.title);
        // The underline spans the whole title, from 0 to its length, so the entire line looks like
        // a link.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ticketTextView.setText(spannableString);
        ticketTextView.setVisibility(View.VISIBLE);
        ticketTextView.setOnClickListener(new TicketClickListener(this, ticketEntity));
    }

    /**
     * Static, so it holds the activity only through the explicit field passed to its constructor.
     */
    protected static class TicketClickListener implements View.OnClickListener {

        EventTicketLockActivity activity;
        TicketEntity entity;

        public TicketClickListener(EventTicketLockActivity activity, TicketEntity entity) {
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (entity != null && activity != null) {
                // The purchase page normally opens at the specific ticket. If the ticket requires
                // login and the user is logged out, the ticket id is dropped and the page opens at
                // the content's purchase top.
                TicketPageInfo pageInfo = new TicketPageInfo(entity.content_id, TicketPageInfo.TicketTopType.Purchase, entity.ticket_id);
                if (entity.isRequiredLogin() && !LoginAccount.getInstance(activity, false).isLoggedIn()) {
                    pageInfo = new TicketPageInfo(entity.content_id, TicketPageInfo.TicketTopType.Purchase);
                }
                Intent intent = new Intent(activity.getApplication(), EventModalActivity.class);
                intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", pageInfo.moduleId);
                intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", pageInfo.contentId);
                intent.putExtra("INTENT_KEY_LINK_INFO", pageInfo);
                activity.startActivityForResult(intent, 1);
            }

            // This screen closes after every tap, whether or not a page was opened.
            activity.finish();
        }
    }
}
