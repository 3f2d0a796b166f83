/*
 * Pages a fixed list of framework Fragments in a ViewPager and batches every add, attach and
 * detach of one update pass into a single FragmentTransaction, which finishUpdate commits.
 * instantiateItem and destroyItem open that transaction only when needed and share it through
 * mCurTransaction, so they rely on ViewPager calling finishUpdate after them. setPrimaryItem
 * tracks the shown page in mCurrentPrimaryItem. It sets menu visibility and the user-visible hint
 * to true on the shown page and to false on the page it replaces.
 */
package com.example.jingw.jingweirecyle.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * TabLayout + ViewPager 的分页适配器，页面是 android.app.Fragment：通过 FragmentManager 把第 i 个 fragment
 * 加进 ViewPager（容器 id），移出时 detach，再回来时 attach。
 */
public class MyTabLayoutPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments;
    private final List<String> mTitles;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public MyTabLayoutPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        mFragmentManager = fm;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = mFragments.get(position);
        // 移出过的页面是 detach 状态，重新 attach
        if (fragment.isDetached()) {
            mCurTransaction.attach(fragment);
        } else {
            // A fragment that was never added goes into the pager's container by the container's
            // view id.
            mCurTransaction.add(container.getId(), fragment);
        }
        // New pages start hidden, and setPrimaryItem later marks the shown one visible.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach, not remove, keeps the fragment in the manager, so instantiateItem finds it
        // detached and attaches it again.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss still commits after the host has saved its state, where a
            // plain commit would throw.
            mCurTransaction.commitAllowingStateLoss();
            // Cleared so the next update pass begins a fresh transaction instead of reusing a
            // committed one.
            mCurTransaction = null;
            // 宿主已销毁时不能再执行
            if (!mFragmentManager.isDestroyed()) {
                mFragmentManager.executePendingTransactions();
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is its fragment's root view, so ViewPager matches child views to pages by
        // identity.
        return ((Fragment) object).getView() == view;
    }
}
