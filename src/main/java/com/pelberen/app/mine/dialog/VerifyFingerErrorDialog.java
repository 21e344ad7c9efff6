/*
 * Shows a dialog that cannot be cancelled and runs a fingerprint check, then reports the outcome
 * through OnVerifySuccessListener. The caller registers the listener with setOnVerifySuccess and
 * passes a FingerprintIdentify to setmFingerprintCore, which starts identification with five
 * tries. Each callback reads the listener at the moment it fires, so it only has to be set before
 * a result arrives. On a mismatch tvCount shows the tries left. The cancel button and any failure
 * other than a hardware lock end in onFail.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.ToastUtil;
import com.pelberen.util.fingerprint.FingerprintCore;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class VerifyFingerErrorDialog extends BaseDialog {

    /**
     * Tries left for mResultListener. It starts at 5, drops by one on each failed match, and
     * onFail is sent once it reaches 0.
     */
    private int count = 5;
    TextView tvCount;

    public VerifyFingerErrorDialog(Context context) {
        super(context, R.layout.dialog_verify_finger_error);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        // Blocks back-key and outside-touch dismissal, so the user can only leave through the
        // cancel button or a verification result, and each of these goes to the listener.
        setCancelable(false);
    }

    private OnVerifySuccessListener onVerifySuccessListener;

    public void setOnVerifySuccess(OnVerifySuccessListener onVerifySuccessListener) {
        this.onVerifySuccessListener = onVerifySuccessListener;
    }

    /**
     * onSuccess fires on a matched fingerprint. onFail fires on cancel, on count running out in
     * mResultListener, or on an identification failure that is not a hardware lock.
     */
    public interface OnVerifySuccessListener {
        void onSuccess();

        void onFail();
    }

    @Override
    public void initView() {
        tvCount = findViewById(R.id.tv_count);
        // Cancel only notifies the listener and does not dismiss the dialog itself, so closing it
        // is left to the onFail handler.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onVerifySuccessListener != null) {
                onVerifySuccessListener.onFail();
            }
        });
    }

    /**
     * Result handler for FingerprintCore that keeps its own tally in count and ignores errorCount.
     * Starting from 5, the first four failures show 4, 3, 2 and 1 tries left, and the fifth brings
     * count to 0 and sends onFail instead of updating the label.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            ToastUtil.show("指纹识别成功");
            if (onVerifySuccessListener != null) {
                onVerifySuccessListener.onSuccess();
            }
        }

        @Override
        public void onAuthenticateFailed(int errorCount) {
            count--;
            if (count <= 0) {
                if (onVerifySuccessListener != null) {
                    onVerifySuccessListener.onFail();
                }
            } else {
                tvCount.setText("指纹不匹配，还可尝试" + count + "次");
            }
        }

        @Override
        public void onAuthenticateError(int times) {
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    public void setmFingerprintCore(FingerprintIdentify mFingerprintCore) {
        if (mFingerprintCore != null) {
            // Asks the library for up to five tries. onNotMatch then shows availableTimes, so this
            // path displays the library's count and never touches the count field. A null argument
            // starts nothing, and the dialog then waits for cancel.
            mFingerprintCore.startIdentify(5, new BaseFingerprint.FingerprintIdentifyListener() {
                @Override
                public void onSucceed() {
                    ToastUtil.show("指纹识别成功");
                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onSuccess();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    tvCount.setText("指纹不匹配，还可尝试" + availableTimes + "次");
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    // A hardware lock only shows a toast and keeps the dialog open without
                    // reporting anything; every other failure reaches onFail.
                    if (isDeviceLocked) {
                        ToastUtil.show("指纹硬件被暂时锁定，请1分钟后重试");
                        return;
                    }
                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onFail();
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                }
            });
        }
    }

    @Override
    public void initData() {

    }

}
