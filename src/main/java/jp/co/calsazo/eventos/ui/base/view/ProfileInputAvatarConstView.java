/*
 * Shows the avatar part of a profile form: an avatar image area and a nickname text field, with
 * the base class's own header hidden. setup hides the image area when avatars are not used, labels
 * the nickname field, and builds the list of selectable images from the entity's selector items.
 * setPersonalProfileEntity uses that list to draw the stored avatar, so it must come after setup;
 * setIsPortal must also be called first for its flag to reach the drawing call. Validation always
 * passes.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.model.SelectImageListModel;

/**
 * 登録項目 アバター
 */
public class ProfileInputAvatarConstView extends BaseProfileInputView {

    // 画像ベース
    private ConstraintLayout profileAvatarImageBase;
    // 画像
    private ImageCenterCropView profileAvatarImage;

    // ニックネーム編集ボックス
    private ProfileInputTextConstView profileNicknameText;

    // アバター画像データ
    private SelectImageListModel selectImageListModel;

    /**
     * Passed to drawableImageObject when the stored avatar is drawn, so it only affects avatars
     * drawn after it is set.
     */
    private boolean isPortal;

    public ProfileInputAvatarConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProfileInputAvatarConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAvatarConstView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Unlike the address view, this inflates straight into itself with attachToRoot true
        // rather than going through setContentView.
        View view = inflater.inflate(R.layout.view_profile_input_avatar_const, this, true);

        profileAvatarImageBase = view.findViewById(R.id.profile_avatar_image_base);

        // 画像
        profileAvatarImage = view.findViewById(R.id.profile_avatar_image);
        // The add drawable is the default image and stays until a stored avatar is found and
        // drawn.
        profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);

        profileNicknameText = view.findViewById(R.id.profile_nickname_input_single_text);
    }

    public void setIsPortal(boolean isPortal) {
        this.isPortal = isPortal;
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // The nickname field shows its own header, so the base header is removed and takes no
        // space.
        setHeadervisibility(View.GONE);

        if (!entity.setting.avatar.is_used) {
            profileAvatarImageBase.setVisibility(View.GONE);
        }

        profileNicknameText.setThemeColor(getThemeColor());
        // The nickname header is marked required only when the nickname is required and the item
        // is neither uneditable nor hidden.
        profileNicknameText.setHeader(entity.label, entity.setting.nickname.is_required && !entity.is_uneditable && !entity.is_hidden);

        // アバター画像データ生成
        selectImageListModel = new SelectImageListModel(entity.selector_items);
    }


    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        String avatar = personalProfileEntity.getAvatar();

        // A stored avatar key that is null, or that matches no selector item, leaves the default
        // add image in place.
        if (entity.setting.avatar.is_used && avatar != null) {
            SelectImageListModel.Item item = selectImageListModel.getSelectedImageByImageKey(avatar);
            if (item != null) {
                profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
            }
        }

        // The nickname is filled even when avatars are not used.
        profileNicknameText.textView.setText(personalProfileEntity.getNickname());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // When the base class already holds an entity it is returned unchanged; otherwise a new
        // one is built from the setup entity with both avatar values set to empty strings.
        final PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity != null) {
            return personalProfileEntity;
        }
        PersonalProfileEntity entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        entity.setAvatar("", "");
        return entity;
    }

    @Override
    public boolean validation() {
        // Nothing here is checked, so this section never blocks saving the form.
        return true;
    }
}
