/*
 * A Dialog assembled by its Builder, which collects a context, theme, inflated content view,
 * optional pixel sizes and outside-touch behaviour; build() hands them to the private constructor,
 * which applies them. Click listeners are attached to views inside the content before the dialog
 * itself exists.
 */
package com.lanrilia.pdf_two.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的对话框
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        // A resStyle of 0, the value when style() is never called, gives the platform's default
        // dialog theme.
        super(builder.context, builder.resStyle);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A width or height of 0 or less leaves the window's own layout value in place, so
            // only sizes set to a positive pixel value override it.
            if (builder.width > 0) {
                lp.width = builder.width;
            }
            if (builder.height > 0) {
                lp.height = builder.height;
            }
            window.setAttributes(lp);
        }
    }

    public static final class Builder {
        private final Context context;
        private int resStyle;
        private int width;
        private int height;
        private boolean cancelTouchout;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflated with no parent, so the layout_width and layout_height on the XML root are
            // not applied.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        /**
         * 须在 view() 之后调用
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
