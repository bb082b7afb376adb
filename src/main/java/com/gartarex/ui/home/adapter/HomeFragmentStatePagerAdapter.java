/*
 * Supplies a pager with fragments taken by index from one list and titles from a second list, and
 * either list may be null. A null fragment list counts as zero pages, and a missing title comes
 * back as an empty string.
 */
package com.gartarex.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 描述 :FragmentPagerAdapter
 */
public class HomeFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Typed with a wildcard so any list can be passed in. Each element must still be a Fragment,
     * since getItem casts it and throws ClassCastException otherwise.
     */
    private List<?> fragments;   //为泛型设置通配符
    private List<String> titles;

    /**
     * Leaves both lists null, so the pager shows no pages until setFragments is called.
     */
    public HomeFragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm,behavior);
    }

    public HomeFragmentStatePagerAdapter(FragmentManager fm, int behavior,List<?> fragments, List<String> titles) {
        super(fm,behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return (Fragment)fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the fragment list. For example, position 3 with two
        // titles returns "".
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    public List<?> getFragments() {
        return fragments;
    }

    /**
     * Replacing the list does not refresh the pager by itself; as with any PagerAdapter,
     * notifyDataSetChanged must follow.
     */
    public void setFragments(List<?> fragments) {
        this.fragments = fragments;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

}
