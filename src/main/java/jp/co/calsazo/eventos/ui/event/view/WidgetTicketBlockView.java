/*
 * Builds a ticket widget inside the block's content area from three parts stacked in one vertical
 * layout: a horizontal card list with an empty message in its place when needed, a title row, and
 * a vertical list of sale categories and tickets. setModelContent hides the widget and then builds
 * the card, title and list parts in that order. Building the list part draws the current data once
 * and then starts updateWidgetContents through updateData. On success, isLatest becomes true, the
 * list is redrawn, and the visibility flags decide whether the widget is shown and whether the
 * cards or the empty message appear. refresh reruns the update and reloads the card adapter.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.model.event.TicketWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.TicketWidgetCardRecyclerAdapter;

/**
 * The view which is the base view of ticket widget.
 */
public class WidgetTicketBlockView extends WidgetBlockView {

    private static final String TAG = WidgetTicketBlockView.class.getSimpleName();

    /**
     * Every method shares these workers; ticketWorker supplies the widget settings, tickets and
     * categories for a content id and runs the update, and personalTicketWorker answers the
     * purchase check.
     */
    private final TicketWorker ticketWorker = new TicketWorker();
    private final PersonalTicketWorker personalTicketWorker = new PersonalTicketWorker();

    private LinearLayout linearLayout;
    private LinearLayout listTypeView;
    private RecyclerView recyclerView;
    private View cardTypeView;
    private View cardTypeEmptyView;
    private View titleAreaView;
    private TicketWidgetCardRecyclerAdapter adapter;
    private TicketWidgetBlockModel model;
    /**
     * Stays false until an update succeeds and is passed to every row's setUp, so rows drawn
     * before or after a failed update get false.
     */
    private boolean isLatest = false;

    public WidgetTicketBlockView(Context context) {

        super(context);
    }

    public WidgetTicketBlockView(final Context context,
                                 final AttributeSet attrs) {

        super(context, attrs);
    }

