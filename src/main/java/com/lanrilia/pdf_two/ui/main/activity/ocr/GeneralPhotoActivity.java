/*
 * Shows recognized text next to its image path in two vertical lists, and lets the user copy or
 * export all of the text. initView reads the text from the "text_string" extra, or from the static
 * pdfText when that extra is absent, and reads the path from the "path" extra. When both are
 * present, one bean carrying both goes into each list. Export and copy each join every text entry
 * with a dashed separator; export hands the result to ExportTextActivity through its static field
 * instead of the Intent.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BasePickPhotoBean;
import com.lanrilia.pdf_two.ui.main.adapter.GeneralPhotoAdapter;
import com.lanrilia.pdf_two.ui.main.adapter.GeneralTextAdapter;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * OCR识别后返回的数据显示界面
 */
public class GeneralPhotoActivity extends BaseActivity {
    @BindView(R.id.rv_general_photo_text)
    RecyclerView rvText;
    @BindView(R.id.rv_general_photo_pic)
    RecyclerView rvPic;
    private GeneralTextAdapter textAdapter;
    private GeneralPhotoAdapter photoAdapter;
    /**
     * Backing lists handed straight to the adapters, so adding to them and then notifying
     * refreshes the views. When data arrives, both lists hold the same bean object.
     */
    ArrayList<BasePickPhotoBean> stringText=new ArrayList<>();
    ArrayList<BasePickPhotoBean> stringPath=new ArrayList<>();
    /** PDF提取的全文：可能超出Binder传输上限，不放进Intent，由CharPdfActivity放在这里 */
    public static String pdfText;
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_photo;
    }

    @OnClick({R.id.btn_activity_general_export})
    public void clickExport(){
        String allText="";

            // Each entry is followed by the separator, so entries "a" and "b" give
            // "a\n-----------------\nb\n-----------------\n". An empty list gives "", which is
            // still exported.
            for(int i=0;i<stringText.size();i++){
                allText+=stringText.get(i).getText()+"\n-----------------\n";
            }
        Intent intent=new Intent(this,ExportTextActivity.class);
        // Set before startActivity so that ExportTextActivity can read the text when it starts.
        ExportTextActivity.textString=allText;
        startActivity(intent);
    }

    @OnClick({R.id.iv_activity_copy})
    public void clickCopy(){
        String allText="";

        // Same joining as clickExport, so the copied text matches the exported text.
        for(int i=0;i<stringText.size();i++){
            allText+=stringText.get(i).getText()+"\n-----------------\n";
        }
        ClipboardManager clipboard = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", allText);
        clipboard.setPrimaryClip(clip);
        ToastUitl.showLong("复制成功");
    }
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(GeneralPhotoActivity.this, true, R.color.white);
        initAdapter();
        String text=getIntent().getStringExtra("text_string");
        if(text==null){
            // The static field is read only when the extra is missing, so an Intent extra always
            // wins over text left by an earlier run.
            text=pdfText;
        }
        String path=getIntent().getStringExtra("path");

        // A null or empty text or path leaves both lists empty, and each list then shows its
        // inflated empty view.
        if(text!=null&&path!=null&&!text.equals("")&&!path.equals("")){
            BasePickPhotoBean basePickPhotoBean=new BasePickPhotoBean();
            basePickPhotoBean.setPath(path);
            basePickPhotoBean.setText(text);
            stringText.add(basePickPhotoBean);
            stringPath.add(basePickPhotoBean);
            textAdapter.notifyDataSetChanged();
            photoAdapter.notifyDataSetChanged();
        }


        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }



    /**
     * Must run before initView adds data, because the notify calls there need both adapters to
     * exist.
     */
    private void initAdapter() {
        rvText.setLayoutManager(new LinearLayoutManager(this));
        //创建默认的线性LayoutManager
        View empty1 = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout,(ViewGroup) rvText.getParent(),false);
        textAdapter = new GeneralTextAdapter(R.layout.item_general_text, stringText,this);
        textAdapter.setEmptyView(empty1);
        rvText.setAdapter(textAdapter);


        rvPic.setLayoutManager(new LinearLayoutManager(this));
        //创建默认的线性LayoutManager
        View empty2 = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout,(ViewGroup) rvPic.getParent(),false);
        photoAdapter = new GeneralPhotoAdapter(R.layout.item_general_text, stringPath,this);
        photoAdapter.setEmptyView(empty2);
        rvPic.setAdapter(photoAdapter);
    }

}
