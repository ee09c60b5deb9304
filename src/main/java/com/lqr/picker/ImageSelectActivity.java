/*
 * Shows the picture grid where the user picks images and returns the selection to its caller. It
 * first asks for album permission, or album and camera permission when the camera is shown,
 * through a launcher. Once permission is held, it attaches the album, picture and selection
 * managers to the folder list and grid. Selection changes reach updateBottomBar through the
 * SelectionHolder listener, and that method redraws the confirm, preview and compress controls.
 * The camera, preview, crop and app-settings screens report back through onActivityResult by
 * request code. release tears the managers down once, guarded by the released flag.
 */
package com.lqr.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import adapter.PictureAdapter;
import app.permission.PermissionHelper;
import app.permission.PermissionManager;
import app.permission.PermissionState;
import app.permission.PermissionType;
import app.permission.PermissionUtils;
import app.selection.AlbumManager;
import app.selection.PictureManager;
import app.selection.SelectionHolder;
import app.statusbar.NavigationBarUtils;
import app.statusbar.StatusBarUtils;

import com.lqr.picker.model.Album;
import com.lqr.picker.model.Picture;
import com.lqr.picker.utils.CameraHelper;
import com.lqr.picker.utils.CropHelper;
import com.lqr.picker.utils.FileSizeUtil;
import com.lqr.picker.utils.ResourceUtils;
import com.lqr.picker.utils.UriHelper;

import executor.TaskExecutor;
import com.syvivex.welfare.R;
import compat.ContextColorUtil;
import config.PickerConfig;

import java.util.ArrayList;

public class ImageSelectActivity extends FragmentActivity implements AlbumManager.ItemClickListener, View.OnClickListener, PictureAdapter.OnItemClickListener {

    /**
     * Request code for the app settings screen; when it returns, onActivityResult reruns
     * openSource(0) whatever the result code.
     */
    public static final int REQUEST_APP_SETTINGS = 1008;

    /**
     * Request codes matched in onActivityResult; they must stay distinct from each other and from
     * REQUEST_APP_SETTINGS.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x03;
    public static final int REQUEST_PREVIEW = 0x04;
    public static final int REQUEST_CROP = 0x05;

    /**
     * EXTRA_RESULT_SELECTION carries the picked items out, in a form set by the select mode.
     * EXTRA_RESUME_LIST carries earlier selected Uris in, and EXTRA_COMPRESS carries the compress
     * flag out.
     */
    public static final String EXTRA_RESULT_SELECTION = ResourceUtils.qualify(ImageSelectActivity.class, "EXTRA_RESULT_SELECTION");
    public static final String EXTRA_RESUME_LIST = ResourceUtils.qualify(ImageSelectActivity.class, "EXTRA_RESUME_LIST");
    public static final String EXTRA_COMPRESS = ResourceUtils.qualify(ImageSelectActivity.class, "extra_compress");

    /**
     * Managers for the folder list, the picture grid and the current selection; showAlbum attaches
     * the first two, and release tears all three down.
     */
    public AlbumManager albumController = new AlbumManager();
    public final PictureManager pictureController = new PictureManager();
    public final SelectionHolder selectionController = new SelectionHolder();

    /**
     * Created in initData; launchCamera starts the camera through it, and onActivityResult asks it
     * for the photo Uri.
     */
    public CameraHelper cameraHelper;

    /**
     * Read throughout for display and result rules; the compress row in onClick writes its
     * compress-checked flag back into it.
     */
    public PickerConfig config;

    public LinearLayout titleBack;
    public LinearLayout folderToggle;
    public TextView folderName;
    public ImageView folderArrow;
    public GridView pictureGrid;
    public View folderPanel;
    public ListView folderList;
    public View bottomPanel;
    public TextView previewButton;
    public LinearLayout compressLayout;
    public ImageView compressCheck;
    public TextView compressSize;
    public TextView confirmButton;
    public TextView tipText;
    public TextView tipConfirm;

