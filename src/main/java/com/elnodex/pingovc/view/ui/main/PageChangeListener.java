/*
 * Connects the main view pager to its tab bar. Of the three pager callbacks only onPageSelected
 * acts, so swipe offsets and scroll states are ignored.
 */
package com.elnodex.pingovc.view.ui.main;

import androidx.viewpager.widget.ViewPager;

/**
 * Colours the tab labels for the page the pager settles on.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
   PageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // position is the index of the newly selected page.
      MainActivity.Companion.setTabColors(this.activity, position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   final MainActivity activity;
}
