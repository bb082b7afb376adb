/*
 * Supplies pager pages from a caller's fragment list and tab titles from a parallel list of
 * DataBean labels, matched by index. Both lists are held by reference and can be swapped through
 * the setters. With the two-argument constructor both lists stay null, so the pager reports zero
 * pages until fragments are set.
 */
package com.gartarex.ui.study.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartarex.bean.DataBean;

import java.util.List;

/**
 * Fragment 分页适配器
 */
public class ShuCaiFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<?> fragments;
    private List<DataBean> titles;

    public ShuCaiFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public ShuCaiFragmentStatePagerAdapter(@NonNull FragmentManager fm,
                                           int behavior,
                                           List<?> fragments,
                                           List<DataBean> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Return the Fragment associated with a specified position.
     * getItem(int position) 方法，它会根据当前选中的position 来显示指定的Fragment
     *
     * @param position
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is a wildcard type, so each element is cast here; an element that is not a
        // Fragment throws ClassCastException.
        return (fragments == null) ? null : (Fragment) fragments.get(position);
    }

    /**
     * 获取的页面数
     * // return the number of views to display
     *
     * @return
     */
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Titles may be shorter than the fragment list. For example, with 3 titles and 4 fragments,
     * position 3 gets an empty title, as does every position when titles is null.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        //// return the title to display
        if (titles != null && position < titles.size()) {
            return titles.get(position).getLabel();
        } else {
            return "";
        }
    }

    public List<?> getFragments() {
        return fragments;
    }

    /**
     * Swapping the list does not refresh the pager by itself; ViewPager picks up a new count only
     * after notifyDataSetChanged.
     */
    public void setFragments(List<?> fragments) {
        this.fragments = fragments;
    }

    public List<DataBean> getTitles() {
        return titles;
    }

    /**
     * Labels are read by index in getPageTitle, so the list should follow the fragment order.
     */
    public void setTitles(List<DataBean> titles) {
        this.titles = titles;
    }
}
