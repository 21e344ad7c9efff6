/*
 * Lets the user photograph the front and back of an identity card through the OCR camera screen,
 * reads the name and id number from the front, uploads both images, and stores the OCR text and
 * returned image ids on the hosting IdentificationActivity. The type field records which image
 * slot was tapped: onClick sets it and onActivityResult reads it to pick the ImageView that shows
 * the result. The capture path is shared through the static CameraUtil.cameraPhotoName, which is
 * set before the camera starts and read back when it returns. The next button checks the values
 * stored on the activity and only then moves on to the following fragment.
 */
package com.pelberen.app.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentUploadIdcardBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.FileProvider7;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class UploadIdCardFragment extends BaseFragment {

    private UploadIdCardViewModel viewModel;
    private FragmentUploadIdcardBinding binding;
    /**
     * Acts as the shared holder for realname, idCard and the image ids that the next-step check
     * reads.
     */
    private IdentificationActivity activity;
    /**
     * Holds -1 when no slot is selected, 0 for the front, 1 for the back and 2 for the hand-held
     * photo. It is reset to -1 only after a crop finishes.
     */
    private int type = -1;
    private PhotoDialog photoDialog;

    private RxPermissions rxPermissions;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_idcard, container, false);
        binding.setContext(this);
        return binding;
    }


    @Override
    public void initView() {
        // Casting here means the fragment can only be hosted by IdentificationActivity; any other
        // host throws ClassCastException.
        activity = (IdentificationActivity) getActivity();
        photoDialog = new PhotoDialog(getActivity());
        rxPermissions = new RxPermissions(getActivity());
    }

    @Override
    public void initData() {
        viewModel = new UploadIdCardViewModel();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front://身份证正面
                type = 0;
                MobclickAgentUtil.onEvent(getActivity(), "50014");
                // RxPermissions emits true only when both camera and storage permission are
                // granted. If either is refused, the user gets the toast and the camera is not
                // opened.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                // Each capture gets a new timestamped file on external storage. It
                                // is kept in a static field so that onActivityResult can find the
                                // file after the camera screen returns.
                                CameraUtil.cameraPhotoName = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png").getAbsolutePath();
                                intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(getActivity()).getLicense());
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, CameraUtil.cameraPhotoName);
                                // onActivityResult reads this same content-type extra from the
                                // returned intent. It uses it to choose between running OCR on the
                                // front and uploading the back directly.
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                // Both card sides use request code 103. Only the content type
                                // tells them apart.
                                startActivityForResult(intent, 103);
                                MobclickAgentUtil.onEvent(getActivity(), "80005");
                            } else {
                                ToastUtil.show("请开启权限");
                            }
                        });
                break;
            case R.id.iv_reverse://身份证反面
                type = 1;
                MobclickAgentUtil.onEvent(getActivity(), "50015");
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                CameraUtil.cameraPhotoName = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png").getAbsolutePath();
                                intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(getActivity()).getLicense());
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, CameraUtil.cameraPhotoName);
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                startActivityForResult(intent, 103);
                            } else {
                                ToastUtil.show("请开启权限");
                            }
                        });
                break;
            case R.id.iv_man://手持身份证
                type = 2;
                // No permission request is made for this slot. Setting type to 2 before the dialog
                // opens is what later lets a finished crop be routed to uploadIdCardWithMan.
                photoDialog.show();
                MobclickAgentUtil.onEvent(getActivity(), "50016");
                break;
            case R.id.tv_next://下一步

                // The checks run in order: liveness image, then front OCR name, id number and
                // front upload id, then back upload id. The first one missing shows its toast and
                // stops. For example, if the front uploaded but OCR found no name, realname is
                // empty and the front-photo toast appears even though an image is shown.
                if (TextUtils.isEmpty(activity.image)) {
                    ToastUtil.show("请完成实人检测");
                    return;
                }
                if (TextUtils.isEmpty(activity.realname) || TextUtils.isEmpty(activity.idCard) || TextUtils.isEmpty(activity.idCardFrontImg)) {
                    ToastUtil.show("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(activity.idCardBehindImg)) {
                    ToastUtil.show("请上传身份证反面照");
                    return;
                }
                // Index 1 is handed to the activity, which decides which fragment that is.
                activity.switchFragment(1);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ivMan is only a default. It is replaced by the slot matching type, and a type of -1
        // means no slot was tapped, so the result is ignored.
        ImageView targetImageView = binding.ivMan;
        if (type == -1) return;
        if (type == 0) targetImageView = binding.ivFront;
        if (type == 1) targetImageView = binding.ivReverse;
        if (type == 2) targetImageView = binding.ivMan;

        // The front-side result goes through OCR and then upload. The back-side result is uploaded
        // without OCR.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            if (!TextUtils.isEmpty(CameraUtil.cameraPhotoName)) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType))
                    ocrIdCardFront(new File(CameraUtil.cameraPhotoName), targetImageView);
                else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType))
                    uploadIdCardBehind(new File(CameraUtil.cameraPhotoName), targetImageView);
            }
            return;
        }
        //拍照
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (!TextUtils.isEmpty(CameraUtil.cameraPhotoName)) {
                // 裁剪拍摄的照片
                Uri sourceUri = FileProvider7.getUriForFile(getActivity(), new File(CameraUtil.cameraPhotoName));
                CameraUtil.doCrop(getActivity(), sourceUri);
            }
            return;
        }
        //相册
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // A gallery pick under request code 101 is cropped straight from the returned content
            // Uri. Nothing happens if no intent came back.
            if (data != null) {
                CameraUtil.doCrop(getActivity(), data.getData());
            }
            return;
        }
        //裁剪完成
        if (resultCode == Activity.RESULT_OK && requestCode == CameraUtil.REQUEST_CROP) {
            if (!TextUtils.isEmpty(CameraUtil.cropPhotoName)) {
                // Only the hand-held slot is uploaded after a crop. Resetting type to -1 here
                // makes later results with no slot selected return early.
                if (type == 2) uploadIdCardWithMan(new File(CameraUtil.cropPhotoName), targetImageView);
                type = -1;
            }

        }
    }


    //识别身份证正面
    private void ocrIdCardFront(File file, ImageView targetImageView) {
        // The progress dialog opened here is closed in both callbacks.
        progressUtil.showProgress("正在识别");
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
// 设置身份证正反面
        param.setIdCardSide("front");
// 设置方向检测
        param.setDetectDirection(true);
// 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult) {
                // The labels and activity fields change only when both name and id number were
                // recognised. Otherwise any earlier values on the activity are kept.
                if (idCardResult != null && idCardResult.getIdNumber() != null && idCardResult.getName() != null) {
                    binding.tvIdNumberOcr.setVisibility(View.VISIBLE);
                    binding.tvNameOcr.setVisibility(View.VISIBLE);
                    activity.realname = idCardResult.getName().getWords();
                    activity.idCard = idCardResult.getIdNumber().getWords();
                    binding.tvIdNumberOcr.setText("身份证号：" + activity.idCard);
                    binding.tvNameOcr.setText("姓名：" + activity.realname);
                }
                progressUtil.closeProgress();
                // The upload runs after every successful OCR callback, even when no text was
                // recognised. On onError the image is never uploaded.
                uploadIdCardFront(file, targetImageView);
            }

            @Override
            public void onError(OCRError ocrError) {
                ToastUtil.show("身份证识别失败，请重新选择");
                progressUtil.closeProgress();
            }
        });
    }

    //上传身份证正面照
    private void uploadIdCardFront(File file, ImageView targetImageView) {
        progressUtil.showProgress("正在上传");
        // On success the server-side id is stored for the next-step check, and the local file is
        // shown in the tapped slot. On failure only the server message is shown.
        viewModel.uploadIdCardFront(file).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show("上传成功");
                activity.idCardFrontImg = result.getValue().getId();
                Glide.with(getActivity()).load(file).into(targetImageView);
            } else ToastUtil.show(result.getMessage());
            progressUtil.closeProgress();
        });
    }

    //上传身份证反面照
    private void uploadIdCardBehind(File file, ImageView targetImageView) {
        progressUtil.showProgress("正在上传");
        // Follows the same flow as the front upload, but stores the id in idCardBehindImg.
        viewModel.uploadIdCardBehind(file).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show("上传成功");
                activity.idCardBehindImg = result.getValue().getId();
                Glide.with(getActivity()).load(file).into(targetImageView);
            } else ToastUtil.show(result.getMessage());
            progressUtil.closeProgress();
        });
    }

    //手持身份证照，目前不做处理
    private void uploadIdCardWithMan(File file, ImageView targetImageView) {
    }
}
