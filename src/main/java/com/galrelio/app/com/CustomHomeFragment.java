/*
 * Builds a home screen from three server feeds: a banner pager, a horizontal row of hot goods and
 * a vertical list of articles. initData sets up the pager and both lists, then calls requestData;
 * the pull-to-refresh handler calls requestData too. The three requests run independently.
 * articleList and hotGoodList mirror what their adapters show, so item clicks can map a position
 * back to an id. initView also sizes a top spacer from three notch probes and opens the privacy
 * dialog.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelberen.app.base.BaseFragment;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.ScreenUtil;
import com.galrelio.app.com.bean.Article;
import com.galrelio.app.com.bean.Banner;
import com.galrelio.app.com.bean.HotGood;
import com.galrelio.app.com.databinding.FragmentHomeCustomBinding;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomHomeFragment extends BaseFragment {

    private FragmentHomeCustomBinding binding;
    /**
     * Articles in adapter order; the click listener in initData indexes this list by position.
     */
    List<Article> articleList = new ArrayList<>();
    private ArticleAdapter hotAdapter;
    /**
     * Hot goods in adapter order; positions from the row's click listener index this list.
     */
    List<HotGood> hotGoodList = new ArrayList<>();
    private HotGoodAdapter hotGoodAdapter;
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角
    /**
     * Flag passed to isFeatureSupport in hasNotchAtVivo.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentHomeCustomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_custom, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        // Stops a pull from starting while the finger moves sideways, so swiping the banner pager
        // does not trigger a refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // The spacer's height comes from the first probe, in this order, that reports a notch; if
        // none does, the layout's height stays. The cast requires viewNotch's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
        if (hasNotchAtHuawei(getActivity())) {
            int[] size = getNotchSizeAtHuawei(getActivity());
            // Element 1 of the reflected size array becomes the height; when the size probe fails
            // it is 0, which collapses the spacer.
            layoutParams.height = size[1];
        } else if (hasNotchAtVivo(getActivity())) {
            // This branch passes 27 through ScreenUtil.dp2px, while the next branch sets 80
            // directly as a pixel value with no conversion.
            layoutParams.height = (int) ScreenUtil.dp2px(getActivity(), 27);
        } else if (hasNotchAtOPPO(getActivity())) {
            layoutParams.height = 80;
        }
        binding.viewNotch.requestLayout();

        //弹出隐私协议弹窗
        PrivacyDialog dialog = new PrivacyDialog(getActivity());
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Keeps two pages alive on each side. With clipChildren off and 30 px margins,
        // neighbouring banners can draw outside the current page's bounds.
        binding.include.vp.setOffscreenPageLimit(2);
        binding.include.vp.setPageMargin(30);
        binding.include.vp.setClipChildren(false);
        // CardTransformer scales by 1.0 + (1 - |position|) × 0.2; for example, position 0.5 gives
        // 1.1 and the centred page gives 1.2. Passing true draws the pages from last to first.
        binding.include.vp.setPageTransformer(true, new CardTransformer());
        binding.include.rvHotGood.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        hotGoodAdapter = new HotGoodAdapter();
        hotGoodAdapter.bindToRecyclerView(binding.include.rvHotGood);
        hotGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodDetailActivity.startActivity(getActivity(), hotGoodList.get(position).getId());
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rv.setNestedScrollingEnabled(false);
        hotAdapter = new ArticleAdapter();
        hotAdapter.bindToRecyclerView(binding.rv);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleDetailActivity.startActivity(getActivity(), articleList.get(position).getId());
        });
        // First load of all three feeds. It must come after both adapters exist, because the reply
        // handlers call into them.
        requestData();
    }


    /**
     * iv_more needs the host activity to be VestMainActivity, or the cast throws
     * ClassCastException. It switches the host to fragment index 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                ((VestMainActivity) getActivity()).switchFragment(1);
                break;
            case R.id.tv_analysis:
                startActivity(P2Activity.class);
                break;
            case R.id.tv_service:
                startActivity(P1Activity.class);
                break;
            case R.id.tv_fresh:
                startActivity(YJFKActivity.class);
                break;
            case R.id.tv_video:
                startActivity(GYWMActivity.class);
                break;
        }
    }

    /**
     * Pager adapter with one banner image per Banner; the inflated view itself serves as each
     * page's key.
     */
    class ImgAdapter extends PagerAdapter {

        private Context mContext;
        private List<Banner> imgs;

        public ImgAdapter(Context mContext, List<Banner> imgs) {
            this.mContext = mContext;
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container here, because a
            // PagerAdapter must add its own page views.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_vp_banner, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            GlideUtil.load(mContext, iv, imgs.get(position).getSrc(), 0);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView above; without it, pages pushed past the offscreen limit would
            // stay attached.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    /**
     * Each subscription is tied to the fragment lifecycle and updates the screen only on status
     * 200; otherwise the current content stays.
     */
    private void requestData() {
        RetrofitUtil.provideHttpService().getBanner()
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle()).subscribe(result -> {
            if (result.getStatus() == 200) {
                ImgAdapter imgAdapter = new ImgAdapter(getActivity(), result.getData());
                binding.include.vp.setAdapter(imgAdapter);
                // Opens on index 1, the second banner; ViewPager clamps this to the last page when
                // only one banner arrives.
                binding.include.vp.setCurrentItem(1);
            }
        }, throwable -> { throwable.printStackTrace(); binding.ptr.refreshComplete(); }, () -> {
            // Runs on completion or error: the first request to finish ends the refresh
            // indicator.
            binding.ptr.refreshComplete();
        });
        RetrofitUtil.provideHttpService().getHotGood()
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle()).subscribe(result -> {
            if (result.getStatus() == 200) {
                hotGoodList.clear();
                hotGoodList.addAll(result.getData());
                hotGoodAdapter.replaceData(hotGoodList);
            }
        }, throwable -> { throwable.printStackTrace(); binding.ptr.refreshComplete(); }, () -> {
            binding.ptr.refreshComplete();
        });
        RetrofitUtil.provideHttpService().getArticle()
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle()).subscribe(result -> {
            if (result.getStatus() == 200) {
                // The map's values become the article list in the map's iteration order; the keys
                // are dropped.
                articleList.clear();
                Iterator<Map.Entry<String, Article>> entries = result.getData().entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, Article> entry = entries.next();
                    articleList.add(entry.getValue());
                }
                hotAdapter.replaceData(articleList);
            }
        }, throwable -> { throwable.printStackTrace(); binding.ptr.refreshComplete(); }, () -> {
            binding.ptr.refreshComplete();
        });
    }

    /**
     * Loads the vendor class by name and calls its static no-argument hasNotchInScreen; the Class
     * receiver is ignored for a static method. Failures are logged and give false. The return
     * inside finally also discards anything else thrown from the try block.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Uses the same reflection path for getNotchSize. On any failure the result stays {0, 0}, and
     * initView reads element 1 as a height.
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Calls isFeatureSupport(int) with VIVO_NOTCH on a class loaded by name; failures are logged
     * and give false, as in hasNotchAtHuawei.
     */
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Uses no reflection: asks PackageManager whether the named system feature is declared, so no
     * missing-class case arises.
     */
    public static boolean hasNotchAtOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

}