    public WidgetTicketBlockView(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {

        // The cast throws for any model that is not a TicketWidgetBlockModel; the field must be
        // set before the create methods, which all read model.contentId.
        this.model = (TicketWidgetBlockModel) model;

        this.setIsHeaderVisible(this.model.widgetEntity.header_visible);
        this.setIsHeaderClick(true);
        this.setIsHeaderMore(true);
        // The widget stays hidden until the success path of updateData decides to show it; a
        // failed update never shows it.
        this.displayWidget(false);

        linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // An empty listener makes the container clickable, so taps on its blank areas are consumed
        // here and do nothing.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Children are added in call order, so cards sit above the title and the list;
        // createListTypeView also starts the update, whose callback needs cardTypeView and
        // cardTypeEmptyView to exist already.
        createCardTypeView();
        createTitleAreaView();
        createListTypeView();
        this.contentArea.addView(linearLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    protected void createCardTypeView() {
        // Only my_ticket_visible is read from this entity; a null result would throw below.
        TicketWidgetEntity widgetEntity = ticketWorker.getWidgetByContentId(model.contentId);

        adapter = new TicketWidgetCardRecyclerAdapter(this.getContext(), model.contentId);
        cardTypeView = View.inflate(this.getContext(), R.layout.block_recycler_8, null);
        recyclerView = cardTypeView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        cardTypeEmptyView = View.inflate(this.getContext(), R.layout.view_ticket_empty, null);
        TextView emptyView = cardTypeEmptyView.findViewById(R.id.ticket_empty_message);
        emptyView.setText(R.string.ticket_myticket_empty);
        emptyView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        // Initial choice from the adapter's content, e.g. zero items hides the recycler and shows
        // the empty message.
        if(adapter.getItemCount() > 0){
            cardTypeView.setVisibility(View.VISIBLE);
            cardTypeEmptyView.setVisibility(View.GONE);
        }else{
            cardTypeView.setVisibility(View.GONE);
            cardTypeEmptyView.setVisibility(View.VISIBLE);
        }
        // Both views are always created but attached only when my_ticket_visible is set; when they
        // are not attached, later visibility changes to them show nothing on screen.
        if (widgetEntity.my_ticket_visible) {
            linearLayout.addView(cardTypeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(cardTypeEmptyView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void createTitleAreaView() {
        titleAreaView = View.inflate(this.getContext(), R.layout.view_ticket_widget_title, null);
        TextView titleText = titleAreaView.findViewById(R.id.ticket_title);
        titleText.setTextColor(themeColor.background.text);
        // When no list entity exists, the title keeps the layout's default text.
        TicketListEntity ticketListEntity = new TicketWorker().getListByContentId(model.contentId);
        if (ticketListEntity != null) {
            titleText.setText(ticketListEntity.title);
        }
        linearLayout.addView(titleAreaView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    protected void createListTypeView() {
        listTypeView = new LinearLayout(this.getContext());
        listTypeView.setOrientation(LinearLayout.VERTICAL);
        listTypeView.setPadding(0,
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_layout_padding),
                0,
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_layout_padding));
        linearLayout.addView(listTypeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list is drawn from existing data first (isLatest false), then redrawn when the
        // update reports success.
        updateListTypeView();
        updateData();

    }

    protected void updateData() {
        isLatest = false;
        ticketWorker.updateWidgetContents(model.contentId, new TicketWorker.UpdateListener() {
            @Override
            public void onSuccess() {
                isLatest = true;
                updateListTypeView();
                TicketWidgetEntity widgetEntity = ticketWorker.getWidgetByContentId(model.contentId);
                boolean myTicketAreaIsVisible = widgetEntity.my_ticket_visible;
                // The card area counts as visible only if my_ticket_visible is set and at least
                // one of its four field flags is set; e.g. my_ticket_visible true with all four
                // false gives false.
                if(!(widgetEntity.my_ticket_title_visible||widgetEntity.my_ticket_image_visible||widgetEntity.my_ticket_price_visible||widgetEntity.my_ticket_status_visible)){
                    myTicketAreaIsVisible = false;
                }
                boolean saleTicketAreaIsVisible = widgetEntity.sale_ticket_visible;
                // The sale area follows the same rule with its three field flags.
                if(!(widgetEntity.sale_ticket_title_visible||widgetEntity.image_visible||widgetEntity.status_visible)){
                    saleTicketAreaIsVisible = false;
                }
                boolean isPurchased = personalTicketWorker.isEmptyTicketPurchased(LoginAccount.getInstance(getContext(),false).getEventUserId(),model.contentId);
                boolean isEmptyTicket = ticketWorker.isEmptyTicket(model.contentId);
                // The widget is hidden when neither area is visible, or when the purchase check
                // and the empty-ticket check are both true.
                if((!saleTicketAreaIsVisible && !myTicketAreaIsVisible)||(isPurchased&&isEmptyTicket))
                    displayWidget(false);
                else {
                    // After a purchase the empty message replaces the cards whatever the adapter
                    // holds, and the container gets new RelativeLayout params (full width, wrap
                    // height).
                    if(isPurchased){
                        cardTypeView.setVisibility(View.GONE);
                        cardTypeEmptyView.setVisibility(View.VISIBLE);
                        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    }else{
                        cardTypeView.setVisibility(View.VISIBLE);
                        cardTypeEmptyView.setVisibility(View.GONE);
                    }
                    displayWidget(true);
                }

            }

            @Override
            public void onFailure() {
                // On failure the list is redrawn with isLatest false and widget visibility is not
                // touched, so a widget still hidden from setModelContent stays hidden.
                updateListTypeView();
            }

        });
    }

    protected void updateListTypeView() {
        resetMeasure();
        TicketWidgetEntity widgetEntity = ticketWorker.getWidgetByContentId(model.contentId);

        // Rows are reused by position, categories first and then tickets: existing children are
        // made visible and rebound, new rows are added only when more are needed, and surplus rows
        // are hidden, not removed; e.g. 5 children with 2 categories and 1 ticket reuse slots 0 to
        // 2 and hide 3 and 4.
        if (widgetEntity.sale_ticket_visible) {
            int childCount = 0;
            List<TicketEntity> ticketList = ticketWorker.getWidgetTickets(model.contentId);
            for (TicketWidgetLargeCategoryEntity categoryEntity : ticketWorker.getWidgetCategories(model.contentId)) {
                TicketAdditionalView additionalView;
                if (childCount < listTypeView.getChildCount()) {
                    // The cast holds because this method only ever adds TicketAdditionalView
                    // children.
                    additionalView = (TicketAdditionalView) listTypeView.getChildAt(childCount);
                    additionalView.setVisibility(View.VISIBLE);
                } else {
                    additionalView = createTicketAdditionalView();
                    listTypeView.addView(additionalView);
                }
                additionalView.setCategoryEntity(categoryEntity).setUp(isLatest);
                childCount++;
            }
            for (TicketEntity ticketEntity : ticketList) {
                TicketAdditionalView additionalView;
                if (childCount < listTypeView.getChildCount()) {
                    additionalView = (TicketAdditionalView) listTypeView.getChildAt(childCount);
                    additionalView.setVisibility(View.VISIBLE);
                } else {
                    additionalView = createTicketAdditionalView();
                    listTypeView.addView(additionalView);
                }
                additionalView.setEntity(ticketEntity).setUp(isLatest);
                childCount++;
            }
            listTypeView.setVisibility(View.VISIBLE);
            for (int i = childCount; i < listTypeView.getChildCount(); i++) {
                listTypeView.getChildAt(i).setVisibility(View.GONE);
            }
            // The title is shown only when at least one category or ticket row was bound.
            titleAreaView.setVisibility(childCount != 0 ? View.VISIBLE : View.GONE);
        } else {
            titleAreaView.setVisibility(View.GONE);
            listTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Each row gets the model's widget entity and the theme color; a selection opens the purchase
     * page with request code 102, and only when the context is a BaseActivity.
     */
    protected TicketAdditionalView createTicketAdditionalView() {
        TicketAdditionalView additionalView = new TicketAdditionalView(this.getContext())
                .setWidgetEntity(this.model.widgetEntity).setThemeColor(themeColor);
        additionalView.setOnSelectListener(new TicketAdditionalView.OnSelectListener() {
            @Override
            public void onSelect(final TicketEntity ticketEntity) {
                if (getContext() instanceof BaseActivity) {
                    TicketPageInfo.TicketTopType topType = TicketPageInfo.TicketTopType.Purchase;
                    TicketPageInfo pinfo = new TicketPageInfo(model.contentId, topType, ticketEntity.ticket_id);
                    // For a ticket that needs login while no user is logged in, the page info is
                    // built without the ticket id.
                    if (ticketEntity.isRequiredLogin() && !LoginAccount.getInstance(getContext(), false).isLoggedIn()) {
                        pinfo = new TicketPageInfo(model.contentId, topType);
                    }
                    widgetOnClickLink(pinfo, 102);
                }
            }

            @Override
            public void onSelect(final TicketWidgetLargeCategoryEntity categoryEntity) {
                if (getContext() instanceof BaseActivity) {
                    TicketPageInfo.TicketTopType topType = TicketPageInfo.TicketTopType.Purchase;
                    // A category selection passes -1 as the ticket id together with the category
                    // id.
                    TicketPageInfo pinfo = new TicketPageInfo(model.contentId, topType, -1, categoryEntity.ticket_large_category_id);
                    widgetOnClickLink(pinfo, 102);
                }
            }
        });
        return additionalView;
    }

    /**
     * The update is started first; the card adapter is then reset, and if it has items the cards
     * are shown and scrolled back to the start, while an empty adapter leaves visibility as it
     * was.
     */
    @Override
    public void refresh() {
        updateData();
        if (recyclerView != null && adapter != null && cardTypeView != null) {
            adapter.resetData();
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                cardTypeView.setVisibility(View.VISIBLE);
                cardTypeEmptyView.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(0);
            }

        }
    }
}
