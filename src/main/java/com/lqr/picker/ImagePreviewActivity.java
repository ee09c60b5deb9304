/*
 * Full-screen pager over pictures that lets the user select or deselect each one against a limit,
 * toggle an "original" flag and hand the selection back to the caller. onCreate restores
 * SelectionHolder state first, then initViews assigns the views, initData wires PreviewController
 * to the pager and thumbnail strip and registers listeners, and bindClickListeners attaches this
 * activity as click handler; initData and bindClickListeners depend on the views initViews
 * assigns, so that order is required. Selection count changes reach refreshControls through the
 * SelectionHolder listener, and page changes reach updatePageInfo through the PreviewController
 * listener. Back and confirm both leave through finishWithResult, which packs the current
 * selection into the result intent.
 */
package com.lqr.picker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import adapter.PreviewPagerAdapter;
import androidx.annotation.Nullable;

import app.selection.PreviewController;
import app.selection.SelectionHolder;
import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import com.lqr.picker.model.Album;
import com.lqr.picker.model.Picture;
import com.lqr.picker.utils.FileSizeUtil;
import com.lqr.picker.utils.ResourceUtils;
import com.lqr.picker.widget.HorizontalRecyclerView;

import com.syvivex.welfare.R;
import compat.ContextColorUtil;
import config.PickerConfig;

