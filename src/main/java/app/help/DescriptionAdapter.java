/*
 * Binds a list of GeneralEntity rows into WnHelperSubBinding views, each showing a title and a
 * description. onCreateViewHolder wraps a fresh binding in ViewHolder. onBindViewHolder fills it
 * from the item at that position and passes the description through setDescText, so a configured
 * key phrase can be highlighted.
 */
package app.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WnHelperSubBinding;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

public class DescriptionAdapter extends BaseListAdapter<GeneralEntity> {
    public DescriptionAdapter(Context context) {
        super(context);
    }

    /**
     * Styled text is set only when desc is non-empty and descDes has a non-empty key and a
     * non-zero color. Clearing desc afterwards stops the plain setText below from overwriting the
     * styled text. An empty or null desc sets an empty string, so a recycled row keeps no earlier
     * text.
     */
    public final void setDescText(TextView descTextView, String desc, GeneralEntity.ContentDesc descDes) {
        if (!TextUtils.isEmpty(desc)) {
            if (descDes != null && !TextUtils.isEmpty(descDes.getKey()) && descDes.getColor() != 0) {
                descTextView.setText(descDes.isShowBold() ? StrUtil.colorKeyBold(descDes.getColor(), desc, descDes.getKey()) : StrUtil.colorKey(descDes.getColor(), desc, descDes.getKey()));
                desc = null;
            }
            if (!TextUtils.isEmpty(desc)) descTextView.setText(desc);
        } else {
            descTextView.setText("");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WnHelperSubBinding binding = WnHelperSubBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity general = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.binding.titleText.setText(general.getTitle());
        setDescText(vh.binding.contentText, general.getDesc(), general.getDescDes());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public WnHelperSubBinding binding;

        public ViewHolder(WnHelperSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
