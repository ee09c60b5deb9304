/*
 * Shows a fixed page of welfare content. initView builds the entries from string and mipmap
 * resources and hands them to a WelfareAdapter, whose RecyclerView has one header view.
 * initListener wires two behaviours: tapping an image opens PreviewActivity with every image on
 * the page, starting at the tapped one, and scrolling fades the title bar from transparent to
 * white with black text. darkStatus records the last status bar theme requested, so
 * setStatusBarTheme2 runs only when that theme changes and again when the fragment is shown.
 * initListener relies on adapter, titleView and scrollThreshold, which are set in initView.
 */
package com.syvivex.welfare.ui.welfare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;

import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.lqr.preview.PreviewActivity;
import com.lqr.preview.PreviewEntity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.GeneralEntity.ContentDesc;
import com.syvivex.welfare.common.bean.GeneralEntity.ImageSize;

import app.binding.WelfareFragmentBinding;
import app.binding.WelfareHeaderBinding;

import listener.OnItemClickListener;

import app.statusbar.StatusBarUtils;

import viewmodel.WelfareViewModel;

import java.util.ArrayList;
import java.util.List;

public class WelfareFragment extends BaseFragment {

    /**
     * Set to null in onDestroyContentView, so it is valid only while the content view exists.
     */
    public WelfareFragmentBinding binding;
    public WelfareAdapter adapter;
    public WelfareHeaderBinding headerBinding;
    /**
     * Scroll distance in pixels over which the bar goes from transparent to opaque: the status bar
     * height plus 44dp.
     */
    public int scrollThreshold;
    public TextView titleView;

    /**
     * Last value passed to setStatusBarTheme2. It starts true, matching the transparent bar at the
     * top.
     */
    public boolean darkStatus;


    @Override
    public View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = WelfareFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * The tag is stored under "from_Tag" only when it is non-null; an empty arguments bundle is
     * still attached.
     */
    public static WelfareFragment newInstance(String tag) {
        Bundle args = new Bundle();
        if (tag != null) {
            args.putString("from_Tag", tag);
        }

        WelfareFragment fragment = new WelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        darkStatus = true;
        StatusBarUtils.applyStatusBarHeight(getContext(), binding.statusBarView, null, -1);

        ImageView backImageView = (ImageView) view.findViewById(R.id.backImageView);
        titleView = (TextView) view.findViewById(R.id.titleTextView);
        backImageView.setVisibility(View.GONE);
        // The title starts invisible; the scroll listener fades it in by changing the text
        // colour's alpha.
        titleView.setTextColor(Color.TRANSPARENT);
        titleView.setText(R.string.text_welfare_title);
        // For example, a 24px status bar plus 44dp resolved to 132px gives a threshold of 156px.
        scrollThreshold = DisplayUtils.getStatusBarHeight(getContext())
                + DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_44dp);

        // Obtains the view model scoped to this fragment
        WelfareViewModel viewModel = new ViewModelProvider(this).get(WelfareViewModel.class);
        adapter = new WelfareAdapter(getContext());
        binding.contentRv.setAdapter(adapter);

        // The header is inflated against contentRv for its layout params and then added as a
        // header. The click handler therefore looks up row holders at i + 1, treating the header
        // as position 0.
        headerBinding = WelfareHeaderBinding.inflate(LayoutInflater.from(getContext()), binding.contentRv, false);
        binding.contentRv.addHeaderView(headerBinding.getRoot());

