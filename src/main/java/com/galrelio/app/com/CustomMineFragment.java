/*
 * Builds the account screen, whose contents depend on the static VestMainActivity.isLogin flag.
 * dataBinding inflates the layout, keeps the binding and hands the fragment to the layout as its
 * context variable. onClick reads the flag to send logged-out users to VestLoginActivity, and
 * clears it on logout or account cancellation. judge() shows the logged-in or logged-out views to
 * match the flag, and onResume reruns it so the screen refreshes after returning from login.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.base.BaseFragment;
import com.pelberen.util.ToastUtil;
import com.galrelio.app.com.databinding.FragmentMineVestBinding;

public class CustomMineFragment extends BaseFragment {
    /**
     * Null until dataBinding runs, so judge() can only be called after the view has been inflated.
     */
    private FragmentMineVestBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_vest, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Chooses the action by view id; the three feature entries tv_m1 to tv_m3 open the login
     * screen instead when isLogin is false, and return early so the feature screen is not also
     * started.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(VestLoginActivity.class);
                break;
            case R.id.tv_m1:
                //支付
                if (!VestMainActivity.isLogin) {
                    startActivity(VestLoginActivity.class);
                    return;
                }
                startActivity(FukuanActivity.class);
                break;
            case R.id.tv_m2:
                if (!VestMainActivity.isLogin) {
                    startActivity(VestLoginActivity.class);
                    return;
                }

                //收货
                startActivity(ShouhuoActivity.class);
                break;
            case R.id.tv_m3:
                if (!VestMainActivity.isLogin) {
                    startActivity(VestLoginActivity.class);
                    return;
                }

                //优惠
                startActivity(YouhuiActivity.class);
                break;
            case R.id.tv_logout:
                //退出登录
                ToastUtil.show("退出登录成功");
                // Logout and cancellation both only clear the shared flag; judge() is called here
                // because onResume does not fire while this fragment stays on screen.
                VestMainActivity.isLogin = false;
                judge();
                break;
            case R.id.tv_xiaohu:
                //注销
                ToastUtil.show("账户注销成功");
                VestMainActivity.isLogin = false;
                judge();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        judge();
    }

    /**
     * Logged in shows the avatar, logout and cancel views and hides the login block; logged out
     * does the reverse, and INVISIBLE keeps each view's space in the layout.
     */
    private void judge() {
        if (VestMainActivity.isLogin) {
            binding.llAvatar.setVisibility(View.VISIBLE);
            binding.tvLogout.setVisibility(View.VISIBLE);
            binding.tvXiaohu.setVisibility(View.VISIBLE);
            binding.llLogin.setVisibility(View.INVISIBLE);
        } else {
            binding.llAvatar.setVisibility(View.INVISIBLE);
            binding.tvLogout.setVisibility(View.INVISIBLE);
            binding.tvXiaohu.setVisibility(View.INVISIBLE);
            binding.llLogin.setVisibility(View.VISIBLE);
        }
    }
}
