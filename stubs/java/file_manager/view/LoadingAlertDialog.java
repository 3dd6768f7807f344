// Small working replacement for file_manager.view.LoadingAlertDialog (not served by any registry here).
package file_manager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog with a message, built in code. show(String) and cancel() may be called from
 * any thread: both run on the main looper.
 */
public class LoadingAlertDialog extends Dialog {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView message;

    public LoadingAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(pad, 0, 0, 0);
        box.addView(message);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void show(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                message.setText(msg);
                Context c = getContext();
                while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                    c = ((android.content.ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
                    return;
                }
                show();
            }
        });
    }

    @Override
    public void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    LoadingAlertDialog.super.cancel();
                }
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
