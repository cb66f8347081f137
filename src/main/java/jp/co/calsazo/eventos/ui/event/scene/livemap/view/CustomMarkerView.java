/*
 * Builds a map marker whose look is fixed at inflation time from a static SettingValue. A caller
 * fills in a SettingValue, stores it with setSettingValue and then inflates the layout;
 * onFinishInflate reads the value, applies colour, icon and state, and clears it. Because one
 * static field is shared by all instances, the value applies only to the next view that finishes
 * inflating, and a view inflated with nothing pending keeps the layout's defaults. The normal,
 * selected and guide images are separate child views, and the chosen Type decides which of them
 * are made visible.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;

public class CustomMarkerView extends ConstraintLayout {

    /**
     * Pending configuration for the next inflation; it is null again once consumed.
     */
    protected static SettingValue settingValue;

    public static void setSettingValue(SettingValue settingValue) {
        CustomMarkerView.settingValue = settingValue;
    }

    public static SettingValue getSettingValue() {
        return settingValue;
    }

    //通常ステータス
    protected ImageView back_white;
    protected ImageView back_color;
    protected ImageView icon;

    //選択時ステータス
    protected ImageView selected_back_white;
    protected ImageView selected_back_color;
    protected ImageView selected_icon;

    //ガイドマーカーステータス
    protected ImageView icon_guide_square;
    protected ImageView icon_guide;

    public CustomMarkerView(Context context) {
        this(context, null);
    }

    public CustomMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The child lookups come before the settings are applied because the setters called below
     * write through these fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //ステータスごとに表示非表示
        SettingValue settingValue = getSettingValue();

        back_white = (ImageView)findViewById(R.id.back_white);
        // Both white backgrounds are tinted with liveMapSpotBack on every inflation, whether or
        // not a SettingValue is pending.
        back_white.setColorFilter(getResources().getColor(R.color.liveMapSpotBack));
        back_color = (ImageView)findViewById(R.id.back_color);

        icon = (ImageView)findViewById(R.id.icon);

        selected_back_white = (ImageView)findViewById(R.id.selected_back_white);
        selected_back_white.setColorFilter(getResources().getColor(R.color.liveMapSpotBack));
        selected_back_color = (ImageView)findViewById(R.id.selected_back_color);
        selected_icon = (ImageView)findViewById(R.id.selected_icon);

        icon_guide_square = (ImageView)findViewById(R.id.icon_guide_square);
        icon_guide = (ImageView)findViewById(R.id.icon_guide);


        if(settingValue != null) {
            setMarkerColor(settingValue.markerColorId);
            // An iconResourceId of -1, the default, means no drawable resource was given, so the
            // icon is loaded from iconFilePath instead.
            if(settingValue.iconResourceId!=-1) {
                setImageResource(settingValue.iconResourceId);
            }else {
                setIconFilePath(settingValue.iconFilePath);
            }
            setIconColor(settingValue.iconColorId);

            // Only the views of the chosen state are switched to VISIBLE; the others keep whatever
            // visibility the layout gives them.
            switch(settingValue.type) {
                case UnSelected:
                    back_white.setVisibility(VISIBLE);
                    back_color.setVisibility(VISIBLE);
                    icon.setVisibility(VISIBLE);
                    break;
                case Selected:
                    selected_back_white.setVisibility(VISIBLE);
                    selected_back_color.setVisibility(VISIBLE);
                    selected_icon.setVisibility(VISIBLE);
                    break;
                case Guide:
                    icon_guide_square.setVisibility(VISIBLE);
                    icon_guide.setVisibility(VISIBLE);
                    break;
            }
            // Cleared so that a later inflation without its own settings does not reuse these.
            setSettingValue(null);
        }

    }

    public void setImageResource(int resourceId) {
        icon.setImageResource(resourceId);
        selected_icon.setImageResource(resourceId);
    }

    /**
     * The argument is used directly as a colour int for the filter. Both the normal and selected
     * backgrounds get it; the guide images do not.
     */
    public void setMarkerColor(int textColor) {
        back_color.setColorFilter(textColor);
        selected_back_color.setColorFilter(textColor);
    }

    /**
     * The value goes straight to setColorFilter as a colour and is not looked up as a resource.
     */
    public void setIconColor(int resourceId) {
        //ガイドマーカーアイコンの色は固定
        selected_icon.setColorFilter(resourceId);
        icon.setColorFilter(resourceId);
    }

    /**
     * A null path, or a file that does not exist, leaves both icons unchanged. Otherwise the file
     * is decoded once for each of the two icons.
     */
    public void setIconFilePath(String iconFilePath) {
        if(iconFilePath!=null) {
            EventFileLoader fileLoader = new EventFileLoader();
            File file = fileLoader.targetFile(iconFilePath);
            if (file.exists()) {
                icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                selected_icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            }
        }
    }




    /**
     * Defaults are the UnSelected state, colour 0 for both marker and icon, no resource (-1) and
     * no file path.
     */
    public static class SettingValue {
        public enum Type {
            Selected,
            UnSelected,
            Guide
        }

        public Type type = Type.UnSelected;

        public void setType(Type type) {
            this.type = type;
        }

        //マーカーカラー
        public int markerColorId = 0;
        //アイコンファイルパス
        public String iconFilePath;
        //アイコンカラー
        public int iconColorId = 0;

        public int iconResourceId = -1;


        public void setIconFilePath(String iconFilePath){
            this.iconFilePath = iconFilePath;
        }

        public void setMarkerColorId(int markerColorId) {
            this.markerColorId = markerColorId;
        }

        public void setIconColorId(int iconColorId) {
            this.iconColorId = iconColorId;
        }

        public void setIconResourceId(int iconResourceId) {
            this.iconResourceId = iconResourceId;
        }
    }


}
