/*
 * One row of a ticket widget, showing either a single ticket or a large ticket category with
 * image, title, sale period, lottery marker and purchase status, and reporting taps through
 * OnSelectListener. Callers set the entity with setEntity or setCategoryEntity and must call
 * setWidgetEntity before setUp, because setUp always reads the widget's visibility flags.
 * setThemeColor is optional and colors the background and texts. isPortal is read from a
 * BaseActivity context once, in init.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class TicketAdditionalView extends LinearLayout {
    /**
     * The two overloads match the two things a row can show; the click handler calls only the one
     * that fits.
     */
    public interface OnSelectListener {
        void onSelect(TicketEntity entity);
        void onSelect(TicketWidgetLargeCategoryEntity categoryEntity);
    }

    protected ConstraintLayout baseLayout;
    protected View imageLayout;
    protected ImageCenterCropView imageView;
    protected TextView title;
    protected TextView period;
    protected TextView purchaseStatus;
    protected TextView priceLabel;
    protected TextView price;
    protected TicketLotteryView lotteryView;
    protected View titleWrap;

    protected TicketWidgetEntity widgetEntity;
    protected TicketEntity entity;
    protected TicketWidgetLargeCategoryEntity categoryEntity;
    protected boolean isPortal = false;


    public TicketAdditionalView(Context context) {
        super(context);
        init();
    }

    public TicketAdditionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketAdditionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.row_additional_ticket, this);

        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }

        this.baseLayout = (ConstraintLayout) findViewById(R.id.ticket_purchase_base_layout);
        this.imageLayout = findViewById(R.id.image_layout);
        this.imageView = (ImageCenterCropView) findViewById(R.id.image);
        this.title = (TextView) findViewById(R.id.title);
        this.period = (TextView) findViewById(R.id.period);
        this.purchaseStatus = (TextView) findViewById(R.id.ticket_purchase_status);
        this.lotteryView = (TicketLotteryView) findViewById(R.id.ticket_lottery_view);
        this.priceLabel = (TextView) findViewById(R.id.price_label);
        this.price = (TextView) findViewById(R.id.price);
        this.titleWrap = findViewById(R.id.title_wrap);

        // Prefers the ticket over the category; because the setters clear each other, only one of
        // the two is ever set through them.
        baseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    if (entity != null) {
                        onSelectListener.onSelect(entity);
                    } else if (categoryEntity != null) {
                        onSelectListener.onSelect(categoryEntity);
                    }
                }
            }
        });
    }

    public TicketAdditionalView setWidgetEntity(TicketWidgetEntity widgetEntity) {
        this.widgetEntity = widgetEntity;
        return this;
    }

    /**
     * Clears the category so that setUp and the click handler treat the row as a ticket.
     */
    public TicketAdditionalView setEntity(TicketEntity entity) {
        this.entity = entity;
        this.categoryEntity = null;
        return this;
    }

    public TicketAdditionalView setCategoryEntity(TicketWidgetLargeCategoryEntity categoryEntity) {
        this.entity = null;
        this.categoryEntity = categoryEntity;
        return this;
    }

    /**
     * The background is a ripple drawable in the theme's base color with a bordered, rounded
     * shape, and the subColor at 20% alpha is passed alongside it.
     */
    public TicketAdditionalView setThemeColor(ThemeColor themaColor) {
        baseLayout.setBackground(
            LayoutUtil.getRippleDrawable(
                getContext(),
                themaColor.background.base,
                ColorUtil.addAlpha(themaColor.background.subColor, 0.2f),
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_base_border_width),
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_base_radius)
            )
        );

        title.setTextColor(themaColor.background.text);
        period.setTextColor(themaColor.background.text);
        // The price label uses the text color at 80% alpha so it looks lighter than the price.
        priceLabel.setTextColor(ColorUtil.addAlpha(themaColor.background.text, 0.8f));
        price.setTextColor(themaColor.background.text);

        return this;
    }

    /**
     * isLatest false hides the purchase status text but keeps its space in the layout.
     */
    public TicketAdditionalView setUp(boolean isLatest) {
        // データを展開
        if (entity == null) {
            // Clears the texts for a category or empty row; the category branch may set the title
            // again.
            title.setText("");
            period.setText("");
        }

        // Stays Unknown when neither entity is set, so the switch falls to the default case.
        TicketEntity.Status status = TicketEntity.Status.Unknown;
        if (entity != null) {
            // イメージ
            if (widgetEntity.image_visible) {
                imageView.drawableImageObject(entity.image, 16, 9, false);
            } else {
                // setUp only ever hides imageLayout and never shows it again, so a reused view
                // that lost its image stays without one.
                imageLayout.setVisibility(View.GONE);
            }

            title.setText(entity.title);
            period.setText(entity.getPeriodString());

            // 抽選
            if (entity.isLottery()) {
                lotteryView.setVisibility(View.VISIBLE);
            } else {
                lotteryView.setVisibility(View.GONE);
            }

            status = entity.getStatus();

            // 価格
            if (widgetEntity.price_visible && entity.is_pay) {
                if (!isPortal) {
                    priceLabel.setVisibility(GONE);
                    price.setVisibility(GONE);
                } else {
                    priceLabel.setVisibility(GONE);
                    price.setVisibility(GONE);
                }
            } else {
                priceLabel.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
            }
        } else if (categoryEntity != null) {
            // イメージ
            if (widgetEntity.image_visible && categoryEntity.ticket_large_category != null) {
                imageView.drawableImageObject(categoryEntity.ticket_large_category.image, 16, 9, false);
            } else {
                imageLayout.setVisibility(View.GONE);
            }

            if (categoryEntity.ticket_large_category != null) {
                title.setText(categoryEntity.ticket_large_category.title);
            }
            period.setText("");
            lotteryView.setVisibility(View.GONE);
            status = categoryEntity.getTicketStatus();

            priceLabel.setVisibility(View.GONE);
            price.setVisibility(View.GONE);

            // A category row is hidden completely when the title, image and status are all turned
            // off.
            if (widgetEntity.sale_ticket_title_visible ||
                widgetEntity.image_visible ||
                widgetEntity.status_visible) {
                baseLayout.setVisibility(View.VISIBLE);
            } else {
                baseLayout.setVisibility(View.GONE);
            }
        }

        if (widgetEntity.sale_ticket_title_visible) {
            titleWrap.setVisibility(View.VISIBLE);
        } else {
            titleWrap.setVisibility(View.GONE);

        }

        // The status label is taken from the status enum and resolved through the context.
        purchaseStatus.setText(status.toString(getContext()));

        // OnSale shows the status in blue (0,119,255) and every other known status shows it in
        // red. AfterSale dims the title and lottery marker to 0.32 alpha, and AfterSale and
        // SoldOut hide the period while keeping its space. The default case does not reset alpha
        // values.
        switch(status) {
            case BeforeSale: // 未発売
                purchaseStatus.setVisibility(View.VISIBLE);
                purchaseStatus.setTextColor(Color.rgb(255, 0, 0));

                period.setVisibility(View.VISIBLE);
                lotteryView.setAlpha(1);
                title.setAlpha(1);
                break;
            case OnSale: // 販売中
                purchaseStatus.setVisibility(View.VISIBLE);
                purchaseStatus.setTextColor(Color.rgb(0, 119, 255));

                period.setVisibility(View.VISIBLE);
                lotteryView.setAlpha(1);
                title.setAlpha(1);
                break;
            case AfterSale: // 終了
                purchaseStatus.setVisibility(View.VISIBLE);
                purchaseStatus.setTextColor(Color.rgb(255, 0, 0));

                period.setVisibility(View.INVISIBLE);
                lotteryView.setAlpha(0.32f);
                title.setAlpha(0.32f);
                break;
            case SoldOut: // 売切
                purchaseStatus.setVisibility(View.VISIBLE);
                purchaseStatus.setTextColor(Color.rgb(255, 0, 0));

                period.setVisibility(View.INVISIBLE);
                lotteryView.setAlpha(1);
                title.setAlpha(1);
                break;
            case Possession: // 購入済
                purchaseStatus.setVisibility(View.VISIBLE);
                purchaseStatus.setTextColor(Color.rgb(255, 0, 0));

                period.setVisibility(View.VISIBLE);
                lotteryView.setAlpha(1);
                title.setAlpha(1);
                break;
            default:
                purchaseStatus.setVisibility(View.INVISIBLE);

                period.setVisibility(View.INVISIBLE);
                break;
        }

        if (!isLatest) {
            purchaseStatus.setVisibility(View.INVISIBLE);
        }

        // Runs last so that turning off status removes both status and period from layout,
        // whatever the switch or isLatest set.
        if (!widgetEntity.status_visible) {
            purchaseStatus.setVisibility(View.GONE);
            period.setVisibility(View.GONE);
        }



        return this;
    }

    public TicketEntity getTicketEntity() {
        return entity;
    }

    /**
     * Read by the click handler set up in init, so a listener set at any later time is used for
     * the next tap.
     */
    private OnSelectListener onSelectListener;
    public void setOnSelectListener(OnSelectListener l) {
        onSelectListener = l;
    }
}
