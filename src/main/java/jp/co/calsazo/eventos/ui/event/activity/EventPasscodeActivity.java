/*
 * Event-side passcode screen that plugs the event language, file loader and passcode worker into
 * the base passcode flow and checks the entered code on click. The input is hashed with SHA-256
 * and compared with the stored passcode_value. A match logs success, saves the hash in preferences
 * and opens EventRootActivity; a mismatch logs failure and shows the base class's error message.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.view.View;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BasePasscodeActivity;

/**
 * パスコードActivity.
 */
public class EventPasscodeActivity extends BasePasscodeActivity {
  /**
   * Tag for DebugLog output from this screen.
   */
  private static final String TAG = "EventPasscodeActivity";

  protected PageInfo pageInfo = null;

  /**
   * 言語設定.
   */
  @Override
  protected void settingLnguageSetting() {
    EVLanguage.updateConfiguration(this);
  }

  /**
   * 画面種別設定.
   */
  @Override
  protected void settingIsPortal() {
    isPortal = false;
  }

  /**
   * FileLoader取得.
   * @return FileLoader
   */
  @Override
  protected FileLoader getFileloader() {
    // Returns a new loader on every call.
    return new EventFileLoader();
  }

  /**
   * Worker取得.
   * @return PasscodeWorkerInterface
   */
  @Override
  protected PasscodeWorkerInterface getPasscodeWorker() {
    // Returns a new worker on every call.
    return new PasscodeWorker();
  }

  /**
   * onClick.
   * @param v View
   */
  @Override
  public void onClick(final View v) {

    //入力されたコードをハッシュ化
    String inpitsValue = PasscodeUtil.getSha256(inputCode.getText().toString());

    //一致を判定するフラグを準備
    boolean result = false;
    // The comparison is hash to hash, so passcode_value must be in the same form that getSha256
    // returns.
    if (passcodeEntity.passcode_value.equals(inpitsValue)){
      result = true;
    }

    if (result){
      LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.PASSCODE_LOGIN, "success", passcodeEntity.content_id), false);//ログの追加
      //一致した際
      ApplicationController application = ApplicationController.getInstance();
      // Stores the hashed value, not the typed text.
      EVPreference.putPasscode(application, inpitsValue);
      Intent intent = new Intent(getApplication(), EventRootActivity.class);
      startActivity(intent);
      // Finishing removes this screen from the back stack once EventRootActivity starts.
      finish();
    } else {
      LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.PASSCODE_LOGIN, "failure", passcodeEntity.content_id));//ログの追加
      //一致しなかった時
      errorMessage();
    }
  }

  /**
   * onDestroy.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    DebugLog.d(TAG, "EventSplash: onDestroy");
  }
}
