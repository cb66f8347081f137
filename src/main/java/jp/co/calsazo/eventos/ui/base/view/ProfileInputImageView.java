/*
 * Lets the user set a profile image through a dialog: take a photo, pick one, or remove the
 * current one. Both the camera and the pick paths go through the CropImage crop screen. The crop
 * result is routed back by request code to handleCropImageActivityResult. That method uploads the
 * file with ImageUploadApi, stores the returned ImageObject and its file name on the personal
 * profile entity, and redraws. setActivity must be called before the camera button works, because
 * dialogs, permission requests, activity launches and result routing all go through that
 * BaseActivity. validation turns the border red when a required image has no file.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.ImageUploadApi;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * プロフィール入力の画像選択用のViewです
 */

public class ProfileInputImageView extends BaseProfileInputView {
    /**
     * The camera permission is requested before launching the capture app. The same array is
     * checked again in the result callback.
     */
    public static final String[] permissions = new String[] {
            Manifest.permission.CAMERA
    };

    private ImageConstraintLayoutMatchParentView profileImage;

    private ImageCenterCropView cameraButton;

    private ImageView circleCameraButton;

    /**
     * Stays null until setActivity. The click handlers return early while it is null.
     */
    private BaseActivity activity;

    private boolean isPortal = false;

    public ProfileInputImageView(Context context) {
        super(context);
        init();
    }

