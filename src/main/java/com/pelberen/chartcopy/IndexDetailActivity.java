/*
 * Shows and edits the period parameters of one chart index, chosen by the "titleName" extra (an
 * IndexModel key such as MA, BOLL, KDJ, MACD or RSI). initData loads a help page for that key,
 * labels the rows and fills the fields from HqKlineDb. Save applies range bounds to each field,
 * parses it into the matching HqKlineDb setter and closes the screen. Restore only refills the
 * fields with default periods, so nothing is stored until Save is pressed. Both click handlers
 * switch on titleName, so they depend on initData having set it first.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;
import com.pelberen.util.StringUtils;

public class IndexDetailActivity extends BaseActivity {

	private TopBarView titleView;
	private LinearLayout lnIndexOne;
	private LinearLayout lnIndexTwo;
	private LinearLayout lnIndexThree;
	private EditText edtOne;
	private EditText edtTwo;
	private EditText edtThree;
	private Button btnRestore;
	private TextView hintOne;
	private TextView hintTwo;
	private TextView hintThree;
	private TextView rangeOne;
	private TextView rangeTwo;
	private TextView rangeThree;
	private String type;
	private String titleName;

	/**
	 * Created in initData and shared by the save and restore handlers as the store for every index
	 * parameter.
	 */
	private HqKlineDb klineDb;

	private Button btnSave;
	private WebView webView;
	private TextView timeone;
	private TextView timetwo;
	private TextView timethree;

	/**
	 * The title becomes the "titleName" extra; IndexSetActivity passes one of the IndexModel keys,
	 * and that key picks both the row setup and the help page.
	 */
	public static void startActivity(Context context, String title) {
		context.startActivity(new Intent(context, IndexDetailActivity.class)
				.putExtra("titleName", title));
	}

	@Override
	protected int getContentView() {
		return R.layout.acitivity_indexdetail;
	}

	@Override
	protected void initView() {
		setStatusBarTransparent();
		titleView = (TopBarView) findViewById(R.id.titleView);
		lnIndexOne = (LinearLayout) findViewById(R.id.lnIndexOne);
		lnIndexTwo = (LinearLayout) findViewById(R.id.lnIndexTwo);
		lnIndexThree = (LinearLayout) findViewById(R.id.lnIndexThree);

		edtOne = (EditText) findViewById(R.id.edtOne);
		edtTwo = (EditText) findViewById(R.id.edtTwo);
		edtThree = (EditText) findViewById(R.id.edtThree);

		hintOne = (TextView) findViewById(R.id.tvHintOne);
		hintTwo = (TextView) findViewById(R.id.tvHintTwo);
		hintThree = (TextView) findViewById(R.id.tvHintThree);

		btnRestore = (Button) findViewById(R.id.btnRestore);
		btnSave = (Button) findViewById(R.id.btnSave);

		rangeOne = (TextView) findViewById(R.id.tvRangeOne);
		rangeTwo = (TextView) findViewById(R.id.tvRangeTwo);
		rangeThree = (TextView) findViewById(R.id.tvRangeThree);
		webView = (WebView) findViewById(R.id.webView);
		timeone =  (TextView) findViewById(R.id.timeone);
		timetwo = 	 (TextView) findViewById(R.id.timetwo);
		timethree =  (TextView) findViewById(R.id.timethree);
	}

	@Override
	protected void initData() {
		klineDb = new HqKlineDb(this);
		titleName = getIntent().getStringExtra("titleName");
		titleView.setTitle(titleName + getString(R.string.index));
		webView.loadUrl("file:///android_asset/indexintro/index_" + titleName
				+ ".html");
		// A switch on a null String throws NullPointerException, so a missing title becomes "" and
		// falls to default; the save handler's switch relies on this too.
		if (TextUtils.isEmpty(titleName)) {
			titleName = "";
		}
		switch (titleName) {
		// All three MA periods share one range label and are read from the MA1 to MA3 getters in
		// order.
		case IndexModel.MAJUST:
			hintOne.setText(getString(R.string.index_detail_MA));
			edtOne.setText(klineDb.getMA1() + "");
			edtTwo.setText(klineDb.getMA2() + "");
			edtThree.setText(klineDb.getMA3() + "");
			rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeThree
					.setText(getString(R.string.index_detail_time1_zhu_2_100));
			break;
		// BOLL has only two parameters, a period and a deviation, so the third row is hidden and
		// edtThree is never saved for this key.
		case IndexModel.BOLLJUST:
			timeone.setText(getString(R.string.index_detail_time));
			timetwo.setText(getString(R.string.index_deviation));
			hintOne.setText(getString(R.string.index_detail_BOLL));
			lnIndexThree.setVisibility(View.GONE);
			edtOne.setText(klineDb.getBOLL1() + "");
			edtTwo.setText(klineDb.getBOLL2() + "");
			rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeTwo.setText(getString(R.string.index_detail_time1_zhu_1_10));
			break;
		// KDJ uses a wider range for the K term than for the D and J terms, matching the 2..100
		// and 2..40 bounds applied on save.
		case IndexModel.IX_KDJ:
			timeone.setText(getString(R.string.index_K_term));
			timetwo.setText(getString(R.string.index_D_term));
			timethree.setText(getString(R.string.index_J_term));
			hintOne.setText(getString(R.string.index_detail_KDJ));
			edtOne.setText(klineDb.getK() + "");
			edtTwo.setText(klineDb.getD() + "");
			edtThree.setText(klineDb.getJ() + "");
			rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_40));
			rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_40));
			break;
		// Only this case makes hintThree visible and labels it; the short, long and signal terms
		// each get their own range label.
		case IndexModel.IX_MACD:
			timeone.setText(getString(R.string.index_short_term));
			timetwo.setText(getString(R.string.index_long_term));
			timethree.setText(getString(R.string.index_MACD_term));
			hintOne.setText(getString(R.string.index_detail_DIFF));
			hintThree.setVisibility(View.VISIBLE);
			hintThree.setText(getString(R.string.index_detail_DEA));
			edtOne.setText(klineDb.getMACD1() + "");
			edtTwo.setText(klineDb.getMACD2() + "");
			edtThree.setText(klineDb.getMACD3() + "");
			rangeOne.setText(getString(R.string.index_detail_time1_zhu_5_60));
			rangeTwo.setText(getString(R.string.index_detail_time1_zhu_10_100));
			rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_60));
			break;
		case IndexModel.IX_RSI:
			hintOne.setText(getString(R.string.index_detail_RSI));
			edtOne.setText(klineDb.getRSI1() + "");
			edtTwo.setText(klineDb.getRSI2() + "");
			edtThree.setText(klineDb.getRSI3() + "");
			rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_100));
			rangeThree
					.setText(getString(R.string.index_detail_time1_zhu_2_100));
			break;

		default:
			break;
		}
		// Puts the caret after the loaded text of the first field so typing appends to it.
		edtOne.setSelection(edtOne.getText().length());
	}

	@Override
	protected void initListener() {
		btnRestore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				klineDb.setAllRestore();
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each case calls setMaxMin on a field before parsing its text. The bounds pair
				// with the range label chosen for that field in initData, e.g. MACD uses 5..60,
				// 10..100 and 2..60.
				switch (titleName) {
				case IndexModel.MAJUST:
					EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
					EditNumRangeUtils.setMaxMin(edtTwo, 2, 100);
					EditNumRangeUtils.setMaxMin(edtThree, 2, 100);
					klineDb.setMA1(StringUtils.parseInt(edtOne.getText()
							.toString()));
					klineDb.setMA2(StringUtils.parseInt(edtTwo.getText()
							.toString()));
					klineDb.setMA3(StringUtils.parseInt(edtThree.getText()
							.toString()));
					break;
				case IndexModel.BOLLJUST:
					EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
					EditNumRangeUtils.setMaxMin(edtTwo, 2, 10);
					klineDb.setBOLL1(StringUtils.parseInt(edtOne.getText()
							.toString()));
					klineDb.setBOLL2(StringUtils.parseInt(edtTwo.getText()
							.toString()));
					break;
				case IndexModel.IX_KDJ:

					EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
					EditNumRangeUtils.setMaxMin(edtTwo, 2, 40);
					EditNumRangeUtils.setMaxMin(edtThree, 2, 40);
					klineDb.setK(StringUtils
							.parseInt(edtOne.getText().toString()));
					klineDb.setD(StringUtils
							.parseInt(edtTwo.getText().toString()));
					klineDb.setJ(StringUtils.parseInt(edtThree.getText()
							.toString()));

					break;
				case IndexModel.IX_MACD:
					EditNumRangeUtils.setMaxMin(edtOne, 5, 60);
					EditNumRangeUtils.setMaxMin(edtTwo, 10, 100);
					EditNumRangeUtils.setMaxMin(edtThree, 2, 60);
					klineDb.setMACD1(StringUtils.parseInt(edtOne.getText()
							.toString()));
					klineDb.setMACD2(StringUtils.parseInt(edtTwo.getText()
							.toString()));
					klineDb.setMACD3(StringUtils.parseInt(edtThree.getText()
							.toString()));
					break;
				case IndexModel.IX_RSI:

					EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
					EditNumRangeUtils.setMaxMin(edtTwo, 2, 100);
					EditNumRangeUtils.setMaxMin(edtThree, 2, 100);
					klineDb.setRSI1(StringUtils.parseInt(edtOne.getText()
							.toString()));
					klineDb.setRSI2(StringUtils.parseInt(edtTwo.getText()
							.toString()));
					klineDb.setRSI3(StringUtils.parseInt(edtThree.getText()
							.toString()));

					break;
				default:
					break;
				}
				// Runs for every titleName, including keys that match no case, and the screen then
				// closes and returns to the caller.
				klineDb.changeIndex(true);
				IndexDetailActivity.this.finish();
			}
		});
		// Writes the default periods into the fields only, e.g. MACD gets 12, 26 and 9 and BOLL
		// gets 20 and 2; klineDb keeps the old values until Save is pressed.
		btnRestore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (titleName) {
				case IndexModel.MAJUST:
					edtOne.setText("5");
					edtTwo.setText("10");
					edtThree.setText("20");
					break;
				case IndexModel.BOLLJUST:
					edtOne.setText("20");
					edtTwo.setText("2");
					break;
				case IndexModel.IX_KDJ:
					edtOne.setText("9");
					edtTwo.setText("3");
					edtThree.setText("3");
					break;
				case IndexModel.IX_MACD:
					edtOne.setText("12");
					edtTwo.setText("26");
					edtThree.setText("9");

					break;
				case IndexModel.IX_RSI:
					edtOne.setText("6");
					edtTwo.setText("12");
					edtThree.setText("24");
					break;
				default:
					break;
				}
				// All three carets move to the end, even for BOLL, whose third field is left as it
				// was.
				edtOne.setSelection(edtOne.getText().length());
				edtTwo.setSelection(edtTwo.getText().length());
				edtThree.setSelection(edtThree.getText().length());
			}
		});

	}

}
