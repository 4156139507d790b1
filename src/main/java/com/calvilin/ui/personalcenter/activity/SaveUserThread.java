/*
 * Writes the current Const.user through SerializableUtil.writeObj on its own thread; the
 * constructor argument is not kept.
 */
package com.calvilin.ui.personalcenter.activity;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.SerializableUtil;

final class SaveUserThread extends Thread {
  SaveUserThread(ResetInfoResponseHandler resetInfoHandler) {}
  
  public final void run()
  {
    SerializableUtil.writeObj(Const.user);
  }
}
