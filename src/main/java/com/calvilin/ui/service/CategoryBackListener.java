/*
 * Back action for a category page: a click swaps the host activity's content to a new
 * ServiceMenuFragment.
 */
package com.calvilin.ui.service;

import android.view.View;

final class CategoryBackListener implements View.OnClickListener {
  private ServiceCategoryFragment fragment;
  CategoryBackListener(ServiceCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ((ServiceMenuMain) fragment.getActivity()).switchContent(new ServiceMenuFragment());
  }

}
