package com.lanrilia.pdf_two.widget.photoview;

/**
 * 旋转监听器
 */
interface OnRotateListener {

    /**
     * 旋转操作
     * @param degrees 角度
     * @param centerX X中心
     * @param centerY Y中心
     */
    void onRotate(float degrees, float centerX, float centerY);
}
