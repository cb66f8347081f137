/*
 * Backs a list of booth categories shown as a flattened tree with expandable rows and check boxes.
 * The adapter keeps its own list of visible entities. Expanding inserts an entity's children right
 * after it, collapsing removes its descendants, and each change from a row is followed by
 * notifyDataSetChanged. Check and expand state live on the entities themselves, so toggles made
 * through the rows persist in the caller's objects. Row layouts and view types are chosen by each
 * entity's depth.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;

public class BoothCategoryAdapter extends BaseAdapter {
    /**
     * Called after a row's check state is toggled and the list has been refreshed.
     */
    public interface OnCheckChangedListener {
        void OnCheckChanged();
    }

    private LayoutInflater inflater;
    private ThemeColor themeColor;
    private OnCheckChangedListener onCheckChangedListener;
    private List<BoothCategoryEntity> categoryEntities;

    public BoothCategoryAdapter(boolean isOpenSearchFilterArea, Context context, ThemeColor themeColor, List<BoothCategoryEntity> categoryEntities) {
        this.inflater = LayoutInflater.from(context);
        this.themeColor = themeColor;
        // Copied so that inserting and removing rows never changes the caller's list.
        this.categoryEntities = new ArrayList<>(categoryEntities);
        if (isOpenSearchFilterArea) {
            // Loops over the caller's list rather than the copy, because allOpenChild inserts into
            // the copy while this loop runs.
            for (BoothCategoryEntity entity : categoryEntities) {
                allOpenChild(entity);
            }
        }
    }

    @Override
    public int getCount() {
        return categoryEntities != null ? categoryEntities.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (categoryEntities == null || position >= categoryEntities.size()) {
            return null;
        }

        return categoryEntities.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // One recycled view type per depth level, so a converted view always has the layout for
        // its depth.
        return BoothCategoryEntity.MAX_DEPTH;
    }

    @Override
    public int getItemViewType(int position) {
        if (categoryEntities == null || position >= categoryEntities.size()) {
            return 0;
        }

        // Depth doubles as the view type, matching the layout choice in getView.
        return categoryEntities.get(position).depth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoothCategoryEntity entity = (BoothCategoryEntity) getItem(position);

        if (convertView == null) {
            switch (entity.depth) {
                case 0:
                    convertView = inflater.inflate(R.layout.row_booth_category_first, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.row_booth_category_second, parent, false);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.row_booth_category_third, parent, false);
                    break;
            }

            // The holder is created once per inflated row and then rebound with setup each time
            // the row is reused.
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.setup(entity);

        return convertView;
    }

    private class ViewHolder {
        CheckBox checkBox;
        View checkView;
        View expandView;
        View arrowView;

        public ViewHolder(View view) {
            checkBox  = view.findViewById(R.id.checkBox);
            checkView = view.findViewById(R.id.check);
            expandView = view.findViewById(R.id.expand);
            arrowView  = view.findViewById(R.id.arrow);

            // The check mark uses the theme's main base color when checked and grey otherwise.
            ColorStateList tintList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{}
                    },
                    new int[]{
                            themeColor.main.base,
                            Color.rgb(128, 128, 128)
                    }
            );
            checkBox.setButtonTintList(tintList);
        }

        public void setup(BoothCategoryEntity entity) {
            // テキスト
            checkBox.setText(entity.title);

            // チェック状態
            checkBox.setChecked(entity.checked);
            // Listeners are reset on every bind because recycled rows show different entities.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    entity.toggleChecked();

                    notifyDataSetChanged();

                    if (onCheckChangedListener != null) {
                        onCheckChangedListener.OnCheckChanged();
                    }
                }
            });

            // 開閉
            expandView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    switchChild(entity);

                    notifyDataSetChanged();
                }
            });

            // The expand control and arrow show only when the entity has children; the arrow is
            // turned 180 degrees while expanded.
            if (entity.categories == null || entity.categories.size() == 0) {
                expandView.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
            } else {
                expandView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setRotation(entity.expand ? 180f: 0f);
            }
        }
    }

    private void switchChild(BoothCategoryEntity entity) {
        if (entity.expand) {
            closeChild(entity);
        } else {
            openChild(entity);
        }
    }

    /**
     * Collapses depth first. Each child is closed, which removes its own children from the list,
     * before the entity's direct children are filtered out by parent_booth_category_id matching
     * entity.id. For A with child B and grandchild C all visible, closing A first drops C, then B.
     */
    private void closeChild(BoothCategoryEntity entity) {
        entity.expand = false;

        List<BoothCategoryEntity> list = new ArrayList<>();
        if (entity.categories != null) {
            for(BoothCategoryEntity child : entity.categories) {
                closeChild(child);
            }
        }

        for(BoothCategoryEntity parent : categoryEntities) {
            if (parent.parent_booth_category_id != null && parent.parent_booth_category_id.intValue() == entity.id) {
                continue;
            }

            list.add(parent);
        }

        categoryEntities = list;
    }

    /**
     * Inserts the children directly after the entity; if indexOf returns -1 they go to the top.
     * Callers reach this only for entities with children, because addAll needs a non-null list.
     */
    private void openChild(BoothCategoryEntity entity) {
        entity.expand = true;

        int position = categoryEntities.indexOf(entity) + 1;

        categoryEntities.addAll(position, entity.categories);
    }

    /**
     * Expands the whole subtree; leaves are skipped, so openChild never receives an empty or null
     * child list.
     */
    private void allOpenChild(BoothCategoryEntity entity) {
        if (entity.categories == null || entity.categories.size() == 0) {
            return;
        }

        openChild(entity);

        for (BoothCategoryEntity child : entity.categories) {
            allOpenChild(child);
        }
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        onCheckChangedListener = listener;
    }
}
