/*
 * Shows one product's details. The static startActivity helper puts the product id into the "id"
 * extra, and before reads it back. initView strikes through the market price, and initData fetches
 * the detail through HttpService.getGoodDetail and fills the title, prices, description and image.
 * initData relies on id having been set by before.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.util.GlideUtil;
import com.galrelio.app.com.databinding.ActivityGoodDetailBinding;

public class GoodDetailActivity extends BaseActivity {

    ActivityGoodDetailBinding binding;
    private String id;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_good_detail);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Null when the activity is started without the extra; Retrofit then leaves the id query
        // parameter out of the request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        binding.market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
    }

    @Override
    public void initData() {
        // bindToLifecycle ties the subscription to this activity so the callback does not run
        // after it is gone; errors are only printed, and any status other than 200 leaves the
        // views empty.
        RetrofitUtil.provideHttpService().getGoodDetail(id)
                .compose(new MySchedulerTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        binding.title.setText(result.getData().getGoods_name());
                        binding.sale.setText(result.getData().getShop_price_formated());
                        binding.market.setText(result.getData().getMarket_price());
                        // The same HTML description is shown twice: once as styled text and once
                        // rendered in the WebView.
                        binding.content.setText(Html.fromHtml(result.getData().getGoods_desc()));
                        binding.wv.loadDataWithBaseURL(null, result.getData().getGoods_desc(), "text/html", "UTF-8", null);
                        GlideUtil.load(this, binding.iv, result.getData().getGoods_img(), 0);
                    }
                }, e -> ThrowableExtension.printStackTrace(e), () -> {
                });
    }

    /**
     * The only place shown that writes the "id" extra that before() reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
