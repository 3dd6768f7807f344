/*
 * Fills each row of a document history list with the title, the last-modified time in the
 * yyyy-MM-dd HH:mm:ss pattern, a readable size, and a type label with an icon. The label and icon
 * are chosen from markers in the title, tested in a fixed order, and fall back to the document's
 * type drawable only when no marker matches. The stored activity serves as the Context for size
 * formatting.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.app.Activity;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileHistoryAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {
    private Activity activity;

    public FileHistoryAdapter(int layoutResId, List<Document> data, Activity activity) {
        super(R.layout.item_file_history, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Document item) {
        setItemValues(holder, item, getPosition(holder));
    }

    private void setItemValues(BaseViewHolder helper, final Document item, int mPosition) {
        helper.setText(R.id.tv_item_main_history_title, item.getTitle());
        helper.setText(R.id.tv_item_main_history_date,getDateToString(item.getLastModifyTime(),"yyyy-MM-dd HH:mm:ss"));
        ImageView iv_head = helper.getView(R.id.iv_head);
        try {
            // Any exception while converting or formatting the size shows a fixed placeholder
            // label instead of stopping the row from binding.
            helper.setText(R.id.tv_item_main_history_size, Formatter.formatFileSize(activity, Long.valueOf(item.getSize())));
        }catch (Exception e){
            helper.setText(R.id.tv_item_main_history_size, "未知kb");
        }
        TextView textView=helper.getView(R.id.tv_item_main_history_type);
        // Order decides ties: a title such as "a加密_签名" matches the encryption marker first and is
        // labelled as encrypted, not signed.
        if(item.getTitle().contains("加密")){
            textView.setText("PDF加密");
            iv_head.setImageResource(R.drawable.icon_pdf);
        }else if(item.getTitle().contains("_签名")){
            textView.setText("PDF签名");
            iv_head.setImageResource(R.drawable.icon_pdf);
        }else if(item.getTitle().contains("_pdfTOexcel")){
            textView.setText("普通Excel");
            iv_head.setImageResource(R.drawable.icon_new_excel);
        }else if(item.getTitle().contains("_excelTOpdf")){
            textView.setText("普通PDF");
            iv_head.setImageResource(R.drawable.icon_pdf);
        }else if(item.getTitle().contains("TOpdf")){
            textView.setText("普通PDF");
            iv_head.setImageResource(R.drawable.icon_pdf);
        }else if(item.getTitle().contains("TOword")){
            textView.setText("普通Word");
            iv_head.setImageResource(R.drawable.icon_word);
        }else{
            // Fallback: the word icon gives the Word label, the new excel icon gives the Excel
            // label, and any other drawable gives the PDF label; that drawable is also shown as
            // the icon.
            textView.setText(item.getTypeDrawable() == R.drawable.icon_word ? "普通Word" : item.getTypeDrawable() == R.drawable.icon_new_excel ? "普通Excel" : "普通PDF");
            iv_head.setImageResource(item.getTypeDrawable());
        }
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * 对时间戳进行格式化
     */
    public String getDateToString(long time, String format) {
        // time is milliseconds since the epoch; a new formatter is built on each call and uses the
        // default locale and time zone.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

}
