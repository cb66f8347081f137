/*
 * Builds the summary detail screen for one content id from the items that
 * SummaryWorker.getDetailContents returns. Each item becomes one row view added to ll_summary, in
 * list order. The first item's display type decides whether the main image is moved to the front
 * of the list. Each item's own display type then chooses between SummaryNormalView and
 * SummaryTableView, while "genre" items always use SummaryGenreView. Values of "url" items open
 * through an ACTION_VIEW intent when tapped.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.view.SummaryGenreView;
import jp.co.calsazo.eventos.ui.event.view.SummaryNormalView;
import jp.co.calsazo.eventos.ui.event.view.SummaryTableView;

public class SummaryDetailFragment extends ContentsBaseFragment {
    private List<SummaryDetailModel> arrDetailItem;
    private SummaryWorker summaryWorker = new SummaryWorker();

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.SUMMARY;
    }

    public static SummaryDetailFragment newInstance(int contentId) {
        SummaryDetailFragment fragment = new SummaryDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        summaryWorker = new SummaryWorker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is added into contentsArea, which the base onCreateView prepares, and that
        // area is given the theme's background colour.
        View childView = inflater.inflate(R.layout.fragment_summary_detail, null);
        contentsArea.addView(childView);
        contentsArea.setBackgroundColor(themeColor.background.base);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content id comes from the arguments set in newInstance and is 0 if it is absent.
        contentId = getArguments().getInt("content_id", 0);
        attachEventContentInfoTitle(contentId);

        arrDetailItem = summaryWorker.getDetailContents(contentId);
        // With no items the screen keeps only its title, and ll_summary stays empty.
        if (arrDetailItem == null || arrDetailItem.size() <= 0) {
            return;
        }
        // in the normal layout the main image is shown first
        if (arrDetailItem.get(0).getDisplayType() == SummaryDetailModel.displayType.normal) {
            // Only the first "main_image" item is moved to index 0. For example, [label,
            // main_image, url] becomes [main_image, label, url]. The loop breaks right after the
            // move, so the shifted indexes are never read.
            for (int i = 0; i < arrDetailItem.size(); i++) {
                if (arrDetailItem.get(i).type.equals("main_image")) {
                    SummaryDetailModel item = arrDetailItem.get(i);
                    arrDetailItem.remove(i);
                    arrDetailItem.add(0, item);
                    break;
                }
            }
        }

        LinearLayout llParentDetail = (LinearLayout) view.findViewById(R.id.ll_summary);

        for (int i = 0; i < arrDetailItem.size(); i++) {
            SummaryDetailModel model = arrDetailItem.get(i);
            // Every row except the last may draw a divider. With 3 items, rows 0 and 1 get one.
            boolean isShowDivider = i < arrDetailItem.size() - 1;

            if (model.type.equals("genre")) {
                SummaryGenreView summaryGenreView = new SummaryGenreView(getContext());
                summaryGenreView.setLabel(model.label);
                // In the normal layout a genre row hides its label and never draws a divider; in
                // the table layout it uses the label text size and the divider rule above.
                if (model.getDisplayType() == SummaryDetailModel.displayType.normal) {
                    summaryGenreView.hideLabel();
                    summaryGenreView.setIsDivider(false);
                } else {
                    summaryGenreView.setLabelTextSize();
                    summaryGenreView.setIsDivider(isShowDivider);
                }
                summaryGenreView.setGenre(model.genres, themeColor.background.text, true);
                llParentDetail.addView(summaryGenreView);

            } else {
                if (model.type.equals("hold_period")) {
                    // The value of a hold_period item is replaced in the model itself with its
                    // formatted hold time before the row is filled.
                    model.value = model.getHoldTime();
                }

                if (model.getDisplayType() == SummaryDetailModel.displayType.normal) {
                    SummaryNormalView summaryNormalView = new SummaryNormalView(getContext());
                    summaryNormalView.setOnClickListener(null);

                    // The normal layout uses a separate loader for the main image. The table
                    // layout below loads both image types the same way.
                    if (model.type.equals("main_image")) {
                        summaryNormalView.loadMainImage(model.image);
                    } else if (model.type.equals("image")) {
                        summaryNormalView.loadImage(model.image);
                    } else {
                        summaryNormalView.setData(model.label, model.value);
                        summaryNormalView.setThemeColorValue(themeColor.background.text);
                        summaryNormalView.setClickAndLine(model.type, themeColor.main.base);

                        if (model.type.equals("url")) {
                            // Only the value text is tappable; the tap opens the item's value as a
                            // link.
                            summaryNormalView.tvValue.setOnClickListener(view1 -> openLink(model.value));
                        }
                    }
                    llParentDetail.addView(summaryNormalView);
                } else {
                    SummaryTableView summaryTableView = new SummaryTableView(getContext());
                    summaryTableView.setOnClickListener(null);
                    summaryTableView.setIsDivider(isShowDivider);

                    if (model.type.equals("image") || model.type.equals("main_image")) {
                        summaryTableView.loadImage(model.image);
                    } else {
                        summaryTableView.setData(model.label, model.value);
                        summaryTableView.setThemeColorDivider(themeColor.background.text);
                        summaryTableView.setThemeColorValue(themeColor.background.text);
                        summaryTableView.setClickAndLine(model.type, themeColor.main.base);

                        if (model.type.equals("url")) {
                            summaryTableView.tvValue.setOnClickListener(view1 -> openLink(model.value));
                        }
                    }
                    llParentDetail.addView(summaryTableView);
                }
            }
        }
        // A new layout pass is requested after all rows are added.
        view.invalidate();
        view.requestLayout();
    }

    /**
     * Parses the value into a Uri and asks the system for any activity that can view it.
     */
    private void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open this value; the tap does nothing
        }
    }

    @Override
    protected int getModuleId() {
        return 53;
    }
}
