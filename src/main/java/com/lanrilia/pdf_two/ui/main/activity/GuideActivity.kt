/*
 * Shows a full-screen, title-less guide pager whose page indicator follows the selected page.
 * onCreate sets the window features before inflating the layout, looks up the pager and the Circle
 * indicator, and registers the page-change listener. It then attaches a MyPagerAdapter built on
 * the support fragment manager and hands it this activity.
 */
package com.lanrilia.pdf_two.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.lanrilia.pdf_two.R
import com.lanrilia.pdf_two.ui.main.viewpage.Circle
import com.lanrilia.pdf_two.ui.main.viewpage.MyPagerAdapter

class GuideActivity : FragmentActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var circle: Circle
    private lateinit var mAdapter: MyPagerAdapter
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because Android rejects requestWindowFeature once
        // content has been set.
        initActivity()
        setContentView(R.layout.activity_guide)
        activity = this
        viewPager = findViewById<ViewPager>(R.id.viewPager)!!
        circle = findViewById<Circle>(R.id.circle)!!
        scrollPager()
        mAdapter = MyPagerAdapter(supportFragmentManager)
        mAdapter.setForActivity(activity)
        viewPager.adapter = mAdapter
    }

    private fun initActivity() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //去除状态栏
        window.setFlags(
    WindowManager.LayoutParams.FLAG_FULLSCREEN,
    WindowManager.LayoutParams.FLAG_FULLSCREEN
)
    }

    private fun scrollPager() {
        viewPager.addOnPageChangeListener(
    object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only the zero-based index of the newly selected page is forwarded to the indicator;
            // scroll offsets and state changes are ignored.
            circle.choose(position)
        }
    }
)
    }
}
