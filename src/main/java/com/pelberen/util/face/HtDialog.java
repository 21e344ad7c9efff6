/*
 * A centred dialog at 80% width that cannot be cancelled; its start button finds a front camera
 * and opens it. The preview is pointed at a SurfaceTexture with no visible view, and one still is
 * taken. The JPEG bytes are posted on the default EventBus, base64 encoded without line breaks.
 * The start button stays disabled from the start of the capture until the picture callback runs or
 * opening fails. Both the no-camera case and any failure show the same hint.
 */
package com.pelberen.util.face;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.entity.event.HtEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Liveness check: the user faces the front camera and taps start; one picture is taken and posted
 * as HtEvent (base64 JPEG). Without a front camera the dialog says so and posts nothing.
 */
public class HtDialog extends BaseDialog {
    private TextView tvHint;
    private TextView tvStart;

    public HtDialog(Context context) {
        super(context, R.layout.dialog_ht);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        tvHint = findViewById(R.id.tv_ht_hint);
        tvStart = findViewById(R.id.tv_ht_start);
        findViewById(R.id.tv_ht_close).setOnClickListener(v -> dismiss());
        tvStart.setOnClickListener(v -> capture());
    }

    @Override
    public void initData() {
    }

    private void capture() {
        int front = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Every camera is checked, so with several front cameras the last one found is used.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i;
            }
        }
        if (front < 0) {
            tvHint.setText(R.string.ht_no_camera);
            return;
        }
        tvStart.setEnabled(false);
        tvHint.setText(R.string.ht_capturing);
        try {
            Camera camera = Camera.open(front);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, (data, cam) -> {
                // The camera is released first, so that a later tap can open it again.
                cam.release();
                tvStart.setEnabled(true);
                EventBus.getDefault().post(new HtEvent(Base64.encodeToString(data, Base64.NO_WRAP)));
            });
        } catch (Exception e) {
            // Any exception from opening, preview or capture re-enables the button and shows the
            // no-camera hint.
            tvStart.setEnabled(true);
            tvHint.setText(R.string.ht_no_camera);
        }
    }
}
