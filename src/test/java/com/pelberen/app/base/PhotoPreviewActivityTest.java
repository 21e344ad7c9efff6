/*
 * Tests PhotoPreviewActivity's save button. With storage permission granted, the picture fetched
 * from its URL is written as a PNG with a digits-only name into the Profit folder and announced to
 * the media scanner. A missing picture or a denied permission saves nothing and shows a toast.
 * preview() starts the screen from a plain activity through its startActivity helper, so the URL
 * extra is built as in the app.
 */
package com.pelberen.app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

/**
 * Previewing a web page's picture and saving it to the Profit folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {
    /**
     * The saved bytes are compared with the resource stubdata/images/hj1.png, even though this URL
     * ends in .jpg.
     */
    private static final String PICTURE = "https://h5.brokerweb.example/Public/xhb/images/new_img/hj1.jpg";

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static PhotoPreviewActivity preview(String url) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPreviewActivity.startActivity(page, url);
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void thePictureIsSavedAsPngInTheProfitFolder() throws Exception {
        // Granted up front so that the save does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoPreviewActivity activity = preview(PICTURE);
        activity.findViewById(R.id.topbar_right_tv).performClick();
        Phone.toast("保存成功");

        // listFiles returns null when the folder does not exist; here exactly one file is
        // expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Profit").listFiles();
        assertEquals(1, saved.length);
        // The name is digits only with a .png suffix, whatever the source extension.
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        try (InputStream png = getClass().getResourceAsStream("/stubdata/images/hj1.png")) {
            // The class name passed first is only the failure message.
            assertArrayEquals(StandInServer.class.getName(), png.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                        && ("file://" + saved[0].getAbsolutePath()).equals(i.getDataString())));
    }

    @Test
    public void aMissingPictureOrARefusedPermissionSavesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Replacing hj1 with gone points at a picture that has no data; the save reports failure.
        preview(PICTURE.replace("hj1", "gone")).findViewById(R.id.topbar_right_tv).performClick();
        Phone.toast("图片获取失败");

        // With the permission denied, RxPermissions asks through its headless fragment tagged
        // "RxPermissions"; the test answers for the system with request code 42 and
        // PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoPreviewActivity activity = preview(PICTURE);
        activity.findViewById(R.id.topbar_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RxPermissions.RequestFragment) activity.getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal shows the open_auth text.
        Phone.toast(activity.getString(R.string.open_auth));
        // A null listFiles means no Profit folder exists, so nothing was written.
        assertEquals(null, new File(Environment.getExternalStorageDirectory(), "Profit").listFiles());
    }
}
