/*
 * Fills a fixed layout holding five link rows with the link entities of one content. Each row's
 * views are found through parallel arrays of view ids indexed by row. setupView first hides all
 * five rows, tints the block's dividers, reads the widget settings and entities, then for each of
 * the first min(count, 5) entities shows the row, wires its click and chooses banner mode or text
 * mode. A click on an external link opens its URL through BaseActivity; an internal link goes to
 * the listener with request code 102.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetUnitedWebLinkViewFactory extends WidgetContentViewFactory {

    private static final String TAG = WidgetUnitedWebLinkViewFactory.class.getSimpleName();

    /**
     * Must equal the length of every id array below, since indexes 0 to MAX_ROW_SIZE - 1 are read
     * from each.
     */
    private static final int MAX_ROW_SIZE = 5;

    /**
     * Parallel arrays: index i in each names a view of row i + 1, so their order must stay
     * aligned.
     */
    private final static int[] LINEAR_LAYOUT = {
            R.id.united_web_link_1,
            R.id.united_web_link_2,
            R.id.united_web_link_3,
            R.id.united_web_link_4,
            R.id.united_web_link_5};

    private final static int[] IMAGE_VIEW = {
            R.id.united_web_link_1_img,
            R.id.united_web_link_2_img,
            R.id.united_web_link_3_img,
            R.id.united_web_link_4_img,
            R.id.united_web_link_5_img};

    private final static int[] DESCRIOPTION_TEXT_VIEW = {
            R.id.united_web_link_1_txt,
            R.id.united_web_link_2_txt,
            R.id.united_web_link_3_txt,
            R.id.united_web_link_4_txt,
            R.id.united_web_link_5_txt};

    private final static int[] TITLE_TEXT_VIEW = {
            R.id.united_web_link_title1_txt,
            R.id.united_web_link_title2_txt,
            R.id.united_web_link_title3_txt,
            R.id.united_web_link_title4_txt,
            R.id.united_web_link_title5_txt};

    private final static int[] TEXT_AREA_VIEW = {
            R.id.text_type_area1,
            R.id.text_type_area2,
            R.id.text_type_area3,
            R.id.text_type_area4,
            R.id.text_type_area5};

    private final static int[] THUMBNAIL_AREA_VIEW = {
            R.id.united_web_link_thumbnail_area1,
            R.id.united_web_link_thumbnail_area2,
            R.id.united_web_link_thumbnail_area3,
            R.id.united_web_link_thumbnail_area4,
            R.id.united_web_link_thumbnail_area5};

    private final static int[] THUMBNAIL_VIEW = {
            R.id.united_web_link_thumbnail1,
            R.id.united_web_link_thumbnail2,
            R.id.united_web_link_thumbnail3,
            R.id.united_web_link_thumbnail4,
            R.id.united_web_link_thumbnail5};

    /**
     * Copied from the model in setupView and read later by the click listeners.
     */
    private int contentId;
    private View contentView;

    public WidgetUnitedWebLinkViewFactory(final Context context,
                                          final UnitedWebLinkWidgetBlockModel model,
                                          final ViewGroup parent,
                                          final WidgetContentViewFactory.WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    protected void setupView(final View view) {
        // View Storage
        contentView = view;

        // content ID storage
        contentId = this.model.contentId;

        // Hide everything for now
        for (int i = 0; i < MAX_ROW_SIZE; i++) {
            ((LinearLayout) view.findViewById(LINEAR_LAYOUT[i])).setVisibility(View.GONE);
        }

        // Rows are hidden before this check, so any other model type leaves all five rows hidden.
        if (model != null && model instanceof UnitedWebLinkWidgetBlockModel) {
            LinearLayout block = view.findViewById(R.id.united_weblink_block_view);
            // The dividers take the theme text color at alpha 0x33, which is 51 of 255, about 20%.
            block.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
            block.getDividerDrawable().setAlpha(0x33); // 20% alpha

            new EventFileLoader();

            // Data acquisition
            UnitedWebLinkWorker worker = new UnitedWebLinkWorker();

            // Get widget data
            UnitedWebLinkWidgetEntity widgetData = worker.getWidgetByContentId(contentId);
            // This return and the empty-list return below both leave every row hidden.
            if (widgetData == null) {
                return;
            }

            // Get data
            List<UnitedWebLinkEntity> unitedWebLinkEntityList = worker.getByContentId(contentId, widgetData.number_of_display);
            if (unitedWebLinkEntityList == null || unitedWebLinkEntityList.isEmpty()) {
                return;
            }

            // //////////////////////////////
            // Item display
            // //////////////////////////////
            int itemNum = unitedWebLinkEntityList.size();
            // Rows beyond the data stay hidden; e.g. 8 entities fill all 5 rows, while 3 entities
            // fill rows 1 to 3 and leave 4 and 5 hidden.
            int limitNum = itemNum;

            // Item number limit
            if (limitNum > MAX_ROW_SIZE) {
                limitNum = MAX_ROW_SIZE;
            }

            for (int i = 0; i < limitNum; i++) {

                LinearLayout linearLayout = view.findViewById(LINEAR_LAYOUT[i]);
                ImageConstraintLayoutView imageView = view.findViewById(IMAGE_VIEW[i]);
                TextView parentTextView = view.findViewById(DESCRIOPTION_TEXT_VIEW[i]);
                TextView childTextView = view.findViewById(TITLE_TEXT_VIEW[i]);
                LinearLayout textAreaLayout = view.findViewById(TEXT_AREA_VIEW[i]);
                LinearLayout thumbnailAreaLayout = view.findViewById(THUMBNAIL_AREA_VIEW[i]);
                ImageConstraintLayoutView thumbnailView = view.findViewById(THUMBNAIL_VIEW[i]);

                // GET item data
                final UnitedWebLinkEntity entity = unitedWebLinkEntityList.get(i);

                // Only rows that receive an entity become visible; each row gets its own listener
                // bound to its entity.
                linearLayout.setVisibility(View.VISIBLE);

                // Click event
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // external
                        if (entity.items.external) {
                            // External links need a BaseActivity context; in any other context the
                            // click does nothing.
                            if (WidgetUnitedWebLinkViewFactory.this.context instanceof BaseActivity) {
                                ((BaseActivity) context).urlOpenAlsoWithDialog(
                                        entity.items.external_dialog_visible
                                        , entity.items.url
                                        , entity.items.external_dialog_message
                                        , LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK
                                        , contentId, entity.united_web_link_id);
                            }
                            // internal
                        } else {
                            // Internal links are passed on as page info and dropped when no
                            // listener is set.
                            UnitedWebLinkPageInfo page = new UnitedWebLinkPageInfo(entity.content_id,
                                    entity.united_web_link_id);
                            if (listener != null) {
                                listener.onClickLink(page, 102);
                            }
                        }
                    }
                });

                // Whether or not to have a banner image
                if (widgetData.banner_visible
                        || (!widgetData.name_visible && !widgetData.description_visible)
                        && widgetData.thumbnail_visible) {

                    // banner image
                    imageView.drawableImageObject(entity.items.banner_image, false);

                    // Show only the banner image
                    imageView.setVisibility(View.VISIBLE);

                    // Hide text display
                    textAreaLayout.setVisibility(View.GONE);
                    // Banner mode is chosen when banner_visible is set, or when name and
                    // description are both hidden and thumbnail is shown, because && binds tighter
                    // than ||; e.g. banner false, name false, description false, thumbnail true
                    // gives banner mode, and all four false gives text mode with an empty text
                    // area.
                    childTextView.setVisibility(View.GONE);
                    parentTextView.setVisibility(View.GONE);
                    thumbnailAreaLayout.setVisibility(View.GONE);
                    thumbnailView.setVisibility(View.GONE);

                } else {

                    // Hide only the banner image
                    imageView.setVisibility(View.GONE);

                    // Display only the text area
                    textAreaLayout.setVisibility(View.VISIBLE);

                    // Text Items
                    if (widgetData.name_visible) {
                        // The name goes to the title view and the description to the other text
                        // view, both in the theme text color.
                        childTextView.setVisibility(View.VISIBLE);
                        childTextView.setText(entity.items.name);
                        childTextView.setTextColor(themeColor.background.text);
                    } else {
                        childTextView.setVisibility(View.GONE);
                    }
                    if (widgetData.description_visible) {
                        parentTextView.setVisibility(View.VISIBLE);
                        parentTextView.setText(entity.items.description);
                        parentTextView.setTextColor(themeColor.background.text);
                    } else {
                        parentTextView.setVisibility(View.GONE);
                    }

                    // Thumbnail
                    if (widgetData.thumbnail_visible) {
                        thumbnailAreaLayout.setVisibility(View.VISIBLE);

                        thumbnailView.setVisibility(View.VISIBLE);
                        // The thumbnail shows the same banner_image that banner mode uses.
                        thumbnailView.drawableImageObject(entity.items.banner_image, false);

                    } else {
                        thumbnailAreaLayout.setVisibility(View.GONE);

                        thumbnailView.setVisibility(View.GONE);

                    }

                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Every id in the arrays above must exist in this layout.
        return R.layout.block_united_weblink_view;
    }

}
