/*
 * Base fragment that uses the subclass binding as its view, captures the context once the view
 * exists, and runs initEventAndData in onActivityCreated, after both, so subclasses can use the
 * views and mContext there. The binding reference is cleared in onDestroy.
 */
package com.dorratec.ppt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class SimpleFragment extends Fragment {

    public abstract ViewBinding getLayout(ViewGroup viewGroup);

    public abstract void initEventAndData(Bundle savedInstanceState);

    protected Context mContext;
    protected ViewBinding viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container can be null, so getLayout must be able to inflate without a parent.
        viewBinding = getLayout(container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventAndData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewBinding != null) viewBinding = null;
    }
}
