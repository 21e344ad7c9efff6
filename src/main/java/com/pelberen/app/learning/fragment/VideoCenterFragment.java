/*
 * Shows an auto-scrolling banner above tabs whose video categories come from the server. initView
 * wires the banner and tab strip. initData creates the view model and requests the categories. The
 * response is sorted and copied into the parallel titles and ids lists. The "action" argument then
 * picks the starting tab, and the pager adapter is attached. The tabs stay empty until that
 * response succeeds.
 */
package com.pelberen.app.learning.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.FragmentVideoCenterBinding;
import com.pelberen.app.news.fragment.VideoCenterDataFragment;
import com.pelberen.entity.Banner;
import com.pelberen.entity.VideoCategory;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCenterFragment extends BaseFragment {
    private FragmentVideoCenterBinding binding;
    private VideoCenterViewModel videoCenterViewModel;
    private int index = 0;
    /**
     * titles and ids are filled from the same category in the same order, so position i in one
     * matches position i in the other.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<Banner> banners;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_center, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.banner.setImageLoader(new BannerImageLoader());
        // The banner advances every 3000 ms.
        binding.banner.setDelayTime(3000);
        binding.banner.setOnBannerListener(position -> {
            // Taps are ignored while banners is null or empty, so get(position) is never reached
            // without data.
            if (banners == null || banners.size() == 0) {
                return;
            }
            H5Activity.startActivity(getActivity(), banners.get(position).getName(), banners.get(position).getClickurl());
        });

        binding.vp.setOffscreenPageLimit(10);
        // The tabs are linked before an adapter exists. They populate when requestData attaches
        // the adapter.
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initData() {
        videoCenterViewModel = new VideoCenterViewModel();
        requestData();

        MobclickAgentUtil.onEvent(getActivity(), "10013");
    }

    private void requestData() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so the callback
        // does not touch the binding after teardown. A failed result leaves the pager without an
        // adapter.
        videoCenterViewModel.getVideoCategory().compose(bindToLifecycle()).subscribe(categoryResult -> {
            if (!categoryResult.isSuccess()) {
                return;
            }
            List<VideoCategory> data = categoryResult.getValue();
            // Sorting uses VideoCategory's natural ordering, and that order becomes the tab order.
            Collections.sort(data);
            // Entries are appended without clearing, so running this callback twice would
            // duplicate every tab.
            for (int i = 0; i < data.size(); i++) {
                titles.add(data.get(i).getTitle());
                ids.add(data.get(i).getId() + "");
            }
            // This must come after the lists are filled, because getIndexByAction returns early
            // while titles is empty.
            getIndexByAction(getArguments().getString("action"));
            VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager());
            binding.vp.setAdapter(vpAdapter);
            binding.vp.setCurrentItem(index);
        });
    }

    public void getIndexByAction(String action) {
        if (TextUtils.isEmpty(action) || titles.size() == 0) {
            return;
        }
        switch (action) {
            case "ui://81/82":
                index = titles.indexOf("教学视频");
                break;
            case "ui://81/83":
                index = titles.indexOf("投资入门");
                break;
            case "ui://81/84":
                index = titles.indexOf("基本面知识");
                break;
            case "ui://81/85":
                index = titles.indexOf("技术面知识");
                break;
            case "ui://81/86":
                index = titles.indexOf("投资技巧");
                break;
            case "ui://81/87":
                index = titles.indexOf("机构观点");
                break;
            case "ui://81/88":
                index = titles.indexOf("市场动态");
                break;
            case "ui://81/89":
                index = titles.indexOf("媒体报道");
                break;
            case "ui://81/90":
                index = titles.indexOf("国际财经");
                break;
            case "ui://81/91":
                index = titles.indexOf("非农报道");
                break;
            case "ui://81/92":
                index = titles.indexOf("EIA热点");
                break;
            default:
                index = 0;
                break;
        }
    }

    class VpAdapter extends FragmentPagerAdapter {

        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions follow the titles list, so tab labels and pages built from ids stay
            // aligned.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int i) {
            return VideoCenterDataFragment.newInstance(ids.get(i));
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }
}
