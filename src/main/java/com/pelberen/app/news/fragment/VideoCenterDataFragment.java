/*
 * Lists the videos for one id passed in the fragment arguments: newInstance stores the id, and
 * initView reads it back and hands it to the adapter. The first load waits until the fragment
 * first becomes visible. Pull to refresh on the loading view repeats the same request, which
 * switches the loading view between content, no data and error.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentVideoDataBinding;
import com.pelberen.app.learning.adapter.AllVideoAdapter;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;

public class VideoCenterDataFragment extends BaseFragment {
    private FragmentVideoDataBinding binding;
    private String id;
    private VideoCenterViewModel videoCenterViewModel;
    private AllVideoAdapter videoAdapter;

    public static VideoCenterDataFragment newInstance(String id) {
        VideoCenterDataFragment frg = new VideoCenterDataFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        frg.setArguments(args);
        return frg;
    }
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Falls back to "0" when the arguments hold no id.
        id = getArguments().getString("id", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.loadingview.setOnRefreshListener(this::getVideoList);
        videoAdapter = new AllVideoAdapter(id);
        videoAdapter.bindToRecyclerView(binding.rv);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading here rather than in initData means a page that is never shown sends no request.
        // getVideoList needs the view model that initData creates.
        getVideoList();
    }

    @Override
    public void initData() {
        videoCenterViewModel = new VideoCenterViewModel();
    }

    private void getVideoList(){
        videoCenterViewModel.getVideoCenterList("1", id).compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess()) {
                // A null or empty list shows the no-data state and returns before replaceData, so
                // rows from an earlier load stay in the adapter behind that state.
                if (value.getValue() == null || value.getValue().size() == 0) {
                    binding.loadingview.showNoData();
                    return;
                }
                binding.loadingview.showContent();
                videoAdapter.replaceData(value.getValue());
            } else {
                binding.loadingview.showError();
            }
        });
    }

}
