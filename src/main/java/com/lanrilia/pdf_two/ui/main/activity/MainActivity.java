/*
 * Hosts the app's bottom-tab home screen: five tab bars swap fragments inside fl_root and recolor
 * their icons and labels, while start-up shows a privacy consent dialog and reports install data
 * to the server. initView shows the home fragment first, then, unless the stored agree flag is
 * set, the consent dialog, whose reject path opens a second dialog that either finishes the
 * activity or sets the same flag. It then reads the UMENG_CHANNEL manifest value and sends two
 * requests through the presenter; the update answer comes back in returnAppUpdateInfo, which may
 * open a download dialog. changeFunctionFragment tracks the visible fragment in mCurrentFragment
 * and hides fragments rather than removing them, so each tab keeps its state between switches.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.global.TTAdManagerHolder;
import com.lanrilia.pdf_two.ui.main.contract.HomeContract;
import com.lanrilia.pdf_two.ui.main.fragment.ExcelFragment;
import com.lanrilia.pdf_two.ui.main.fragment.MineFragment;
import com.lanrilia.pdf_two.ui.main.fragment.NewAddTypeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.NewHomeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.PowerPointFragment;
import com.lanrilia.pdf_two.ui.main.model.HomeModel;
import com.lanrilia.pdf_two.ui.main.presenter.HomePresenter;
import com.lanrilia.pdf_two.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.pdf_two.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.pdf_two.utils.AppUtils;
import com.lanrilia.pdf_two.utils.DeviceIdUtil;
import com.lanrilia.pdf_two.utils.MyUtils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.utils.ScreenUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.widget.DialogUtil;
import com.lanrilia.pdf_two.widget.dialog.CustomDialog;

import java.util.HashMap;

/**
 *  首页
 */

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View{
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_main_menu_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_main_menu_add_type)
    RelativeLayout rlAddType;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;

    /**
     * Each select*Icon method rewrites the icons and labels below together, so a new tab or a
     * changed color has to be applied in every one of those methods.
     */
    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_market)
    ImageView ivMarket;
    @BindView(R.id.iv_main_menu_data)
    ImageView ivData;
    @BindView(R.id.iv_main_menu_add_type)
    ImageView ivAddType;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;

    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_market)
    TextView tvMarket;
    @BindView(R.id.tv_main_menu_data)
    TextView tvData;
    @BindView(R.id.tv_main_menu_add_type)
    TextView tvAddType;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;

    /**
     * Container that every tab fragment is added into; its id is passed to changeFunctionFragment
     * by each tab handler.
     */
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.rg_group)
    LinearLayout llTab;

    private long lastClickTime; // 上次点击Tab的时间

    private static final double DOUBLE_TIME = 500.0; // 双击时间间隔

    /**
     * Fragment currently visible; null until the first changeFunctionFragment call, which is why
     * every transaction checks it before hiding it.
     */
    private Fragment mCurrentFragment;

    /**
     * Glide options: keeps the memory cache, skips animations, shows the transparent color while
     * loading and scales images with fitCenter.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color).fitCenter();
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the putApplicationInfo and
        // getAppUpdateInfo requests made in initView go through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // The home tab is shown and highlighted before any dialog, so the consent dialog appears
        // over real content.
        changeFunctionFragment(NewHomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        try {
            // The consent flag is false until one of the two confirm buttons stores true, so the
            // dialog returns on every launch until the user agrees.
            if (!PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree",false)){
                dialogPrivate =  DialogUtil.showFirstPrivateTip(MainActivity.this);
                dialogPrivate.show();
                TextView tvDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);//描述
                TextView tvCancel = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel); //取消
                TextView tvConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm); //确定
                // API 24 and up need the mode argument; older releases only have the
                // single-argument fromHtml, so the same text is passed both ways.
                if  (android.os.Build.VERSION.SDK_INT  >=  android.os.Build.VERSION_CODES.N){
                    tvDesc.setText(Html.fromHtml("我们非常重视您的个人信息和隐私保护。请务必审慎阅读<font color='#cc2929'>《用户协议》</font>的各项条款。\n" +
                            "我们需要向您收集相应的个人信息，包括但不限于设备信息、操作日志等。<br>\n" +
                            "如您同意并接受<font color='#cc2929'>《隐私政策》</font>的全部条款，请点击“同意并继续”开始接受我们的服务。如您有任何疑问，可通过人用户中心与我们联系。", Html.FROM_HTML_MODE_LEGACY));
                } else{
                    tvDesc.setText(Html.fromHtml("我们非常重视您的个人信息和隐私保护。请务必审慎阅读<font color='#cc2929'>《用户协议》</font>的各项条款。\n" +
                            "我们需要向您收集相应的个人信息，包括但不限于设备信息、操作日志等。<br>\n" +
                            "如您同意并接受<font color='#cc2929'>《隐私政策》</font>的全部条款，请点击“同意并继续”开始接受我们的服务。如您有任何疑问，可通过人用户中心与我们联系。"));
                }
                // Offsets are taken from the rendered plain text, after the HTML tags are gone;
                // each bracketed title is six characters including its brackets, hence the +6 span
                // ends below.
                int userIndex =  tvDesc.getText().toString().indexOf("《用户协议》",0);
                int privateIndex =  tvDesc.getText().toString().indexOf("《隐私政策》",0);
                // Building from toString() keeps only the characters, so the two clickable spans
                // set here are the only spans the final text carries.
                SpannableString spannableString = new SpannableString(tvDesc.getText().toString());
                // Tapping the user-agreement title opens its web page; LinkMovementMethod below is
                // what routes touches on the TextView to these spans.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(MainActivity.this, UserFileWebActivity.class);
                        startActivity(intent);
                    }
                }, userIndex, userIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(MainActivity.this, PrivateFileWebActivity.class);
                        startActivity(intent);
                    }
                }, privateIndex, privateIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDesc.setText(spannableString);
                tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
                // Cancel does not store the flag: it closes the consent dialog and opens the
                // second-chance dialog instead.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogPrivate !=null){
                            dialogPrivate.cancel();
                        }
                        showRejectDialog();
                    }
                });
                // Agreeing persists the flag first, so a later launch skips the dialog even if the
                // activity is destroyed right after.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree",true);
                        if (dialogPrivate!=null){
                            dialogPrivate.cancel();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

        // Reporting runs right after the dialog is shown, without waiting for the user's choice.
        // Any failure in this block, including missing manifest metadata, is caught and leaves the
        // screen as it is.
        try {
        ApplicationInfo appInfo = this.getPackageManager()
                .getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
        if (appInfo==null) {
            return;
        }
        // The channel comes from the manifest meta-data; with no such entry getString returns null
        // and neither request is sent.
        String channel = appInfo.metaData.getString("UMENG_CHANNEL");
        if (channel != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode","pdf_edit_two");
            map.put("channelAbbreviation",channel);
            map.put("advertisingAbbreviation","chuanshanjia");
            map.put("appVersionCode", AppUtils.getAppVersionCode());
            map.put("versionName",AppUtils.getAppVersionName());
            map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
            // The stored username is only sent as phonenumber when it is non-empty; an absent
            // value reads as the "" default and is left out of the map.
            if (!PreferenceUtils.getString(MyApplication.context, "username","").equals("")){
                map.put("phonenumber",PreferenceUtils.getString(MyApplication.context, "username",""));
            }
            mPresenter.putApplicationInfo(map);

            // The update request carries only the app code and channel, unlike the fuller
            // registration map above.
            HashMap<String, Object> mapTwo = new HashMap<>();
            mapTwo.put("appCode","pdf_edit_two");
            mapTwo.put("channelAbbreviation",channel);
            mPresenter.getAppUpdateInfo(mapTwo);
        }
        }catch (Exception e){

        }

    }

    /**
     * Both consent dialogs are kept in fields so their click handlers and onDestroy can cancel
     * them.
     */
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;
    /**
     * Second-chance dialog after rejecting consent: cancel closes the activity without storing the
     * flag, confirm stores it exactly as the first dialog's confirm does.
     */
    private void showRejectDialog() {
        dialogNoPrivate =  DialogUtil.showFirstPrivateNoAgreeTip(MainActivity.this);
        dialogNoPrivate.show();
        TextView tvCancel = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_cancel); //取消
        TextView tvConfirm = dialogNoPrivate.findViewById(R.id.tv_dialog_main_first_like_reject_tip_confirm); //确定
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree",true);
                if (dialogNoPrivate!=null){
                    dialogNoPrivate.cancel();
                }
            }
        });
    }

    /**
     * The answer to putApplicationInfo is received but not used.
     */
    @Override
    public void returnApplicationInfo(BaseWordListBean result) {

    }

    //更新dialog
    private CustomDialog dialogUpdate;


    /**
     * The three strings keep their previous values when the server sends null for a field, since
     * each is only assigned on a non-null value.
     */
    private String versionStringName;//版本号
    private String versionStringContent;//版本更新描述
    private String versionUrl;

    private int versionCode;//版本标号


    /**
     * Dialogs are closed and released before super.onDestroy so none stays attached to the window
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (dialogPrivate !=null){
            dialogPrivate.cancel();
            dialogPrivate=null;
        }
        if (dialogNoPrivate !=null){
            dialogNoPrivate.cancel();
            dialogNoPrivate=null;
        }
        if (dialogUpdate !=null){
            dialogUpdate.dismiss();
            dialogUpdate=null;
        }
        super.onDestroy();
    }

    /**
     * Only a "200" code is handled, compared as a string; any other code leaves the screen
     * unchanged.
     */
    @Override
    public void returnAppUpdateInfo(BaseDataListBean result) {
        if (result.getCode().equals("200")){
            if (result.getData().getAppDescription()!=null){
                versionStringContent = result.getData().getAppDescription();
            }
            if (result.getData().getAppVersionName()!=null){
                versionStringName =result.getData().getAppVersionName();
            }
            if (result.getData().getAppDownloadUrl()!=null){
                versionUrl = result.getData().getAppDownloadUrl();
            }
            versionCode = result.getData().getAppVersionCode();
            // The dialog appears only when the server's version code is strictly greater than the
            // installed one; equal codes show nothing.
            if (versionCode > MyUtils.getPackageCode(MainActivity.this)) {
                // Width is integer math: on a 1080 px wide screen, 1080 / 3 = 360, times 2 = 720
                // px. Touching outside does not close the dialog.
                dialogUpdate = new CustomDialog.Builder(MainActivity.this)
                        .style(R.style.dialog_custom)
                        .widthpx(ScreenUtils.getScreenWidth(MainActivity.this) / 3 * 2)
                        .cancelTouchout(false)
                        .view(R.layout.dialog_mine_update)
                        .heightpx(ScreenUtils.getScreenHeight(MainActivity.this))

                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_cancel, new View.OnClickListener() {
                            public void onClick(View view) {
                                dismissDialogAll();
                            }
                        })

                        .addViewOnclick(R.id.btn_dialog_activity_mine_version_confirm, new View.OnClickListener() {
                            public void onClick(View view) {
                                try {
                                    // The download is queued with a fixed apk name under the
                                    // external storage "/pdf" folder; if setup throws, a short
                                    // toast is shown and the dialog still closes.
                                    manager = DownloadManager.getInstance(MainActivity.this);
                                    manager.setApkName("appupdate.apk")
                                            .setApkUrl(versionUrl)
                                            .setDownloadPath(Environment.getExternalStorageDirectory() + "/pdf")
                                            .setSmallIcon(R.drawable.icon_logo)
                                            .download();
                                }catch (Exception w){
                                    ToastUitl.showShort("下载失败");
                                }
                                dismissDialogAll();
                            }
                        })
                        .build();


                // The dialog must be shown before findViewById, because its views exist only once
                // it is inflated and displayed.
                dialogUpdate.show();

                TextView text_version_name = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView text_version_content = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                text_version_name.setText("版本号："+versionStringName);
                text_version_content.setText("更新内容："+versionStringContent);
            }
        }
    }


    private void refresh() {
    }

    private DownloadManager manager;


    /**
     * Dismisses the update dialog but keeps the reference; onDestroy releases it later.
     */
    private void dismissDialogAll(){
        if (dialogUpdate !=null){
            dialogUpdate.dismiss();
        }
    }

    /**
     * Each tab handler switches the fragment first and then recolors the bar, so the highlight
     * follows the fragment that was requested.
     */
    @OnClick(R.id.rl_main_menu_one)
    public void changeHomeIcon() {
        changeFunctionFragment(NewHomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
    }

    @OnClick(R.id.rl_main_menu_add_type)
    public void changeAddTypeIcon() {
        changeFunctionFragment(NewAddTypeFragment.TAG, R.id.fl_root);
        selectAddTypeIcon();


    }

    /**
     * Highlights the add-type tab: its icon uses the pressed variant and its label main_color,
     * while the other four tabs get normal icons and tv_title_color labels.
     */
    private void selectAddTypeIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_press_white);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);

        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Home highlight: the other tabs use the white icon variants and main_color_333333 labels,
     * except the data tab, which keeps its normal icon and tv_title_color.
     */
    private void selectHomeIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_press);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal_white);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal_white);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal_white);
        tvMarket.setTextColor(getResources().getColor(R.color.main_color_333333));
        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        tvAddType.setTextColor(getResources().getColor(R.color.main_color_333333));
        tvMine.setTextColor(getResources().getColor(R.color.main_color_333333));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * The data tab is bound to PowerPointFragment and the market tab below to ExcelFragment.
     */
    @OnClick(R.id.rl_main_menu_data)
    public void changeDataIcon() {
        changeFunctionFragment(PowerPointFragment.TAG, R.id.fl_root);
        selectDataIcon();
    }

    private void selectDataIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivData.setImageResource(R.drawable.icon_main_data_press);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal_white);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);

        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvData.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal_white);
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_market)
    public void changeMarketIcon() {
        changeFunctionFragment(ExcelFragment.TAG, R.id.fl_root);
        selectMarketIcon();
    }

    private void selectMarketIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_press);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal_white);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal_white);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.main_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }


    private void selectAlarmIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));

        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal_white);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal_white);

        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    @OnClick(R.id.rl_main_menu_three)
    public void changeMineIcon() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectMineIcon();
    }

    /**
     * Mine highlight: unlike the other select methods, the add-type tab gets its non-white normal
     * icon here.
     */
    private void selectMineIcon() {
        ivHome.setImageResource(R.drawable.icon_main_information_normal);
        ivAddType.setImageResource(R.drawable.icon_main_add_type_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_press);
        ivMarket.setImageResource(R.drawable.icon_main_market_normal);
        tvMarket.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvAddType.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));
        ivData.setImageResource(R.drawable.icon_main_data_normal);
        tvData.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Loading and error callbacks from the contract are empty, so presenter loading or error
     * signals have no visible effect on this screen.
     */
    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Dismisses the notification dialog and drops the reference so a later call does nothing.
     */
    private void dismissDialog() {
        if (customDialogNotification!=null){
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }
    private CustomDialog customDialogNotification;
// ==================================================================================
//                                主页通信
// ==================================================================================
    public interface OnClickActivityHomeListener{
        void refreshHome();
    }

    private OnClickActivityHomeListener mOnClickActivityHomeListener;
// ==================================================================================
//                                资源通信
// ==================================================================================
    public interface OnClickActivityDataListener{
        void refreshData();
    }

    private OnClickActivityDataListener mOnClickActivityDataListener;
// ==================================================================================
//                                通信
// ==================================================================================

    public interface OnClickActivityMarketListener{
        void refreshMarket();
    }

    private OnClickActivityMarketListener mOnClickActivityMarketListener;

// ==================================================================================
//                                预警通信
// ==================================================================================
    public interface OnClickActivityAlarmListener{
        void refreshAlarm();
    }

    private OnClickActivityAlarmListener mOnClickActivityAlarmListener;

    /**
     * Switches the visible tab fragment by tag. Lookup goes to the fragment manager first, so a
     * fragment restored by the system under that tag is reused instead of duplicated. Returns
     * early while finishing because a transaction then has no lasting effect.
     */
    public void changeFunctionFragment(String TAG, int containerviewId) {

        if (isFinishing()) {
            return;
        }

        Fragment to = getSupportFragmentManager().findFragmentByTag(TAG);

        // Not registered yet: create it, add it under the tag and hide the current one in one
        // transaction.
        if (to == null) {
            to = getFragmentByTag(TAG);

            // 如果还是为空，抛出异常
            if (to == null) {
                throw new NullPointerException("you should create a new Fragment by Tag " + TAG);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(containerviewId, to, TAG);
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            // commitAllowingStateLoss lets a tab switch after state is saved go through instead of
            // throwing; the hide and show state can then be lost on restore.
            ft.commitAllowingStateLoss();
            mCurrentFragment = to;
        } else {
            // Tapping the tab already shown returns early and commits nothing.
            if (mCurrentFragment == to) {
                return;
            }
            if (!to.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    ft.hide(mCurrentFragment);
                }
                ft.add(containerviewId, to, TAG);
                ft.commitAllowingStateLoss();
                mCurrentFragment = to;
            } else {
                // Already added: hide the current fragment and show the target, with its view and
                // state left as they were.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    ft.hide(mCurrentFragment);
                }
                ft.hide(to);
                ft.show(to).commitAllowingStateLoss();
                mCurrentFragment = to;
            }
        }
    }

    /**
     * Maps a tag to a new fragment instance; an unknown tag such as "x" falls back to a new
     * MineFragment, which is then added under "x".
     */
    private Fragment getFragmentByTag(String tag) {
        if (NewHomeFragment.TAG.equals(tag)) {
            return new NewHomeFragment();
        }else if (ExcelFragment.TAG.equals(tag)) {
            return new ExcelFragment();
        }else if (NewAddTypeFragment.TAG.equals(tag)) {
            return new NewAddTypeFragment();
        }else if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        }else if (PowerPointFragment.TAG.equals(tag)) {
            return new PowerPointFragment();
        } else {
            return new MineFragment();
        }
    }
    /**
     * Back is consumed and the whole task is moved to the background, so this activity is not
     * finished and the tabs keep their state.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