    /**
     * Makes release idempotent, since onStop (when finishing) and onDestroy both call it.
     */
    public boolean released;
    public boolean tipShown;

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The permission screen returns the PermissionType name
     * and, on refusal, a PermissionState name; both are parsed with valueOf, which throws on an
     * unknown name.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            // A result with no data or no type name is ignored, and the tip stays hidden.
            if (data == null) {
                return;
            }
            String name = data.getStringExtra("PermissionType");
            if (TextUtils.isEmpty(name)) {
                return;
            }
            PermissionType type = PermissionType.valueOf(name);
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (type == PermissionType.TakePhoto) {
                    launchCamera();
                } else if (type == PermissionType.Album) {
                    showAlbum();
                } else if (type == PermissionType.AlbumAndPhoto) {
                    showAlbum();
                }
            } else {
                String state = data.getStringExtra("PermissionState");
                // Defaults to RefuseToSetting when no state comes back, so the tip button then
                // opens app settings.
                PermissionState permissionState = PermissionState.RefuseToSetting;
                if (!TextUtils.isEmpty(state)) {
                    permissionState = PermissionState.valueOf(state);
                }
                // A refused camera-only request leaves the screen unchanged; only album refusals
                // show the tip.
                if (type == PermissionType.TakePhoto) {
                } else if (type == PermissionType.Album) {
                    showPermissionTip(permissionState);
                } else if (type == PermissionType.AlbumAndPhoto) {
                    showPermissionTip(permissionState);
                }
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // Restores the saved selection before views and data are set up, so the first bottom bar
        // update shows it.
        this.selectionController.restoreState(savedInstanceState);
        // Views must be bound before initData, which calls updateBottomBar and openSource and both
        // touch them.
        this.initViews();
        this.initData();
        this.bindClickListeners();
    }

    public final void initViews() {
        StatusBarUtils.setStatusBarColorAndTheme(this, ContextColorUtil.getColor(this, R.color.picker_status_bar));
        NavigationBarUtils.setNavigationBarColor(this, ContextColorUtil.getColor(this, R.color.picker_status_bar));
        titleBack = findViewById(R.id.title_back);
        folderToggle = findViewById(R.id.folder_toggle);
        folderName = findViewById(R.id.folder_name);
        folderArrow = findViewById(R.id.folder_arrow);
        pictureGrid = findViewById(R.id.picture_grid);
        folderPanel = findViewById(R.id.folder_panel);
        folderList = findViewById(R.id.folder_list);
        bottomPanel = findViewById(R.id.bottom_panel);
        previewButton = findViewById(R.id.preview_button);
        compressLayout = findViewById(R.id.compress_layout);
        compressCheck = findViewById(R.id.compress_check);
        compressSize = findViewById(R.id.compress_size);
        confirmButton = findViewById(R.id.confirm_button);
        tipText = findViewById(R.id.tip_text);
        tipConfirm = findViewById(R.id.tip_confirm);
    }

    /**
     * Passes the config to the selection holder and seeds the holder from the caller's
     * EXTRA_RESUME_LIST. It subscribes the bottom bar to count changes, then starts the album flow
     * with openSource(0).
     */
    public final void initData() {
        this.cameraHelper = new CameraHelper();
        this.config = PickerConfig.getInstance();
        this.selectionController.setOptions(this.config);
        this.selectionController.validateUris(this.getIntent().getParcelableArrayListExtra(EXTRA_RESUME_LIST));
        this.selectionController.setListener(new SelectionHolder.SelectionListener() {
            @Override
            public void onCountChanged(int count, int selected) {
                updateBottomBar(count, selected);
            }
        });
        // Draws the bar for the seeded selection right away, passing the max count as the total
        // and the current count as selected.
        this.updateBottomBar(this.selectionController.getMaxCount(), this.selectionController.getCount());
        this.openSource(0);
    }

    public final void bindClickListeners() {
        titleBack.setOnClickListener(this);
        folderPanel.setOnClickListener(this);
        folderToggle.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        compressLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Reached once the permission check passes. It attaches the folder list and loads albums, then
     * attaches the grid and shows the grid album's localized name in the title. If config shows
     * the camera, it opens the camera straight away as well.
     */
    public final void showAlbum() {
        this.albumController.attach(this, this, this.config, this.folderList);
        this.albumController.loadAlbums();
        this.pictureController.attach(this, this.pictureGrid, this.selectionController, this.config, this);
        // The album is used without a null check, so the picture manager must hold an album after
        // attach.
        Album album = this.pictureController.getAlbum();
        this.folderName.setText(album.getLocalizedName(this, this.config));
        if (this.config.isShowCamera()) this.launchCamera();
    }

    /**
     * Lists the permissions still denied for the same type openSource asked for and joins their
     * labels into the tip. It then shows the tip with a confirm button whose action depends on
     * state.
     */
    public final void showPermissionTip(PermissionState state) {
        String deniedLabels;
        if (config.isShowCamera()) {
            deniedLabels = PermissionUtils.joinNames(PermissionUtils.toPermissionLabels(this, PermissionHelper.getDeniedPermissions(this, PermissionType.AlbumAndPhoto)));
        } else {
            deniedLabels = PermissionUtils.joinNames(PermissionUtils.toPermissionLabels(this, PermissionHelper.getDeniedPermissions(this, PermissionType.Album)));
        }
        final String message = this.getString(R.string.permission_tip, this.getString(R.string.permission_tip_subject), deniedLabels, this.getString(R.string.permission_tip_album));
        // When the camera is shown, the message built above is replaced by one that names album
        // and camera instead of the album alone.
        String message1 = message;
        if (config.isShowCamera()) {
            message1 = this.getString(R.string.permission_tip, this.getString(R.string.permission_tip_subject), deniedLabels, this.getString(R.string.permission_tip_album_camera));
        }
        this.tipText.setText(message1);
        this.tipText.setVisibility(View.VISIBLE);
        this.tipConfirm.setVisibility(View.VISIBLE);
        // The listener is replaced on each call, so it always acts on the latest state.
        this.tipConfirm.setOnClickListener(view -> onTipClicked(state, view));
    }

    /**
     * For RefuseToSetting, the app settings screen opens, and its return reruns openSource(0); any
     * other state reruns the permission request at once.
     */
    private void onTipClicked(PermissionState state, View view) {
        if (state == PermissionState.RefuseToSetting) {
            PermissionManager.getInstance().openAppSettings(this, REQUEST_APP_SETTINGS);
        } else {
            this.openSource(0);
        }
    }

    /**
     * flag 1 means the camera and any other value means the album. It hides the tip, then goes
     * ahead if the needed PermissionType is already granted, or launches the permission screen,
     * whose reply arrives in permissionLauncher. For example, with showCamera on and permission
     * missing, flag 0 checks AlbumAndPhoto and launches the permission screen for that type.
     */
    public final void openSource(int flag) {
        this.tipText.setVisibility(View.GONE);
        this.tipConfirm.setVisibility(View.GONE);
        if (flag == 1) {
            PermissionType type = PermissionType.TakePhoto;
            if (PermissionHelper.hasPermissions(this, type)) {
                this.launchCamera();
            } else {
                Intent intent = PermissionHelper.createAuthIntent(this, type.name());
                this.permissionLauncher.launch(intent);
            }
        } else {
            if (this.config.isShowCamera()) {
                PermissionType type = PermissionType.AlbumAndPhoto;
                if (PermissionHelper.hasPermissions(this, type)) {
                    this.showAlbum();
                } else {
                    Intent intent = PermissionHelper.createAuthIntent(this, type.name());
                    this.permissionLauncher.launch(intent);
                }
            } else {
                PermissionType type = PermissionType.Album;
                if (PermissionHelper.hasPermissions(this, type)) {
                    this.showAlbum();
                } else {
                    Intent intent = PermissionHelper.createAuthIntent(this, type.name());
                    this.permissionLauncher.launch(intent);
                }
            }
        }
    }

    /**
     * Hides the whole bottom bar for single select with neither preview nor compress. Otherwise it
     * refreshes the confirm button and shows or hides the preview and compress controls per
     * config, setting visibility only when it differs.
     */
    public void updateBottomBar(int count, int selected) {
        if (this.config.isSingleSelect() && !this.config.isPreviewEnabled() && !this.config.isCompressEnabled()) {
            if (this.bottomPanel.getVisibility() != View.GONE) {
                this.bottomPanel.setVisibility(View.GONE);
            }

        } else {
            this.updateConfirmButton(count, selected);
            if (this.config.isPreviewEnabled()) {
                if (this.previewButton.getVisibility() != View.VISIBLE) {
                    this.previewButton.setVisibility(View.VISIBLE);
                }
                this.updatePreviewButton(selected);
            } else {
                if (this.previewButton.getVisibility() != View.GONE) {
                    this.previewButton.setVisibility(View.GONE);
                }
            }
            if (this.config.isCompressEnabled()) {
                if (this.compressLayout.getVisibility() != View.VISIBLE) {
                    this.compressLayout.setVisibility(View.VISIBLE);
                }
                this.updateCompressView(selected);
            } else {
                if (this.compressLayout.getVisibility() != View.GONE) {
                    this.compressLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Mirrors config's compress-checked flag onto the checkbox. When checked with at least one
     * selection, it shows the selection's total size as formatted by FileSizeUtil.convertSize with
     * argument 3. In every other case the size text is cleared and hidden.
     */
    public final void updateCompressView(int selected) {
        this.compressCheck.setSelected(this.config.isCompressChecked());
        if (this.config.isCompressChecked()) {
            this.compressCheck.setSelected(true);
            if (selected > 0) {
                this.compressSize.setText(this.getString(R.string.compress_size, String.valueOf(FileSizeUtil.convertSize(this.selectionController.getTotalSize(), 3))));
                if (this.compressSize.getVisibility() != View.VISIBLE) {
                    this.compressSize.setVisibility(View.VISIBLE);
                }
            } else {
                this.compressSize.setText("");
                if (this.compressSize.getVisibility() != View.GONE) {
                    this.compressSize.setVisibility(View.GONE);
                }
            }
        } else {
            this.compressCheck.setSelected(false);
            this.compressSize.setText("");
            if (this.compressSize.getVisibility() == View.GONE) {
                return;
            }
            this.compressSize.setVisibility(View.GONE);
        }
    }

    /**
     * With a selection, the button is enabled and shows the custom confirm text or the default
     * label. Multi select appends the count: custom text "Done" with 2 selected and a total of 9
     * gives "Done(2/9)". With nothing selected, it shows the plain label and is disabled.
     */
    public final void updateConfirmButton(int total, int selected) {
        if (selected > 0) {
            if (this.config.isSingleSelect()) {
                if (!TextUtils.isEmpty(this.config.getConfirmText())) {
                    this.confirmButton.setText(this.config.getConfirmText());
                } else {
                    this.confirmButton.setText(this.getString(R.string.confirm));
                }
            } else {
                if (!TextUtils.isEmpty(this.config.getConfirmText())) {
                    this.confirmButton.setText(this.config.getConfirmText() + "(" + selected + "/" + total + ")");
                } else {
                    this.confirmButton.setText(this.getString(R.string.confirm_count, selected, total));
                }
            }
            this.confirmButton.setEnabled(true);
        } else {
            if (!TextUtils.isEmpty(this.config.getConfirmText())) {
                this.confirmButton.setText(this.config.getConfirmText());
            } else {
                this.confirmButton.setText(this.getString(R.string.confirm));
            }
            this.confirmButton.setEnabled(false);
        }
    }

    /**
     * Shows the selected count and is enabled only while something is selected; the preview click
     * in onClick relies on this when it reads the first picture.
     */
    public final void updatePreviewButton(int selected) {
        if (selected > 0) {
            this.previewButton.setText(this.getString(R.string.preview_count, selected));
            this.previewButton.setEnabled(true);
        } else {
            this.previewButton.setText(R.string.preview);
            this.previewButton.setEnabled(false);
        }
    }

    public final void launchCamera() {
        this.cameraHelper.takePhoto(this, REQUEST_TAKE_PHOTO);
    }

    /**
     * Sends the current selection, plus the album and the tapped item when they are given. A null
     * album, as from the preview button, leaves EXTRA_ALBUM out. The preview replies under
     * REQUEST_PREVIEW.
     */
    public final void openPreview(Album album, Picture item) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putParcelableArrayListExtra(ImagePreviewActivity.EXTRA_LIST, this.selectionController.getPictures());
        if (album != null) intent.putExtra(ImagePreviewActivity.EXTRA_ALBUM, album);
        if (item != null) intent.putExtra(ImagePreviewActivity.EXTRA_ITEM, item);
        this.startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * Makes the panel and list visible before starting their animations, so both are drawn while
     * they animate.
     */
    public final void showFolderPanel() {
        this.folderArrow.setImageResource(R.drawable.folder_arrow_open);
        this.folderPanel.setVisibility(View.VISIBLE);
        this.folderList.setVisibility(View.VISIBLE);
        Animation openAnimation = AnimationUtils.loadAnimation(this, R.anim.folder_list_show);
        Animation shadowAnimation = AnimationUtils.loadAnimation(this, R.anim.folder_shadow_show);
        this.folderList.startAnimation(openAnimation);
        this.folderPanel.startAnimation(shadowAnimation);
    }

    /**
     * The panel turns INVISIBLE only when the list's close animation ends, so it stays on screen
     * during the slide. onClick, onStop and onBackPressed test its visibility to decide whether
     * the panel is open.
     */
    public final void hideFolderPanel() {
        this.folderArrow.setImageResource(R.drawable.folder_arrow_closed);
        Animation closeAnimation = AnimationUtils.loadAnimation(this, R.anim.folder_list_hide);
        Animation shadowAnimation = AnimationUtils.loadAnimation(this, R.anim.folder_shadow_hide);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                folderPanel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.folderList.startAnimation(closeAnimation);
        this.folderPanel.startAnimation(shadowAnimation);
    }

    /**
     * With crop enabled, cropping on and single select set, the first selected Uri goes to the
     * crop screen, and handleCropResult sends the result later. This path needs at least one
     * selected Uri. Otherwise the selection is returned as Picture objects, as paths, or as Uris
     * for URI and any other mode. It is sent with the compress extra, and the activity finishes.
     */
    public final void returnResult() {
        if (this.config.isCropEnabled() && this.config.isCropping() && this.config.isSingleSelect()) {
            Uri rawUri = this.selectionController.getUris().get(0);
            this.startCrop(rawUri);
        } else {
            Intent intent = new Intent();
            if (this.config.getSelectMode() == Picker.SelectType.PICTURE) {
                intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, this.selectionController.getPictures());
            } else if (this.config.getSelectMode() == Picker.SelectType.PATH) {
                intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION, this.selectionController.getPicturePaths(this));
            } else {
                intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, this.selectionController.getUris());
            }
            intent.putExtra(EXTRA_COMPRESS, !this.config.isCompressChecked());
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    public final void toastResource(int id) {
        this.showToast(this.getString(id));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The crop screen replies under REQUEST_CROP, which onActivityResult hands to
     * handleCropResult.
     */
    public void startCrop(Uri uri) {
        this.startActivityForResult(CropHelper.createCropIntent(this, uri), REQUEST_CROP);
    }

    // 0: camera item, 1: picture preview, 2: finish selection, 3: selection limit reached
    @Override
    public void onItemClick(View view, int type, Picture item) {
        if (type == 0) {
            this.openSource(1);
        } else if (type == 1) {
            this.openPreview(this.albumController.getCurrentAlbum(), item);
        } else if (type == 2) {
            this.returnResult();
        } else if (type == 3) {
            // The limit shown is the selection holder's max count.
            this.showToast(this.getString(R.string.max_count_tip, this.selectionController.getMaxCount()));
        }
    }

    @Override
    public void onAlbumChanged(Album album) {
        // Album manager callback: reloads the grid for the given album without changing the title.
        this.pictureController.loadPictures(album);
    }

    /**
     * Called when the user picks a folder in the list: it closes the panel, updates the title and
     * switches the grid to that album.
     */
    @Override
    public void onAlbumSelected(Album album) {
        this.hideFolderPanel();
        this.folderName.setText(album.getLocalizedName(this, this.config));
        this.pictureController.setAlbum(album);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS) {
            this.openSource(0);
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Only when the camera helper reports a photo Uri, the album reload is posted on the
            // task executor with a 200 ms delay.
            if (this.cameraHelper.getPhotoUri(this) != null) {
                TaskExecutor.getInstance().postDelayed(() -> reloadAlbums(), 200);
            }
        } else if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK) {
            // The selection edited in preview replaces the current one. data is read without a
            // null check, so a RESULT_OK preview must return an intent. If confirmOK is true, the
            // result is returned at once. Otherwise the album counts, grid and bottom bar are
            // refreshed to show the edits.
            this.selectionController.setPictures(data.getParcelableArrayListExtra(ImagePreviewActivity.EXTRA_LIST));
            if (data.getBooleanExtra("confirmOK", false)) {
                this.returnResult();
            } else {
                this.albumController.refresh();
                this.pictureController.reloadPictures();
                this.updateBottomBar(this.selectionController.getMaxCount(), this.selectionController.getCount());
            }
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            this.handleCropResult(data);
        }

    }

    /**
     * Album state is restored here, after onCreate; selection state was already restored in
     * onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.albumController.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both managers write into outState before super saves it, matching the restore points in
     * onCreate and onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.selectionController.saveState(outState);
        this.albumController.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Re-queries the albums and points the grid at whichever album the manager now reports as
     * current.
     */
    private void reloadAlbums() {
        this.albumController.reload();
        this.pictureController.setAlbum(this.albumController.getCurrentAlbum());
    }

    /**
     * Closes an open folder panel and releases early when finishing. onDestroy calls release
     * again, and the released flag turns that second call into a no-op.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.folderPanel.getVisibility() == View.VISIBLE) {
            this.hideFolderPanel();
        }
        if (this.isFinishing()) {
            this.release();
        }
    }

    /**
     * Unregisters and nulls the launcher, so no permission result is delivered after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.release();
        this.permissionLauncher.unregister();
        this.permissionLauncher = null;
    }

    /**
     * Runs once; the selection holder is reset after both managers are released.
     */
    public final void release() {
        if (this.released) return;
        this.released = true;
        this.albumController.release();
        this.pictureController.release();
        this.selectionController.reset();
    }

    /**
     * Back first closes an open folder panel. Otherwise, with an empty selection the result is set
     * to RESULT_CANCELED before finishing; with a selection, no result is set here.
     */
    @Override
    public void onBackPressed() {
        if (this.folderPanel.getVisibility() == View.VISIBLE) {
            this.hideFolderPanel();
        } else {
            if (this.selectionController.isEmpty()) {
                this.setResult(Activity.RESULT_CANCELED);
            }
            super.onBackPressed();
        }
    }

    /**
     * Returns the one cropped Uri as a one-item list: a file path in PATH mode, and the Uri itself
     * in every other mode, PICTURE included. A null output shows the crop-failed toast and
     * finishes without setting a result.
     */
    public final void handleCropResult(Intent result) {
        Uri uri = CropHelper.getCropOutput(result);
        if (uri != null) {
            Intent data = new Intent();
            if (this.config.getSelectMode() == Picker.SelectType.PATH) {
                ArrayList<String> list = new ArrayList<>();
                list.add(UriHelper.getPathFromUri(this, uri));
                data.putStringArrayListExtra(EXTRA_RESULT_SELECTION, list);
            } else {
                ArrayList<Uri> list = new ArrayList<>();
                list.add(uri);
                data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, list);
            }
            data.putExtra(EXTRA_COMPRESS, !this.config.isCompressChecked());
            this.setResult(Activity.RESULT_OK, data);
            this.finish();
        } else {
            this.toastResource(R.string.crop_failed);
            this.finish();
        }
    }

    /**
     * Dispatches by view id; the panel's own click toggles it just like the folder toggle. The
     * preview button opens the first selected picture and relies on being disabled while nothing
     * is selected. The compress row flips config's flag and then redraws. Confirm closes the panel
     * first, then either shows a toast when nothing is selected or returns the result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            this.onBackPressed();
        } else if (v.getId() == R.id.folder_toggle || v.getId() == R.id.folder_panel) {
            if (this.folderPanel.getVisibility() == View.VISIBLE) {
                this.hideFolderPanel();
            } else {
                this.showFolderPanel();
            }
        } else if (v.getId() == R.id.preview_button) {
            this.openPreview(null, this.selectionController.getPictures().get(0));
        } else if (v.getId() == R.id.compress_layout) {
            this.config.setCompressChecked(!this.config.isCompressChecked());
            this.updateCompressView(this.selectionController.getCount());
        } else if (v.getId() == R.id.confirm_button) {
            if (this.folderPanel.getVisibility() == View.VISIBLE) {
                this.hideFolderPanel();
            }
            if (this.selectionController.isEmpty()) {
                this.toastResource(R.string.no_selection_tip);
            } else {
                this.returnResult();
            }
        }
    }
}
