/*
 * Binds ProjectionEntity rows into a RecyclerView list. A full bind fills in the picture, the
 * titles and two formatted amounts and wires two click targets, while a bind with a payload only
 * refreshes the apply button. Both paths read the current user from the UserViewModel scoped to
 * the owning fragment, so the fragment and the adapter share one instance, and both show the apply
 * button only to non-volunteers. Clicks reach the base class's onItemClickListener with type 0 for
 * the row and type 1 for the apply button. updateVolunteerItem is the entry point for the partial
 * refresh.
 */
package app.projection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ProjectionEntity;

import androidx.annotation.NonNull;

import java.util.List;

import app.binding.ProjectionItemBinding;
import app.ui.dialog.UserViewModel;
import base.BaseListAdapter;

import transform.RoundedCornersTransform;

public class ProjectionAdapter extends BaseListAdapter<ProjectionEntity> {

    /**
     * Pixel size of an 8dp dimension, reused as the corner radius of the picture.
     */
    private int itemSpacing;

    private Fragment fragment;


    public ProjectionAdapter(Fragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        itemSpacing = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_8dp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ProjectionItemBinding itemBinding = ProjectionItemBinding.inflate(inflater, viewGroup, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProjectionEntity item = dataList.get(position);
        ViewHolder myHolder = (ViewHolder) holder;
        if (!TextUtils.isEmpty(item.getProjectPicture())) {
            // Two corner radii are set to itemSpacing and two to zero, so only one pair of corners
            // is rounded; an empty or null URL falls back to a bundled banner image instead.
            Glide.with(context).load(item.getProjectPicture())
                    .transform(new RoundedCornersTransform(itemSpacing, itemSpacing, 0.0F, 0.0F))
                    .into(myHolder.binding.logoIv);
        } else {
            myHolder.binding.logoIv.setImageResource(R.mipmap.projection_hy_banner);
        }

        myHolder.binding.titleTv.setText(StrUtil.nullToEmpty(item.getMainTitle()));
        myHolder.binding.contentTv.setText(StrUtil.nullToEmpty(item.getSubTitle()));
        myHolder.binding.helpAccountTextView.setText(StrUtil.formatAmount(item.getIssuedAmount(), true));
        myHolder.binding.totalAmountTextView.setText(StrUtil.formatAmount(item.getTotalHelpAmount(), true));

        // The position is captured at bind time, so it is the one that was current when this row
        // was last fully bound.
        holder.itemView.setOnClickListener(view -> ProjectionAdapter.this.notifyItemClick(position, item, view));

        // Reads from the fragment's ViewModelStore, so it returns the same UserViewModel the
        // fragment created, and the button follows whatever user info that instance holds.
        boolean isVolunteer = new ViewModelProvider(fragment).get(UserViewModel.class).getUserInfo().isVolunteer();
        if (!isVolunteer) {
            myHolder.binding.applyTextView.setVisibility(View.VISIBLE);
            myHolder.binding.applyTextView.setOnClickListener(view
                    -> ProjectionAdapter.this.notifyVolunteerClick(position, item, view));
        } else {
            myHolder.binding.applyTextView.setVisibility(View.GONE);
        }

    }

    private void notifyItemClick(int position, ProjectionEntity entity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(0, view, position, entity);
        }
    }

    private void notifyVolunteerClick(int position, ProjectionEntity entity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(1, view, position, entity);
        }
    }

    /**
     * Sends the same type 1 as notifyVolunteerClick; the payload bind wires the button to this
     * one.
     */
    private void notifyVolunteerButtonClick(int position, ProjectionEntity entity, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(1, view, position, entity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list goes to the superclass for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Payloads must be strings; only the first one is cast, and any payload leads to the same
        // apply-button refresh.
        String payload = (String) payloads.get(0);
        final ProjectionEntity entity = dataList.get(position);
        ViewHolder myHolder = (ViewHolder) holder;
        boolean isVolunteer = new ViewModelProvider(fragment).get(UserViewModel.class).getUserInfo().isVolunteer();
        if (!isVolunteer) {
            myHolder.binding.applyTextView.setVisibility(View.VISIBLE);
            myHolder.binding.applyTextView.setOnClickListener(view
                    -> notifyVolunteerButtonClick(position, entity, view));
        } else {
            myHolder.binding.applyTextView.setVisibility(View.GONE);
        }


    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private ProjectionItemBinding binding;

        public ViewHolder(ProjectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Positions at or past the item count are ignored, for example position 0 on an empty list;
     * the updateVolunteer payload sends the change to the payload bind rather than a full rebind.
     */
    public void updateVolunteerItem(int position, int status) {
        if (position >= getItemCount()) {
            return;
        }
        notifyItemChanged(position, "updateVolunteer");
    }
}
