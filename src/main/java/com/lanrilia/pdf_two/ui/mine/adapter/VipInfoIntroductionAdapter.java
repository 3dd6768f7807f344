/*
 * Feeds a RecyclerView list of membership introduction entries. Each OfficeDataBean row is
 * inflated from item_vip_introduction, and its content is written into one TextView. The
 * constructor builds Glide request options with a placeholder and an error image, and keeps the
 * activity. Two helpers pull one frame from a video at a URL with MediaMetadataRetriever and
 * return null when retrieval fails.
 */
package com.lanrilia.pdf_two.ui.mine.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.OfficeDataBean;

import java.util.HashMap;
import java.util.List;

public class VipInfoIntroductionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder>{

    RequestOptions options;
    private Activity activity;

    public VipInfoIntroductionAdapter(int layoutResId, List<OfficeDataBean> data,Activity activity) {
        super(R.layout.item_vip_introduction, data);
        options=new RequestOptions().skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color)
                .error(R.drawable.icon_default_more).dontAnimate();
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeDataBean item) {
        setItemValues(holder, item, getPosition(holder));
    }

    /**
     * 会员介绍条目,填充文字内容
     */
    private void setItemValues(BaseViewHolder holder, OfficeDataBean item, final int position) {

        TextView tvInfo = holder.getView(R.id.tv_item_vip_introduction_info);
        // Concatenating with an empty string turns null content into the text "null" instead of
        // throwing.
        tvInfo.setText(""+item.getContent());

    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        // Returns RecyclerView.NO_POSITION (-1) while the holder's adapter position is not yet
        // known, for example during a pending layout.
        return holder.getAdapterPosition();
    }

    /**
     * 获取网络视频第一帧图片
     * @param url 视频的地址
     * @return 第一帧
     */
    public Bitmap getNetVideoBitmap(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;

        try {
            //根据url获取网络视频
            mmr.setDataSource(url,new HashMap<String, String>());
            // getFrameAtTime with no argument returns a representative frame, which need not be
            // the very first one.
            bitmap= mmr.getFrameAtTime();
        }catch(Exception e) {
            // Failure yields a null frame.
        } finally {
            try {
                // release runs in finally so the native retriever is freed after success and after
                // failure alike.
                mmr.release();
            }catch (Exception e) {
                //catch the RuntimeException when release.
            }
        }
        return bitmap;
    }


    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The setDataSource overload that takes a header map exists only from API 14, so older
            // devices fall back to the plain URL form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch(RuntimeException ex) {
            // Assume this is a corrupt video file or the video is encoded in a
            // format not supported by our thumbnailer.

        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

}
