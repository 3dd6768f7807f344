// Small working replacement for com.youth.banner 1.4 (not served by any registry here).
package com.youth.banner.listener;

/** Hears a click on the banner image at a position of the image list. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
