/*
 * Shows each picked photo by loading the file at the bean's path into the row's ImageView with
 * Glide. One shared RequestOptions object applies to every load: memory cache allowed, no
 * animation, the alpha_color placeholder and fit-center scaling. Loads start from the application
 * context rather than the stored activity.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BasePickPhotoBean;
import com.lanrilia.pdf_two.global.MyApplication;

import java.io.File;
import java.util.List;

public class GeneralPhotoAdapter extends BaseQuickAdapter<BasePickPhotoBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Built once per adapter and reused for every row's request.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();

    public GeneralPhotoAdapter(int layoutResId, List<BasePickPhotoBean> data, Activity activity) {
        super(R.layout.item_general_photo, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BasePickPhotoBean item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(BaseViewHolder helper, final BasePickPhotoBean item, int mPosition) {
        ImageView imageView = helper.getView(R.id.iv_item_text_view);
        // getPath must not be null, since the File constructor throws NullPointerException on a
        // null path.
        File file=new File(item.getPath());
        //Glide 加载图片
        Glide.with(MyApplication.context)
                .load(file)
                .thumbnail(0.5f)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(imageView);
    }



    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

}
