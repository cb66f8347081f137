/*
 * Shows a list of live streams as LiveStreamListRowView rows built in code rather than inflated.
 * Each new row receives the theme and the title and image visibility from the list entity. A row
 * is then filled with the model's contents and its current stream state.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamListRowView;

public class LiveStreamListAdapter extends BaseAdapter {

    private Context context;
    private ThemeColor themeColor;
    /**
     * The caller's list object is kept as-is, so changes made to it show up after the list is
     * refreshed.
     */
    private List<LiveStreamModel> modelList;
    private LiveStreamListEntity listEntity;

    public LiveStreamListAdapter(Context context, ThemeColor themeColor, List<LiveStreamModel> modelList, LiveStreamListEntity listEntity) {
        this.context = context;
        this.themeColor = themeColor;
        this.modelList = modelList;
        this.listEntity = listEntity;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public LiveStreamModel getItem(int position) {
        if (position < modelList.size())
            return modelList.get(position);
        // A position past the end returns null instead of throwing.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // This cast assumes that any recycled view came from this adapter.
        LiveStreamListRowView v = (LiveStreamListRowView) view;
        if (v == null) {
            v = new LiveStreamListRowView(context);
            v.setThemeColor(themeColor);
            // Theme and visibility are applied only when a row is created. A reused row keeps the
            // settings it was built with.
            v.setVisible(listEntity.title_visible, listEntity.image_visible);
        }

        LiveStreamModel model = modelList.get(position);
        // Null entries are allowed. They clear the row and skip the stream status update.
        if (model == null) {
            v.setEntity(null);
        } else {
            v.setEntity(model.contentsEntity);
            v.update(model.streamEntity);
        }

        return v;
    }
}
