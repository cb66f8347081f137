/*
 * Builds the event-list block of a portal page, which has up to five fixed rows, one row per event
 * entity. A caller configures it through chained setters that store the events and four visibility
 * flags. The inherited setupView then reads those fields to fill each row's thumbnail, name,
 * description and holding period. It tints each row's text with the theme colour. Tapping a row
 * opens that event, after a login check when the context is a BaseActivity.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class PortalWidgetEventListViewFactory extends PortalWidgetContentViewFactory {
    private final static String TAG = "PortalWidgetEventListViewFactory";

    /**
     * Events to show, in row order. setupView reads this list without a null check, so it has to
     * be set before the view is built.
     */
    private List<PortalEventEntity> entities;

    /**
     * Per-field switches applied identically to every row. Each defaults to false, which hides
     * that field in all rows.
     */
    private boolean thumbnailVisible;
    private boolean nameVisible;
    private boolean descriptionVisible;
    private boolean holdingPeriodVisible;

    /**
     * Copied from the model in setupView so that the click listeners created there can pass it to
     * the login check.
     */
    private int contentId;

    /**
     * Parallel ID tables: entry i of LAYOUT, IMAGE_VIEW, IMAGE_LAYOUT, TITLE_VIEW, DESC_VIEW and
     * PERIOD_VIEW all belong to row i of the layout.
     */
    private static int LAYOUT[] = {
            R.id.list_area1,
            R.id.list_area2,
            R.id.list_area3,
            R.id.list_area4,
            R.id.list_area5
    };

    private static int IMAGE_VIEW[] = {
            R.id.list_img1,
            R.id.list_img2,
            R.id.list_img3,
            R.id.list_img4,
            R.id.list_img5
    };
    private static int IMAGE_LAYOUT[] = {
            R.id.list_img_layout1,
            R.id.list_img_layout2,
            R.id.list_img_layout3,
            R.id.list_img_layout4,
            R.id.list_img_layout5
    };

    private static int TITLE_VIEW[] = {
            R.id.list_title1,
            R.id.list_title2,
            R.id.list_title3,
            R.id.list_title4,
            R.id.list_title5
    };
    private static int DESC_VIEW[] = {
            R.id.list_desc1,
            R.id.list_desc2,
            R.id.list_desc3,
            R.id.list_desc4,
            R.id.list_desc5
    };
    private static int PERIOD_VIEW[] = {
            R.id.list_holding_period1,
            R.id.list_holding_period2,
            R.id.list_holding_period3,
            R.id.list_holding_period4,
            R.id.list_holding_period5
    };

    /**
     * Row count of the layout, matching the length of each ID table above.
     */
    private static int MAX_ROW = 5;

    public PortalWidgetEventListViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    /**
     * Each setter returns this so that configuration can be written as one chain before the view
     * is built.
     */
    public PortalWidgetEventListViewFactory setEntities(List<PortalEventEntity> entities) {
        this.entities = entities;
        return this;
    }

    public PortalWidgetEventListViewFactory setThumbnailVisible(boolean thumbnailVisible) {
        this.thumbnailVisible = thumbnailVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setDescriptionVisible(boolean descriptionVisible) {
        this.descriptionVisible = descriptionVisible;
        return this;
    }

    public PortalWidgetEventListViewFactory setHoldingPeriodVisible(boolean holdingPeriodVisible) {
        this.holdingPeriodVisible = holdingPeriodVisible;
        return this;
    }

    @Override
    void setupView(final View view) {
        contentId = model.contentId;

        // レイアウトの表示設定
        for (int i = 0; i < MAX_ROW; i++) {
            // Every row starts hidden, so a row stays hidden unless the loop below has an event
            // for it. With 2 events, rows 3 to 5 remain GONE.
            view.findViewById(LAYOUT[i]).setVisibility(View.GONE);
        }

        if (model == null) return;

        // 各イベント情報を表示
        LinearLayout layout = view.findViewById(R.id.pickup_block_view);
        // The divider is recoloured to the theme text colour. Its alpha is then set to 153 / 3,
        // which is 51 out of 255 in integer division, so the lines stay faint.
        layout.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        layout.getDividerDrawable().setAlpha(153 / 3);

        // Row i is taken from entities.get(i), so list order decides row order.
        for (int i = 0; i < entities.size(); i++) {
            final PortalEventEntity entity = entities.get(i);
            // Copied into a final local so that the anonymous listeners below can capture this
            // row's event ID.
            final int event_id = entity.id;

            View area = view.findViewById(LAYOUT[i]);
            area.setVisibility(View.VISIBLE);
            area.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {

                    // Taps do nothing unless the context is a BaseActivity, since both the login
                    // check and the navigation live there.
                    if (context instanceof BaseActivity) {
                        // If checkLoginLock returns true, navigation is left to onLogin, and
                        // cancelling does nothing. If it returns false, the event opens straight
                        // away on the line below.
                        boolean dispLogin = ((BaseActivity) context).checkLoginLock(contentId, false, new BaseActivity.LoginResultListener() {
                            @Override
                            public void onLogin() {
                                ((BaseActivity) context).moveEvent(event_id);
                            }
                            @Override
                            public void onCancel() {

                            }
                        });

                        if (dispLogin) {
                            return;
                        }

                        ((BaseActivity) context).moveEvent(event_id);
                    }
                }
            });

            View imageLayout = view.findViewById(IMAGE_LAYOUT[i]);
            ImageConstraintLayoutView image = view.findViewById(IMAGE_VIEW[i]);
            TextView name = view.findViewById(TITLE_VIEW[i]);
            TextView description = view.findViewById(DESC_VIEW[i]);
            TextView holdingPeriod = view.findViewById(PERIOD_VIEW[i]);

            // サムネイル表示設定
            if (thumbnailVisible) {
                imageLayout.setVisibility(View.VISIBLE);

                // An event without information still gets drawableImageObject called, with null,
                // rather than keeping an image from an earlier binding.
                if (entity.information == null) {
                    image.drawableImageObject(null, true);
                } else {
                    image.drawableImageObject(entity.information.icon_url, true);
                }
            } else {
                imageLayout.setVisibility(View.GONE);
            }

            // 名称表示設定
            if (nameVisible) {
                // An empty name hides the title view even when names are enabled, so no blank line
                // is left in the row.
                if (StringUtil.nullOrEmpty(entity.getName())) {
                    name.setVisibility(View.GONE);
                } else {
                    name.setVisibility(View.VISIBLE);
                    name.setText(entity.getName());
                    name.setTextColor(themeColor.background.text);
                }
            } else {
                name.setVisibility(View.GONE);
            }

            // 説明表示設定
            if (descriptionVisible) {
                // The description comes from the nested information object. A missing object is
                // treated the same as an empty text and hides the view.
                String text = null;
                if (entity.information != null ) {
                    text = entity.information.explanation;
                }

                if (StringUtil.nullOrEmpty(text)) {
                    description.setVisibility(View.GONE);
                } else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(text);
                    // The description colour is the theme text colour passed through addAlpha with
                    // 0.8.
                    description.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8f));
                }
            } else {
                description.setVisibility(View.GONE);
            }

            // 開催期間表示設定
            if (holdingPeriodVisible) {
                // The period string is built from the start and end times. An empty result hides
                // the view. Its colour uses addAlpha with 0.5, a lower factor than the
                // description's 0.8.
                String text = DateUtils.displayPeriod(entity.hold_started_at, entity.hold_ended_at);
                if (StringUtil.nullOrEmpty(text)) {
                    holdingPeriod.setVisibility(View.GONE);
                } else {
                    holdingPeriod.setVisibility(View.VISIBLE);
                    holdingPeriod.setText(text);
                    holdingPeriod.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                }
            } else {
                holdingPeriod.setVisibility(View.GONE);
            }
        }
    }

    @Override
    int getLayoutId() {
        // Layout inflated for this block. It must contain every ID listed in the tables above.
        return R.layout.block_portal_event_list;
    }
}
