/*
 * Lists products from QuotationManager.quotationInfoList in a centered dialog, leaving out the
 * first USDX entry. A tap reports the product's code and its index in the manager's full list,
 * then dismisses. initData binds the adapter to rv, so it depends on initView having set rv first.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.trade.adapter.ProductAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 选择交易品种dialog
 */
public class ChooseProductDialog extends BaseDialog {

    RecyclerView rv;

    private ProductAdapter productAdapter;
    private List<QuotationInfo> list;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ChooseProductDialog(Context context) {
        super(context, R.layout.dialog_choose_product);
        setWindowParam(0.6f, 0.8f, Gravity.CENTER, 0);
    }

    @Override
    public void initData() {
        // A copy: removing USDX below leaves QuotationManager.quotationInfoList whole.
        list = QuotationManager.quotationInfoList == null ? null : new ArrayList<>(QuotationManager.quotationInfoList);
        // With no list in the manager nothing is bound, rv stays empty and getList returns null.
        if (list == null) {
            return;
        }

        // Only the first USDX entry is removed, and the loop stops there because removal shifts
        // every later item down by one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals("USDX")) { // 过滤掉美元指数
                list.remove(i);
                break;
            }
        }

        // The adapter wraps the filtered copy, so position in the click callback indexes that
        // copy; getIndexByCode maps it back to the manager's list.
        productAdapter = new ProductAdapter(list);
        productAdapter.bindToRecyclerView(rv);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClick != null) {
                // The index handed on is the product's place in QuotationManager.quotationInfoList.
                onItemClick.onItem(getIndexByCode(list.get(position).code), list.get(position).code);
            }
            dismiss();
        });
    }

    /**
     * Returns the filtered copy shown in the dialog, or null before initData has run or when the
     * manager list was null.
     */
    public List<QuotationInfo> getList() {
        return list;
    }

    @Override
    public void initView() {
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    }

    public interface OnItemClick {
        void onItem(int index, String code);
    }

    /**
     * Place of code in QuotationManager.quotationInfoList. Returns 0 for a null or empty list and
     * for an unknown code, so a miss looks the same as the first item.
     */
    public int getIndexByCode(String code) {
        List<QuotationInfo> list = QuotationManager.quotationInfoList;
        if (list == null || list.size() == 0) {
            return 0;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).code.equals(code)) {
                return i;
            }
        }
        return 0;
    }
}
