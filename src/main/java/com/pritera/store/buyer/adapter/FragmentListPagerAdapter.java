/*
 * Shows a fixed list of LoadingFragment instances as ViewPager pages by handing the pager each
 * fragment's root view rather than the fragment itself. instantiateItem adds a fragment to the
 * FragmentManager the first time its page is needed, then attaches that fragment's view to the
 * pager. destroyItem only detaches the view and leaves the fragment added for reuse.
 * isViewFromObject matches by identity because the page key is that same view.
 */
package com.pritera.store.buyer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.buyer.ui.LoadingFragment;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends PagerAdapter {

    private ArrayList<LoadingFragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentListPagerAdapter(ArrayList<LoadingFragment> fragments,
                                    FragmentManager fragmentManager) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getName());
            ft.commit();
            // Runs the add immediately so the transaction is complete before getView is read,
            // rather than waiting for the next frame.
            fragmentManager.executePendingTransactions();
        }
        View view = fragment.getView();
        // A fragment whose view was detached by destroyItem skips the transaction and only has its
        // view added back here.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
