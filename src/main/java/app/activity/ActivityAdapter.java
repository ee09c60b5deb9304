/*
 * Renders each ActivityEntity as a RecyclerView row built from ManageItemBinding.
 * onCreateViewHolder inflates a binding and wraps it in ActivityViewHolder. onBindViewHolder takes
 * the entity at that position from the inherited list and fills the holder's views. It styles each
 * row by whether it is first, last or in between, using the inflater, list and context inherited
 * from BaseListAdapter.
 */
package app.activity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ActivityEntity;

import app.binding.ManageItemBinding;

import androidx.annotation.NonNull;

import app.util.DateUtil;

import base.BaseListAdapter;

import androidx.core.content.ContextCompat;

public class ActivityAdapter extends BaseListAdapter<ActivityEntity> {

    public ActivityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // lets layout params resolve.
        ManageItemBinding binding = ManageItemBinding.inflate(inflater, parent, false);
        return new ActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ActivityEntity entity = list.get(pos);
        // The cast holds because onCreateViewHolder creates an ActivityViewHolder for every view
        // type.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // Visibility is set on every bind because a recycled holder keeps the previous row's
        // state. For example, with three rows, pos 1 hides both dividers and shows the line, while
        // pos 2 shows the bottom divider and makes the line invisible without freeing its space.
        viewHolder.binding.topDivider.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        viewHolder.binding.bottomDivider.setVisibility(pos == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        viewHolder.binding.lineView.setVisibility(pos == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // In a one-item list pos 0 is also the last row: this branch wins and the row gets the
        // top-rounded background, while both dividers show.
        if (pos == 0) { //第一个条目
            viewHolder.binding.contentLl.setBackgroundResource(R.drawable.shape_white_bg_top_8dp_corner);
        } else if (pos == getItemCount() - 1) { //最后一个条目
            viewHolder.binding.contentLl.setBackgroundResource(R.drawable.shape_white_bg_bottom_8dp_corner);
        } else { //中间条目
            viewHolder.binding.contentLl.setBackgroundColor(ContextCompat.getColor(context, R.color.white_bg));
        }
        // A non-empty picture is center-cropped and then rounded by the 4dp dimension in pixels;
        // an empty or null picture shows the bundled default logo.
        if (!TextUtils.isEmpty(entity.getActivityPicture())) {
            Glide.with(context)
                    .load(entity.getActivityPicture())
                    .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_4dp)))
                    .into(viewHolder.binding.logoIv);
        } else {
            viewHolder.binding.logoIv.setImageResource(R.mipmap.activity_mange_defaut_logo);
        }
        // Null parts become empty strings, so a missing number leaves just the project name.
        viewHolder.binding.titleTv.setText(StrUtil.emptyIfNull(entity.getProjectName()) + StrUtil.emptyIfNull(entity.getActivityNumber()));
        Long time = DateUtil.parseDate(2, entity.getActivityTime());
        String date = DateUtil.formatMillis(1, time);
        // Dashes in the formatted date turn into slashes, e.g. a-b-c becomes a/b/c; an empty
        // result fills the template with an empty string.
        if (!TextUtils.isEmpty(date)) {
            date = date.replaceAll("-", "/");
        }
        viewHolder.binding.dateTv.setText(context.getString(R.string.text_activity_time, StrUtil.emptyIfNull(date)));
        String activityStatus = entity.getActivityStatus();
        // Only "2" and "3" get their own label and color; any other value, including null, falls
        // through to the red label.
        if ("2".equals(activityStatus)) {
            viewHolder.binding.stateTv.setText("\u8fdb\u884c\u4e2d");
            viewHolder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.green_text_1));
        } else if ("3".equals(activityStatus)) {
            viewHolder.binding.stateTv.setText("\u5df2\u7ed3\u675f");
            viewHolder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text_1));
        } else {
            viewHolder.binding.stateTv.setText("\u672a\u5f00\u59cb");
            viewHolder.binding.stateTv.setTextColor(ContextCompat.getColor(context, R.color.red_text_1));
        }
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        public ManageItemBinding binding;

        public ActivityViewHolder(ManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
