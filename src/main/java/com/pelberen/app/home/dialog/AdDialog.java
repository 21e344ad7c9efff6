/*
 * Shows one Banner's picture in a centred dialog; tapping the picture opens the banner's click
 * address in H5Activity and closes the dialog, while the close button only closes it.
 */
package com.pelberen.app.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

/**
 * The floating ad of the home tab: its picture opens the ad's page; the close button (or back,
 * when cancelable) dismisses it.
 */
public class AdDialog extends BaseDialog {
    private ImageView ivAd;
    private Banner ad;

    public AdDialog(Context context) {
        super(context, R.layout.dialog_ad);
    }

    @Override
    public void initView() {
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        ivAd = findViewById(R.id.iv_ad);
        ivAd.setOnClickListener(v -> {
            // Reads the banner stored by setAd, so setAd must be called before the picture can be
            // tapped.
            H5Activity.startActivity(mContext, ad.getName(), ad.getClickurl());
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    /**
     * Uses ivAd from initView, so call it only after the dialog's view is set up.
     */
    public void setAd(Banner ad) {
        this.ad = ad;
        GlideUtil.load(mContext, ivAd, ad.getImgurl(), R.drawable.home_image);
    }
}
