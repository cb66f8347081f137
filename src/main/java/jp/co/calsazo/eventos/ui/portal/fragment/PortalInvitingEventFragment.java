/*
 * Lists events the user is invited to for a portal content, loaded from the local database.
 * initView reads the content's list settings row, which supplies the title, sort order and column
 * visibility. The list reloads when a RenewPortalEvents refresh finishes and whenever EventBus
 * delivers LoginAccount.OnUpdatePortalPersonal. Registration happens in onCreate and
 * unregistration in onDestroy, so events can arrive before initView has built the adapter, which
 * is why the handler checks for it.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortalInvitingEventFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalInvitingEventFragment";

    /**
     * Set only after initView finds a list row, so it stays null when there is none.
     */
    private PortalEventListAdapter adapter;

    /**
     * Loaded in initView; its order type is reused by every later query so the sort stays the
     * same.
     */
    private PortalInvitingEventListEntity listEntity;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.INVITING_EVENT;
    }

    public static PortalInvitingEventFragment newInstance(int contentId) {
        final PortalInvitingEventFragment fragment = new PortalInvitingEventFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);

        // Registering here pairs with unregistering in onDestroy; without that, the bus would keep
        // delivering to a destroyed fragment.
        EventBus.getDefault()
                .register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.content_portal_event_list, null);
        contentsArea.addView(inflate);

        this.initView(view);
        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(this.getThemeColor().background.base);

        // Without a list row for contentId only the title is set, and the list stays empty.
        this.listEntity = new PortalInvitingEventWorker().getListByContentId(this.contentId);

        // A missing row or empty title falls back to the widget or content title, chosen by
        // isSourceDigest.
        if (this.listEntity != null && !StringUtil.nullOrEmpty(this.listEntity.title)) {
            this.getTitleBar().setTitle(this.listEntity.title);
        } else {
            // リストのタイトルがnullまたは空文字ならコンテンツのタイトルを使う
            if (isSourceDigest) {
                this.getTitleBar().setTitle(new PortalContentsInfoWorker().getWidgetTitleById(this.contentId));
            } else {
                this.getTitleBar().setTitle(new PortalContentsInfoWorker().getTitleById(this.contentId));
            }
        }

        if (this.listEntity == null) {
            return;
        }

        // Events are queried by contentId with the row's order type; later refreshes repeat the
        // same arguments.
        List<PortalEventEntity> invitingEvent = new PortalEventWorker().getInvitingEvent(this.contentId, 0,
                this.listEntity.getOrderType());
        this.adapter = new PortalEventListAdapter(this.getContext(), R.layout.row_portal_event_list, invitingEvent)
                .setNameVisible(this.listEntity.name_visible)
                .setExplanationVisible(this.listEntity.explanation_visible)
                .setHoldingPeriodVisible(this.listEntity.holding_period_visible)
                .setThumbnailVisible(this.listEntity.thumbnail_visible);

        ListView listView = (ListView) view.findViewById(R.id.portal_event_listview);
        // The divider is tinted with the background text colour at 0.2 alpha to follow the theme.
        listView.getDivider().setTint(ColorUtil.addAlpha(this.themeColor.background.text, 0.2f));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setAdapter(this.adapter);
        // ポータル情報更新
        new RenewPortalEvents().renew(new RenewPortalEvents.FinishListener() {
            @Override
            public void finish() {
                // When the refresh finishes, the list reloads from the database so updated events
                // appear.
                adapter.setItems(new PortalEventWorker()
                                         .getInvitingEvent(contentId, 0, listEntity.getOrderType()));
            }
        });

    }

    /**
     * The adapter is only built after listEntity is known to be non-null, so the adapter check
     * also keeps the listEntity call below from running on null.
     */
    @Subscribe
    public void on(LoginAccount.OnUpdatePortalPersonal onUpdatePortalPersonal) {
        if (this.adapter != null) {
            this.adapter.setItems(
                    new PortalEventWorker().getInvitingEvent(this.contentId, 0, this.listEntity.getOrderType()));
        }
    }

    @Override
    protected int getModuleId() {
        return 24;
    }
}
