/*
 * Shows the text of each picked item in the info_text_view of an item_general_text row.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BasePickPhotoBean;

import java.util.List;

public class GeneralTextAdapter extends BaseQuickAdapter<BasePickPhotoBean, BaseViewHolder> {
    private Activity activity;

    public GeneralTextAdapter(int layoutResId, List<BasePickPhotoBean> data, Activity activity) {
        super(R.layout.item_general_text, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BasePickPhotoBean item) {
        setItemValues(holder, item, getPosition(holder));
    }

    private void setItemValues(BaseViewHolder helper, final BasePickPhotoBean item, int mPosition) {
        // A null text leaves the TextView empty, because TextView.setText accepts null.
        helper.setText(R.id.info_text_view, item.getText());

    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // Returns RecyclerView.NO_POSITION (-1) when the holder is not attached to a position,
        // such as while it is being removed.
        return viewHolder.getAdapterPosition();
    }

}
