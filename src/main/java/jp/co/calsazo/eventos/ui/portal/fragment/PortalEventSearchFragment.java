/*
 * Shows portal events matching a keyword, queried from the local database through
 * PortalEventWorker. The starting keyword comes from the arguments, and onCreate also reads
 * whether results are limited to inviting events; both are set before initView builds the list.
 * The search box re-runs the query when Enter is pressed, and a RenewPortalEvents refresh re-runs
 * it when it finishes. Each re-run reads the current text in the box, so a refresh keeps the
 * user's latest keyword rather than the starting one.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

public class PortalEventSearchFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalEventSearchFragment";

    /**
     * Bundle key for the starting keyword; a missing value is read as an empty string.
     */
    public static final String ARGS_KEY_SEARCH_KEYWORD = "search_keyword";

    private PortalEventListAdapter adapter;

    /**
     * Used only for the first query and to fill the box; later searches read the edit text
     * instead.
     */
    private String searchKeyWord = "";
    /**
     * Read once per creation for this contentId and passed to every query here.
     */
    private boolean isInvitingEventOnly;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.EVENT_SEARCH;
    }

    public static PortalEventSearchFragment newInstance(int contentId, String searchKeyWord) {
        final PortalEventSearchFragment fragment = new PortalEventSearchFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putString(ARGS_KEY_SEARCH_KEYWORD, searchKeyWord);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the search with an empty keyword; what that matches is up to getEventSearchKeyword.
     */
    public static PortalEventSearchFragment newInstance(int contentId) {
        return PortalEventSearchFragment.newInstance(contentId, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = this.getArguments();
        // Both factories set arguments, so args is present for fragments created through them.
        this.searchKeyWord = args.getString(ARGS_KEY_SEARCH_KEYWORD, "");

        this.isInvitingEventOnly = new PortalEventSearchWorker().isInvitingEventOnly(this.contentId);

        this.setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.content_portal_event_search, null);
        contentsArea.addView(inflate);

        this.initView(view);
        return view;
    }

    protected void initView(View view) {
        this.contentsArea.setBackgroundColor(this.getThemeColor().background.base);

        // The first list uses the keyword from the arguments.
        List<PortalEventEntity> eventList =
                new PortalEventWorker().getEventSearchKeyword(this.searchKeyWord, this.isInvitingEventOnly);

        // The row supplies column visibility and the placeholder, and is used without a null
        // check, so a row must exist for this contentId.
        PortalEventSearchListEntity listEntity = new PortalEventSearchWorker().getListByContentId(this.contentId);
        this.adapter = new PortalEventListAdapter(this.getContext(), R.layout.row_portal_event_list, eventList)
                .setNameVisible(listEntity.name_visible)
                .setExplanationVisible(listEntity.explanation_visible)
                .setHoldingPeriodVisible(listEntity.holding_period_visible)
                .setThumbnailVisible(listEntity.thumbnail_visible);

        ListView listView = (ListView) view.findViewById(R.id.portal_event_listview);
        // The divider is tinted with the background text colour at 0.2 alpha so it follows the
        // theme.
        listView.getDivider()
                .setTint(ColorUtil.addAlpha(this.themeColor.background.text, 0.2f));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setAdapter(this.adapter);

        SearchEditTextView searchEditTextView = view.findViewById(R.id.search_edit_text);
        final AppCompatEditText editText = searchEditTextView.getEditText();
        editText.setText(this.searchKeyWord);
        editText.setHint(listEntity.place_holder);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs a search, so one press gives one query; it
                // returns true to consume that event, and every other key returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 検索結果を更新してキーボードを閉じる
                    adapter.setItems(new PortalEventWorker().getEventSearchKeyword(editText.getText().toString(),
                                                                                   isInvitingEventOnly));
                    KeyboardUtil.hide(getContext(), editText);
                    return true;
                }
                return false;
            }
        });
        // ポータル情報更新
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                // When the refresh finishes, the list is re-queried with the box's current text,
                // so updated data appears without another search.
                adapter.setItems(new PortalEventWorker().getEventSearchKeyword(editText.getText().toString(),
                                                                               isInvitingEventOnly));
            }
        });

    }

    @Override
    protected int getModuleId() {
        return 17;
    }
}
