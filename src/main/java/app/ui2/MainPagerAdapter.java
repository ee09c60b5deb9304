/*
 * Feeds ViewPager2 a list of fragment instances: createFragment returns the stored fragment at the
 * given position, and addFragments appends more and refreshes the pager.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面适配器
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    //子项
    public List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public void addFragments(List<Fragment> list) {
        fragments.addAll(list);
        // Without this the pager would not pick up the new count from getItemCount.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
