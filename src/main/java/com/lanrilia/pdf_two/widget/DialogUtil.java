/*
 * Builds the app's consent, logout, account-deletion and export dialogs from layouts without
 * showing them. Every dialog goes through create(), which applies the custom style and sizes the
 * window; the logout and account-deletion dialogs share one layout and differ only in the title
 * and confirm-button text that createOutLogin() fills in.
 */
package com.lanrilia.pdf_two.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.ScreenUtils;

/**
 * 常用对话框（返回未显示的 Dialog，由调用方 show 并设置按钮事件）
 */
public class DialogUtil {

    /**
     * 首次进入：用户协议与隐私政策
     */
    public static Dialog showFirstPrivateTip(Activity activity) {
        Dialog dialog = create(activity, R.layout.dialog_first_private_tip);
        // Not cancelable, so neither the back key nor a touch outside dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 不同意隐私政策时的再次确认
     */
    public static Dialog showFirstPrivateNoAgreeTip(Activity activity) {
        Dialog dialog = create(activity, R.layout.dialog_first_private_reject);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 退出登录确认
     */
    public static Dialog showMineChangeOutLogin(Activity activity) {
        return createOutLogin(activity, "确定要退出登录吗？", "退出");
    }

    /**
     * 注销账号确认
     */
    public static Dialog showMineChangeOutLoginOffAllUser(Activity activity) {
        return createOutLogin(activity, "注销后账号信息将被删除且无法恢复，确定要注销账号吗？", "注销");
    }

    /**
     * 导出文字：标题、文件名输入框、确定、取消
     */
    public static Dialog showExportText(Activity activity) {
        return create(activity, R.layout.dialog_export_text);
    }

    private static Dialog createOutLogin(Activity activity, String title, String confirm) {
        Dialog dialog = create(activity, R.layout.dialog_mine_out_login);
        ((TextView) dialog.findViewById(R.id.tv_dialog_mine_change_out_login_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm)).setText(confirm);
        return dialog;
    }

    private static Dialog create(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is four fifths of the screen, e.g. 864 px on a 1080 px wide screen, and the
            // height wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth(activity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
