/*
 * Shows one image block scaled to fit, and opens the item's URL when the image is tapped. setup
 * chooses the file path from the item type and loads it with EventFileLoader. It returns false
 * when there is no path, so the adapter shows an empty row instead.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

public class BlockImageView extends BlockBaseView {

   private ImageView imageView;
   /**
    * Each image block has its own loader.
    */
   private EventFileLoader fileLoader = new EventFileLoader();
   private String linkUrl;

   public BlockImageView(Context context) {
      super(context);
      init();
   }

   public BlockImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public BlockImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   /**
    * Runs after the base constructor has already inflated the frame, so contentLayout exists when
    * setContentView is called below.
    */
   private void init() {
      imageView = new ImageView(getContext());
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // A tap needs both a URL and a non-null external flag. The flag is a reference type
            // that is unboxed when passed to openLink.
            if (linkUrl != null && boothItemEntity.layout.setting.external != null) {
               openLink(linkUrl, boothItemEntity.layout.setting.external);
            }
         }
      });
      setContentView(imageView);
   }

   /**
    * Overrides the two-argument overload, so the base class's public setup reaches this code.
    */
   @Override
   public boolean setup(BoothItemEntity boothItemEntity, ThemeColor themeColor) {
      super.setup(boothItemEntity, themeColor);

      String filePath = null;
      // image and imageLink use image.file. main_image uses the first path entry, but only when
      // detail_visible is set. Every other type leaves the path null; a main_image with
      // detail_visible false, for example, ends with null and returns false.
      switch (boothItemEntity.getType()) {
         case image:
         case imageLink:
            if (boothItemEntity.image != null) {
               filePath = boothItemEntity.image.file;
            }
            break;
         case main_image:
            if (boothItemEntity.layout.setting.detail_visible && boothItemEntity.path.size() > 0) {
               filePath = boothItemEntity.path.get(0);
            }
            break;
      }
      // With no path the method returns before linkUrl is set and nothing is loaded.
      if (StringUtil.nullOrEmpty(filePath)) {
         return false;
      }
      linkUrl = boothItemEntity.url;
      fileLoader.loadServiceImage(filePath, imageView);
      return true;
   }
}
