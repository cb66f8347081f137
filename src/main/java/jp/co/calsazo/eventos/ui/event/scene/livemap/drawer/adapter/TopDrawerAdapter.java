/*
 * Backs the live map drawer's top list as a BaseAdapter. Each DrawerListViewModel in the supplied
 * list becomes one row, and its getType() picks the row layout. Purpose, recommend and favorite
 * entries become rows holding a horizontal RecyclerView with their own nested adapter. Title,
 * category and place entries become simple text rows. getView inflates a row and its holder once,
 * keeps the holder in the view tag, and on every call rebinds the text and click listeners of
 * title, category and place rows. Taps are not handled here; they are posted to the default
 * EventBus as DrawerEvent objects.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

import org.greenrobot.eventbus.EventBus;

public class TopDrawerAdapter extends BaseAdapter {

    /**
     * Marker type, so one tag slot can hold any row's holder; getView casts it back to the
     * concrete class for the row's type.
     */
    private interface ViewHolder {
    }

    private class PurposeViewHolder implements ViewHolder {
        RecyclerView recycler_view;
    }

    private class TitleViewHolder implements ViewHolder {
        TextView title;
        ImageView arrow;
    }

    private class CategoryDetailViewHolder implements ViewHolder {
        TextView title;
        TextView circle;
    }

    private class PlaceDetailViewHolder implements ViewHolder {
        TextView title;
        TextView circle;
    }

    /**
     * Shared by the recommend and favorite rows, because both inflate the same layout and differ
     * only in the model fed to the nested adapter.
     */
    private class ContentRecyclerViewHolder implements ViewHolder {
        RecyclerView recycler_view;
    }

    /**
     * Row type codes returned by getItemViewType. Unknown types map to 0, so the codes in use run
     * from 0 to 6.
     */
    private static final int INT_PURPOSE = 1;
    private static final int INT_TITLE = 2;
    private static final int INT_CATEGORY = 3;
    private static final int INT_PLACE = 4;
    private static final int INT_RECOMMEND = 5;
    private static final int INT_FAVORITE = 6;

    private Context context;
    private DrawerController drawerController;

    /**
     * Passed unchanged to every nested recycler adapter created in getView.
     */
    private int contentId;
    /**
     * Held by reference, not copied, so getCount, getItem and getView always read the caller's
     * current list.
     */
    private List<DrawerListViewModel> drawerListViewModels;
    private LayoutInflater inflater;
    private View titleView;



    /**
     * Builds the LayoutInflater once from the context, so getView does not look it up on every
     * row.
     */
    public TopDrawerAdapter(DrawerController drawerController, Context context, int contentId, List<DrawerListViewModel> drawerListViewModels) {
        this.drawerController = drawerController;
        this.context = context;
        this.contentId = contentId;
        this.drawerListViewModels = drawerListViewModels;
        inflater = LayoutInflater.from(context);
    }

    /**
     * ListView only hands getView a recycled view that was made for the same value returned here.
     * That is why getView can cast the tag's holder to the class matching the row type.
     */
    @Override
    public int getItemViewType(int position) {
        DrawerListViewModel drawerListViewModel = drawerListViewModels.get(position);
        int result;
        switch (drawerListViewModel.getType()) {
            case Purpose:
                result = INT_PURPOSE;
                break;
            case Title:
                result = INT_TITLE;
                break;
            case CategoryDetail:
                result = INT_CATEGORY;
                break;
            case PlaceDetail:
                result = INT_PLACE;
                break;
            case RecommendRecycler:
                result = INT_RECOMMEND;
                break;
            case FavoriteRecycler:
                result = INT_FAVORITE;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Must be greater than every code getItemViewType can return. The codes run from 0 to 6, which
     * is 7 values.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getCount() {

        return drawerListViewModels.size();
    }

    @Override
    public DrawerListViewModel getItem(int position) {
        return drawerListViewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * On a fresh row, inflates the layout for the model's type and builds its holder. On a
     * recycled row, reuses the holder from the tag. The second switch then rebinds the data for
     * each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DrawerListViewModel drawerListViewModel = drawerListViewModels.get(position);

        ViewHolder holder = null;

        if (convertView == null) {
            switch (drawerListViewModel.getType()) {
                case Purpose:
                    holder = new PurposeViewHolder();
                    // Orientation 0 is RecyclerView's horizontal constant, so the purpose items
                    // scroll sideways inside the single list row. The adapter is attached only
                    // here, when the row is inflated, and the binding switch below never touches
                    // purpose rows.
                    convertView = inflater.inflate(R.layout.block_recycler_drawer_content,parent,false);
                    ((PurposeViewHolder) holder).recycler_view = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                    ((PurposeViewHolder) holder).recycler_view.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                    ((PurposeViewHolder) holder).recycler_view.setAdapter(new DrawerPurposeRecyclerAdapter(
                            drawerController,
                            context,
                            contentId,
                            drawerListViewModel.getPurposeModel()));
                    break;
                case Title:
                    holder = new TitleViewHolder();
                    // The arrow tint is set once at inflation; its visibility is decided per
                    // binding below.
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_title,parent,false);
                    ((TitleViewHolder) holder).title = (TextView) convertView.findViewById(R.id.title);
                    ((TitleViewHolder) holder).arrow = (ImageView) convertView.findViewById(R.id.arrow);
                    ((TitleViewHolder) holder).arrow.setColorFilter(context.getResources().getColor(R.color.base_black));
                    break;
                case CategoryDetail:
                    holder = new CategoryDetailViewHolder();
                    // Category and place rows share one layout. Only the circle's text color set
                    // during binding tells them apart.
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_cateplace,parent,false);
                    ((CategoryDetailViewHolder) holder).title = (TextView) convertView.findViewById(R.id.title);
                    ((CategoryDetailViewHolder) holder).circle = (TextView) convertView.findViewById(R.id.circle);
                    break;
                case PlaceDetail:
                    holder = new PlaceDetailViewHolder();
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_cateplace,parent,false);
                    ((PlaceDetailViewHolder) holder).title = (TextView) convertView.findViewById(R.id.title);
                    ((PlaceDetailViewHolder) holder).circle = (TextView) convertView.findViewById(R.id.circle);
                    break;
                // Both recycler types fall through to one branch. The only difference is the
                // content model handed to DrawerContentRecyclerAdapter; like the purpose row, it
                // is set only at inflation.
                case RecommendRecycler:
                case FavoriteRecycler:
                    holder = new ContentRecyclerViewHolder();
                    convertView = inflater.inflate(R.layout.block_recycler_drawer_content,parent,false);
                    ((ContentRecyclerViewHolder) holder).recycler_view = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                    ((ContentRecyclerViewHolder) holder).recycler_view.setLayoutManager(new LinearLayoutManager(this.context, 0, false));

                    ((ContentRecyclerViewHolder) holder).recycler_view.setAdapter(new DrawerContentRecyclerAdapter(
                            context,
                            contentId,
                            drawerListViewModel.getContentRecyclerModel()));
                    break;
                default:
                    holder = new TitleViewHolder();
                    break;

            }
            // Storing the holder in the tag is what lets the else branch skip the findViewById
            // lookups when the view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Purpose and recycler rows have no case here; their content comes entirely from the
        // adapter set at inflation.
        switch (drawerListViewModel.getType()) {
            case Title:
                ((TitleViewHolder) holder).title.setText(drawerListViewModel.getTitleModel().title);
                // Only recommend and favorite titles get an arrow and a tap action. The tap posts
                // OnTopDrawerTitleTap with the title, type and entity list taken from the title
                // model.
                switch (drawerListViewModel.getTitleModel().type){
                    case recommend:
                    case favorite:
                        ((TitleViewHolder) holder).arrow.setVisibility(View.VISIBLE);
                        convertView.setOnClickListener(v -> {
                                EventBus.getDefault().post(new DrawerEvent.OnTopDrawerTitleTap(drawerListViewModel.getTitleModel().title, drawerListViewModel.getTitleModel().type, drawerListViewModel.getTitleModel().entities));
                        });
                        break;
                    // The listener is cleared and the arrow hidden explicitly. A recycled title
                    // view could otherwise keep the arrow and click action of the recommend or
                    // favorite row it last showed.
                    default:
                        ((TitleViewHolder) holder).arrow.setVisibility(View.GONE);
                        convertView.setOnClickListener(null);
                        break;
                }
                break;
            case CategoryDetail:
                // A null items object shows an empty string rather than being skipped. Skipping
                // would leave a recycled view showing the previous row's name.
                if(drawerListViewModel.getCategoryDetailModel().entity.items == null){
                    ((CategoryDetailViewHolder) holder).title.setText("");
                }else{
                    ((CategoryDetailViewHolder) holder).title.setText(drawerListViewModel.getCategoryDetailModel().entity.items.name);
                }
                ((CategoryDetailViewHolder) holder).circle.setTextColor(context.getResources().getColor(R.color.base_black));
                // The listener captures this call's final model, so a tap reports the category_id
                // of the row as last bound, even after the view is reused.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new DrawerEvent.OnCategoryTap(
                                drawerListViewModel.getCategoryDetailModel().entity.category_id
                        ));
                    }
                });
                break;
            case PlaceDetail:
                ((PlaceDetailViewHolder) holder).title.setText(drawerListViewModel.getPlaceDetailModel().entity.name);
                ((PlaceDetailViewHolder) holder).circle.setTextColor(context.getResources().getColor(R.color.liveMapSpotStage));
                // Builds the OnPlaceTap at tap time from the place entity's connection ids, spot
                // id and name. It passes false for isVisibleOtherMarkers through the five-argument
                // constructor.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveMapDrawerContentViewEntity entity = drawerListViewModel.getPlaceDetailModel().entity;
                        EventBus.getDefault().post(new DrawerEvent.OnPlaceTap(
                                entity.connection_content_id,
                                entity.connection_id,
                                entity.live_map_spot_id,
                                entity.name,
                                false
                        ));
                    }
                });
                break;
        }
        return convertView;
    }
}
