/*
 * Base for builders that inflate a widget body into a parent container and then bind it. The
 * constructor captures the context, model, parent and optional click listener, and reads the
 * current theme color. setup inflates getLayoutId into the parent and passes the result to
 * setupView.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public abstract class PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetContentViewFactory.class.getSimpleName();

    protected Context context;

    protected ContentBlockModel model;

    protected ViewGroup parent;

    protected ThemeColor themeColor;

    protected PortalWidgetContentListener listener;

    /**
     * Callback through which built content reports a tapped link together with its target page and
     * show type.
     */
    public interface PortalWidgetContentListener {
        void onClickLink(PortalPageInfo pageInfo, int showType);
    }

    public PortalWidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent) {
        // Leaves listener null, so subclasses must null-check it before use.
        this(context, model, parent, null);
    }

    public PortalWidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        this.context = context;
        this.model = model;
        this.parent = parent;
        this.listener = listener;

        // Read once per factory, so a factory keeps the theme it was built with.
        themeColor = new PortalThemeColorWorker().get();
    }

    public void setup() {
        // With a non-null parent, View.inflate attaches the layout and returns the parent itself.
        // setupView therefore searches ids across the whole parent.
        View view = View.inflate(context, getLayoutId(), parent);

        setupView(view);
    }

    abstract void setupView(View view);

    abstract int getLayoutId();
}
