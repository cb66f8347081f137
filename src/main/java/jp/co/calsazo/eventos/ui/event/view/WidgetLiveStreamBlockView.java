/*
 * Shows a live-stream widget as a horizontal card list, a vertical row list or a banner.
 * setModelContent drives setup: initData builds one LiveStreamModel per stored stream entry,
 * initView picks a layout from the widget's display type, and refresh asks each model to reload
 * its stream state. Stream changes reach the screen through one shared listener, which either
 * notifies the card adapter or updates the matching list rows. The host calls onResume,
 * onHiddenChanged and onDestroy; refresh does nothing while hidden or for the banner type.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.model.event.LiveStreamWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamWidgetCardRecyclerAdapter;

public class WidgetLiveStreamBlockView extends WidgetBlockView {

    /**
     * Set only by the card layout; the change listener uses its presence to choose between adapter
     * and row updates.
     */
    private LiveStreamWidgetCardRecyclerAdapter adapter;
    private TextView liveTextView;
    /**
     * One model per stream entry, in display order; the adapter receives this same list, so
     * indexOf gives adapter positions.
     */
    private List<LiveStreamModel> modelList = new ArrayList<>();
    /**
     * Filled only by the list layout.
     */
    private List<LiveStreamRowView> rowViews = new ArrayList<>();
    private LiveStreamWidgetBlockModel model;
    private boolean isHidden = false;
    /**
     * Starts true so that the first refresh in setModelContent runs.
     */
    private boolean isResumed = true;

    public WidgetLiveStreamBlockView(Context context) {
        super(context);
    }

    public WidgetLiveStreamBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetLiveStreamBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        isRepeatMeasure = true;
        this.model = (LiveStreamWidgetBlockModel) model;
        // initData must come before initView, which builds views from modelList; refresh runs last
        // so that change callbacks find the adapter or rows already in place.
        initData();
        initView();
        refresh();
    }

    /**
     * データの初期化<br>
     */
    private void initData() {
        // Entries are fetched by content ID, with the widget's number_of_display passed along.
        List<LiveStreamContentsEntity> contentsEntityList = new LiveStreamWorker().getContentsByContentId(
                model.contentId, model.widgetEntity.number_of_display);

        // A single listener instance is shared by every stream model.
        LiveStreamModel.OnChangedStreamListener onChangedStreamListener = new LiveStreamModel.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamModel model) {
                if (adapter != null) {
                    adapter.notifyItemChanged(modelList.indexOf(model));
                } else {
                    for (LiveStreamRowView rowView : rowViews) {
                        // Rows are matched by live_stream_id; for the banner layout rowViews is
                        // empty, so nothing is updated.
                        if (model.contentsEntity.live_stream_id == rowView.getEntity().live_stream_id) {
                            rowView.update(model.streamEntity);
                        }
                    }
                }
            }
        };
        for (LiveStreamContentsEntity contentsEntity : contentsEntityList) {
            // This local model is the per-stream model and shadows the widget model field inside
            // the loop.
            LiveStreamModel model = new LiveStreamModel(getContext(), contentsEntity);
            model.setOnChangedStreamListener(onChangedStreamListener);
            modelList.add(model);
        }
    }

    /**
     * リジュームした際に呼ばれるメソッド<br>
     */
    public void onResume() {
        isResumed = true;
        refresh();
    }

    /**
     * 隠れた/表示された際に呼ばれるメソッド<br>
     */
    public void onHiddenChanged(boolean hidden) {
        isHidden = hidden;
        refresh();
    }

    /**
     * 破壊する際に呼ばれるメソッド
     */
    public void onDestroy() {
        if (modelList == null) {
            return;
        }

        // 各ライブストリームのモデルを破壊
        for (LiveStreamModel model : modelList) {
            // Each model is destroyed and the list is then cleared, so a later refresh loops over
            // nothing.
            model.destroy();
        }
        modelList.clear();
    }

    /**
     * ライブストリーム情報の一覧のデータを更新<br>
     */
    @Override
    public void refresh() {
        if (modelList == null || !isResumed || isHidden) {
            return;
        }
        // The banner layout shows only a static image, and its models are never refreshed.
        if (model.widgetEntity.getDisplayType() == LiveStreamWidgetEntity.DisplayType.Banner) {
            return;
        }
        for (LiveStreamModel model : modelList) {
            model.refresh();
        }
    }

    /**
     * 画面の初期化<br>
     */
    private void initView() {
        // With no entries the widget is hidden and no layout is built.
        if (modelList.size() == 0) {
            displayWidget(false);
            return;
        }

        switch (model.widgetEntity.getDisplayType()) {
            case Card:
                createCardTypeView();
                break;
            case List:
                createListTypeView();
                break;
            case Banner:
                createBannerTypeView();
                break;
            default:
                displayWidget(false);
                break;
        }
    }

    /**
     * カードタイプの画面を作成
     */
    private void createCardTypeView() {
        // Inflating into contentArea returns contentArea, which holds recycler_view.
        View contentView = View.inflate(getContext(), R.layout.block_recycler_8, contentArea);

        adapter = new LiveStreamWidgetCardRecyclerAdapter(getContext(), themeColor, modelList,
                model.widgetEntity.title_visible, model.widgetEntity.image_visible);

        adapter.setOnClickListener(new LiveStreamWidgetCardRecyclerAdapter.OnClickListener() {

            @Override
            public void onClick(LiveStreamModel model) {
                if (getContext() instanceof BaseActivity) {
                    // The parameter model shadows the field, so the widget's content ID is reached
                    // through the outer this.
                    LiveStreamPageInfo pageInfo = new LiveStreamPageInfo(WidgetLiveStreamBlockView.this.model.contentId, model.contentsEntity.live_stream_id);
                    widgetOnClickLink(pageInfo, 102);
                }
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // Cards scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * リストタイプの画面を作成
     */
    private void createListTypeView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ShapeDrawable dividerDrawable = new ShapeDrawable();
        // The dividers use the theme text color at 20% alpha.
        dividerDrawable.getPaint().setColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        dividerDrawable.setIntrinsicHeight(getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_height));
        linearLayout.setDividerDrawable(dividerDrawable);
        linearLayout.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding));
        // Dividers are drawn only between rows, not above the first row or below the last.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (final LiveStreamModel model : modelList) {
            LiveStreamListRowView view = new LiveStreamListRowView(getContext());
            view.setThemeColor(themeColor);
            view.setVisible(this.model.widgetEntity.title_visible, this.model.widgetEntity.image_visible);
            view.setEntity(model.contentsEntity);
            // Each row starts from the model's current stream state; later changes arrive through
            // the shared listener.
            view.update(model.streamEntity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() instanceof BaseActivity) {
                        LiveStreamPageInfo pageInfo = new LiveStreamPageInfo(WidgetLiveStreamBlockView.this.model.contentId, model.contentsEntity.live_stream_id);
                        widgetOnClickLink(pageInfo, 102);
                    }
                }
            });

            linearLayout.addView(view);
            // Kept so the change listener can find the row by live_stream_id.
            rowViews.add(view);
        }
        // The row container is built in code and added full width, with its height wrapping the
        // rows.
        contentArea.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * バナータイプの画面を作成
     */
    private void createBannerTypeView() {
        View contentView = View.inflate(getContext(), R.layout.block_live_stream_banner, contentArea);
        ImageConstraintLayoutView image = contentView.findViewById(R.id.image);
        // The banner image comes from the widget entity rather than from any stream entry.
        image.drawableImageObject(model.widgetEntity.image, false);

        liveTextView = contentView.findViewById(R.id.live);
        // The live label starts hidden, and no code here shows it again.
        liveTextView.setVisibility(View.GONE);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is passed to this block view's own click handling.
                performClick();
            }
        });
    }
}
