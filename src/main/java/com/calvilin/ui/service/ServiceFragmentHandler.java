/*
 * Message handler for a category fragment: what 0 reloads the services, 1 and 96 show fixed toast
 * texts through the host activity, and any other value is ignored.
 */
package com.calvilin.ui.service;

import android.os.Handler;
import android.os.Message;

final class ServiceFragmentHandler extends Handler {
  private ServiceCategoryFragment fragment;
  
  ServiceFragmentHandler(ServiceCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg) {
    
    switch(msg.what) {
    // The reload uses the fragment's current categoryId, so the same category is fetched again.
    case 0:
      fragment.loadServices(fragment.categoryId);
      break;
    case 1:
      ((ServiceMenuMain) fragment.getActivity()).showToast("用户名密码错误或者已被修改，请退出重登录。");
      break;
    case 96:
      ((ServiceMenuMain) fragment.getActivity()).showToast("您已经处于登陆状态, 在其他设备上。");
      break;
    default:
      break;
    }
    
    super.handleMessage(msg);
  }
}
