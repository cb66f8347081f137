/*
 * Booth widget block that skips the factory path: setModelContent stores the booth model, and
 * refresh rebuilds the content from BoothWorker. When there are no booths, the whole widget is
 * hidden. Depending on the widget's display type, it shows either a horizontal card list through a
 * RecyclerView adapter or a vertical stack of booth rows. Each row tap goes through
 * widgetOnClickLink with a BoothPageInfo. refresh is public and clears the content area first, so
 * it can be called again to redraw.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothWidgetCardRecyclerAdapter;

public class WidgetBoothBlockView extends WidgetBlockView {
    private static final String TAG = WidgetBoothBlockView.class.getSimpleName();

    private View contentView;
    private BoothWidgetCardRecyclerAdapter adapter;
    private List<BoothDetailModel> entities;
    private BoothWidgetBlockModel model;

    public WidgetBoothBlockView(Context context) {
        super(context);
    }

    public WidgetBoothBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBoothBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void setModelContent(final ContentBlockModel model) {
        // Replaces the base factory selection. A model that is not a BoothWidgetBlockModel throws
        // ClassCastException here.
        this.model = (BoothWidgetBlockModel)model;
        refresh();
    }

    protected void createCardTypeView() {

        // View.inflate with a root attaches the layout to contentArea and returns contentArea, so
        // contentView is the content area itself.
        contentView = View.inflate( getContext(), R.layout.block_recycler_8, contentArea );
        // The adapter receives the same list instance that refresh just loaded.
        adapter = new BoothWidgetCardRecyclerAdapter(getContext(), model.contentId,  entities);

        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, false ) );
        recyclerView.setAdapter( adapter );

    }

    protected void createListTypeView() {
        contentView = View.inflate( getContext(), R.layout.block_additional, contentArea );
        final LinearLayout addtionalLayout = (LinearLayout) contentView.findViewById(R.id.block_additional );
        //最初に削除しないと重複して要素が表示される可能性があるので
        addtionalLayout.removeAllViews();
        BoothWorker worker = new BoothWorker();
        // The widget and option settings are read once and shared by all rows.
        BoothWidgetEntity boothWidgetEntity = worker.getWidgetByContentId( model.contentId );
        BoothOptionEntity boothOptionEntity = worker.getOptionByContentId( model.contentId );
        // isDivider starts false and is set true after the first row, so every row except the
        // first gets a divider.
        boolean isDivider = false;
        for ( final BoothDetailModel entity : entities) {
            List<String> categories;
            // The option's use_booth_category flag decides whether booth categories or general
            // categories are listed; either list is then joined with the " / " separator.
            if ( boothOptionEntity.use_booth_category ) {
                categories = worker.getBoothCategoryName( entity.boothId, model.contentId );
            } else {
                categories = worker.getCategoryName( entity.boothId, model.contentId );
            }


            BoothAddtionalView boothAdditionalView = new BoothAddtionalView(getContext())
                    .setImageVisible(boothWidgetEntity.image_visible)
                    .setTitleVisible(boothWidgetEntity.title_visible)
                    .setCategoryVisible(boothWidgetEntity.category_visible)
                    .setIsDivider(isDivider)
                    .setTitle(entity.title)
                    .setCategories(StringUtil.implode(categories, " / "))
                    .setImageUrl(entity.imageUrl)
                    .setThemeColorOfTitle( themeColor.background.text )
                    .setThemeColorOfCategories( themeColor.main.base )
                    .setThemeColorOfDivider(themeColor.background.text)
                    .setUp();

            boothAdditionalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing outside a BaseActivity.
                    if ( getContext() instanceof BaseActivity) {
                        BoothPageInfo pageInfo = new BoothPageInfo( entity );
                        widgetOnClickLink( pageInfo, 102 );
                    }
                }
            });
            addtionalLayout.addView( boothAdditionalView );
            isDivider = true;

        }
    }

    public void refresh() {
        if(model == null){
            return;
        }
        BoothWorker worker = new BoothWorker();
        // Reloaded on every refresh, so the rows reflect the stored data at that moment.
        entities = worker.getWidgetContents(model.contentId);

        // An empty list hides the whole widget, header included.
        if( entities.size() == 0 ){
            displayWidget( false );
        } else {
            displayWidget( true );
            setIsHeaderVisible(model.widgetEntity.header_visible);
            // Cleared before rebuilding so that repeated refreshes do not stack content.
            contentArea.removeAllViews();

            // Any display type other than Card falls through to the list layout.
            if (model.widgetEntity.getDisplayType() == BoothWidgetEntity.displayType.Card ) {
                createCardTypeView();
            } else {
                createListTypeView();
            }
        }
    }

}