public class ImagePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra keys are qualified with this class through ResourceUtils.qualify. EXTRA_LIST carries
     * the selected pictures both into and out of the activity, EXTRA_ALBUM an optional album to
     * page through, and EXTRA_ITEM the picture handed to bindViewPager.
     */
    public static final String EXTRA_LIST =
            ResourceUtils.qualify(ImagePreviewActivity.class, "EXTRA_LIST");
    public static final String EXTRA_ALBUM =
            ResourceUtils.qualify(ImagePreviewActivity.class, "extra_album");
    public static final String EXTRA_ITEM =
            ResourceUtils.qualify(ImagePreviewActivity.class, "extra_item");

    /**
     * The controller and the holder live as long as the activity; bindViewPager and
     * bindThumbnailList give the controller the holder, and release tears both down.
     */
    public final PreviewController previewController = new PreviewController();
    public final SelectionHolder selectionManager = new SelectionHolder();

    public View statusBarView;
    public View navigationBarView;
    public RelativeLayout titleBar;
    public LinearLayout backButton;
    public TextView pageIndicator;
    public LinearLayout selectButton;
    public ImageView selectIcon;
    public PhotoViewPager viewPager;

    public FrameLayout bottomBar;
    public HorizontalRecyclerView thumbnailList;
    public RelativeLayout bottomLayout;
    public TextView editButton;
    public LinearLayout originalButton;
    public ImageView originalIcon;
    public TextView originalSizeText;
    public TextView confirmButton;
    public PickerConfig pickerConfig;
    /**
     * Guards release so its teardown runs once, even though onStop (when finishing) and onDestroy
     * can both call it.
     */
    public boolean released;
    /**
     * True when onCreate received a saved bundle, so initData keeps the restored selection instead
     * of overwriting it with the intent's list.
     */
    private boolean stateRestored;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // Must run before initData, which skips loading EXTRA_LIST when stateRestored is true and
        // so relies on the holder already holding the saved selection.
        selectionManager.restoreState(savedInstanceState);
        stateRestored = savedInstanceState != null;
        initViews();
        initData();
        bindClickListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the bundle carries the selection that restoreState reads back in
        // onCreate.
        selectionManager.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        previewController.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here only when finishing frees resources before onDestroy; otherwise onDestroy
        // releases, and the released flag turns the second call into a no-op.
        if (isFinishing()) {
            release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press still returns the current selection, with confirmOK set to false.
        finishWithResult(false);
    }

    public final void release() {
        if (released) {
            return;
        }
        released = true;
        previewController.release();
        selectionManager.release();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            finishWithResult(false);
        } else if (v.getId() == R.id.select_layout) {
            // Three cases: an unselected picture under the limit is added and its icon checked; a
            // selected picture is removed even when the holder is full, so a full selection can
            // still shrink; an unselected picture at the limit only shows a toast with the max
            // count.
            Picture current = previewController.getCurrentPicture();
            boolean selected = selectionManager.isSelected(current);
            boolean reachedLimit = selectionManager.isFull();
            if (!reachedLimit && !selected) {
                selectionManager.add(current);
                previewController.notifyItemAdded();
            }
            if (selected) {
                // Index is read before remove, while the picture is still in the selection, so the
                // controller is told the position it occupied.
                int removedIndex = selectionManager.indexOf(current);
                selectionManager.remove(current);
                previewController.notifyItemRemoved(removedIndex);
                selectIcon.setSelected(false);
            } else if (reachedLimit) {
                showToast(getString(R.string.select_limit, selectionManager.getMaxCount()));
            } else {
                selectIcon.setSelected(true);
            }
        } else if (v.getId() == R.id.edit_button) {
            showToast("暂不可用");
        } else if (v.getId() == R.id.original_layout) {
            // Flips the shared config flag, then redraws the icon and size text for the current
            // selection.
            pickerConfig.setOriginal(!pickerConfig.isOriginal());
            updateOriginalSize(selectionManager.getSelectedCount());
        } else if (v.getId() == R.id.confirm_button) {
            finishWithResult(true);
        }
    }

    public final void updatePageInfo(int total, int position, boolean selected) {
        // position is zero-based: page 0 of 5 shows "1/5".
        pageIndicator.setText((position + 1) + "/" + total);
        selectIcon.setSelected(selected);
    }

    /**
     * With a selection in multi mode the text gets a count suffix, e.g. custom text "Send" with 2
     * of 9 gives "Send(2/9)"; single mode shows only the text. With nothing selected the button is
     * disabled.
     */
    public final void updateConfirmButton(int total, int selectedCount) {
        if (selectedCount > 0) {
            if (pickerConfig.isSingleMode()) {
                if (!TextUtils.isEmpty(pickerConfig.getConfirmText())) {
                    confirmButton.setText(pickerConfig.getConfirmText());
                } else {
                    confirmButton.setText(getString(R.string.confirm));
                }
            } else {
                if (!TextUtils.isEmpty(pickerConfig.getConfirmText())) {
                    confirmButton.setText(pickerConfig.getConfirmText() + "(" + selectedCount + "/" + total + ")");
                } else {
                    confirmButton.setText(getString(R.string.confirm_with_count, selectedCount, total));
                }
            }
            confirmButton.setEnabled(true);
        } else {
            if (!TextUtils.isEmpty(pickerConfig.getConfirmText())) {
                confirmButton.setText(pickerConfig.getConfirmText());
            } else {
                confirmButton.setText(getString(R.string.confirm));
            }
            confirmButton.setEnabled(false);
        }
    }

    /**
     * When original is on and at least one picture is selected, the holder's total size is
     * formatted by FileSizeUtil.convertSize with argument 3 and shown; in every other case the
     * text is cleared and hidden.
     */
    public final void updateOriginalSize(int selectedCount) {
        originalIcon.setSelected(pickerConfig.isOriginal());
        if (pickerConfig.isOriginal()) {
            originalIcon.setSelected(true);
            if (selectedCount > 0) {
                String size = String.valueOf(FileSizeUtil.convertSize(selectionManager.getTotalSize(), 3));
                originalSizeText.setText(getString(R.string.original_size, size));
                if (originalSizeText.getVisibility() != View.VISIBLE) {
                    originalSizeText.setVisibility(View.VISIBLE);
                }
            } else {
                originalSizeText.setText("");
                if (originalSizeText.getVisibility() != View.GONE) {
                    originalSizeText.setVisibility(View.GONE);
                }
            }
        } else {
            originalIcon.setSelected(false);
            originalSizeText.setText("");
            if (originalSizeText.getVisibility() != View.GONE) {
                originalSizeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once from initData and again from the selection listener on each count change. The
     * edit button shows only when config enables editing and the current picture exists and is
     * editable; the original row shows only when config allows it, and only then is its size text
     * refreshed.
     */
    public void refreshControls(int total, int selectedCount) {
        updateConfirmButton(total, selectedCount);
        if (pickerConfig.isEditEnabled() && previewController.getCurrentPicture() != null
                && previewController.getCurrentPicture().isEditable()) {
            if (editButton.getVisibility() != View.VISIBLE) {
                editButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (editButton.getVisibility() != View.GONE) {
                editButton.setVisibility(View.GONE);
            }
        }
        if (pickerConfig.isShowOriginal()) {
            if (originalButton.getVisibility() != View.VISIBLE) {
                originalButton.setVisibility(View.VISIBLE);
            }
            updateOriginalSize(selectedCount);
        } else {
            if (originalButton.getVisibility() != View.GONE) {
                originalButton.setVisibility(View.GONE);
            }
        }
    }

    public void initData() {
        Intent intent = getIntent();
        // Returning is needed because everything below reads extras from the intent.
        if (intent == null) {
            finish();
            return;
        }
        pickerConfig = PickerConfig.getInstance();
        selectionManager.setConfig(pickerConfig);
        // After a restore the saved selection wins over the list the caller passed in.
        if (!stateRestored) {
            selectionManager.setSelectedPictures(intent.getParcelableArrayListExtra(EXTRA_LIST));
        }
        selectionManager.setOnSelectionChangedListener(new SelectionHolder.SelectionListener() {
            @Override
            public void onCountChanged(int total, int selectedCount) {
                refreshControls(total, selectedCount);
            }
        });
        // Initial refresh before any listener fires, passing the max count as the total shown on
        // the confirm button.
        refreshControls(selectionManager.getMaxCount(), selectionManager.getSelectedCount());
        previewController.bindViewPager(
                this,
                viewPager,
                selectionManager,
                pickerConfig,
                intent.getParcelableExtra(EXTRA_ITEM),
                new PreviewPagerAdapter.OnPictureClickListener() {
                    @Override
                    public void onPictureClick(View view, int x, int y, Picture picture) {
                        // A tap on a picture toggles the title and bottom bars.
                        ImagePreviewActivity.handleTap(ImagePreviewActivity.this);
                    }
                });
        previewController.setOnPageChangedListener(new PreviewController.OnPageChangedListener() {
            @Override
            public void onPageChanged(int total, int position, boolean selected) {
                ImagePreviewActivity.onPageStateChanged(ImagePreviewActivity.this, total, position, selected);
            }
        });
        previewController.bindThumbnailList(this, thumbnailList, selectionManager);
        // With an album the controller pages through it; otherwise it pages only the selected
        // pictures, so the header starts at "1/N" with the select icon checked, since every page
        // shown is already selected.
        Album album = intent.getParcelableExtra(EXTRA_ALBUM);
        if (album != null) {
            previewController.loadAlbum(album);
        } else {
            previewController.setPictures(selectionManager.getSelectedPictures());
            updatePageInfo(selectionManager.getSelectedCount(), 0, true);
        }
    }

    /**
     * Every registered view routes to onClick, which tells them apart by id.
     */
    public void bindClickListeners() {
        backButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        originalButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void initViews() {
        statusBarView = findViewById(R.id.status_bar_view);
        navigationBarView = findViewById(R.id.navigation_bar_view);
        StatusBarUtils.setStatusBarTranslucentDefault(this, statusBarView);
        StatusBarUtils.applyStatusBarHeight(this, navigationBarView, null, -1);
        NavigationBarUtils.setNavigationBarColor(this, ContextColorUtil.getColor(this, R.color.navigation_bar_color));
        viewPager = (PhotoViewPager) findViewById(R.id.view_pager);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        backButton = (LinearLayout) findViewById(R.id.back_layout);
        pageIndicator = (TextView) findViewById(R.id.page_indicator);
        selectButton = (LinearLayout) findViewById(R.id.select_layout);
        selectIcon = (ImageView) findViewById(R.id.select_icon);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        bottomBar = (FrameLayout) findViewById(R.id.bottom_bar);
        thumbnailList = (HorizontalRecyclerView) findViewById(R.id.thumbnail_list);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        editButton = (TextView) findViewById(R.id.edit_button);
        originalButton = (LinearLayout) findViewById(R.id.original_layout);
        originalIcon = (ImageView) findViewById(R.id.original_icon);
        originalSizeText = (TextView) findViewById(R.id.original_size_text);
    }

    /**
     * The result code is always -1, Activity.RESULT_OK, so the caller distinguishes confirm from
     * back by the "confirmOK" extra and always receives the current selection under EXTRA_LIST.
     */
    public void finishWithResult(boolean confirmOk) {
        Intent intent = new Intent();
        intent.putExtra("confirmOK", confirmOk);
        intent.putParcelableArrayListExtra(EXTRA_LIST, selectionManager.getSelectedPictures());
        setResult(-1, intent);
        finish();
    }

    /**
     * Resolves the string resource and shows it as a short toast.
     */
    public final void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static helpers forward the anonymous listeners' callbacks to the given activity instance.
     */
    public static void handleTap(ImagePreviewActivity activity) {
        activity.toggleBars();
    }

    public static void onPageStateChanged(
            ImagePreviewActivity activity, int total, int position, boolean selected
    ) {
        activity.updatePageInfo(total, position, selected);
    }

    /**
     * The title bar's visibility is the toggle state: when visible, the navigation bar view, title
     * bar and both bottom views are hidden and the navigation bar goes immersive; otherwise all
     * four are shown and the navigation bar is brought back.
     */
    public final void toggleBars() {
        if (titleBar.getVisibility() == View.VISIBLE) {
            navigationBarView.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            NavigationBarUtils.setImmersiveNavigationBar(this, true);
        } else {
            navigationBarView.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            NavigationBarUtils.showNavigationBar(this, true, true);
        }
    }
}
