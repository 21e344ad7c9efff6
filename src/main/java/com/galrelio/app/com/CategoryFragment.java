/*
 * Shows a horizontal strip of categories above a vertical list of the chosen category's goods.
 * initData loads the category map, fills the strip, selects the first category's id and calls
 * getGood. A tap in the strip updates mId and reloads the goods through getGood. goodList mirrors
 * the goods adapter, so a tapped position can be turned back into a good id.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.base.BaseFragment;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.galrelio.app.com.bean.Category;
import com.galrelio.app.com.bean.HotGood;
import com.galrelio.app.com.databinding.FragmentCategoryBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment {

    private CategoryAdapter categoryAdapter;
    private CategoryGoodAdapter categoryGoodAdapter;
    private String mId;
    /**
     * Only getGood fills this list, in the same order the adapter receives. Positions from the
     * goods click listener therefore index it directly.
     */
    List<HotGood> goodList = new ArrayList<>();
    private FragmentCategoryBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.bindToRecyclerView(binding.rvCategory);
        // The lambda parameter shadows the field, so the field must be assigned through this.mId.
        categoryAdapter.setOnChoseListener(mId -> {
            this.mId = mId;
            // Each pick starts a new request without cancelling earlier ones; only the reply
            // for the current pick fills the list.
            getGood();
        });
        binding.rvGood.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        categoryGoodAdapter = new CategoryGoodAdapter();
        categoryGoodAdapter.bindToRecyclerView(binding.rvGood);
        categoryGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodDetailActivity.startActivity(getActivity(), goodList.get(position).getId());
        });
    }

    @Override
    public void initData() {
        RetrofitUtil.provideHttpService().getCategory()
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle()).subscribe(result -> {
            if (result.getStatus() == 200) {
                List<Category> categoryList = new ArrayList<>();
                // Only the map's values are kept, in the map's iteration order; the keys are
                // ignored.
                Iterator<Map.Entry<String, Category>> entries = result.getData().entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, Category> entry = entries.next();
                    categoryList.add(entry.getValue());
                }
                categoryAdapter.replaceData(categoryList);
                // Selecting index 0 here matches CategoryAdapter's initial highlight at position
                // 0. An empty map leaves mId unset and loads no goods.
                if (categoryList.size() != 0) {
                    mId = categoryList.get(0).getId();
                    getGood();
                }
            }
        }, throwable -> throwable.printStackTrace(), () -> {

        });

    }

    private void getGood() {
        // Captures the id this request is for, so the reply can be compared with whichever id is
        // current when it arrives.
        final String requestId = mId;
        RetrofitUtil.provideHttpService().getCategoryGood(requestId)
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle()).subscribe(result -> {
            // TextUtils.equals treats two nulls as equal. For example, if the user taps A and then
            // B, A's late reply sees mId equal to B and is dropped.
            if (result.getStatus() == 200 && TextUtils.equals(requestId, mId)) {
                goodList.clear();
                goodList.addAll(result.getData().getGoods());
                categoryGoodAdapter.replaceData(goodList);
            }
        }, throwable -> throwable.printStackTrace());
    }

}
