/*
 * Base class for every block view, together with the factory that picks the concrete class from
 * the model type. Each constructor runs preInit, which resolves the theme color and then calls the
 * subclass init. createView builds the view and sets isDigest, parent and model in that order. It
 * swaps in an EmptyContentBlockView when no class matches or when setModel leaves the view GONE.
 * onMeasure caches the first measured size and reuses it until resetMeasure is called, unless
 * isRepeatMeasure is set.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.BannerBlockView;
import jp.co.calsazo.eventos.ui.base.view.HtmlBlockView;
import jp.co.calsazo.eventos.ui.base.view.WidgetMypageBlockView;
import jp.co.calsazo.eventos.ui.event.view.DigestMarginView;
import jp.co.calsazo.eventos.ui.event.view.EmptyContentBlockView;
import jp.co.calsazo.eventos.ui.event.view.MarqueeBlockView;
import jp.co.calsazo.eventos.ui.event.view.MenuBlockView;
import jp.co.calsazo.eventos.ui.event.view.MenuGroupBlockView;
import jp.co.calsazo.eventos.ui.event.view.TweetMarqueeBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetBoothBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetCouponBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetDocumentBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveMapBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveStreamBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetMatchViewerBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetQuestionnaireBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetScheduleBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSnsBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetStampBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSummaryBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetTicketBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalDigestMarginView;
import jp.co.calsazo.eventos.ui.portal.view.PortalMenuBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalMenuGroupBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBrowsingHistoryBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetConditionalEventBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetInvitingEventBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetPickUpEventBlockView;

/**
 * コンテンツブロックビュー
 */
public abstract class ContentBlockView extends RelativeLayout {
    private static final String TAG = "ContentBlockView";

    /**
     * Set by setContentBlockListener after createView returns, so it is still null during init and
     * setModel.
     */
    protected ContentBlockListView.ContentBlockListener listener;

    /**
     * Assigned by createView before setModel, so setModel can read it.
     */
    public boolean isDigest = false;

    /**
     * May be null; the list fragment passes null.
     */
    protected ViewGroup parent;

    /**
     * Defaults to a new ThemeColor and is replaced by the activity's theme color when the context
     * is a BaseActivity.
     */
    protected ThemeColor themeColor;

    /**
     * -1 in both fields means nothing is cached; onMeasure fills both after the first full
     * measure.
     */
    protected int measuredHeight = -1;
    protected int measuredWidth = -1;
    /**
     * While true, every pass measures afresh, and the cache is neither read nor written.
     */
    protected boolean isRepeatMeasure = false;

    public ContentBlockView(Context context) {
        super(context);
        preInit();
    }

