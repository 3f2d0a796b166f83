package com.youth.banner.listener;

/**
 * Stand-in for the Banner widget library (com.youth.banner), which no registry serves: only the
 * members this app calls. Told the position of a tapped page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
