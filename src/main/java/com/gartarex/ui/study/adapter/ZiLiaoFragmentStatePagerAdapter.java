/*
 * Supplies fragments and tab titles to a ViewPager from two lists that can be replaced. The count
 * comes only from the fragment list, and titles are read by index with an empty fallback, so the
 * two lists may differ in length.
 */
package com.gartarex.ui.study.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartarex.bean.DataBean;

import java.util.List;

public class ZiLiaoFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Typed as a wildcard, so each element has to be a Fragment when read, or getItem throws a
     * ClassCastException.
     */
    private List<?> fragments;
    private List<DataBean> titles;//存放标题


    public ZiLiaoFragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public ZiLiaoFragmentStatePagerAdapter(FragmentManager fm, int behavior, List<?> fragments, List<DataBean> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The null branch is not reached in normal paging, because getCount returns 0 when the
        // list is null.
        return fragments == null ? null : (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list or a position past its end yields "", so three fragments with two
        // titles give a blank third tab.
        return titles != null && position < titles.size() ? titles.get(position).getLabel() : "";
    }

    public List<?> getFragments() {
        return fragments;
    }

    public void setFragments(List<?> fragments) {
        // Replacing the list does not notify the pager; a caller must do that for the change to
        // show.
        this.fragments = fragments;
    }

    public List<DataBean> getTitles() {
        return titles;
    }

    public void setTitles(List<DataBean> titles) {
        this.titles = titles;
    }
}
