/*
 * Base fragment that fixes the lifecycle order for its subclasses. onCreate hands the arguments
 * Bundle to onGetArguments, and onCreateView inflates the layout id returned by getContentLayout.
 * onViewCreated binds the ButterKnife fields before it calls viewCreated, so subclass setup can
 * use the bound views. The Unbinder from that binding is released in onDestroyView, and the host
 * Activity is kept from onAttach until onDetach.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public  abstract class BaseFragment extends Fragment{

    private Unbinder mUnbinder;
    protected Activity mActivity;
    public abstract  int getContentLayout();

    public abstract void  viewCreated(View view,Bundle savedInstanceState);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so onGetArguments implementations must not touch bound
        // views, and the Bundle they get may be null.
        onGetArguments(getArguments());
    }
    public  abstract void create(Bundle savedInstanceState);

    public abstract void  onGetArguments(@Nullable final Bundle bundle);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getContentLayout(),container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this,view);
        viewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;

    }
}
