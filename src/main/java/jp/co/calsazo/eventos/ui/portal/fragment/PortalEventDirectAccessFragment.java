/*
 * Shows a menu with two themed entries for reaching an event directly, one by QR code and one by
 * access key. Tapping either entry navigates to a direct-access portal page for the same content
 * id; the two differ only in page type. The title is attached from the portal content info before
 * initView runs. initView then tints the entry backgrounds with the theme's main color, and the
 * labels and arrows with its main text color.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class PortalEventDirectAccessFragment extends ContentsBaseFragment {

    private static final String TAG = PortalEventDirectAccessFragment.class.getSimpleName();

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.EVENT_DIRECT_ACCESS;
    }

    public static PortalEventDirectAccessFragment newInstance(int contentId) {
        PortalEventDirectAccessFragment fragment = new PortalEventDirectAccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = super.onCreateView(inflater, container, savedInstanceState);

    	View contentView = inflater.inflate(R.layout.content_direct_access, null);
    	contentsArea.addView(contentView);
    	// Sets the title bar from the content info for this id, before the entries are wired up.
    	attachPortalContentInfoTitle(contentId);

        initView(view);

        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        RelativeLayout qrLayout = (RelativeLayout) view.findViewById(R.id.direct_access_qrcode);
        // SRC_ATOP keeps the background drawable's shape and alpha while replacing its color with
        // the theme's main color.
        qrLayout.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        qrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates within the portal using the direct-access module id and this content
                // id; PageType.QrCode selects the QR code page.
                portalPageChange(
                        new PortalEventDirectAccessPageInfo(
                                PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS,
                                contentId,
                                PortalEventDirectAccessPageInfo.PageType.QrCode));
            }
        });

        RelativeLayout keyLayout = (RelativeLayout) view.findViewById(R.id.direct_access_key);
        keyLayout.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        keyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the QR entry, except for PageType.AccessKey.
                portalPageChange(
                        new PortalEventDirectAccessPageInfo(
                                PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS,
                                contentId,
                                PortalEventDirectAccessPageInfo.PageType.AccessKey));
            }
        });

        TextView qrView = (TextView) view.findViewById(R.id.direct_access_qrcode_title);
        // Labels are set from string resources and colored with the main text color, so they
        // contrast with the tinted backgrounds.
        qrView.setText(R.string.direct_access_qrcode_title);
        qrView.setTextColor(themeColor.main.text);
        TextView keyView = (TextView) view.findViewById(R.id.direct_access_key_title);
        keyView.setText(R.string.direct_access_key_title);
        keyView.setTextColor(themeColor.main.text);

        ImageView arrow = (ImageView) view.findViewById(R.id.direct_access_qrcode_arrow);
        // The arrow icons take the same text color as the labels.
        arrow.setColorFilter(themeColor.main.text);
        ImageView arrow2 = (ImageView) view.findViewById(R.id.direct_access_key_arrow);
        arrow2.setColorFilter(themeColor.main.text);
    }

    @Override
    protected int getModuleId() {
        return 11;
    }
}