    public ProfileInputImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_image, null, false);
        setContentView(view);

        profileImage = view.findViewById(R.id.profile_image);

        cameraButton = view.findViewById(R.id.profile_image_camera);
        circleCameraButton = view.findViewById(R.id.profile_image_camera_circle);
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
        // Clears any previous image before the entity's data is applied.
        profileImage.drawableImageObject(null, isPortal);

        cameraButton.drawableImageResource(R.drawable.camera, 42, 42);
        cameraButton.setColorFilter(getThemeColor().main.text);

        circleCameraButton.setImageResource(R.drawable.circle_bg);
        // Semi-opaque circle (alpha 0.8) in the theme's main base color behind the camera icon.
        // The icon itself is tinted with the main text color.
        circleCameraButton.setColorFilter(ColorUtil.addAlpha(getThemeColor().main.base,0.8f), PorterDuff.Mode.SRC_IN);

        setUpCameraButton();
        // The normal frame is set here, so an error border from earlier use is reset on setup.
        frameNormal();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        if(personalProfileEntity != null) {
            profileImage.drawableImageObject(personalProfileEntity.getImageObject(), isPortal);
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        if(entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        } else {
            // Existing profile data is returned unchanged. Callers such as sendImage and
            // startProfileRemoveImage modify this returned object.
            return entity;
        }

        entity.setImageObject(null);
        // Passes the new entity through setPersonalProfileEntity, which forwards it to the base
        // class and redraws the image from its null image object.
        setPersonalProfileEntity(entity);
        return entity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Camera path: permission grant, then the capture intent under request code 600 with cameraUri
     * as output. On RESULT_OK, a crop listener is registered under code 203 and the captured file
     * is cropped. Any other camera result ends the flow without cropping, and a denied permission
     * launches nothing.
     */
    private void startProfileTakePhoto() {

        PermissionRequestManager.getInstance().requestPermissions(activity, permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
            @Override
            public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult permissionsResult) {
                if(permissionsResult.isGrantedPermissions(permissions)) {
                    Intent intent = cameraIntent();
                    activity.startActivityForResultWithListener(intent, 600, new BaseActivity.ResultListener() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode != Activity.RESULT_OK) {
                                return;
                            }
                            try {
                                // The listener is registered before startCropping so that the crop
                                // screen's result, which arrives under 203, reaches
                                // handleCropImageActivityResult.
                                activity.setStartActivityForResultWithListener(203, new BaseActivity.ResultListener() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        handleCropImageActivityResult(requestCode, resultCode, data);
                                    }
                                });

                                startCropping(cameraUri);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The output location of the pending camera capture. cameraIntent sets it just before launch,
     * and the camera result callback reads it. Setup resets it to null.
     */
    Uri cameraUri = null;

    private void setUpCameraButton() {
        cameraUri = null;

        cameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExclusiveHandler.postExclusive(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null) {
                            return;
                        }

                        String[] items;

                        // The menu has two entries when the entity has no file, and a third remove
                        // entry only when a file exists. The dialog index maps 0 to the camera, 1
                        // to picking, and 2 to removal, so index 2 can only come from the
                        // three-entry menu.
                        if(StringUtil.nullOrEmpty(getPersonalProfileEntity().getFile())) {
                            items = new String[]{getResources().getString(R.string.profile_take_photo), getResources().getString(R.string.profile_select_photo)};
                        } else {
                            items = new String[]{getResources().getString(R.string.profile_take_photo), getResources().getString(R.string.profile_select_photo), getResources().getString(R.string.profile_remove_image)};
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (activity == null) {
                                    return;
                                }

                                switch (which) {
                                    case 0:
                                        startProfileTakePhoto();
                                        break;

                                    case 1:
                                        startProfileSelectPhoto();
                                        break;

                                    case 2:
                                        startProfileRemoveImage();
                                        break;
                                }
                            }
                        });
                        builder.show();
                    }
                }, 2000);
            }
        });
    }

    private void handleCropImageActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the crop outcome from the returned intent. A failure, such as a missing result or
        // path, falls into the catch and shows the same toast.
        CropImage.ActivityResult result = CropImage.getActivityResult(data);

        try {
            if (resultCode == Activity.RESULT_OK) {

                Uri resultUri = result.getUri();
                // The cropped output is uploaded from its local file path.
                File image = new File(resultUri.getPath());

                sendImage(image);
            } else if (resultCode == 204) {
                Toast.makeText(activity,R.string.common_data_acquisition_failed,Toast.LENGTH_SHORT ).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity,R.string.common_data_acquisition_failed,Toast.LENGTH_SHORT ).show();
        }
    }

    private void startProfileSelectPhoto() {
        activity.setStartActivityForResultWithListener(203, new BaseActivity.ResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                handleCropImageActivityResult(requestCode, resultCode, data);
            }
        });
        // A null uri makes the crop library start without a given image, so the user picks the
        // source first.
        startCropping(null);
    }

    private void startCropping(Uri uri) {
        CropImage.ActivityBuilder builder;
        if(uri != null) {
            builder = CropImage.activity(uri);
        } else {
            builder = CropImage.activity();
        }

        // With specify_size, both the crop aspect ratio and the requested output size use the
        // setting's width and height. For example, 300 by 300 forces a square crop with a 300 by
        // 300 requested size. Without it, the crop is free-form.
        if(this.entity.setting.specify_size && builder != null) {
            builder = builder.setAspectRatio(this.entity.setting.width, this.entity.setting.height);
            builder = builder.setRequestedSize(this.entity.setting.width, this.entity.setting.height);
        }

        // PNG output matches the .png name used for camera captures.
        builder.setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .start(activity);
    }

    private void startProfileRemoveImage() {
        // Clears both the image object and text_value, which sendImage fills with the uploaded
        // file name, and then blanks the view.
        getPersonalProfileEntity().setImageObject(null);
        getPersonalProfileEntity().text_value = "";
        profileImage.drawableImageObject(null, isPortal);
    }

    private Intent cameraIntent() {
        cameraUri = null;

        // Captures go into a "photo" folder under the public Pictures directory. mkdirs creates
        // the folder on first use.
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo");
        cameraDir.mkdirs();
        // The file name is a timestamp to the second plus .png.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String path = cameraDir.getPath() + "/" + fileName + ".png";
        File file = new File(path);

        // The FileProvider authority is the package name plus ".provider", which must match a
        // provider declared for the app.
        cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

        // 撮影アプリに出力先URIの読み書き権限を付与
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 画像を送信します
     */
    private void sendImage(File image) {
        // The full-screen progress covers the upload and is hidden in both the success and failure
        // callbacks.
        activity.setFullScreenProgressVisible(true);

        new ImageUploadApi(isPortal, image.getPath()).setSuccessListener(new ImageUploadApi.SuccessListener() {
            @Override
            public void onSuccess(ImageObject data) {
                // A response without a file name leaves the entity and the image unchanged but
                // still hides the progress.
                if(!StringUtil.nullOrEmpty(data.file)) {
                    getPersonalProfileEntity().setImageObject(data);
                    getPersonalProfileEntity().text_value = data.file;
                    profileImage.drawableImageObject(data, isPortal);
                    frameNormal();
                }
                activity.setFullScreenProgressVisible(false);
            }
        }).setFailureListener(new ImageUploadApi.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                activity.setFullScreenProgressVisible(false);
            }
        }).send();
    }

    private void frameNormal() {
        profileImage.setForeground(LayoutUtil.getRoundDrawable(getResources().getColor(R.color.transparent), getThemeColor().background.text, getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width), 0));
    }

    /**
     * Same border as frameNormal but in red, used by validation to mark a missing required image.
     */
    private void frameError() {
        profileImage.setForeground(LayoutUtil.getRoundDrawable(getResources().getColor(R.color.transparent), Color.RED, getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width), 0));
    }

    @Override
    public boolean validation() {
        boolean valid = true;

        // Resets to the normal frame first, so an earlier red border clears once an image exists
        // or the item is optional.
        frameNormal();

        // Required items need a non-empty file name on the profile entity. Optional items always
        // pass.
        if(this.entity.is_required && StringUtil.nullOrEmpty(getPersonalProfileEntity().getFile())) {
            valid = false;
            frameError();
        }

        return valid;
    }
}
