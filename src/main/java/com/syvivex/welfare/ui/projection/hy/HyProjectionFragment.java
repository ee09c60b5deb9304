/*
 * Builds a static project-description page from string and image resources, shown in a
 * RecyclerView with a header and a footer. newInstance stores an optional description under the
 * "data" argument, which initData reads back. initViews creates the adapter, adds a header with a
 * coloured title and a footer logo, and builds two section entities, the first carrying a list of
 * seven step items as its extra, before handing them to the adapter. setListeners then attaches an
 * item click handler that opens PreviewActivity for the tapped image, passing that view's screen
 * position and size.
 */
package com.syvivex.welfare.ui.projection.hy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import app.binding.BottomLogoBinding;
import app.binding.LayoutWrapRecyclerviewBinding;
import app.binding.ProjectionHeaderBinding;
import compat.ContextColorUtil;
import app.projection.GeneralEntityAdapter;
import app.ui.dialog.ItemClickListeners;

import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.StrUtil;
import com.lqr.preview.PreviewActivity;
import com.lqr.preview.PreviewEntity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class HyProjectionFragment extends BaseFragment {
    public LayoutWrapRecyclerviewBinding binding;

    public ProjectionHeaderBinding headerBinding;
    public GeneralEntityAdapter adapter;

    /**
     * A null description leaves the bundle empty, so initData then reads null for "data".
     */
    public static HyProjectionFragment newInstance(String desc) {
        Bundle bundle = new Bundle();
        if (desc != null) {
            bundle.putString("data", desc);
        }
        HyProjectionFragment fragment = new HyProjectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            String text = bundle.getString("data");
            TextUtils.isEmpty(text);
        }

    }

    @Override
    public void setListeners() {
        // This depends on initViews having created the adapter first; otherwise the adapter field
        // is still null.
        adapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int position, View view, int tag, GeneralEntity item) {
                // getLocation fills the first array with the view's x and y and the second with
                // its width and height, which become the preview's start location.
                int[] screenLocation = new int[2];
                int[] viewSize = new int[2];
                BitmapUtils.getLocation(view, screenLocation, viewSize);
                PreviewEntity.LocationSize locationSize = new PreviewEntity.LocationSize(screenLocation[0], screenLocation[1], viewSize[0], viewSize[1]);
                ArrayList<PreviewEntity> previewData = new ArrayList<>();
                PreviewEntity previewEntity = new PreviewEntity();
                previewEntity.setLocation(locationSize);
                // Falls back to the sub image when no main image is set. For example, the
                // introduction section sets only subImageRes, so its imageRes is 0 and the sub
                // image id is used.
                previewEntity.setMediaType(item.getImageRes() == 0 ? item.getSubImageRes() : item.getImageRes());
                previewEntity.setPath("image");
                previewData.add(previewEntity);
                // The single entry is opened at index 0.
                Intent intent = PreviewActivity.newIntent(getContext(), previewData, 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews(View rootView) {
        adapter = new GeneralEntityAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        headerBinding = ProjectionHeaderBinding.inflate(LayoutInflater.from(getContext()), binding.recyclerView, false);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());
        BottomLogoBinding bottomBinding = BottomLogoBinding.inflate(LayoutInflater.from(getContext()), binding.recyclerView, false);
        binding.recyclerView.addFooterView(bottomBinding.getRoot());

        // The header title comes from the project title string, the news title string and the red
        // text colour, all passed to StrUtil.colorMatches.
        headerBinding.titleTv.setText(StrUtil.colorMatches(ContextColorUtil.getColor(getContext(), R.color.red_text_1), getString(R.string.text_hy_projection_title), getString(R.string.text_news_title)));
        // These are parallel arrays indexed by section: index 0 is the background section and
        // index 1 is the introduction section.
        int[] sectionTitles = new int[]{R.string.text_project_background, R.string.text_project_introductions};
        // -1 marks a section with no description, so the background section gets a title and an
        // image only.
        int[] sectionIntroductions = new int[]{-1, R.string.text_hy_projection_introduction_one};
        int[] sectionImages = new int[]{R.mipmap.hy_projection_background_logo, R.mipmap.hy_projection_instruction_logo};
        // itemTitles and itemIntroductions are read with the same index i, so itemIntroductions
        // must be at least as long as itemTitles (seven each).
        int[] itemTitles = new int[]{R.string.text_hy_projection_background_title_one,
                R.string.text_hy_projection_background_title_two,
                R.string.text_hy_projection_background_title_three,
                R.string.text_hy_projection_background_title_four,
                R.string.text_hy_projection_background_title_five,
                R.string.text_hy_projection_background_title_six,
                R.string.text_hy_projection_background_title_seven};
        int[] itemIntroductions = new int[]{R.string.text_hy_projection_background_content_one,
                R.string.text_hy_projection_background_content_two,
                R.string.text_hy_projection_background_content_three,
                R.string.text_hy_projection_background_content_four,
                R.string.text_hy_projection_background_content_five,
                R.string.text_hy_projection_background_content_six,
                R.string.text_hy_projection_background_content_seven};
        // One radius, in pixels, from the 8dp dimension is applied to all four image corners of
        // both sections.
        int corner = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_8dp);

        List<GeneralEntity> sections = new ArrayList<>(sectionTitles.length);
        for (int index = 0; index < sectionTitles.length; index++) {
            GeneralEntity section = new GeneralEntity<>();
            section.setTitle(getString(sectionTitles[index]));
            if (sectionIntroductions[index] != -1) {
                section.setDesc(getString(sectionIntroductions[index]));
            }
            GeneralEntity.ImageSize imageSize;
            // The background image gets the 978x771 size, and the introduction image gets 978x491.
            if (index == 0) {
                imageSize = new GeneralEntity.ImageSize(978, 771);
            } else {
                imageSize = new GeneralEntity.ImageSize(978, 491);
            }
            imageSize.leftTopCorner = corner;
            imageSize.leftBottomCorner = corner;
            imageSize.rightTopCorner = corner;
            imageSize.rightBottomCorner = corner;
            // Only the first section fills the main image fields; the second fills the sub image
            // fields, which the click handler's fallback relies on.
            if (index == 0) {
                section.setImageRes(sectionImages[index]);
                section.setImageSize(imageSize);
            } else {
                section.setSubImageRes(sectionImages[index]);
                section.setSubImageSize(imageSize);
            }
            // Only the background section carries step items, stored as its extra list.
            if (index == 0) {
                List<GeneralEntity> items = new ArrayList<>(itemTitles.length);
                for (int i = 0; i < itemTitles.length; i++) {
                    GeneralEntity item = new GeneralEntity<>();
                    item.setImageRes(R.mipmap.wn_helper_progress_icon);
                    item.setTitle(getString(itemTitles[i]));
                    item.setDesc(getString(itemIntroductions[i]));
                    // the last step has no connecting line or gap below it
                    item.showLeftLine = i == itemTitles.length - 1 ? false : true;
                    // With seven titles, i = 6 gets false for both flags, and items 0 to 5 get
                    // true.
                    item.showBottomGap = i == itemTitles.length - 1 ? false : true;
                    items.add(item);
                }
                section.setExtra(items);
            }
            sections.add(section);
        }
        // The adapter receives exactly two sections, one built for each entry in sectionTitles.
        adapter.setData(sections);
    }

    @Override
    public void releaseView() {
        super.releaseView();
    }
}