        int[] titleRes = new int[]{
                R.string.text_title_one,
                R.string.text_title_two,
                R.string.text_title_three,
                R.string.text_title_four,
                R.string.text_title_five
        };
        int[] descRes = new int[]{
                R.string.text_desc_one,
                R.string.text_desc_two,
                R.string.text_desc_three,
                R.string.text_desc_four,
                R.string.text_desc_five
        };
        List<GeneralEntity> data = new ArrayList<>();
        // Five text-only entries. Only the first explicitly clears showLogoTitleGapTwo; the rest
        // keep GeneralEntity's default. They have no image and no children, so the click handler
        // skips them.
        for (int i = 0; i < 5; i++) {
            GeneralEntity entity = new GeneralEntity();
            if (i == 0) {
                entity.showLogoTitleGapTwo = false;
            }
            String title = getString(titleRes[i]);
            entity.setTitle(title);
            String desc = getString(descRes[i]);
            entity.setDesc(desc);
            data.add(entity);
        }
        // This entry has a wide logo image at ratio 983:81 with no rounded corners, plus a nested
        // list of eight titled children.
        GeneralEntity hyEntity = new GeneralEntity();
        hyEntity.showLogoTitleGapOne = true;
        hyEntity.showTitleDescOne = true;
        ImageSize imageSize = new ImageSize(983, 81);
        hyEntity.setImageSize(imageSize);
        hyEntity.setImageRes(R.mipmap.welfare_hy_logo);
        hyEntity.setTitle(getString(R.string.text_hy_title_one));
        int[] contentRes = new int[]{
                R.string.text_hy_content_one_1,
                R.string.text_hy_content_one_2,
                R.string.text_hy_content_one_3,
                R.string.text_hy_content_one_4,
                R.string.text_hy_content_one_5,
                R.string.text_hy_content_one_6,
                R.string.text_hy_content_one_7,
                R.string.text_hy_content_one_8
        };
        List<GeneralEntity> contentData = new ArrayList(8);
        // Converted from 8dp to pixels once and used for all four corners of every rounded image
        // below.
        int corner = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_8dp);
        for (int i = 0; i < 8; i++) {
            GeneralEntity entity = new GeneralEntity();
            // Only the first child gets an image, at ratio 978:491 with all corners rounded; the
            // other seven are text only.
            if (i == 0) {
                entity.showLogoTitleGapOne = true;
                imageSize = new ImageSize(978, 491);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
                entity.setImageSize(imageSize);
                entity.setImageRes(R.mipmap.welfare_hy_img_1);
            }
            String title = getString(contentRes[i]);
            entity.setTitle(title);
            ContentDesc para = new ContentDesc();
            // The key runs "01." through "08.", and bindText shows that prefix of each title in
            // bold highlight.
            para.setKey("0" + (i + 1) + ".");
            para.setShowBold(true);
            entity.setTitleDes(para);
            contentData.add(entity);
        }
        hyEntity.setExtra(contentData);
        data.add(hyEntity);

        // This entry has four children. Each has a rounded 978:491 image and a description whose
        // key is the matching key string, highlighted without bold.
        GeneralEntity two = new GeneralEntity();
        two.showLogoTitleGapOne = true;
        two.showTitleDescOne = true;
        two.setTitle(getString(R.string.text_hy_title_two));
        two.setDesc(getString(R.string.text_hy_desc_two));
        int[] twoImgRes = new int[]{
                R.mipmap.welfare_hy_two_img_1,
                R.mipmap.welfare_hy_two_img_2,
                R.mipmap.welfare_hy_two_img_3,
                R.mipmap.welfare_hy_two_img_4
        };
        int[] twoTitleRes = new int[]{
                R.string.text_hy_key_two_1,
                R.string.text_hy_key_two_2,
                R.string.text_hy_key_two_3,
                R.string.text_hy_key_two_4
        };
        int[] twoDescRes = new int[]{
                R.string.text_hy_content_two_1,
                R.string.text_hy_content_two_2,
                R.string.text_hy_content_two_3,
                R.string.text_hy_content_two_4
        };
        List<GeneralEntity> twoData = new ArrayList(4);
        // All four branches build the same shape, but each makes a new ImageSize, so no two
        // children share one mutable instance.
        for (int i = 0; i < 4; i++) {
            GeneralEntity entity = new GeneralEntity();
            if (i == 0) {
                imageSize = new ImageSize(978, 491);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 1) {
                imageSize = new ImageSize(978, 491);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 2) {
                imageSize = new ImageSize(978, 491);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 3) {
                imageSize = new ImageSize(978, 491);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            }
            entity.setImageSize(imageSize);
            entity.setImageRes(twoImgRes[i]);
            entity.setDesc(getString(twoDescRes[i]));
            ContentDesc para = new ContentDesc();
            para.setShowKey(false);
            String title = getString(twoTitleRes[i]);
            para.setKey(title);
            // bindText in WelfareAdapter reads only the key and the bold flag. showKey and
            // keyReplace are stored on the entity but are not read there.
            para.setKeyReplace(":");
            para.setShowBold(false);
            entity.setDescDes(para);

            // Only the last child of this group is given showBottomLine.
            if (i == 3) {
                entity.showBottomLine = true;
            }

            twoData.add(entity);
        }
        two.setExtra(twoData);
        data.add(two);

        // This entry's children set a sub image rather than a main image, so taps on them reach
        // the preview through the subImageRes path, which is type 2 in the click handler.
        GeneralEntity three = new GeneralEntity();
        three.showLogoTitleGapOne = true;
        three.setTitle(getString(R.string.text_hy_title_three));
        int[] threeImgRes = new int[]{
                R.mipmap.welfare_hy_three_img_1,
                R.mipmap.welfare_hy_three_img_2,
                R.mipmap.welfare_hy_three_img_3,
                R.mipmap.welfare_hy_three_img_4
        };
        int[] threeTitleRes = new int[]{
                R.string.text_hy_content_three_title_1,
                R.string.text_hy_content_three_title_2,
                R.string.text_hy_content_three_title_3,
                R.string.text_hy_content_three_title_4
        };
        int[] threeDescRes = new int[]{
                R.string.text_hy_content_three_desc_1,
                R.string.text_hy_content_three_desc_2,
                R.string.text_hy_content_three_desc_3,
                R.string.text_hy_content_three_desc_4
        };
        List<GeneralEntity> threeData = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            GeneralEntity entity = new GeneralEntity();
            entity.showLogoTitleGapOne = true;

            if (i == 0) {
                // The four sub images share width 978 but differ in height: 378, 369, 245 and 411.
                // Each gets its own rounded ImageSize.
                imageSize = new ImageSize(978, 378);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 1) {
                imageSize = new ImageSize(978, 369);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 2) {
                imageSize = new ImageSize(978, 245);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
            } else if (i == 3) {
                imageSize = new ImageSize(978, 411);
                imageSize.leftTopCorner = corner;
                imageSize.leftBottomCorner = corner;
                imageSize.rightTopCorner = corner;
                imageSize.rightBottomCorner = corner;
                // Only the last child gets showBottomGap.
                entity.showBottomGap = true;
            }
            entity.setSubImageSize(imageSize);
            entity.setSubImageRes(threeImgRes[i]);
            String title = getString(threeTitleRes[i]);
            entity.setTitle(title);

            entity.setDesc(getString(threeDescRes[i]));

            ContentDesc para = new ContentDesc();
            para.setKey("0" + (i + 1) + ".");
            para.setShowBold(true);
            entity.setTitleDes(para);

            threeData.add(entity);
        }
        three.setExtra(threeData);
        data.add(three);

        // Eight top-level entries in all: the five text rows, then the three grouped entries.
        adapter.setData(data);
    }

    // Approximate scroll distance from the first visible item's position and offset
    public int getScrollOffset() {
        // The first visible position counts the header as 0.
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) binding.contentRv.getLayoutManager());
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(position);
        // Assumes every earlier row is as tall as the first visible one. For example, position 2
        // with height 300 and top -50 gives 2*300+50 = 650.
        return position * view.getHeight() - view.getTop();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Rebuilds the full preview list on every tap, walking entries in adapter order. Each
        // entry contributes its top image, then each child's image, then each child's sub image.
        // currentIndex is set when a preview matches the tap. Type 0 matches a top image where i
        // equals position. Type 1 matches a child image where i equals typePosition and j equals
        // position. Type 2 matches a child sub image by the same test.
        adapter.setOnItemClickListener(new OnItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(View view, int type, int typePosition, int position, GeneralEntity data) {
                ArrayList<PreviewEntity> previewData = new ArrayList();
                int currentIndex = 0;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    GeneralEntity entity = (GeneralEntity) adapter.getItem(i);
                    List<GeneralEntity> extraData = (List<GeneralEntity>) entity.getExtra();
                    // Skips entries with no top image and no children, which here are the five
                    // text rows.
                    if (entity.getImageRes() == 0
                            && (extraData == null || extraData.isEmpty())) {
                        continue;
                    }
                    // The holder is null for rows that are off screen. Their previews are still
                    // added but get no location.
                    RecyclerView.ViewHolder holder = binding.contentRv.findViewHolderForAdapterPosition(i + 1);
                    WelfareAdapter.ItemViewHolder itemHolder = null;
                    if (holder != null) {
                        itemHolder = (WelfareAdapter.ItemViewHolder) holder;
                    }
                    if (entity.getImageRes() != 0) {
                        PreviewEntity preview = new PreviewEntity();
                        if (itemHolder != null) {
                            int[] startXY = new int[2];
                            int[] size = new int[2];
                            BitmapUtils.getViewLocationAndSize(itemHolder.binding.topLogoImageView, startXY, size);
                            preview.setLocation(new PreviewEntity.LocationSize(startXY[0], startXY[1], size[0], size[1]));
                        }
                        preview.setMediaType(entity.getImageRes());
                        preview.setPath("image");
                        // Read before the add, so the size is this preview's own index. For
                        // example, with three previews already collected, it becomes index 3.
                        if (type == 0 && i == position) {
                            currentIndex = previewData.size();
                        }
                        previewData.add(preview);
                    }
                    if (extraData != null && !extraData.isEmpty()) {
                        for (int j = 0; j < extraData.size(); j++) {
                            GeneralEntity child = extraData.get(j);
                            // Children with neither an image nor a sub image add nothing, so the
                            // preview indices count only real images.
                            if (child.getImageRes() == 0
                                    && child.getSubImageRes() == 0) {
                                continue;
                            }
                            if (child.getImageRes() != 0) {
                                PreviewEntity childPreview = new PreviewEntity();
                                childPreview.setMediaType(child.getImageRes());
                                childPreview.setPath("image");
                                if (type == 1 && i == typePosition && j == position) {
                                    currentIndex = previewData.size();
                                }
                                if (itemHolder != null) {
                                    itemHolder.addPreviewLocation(j, false, childPreview);
                                }
                                previewData.add(childPreview);
                            }
                            if (child.getSubImageRes() != 0) {
                                PreviewEntity childPreview = new PreviewEntity();
                                childPreview.setMediaType(child.getSubImageRes());
                                childPreview.setPath("image");
                                if (type == 2 && i == typePosition && j == position) {
                                    currentIndex = previewData.size();
                                }
                                if (itemHolder != null) {
                                    itemHolder.addPreviewLocation(j, true, childPreview);
                                }
                                previewData.add(childPreview);
                            }
                        }
                    }
                }
                // If no preview matched the tap, currentIndex stays 0 and the preview opens at the
                // first image.
                Intent intent = PreviewActivity.newIntent(getContext(), previewData, currentIndex);
                startActivity(intent);
            }
        });

        binding.contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = getScrollOffset();
                LogUtils.logWarn("HttpRequest", "-----------onScrolled:" + offset);
                if (offset < scrollThreshold) {
                    // This equals offset divided by scrollThreshold, the fraction of the fade
                    // covered. For example, offset 78 with threshold 156 gives 0.5.
                    double scrollHeightPercent = (offset * 100.) / (scrollThreshold * 100);
                    float alphaBg = (float) scrollHeightPercent;
                    // Values above 0.9 snap to fully opaque, so the bar reaches solid white before
                    // the threshold is crossed.
                    if (alphaBg > 0.9f) {
                        alphaBg = 1f;
                    }
                    int bgColor = makeWhiteColor(alphaBg);
                    binding.statusBarRoot.setBackgroundColor(bgColor);

                    float alphaTitle = (float) scrollHeightPercent;
                    if (alphaTitle > 0.9f) {
                        alphaTitle = 1f;
                    }
                    int titleColor = makeBlackColor(alphaTitle);
                    titleView.setTextColor(titleColor);

                    // Dark status-bar content is requested while the background is under half
                    // opaque, and light content from half upward. darkStatus makes sure the theme
                    // call happens only on a change, not on every scroll event.
                    if (alphaBg < 0.5f) {
                        if (!darkStatus) {
                            darkStatus = true;
                            StatusBarUtils.setStatusBarTheme2(getActivity(), true, darkStatus);
                        }
                    } else {
                        if (darkStatus) {
                            darkStatus = false;
                            StatusBarUtils.setStatusBarTheme2(getActivity(), true, darkStatus);
                        }
                    }
                } else {
                    // Past the threshold the bar and title are fully opaque and the status bar is
                    // switched to light content once.
                    binding.statusBarRoot.setBackgroundColor(0xFFFFFFFF);
                    titleView.setTextColor(0xFF000000);
                    if (darkStatus) {
                        darkStatus = false;
                        StatusBarUtils.setStatusBarTheme2(getActivity(), true, darkStatus);
                    }
                }
            }
        });
    }

    /**
     * Maps alpha 0..1 to 0..255 by truncation, so 0.45 gives 114; the black variant below uses the
     * same mapping.
     */
    public final int makeWhiteColor(float alpha) {
        int a = (int) (alpha * 255.0F);
        return Color.argb(a, 255, 255, 255);
    }

    public final int makeBlackColor(float alpha) {
        int a = (int) (alpha * 255.0F);
        return Color.argb(a, 0, 0, 0);
    }

    /**
     * When the fragment is shown again, the dark status bar theme is re-applied only if darkStatus
     * is true; a false state is not re-sent here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (darkStatus) {
                StatusBarUtils.setStatusBarTheme2(getActivity(), true, darkStatus);
            }
        }
    }

    @Override
    public void onDestroyContentView() {
        // Both bindings are dropped after the base class tears down the content view. Code that
        // runs later must not touch binding.
        super.onDestroyContentView();
        binding = null;
        headerBinding = null;
    }
}
