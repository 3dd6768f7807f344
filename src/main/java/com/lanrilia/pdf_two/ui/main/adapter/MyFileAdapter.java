/*
 * Backs a list of string entries shown in item_my_file rows, routing each row through
 * setItemValues together with its adapter position.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;

import java.util.List;

/**
 * @description 我的文档
 */
public class MyFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyFileAdapter(int layoutResId, List<String> data) {
        super(R.layout.item_my_file,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        setItemValues(helper, item, getPosition(helper));
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // The result is -1 (RecyclerView.NO_POSITION) while the row's position is unknown.
        return viewHolder.getAdapterPosition();
    }

    private void setItemValues(BaseViewHolder helper, final String item, int mPosition) {

    }

}
