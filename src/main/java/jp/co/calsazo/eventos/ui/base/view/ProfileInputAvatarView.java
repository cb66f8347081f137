/*
 * Lets the user pick an avatar from a list of selectable images and type a nickname, as one
 * profile form field. setup builds the image list from the entity's selector items and makes a tap
 * on the avatar area open a picker fragment. The picker's callback updates selectedImageKey and
 * the image shown. setPersonalProfileEntity restores a saved avatar key and nickname, and
 * getPersonalProfileEntity writes both back in one call. setFragment must be called before the
 * avatar area is tapped, and setup must run before setPersonalProfileEntity, because restoring
 * reads the list model that setup creates.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.SelectImageFragment;

public class ProfileInputAvatarView extends BaseProfileInputView {

    private ConstraintLayout profileAvatarImageBase;
    private ImageCenterCropView profileAvatarImage;
    private ImageView profileAvatarEditIconImage;
    private RoundClipFrameLayout profileAvatarEditIconImageContainer;
    private BaseFragment fragment;
    private ProfileInputTextView profileNicknameInputSingleText;
    private SelectImageListModel selectImageListModel;
    /**
     * Key of the chosen image, or null when nothing is chosen. A null key hides the edit icon and
     * makes getPersonalProfileEntity send an empty avatar.
     */
    private String selectedImageKey = null;
    /**
     * Picks one of two values passed to the picker and is forwarded when the chosen image is
     * drawn, so set it before the avatar area is tapped.
     */
    private boolean isPortal;


    public ProfileInputAvatarView(Context context) {
        super(context);

        init();
    }

    public ProfileInputAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileInputAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        View.inflate(
                getContext(),
                R.layout.view_profile_input_avatar,
                this
        );

        profileAvatarImageBase = findViewById(R.id.profile_avatar_image_base);
        profileAvatarImage = findViewById(R.id.profile_avatar_image);
        // Starts with the add drawable as a placeholder until an image is chosen or restored.
        profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);
        profileAvatarEditIconImage = findViewById(R.id.profile_avatar_edit_icon_image);
        profileAvatarEditIconImageContainer = findViewById(R.id.profile_avatar_edit_icon_image_container);
        profileNicknameInputSingleText = findViewById(R.id.profile_nickname_input_single_text);
        profileNicknameInputSingleText.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
    }


    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIsPortal(boolean isPortal) {
        this.isPortal = isPortal;
    }

    /**
     * Besides storing the key, this shows the edit icon only while a key is set. The null check
     * skips the icon update if the container was not found.
     */
    public void setSelectedImageKey(String selectedImageKey) {
        this.selectedImageKey = selectedImageKey;
        if (profileAvatarEditIconImageContainer != null) {
            profileAvatarEditIconImageContainer.setVisibility(selectedImageKey == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Colors the edit icon from the theme, then passes the theme on to the base class.
     */
    @Override
    public void setThemeColor(ThemeColor themeColor) {
        profileAvatarEditIconImage.setBackgroundColor(themeColor.background.base);
        profileAvatarEditIconImage.setColorFilter(themeColor.background.text);
        super.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // The nickname field shows its own header, so the base header is hidden.
        setHeadervisibility(View.GONE);

        // When avatars are unused, the whole image area and its tap target are hidden, but the
        // nickname field stays.
        if (! entity.setting.avatar.is_used) {
            profileAvatarImageBase.setVisibility(View.GONE);
        }

        profileNicknameInputSingleText.setThemeColor(getThemeColor());
        profileNicknameInputSingleText.setHeader(entity.label, entity.setting.nickname.is_required);
        profileNicknameInputSingleText.setPlaceholder(entity.setting.nickname.place_holder);
        // Only the nickname text field takes part in the focus order.
        setFocusOrder(new EditText[] { profileNicknameInputSingleText.editTextView.getEditText() });

        selectImageListModel = new SelectImageListModel(entity.selector_items);

        profileAvatarImageBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first. This casts the view's context to BaseActivity, so the
                // view must be hosted by one.
                KeyboardUtil.hide((BaseActivity)getContext());

                // The first argument is one of two values chosen by isPortal. The current key is
                // passed so the picker can show the existing choice.
                final SelectImageFragment selectImageFragment = SelectImageFragment.newInstance(
                        isPortal ? 16 : 45,
                        getContext().getString(R.string.avatar_title),
                        selectImageListModel,
                        selectedImageKey
                );
                selectImageFragment.setListener(new SelectImageFragment.SelectImageListener() {
                    @Override
                    public void selectedImageItem(SelectImageListModel.Item item) {
                        // A null item means the choice was cleared, so the key is reset and the
                        // add placeholder comes back.
                        if (item == null) {
                            setSelectedImageKey(null);
                            profileAvatarImage.drawableImageResource(R.drawable.add, 1, 1);
                        } else {
                            setSelectedImageKey(item.getImageKey());
                            profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
                        }

                        // Sends the new key back to the open picker so its selection stays in step
                        // with this view.
                        selectImageFragment.setSelectedImageKey(selectedImageKey);
                    }
                });
                // Needs setFragment to have been called first, or fragment is null here.
                fragment.addFragment(selectImageFragment, true);
            }
        });
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);

        final String imageKey = entity.getAvatar();

        // The saved key is applied only when avatars are in use and a matching item exists in the
        // list. An unknown key leaves the current image and key unchanged.
        if (this.entity.setting.avatar.is_used && imageKey != null) {
            final SelectImageListModel.Item item = selectImageListModel.getSelectedImageByImageKey(imageKey);

            if (item != null) {
                setSelectedImageKey(item.getImageKey());
                profileAvatarImage.drawableImageObject(item.getImageObject(), 1, 1, isPortal);
            }
        }

        // The nickname is restored whether or not the avatar is used.
        profileNicknameInputSingleText.editTextView.getEditText().setText(entity.getNickname());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        // Falls back to a new entity built from the share settings when the base class returns
        // none.
        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }

        // If the avatar setting is unused or nothing is selected, an empty string is sent. For
        // example, is_used false with a key of "k" still yields "".
        entity.setAvatar(
                this.entity.setting.avatar.is_used && this.selectedImageKey != null ? this.selectedImageKey : "",
                profileNicknameInputSingleText.editTextView.getEditText().getText().toString()
        );

        return entity;
    }

    @Override
    public boolean validation() {
        // Only a required nickname is checked. An empty one turns the field to the error color and
        // fails, and a filled one resets the color. The avatar itself is never validated.
        if (this.entity.setting.nickname.is_required) {
            if(profileNicknameInputSingleText.editTextView.getEditText().getText().toString().isEmpty()) {
                profileNicknameInputSingleText.editTextView.changeErrorColor();
                return false;
            } else {
                profileNicknameInputSingleText.editTextView.changeNormalColor();
            }
        }

        return true;
    }

    public void removePaddingNickName(){
        profileNicknameInputSingleText.removePadding();
    }
}
