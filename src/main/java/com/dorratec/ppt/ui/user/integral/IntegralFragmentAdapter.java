/*
 * Supplies the two pages of the points screen, purchase records and points details, matched by
 * index to the titles list. Both fragments are created once in the constructor and reused.
 * getCount is taken from titles while getItem reads fragments, so the two lists must stay the same
 * length. setPrimaryItem keeps the page currently shown for getCurrentFragment.
 */
package com.dorratec.ppt.ui.user.integral;

import android.text.Html;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorratec.ppt.ui.user.integral.list.IntegralListFragment;
import com.dorratec.ppt.ui.user.integral.record.IntegralRecordListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分管理Fragment集合
 */
public class IntegralFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;
    private Fragment currentFragment;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Null until the ViewPager first calls this; after that it holds the visible page.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public IntegralFragmentAdapter(FragmentManager fm) {
        super(fm);
        titles.add("购买记录");
        titles.add("积分明细");
        fragments = new ArrayList<Fragment>();
        fragments.add(new IntegralListFragment());
        fragments.add(new IntegralRecordListFragment());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged
        // and rebuild it.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles go through Html.fromHtml, so any markup in them would be rendered; the current
        // titles are plain text.
        return Html.fromHtml(titles.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The page id is the fragment instance's hash, so each stored fragment keeps its own id
        // for as long as it lives.
        return fragments.get(position).hashCode();
    }

    public List<Fragment> getFragments(){
        return fragments;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

}
