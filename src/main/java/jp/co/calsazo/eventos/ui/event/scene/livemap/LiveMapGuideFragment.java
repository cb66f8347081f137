/*
 * Shows the guide image for one spot as a zoomable view. It looks up the spot by content id and
 * detail id, follows spot.connection_id to the guide, and loads the guide image from the local
 * file. The image is then zoomed to the guide's stored point and scale. If the spot, the guide,
 * its image or the local file is missing, only the close button does anything; the title bar and
 * ads are hidden in every case.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ortiz.touchview.TouchImageView;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsInitiator;

public final class LiveMapGuideFragment extends ContentsBaseFragment {

    public static final String ARGS_KEY_DETAIL_ID  =  "detail_id";
    private static String TAG = LiveMapGuideFragment.class.getSimpleName();

    private GmsInitiator gmsInitiator = null;
    private int contentId;
    private int detailId;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    protected int getModuleId() {
        return 46;
    }

    public static LiveMapGuideFragment newInstance(int contentId, int detailId) {
        LiveMapGuideFragment fragment = new LiveMapGuideFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_DETAIL_ID, detailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        this.contentId = bundle.getInt("content_id");
        this.detailId = bundle.getInt(ARGS_KEY_DETAIL_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated into contentsArea; initView receives root so its findViewById calls search the
        // whole tree, including this layout.
        View contentView = inflater.inflate(R.layout.content_live_map_guide, null);
        contentsArea.addView(contentView);

        getTitleBar().setVisibility(View.GONE);
        setAdsDisplay(false);

        initView(root);
        return root;
    }


    //--------------------------------------------------------------------
    // protected
    //--------------------------------------------------------------------

    /**
     * 初期化
     */
    protected void initView(View contentView) {

        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // A missing spot leaves the image empty; the close button was already wired above.
        final LiveMapSpotEntity spot = new LiveMapWorker().getSpotById(this.contentId, this.detailId);
        if (spot == null){
            return;
        }

        LiveMapGuideEntity guide = new LiveMapWorker().getGuideById(spot.connection_id);
        if (guide != null && guide.image != null) {
            EventFileLoader loader = new EventFileLoader();
            File file = loader.targetFile(guide.image.file);
            // Only a file already on disk is shown; there is no download path here.
            if (!file.exists()) {
                return;
            }
            TouchImageView imageSingle = contentView.findViewById(R.id.imageSingle);
            imageSingle.setImageURI(Uri.fromFile(file));
            int maxZoom = 50;
            imageSingle.setMaxZoom((float) maxZoom);
            float pos_x = guide.pos_x;
            float pos_y = guide.pos_y;
            // The focus point is a fraction of the image size, e.g. pos_x 300 on a width of 1200
            // gives px 0.25.
            float px = pos_x / guide.image.width;
            float py = pos_y / guide.image.height;
            float scale = guide.scale;
            // Clamps the scale into [1, maxZoom]: 0.5 becomes 1 and 80 becomes 50.
            scale = scale < 1 ? 1.0f : scale;
            scale = scale > maxZoom ? maxZoom : scale;
            // Wide images, or a pos_y outside the image height, are focused at the vertical
            // center.
            if (guide.image.width > guide.image.height || guide.pos_y > guide.image.height) {
                py = 0.5f;
            }
            // At scale 1 no focus point is passed, so the image fits without an offset.
            if (scale > 1) {
                imageSingle.setZoom(scale, px, py, ImageView.ScaleType.FIT_CENTER);
            } else {
                imageSingle.setZoom(scale);
            }
        }
    }
}
