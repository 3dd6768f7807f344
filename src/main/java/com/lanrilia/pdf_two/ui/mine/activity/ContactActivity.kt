/*
 * Shows a contact screen whose layout comes from getLayoutId; initView sets the status bar mode,
 * and the back icon closes the activity.
 */
package com.lanrilia.pdf_two.ui.mine.activity

import butterknife.OnClick
import com.jaydenxiao.common.base.BaseActivity
import com.jaydenxiao.common.base.BaseModel
import com.jaydenxiao.common.base.BasePresenter
import com.lanrilia.pdf_two.R
import com.lanrilia.pdf_two.utils.StatusBarUtil

/**联系*/
class ContactActivity : BaseActivity<BasePresenter<*, *>, BaseModel>() {


    override fun getLayoutId(): Int = R.layout.activity_contact

    override fun initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.white)

    }

    /**
     * This is left empty, so this screen does no presenter setup here.
     */
    override fun initPresenter() {

    }

    @OnClick(R.id.iv_back)
    fun back() {
        finish()
    }
}
