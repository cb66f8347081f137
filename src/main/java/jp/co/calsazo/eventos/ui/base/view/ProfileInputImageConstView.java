/*
 * Shows a stored profile image read-only, with a themed border and no controls to change it. Setup
 * clears the image and draws the normal frame. The profile setter then draws the entity's image
 * object. The isPortal flag is passed on every draw, so it should be set before setup or before
 * profile data arrives.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * プロフィール入力の画像表示用のViewです
 */

public class ProfileInputImageConstView extends BaseProfileInputView {

    private ImageConstraintLayoutMatchParentView profileImage;

    /**
     * Passed unchanged to the image view's draw call. Changing it afterward has no effect until
     * the next draw.
     */
    private boolean isPortal = false;

    public ProfileInputImageConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputImageConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputImageConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_image_const, null, false);
        setContentView(view);

        profileImage = view.findViewById(R.id.profile_image);
    }

    public void setIsPortal(boolean isPortal) {
        this.isPortal = isPortal;
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
    }

    /**
     * 項目情報を設定する
     * @param entity 項目情報
     */
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        // Blanks the image first, so a reused view never shows a previous item's picture.
        profileImage.drawableImageObject(null, isPortal);

        frameNormal();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        if(personalProfileEntity != null) {
            // A null entity keeps the blank image from setup.
            profileImage.drawableImageObject(personalProfileEntity.getImageObject(), isPortal);
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        // Existing profile data is returned as is. Only a newly built entity gets its image object
        // explicitly set to null.
        if(entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        } else {
            return entity;
        }

        entity.setImageObject(null);
        return entity;
    }

    private void frameNormal() {
        // Transparent fill with a border in the theme's background text color, at the
        // focused-border width and with a zero last argument.
        profileImage.setForeground(LayoutUtil.getRoundDrawable(getResources().getColor(R.color.transparent), getThemeColor().background.text, getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width), 0));
    }

    @Override
    public boolean validation() {
        // The item holds nothing to edit, so it always validates as true and shows no error frame.
        boolean valid = true;

        return valid;
    }
}
