/*
 * Backs the search history list with three kinds of row: a title row at index 0, one row per
 * stored history entry for the content id, and a delete row last when at least one entry exists.
 * getItemViewType reports these kinds by position, so a recycled view is only handed back to a row
 * of the same kind. getView depends on that when it casts convertView. Tapping a history row posts
 * SearchHistoryListItemDidTap with the row's text. Tapping the delete row clears the content's
 * history, reloads and notifies, which leaves only the title row.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchHistoryListItemDidTap;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryItemDeleteModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryItemRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model.SearchHistoryTitleRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;

import org.greenrobot.eventbus.EventBus;

public final class SearchHistoryListAdapter extends BaseAdapter {
    /**
     * These three view-type values must stay within 0 to getViewTypeCount() - 1, that is 0 to 2.
     */
    private static final int INT_DETAIL = 0;
    private static final int INT_TITLE = 1;
    private static final int INT_DELETE = 2 ;

    private Context context;
    private int contentId ;
    /**
     * loadItems keeps the order fixed: title first, history entries next, and the delete row last
     * only when there is history.
     */
    private List<SearchHistoryRowModel> models = new ArrayList<>();
    public SearchHistoryListAdapter(Context context,int contentId){
        super();
        this.context = context;
        this.contentId =contentId;
        loadItems();
    }
    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public SearchHistoryRowModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built only when there is nothing to recycle; a recycled view already
        // matches the row kind because of getItemViewType.
        if(convertView == null){
            convertView = getItem(position).getView();
        }
        // Type checks are made on the row model, not the view; the title row gets no listener.
        if(getItem(position) instanceof SearchHistoryItemRowModel) {
            // The cast of convertView below relies on detail rows only ever receiving detail-type
            // views.
            final LiveMapSearchHistoryEntity entity = ((SearchHistoryItemRowModel) getItem(position)).getEntity();
            ((LiveMapSearchListItemView) convertView).setTitle(entity.text);
            convertView.setOnClickListener(new View.OnClickListener(){
               @Override
               public void onClick(View v){
                    EventBus.getDefault().post(new SearchHistoryListItemDidTap(entity.text)) ;
               }
            });
        }else if(getItem(position) instanceof SearchHistoryItemDeleteModel){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is delete, then reload, then notify, so the list redraws from the
                    // emptied history; afterwards models holds just the title row.
                    new LiveMapWorker().deleteSearchHistory(contentId);
                    loadItems();
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Show how many different types of rows we have in order tinform the adapter about how many different types of rows it is going to serve
     * @return viewCount
     */
    @Override
    public int getViewTypeCount(){
        // Must equal the number of distinct values getItemViewType can return, here three.
        return 3;
    }
    /**
     * The function is used to help android recycle views that are out of sight.
     * If you will have more than one type of row(than basic)return index that corresponds to the type of row you have.
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position){
        // The title check comes first, so with no history the single row at position 0 reports as
        // the title and not as the delete row. Example: with two entries, models holds four rows;
        // 0 is the title, 1 and 2 are details, and 3 is the delete row.
        if(position == 0){
            return INT_TITLE;
        }else if(models.size()-1 ==position){
            return INT_DELETE;
        }
        return INT_DETAIL;
    }
    /**
     * The title text comes from the common_search_history string resource.
     */
    public void loadItems(){
        models.clear();
        models.add(new SearchHistoryTitleRowModel(context,context.getResources().getString(R.string.common_search_history)));
        List<LiveMapSearchHistoryEntity> entities = new LiveMapWorker().getSearchHistoryByContentId(contentId);
        for(LiveMapSearchHistoryEntity entity: entities){
            models.add(new SearchHistoryItemRowModel(context,entity));
        }
        // The delete row is added only when there is something to delete.
        if(entities.size()>0){
            models.add(new SearchHistoryItemDeleteModel(context));
        }
    }
}
