/*
 * Base for widget content builders. The constructor stores the context, model, parent and
 * listener, and it loads the theme color. setup then inflates the layout from getLayoutId into the
 * parent and passes the result to setupView. Because View.inflate receives a non-null parent, it
 * attaches the layout and returns that parent, so subclasses look up their views under the parent.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;

public abstract class WidgetContentViewFactory {

    protected Context context;

    protected ViewGroup parent;

    protected ContentBlockModel model;

    //////////
    // クリックリスナー
    //////////

    protected WidgetContentListener listener;

    //////////
    // テーマカラー
    //////////

    protected ThemeColor themeColor;

    public WidgetContentViewFactory(
            Context context,
            ContentBlockModel model,
            ViewGroup viewGroup) {

        // Delegates with a null listener, so subclass click handling must tolerate having no
        // listener.
        this(context, model, viewGroup, null);
    }

    public WidgetContentViewFactory(
            Context context,
            ContentBlockModel model,
            ViewGroup viewGroup,
            WidgetContentListener listener) {

        this.context = context;
        this.model = model;
        this.parent = viewGroup;
        this.listener = listener;

        // テーマカラー読み込み
        this.themeColor = new ThemeColorWorker().get();

    }

    public void setup() {

        // ウィジェットコンテンツのレイアウトを読み込む
        View view = View.inflate(this.context, this.getLayoutId(), this.parent);

        // 特定コンテンツに対しての処理を行う
        this.setupView(view);

    }

    /** ウィジェットコンテンツのレイアウトIDを取得する*/
    abstract int getLayoutId();
    /** 特定ウィジェットに対しての処理を行う*/
    abstract void setupView(View root);


    /**
     * クリックリスナー
     */
    public interface WidgetContentListener {
        void onClickLink(PageInfo pageInfo, int requestcode);
    }

}
