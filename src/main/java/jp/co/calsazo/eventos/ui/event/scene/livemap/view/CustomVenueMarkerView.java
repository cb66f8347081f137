/*
 * Builds a venue marker made of a title, a screenshot image and a speech-bubble layout, configured
 * at inflation time from a static SettingValue. A caller stores the value with setSettingValue
 * before inflating. onFinishInflate then reads it, applies the title, image and bubble visibility,
 * and clears it, so it affects only that one view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daasuu.bl.BubbleLayout;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;

public class CustomVenueMarkerView extends ConstraintLayout {

    /**
     * Shared by all instances; it holds the settings for the next view that finishes inflating.
     */
    protected static SettingValue settingValue;

    public static void setSettingValue(SettingValue settingValue) {
        CustomVenueMarkerView.settingValue = settingValue;
    }

    public static SettingValue getSettingValue() {
        return settingValue;
    }

    //スクリーンショット画像
    protected ImageView image;
    //マーカータイトル
    protected TextView title;
    //マーカー矢印
    protected ImageView arrow;

    protected ImageView back_color;

    protected BubbleLayout bubbleLayout;

    public CustomVenueMarkerView(Context context) {
        this(context, null);
    }

    public CustomVenueMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVenueMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        arrow = (ImageView) findViewById(R.id.arrow);
        back_color = (ImageView) findViewById(R.id.back_color);
        bubbleLayout = (BubbleLayout)findViewById(R.id.bubble);

        // The views are bound first because setTitle and setImageFilePath write through these
        // fields.
        SettingValue settingValue = getSettingValue();
        if(settingValue != null) {
            setTitle(settingValue.title);
            setImageFilePath(settingValue.imageFilePath);
            // The bubble is hidden only when map_screenshot is false, and that flag defaults to
            // true.
            if(!settingValue.map_screenshot) {
                bubbleLayout.setVisibility(GONE);
            }
            setSettingValue(null);
        }
    }



    /**
     * A null title is shown as empty text.
     */
    public void setTitle(String title) {
        if(title==null) {
            this.title.setText("");
        }else {
            this.title.setText(title);
        }
    }

    /**
     * Falls back to the place_holder_empty drawable when the path is null or empty or the file
     * does not exist. The image is made visible on both paths.
     */
    public void setImageFilePath(String imageFilePath) {
        if(imageFilePath!=null && !imageFilePath.isEmpty()) {
            EventFileLoader fileLoader = new EventFileLoader();
            File file = fileLoader.targetFile(imageFilePath);
            if (file.exists()){
                image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                image.setVisibility(VISIBLE);
                return;
            }
        }
        image.setImageResource(R.drawable.place_holder_empty);
        image.setVisibility(VISIBLE);
    }

    public static class SettingValue {
        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageFilePath(String imageFilePath){
            this.imageFilePath = imageFilePath;
        }

        public boolean isMap_screenshot() {
            return map_screenshot;
        }

        public void setMap_screenshot(boolean map_screenshot) {
            this.map_screenshot = map_screenshot;
        }

        public String title;
        public String imageFilePath;
        public boolean map_screenshot = true;
    }

}
