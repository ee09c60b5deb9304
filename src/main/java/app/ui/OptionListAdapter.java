/*
 * Renders a settings-style list of GeneralEntity rows. An entity whose busType is "list" and whose
 * extra is non-null becomes a nested RecyclerView, driven by another OptionListAdapter over that
 * extra list. Every other entity becomes one option row with an icon, title, description,
 * dividers, a background chosen by shapeType, margins and an arrow. Only rows that show an arrow
 * respond to clicks. updateDesc changes one entity's desc and posts an "updateDesc" payload, and
 * the payload overload handles it by running bindDesc again rather than rebinding the whole row.
 * The parent's click listener is handed to each nested adapter, so taps in nested rows reach the
 * same listener, with positions counted within the nested list.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.widget.OptionItemView;

import androidx.annotation.NonNull;

import java.util.List;

import base.BaseListAdapter;

import app.binding.MineItemBinding;
import app.binding.MineItemListBinding;

public class OptionListAdapter extends BaseListAdapter<GeneralEntity> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LIST = 1; // 嵌套列表类型

    public OptionListAdapter(Context context) {
        super(context);
    }

    /**
     * 更新指定位置的描述信息
     * @param position 数据列表的索引
     * @param dataIndex 需要局部刷新的位置
     * @param desc 新的描述文本
     */
    public void updateDesc(int position, int dataIndex, String desc) {
        // Only the upper bound is checked, so a negative position throws from dataList.get. The
        // entity is read at position but the repaint is posted for dataIndex, and that repaint
        // reads the desc of the entity at dataIndex.
        if (position >= this.getItemCount()) return;
        // 更新底层数据实体
        dataList.get(position).setDesc(desc);
        // 局部刷新
        notifyItemChanged(dataIndex, "updateDesc");
    }

    /**
     * 核心文本渲染逻辑：处理高亮 (StrUtil.highlightKeyword/highlightKeywordBold)
     */
    public final void bindDesc(OptionItemView itemView, String desc, GeneralEntity.ContentDesc desEntity) {
        // The keyword highlight is used only when desc is non-empty, desEntity has a non-empty key
        // and the colour is non-zero. For example, with desc "Balance 20", key "20", a non-zero
        // colour and showBold false, the highlightKeyword text is shown. With colour 0, the plain
        // text "Balance 20" is shown instead.
        if (!TextUtils.isEmpty(desc)) {
            if (desEntity != null && !TextUtils.isEmpty(desEntity.getKey())) {
                //关键词
                if (desEntity.getColor() != 0) {
                    CharSequence descCs;
                    if (desEntity.isShowBold()) {
                        //加粗
                        descCs = StrUtil.highlightKeywordBold(desEntity.getColor(), desc, desEntity.getKey());
                    } else {
                        descCs = StrUtil.highlightKeyword(desEntity.getColor(), desc, desEntity.getKey());
                    }
                    itemView.setDesc(descCs);
                    // Nulling desc stops the plain-text branch below from overwriting the
                    // highlighted text just set.
                    desc = null;
                }
            }
            if (!TextUtils.isEmpty(desc)) {
                itemView.setDesc(desc);
            }
        } else {
            // Clears the text, so a recycled row does not keep the description of the item it
            // showed before.
            itemView.setDesc("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        GeneralEntity data = dataList.get(position);
        // 判定条件：busType 为 "list" 且包含 extra 数据
        if (!TextUtils.isEmpty(data.getBusType()) && "list".equals(data.getBusType()) && data.getExtra() != null) {
            return TYPE_LIST;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity data = dataList.get(position);
        if (holder instanceof OptionViewHolder) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            // 设置左侧图标（自定义样式）
            if (data.getImageRes() != 0) {
                optionViewHolder.binding.contentOptionItemView.getStartImageView().setImageResource(data.getImageRes());
                optionViewHolder.binding.contentOptionItemView.getStartImageView().setVisibility(View.VISIBLE);
            } else {
                optionViewHolder.binding.contentOptionItemView.getStartImageView().setVisibility(View.GONE);
            }

            // 项标题
            optionViewHolder.binding.contentOptionItemView.setTitle(data.getTitle());
            // 项描述
            bindDesc(optionViewHolder.binding.contentOptionItemView, data.getDesc(), data.getDescDes());
            // 设置顶部和底部分割线
            optionViewHolder.binding.topDivider.setVisibility(data.showTopGap ? View.VISIBLE : View.GONE);
            optionViewHolder.binding.bottomDivider.setVisibility(data.showBottomGap ? View.VISIBLE : View.GONE);
            // The inner divider line shows only when there is no bottom gap and showBottomLine is
            // set, so the gap takes precedence over the line.
            if (!data.showBottomGap && data.showBottomLine) {
                optionViewHolder.binding.contentOptionItemView.setDividerVisibility(View.VISIBLE);
            } else {
                optionViewHolder.binding.contentOptionItemView.setDividerVisibility(View.GONE);
            }

            int currentBgRes;
            // Values 1, 2 and 3 pick the rounded selector drawables. Any other value, including 0,
            // falls back to the plain selector.
            switch (data.shapeType) {
                case 1:
                    currentBgRes = R.drawable.selector_white_gray_press_8dp_corner;
                    break;
                case 2:
                    currentBgRes = R.drawable.selector_white_gray_press_top_8dp;
                    break;
                case 3:
                    currentBgRes = R.drawable.selector_white_gray_press_bottom_8dp;
                    break;
                default:
                    currentBgRes = R.drawable.selector_white_gray_press;
            }
            //更改背景
            optionViewHolder.binding.contentOptionItemView.setBackgroundResource(currentBgRes);

            //设置左右间距
            if (data.margin > -1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionViewHolder.binding.contentOptionItemView.getLayoutParams();
                lp.leftMargin = data.margin;
                lp.rightMargin = data.margin;
                optionViewHolder.binding.contentOptionItemView.setLayoutParams(lp);
            }
            // 设置箭头图标
            if (data.getSubImageRes() != 0) {
                optionViewHolder.binding.contentOptionItemView.setArrowResource(data.getSubImageRes());
                optionViewHolder.binding.contentOptionItemView.setArrowVisibility(View.VISIBLE);
                // The click listener is attached only together with the arrow. The else branch
                // removes any listener a recycled holder kept from an earlier row.
                optionViewHolder.itemView.setOnClickListener(v -> onItemClick(position, data, v));
            } else {
                optionViewHolder.binding.contentOptionItemView.setArrowVisibility(View.GONE);
                optionViewHolder.itemView.setOnClickListener(null);
            }
        } else if (holder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            // 为 RecyclerView 设置嵌套子项数据，子适配器使用当前的 Context
            BaseListAdapter<GeneralEntity> nestedAdapter = new OptionListAdapter(context);
            nestedAdapter.setOnItemClickListener(itemClickListener); // 传递点击监听器来处理子项事件
            listViewHolder.binding.contentRv.setAdapter(nestedAdapter);
            // An unchecked cast: extra must really be a List of GeneralEntity, or the nested
            // adapter fails when it reads the elements.
            nestedAdapter.setData((List<GeneralEntity>) data.getExtra());
            listViewHolder.binding.topDivider.setVisibility(data.showTopGap ? View.VISIBLE : View.GONE);
            listViewHolder.binding.bottomDivider.setVisibility(data.showBottomGap ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it is cast to String without checking its text.
            // For option rows, any payload leads to a description-only rebind, while list rows
            // fall through to the full bind in super.
            String str = (String) payloads.get(0);
            GeneralEntity data = dataList.get(position);
            if (holder instanceof OptionViewHolder) {
                bindDesc(((OptionViewHolder) holder).binding.contentOptionItemView, data.getDesc(), data.getDescDes());
                return;
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    private void onItemClick(int position, GeneralEntity data, View v) {
        if (itemClickListener != null) {
            // The first argument is always 0 here as well, so clicks from this adapter and from
            // IconItemAdapter reach a listener in the same form.
            itemClickListener.onItemClick(0, v, position, data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches the values returned by getItemViewType: TYPE_LIST builds the nested-list
        // container, and every other type builds a single option row.
        if (viewType == TYPE_LIST) {
            MineItemListBinding binding = MineItemListBinding.inflate(inflater, parent, false);
            return new ListViewHolder(binding);
        } else {
            MineItemBinding binding = MineItemBinding.inflate(inflater, parent, false);
            return new OptionViewHolder(binding);
        }
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public MineItemBinding binding;

        public OptionViewHolder(MineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 嵌套列表容器 ViewHolder
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public MineItemListBinding binding;

        public ListViewHolder(MineItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
