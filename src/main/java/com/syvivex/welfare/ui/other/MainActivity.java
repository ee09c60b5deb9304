/*
 * Main screen with four tabs behind a bottom navigation view. The launch intent's "from_Tag" value
 * is passed to each tab fragment. initFragments adds all four tab fragments to one container and
 * hides every one but the current one. Tab taps then swap visibility through switchFragment while
 * currentIndex tracks which fragment is visible. NetworkHelper is started in initViewModel and
 * stopped in onDestroy.
 */
package com.syvivex.welfare.ui.other;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvivex.welfare.R;
import com.syvivex.welfare.ui.home.HomeFragment;
import com.syvivex.welfare.ui.mine.MineFragment;
import com.syvivex.welfare.ui.welfare.WelfareFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.MainActivityBinding;

import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import app.projection.ProjectionFragment;

import app.network.NetworkHelper;

import compat.ContextColorUtil;

import base.BaseActivity;

public class MainActivity extends BaseActivity {

    public MainActivityBinding binding;

    public String fromTag;

    public List<Fragment> fragments;
    public int currentIndex;

    @Override
    public View createView() {
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isStatusBarTransparent() {
        // These status and navigation bar calls read binding.rootLayout, so this hook needs
        // createView to have run first.
        StatusBarUtils.setStatusBarTranslucent(this, binding.rootLayout, false);
        int statusBarColor = ContextColorUtil.getColor(this, R.color.white_bg);
        NavigationBarUtils.setNavigationBarColor(this, statusBarColor);
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initViewModel() {
        // Paired with the stop call in onDestroy.
        NetworkHelper.getInstance().start(this, null);
    }

    @Override
    public void initListeners() {
        binding.navView.setOnItemSelectedListener((menuItem) -> onNavigationItemSelected(menuItem));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        fromTag = intent.getStringExtra("from_Tag");

        // Passing null clears the tint so menu icons keep their own colours.
        binding.navView.setItemIconTintList(null);

        int[] menuIdArr = new int[]{R.id.navigation_home,
                R.id.navigation_projection,
                R.id.navigation_welfare,
                R.id.navigation_mine};
        // The menu item views are found inside the navigation view's first child and given a
        // long-click listener that consumes the event, so a long press does nothing visible.
        View navBottomView = binding.navView.getChildAt(0);
        for (int menuId : menuIdArr) {
            View menuView = navBottomView.findViewById(menuId);
            menuView.setOnLongClickListener(v -> MainActivity.consumeLongClick(v));
        }

        initFragments();
    }

    public static boolean consumeLongClick(View v) {
        return true;
    }

    public final void initFragments() {
        // Index 0 is the home tab; the loop below hides every fragment except this one.
        currentIndex = 0;
        fragments = new ArrayList<>(4);
        fragments.add(HomeFragment.newInstance(fromTag));
        fragments.add(ProjectionFragment.newInstance(fromTag));
        fragments.add(WelfareFragment.newInstance(fromTag));
        fragments.add(MineFragment.newInstance(fromTag));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // All four fragments are added once and kept, so switching tabs only hides and shows
            // them instead of recreating them.
            transaction.add(R.id.containerView, fragments.get(i));
            if (i != currentIndex) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId) {
            case R.id.navigation_home:
                switchFragment(0);
                // The welfare tab is the only one that switches without setting the status bar
                // theme.
                StatusBarUtils.setStatusBarTheme2(this, true, false);
                return true;
            case R.id.navigation_projection:
                switchFragment(1);
                StatusBarUtils.setStatusBarTheme2(this, true, false);
                return true;
            case R.id.navigation_welfare:
                switchFragment(2);
                return true;
            case R.id.navigation_mine:
                switchFragment(3);
                StatusBarUtils.setStatusBarTheme2(this, true, false);
                return true;
            default:
                // Unknown ids still return true, so the navigation view treats them as selected.
                return true;
        }
    }

    public final void switchFragment(int checkedIndex) {
        // Tab taps before initFragments has run are ignored.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: with currentIndex 0 and the welfare tab chosen, fragment 0 is hidden, fragment
        // 2 is shown and currentIndex becomes 2.
        transaction.hide(fragments.get(currentIndex));
        transaction.show(fragments.get(checkedIndex));
        transaction.commit();

        currentIndex = checkedIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopped after super.onDestroy, matching the start in initViewModel.
        NetworkHelper.getInstance().stop(this);
    }
}
