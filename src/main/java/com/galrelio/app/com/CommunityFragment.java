/*
 * Inflates fragment_community through data binding and sets this fragment as the layout's context
 * variable before returning the binding. initView and initData are empty, so the fragment loads no
 * data and wires no views itself.
 */
package com.galrelio.app.com;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.base.BaseFragment;
import com.galrelio.app.com.databinding.FragmentCommunityBinding;

public class CommunityFragment extends BaseFragment {

    private FragmentCommunityBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentCommunityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
