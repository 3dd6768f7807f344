/*
 * Builds ViewPager pages for three feature cards, text extraction, PDF watermarking and document
 * viewing, each with a Glide-loaded picture, a Chinese and an English title and two tag words. The
 * page count comes from the data list's size, but the content depends only on the position.
 * Tapping a page routes by the login and membership state held in MyApplication: a logged-out user
 * goes to login, a member or any user while getOpenVip is false opens the feature, and other users
 * go to the membership page. Pages are added to the container when created and removed when
 * destroyed, and the page view itself is the key object.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.MarketPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.TypeFileActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;

import java.util.List;

public class VpTypePageAdapter extends PagerAdapter {
    /**
     * Shared by all page images: memory cache allowed, no fade, the alpha_color placeholder, and
     * center-crop so the picture fills its view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .centerCrop();

    /**
     * Used both to inflate each page and to start the screens a tap leads to.
     */
    private Context mContext;
    /**
     * Only its size is read, through getCount.
     */
    private List<String> mData;

    public VpTypePageAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 实例化条目
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //初始化条目布局，以为ViewPager的条目内容一般不一样 所以将布局写到此处
        View view = View.inflate(mContext, R.layout.item_vp_type_page, null);
        // Lookups run on the freshly inflated page, not the container, so they stay inside this
        // page.
        RelativeLayout rlItemVpTypeAll = view.findViewById(R.id.rl_item_vp_type_all);
        ImageView ivItemTypePage = view.findViewById(R.id.iv_item_type_page);
        TextView tvItemTypePageTitle = view.findViewById(R.id.tv_item_type_page_title);
        TextView tvItemTypePageTitleEnglish = view.findViewById(R.id.tv_item_type_page_title_english);
        TextView tvItemTypePageTipsOne = view.findViewById(R.id.tv_item_type_page_tips_one);
        TextView tvItemTypePageTipsTwo = view.findViewById(R.id.tv_item_type_page_tips_two);

        // Positions 0, 1 and 2 fill the page; any other position keeps the views as the layout
        // defines them.
        switch (position){
            case 0://文字提取
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_data_pic_one)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(ivItemTypePage);
                tvItemTypePageTitle.setText("文字提取");
                tvItemTypePageTitleEnglish.setText("Text extraction");
                tvItemTypePageTipsOne.setText("精准" );
                tvItemTypePageTipsTwo.setText("高效");
                break;
            case 1://PDF添加水印
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_data_pic_two)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(ivItemTypePage);
                tvItemTypePageTitle.setText("PDF加水印" );
                tvItemTypePageTitleEnglish.setText("PDF with watermark");
                tvItemTypePageTipsOne.setText("专业" );
                tvItemTypePageTipsTwo.setText("快捷");
                break;
            case 2://文档查看
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_data_pic_four)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(ivItemTypePage);
                tvItemTypePageTitle.setText("文档查看" );
                tvItemTypePageTitleEnglish.setText("Document view");
                tvItemTypePageTipsOne.setText("方便" );
                tvItemTypePageTipsTwo.setText("快捷");
                break;
        }

        // position is final, so each page's listener keeps its own index.
        rlItemVpTypeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: token non-empty and getVip true opens the feature screen directly, with
                // position 2 opening TypeFileActivity. access_token must be non-null, since equals
                // is called on it.
                if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                    switch (position) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, CharPdfActivity.class));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, MarketPdfActivity.class));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, TypeFileActivity.class));
                            break;
                        default:
                            break;
                    }
                } else if (MyApplication.access_token.equals("")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Logged in but not a member: with getOpenVip false the feature still opens.
                    // For example, token set, getVip false and getOpenVip false makes position 1
                    // open MarketPdfActivity.
                    if (!MyApplication.getOpenVip()) {
                        switch (position) {
                            case 0:
                                mContext.startActivity(new Intent(mContext, CharPdfActivity.class));
                                break;
                            case 1:
                                mContext.startActivity(new Intent(mContext, MarketPdfActivity.class));
                                break;
                            case 2:
                                mContext.startActivity(new Intent(mContext, TypeFileActivity.class));
                                break;
                            default:
                                break;
                        }
                    } else if (!MyApplication.getVip()) {
                        // Reached with getOpenVip true and getVip false, so this user is sent to
                        // the membership page instead of the feature.
                        mContext.startActivity(new Intent(mContext, RechargeVipActivity.class));
                    }
                }
            }
        });

        // The page has to be attached to the container before it is returned, otherwise the
        // ViewPager has nothing to show for this position.
        container.addView(view);
        return view;
    }

    /**
     * 判断两个方法参数中的view和object是否是一个对象
     *
     * @param view       当前创建的条目view
     * @param object     instantiateItem()方法中返回的结果
     * @return true表示不重新创建， 反之重新创建
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; object is the page view returned there.
        container.removeView((View) object);
    }
}
