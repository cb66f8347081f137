/*
 * Base view for a titled widget block. init inflates a header-plus-content frame and colours it
 * from the hosting activity's theme. setModel then fills the header and picks a content factory by
 * the model's subtype. Each factory draws into the shared content area and reports link taps
 * through widgetOnClickLink, which stamps the digest flag before passing them to the block
 * listener. Some block types also make the whole block a tap target or turn off the header tap and
 * the more button. init must run before setModel, since setModel and its helpers use the views it
 * looks up.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.model.event.WidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class WidgetBlockView extends ContentBlockView {
    private static final String TAG = WidgetBlockView.class.getSimpleName();

    protected ConstraintLayout widgetHeader;
    protected ImageView headerIcon;
    protected TextView headerTitle;
    protected LinearLayout contentBaseLayout;
    protected View headerMoreBtn;
    protected ViewGroup contentArea;
    protected ImageView headerMoreButtonTextView;

    protected FileLoader loader;
    protected LayoutInflater inflater;

    /**
     * Taken from the hosting BaseActivity in init and left false for any other context. It decides
     * which model family setModel accepts and which file loader it uses.
     */
    protected boolean isPortal;

    public WidgetBlockView(Context context ) {
        super(context);
    }

    public WidgetBlockView(Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    public WidgetBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run before setModel and the header setters, because it fills the view fields they use.
     */
    protected void init(){
        View.inflate( getContext(), R.layout.block_widget_base, this );
        contentBaseLayout = (LinearLayout)findViewById( R.id.content_base_layout );

        widgetHeader = (ConstraintLayout)findViewById( R.id.widget_header );

        headerIcon = (ImageView) widgetHeader.findViewById( R.id.widget_header_icon );
        headerTitle = (TextView) widgetHeader.findViewById( R.id.widget_header_title );
        headerMoreBtn = widgetHeader.findViewById( R.id.widget_detail_btn );
        contentArea = (ViewGroup) findViewById( R.id.block_content_area );

        // An empty listener makes the content area clickable, so taps on it are consumed there
        // instead of reaching this view. setDefaultOnClickListener undoes this for common widgets.
        contentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // override on click event.
            }
        });
        headerMoreButtonTextView = (ImageView) widgetHeader.findViewById( R.id.widget_detail_btnl );

        // Default theme for contexts that are not a BaseActivity, so the colour calls below have a
        // theme object to read.
        themeColor = new ThemeColor();
        if(getContext() instanceof BaseActivity){
            themeColor = ((BaseActivity) getContext()).getThemeColor();
            isPortal = ((BaseActivity) getContext()).isPortal;
        }
        contentBaseLayout.setBackgroundColor( themeColor.background.base );
        headerTitle.setTextColor( themeColor.background.text );
        headerMoreButtonTextView.setColorFilter( themeColor.background.text );
        findViewById( R.id.widget_header_bottom_border ).setBackgroundColor( themeColor.background.text );
    }

    protected void setModel( final ContentBlockModel model ){
        if(model == null){
            return;
        }
        // Portal screens accept only portal widget models, and event screens accept only event
        // widget models. A mismatch returns before the header or content is touched.
        if ((isPortal && !(model instanceof PortalWidgetBlockModel))
                || (!isPortal && !(model instanceof WidgetBlockModel))) {
            return;
        }
        // The loader is picked on each call to match the mode and kept in the field.
        loader = isPortal ? new PortalFileLoader() : new EventFileLoader();
        headerTitle.setText( model.title );
        // A null or empty icon URL hides the icon view instead of leaving an empty image.
        if(model.iconUrl != null && model.iconUrl.length() > 0) {
            loader.loadServiceImage(model.iconUrl, headerIcon);
        } else {
            headerIcon.setVisibility( View.GONE );
        }
        setModelContent( model );
    }

    protected void setModelContent( final ContentBlockModel model ){
        // The first matching instanceof branch wins. A model matching none leaves factory null,
        // and nothing is set up.
        WidgetContentViewFactory factory = null;

        if( model instanceof CommonWidgetBlockModel ){
            // Common widgets drop the empty listener from init, so their content area no longer
            // consumes taps.
            setDefaultOnClickListener();
            factory = getWidgetContentCommonViewFactory( model );
        } else if(model instanceof ReportRssWidgetBlockModel ){
            factory = getWidgetContentRssReportViewFactory( model );
        } else if(model instanceof UnitedWebLinkWidgetBlockModel ){
            factory = getWidgetUnitedWebLinkViewFactory( model );
            UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
            // When the worker's check for this content id returns false, the header tap and the
            // more button are turned off.
            if(!worker.isMoreWidgetNumberOfDisplay( model.contentId )) {
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }
        } else if( model instanceof InformationWidgetBlockModel) {
            factory = getWidgetInformationViewFactory( model );
            InformationWorker worker = new InformationWorker();
            if(!worker.isMoreWidgetNumberOfDisplay( model.contentId )) {
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }
        } else if( model instanceof WebLinkWidgetBlockModel) {
            // ウェブリンクのブロックではヘッダーのクリックや、詳細ボタンを非表示にする
            setIsHeaderClick(false);
            setIsHeaderMore(false);
            factory = getWidgetWebLinkViewFactory( model );
        } else if(model instanceof WebPageBlockModel) {
            // ウェブページのブロックではヘッダーのクリックや、詳細ボタンを非表示にする
            setIsHeaderClick(false);
            setIsHeaderMore(false);
            factory = getWidgetWebPageViewFactory( model );
        }
        if(factory != null) {
            factory.setup();
        }
    }

    protected WidgetContentRssReportViewFactory getWidgetContentRssReportViewFactory( ContentBlockModel model ){
        // Link taps from the factory go through widgetOnClickLink, so the digest flag is set
        // before the block listener sees them. The other listener-taking factories below forward
        // the same way.
        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo pageInfo, int showType) {
                widgetOnClickLink( pageInfo, showType );
            }
        };
        return new WidgetContentRssReportViewFactory( getContext(), (ReportRssWidgetBlockModel)model, contentArea, listener );
    }

    protected WidgetContentCommonViewFactory getWidgetContentCommonViewFactory( ContentBlockModel model ){
        // This factory is built without a tap listener.
        return new WidgetContentCommonViewFactory( getContext(), (CommonWidgetBlockModel)model, contentArea );
    }

    protected WidgetInformationViewFactory getWidgetInformationViewFactory( ContentBlockModel  model ){
        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo pageInfo, int showType) {
                widgetOnClickLink( pageInfo, showType );
            }
        };
        return new WidgetInformationViewFactory( getContext(), (InformationWidgetBlockModel)model, contentArea, listener );
    }

    protected WidgetContentViewFactory getWidgetUnitedWebLinkViewFactory(ContentBlockModel model ){
        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo pageInfo, int showType) {
                widgetOnClickLink( pageInfo, showType );
            }
        };

        UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
        // The stored widget's panel_visible flag picks the panel factory, which takes the model
        // uncast, over the list factory.
        if ( worker.getWidgetByContentId( model.contentId ).panel_visible ) {
            return new WidgetUnitedWebLinkPanelViewFactory( getContext(), model, contentArea, listener );
        } else {
            return new WidgetUnitedWebLinkViewFactory(getContext(), (UnitedWebLinkWidgetBlockModel) model, contentArea, listener);
        }
    }

    protected WidgetWebLinkViewFactory getWidgetWebLinkViewFactory( ContentBlockModel model ){
        // Copied into a final local so the click listener below can capture it.
        final int content_id = model.contentId;
        // Web link blocks hide the more icon and make the whole block a tap target instead.
        headerMoreButtonTextView.setVisibility( View.GONE );
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebLinkWorker worker = new WebLinkWorker();
                // Links are read at tap time, so the result follows the stored data as it is then,
                // and only the first link is used.
                List<WebLinkEntity> links = worker.getByContentId(content_id);
                if( links != null && !links.isEmpty() ) {
                    WebLinkEntity entity = links.get(0);
                    if ( entity.items.external ) {
                        if ( getContext() instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) getContext();
                            // A null dialog message is passed on as an empty string. The activity
                            // receives the dialog flag, URL and message together with the web link
                            // click log item and the content id.
                            String message = (entity.items.external_dialog_message != null) ? entity.items.external_dialog_message : "";
                            activity.urlOpenAlsoWithDialog(entity.items.external_dialog_visible, entity.items.url, message, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, content_id, null);
                        }
                    } else {
                        // Internal links build PageInfo(40, content_id) and an empty link list
                        // builds PageInfo(-1, content_id); both use show type 102.
                        PageInfo pageInfo = new PageInfo( 40, content_id );
                        widgetOnClickLink(pageInfo, 102);
                    }
                } else {
                    PageInfo pageInfo = new PageInfo( -1, content_id );
                    widgetOnClickLink(pageInfo, 102);
                }
            }
        });

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo pageInfo, int showType){
                widgetOnClickLink( pageInfo, showType );
            }
        };
        return new WidgetWebLinkViewFactory( getContext(), (WebLinkWidgetBlockModel)model, contentArea, listener );
    }

    protected WidgetWebPageViewFactory getWidgetWebPageViewFactory( ContentBlockModel model ){
        // Copied into a final local for the click listener, which, as with web links, turns the
        // whole block into a tap target.
        final int content_id = model.contentId;
        headerMoreButtonTextView.setVisibility( View.GONE );
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebPageWorker worker = new WebPageWorker();
                // A stored page for this content gives PageInfo(41, content_id) and no page gives
                // PageInfo(-1, content_id); both use show type 102.
                if( worker.getByContentId(content_id) == null ) {
                    PageInfo pageInfo = new PageInfo( -1, content_id );
                    widgetOnClickLink(pageInfo, 102);
                } else {
                    PageInfo pageInfo = new PageInfo( 41, content_id );
                    widgetOnClickLink(pageInfo, 102);
                }
            }
        });

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo pageInfo, int showType) {
                widgetOnClickLink( pageInfo, showType );
            }
        };
        return new WidgetWebPageViewFactory( getContext(), (WebPageBlockModel) model, contentArea, listener );
    }

    protected void widgetOnClickLink( PageInfo pageInfo, int showType  ){
        // With no block listener set, the tap is dropped. Otherwise the passed PageInfo itself is
        // changed to carry this block's isDigest value.
        if(listener != null){
            // ここに、digestか否かの判別を入れる
            pageInfo.isSourceDigest = isDigest;
            listener.onClickLink( pageInfo, showType );
        }
    }

    protected void setIsHeaderVisible( boolean isHeaderVisible ){
        // The null check lets this run before init, when there is no header yet.
        if(widgetHeader != null) {
            if( isHeaderVisible ) {
                widgetHeader.setVisibility(View.VISIBLE);
            } else {
                widgetHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true removes any listener and makes the header non-clickable, so taps pass to the parent,
     * and gives it the theme's selectable background. false installs the empty listener below and
     * clears the background.
     */
    protected void setIsHeaderClick( boolean isHeaderClick ){
        if(widgetHeader != null) {
            if( isHeaderClick ) {
                widgetHeader.setOnClickListener(null);
                widgetHeader.setClickable(false);
                TypedArray ta = getContext().obtainStyledAttributes(new int[] {R.attr.selectableItemBackground});
                widgetHeader.setBackground( ta.getDrawable( 0 ) );
                ta.recycle();
            } else {
                // An empty listener consumes header clicks.
                widgetHeader.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                widgetHeader.setBackground(null);
            }
        }
    }

    protected void setIsHeaderMore( boolean isHeaderMore ){
        // Controls the header's more icon image, not headerMoreBtn.
        if(headerMoreButtonTextView != null) {
            if( isHeaderMore ) {
                headerMoreButtonTextView.setVisibility(View.VISIBLE);
            } else {
                headerMoreButtonTextView.setVisibility(View.GONE);
            }
        }
    }

    protected void displayWidget(boolean display) {
        if (display) {
            // Hides or shows the whole frame, header included. The lookup by id returns the same
            // view as contentBaseLayout.
            findViewById(R.id.content_base_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.content_base_layout).setVisibility(View.GONE);
        }
    };

    protected void setDefaultOnClickListener() {
        // Clearing the listener and the clickable flag undoes init's empty listener, so taps on
        // the content area are no longer consumed there.
        contentArea.setOnClickListener(null);
        contentArea.setClickable(false);
    }

}
