/*
 * Backs the search candidate list by asking LiveMapWorker.getKeywordContent for the content id and
 * search text, and wrapping each returned entity in a SearchCandidateItemRowModel. getView either
 * retitles a recycled LiveMapSearchListItemView or asks the row model for a new view, then
 * attaches a tap handler. A tap trims the ActionStack and then posts two EventBus events in order:
 * the chosen candidate first, then the toolbar back event. loadItems does not call
 * notifyDataSetChanged, so a caller that reloads with new text must notify the list itself.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.model.SearchCandidateItemRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.model.SearchCandidateRowModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;

import org.greenrobot.eventbus.EventBus;

public final class SearchCandidateListAdapter extends BaseAdapter {

    /**
     * Rebuilt wholesale by loadItems; its size is what getCount reports.
     */
    private List<SearchCandidateRowModel> models = new ArrayList<>();
    private Context context;
    private int contentId;
    private ActionStack actionStack;
    /**
     * context and contentId are assigned before loadItems runs, because loading reads both of
     * them.
     */
    public SearchCandidateListAdapter(Context context , ActionStack actionStack ,int contentId ,String searchText){
        super();
        this.context = context;
        this.contentId = contentId;
        this.actionStack = actionStack;
        loadItems(searchText);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public SearchCandidateRowModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchCandidateRowModel item = getItem(position);
        // Stays null for any row model that is not a SearchCandidateItemRowModel, and the tap
        // handler would then post SearchDidSubmitCandidate with null; loadItems only adds
        // SearchCandidateItemRowModel rows.
        final LiveMapDrawerContentViewEntity entity ;
        if(item instanceof SearchCandidateItemRowModel){
            entity = ((SearchCandidateItemRowModel) item).getEntity();
        }else{
            entity=null;
        }

        // A recycled item view is only retitled, with an empty title when there is no entity; any
        // other convertView, including null, is replaced by the view the row model builds.
        if(convertView instanceof LiveMapSearchListItemView){
            if(entity!=null){
                ((LiveMapSearchListItemView)convertView).setTitle(entity.name);

            }else{
                ((LiveMapSearchListItemView) convertView).setTitle("");
            }
        }else{
            convertView = getItem(position).getView();
        }
        // The listener is replaced on every bind, so a recycled view reports the entity of its
        // current position and not its previous one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before either event is posted.
                actionStack.eraseLessThanSecondAction();
                EventBus.getDefault().post(new SearchDidSubmitCandidate(entity));
                EventBus.getDefault().post(new SearchToolBar.Event.OnSearchBackDidTap());
            }
        });
        return convertView;
    }

    /**
     * Clears first so that a new search never mixes with the rows of the previous one; an empty
     * result leaves zero rows.
     */
    public void loadItems(String searchText){
        models.clear();
        List<LiveMapDrawerContentViewEntity> entities = new LiveMapWorker().getKeywordContent(contentId,searchText);
        for(LiveMapDrawerContentViewEntity entity : entities){
            models.add(new SearchCandidateItemRowModel(context,entity));
        }
    }
}
