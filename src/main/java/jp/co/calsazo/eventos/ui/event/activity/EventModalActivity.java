/*
 * Opens the shared modal screen with the activity_modal layout, applying the event language first.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

public class EventModalActivity extends BaseModalActivity {

  /**
   * onCreate.
   *
   * @param savedInstanceState インスタンス状態
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    activityViewId = R.layout.activity_modal;

    // The layout ID and language are set before super.onCreate, so they are already in place when
    // the base setup runs.
    EVLanguage.updateConfiguration(this);
    super.onCreate(savedInstanceState);
  }
}
