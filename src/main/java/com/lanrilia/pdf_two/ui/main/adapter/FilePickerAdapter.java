/*
 * Binds each document in a pick list to its title and type icon in the shared
 * recycler_list_select_file row layout.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FilePickerAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    public FilePickerAdapter(List<Document> data) {
        // Uses the same row layout as FileListAdapter, so both lists show the same row look.
        super(R.layout.recycler_list_select_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(item.getLastModifyTime());
        sdf.format(cl.getTime());

        helper.setText(R.id.tv_file_name, item.getTitle())
                .setImageResource(R.id.iv_file_icon, item.getTypeDrawable());
    }
}
