/*
 * Lists three fixed login questions, each with its description, in a recycler view topped by a
 * divider header. setupViews creates the adapter and attaches the header, and loadData fills the
 * adapter from string resources. loadData therefore needs setupViews to have run first, or the
 * adapter is null. inflateContentView creates the binding that setupViews uses.
 */
package com.syvivex.welfare.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import app.binding.LayoutWrapRecyclerviewBinding;
import app.binding.Divider10dpBinding;

import app.login.GeneralAdapter;

public class LoginQuestionFragment extends BaseFragment {
    public LayoutWrapRecyclerviewBinding binding;
    public GeneralAdapter adapter;

    @Override
    public void loadData() {
        int[] titleResources = new int[]{
                R.string.text_login_question_one_title,
                R.string.text_login_question_two_title,
                R.string.text_login_question_three_title
        };
        // The title and description arrays are index-aligned; entry i pairs titleResources[i] with
        // descResources[i], and both hold exactly three entries to match the loop bound.
        int[] descResources = new int[]{
                R.string.text_login_question_one_desc,
                R.string.text_login_question_two_desc,
                R.string.text_login_question_three_desc
        };
        List<GeneralEntity> list = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            GeneralEntity data = new GeneralEntity<>();
            data.setBusType("item");
            data.setTitle(getString(titleResources[i]));
            data.setDesc(getString(descResources[i]));
            // The bottom line is drawn under items 0 and 1 but not under item 2, so the last row
            // has no trailing separator.
            data.showBottomLine = i != 2;
            list.add(data);
        }
        adapter.setItems(list);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void setupViews(View view) {
        adapter = new GeneralAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        // Inflated with attachToRoot false because addHeaderView does the attaching.
        Divider10dpBinding dividerBinding = Divider10dpBinding.inflate(LayoutInflater.from(getContext()), binding.recyclerView, false);
        binding.recyclerView.addHeaderView(dividerBinding.getRoot());
    }

    @Override
    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
