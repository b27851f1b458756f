/*
 * Supplies a ViewPager with a fixed list of fragments, one per tab, and optionally a list of tab
 * titles. The page count and the pages come straight from the caller's fragment list.
 */
package com.fentavex.business.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

public class FragmentTabAdapter extends android.support.v13.app.FragmentPagerAdapter {

    private List<Fragment> fragments; // 一个tab页面对应一个Fragment
    private List<String> titles; // 用于定义tab的标题
    private FragmentManager fragmentManager;  // 用于对Fragment管理

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE. Returning it for every page makes the
        // ViewPager treat all pages as removed on notifyDataSetChanged, so it asks for them again.
        return -2;
    }

    /**
     * 得到每个页面
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 每个页面的title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only with the three-argument constructor; otherwise titles is null and no
        // title is returned.
        if (titles == null) {
            return null;
        }
        // Assumes the titles list has at least as many entries as the fragments list.
        return titles.get(position);
    }

}
