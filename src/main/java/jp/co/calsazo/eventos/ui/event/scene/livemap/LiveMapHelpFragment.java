/*
 * Shows the help image for the content's live map in a zoomable view. It reads the base entity by
 * content id; if there is no ar_help_image it stops after wiring the close button. A file already
 * on disk is shown directly. Otherwise the image URL goes to AsyncImageFileLoader along with the
 * local path, while Glide loads the same URL for display. Both paths call zoomImage, which waits
 * for the next layout pass before applying the stored scale and focus point.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ortiz.touchview.TouchImageView;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public final class LiveMapHelpFragment extends ContentsBaseFragment {

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    public static LiveMapHelpFragment newInstance(int contentId) {
        LiveMapHelpFragment fragment = new LiveMapHelpFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Uses the same layout as the guide screen, with a close button and a zoomable image.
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

    LiveMapBaseEntity baseEntity;
    /**
     * Shared by initView, the Glide callback and zoomImage; set before either image path runs.
     */
    TouchImageView demoImage;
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
        this.baseEntity = new LiveMapWorker().getBaseByContentId(contentId);
        EventFileLoader fileLoader = new EventFileLoader();
        demoImage = (TouchImageView)contentView.findViewById(R.id.imageSingle);
        // Without a help image the view stays empty; the close button is already wired.
        if (baseEntity.ar_help_image == null) {
            return;
        }

        File imageFile = fileLoader.targetFile(baseEntity.ar_help_image.file);
        // When the file exists it is shown directly, with no network request.
        if (imageFile.exists()){
            Uri uri = Uri.fromFile(imageFile);
            this.demoImage.setImageURI(uri);
            zoomImage();
        } else {
            String imageUrl = URLBuilder.getServiceImageUrl(baseEntity.ar_help_image.file);
            // AsyncImageFileLoader receives the image URL and the local target path, while Glide
            // loads the same URL for display right away.
            new AsyncImageFileLoader(imageUrl, imageFile).isPortal(false).execute();

            Glide.with(this)
                    .load(imageUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
                            // zoomImage runs only after the drawable is set, so the zoom applies
                            // to the loaded image.
                            demoImage.setImageDrawable(resource);
                            zoomImage();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Applies the entity's stored scale and focus point after the next layout pass, clamped to at
     * most 50.
     */
    void zoomImage() {
        int maxZoom = 50;
        this.demoImage.setMaxZoom(maxZoom);


        // レイアウト後に画像の拡大率を設定
        ViewTreeObserver observer = this.demoImage.getViewTreeObserver();
        // The listener removes itself first so the zoom is applied once; setting the zoom before
        // the view is measured would use zero sizes.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                demoImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Focus point as a fraction of the image size, e.g. pos_y 400 on a height of 800
                // gives py 0.5.
                float px = baseEntity.ar_help_image_pos_x / baseEntity.ar_help_image.width;
                float py = baseEntity.ar_help_image_pos_y / baseEntity.ar_help_image.height;
                float scale = baseEntity.ar_help_image_scale;
                scale = scale < 1 ? 1.0f : scale;
                scale = scale > maxZoom ? maxZoom : scale;
                // Wide images, or a pos_y beyond the image height, are focused at the vertical
                // center.
                if (baseEntity.ar_help_image.width > baseEntity.ar_help_image.height
                        || baseEntity.ar_help_image_pos_y > baseEntity.ar_help_image.height) {
                    py = 0.5f;
                }
                if (scale > 1){
                    demoImage.setZoom(scale, px, py,ImageView.ScaleType.FIT_CENTER);
                } else {
                    demoImage.setZoom(scale);
                }
            }
        });
    }

    @Override
    protected int getModuleId() {
        return 46;
    }
}
