/*
 * Builds the direct access widget: a titled area with two tappable tiles, one for QR code and one
 * for access key, all tinted from the theme. A tap on either tile builds a
 * PortalEventDirectAccessPageInfo for the direct access module and this block's content id. That
 * page info goes to the listener given at construction. The tiles differ only in the page type
 * they request.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;

public class PortalWidgetDirectAccessViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetDirectAccessViewFactory.class.getSimpleName();

    /**
     * Copied from the model in setupView so the click listeners can read it when tapped.
     */
    private int contentId;

    /**
     * The view handed to setupView, which is the parent container that View.inflate returns.
     */
    private View contentView;

    public PortalWidgetDirectAccessViewFactory(Context context, PortalEventDirectAccessWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View view) {
        contentView = view;
        contentId = model.contentId;

        RelativeLayout relativeLayoutQrcode = view.findViewById(R.id.direct_qrcode);
        RelativeLayout relativeLayoutAccessKey = view.findViewById(R.id.direct_access_key);
        ConstraintLayout constraintLayoutQrcode = view.findViewById(R.id.direct_qrcode_layout);
        ConstraintLayout constraintLayoutAccess = view.findViewById(R.id.direct_access_key_layout);

        // The outer area uses the sub theme colors. The tiles use the header base with header
        // text, and both icons are tinted with the main base color through SRC_ATOP.
        contentView.setBackgroundColor(themeColor.sub.base);
        ((TextView)view.findViewById(R.id.direct_access_widget_title)).setTextColor(themeColor.sub.text);
        ((TextView)view.findViewById(R.id.direct_access_widget_title)).setText(model.title);

        relativeLayoutQrcode.setBackgroundColor(themeColor.header.base);
        relativeLayoutAccessKey.setBackgroundColor(themeColor.header.base);

        ((ImageView)view.findViewById(R.id.direct_qrcode_image)).setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        ((ImageView)view.findViewById(R.id.direct_access_key_image)).setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

        ((TextView)view.findViewById(R.id.direct_qrcode_text)).setTextColor(themeColor.header.text);
        ((TextView)view.findViewById(R.id.direct_access_key_text)).setTextColor(themeColor.header.text);

        constraintLayoutQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR code tile requests the QrCode page type with show type 102.
                PortalEventDirectAccessPageInfo pageInfo = new PortalEventDirectAccessPageInfo(
                        PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS,
                        contentId,
                        PortalEventDirectAccessPageInfo.PageType.QrCode);

                // The listener is optional; without one the tap does nothing.
                if (listener != null) {
                    listener.onClickLink(pageInfo, 102);
                }
            }
        });

        constraintLayoutAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the QR code tile except for the AccessKey page type.
                PortalEventDirectAccessPageInfo pageInfo = new PortalEventDirectAccessPageInfo(
                        PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS,
                        contentId,
                        PortalEventDirectAccessPageInfo.PageType.AccessKey);
                if (listener != null) {
                    listener.onClickLink(pageInfo, 102);
                }
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.block_portal_direct_access;
    }
}
