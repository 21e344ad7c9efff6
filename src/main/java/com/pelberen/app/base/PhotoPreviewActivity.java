/*
 * Shows one image, taken from the "url" extra, in a photo view and lets the user save it to
 * external storage from the top bar's right-hand text. A tap asks for the write-storage permission
 * through RxPermissions. If it is granted, downLoad fetches the bytes with
 * UploadBankCardViewModel.downloadImg and passes the response body to writeResponseBodyToDisk.
 * That method writes the bytes to a timestamped ".png" file, asks the media scanner to index it,
 * shows a toast and closes the progress dialog. Other screens open this activity through the
 * static startActivity helper.
 */
package com.pelberen.app.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityPhotoPreviewBinding;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PhotoPreviewActivity extends BaseActivity {
    private ActivityPhotoPreviewBinding binding;
    private String url;
    private UploadBankCardViewModel viewModel;
    private RxPermissions rxPermissions;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle saveInstanceState) {
        // The value is null when the caller passed no "url" extra; loading still runs, but
        // downLoad returns early on null or empty.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        binding.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.photoView.enable();
        GlideUtil.load(PhotoPreviewActivity.this, binding.photoView, url, 0);
        // Each tap makes a new permission request, and the lambda gets true only when the
        // permission is granted. On denial the open_auth hint is shown and nothing is downloaded.
        binding.topbar.setOnRightTvClickListener(() -> rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ok -> {
            if (ok) {
                downLoad();
            } else {
                ToastUtil.show(getString(R.string.open_auth));
            }
        }));
    }

    /**
     * 下载图片并保存
     */
    private void downLoad() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The dialog opened here is closed either in onError or inside writeResponseBodyToDisk.
        progressUtil.showProgress(getString(R.string.saving));
        // viewModel is assigned in initData. bindToLifecycle ties the request to this activity's
        // lifecycle.
        viewModel.downloadImg(url)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting exactly one item means onNext receives at most one
                        // ResponseBody.
                        s.request(1);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // writeResponseBodyToDisk closes the progress dialog itself on its success
                        // and IOException paths, so onComplete has nothing left to do.
                        writeResponseBodyToDisk(PhotoPreviewActivity.this, body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(getString(R.string.source_error));
                        progressUtil.closeProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
    }


    /**
     * The only input is the image address, which travels as the "url" extra read in before().
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 把图片保存在手机上
     *
     * @param body 图片数据
     */
    public void writeResponseBodyToDisk(Context context, ResponseBody body) {
        if (body == null) {
            ToastUtil.show(getString(R.string.source_error));
            return;
        }
        File file = null;
        FileOutputStream fos = null;
        try {
            InputStream is = body.byteStream();
            // A "Profit" folder at the root of external storage; mkdir creates only that last
            // level.
            File path = new File(Environment.getExternalStorageDirectory(), "/Profit/");
            if (!path.exists()) {
                path.mkdir();
            }
            // The name is the current time in milliseconds plus ".png", whatever the real image
            // format is.
            String namefile = System.currentTimeMillis() + ".png";
            file = new File(path.getPath() + File.separator + namefile);
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // The copy uses 1024-byte chunks: a 2500-byte image is written as 1024, 1024 and 452
            // bytes, and then read returns -1.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            bis.close();
            is.close();
            // The media-scanner broadcast lets the gallery see the new file without a rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            ToastUtil.show(getString(R.string.save_success));
            progressUtil.closeProgress();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write failure the output stream is closed and the half-written file is
            // deleted, so no truncated image is left behind.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (file != null) {
                file.delete();
            }
            ToastUtil.show(getString(R.string.source_error));
            progressUtil.closeProgress();
        } finally {
            // Runs on both the success path and the IOException path, so the network body is
            // always released.
            body.close();
        }
    }

}
