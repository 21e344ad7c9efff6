package com.pelberen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Photo paths shared between the screens and their activity results (100 camera, 101 gallery,
 * 102 crop), and the crop step.
 */
public class CameraUtil {
    public static final int REQUEST_CROP = 102;
    public static String cameraPhotoName;
    public static String cropPhotoName;

    /**
     * Crops the image to a square into a new file (cropPhotoName); the result comes back with
     * request code 102. Without a crop app the user is told so.
     */
    public static void doCrop(Activity activity, Uri source) {
        File out = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        cropPhotoName = out.getAbsolutePath();
        Uri output = FileProvider7.getUriForFile(activity, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "PNG");
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            ActivityManager.canOpen = false;
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到图片裁剪应用");
        }
    }
}
