// Stand-in for daimajia AndroidSwipeLayout: remembers which positions are open, so a recycled row's
// SwipeLayout shows its position's state, and closes them all on request.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {
    private final RecyclerView.Adapter<?> adapter;
    private final Map<SwipeLayout, Integer> layouts = new WeakHashMap<>();
    private final Set<Integer> openPositions = new HashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(((RecyclerSwipeAdapter<?>) adapter).getSwipeLayoutResourceId(position));
        if (layout == null) return;
        layouts.put(layout, position);
        layout.setManager(this);
        layout.setOpen(openPositions.contains(position), false);
    }

    /**
     * Any number of positions can stay open at once, whereas the library's default single mode
     * closes other rows when one opens.
     */
    public void onStateChanged(SwipeLayout layout, boolean open) {
        Integer position = layouts.get(layout);
        if (position == null) return;
        if (open) openPositions.add(position);
        else openPositions.remove(position);
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : layouts.keySet()) layout.setOpen(false, false);
    }
}
