package com.pelberen.app.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqViewHomeNew;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.QuotationInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home quote row (variant A): one HqViewHomeNew tile per symbol, each with the market's
 * long/short bar. The ratio comes from AccountManager.getDuokong as a sticky event, received
 * while the adapter is attached to its list.
 */
public class HomeQuotationAdapterNew extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {
    private Duokong.DuoKongBean duokong;

    public HomeQuotationAdapterNew() {
        super(R.layout.item_home_quotation_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        HqViewHomeNew tile = (HqViewHomeNew) helper.itemView;
        tile.setHQ(item);
        tile.setDuokong(duokong);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDuokong(Duokong.DuoKongBean duokong) {
        this.duokong = duokong;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }
}