    public ContentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preInit();
    }

    public ContentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preInit();
    }

    /**
     * リスナーセット
     *
     * @param listener
     */
    public void setContentBlockListener(ContentBlockListView.ContentBlockListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the superclass constructor before the subclass constructor body and its field
     * initializers, so init must not rely on subclass fields that are assigned in their
     * declarations.
     */
    private void preInit() {
        themeColor = new ThemeColor();

        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        init();
    }

    /**
     * 初期化
     */
    protected abstract void init();

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * データをセットする
     *
     * @param model
     */
    protected abstract void setModel(ContentBlockModel model);

    /**
     * Does nothing here; subclasses may override it.
     */
    public void refresh() {

    }

    /**
     * ビューを作成して返す
     *
     * @param context
     * @param model
     * @return
     */
    public static ContentBlockView createView(BaseFragment fragment, Context context, ViewGroup parent, ContentBlockModel model, View beforeView, boolean isDigest) {

        // Only Banner and Marquee use beforeView, and only Mypage uses fragment.
        ContentBlockView view = null;
        switch (model.type) {
            case Menu:
                view = new MenuBlockView(context);
                break;
            case MenuGroup:
                view = new MenuGroupBlockView(context);
                break;
            case Banner:
                view = new BannerBlockView(context);
                // Reuses the slider height of a preceding block of the same class. The list
                // fragment passes null for beforeView, so this never applies there.
                if (beforeView instanceof BannerBlockView) {
                    ((BannerBlockView) view).setSliderHeight(((BannerBlockView) beforeView).getSliderHeight());
                }
                break;
            case Marquee:
                view = new MarqueeBlockView(context);
                if (beforeView instanceof MarqueeBlockView) {
                    ((MarqueeBlockView) view).setSliderHeight(((MarqueeBlockView) beforeView).getSliderHeight());
                }
                break;
            case TweetMarquee:
                view = new TweetMarqueeBlockView(context);
                break;
            case Widget:
                view = new WidgetBlockView(context);
                break;
            case DigestMargin:
                view = new DigestMarginView(context);
                break;
            case Booth:
                view = new WidgetBoothBlockView(context);
                break;
            case Schedule:
                view = new WidgetScheduleBlockView(context);
                break;
            case Sns:
                view = new WidgetSnsBlockView(context);
                break;
            case Coupon:
                view = new WidgetCouponBlockView(context);
                break;
            case Questionnaire:
                view = new WidgetQuestionnaireBlockView(context);
                break;
            case LiveMap:
                view = new WidgetLiveMapBlockView(context);
                break;
            case Stamp:
                view = new WidgetStampBlockView(context);
                break;
            case Ticket:
                view = new WidgetTicketBlockView(context);
                break;
            case Summary:
                view = new WidgetSummaryBlockView(context);
                break;
            case MatchViewer:
                view = new WidgetMatchViewerBlockView(context);
                break;
            case Document:
                view = new WidgetDocumentBlockView(context);
                break;
            case LiveStream:
                view = new WidgetLiveStreamBlockView(context);
                break;
            case PortalWidget:
                view = new PortalWidgetBlockView(context);
                break;
            case PortalDigestMargin:
                view = new PortalDigestMarginView(context);
                break;
            case PortalMenu:
                view = new PortalMenuBlockView(context);
                break;
            case PortalMenuGroup:
                view = new PortalMenuGroupBlockView(context);
                break;
            case PortalEventBrowsingHistory:
                view = new PortalWidgetBrowsingHistoryBlockView(context);
                break;
            case PortalPickUpEvent:
                view = new PortalWidgetPickUpEventBlockView(context);
                break;
            case PortalConditionalEvent:
                view = new PortalWidgetConditionalEventBlockView(context);
                break;
            case PortalInvitingEvent:
                view = new PortalWidgetInvitingEventBlockView(context);
                break;
            case Html:
                view = new HtmlBlockView(context);
                break;
            case Mypage:
                // setFragment is called before setModel, so binding the model can already use the
                // fragment.
                view = new WidgetMypageBlockView(context);
                ((WidgetMypageBlockView) view).setFragment(fragment);
                break;
            // A type with no case leaves view null, which is replaced below.
            default:
                break;
        }
        // isDigest and parent are set before setModel so the subclass can read them while binding.
        if (view != null) {
            view.isDigest = isDigest;
            view.setParent(parent);
            view.setModel(model);
        }
        // A subclass can drop itself by going GONE in setModel. The replacement empty block gets
        // no isDigest, parent or model.
        if (view == null || view.getVisibility() == View.GONE) {
            view = new EmptyContentBlockView(context);
        }
        return view;
    }

    /**
     * The next onMeasure after this call does a full measure and caches the new size. Call it when
     * a block's content changes size.
     */
    public void resetMeasure(){
        measuredHeight = -1;
        measuredWidth = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isRepeatMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Either field being set counts as cached, and a cached size ignores new specs. For
        // example, a block first measured at 1080 wide keeps 1080 after a width change until
        // resetMeasure is called.
        if (measuredWidth != -1 || measuredHeight != -1) {
            setMeasuredDimension(measuredWidth, measuredHeight);
            return;
        }
        // The first full pass measures the children, then stores the result for later passes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
