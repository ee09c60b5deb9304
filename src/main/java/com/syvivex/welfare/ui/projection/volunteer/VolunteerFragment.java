/*
 * Builds a static volunteer info page: a recycler list with one header view and three sections
 * made from parallel arrays of string and image resource ids. The second section carries four text
 * sub-items in its extra, and the third is marked "grid" and carries four icon sub-items plus a
 * highlighted description. Tapping an item opens PreviewActivity with the tapped view's screen
 * position and size and a single image entry. initListeners uses the adapter made in initView, so
 * the view must be built before the listeners are set.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.preview.PreviewActivity;
import com.lqr.preview.PreviewEntity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import base.BaseFragment;
import core.BaseRecyclerAdapter;
import app.binding.LayoutWrapRecyclerviewBinding;
import app.binding.VolunteerHeaderBinding;

import ui.home.HomeEntityAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolunteerFragment extends BaseFragment {

    public LayoutWrapRecyclerviewBinding binding;
    public HomeEntityAdapter adapter;

    /**
     * The "data" argument is stored only when it is non-null, so the bundle can be empty.
     */
    public static VolunteerFragment newInstance(String bundleData) {
        Bundle bundle = new Bundle();
        if (bundleData != null) {
            bundle.putString("data", bundleData);
        }
        VolunteerFragment fragment = new VolunteerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String bundleData = bundle.getString("data");
            if (!TextUtils.isEmpty(bundleData)) {
            }
        }
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int pos, View view, int type, GeneralEntity entity) {
                // getViewLocation fills location with x and y and itemSize with width and height,
                // which become the preview's starting rectangle.
                int[] location = new int[2];
                int[] itemSize = new int[2];
                BitmapUtils.getViewLocation(view, location, itemSize);
                PreviewEntity.LocationSize locationSize = new PreviewEntity.LocationSize(location[0], location[1],
                        itemSize[0], itemSize[1]);
                ArrayList<PreviewEntity> previewEntities = new ArrayList<>();
                PreviewEntity previewEntity = new PreviewEntity();
                previewEntity.setLocation(locationSize);
                // Uses the item's main image resource and falls back to its sub-image when the
                // main one is 0.
                previewEntity.setMediaType(entity.getImageRes() == 0 ? entity.getSubImageRes() : entity.getImageRes());
                previewEntity.setPath("image");
                previewEntities.add(previewEntity);
                // The list holds one entry, so the preview opens at index 0.
                Intent intent = PreviewActivity.newIntent(VolunteerFragment.this.getContext(), previewEntities, 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        // The adapter is made here, before initListeners, which attaches the click listener to it.
        adapter = new HomeEntityAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        VolunteerHeaderBinding headerBinding = VolunteerHeaderBinding.inflate(LayoutInflater.from(getContext()), binding.recyclerView, false);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());

        // The three arrays are parallel by index. titles.length, which is 3, drives the loop, so
        // descs and imageIds need at least three entries.
        int[] titles = {R.string.text_volunteer_detail_title_one, R.string.text_volunteer_detail_title_two,
                R.string.text_volunteer_detail_title_three};
        // -1 means "no description"; index 1 has none and shows its four sub-items instead.
        int[] descs = {R.string.text_volunteer_detail_content_one, -1,
                R.string.text_volunteer_detail_content_three};
        // 0 means "no image"; only the first section shows the logo.
        int[] imageIds = {R.mipmap.volunteer_logo, 0, 0};

        // subTitles and subDescs pair up by index, and the inner loop runs over subTitles.length,
        // so both need four entries.
        int[] subTitles = {R.string.text_volunteer_work_title_one, R.string.text_volunteer_work_title_two,
                R.string.text_volunteer_work_title_three, R.string.text_volunteer_work_title_four};
        int[] subDescs = {R.string.text_volunteer_work_content_one, R.string.text_volunteer_work_content_two,
                R.string.text_volunteer_work_content_three, R.string.text_volunteer_work_content_four};

        // The three coordinate arrays pair up by index, and the loop runs over
        // coordinateTitles.length.
        int[] coordinateImageIds = {R.mipmap.volunteer_safeguard_icon_one, R.mipmap.volunteer_safeguard_icon_two,
                R.mipmap.volunteer_safeguard_icon_three, R.mipmap.volunteer_safeguard_icon_four};
        int[] coordinateTitles = {R.string.text_volunteer_safeguard_title_one, R.string.text_volunteer_safeguard_title_two,
                R.string.text_volunteer_safeguard_title_three, R.string.text_volunteer_safeguard_title_four};
        int[] coordinateDescs = {R.string.text_volunteer_safeguard_content_one, R.string.text_volunteer_safeguard_content_two,
                R.string.text_volunteer_safeguard_content_three, R.string.text_volunteer_safeguard_content_four};
        //默认圆角8dp，4个角
        int cornerRadius = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.dimen_8dp);
        // Sized to titles.length because the loop adds exactly one entity for each title.
        List<GeneralEntity> entities = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            GeneralEntity<Object> entity = new GeneralEntity<>();
            entity.showBottomGap = true;
            entity.setTitle(getString(titles[i]));
            if (descs[i] != -1) {
                entity.setDesc(getString(descs[i]));
            }
            // Entities with an image get a fixed 978 by 491 image size with the 8dp radius on all
            // four corners.
            if (imageIds[i] != 0) {
                entity.setImageRes(imageIds[i]);
                GeneralEntity.ImageSize imageSize = new GeneralEntity.ImageSize(978, 491);
                imageSize.leftTopCorner = cornerRadius;
                imageSize.leftBottomCorner = cornerRadius;
                imageSize.rightTopCorner = cornerRadius;
                imageSize.rightBottomCorner = cornerRadius;
                entity.setImageSize(imageSize);
            }
            // Sections 1 and 2 also show a top gap. Section 0 shows only the bottom gap that every
            // section gets.
            if (i == 1) {
                entity.showTopGap = true;
                List<GeneralEntity> subEntities = new ArrayList<>(subTitles.length);
                for (int sub = 0; sub < subTitles.length; sub++) {
                    GeneralEntity<Object> subEntity = new GeneralEntity<>();
                    subEntity.setTitle(getString(subTitles[sub]));
                    subEntity.setDesc(getString(subDescs[sub]));
                    subEntity.showBottomGap = sub != subTitles.length - 1;// 除了最后一个，其它都显示底部间距
                    subEntities.add(subEntity);
                }
                entity.setExtra(subEntities);
            } else if (i == 2) {
                entity.showTopGap = true;
                entity.setBusType("grid");
                GeneralEntity.ContentDesc contentDesc = new GeneralEntity.ContentDesc();
                contentDesc.setKey(getString(descs[i]));
                contentDesc.setColor(ContextCompat.getColor(this.getContext(), R.color.red_text_1));
                entity.setDescDes(contentDesc);

                List<GeneralEntity> subEntities = new ArrayList<>(coordinateTitles.length);
                for (int sub = 0; sub < coordinateTitles.length; sub++) {
                    GeneralEntity<Object> subEntity = new GeneralEntity<>();
                    subEntity.setTitle(getString(coordinateTitles[sub]));
                    subEntity.setDesc(getString(coordinateDescs[sub]));
                    subEntity.setImageRes(coordinateImageIds[sub]);
                    subEntities.add(subEntity);
                }
                entity.setExtra(subEntities);
            }
            entities.add(entity);
        }
        // The whole list is handed over in one call once all sections are built.
        adapter.setData(entities);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void release() {
        super.release();
    }
}
