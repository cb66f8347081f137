/*
 * Builds the event-search block of a portal page. It loads the search widget settings by content
 * ID and uses their placeholder as the input hint. When Enter is pressed, it sends the typed text
 * as a search page request to the listener.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalEventSearchPageInfo;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;

public class PortalWidgetEventSearchViewFactory extends PortalWidgetContentViewFactory {
    private final static String TAG = "PortalWidgetEventSearchViewFactory";

    /**
     * Widget settings loaded in setupView. The only field used here is place_holder.
     */
    private PortalEventSearchWidgetEntity widgetEntity;
    private View contentView;
    private int contentId;

    protected ContentBlockListView.ContentBlockListener blocklistener;

    public PortalWidgetEventSearchViewFactory(Context context, PortalEventSearchWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        contentView = view;

        contentId = model.contentId;

        // Settings are read synchronously from the worker during view setup. A null result would
        // fail on the next line when the hint is set.
        widgetEntity = new PortalEventSearchWorker().getWidgetByContentId(contentId);

        final AppCompatEditText editText = ((SearchEditTextView) view.findViewById(R.id.search_edit_text)).getEditText();
        editText.setHint(widgetEntity.place_holder);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search. The key-up event falls through
                // to return false, so one press sends one request.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The query is the edit text's content at the moment of the press, paired with
                    // the portal event search module ID and this block's content ID.
                    PortalEventSearchPageInfo pageInfo = new PortalEventSearchPageInfo(PortalModule.MODULE_ID_PORTAL_EVENT_SEARCH, model.contentId, editText.getText().toString());
                    if (listener != null) {
                        // The request goes to the listener with the code 102, the same value the
                        // information block uses for its row links. The keyboard is hidden only
                        // when a listener exists.
                        listener.onClickLink(pageInfo, 102);
                        KeyboardUtil.hide(context, editText);
                    }

                    // Returning true consumes the Enter key-down, so the edit text does not also
                    // handle it.
                    return true;
                }

                return false;
            }
        });

    }

    @Override
    int getLayoutId() {
        return R.layout.block_event_search;
    }
}
