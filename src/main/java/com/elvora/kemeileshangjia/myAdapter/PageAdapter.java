package com.elvora.kemeileshangjia.myAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> driverList;

    private List<String> titles;

    public PageAdapter(FragmentManager fm, List<? extends Fragment> driverList, List<String> titles) {
        super(fm);
        this.driverList = driverList;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return driverList.get(position);
    }

    @Override
    public int getCount() {
        return driverList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
