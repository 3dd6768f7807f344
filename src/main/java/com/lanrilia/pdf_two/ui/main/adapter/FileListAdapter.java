/*
 * Shows each document in a file list as a row with its title and type icon, passing the row's
 * adapter position along to the binding step. getDateToString is offered as a timestamp formatter
 * for callers.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {
    private Activity activity;

    public FileListAdapter(int layoutResId, List<Document> data, Activity activity) {
        super(R.layout.recycler_list_select_file, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Document item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(BaseViewHolder helper, final Document item, int mPosition) {

        // setText returns the holder, so the icon call chains onto the same row.
        helper.setText(R.id.tv_file_name, item.getTitle())
        .setImageResource(R.id.iv_file_icon, item.getTypeDrawable());

    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being removed or
        // a layout pass is pending.
        return viewHolder.getAdapterPosition();
    }

    /**
     * 对时间戳进行格式化
     */
    public String getDateToString(long time, String format) {
        // time is epoch milliseconds; the text follows the default locale and time zone.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

}
