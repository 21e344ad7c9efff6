/*
 * Lists the chart indices that can be configured. Tapping MA, BOLL, MACD, KDJ or RSI opens
 * IndexDetailActivity with the matching IndexModel key as its title. The restore-all button calls
 * setAllRestore on HqKlineDb and shows a success toast.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.util.ToastUtil;

public class IndexSetActivity extends BaseActivity implements View.OnClickListener {



    /**
     * Created in initData; it is used only by the restore-all branch of onClick.
     */
    private HqKlineDb klineDb;


    private TextView tvMa;
    private TextView tvBoll;
    private TextView tvShenQi;
    private TextView tvMacd;
    private TextView tvKdj;
    private TextView tvRsi;
    private Button btnAllRestore;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IndexSetActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        setStatusBarTransparent();
        tvMa = (TextView) findViewById(R.id.tv_ma_setting);
        tvBoll = (TextView) findViewById(R.id.tv_boll_setting);
        tvShenQi = (TextView) findViewById(R.id.tv_shenqi_setting);
        tvMacd = (TextView) findViewById(R.id.tv_macd_setting);
        tvKdj = (TextView) findViewById(R.id.tv_kdj_setting);
        tvRsi = (TextView) findViewById(R.id.tv_rsi_setting);
        btnAllRestore = (Button) findViewById(R.id.btnAllRestore);
        btnAllRestore.setSelected(true);
    }

    @Override
    protected void initData() {
        klineDb = new HqKlineDb(this);
    }

    @Override
    protected void initListener() {
        tvMa.setOnClickListener(this);
        tvBoll.setOnClickListener(this);
        tvMacd.setOnClickListener(this);
        tvKdj.setOnClickListener(this);
        tvRsi.setOnClickListener(this);
        btnAllRestore.setOnClickListener(this);
    }

    /**
     * One listener serves all five index rows and the restore button, telling them apart by view
     * id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ma_setting:
                // The key passed here becomes titleName in IndexDetailActivity and picks its rows,
                // ranges and help page.
                IndexDetailActivity.startActivity(this, IndexModel.MAJUST);

                break;
            case R.id.tv_boll_setting:
                IndexDetailActivity.startActivity(this, IndexModel.BOLLJUST);

                break;
            case R.id.tv_macd_setting:
                IndexDetailActivity.startActivity(this, IndexModel.IX_MACD);

                break;
            case R.id.tv_kdj_setting:
                IndexDetailActivity.startActivity(this, IndexModel.IX_KDJ);

                break;
            case R.id.tv_rsi_setting:
                IndexDetailActivity.startActivity(this, IndexModel.IX_RSI);

                break;
            // Resets through the store right away; open detail screens are not refreshed by this.
            case R.id.btnAllRestore:
                klineDb.setAllRestore();
                ToastUtil.show("指标恢复成功");
                break;
        }
    }
}
