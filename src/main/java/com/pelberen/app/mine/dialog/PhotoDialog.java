/*
 * Bottom sheet where the user either takes a picture or picks one from the gallery. Each choice
 * closes the sheet and starts an activity for result on the hosting activity: code 100 for the
 * camera, 101 for the gallery. The answer therefore arrives in that activity's onActivityResult,
 * not here. For the camera, the target file's path is kept in the static
 * CameraUtil.cameraPhotoName, since the camera result itself does not carry it.
 */
package com.pelberen.app.mine.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.FileProvider7;
import com.pelberen.util.ToastUtil;

import java.io.File;

/**
 * Bottom sheet "拍照 / 从相册选择": starts the camera (request 100, picture written to
 * CameraUtil.cameraPhotoName) or the gallery (request 101) from the activity, whose
 * onActivityResult then crops the picture (102).
 */
public class PhotoDialog extends BaseDialog {

    /**
     * Held because startActivityForResult must be called on the activity for the result to reach
     * that activity.
     */
    private final Activity activity;

    public PhotoDialog(Activity activity) {
        super(activity, R.layout.dialog_photo);
        this.activity = activity;
        setWindowParam(-1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.style_dialog_anim);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dismiss();
            // Naming the file by the current time in milliseconds gives each shot its own file in
            // the app's external cache directory.
            File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".png");
            CameraUtil.cameraPhotoName = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes to a content URI built by FileProvider7. It needs write access
            // to that URI, which the flag below grants.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            start(intent, 100, R.string.photo_no_camera);
        });
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            start(intent, 101, R.string.photo_no_album);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    /**
     * Launches the intent for a result. When no app can handle it, the ActivityNotFoundException
     * is caught and the string given as missing is shown as a toast instead.
     */
    private void start(Intent intent, int requestCode, int missing) {
        try {
            // Cleared on ActivityManager just before the other app's screen is launched.
            ActivityManager.canOpen = false;
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity.getString(missing));
        }
    }
}
