/*
 * Binds ClockEntity items into rows of one layout. Each row shows the project name joined with the
 * activity number, the activity time, the sign-in and sign-out times, and a colored status label.
 * Times are parsed from strings and reformatted through DateUtil using numeric format codes, and
 * an unset sign-in or sign-out falls back to a no-time string.
 */
package app.clock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ClockEntity;

import androidx.annotation.NonNull;

import base.BaseListAdapter;
import app.binding.SignClockItemBinding;
import compat.ContextColorUtil;
import app.util.DateUtil;

public class ClockRecordAdapter extends BaseListAdapter<ClockEntity> {

    public ClockRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignClockItemBinding binding = SignClockItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockEntity clock = items.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // Only the first row draws a top divider, so adjacent rows share one line; the bottom
        // divider is always shown.
        viewHolder.binding.topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.binding.bottomDivider.setVisibility(View.VISIBLE);

        // A null name or number becomes empty, so a row never shows null; the two are joined with
        // no separator.
        viewHolder.binding.titleTv.setText(StrUtil.nullToEmpty(clock.getProjectName()) + StrUtil.nullToEmpty(clock.getActivityNumber()));

        // The activity time string is parsed with format code 2 into millis and reformatted with
        // code 0, then fitted into the text_activity_time template.
        Long date = DateUtil.parseDate(2, clock.getActivityTime());
        String dateStr = DateUtil.formatMillis(0, date);
        viewHolder.binding.dateTv.setText(context.getString(R.string.text_activity_time, StrUtil.nullToEmpty(dateStr)));

        // A time is shown only when the flag equals the string "1"; any other value, null
        // included, shows the no-time text.
        if ("1".equals(clock.getSignIn())) {
            date = DateUtil.parseDate(2, clock.getSignInTime());
            dateStr = DateUtil.formatMillis(4, date);
            viewHolder.binding.signInTimeTv.setText(StrUtil.nullToEmpty(dateStr));
        } else {
            viewHolder.binding.signInTimeTv.setText(R.string.text_no_time);
        }

        if ("1".equals(clock.getSignOut())) {
            date = DateUtil.parseDate(2, clock.getSignOutTime());
            dateStr = DateUtil.formatMillis(4, date);
            viewHolder.binding.signOutTimeTv.setText(StrUtil.nullToEmpty(dateStr));
        } else {
            viewHolder.binding.signOutTimeTv.setText(R.string.text_no_time);
        }

        // Status "2" gives the green label and "3" the gray one; every other value, null included,
        // gives the red label.
        String clockStatus = clock.getClockStatus();
        if ("2".equals(clockStatus)) {
            viewHolder.binding.stateTv.setText("已完成");
            viewHolder.binding.stateTv.setTextColor(ContextColorUtil.getColor(context, R.color.green_text_1));
        } else if ("3".equals(clockStatus)) {
            viewHolder.binding.stateTv.setText("已结束");
            viewHolder.binding.stateTv.setTextColor(ContextColorUtil.getColor(context, R.color.gray_text_1));
        } else {
            viewHolder.binding.stateTv.setText("未完成");
            viewHolder.binding.stateTv.setTextColor(ContextColorUtil.getColor(context, R.color.red_text_1));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SignClockItemBinding binding;

        public ViewHolder(SignClockItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
