/*
 * Acts as the entry point a host app uses: init delegates to App, and openPocket and login launch
 * screens depending on whether card info has been loaded. login keeps the caller's listener so the
 * login flow can fetch it later through getResultListener.
 */
package com.dordevik.digitalcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.dordevik.digitalcard.ui.card.ImportOrCreateActivity;
import com.dordevik.digitalcard.ui.login.LoginActivity;

public class DigitalPocket {

  private static DigitalPocket digitalPocket;

  private IResultListener rListener;


  /**
   * Synchronised lazy creation gives one shared instance even when first called from several
   * threads.
   */
  public synchronized static DigitalPocket instance() {
    if (digitalPocket == null) {
      digitalPocket = new DigitalPocket();
    }
    return digitalPocket;
  }


  public void init(Context context) {
    App.get().init(context);
  }

  public void openPocket(Activity activity) {
    // Without saved card info the user is sent to import or create a card; otherwise the user logs
    // in and goes to the main screen.
    if(App.get().getCardInfo() == null) {
      Intent intent = new Intent(activity, ImportOrCreateActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.putExtra(LoginActivity.LOGIN_ACTION, LoginActivity.LOGIN_TO_MAIN);
      activity.startActivity(intent);
    }
  }

  public void login(Activity activity, IResultListener listener) {
    if(App.get().getCardInfo() == null) {
      ToastUtils.showShort("请先创建卡包！");
      return;
    }
    // The listener is kept only after the card check passes, replacing any earlier one, and stays
    // set after the login.
    rListener = listener;
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra(LoginActivity.LOGIN_ACTION, LoginActivity.LOGIN_TO_CHOOSE);
    activity.startActivity(intent);
  }

  public IResultListener getResultListener() {
    return rListener;
  }

  /**
   * Always returns false, reporting that no activity result was handled.
   */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent dataIntent) {
    return false;
  }

}
