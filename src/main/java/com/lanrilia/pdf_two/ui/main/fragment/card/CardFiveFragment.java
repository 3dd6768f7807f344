/*
 * Card fragment that opens Word2PdfFileListActivity when tapped, if the login and VIP checks on
 * MyApplication allow it. It replaces CardFragment's layout, bound view and target screen but
 * keeps the same routing rules.
 */
package com.lanrilia.pdf_two.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;

public class CardFiveFragment extends CardFragment {

    /**
     * Hides CardFragment's field of the same name. CardFiveFragment_ViewBinding sets both fields
     * to the same R.id.cardView view, and getCardView returns this one.
     */
    @BindView(R.id.cardView)
    CardView mCardView;

    @Override
    protected int getLayoutResource() {
        return R.layout.view_card_item_five;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public CardView getCardView() {
        return mCardView;
    }

    /**
     * An empty access_token goes to LoginActivity. A token with getVip() true, or a token with
     * getOpenVip() false, opens the list. Otherwise RechargeVipActivity opens.
     */
    @Override
    @OnClick({R.id.cardView})
    public void clickEnterCamera() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            startActivity(new Intent(getActivity(), Word2PdfFileListActivity.class));
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getOpenVip()) {
                    startActivity(new Intent(getActivity(), Word2PdfFileListActivity.class));
                } else {
                    if (!MyApplication.getVip()) {
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        }
    }

}
