/*
 * Feeds a fragment pager from a fixed fragment list and a matching title list. When the system
 * rebuilds the screen, the FragmentManager restores the pages with "android:switcher:" tags. The
 * constructor puts those restored instances back into the list at their positions, so the pager
 * shows the live fragments.
 */
package com.elvora.kemeileshangjia.myAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragmentList;

    private List<String> titles;

    @SuppressWarnings("unchecked")
    public PageAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles=titles;
        // 系统重建页面时，各页由 FragmentManager 恢复（tag 为 android:switcher:容器id:位置），列表要指向这些 fragment
        for (Fragment f : fm.getFragments()) {
            // Example: the tag "android:switcher:5:1" yields the position "1", so list index 1 is
            // replaced. The list must be mutable and already long enough.
            if (f.getTag() != null && f.getTag().startsWith("android:switcher:"))
                ((List<Fragment>) fragmentList).set(Integer.parseInt(f.getTag().substring(f.getTag().lastIndexOf(':') + 1)), f);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be at least as long as the fragment list.
        return titles.get(position);
    }
}
