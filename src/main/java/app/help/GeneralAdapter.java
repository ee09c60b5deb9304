/*
 * Renders the help sections as cards, each item carrying its own sub-entry in extra.
 * onBindViewHolder picks a corner background from shapeType and shows or hides the optional title,
 * bottom line, bottom tip and bottom gap. It then fills in the sub-entry's title and either its
 * description text or a nested RecyclerView backed by a new DescriptionAdapter. The nested list is
 * used when the sub-entry holds a list in its own extra. Description styling follows the same rule
 * as DescriptionAdapter, through an identical setDescText.
 */
package app.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WnHelperItemBinding;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;

import java.util.List;

import base.BaseListAdapter;

public class GeneralAdapter extends BaseListAdapter<GeneralEntity> {
    public GeneralAdapter(Context context) {
        super(context);
    }

    /**
     * Highlights only when there is text, a non-empty key and a non-zero color, and shows plain
     * text otherwise. An empty desc sets an empty string.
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
        WnHelperItemBinding binding = WnHelperItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity general = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // Values 1, 2 and 3 select full, top-only and bottom-only 8dp corners; any other shapeType
        // keeps the square-cornered drawable.
        int shapeRes = R.drawable.shape_white_bg_0dp_corner;
        switch (general.shapeType) {
            case 1:
                shapeRes = R.drawable.shape_white_bg_8dp_corner;
                break;
            case 2:
                shapeRes = R.drawable.shape_white_bg_top_8dp_corner;
                break;
            case 3:
                shapeRes = R.drawable.shape_white_bg_bottom_8dp_corner;
                break;
        }
        vh.itemView.setBackgroundResource(shapeRes);
        // Each optional view is set to visible or gone on both branches because holders are
        // recycled, and a view left visible by an earlier item would otherwise stay shown.
        if (!TextUtils.isEmpty(general.getTitle())) {
            vh.binding.titleTextView.setText(general.getTitle());
            vh.binding.titleTextView.setVisibility(View.VISIBLE);
            vh.binding.subGapView.setVisibility(View.VISIBLE);
        } else {
            vh.binding.titleTextView.setVisibility(View.GONE);
            vh.binding.subGapView.setVisibility(View.GONE);
        }

        vh.binding.bottomLineView.setVisibility(general.showBottomLine ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(general.getValue())) {
            vh.binding.bottomTipTextView.setText(general.getValue());
            vh.binding.bottomTipTextView.setVisibility(View.VISIBLE);
        } else {
            vh.binding.bottomTipTextView.setVisibility(View.GONE);
        }

        vh.binding.bottomGapView.setVisibility(general.showBottomGap ? View.VISIBLE : View.GONE);

        // Every item must hold a GeneralEntity in extra; the cast and the calls below depend on it
        // being present.
        GeneralEntity subGeneral = (GeneralEntity) general.getExtra();

        vh.binding.subTitleTextView.setText(subGeneral.getTitle());
        vh.binding.dashLineView.setVisibility(subGeneral.showLeftLine ? View.VISIBLE : View.GONE);

        // A sub-entry with no extra shows its own description. Otherwise its extra is read as a
        // list of GeneralEntity rows for the nested list, and the text view is hidden.
        if (subGeneral.getExtra() == null) {
            vh.binding.recyclerView.setVisibility(View.GONE);
            vh.binding.contentTextView.setVisibility(View.VISIBLE);
            setDescText(vh.binding.contentTextView, subGeneral.getDesc(), subGeneral.getDescDes());
        } else {
            vh.binding.recyclerView.setVisibility(View.VISIBLE);
            vh.binding.contentTextView.setVisibility(View.GONE);
            // A new DescriptionAdapter is created on each bind, so the nested list never shows
            // rows left over from the item previously bound to this holder.
            BaseListAdapter<GeneralEntity> descriptionAdapter = new DescriptionAdapter(context);
            vh.binding.recyclerView.setAdapter(descriptionAdapter);
            descriptionAdapter.setData((List) subGeneral.getExtra());

        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public WnHelperItemBinding binding;

        public ViewHolder(WnHelperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
