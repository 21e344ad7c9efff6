/*
 * Lets the user bind or replace a bank card. A photo of the card is taken or picked, cropped, and
 * read by Baidu OCR to prefill the card number and bank name. The photo is then uploaded, and the
 * server's image id is kept. The user picks a province/city/district from a three-level picker
 * built from an assets JSON file, then a branch from a picker filled by a branch search keyed on
 * bank name and that area. Shared fields carry each step's result to the next, so an area must be
 * chosen before branches, and the image must be uploaded before submit succeeds.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdateBankcardBinding;
import com.pelberen.app.mine.dialog.InputBranchDialog;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.JsonBean;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.FileProvider7;
import com.pelberen.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class UpdateBankCardActivity extends BaseActivity {

    public String idCard, realname;

    private ActivityUpdateBankcardBinding binding;
    private UploadBankCardViewModel viewModel;
    private PhotoDialog photoDialog;
    public String bankCardImg;
    /**
     * Set only when the card image is tapped and cleared in the upload callback; while false,
     * onActivityResult ignores every result.
     */
    private boolean isChoose = false;
    public String bankCard, bankBranch, bankBranchAddress;
    /**
     * Province, city and district names joined with no separator by the area picker; null until
     * chosen, which blocks the branch search.
     */
    private String area;
    /**
     * Read from the "type" extra: 0 means binding a new card, any other value means updating one;
     * it selects the title and the success toast.
     */
    private int type;

    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) the districts of city c in that province.
     */
    private OptionsPickerView areaOptions;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items
            = new ArrayList<>();

    /**
     * Rebuilt on every branch search and set to null when a new area is picked.
     */
    private OptionsPickerView branchOptions;
    private ArrayList<String> branchItems = new ArrayList<>();
    /**
     * Kept index-aligned with branchItems: entry i of branchItems is the name of entry i here with
     * parentheses removed, and the last entry is the manual-entry placeholder.
     */
    private List<BankBranchResult.ResultsBean> branchList = new ArrayList<>();

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_bankcard);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle bundle) {
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            binding.topbar.setTitle(getString(R.string.update_bank_bind_card));
        } else {
            binding.topbar.setTitle(getString(R.string.update_bank_title));
        }
    }

    @Override
    public void initView() {
        photoDialog = new PhotoDialog(this);
        initAreaData();
    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
                // The bank name is required first because the branch search query and its name
                // filter are both built from it.
                if (TextUtils.isEmpty(binding.etBankName.getText().toString())) {
                    ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                    return;
                }
                if (areaOptions != null) {
                    areaOptions.show();
                }
                break;
            case R.id.tv_bank_branch:
                if (TextUtils.isEmpty(binding.etBankName.getText().toString())) {
                    ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.show(getString(R.string.update_bank_please_choose_area));
                    return;
                }
                requestBranchList();
                break;
            case R.id.iv_bankcard:
                // Must be set before the dialog opens, or the camera or album result that follows
                // would be dropped in onActivityResult.
                isChoose = true;
                photoDialog.show();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(bankCardImg)) {
                    ToastUtil.show(getString(R.string.update_bank_upload_front));
                    return;
                }
                if (TextUtils.isEmpty(binding.etBankcard.getText().toString())) {
                    ToastUtil.show(getString(R.string.update_bank_not_empty_card_num));
                    return;
                }
                if (TextUtils.isEmpty(binding.etBankName.getText().toString())) {
                    ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                    return;
                }
                if (TextUtils.isEmpty(bankBranch)) {
                    ToastUtil.show(getString(R.string.update_bank_please_choose_branch));
                    return;
                }
                // Card number is read only at submit, so any manual edit after OCR prefill is what
                // gets sent.
                bankCard = binding.etBankcard.getText().toString();
                updateBankcard();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the camera and 101 the album (per the inline comments); both lead to
        // a crop, whose result feeds OCR.
        if (!isChoose) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 100) { // 拍照
            if (!TextUtils.isEmpty(CameraUtil.cameraPhotoName)) {
                Uri camerauri = FileProvider7.getUriForFile(this, new File(CameraUtil.cameraPhotoName));
                CameraUtil.doCrop(UpdateBankCardActivity.this, camerauri);
                // Cleared so the same camera file is not cropped again by a later result.
                CameraUtil.cameraPhotoName = null;
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) { // 相册
            if (data == null) {
                return;
            }
            CameraUtil.doCrop(UpdateBankCardActivity.this, data.getData());
        } else if (resultCode == RESULT_OK && requestCode == CameraUtil.REQUEST_CROP) { //图片裁剪
            if (!TextUtils.isEmpty(CameraUtil.cropPhotoName)) {
                // cropPhotoName is not cleared here because uploadBankCard loads the preview from
                // it after the upload returns.
                ocrBankCard(new File(CameraUtil.cropPhotoName));
            }
        }
    }

    /**
     * 百度ocr识别银行卡
     */
    private void ocrBankCard(File file) {
        // Closed in both onResult and onError.
        progressUtil.showProgress(getString(R.string.update_bank_identifying));
        BankCardParams param = new BankCardParams();
        param.setImageFile(file);
        OCR.getInstance(UpdateBankCardActivity.this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    // The fields are filled only when both number and bank name were recognized;
                    // otherwise they stay as they were, but the upload below still runs.
                    if (result.getBankCardNumber() != null && result.getBankName() != null) {
                        binding.etBankcard.setEnabled(true);
                        binding.etBankName.setEnabled(true);
                        binding.llCheckBankname.setVisibility(View.VISIBLE);
                        binding.llCheckBankname.setVisibility(View.VISIBLE);
                        // Spaces are stripped, e.g. "1234 5678" becomes "12345678", and the cursor
                        // is moved to the end.
                        binding.etBankcard.setText(result.getBankCardNumber().replaceAll(" ", ""));
                        binding.etBankcard.setSelection(binding.etBankcard.length());
                        String bank = result.getBankName();
                        // Normalizes OCR bank names: the short postal-savings name becomes the
                        // full name, and any name containing 华夏银行 is reduced to exactly that; this
                        // text is what the branch search and filter later use.
                        if (bank.equals("邮储银行")) {
                            bank = "中国邮政储蓄银行";
                        }
                        if (bank.contains("华夏银行")) {
                            bank = "华夏银行";
                        }
                        binding.etBankName.setText(bank);
                        binding.etBankName.setSelection(binding.etBankName.length());
                    }
                }
                progressUtil.closeProgress();
                //上传银行卡至后台
                uploadBankCard(file);
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.show(getString(R.string.update_bank_identify_error));
                progressUtil.closeProgress();
            }
        });

    }

    /**
     * 上传银行卡图片
     */
    private void uploadBankCard(File file) {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        // On success the server id becomes bankCardImg, the image precondition checked at submit,
        // and the preview is loaded from the crop path before that path is cleared below.
        viewModel.uploadBankCard(file).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_bank_upload_success));
                bankCardImg = result.getValue().getId();
                Glide.with(this).load(CameraUtil.cropPhotoName).into(binding.ivBankcard);
            } else {
                ToastUtil.show(result.getMessage());
            }
            CameraUtil.cropPhotoName = null;
            // Reset in both outcomes, so later activity results are ignored until the card image
            // is tapped again.
            isChoose = false;
            progressUtil.closeProgress();
        });
    }

    /**
     * 获取支行列表
     */
    private void requestBranchList() {
        progressUtil.showProgress(getString(R.string.update_bank_search_branch));
        // Searches for the bank name with the "支行" (branch) suffix within the chosen area.
        viewModel.getBankBranchList(binding.etBankName.getText().toString() + "支行", area)
                .compose(bindToLifecycle()).subscribe(result -> {
            // Anything but status 0 with a results list is shown as "branch not found".
            if (result.getStatus() == 0 && result.getResults() != null) {
                branchItems.clear();
                branchList.clear();
                //过滤名称中包含银行名称的
                for (BankBranchResult.ResultsBean bean : result.getResults()) {
                    // Keeps only results whose name contains the bank name as typed, so other
                    // banks' branches from the search are dropped.
                    if (bean.getName().contains(binding.etBankName.getText().toString())) {
                        branchList.add(bean);
                    }
                }
                // The placeholder is always appended last, so the picker has at least one item
                // even when the filter keeps none.
                BankBranchResult.ResultsBean bean = new BankBranchResult.ResultsBean();
                bean.setName("其他");
                branchList.add(bean);
                for (BankBranchResult.ResultsBean bea : branchList) {
                    // Only ASCII parentheses are removed; full-width ones are kept.
                    String data = bea.getName().replace("(", "")
                            .replace(")", "");
                    branchItems.add(data);
                }

                branchOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (branchItems == null || branchItems.size() == 0) {
                            return;
                        }
                        // The last index is the placeholder and opens a dialog for a manually
                        // typed branch and address; e.g. with two matches the size is 3, so option
                        // 2 opens the dialog while 0 or 1 take the name and address from the
                        // aligned lists.
                        if (options1 == branchItems.size() - 1) {
                            InputBranchDialog dialog = new InputBranchDialog(UpdateBankCardActivity.this);
                            dialog.setOnSureClick((branch, address) -> {
                                bankBranch = branch;
                                binding.tvBankBranch.setText(bankBranch);
                                bankBranchAddress = address;
                            });
                            dialog.show();
                        } else {
                            bankBranch = branchItems.get(options1);
                            binding.tvBankBranch.setText(bankBranch);
                            bankBranchAddress = branchList.get(options1).getAddress();
                        }
                    }
                })
                        .setTitleText(getString(R.string.update_bank_branch_choose))
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                branchOptions.setPicker(branchItems);
                branchOptions.show();
            } else {
                ToastUtil.show(getString(R.string.update_bank_not_found_branch));
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * 获取省市区数据
     */
    private void initAreaData() {

        // Reads and parses the asset synchronously during initView; on failure the lists stay
        // empty and the picker has no data.
        String JsonData = getJson("province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        areaOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                area = tx;
                binding.tvArea.setText(area);
                // Discards the branch picker built for the previous area.
                branchOptions = null;
            }
        })
                .setTitleText(getString(R.string.update_bank_city_choose))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        areaOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * 解析Json
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Parse errors are only logged; the entries parsed before the failure are returned, so the
        // list may be partial or empty.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is re-serialized and mapped by Gson onto JsonBean.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * assets目录下的Json文件解析成数据
     */
    private String getJson(String fileName) {
        // Lines are joined without newlines, which is harmless for JSON; on IOException whatever
        // was read so far is returned, an empty string if the open failed.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 更新银行卡信息
     */
    private void updateBankcard() {
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        // Sends card number, branch name, branch address and uploaded image id. Error code -5 gets
        // its own message, and other failures show the server's message; progress is closed in
        // every branch.
        viewModel.updateBankCard(bankCard, bankBranch, bankBranchAddress, bankCardImg).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (type == 0) {
                    ToastUtil.show(getString(R.string.update_bank_bind_success));
                } else {
                    ToastUtil.show(getString(R.string.update_bank_update_success));
                }
                finish();
            } else if (result.getErrCode() == -5) {
                ToastUtil.show(getString(R.string.update_bank_error));
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * Entry point: pass 0 to bind a new card or any other value to update one.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UpdateBankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
