/*
 * Supplies card fragments to a ViewPager, starting with six fragments added in constructor order,
 * and exposes each one's card view through the CardAdapter contract. getCount and getItem both
 * read the same list. When looping is turned on, getCount reports Integer.MAX_VALUE and getItem
 * wraps the position with a modulo over the list size. instantiateItem writes the fragment the
 * pager actually attaches back into the list, so getCardViewAt returns the live card. initItemList
 * swaps in a whole new list.
 */
package com.lanrilia.pdf_two.ui.main.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanrilia.pdf_two.ui.main.fragment.card.CardFiveFragment;
import com.lanrilia.pdf_two.ui.main.fragment.card.CardFourFragment;
import com.lanrilia.pdf_two.ui.main.fragment.card.CardFragment;
import com.lanrilia.pdf_two.ui.main.fragment.card.CardSenveFragment;
import com.lanrilia.pdf_two.ui.main.fragment.card.CardSixFragment;
import com.lanrilia.pdf_two.ui.main.fragment.card.CardTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private List<CardFragment> mFragments;
    private float mBaseElevation;


    // 是否进行无限轮播
    private boolean isInfiniteLoop = false;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;

        addCardFragment(new CardFragment());
        addCardFragment(new CardTwoFragment());
        addCardFragment(new CardFourFragment());
        addCardFragment(new CardFiveFragment());
        addCardFragment(new CardSixFragment());
        addCardFragment(new CardSenveFragment());

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {

        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with six cards and looping on, position 13 maps to 13 % 6 = 1, the second card.
        return isInfiniteLoop ? mFragments.get(position % mFragments.size())
                : mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The superclass may hand back a fragment the FragmentManager restored rather than the
        // instance in the list; storing it keeps getCardViewAt pointed at the attached card.
        mFragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardFragment fragment) {
        mFragments.add(fragment);
    }

    public void initItemList(List<CardFragment> fragmentList) {
        // Copies the input, so the caller's list is never changed; an empty or single-card list is
        // kept as it is.
        List<CardFragment> mlt = new ArrayList<>();
        mlt.addAll(fragmentList);
        /* 如果是多张卡片，则初始化将最后一张放置在最前面，第一张放置在最后面
         *假设原数据为1 2 3则修改后的数据为3 1 2 3 1
         */
        if (mlt.size() > 1) {
            mlt.add(0, fragmentList.get(fragmentList.size() - 1));
            mlt.add(fragmentList.get(0));
        }
        mFragments = mlt;
    }

    /**
     * 返回是否轮播状态
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * 设置是否进行轮播
     *
     * @param isInfiniteLoop
     */
    public void setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
    }


}
