/*
 * Builds the unsubscribe screen inside the contents area supplied by the parent fragment. It shows
 * caution text and offers a back button and an unsubscribe button. onAttach records whether the
 * hosting activity is the portal variant, and that flag alone selects the value getModuleId
 * reports. onCreateView lets the superclass build the frame first, inflates this screen's layout
 * into contentsArea, then initView colors and wires it. The unsubscribe button only opens a
 * confirmation dialog; unsubscribe() runs only from that dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * "Unsubscribe" Screen
 */
public class UnsubscribeFragment extends ContentsBaseFragment {
	@Override
	protected LogEntity.PAGE getPage() {
		return LogEntity.PAGE.MYPAGE_UNSUBSCRIBE;
	}

	@Override
	protected int getModuleId() {
		// The result depends only on isPortal, which stays false until onAttach has seen a
		// BaseActivity host.
		return isPortal ? 22 : 49;
	}

	private boolean isPortal;

	/**
	 * Both onAttach overloads copy the same flag, so the value is set whichever overload the
	 * platform calls. A host that is not a BaseActivity leaves it unchanged.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof BaseActivity) {
			isPortal = ((BaseActivity) activity).isPortal;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof BaseActivity) {
			isPortal = ((BaseActivity) context).isPortal;
		}
	}

	/**
	 * The content id is stored in the arguments under "content_id", so it is kept with the
	 * fragment's arguments rather than in a field.
	 */
	public static UnsubscribeFragment newInstance(int contentId) {
		UnsubscribeFragment subscribeFragment = new UnsubscribeFragment();

		Bundle args = new Bundle();
		args.putInt("content_id", contentId);
		subscribeFragment.setArguments(args);

		return subscribeFragment;
	}

	public UnsubscribeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// contentsArea belongs to the superclass and is only usable after super.onCreateView has
		// run, which is why the inflate comes after that call.
		inflater.inflate(R.layout.content_unsubscribe, contentsArea);

		initView(view);

		return view;
	}


	// *****************************************
	// View
	// *****************************************
	protected void initView(View view) {
		contentsArea.setBackgroundColor(themeColor.window.base);

		getTitleBar().setTitle(getString(R.string.mypage_unsubscribe));

		// 画面背景
		view.findViewById(R.id.subscribe_layout).setBackgroundColor(themeColor.background.base);

		// 注意事項
		final TextView cautionTextView = view.findViewById(R.id.subscribe_caution_text_view);
		// The caution title is drawn at 70% alpha of the theme text color, while the details text
		// below uses the full color.
		cautionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
		// A stored title, when non-null, replaces the default string resource. An empty stored
		// string is still used and would show a blank caption.
		String preTitle = TrayPreference.getPreTournamentTitle(getContext());
		if (preTitle == null) {
			cautionTextView.setText(getString(R.string.mypage_unsubscribe_caution));
		} else {
			cautionTextView.setText(preTitle);
		}

		final TextView cautionDetailsTextView = view.findViewById(R.id.subscribe_caution_details_text_view);
		cautionDetailsTextView.setTextColor(themeColor.background.text);
		// The body follows the same rule: a non-null preference value overrides the default
		// details string.
		String preBody = TrayPreference.getPreTournamentBody(getContext());
		if (preBody == null) {
			cautionDetailsTextView.setText(getString(R.string.mypage_unsubscribe_caution_details));
		} else {
			cautionDetailsTextView.setText(preBody);
		}


		// 区切り線
		view.findViewById(R.id.subscribe_separate_view).setBackgroundColor(themeColor.window.base);

		// 戻るボタン
		RoundButton backButton = view.findViewById(R.id.subscribe_cancel_button);
		backButton.setThemeColor(themeColor);
		backButton.setText(getText(R.string.common_back));
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both buttons hand their action to ExclusiveHandler.postExclusive instead of
				// running it directly in the click handler.
				ExclusiveHandler.postExclusive(new Runnable() {
					@Override
					public void run() {
						goBack();
					}
				});
			}
		});

		// 解除ボタン
		RoundButton okButton = view.findViewById(R.id.subscribe_ok_button);
		okButton.setThemeColor(themeColor);
		okButton.setNotFillColor(themeColor.main.base, themeColor.background.base, themeColor.main.subColor);
		okButton.setText(getText(R.string.mypage_unsubscribe_button));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ExclusiveHandler.postExclusive(new Runnable() {
					@Override
					public void run() {
						deleteConfirm();
					}
				});
			}
		});
	}


	// *****************************************
	// Method
	// *****************************************

	/**
	 * 解除の前の確認
	 */
	protected void deleteConfirm() {
		// The destructive action sits on the negative button and Cancel on the positive one.
		// Because the dialog is cancelable, back or an outside tap also just closes it without
		// unsubscribing.
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.mypage_unsubscribe)
				.setMessage(R.string.mypage_unsubscribe_question)
				.setNegativeButton(R.string.mypage_unsubscribe, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						unsubscribe(); // 解除
					}
				})
				.setPositiveButton(R.string.common_cancel, null)
				.setCancelable(true)
				.create()
				.show();
	}
}
