/*
 * Base card fragment: it binds one CardView and, on a tap, picks a screen from the static login
 * and VIP state on MyApplication. CardFragment_ViewBinding wires the view and sends clicks to
 * clickEnterCamera. Each subclass overrides the layout, getCardView and clickEnterCamera to point
 * the same rules at another screen.
 */
package com.lanrilia.pdf_two.ui.main.fragment.card;

import android.content.Intent;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordFileListActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;

public class CardFragment extends BaseFragment {

    /**
     * Set by the binding constructor and reset to null by its unbind().
     */
    @BindView(R.id.cardView)
    CardView mCardView;

    @Override
    protected int getLayoutResource() {
        return R.layout.view_card_item;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Subclasses override this because each declares its own mCardView, which hides this one.
     */
    public CardView getCardView() {
        return mCardView;
    }

    @OnClick({R.id.cardView})
    public void clickEnterCamera() {
        // The "type" extra "pdf2word" tells this card apart from CardTwoFragment and
        // CardThreeFragment, which open the same activity with "pdf2excel" and "pdf2photo".
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
            intent.putExtra("type","pdf2word");
            startActivity(intent);
        } else {
            if (MyApplication.access_token.equals("")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                if (!MyApplication.getOpenVip()) {
                    Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
                    intent.putExtra("type","pdf2word");
                    startActivity(intent);
                } else {
                    if (!MyApplication.getVip()) {
                        startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                    }
                }
            }
        }
    }

}
