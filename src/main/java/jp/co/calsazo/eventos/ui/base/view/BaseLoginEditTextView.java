/*
 * Provides a labelled login input row: a title, a red required marker, a RoundEditTextView with
 * its EditText and icon, and an error row beneath. init runs from every constructor. Callers then
 * use setup, setThemeColor and setErrorText to fill the row. editText is exposed publicly, and the
 * listener methods simply delegate to it.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

/**
 * ログイン入力のEditViewを実装
 */
public class BaseLoginEditTextView extends LinearLayout {
	protected TextView titleTextView;
	protected TextView requiredTextView;
	public RoundEditTextView roundEditTextView;
	public EditText editText;
	protected ImageView editImageView;
	protected ImageView errorImageView;
	protected LinearLayout errorLayout;
	protected TextView errorTextView;


	public BaseLoginEditTextView(Context context) {
		super(context);
		init();
	}

	public BaseLoginEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseLoginEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The error row starts INVISIBLE rather than GONE, so its space is reserved and the layout
	 * does not shift when an error appears.
	 */
	private void init() {
		inflate(getContext(), R.layout.view_login_edit_text, this);
		titleTextView = (TextView) findViewById(R.id.login_edit_title_text_view);
		requiredTextView = (TextView) findViewById(R.id.login_edit_required_text_view);
		// The marker reads "*" followed by the localized required string.
		requiredTextView.setText("*" + getContext().getString(R.string.common_required));

		roundEditTextView = (RoundEditTextView) findViewById(R.id.login_round_edit_text);
		// The EditText and icon are taken from RoundEditTextView, so that view must have created
		// them during its own inflation.
		editText = roundEditTextView.editText;
		editImageView = roundEditTextView.editImageView;

		errorImageView = (ImageView) findViewById(R.id.login_error_image_view);
		errorTextView = (TextView) findViewById(R.id.login_error_text_view);
		errorLayout = (LinearLayout) findViewById(R.id.login_error_layout);
		errorLayout.setVisibility(View.INVISIBLE); // 隠す
	}

	public void setup(String title, String placeHolder) {
		titleTextView.setText(title);
		editText.setHint(placeHolder);
	}

	/**
	 * Theme colors are applied at different strengths: the title at 90% alpha, the hint and icon
	 * at 70%, and typed text at full strength. The error and required elements stay red whatever
	 * the theme.
	 */
	public void setThemeColor(ThemeColor themeColor) {
		titleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.9f)); 				// タイトル
		editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f)); 				// Hint文字
		editText.setTextColor(themeColor.background.text); 												// 入力文字
		editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN); // カギやメアドなどの画像の色
		errorImageView.setColorFilter(Color.RED); 														// エラー時の画像色
		errorTextView.setTextColor(Color.RED); 															// エラー文字色
		requiredTextView.setTextColor(Color.RED); 														// 必須部分
		roundEditTextView.setThemeColor(themeColor); 													// EditView内
	}

	/**
	 * A null message hides the error row and empties its text. Any other message, including an
	 * empty one, shows the row and switches the input to its error coloring.
	 */
	public void setErrorText(String message) {
		if( message == null ){
			errorLayout.setVisibility(View.INVISIBLE); // 隠す
			errorTextView.setText("");
		}else{
			roundEditTextView.changeErrorColor();
			errorLayout.setVisibility(View.VISIBLE);
			errorTextView.setText(message);
		}
	}

	/**
	 * Returns an empty string, never null, when nothing has been typed.
	 */
	public String getText() {
		return editText.getText().toString();
	}

	public void setText(String value) {
		editText.setText(value);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		this.editText.setOnEditorActionListener(listener);
	}

	public void addTextChangedListener(TextWatcher textWatcher) {
         editText.addTextChangedListener(textWatcher);
	}

	/**
	 * GONE removes the marker's space entirely, so the title can use that width.
	 */
	public void setRequired(boolean required) {
		requiredTextView.setVisibility(required ? View.VISIBLE : View.GONE);
	}

}
