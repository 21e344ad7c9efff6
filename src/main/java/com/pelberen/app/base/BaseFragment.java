/*
 * Tracks two separate visibility signals, the pager's user-visible hint and the hidden state set
 * by fragment show/hide, and folds them into one boolean so subclasses get a single change
 * callback. Visibility is dispatched only while the view exists, with rootView acting as that
 * flag. onViewCreated dispatches the starting state after the set-up hooks. onDestroyView resets
 * the flags, so a recreated view gets its first-visible callback again.
 */
package com.pelberen.app.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.util.ProgressUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. The view is the root of dataBinding's binding; then before,
 * initView and initData run. onFragmentVisibleChange fires when the fragment is shown or hidden
 * (user-visible hint of pagers, show/hide of transactions); onFragmentFirstVisible the first time
 * it is visible (lazy loading).
 */
public abstract class BaseFragment extends RxFragment {
    public ProgressUtil progressUtil;
    private View rootView;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressUtil = new ProgressUtil(getActivity());
        // rootView also serves as the "view exists" check in setUserVisibleHint and
        // onHiddenChanged, which can be called before onCreateView; until then their changes are
        // not dispatched.
        rootView = dataBinding(inflater, container).getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        before(savedInstanceState);
        initView();
        initData();
        // Both conditions must hold. For example, a fragment that is shown by a transaction but
        // sits on an off-screen pager page stays invisible.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    public abstract ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container);

    public void before(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * Called when the fragment becomes visible or hidden.
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Called the first time the fragment is visible after its view was created.
     */
    public void onFragmentFirstVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    /**
     * Only real changes get through: a call with the current value returns early, so
     * onFragmentVisibleChange never fires twice in a row with the same argument.
     */
    private void dispatchVisible(boolean visible) {
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        // Example: hint true and not hidden gives dispatchVisible(true), which sets the flag,
        // calls onFragmentFirstVisible, then onFragmentVisibleChange(true). A later hide and show
        // calls only onFragmentVisibleChange.
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressUtil != null) {
            progressUtil.closeProgress();
        }
        // Without this reset, a view rebuilt after onDestroyView (a pager dropping an off-screen
        // page) would skip lazy loading and could ignore its first visibility change.
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void EventBusReg() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
