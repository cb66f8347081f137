/*
 * Shows an event summary widget block as a vertical stack of rows loaded from SummaryWorker for
 * the model's contentId. refresh hides the block when the worker returns null and otherwise calls
 * initSummaryWidget, which inflates the layout once and rebuilds every row on each call. Each item
 * becomes a banner, an image, a genre row or a label/value table row, chosen first by its display
 * type and then by its type string. Banner taps open the summary module page, and url rows open
 * their value in another app.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;
import jp.co.calsazo.eventos.model.event.SummaryWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class WidgetSummaryBlockView extends WidgetBlockView {
    private static final String TAG = WidgetSummaryBlockView.class.getSimpleName();
    private SummaryWidgetBlockModel summaryWidgetBlockModel;

    private SummaryWorker summaryWorker = new SummaryWorker();
    private View contentView;
    private List<SummaryDetailModel> arrWidgetItem;


    public WidgetSummaryBlockView(Context context) {
        super(context);
    }

    public WidgetSummaryBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSummaryBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel contentBlockModel) {
        // The cast assumes only SummaryWidgetBlockModel is passed; loading starts immediately
        // after it.
        summaryWidgetBlockModel = (SummaryWidgetBlockModel) contentBlockModel;
        refresh();
    }

    /**
     * The layout is inflated once, and all rows are removed before rebuilding so repeated
     * refreshes do not duplicate them.
     */
    protected void initSummaryWidget() {
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.block_summary, contentArea);
        }
        LinearLayout layoutSummary = contentView.findViewById(R.id.ll_summary);
        layoutSummary.removeAllViews();
        for (int i = 0; i < arrWidgetItem.size(); i++) {
            SummaryDetailModel summaryDetailModel = arrWidgetItem.get(i);
            // Only the last row gets no divider, e.g. with 3 items rows 0 and 1 get one and row 2
            // does not.
            boolean hasLineBelow = i < arrWidgetItem.size() - 1;

            // The banner display type is checked before the type string; banners never show a
            // divider and link to the summary module page for this content.
            if (summaryDetailModel.getDisplayType() == SummaryDetailModel.displayType.banner) {
                SummaryBannerView summaryBannerView = new SummaryBannerView(getContext());
                summaryBannerView.setLoadImage(summaryDetailModel.image);
                summaryBannerView.setIsDivider(false);
                summaryBannerView.setOnClickListener(v -> {
                    widgetOnClickLink(new PageInfo(Module.MODULE_ID_SUMMARY, summaryWidgetBlockModel.contentId), 102);
                });
                layoutSummary.addView(summaryBannerView);
            } else if (summaryDetailModel.type.equals("image") || summaryDetailModel.type.equals("main_image")) {
                SummaryBannerView summaryBannerView = new SummaryBannerView(getContext());
                summaryBannerView.setLoadImage(summaryDetailModel.image);
                summaryBannerView.setIsDivider(hasLineBelow);
                summaryBannerView.setOnClickListener(null);
                layoutSummary.addView(summaryBannerView);
            } else if (summaryDetailModel.type.equals("genre")) {
                SummaryGenreView view = new SummaryGenreView(getContext());
                view.setLabel(summaryDetailModel.label);
                view.setGenre(summaryDetailModel.genres, themeColor.background.text, false);
                view.setLabelTextSize();
                layoutSummary.addView(view);
            }
            else {
                // For hold_period the shown value is replaced in the model itself by getHoldTime
                // before binding.
                if (summaryDetailModel.type.equals("hold_period")) {
                    summaryDetailModel.value = summaryDetailModel.getHoldTime();
                }
                SummaryTableView summaryTableView = new SummaryTableView(getContext());
                summaryTableView.setOnClickListener(null);
                summaryTableView.setData(summaryDetailModel.label, summaryDetailModel.value);
                summaryTableView.setIsDivider(hasLineBelow);
                summaryTableView.setThemeColorDivider(themeColor.background.text);
                summaryTableView.setThemeColorValue(themeColor.background.text);
                // Divider and value use the background text colour; setClickAndLine receives the
                // row type together with the main theme colour.
                summaryTableView.setClickAndLine(summaryDetailModel.type, themeColor.main.base);
                // Only url rows react to taps, and only on the value text, opening the value as a
                // link.
                if (summaryDetailModel.type.equals("url")) {
                    summaryTableView.tvValue.setOnClickListener((view) -> {
                        openLink(summaryDetailModel.value);
                    });
                }
                layoutSummary.addView(summaryTableView);
            }
        }
    }

    /**
     * Opens the value as a URI with ACTION_VIEW so the system picks an app to handle it.
     */
    private void openLink(String value) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(value));
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can handle this value; the tap is ignored.
        }
    }

    @Override
    public void refresh() {
        // A null result hides the block; an empty list still shows the block and its header but no
        // rows.
        arrWidgetItem = summaryWorker.getWidgetContent(summaryWidgetBlockModel.contentId);
        if(arrWidgetItem != null){
            displayWidget(true);
            setIsHeaderVisible(true);
            initSummaryWidget();
            return;
        }
        displayWidget(false);
    }
}
