/*
 * Hosts the full-screen preview. onCreate reads the entity list and start index that newIntent
 * packed, builds a black FrameLayout holding a ViewPager2 fed by PreviewAdapter, and jumps to the
 * index. After layout it asks the adapter to select that page. As the adapter's PreviewCallback,
 * the activity fades the shared background drawable in onAlphaChanged, restores it to opaque in
 * onShow and onReset, and finishes without a window animation in onHide. onDestroy releases and
 * nulls the adapter, which the posted runnable checks before using it.
 */
package com.lqr.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Full-screen preview of a list of images (and videos), opened at one of them. The page opened
 * with grows out of its place on the calling screen; the black background fades with the drag
 * that closes the preview.
 */
public class PreviewActivity extends AppCompatActivity implements PreviewAdapter.PreviewCallback {

    /**
     * Keys shared by newIntent and onCreate; renaming one side breaks the handoff.
     */
    public static final String EXTRA_LIST = "preview_list";
    public static final String EXTRA_INDEX = "preview_index";

    public ViewPager2 viewPager;
    public PreviewAdapter adapter;
    public ColorDrawable background;

    public static Intent newIntent(Context context, ArrayList<PreviewEntity> list, int index) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LIST, list);
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing list extra gives null, which goes to addEntities unchanged; a missing index
        // opens page 0.
        ArrayList<PreviewEntity> list = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        // Kept as a field so the callbacks can change its alpha, where 255 is opaque and 0 is
        // fully transparent.
        background = new ColorDrawable(Color.BLACK);
        FrameLayout root = new FrameLayout(this);
        root.setBackground(background);
        viewPager = new ViewPager2(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        adapter = new PreviewAdapter(this);
        adapter.setCallback(this);
        adapter.addEntities(list);
        viewPager.setAdapter(adapter);
        // false jumps straight to the page instead of scrolling the pager through the pages before
        // it.
        viewPager.setCurrentItem(index, false);
        // The opened page's holder exists once the pager has laid out.
        viewPager.post(() -> {
            if (adapter != null) adapter.selectPage(viewPager, index);
        });
    }

    @Override
    public void onShow() {
        background.setAlpha(255);
    }

    @Override
    public void onHide() {
        finish();
        // Passing 0, 0 suppresses the window exit animation, leaving the image's own exit
        // transition as the only animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onReset() {
        background.setAlpha(255);
    }

    @Override
    public void onAlphaChanged(float alpha) {
        // alpha is in 0..1 and the cast truncates, e.g. 0.5 becomes 127.
        background.setAlpha((int) (alpha * 255));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
}
