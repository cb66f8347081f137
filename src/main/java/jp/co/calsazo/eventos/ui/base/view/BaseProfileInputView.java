/*
 * Abstract base for one profile field. It holds a shared header (title and required marker), an
 * error line and a frame that subclasses fill with their own input through setContentView.
 * Subclasses decide validity in validation and register their EditTexts with setFocusOrder. Views
 * are then chained with setNextView so the keyboard's Next key moves from field to field.
 * setFocusOrder must run before setNextView on the same view, and also on the next view, because
 * the chain link reads both views' first and last EditTexts.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * プロフィール入力画面の基底View
 */
public abstract class BaseProfileInputView extends ConstraintLayout {

	private ConstraintLayout containerInput;
	private TextView titleTextView;
	protected TextView requiredTextView;
	private FrameLayout contentLayout;
	private TextView errorTextView;
	private EditText firstEditText;
	private EditText lastEditText;
	private ThemeColor themeColor;
	/**
	 * The following field in the chain. nextFocus and setFocus walk it until a view with an
	 * EditText is found or the chain ends.
	 */
	private BaseProfileInputView nextView;
	protected boolean isPortal = false;

	/**
	 * Set by setup; the header's title and required marker are derived from it.
	 */
	public ProfileShareEntity entity;
	protected PersonalProfileEntity personalProfileEntity;

	public BaseProfileInputView(Context context) {
		super(context);
		init();
	}

	public BaseProfileInputView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseProfileInputView(Context context, @Nullable AttributeSet attrs, int defaultStyleAttr) {
		super(context, attrs, defaultStyleAttr);
		init();
	}

	/**
	 * isPortal stays false when the view is created with a context that is not a BaseActivity.
	 */
	private void init() {
		if (getContext() instanceof BaseActivity) {
			isPortal = ((BaseActivity) getContext()).isPortal;
		}

		LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_base, this, true); // view_profile_input_base
		containerInput = (ConstraintLayout) findViewById(R.id.container_profile_input);
		titleTextView = (TextView) findViewById(R.id.profile_title_text_view);
		requiredTextView = (TextView) findViewById(R.id.profile_required_text_view);
		errorTextView = (TextView) findViewById(R.id.profile_error_text_view);
		contentLayout = (FrameLayout) findViewById(R.id.profile_content_layout);

		requiredTextView.setText("*" + getContext().getString(R.string.common_required));
	}

	public void setThemeColor(ThemeColor themeColor) {
		this.themeColor = themeColor;

		titleTextView.setTextColor(themeColor.background.text);
		requiredTextView.setTextColor(Color.RED); // 固定
	}

	public ThemeColor getThemeColor() {
		return themeColor;
	}

	public void setup(ProfileShareEntity entity) {
		this.entity = entity;
		// The marker appears only for fields that are required, editable and visible. For example,
		// is_required=true with is_uneditable=true hides it.
		setHeader(entity.label, entity.is_required && !entity.is_uneditable && !entity.is_hidden);
	}

	public abstract boolean validation();


	public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
		this.personalProfileEntity = personalProfileEntity;
	}

	public PersonalProfileEntity getPersonalProfileEntity() {
		return personalProfileEntity;
	}

	/**
	 * ヘッダーの表示、非表示
	 */
	protected void setHeadervisibility(int visibility) {
		titleTextView.setVisibility(visibility);
		requiredTextView.setVisibility(visibility);
	}
	protected void setHeader(String title, boolean required) {
		titleTextView.setText(title);
		// INVISIBLE rather than GONE keeps the marker's width, so titles stay aligned with those
		// of required fields.
		requiredTextView.setVisibility(required ? View.VISIBLE : View.INVISIBLE); // 必須ではないが幅だけ調整
	}


	/**
	 * Unlike the header marker, the error line uses GONE, so it takes no space when there is no
	 * error.
	 */
	public void setErrorText(String error) {
		if (error == null) {
			errorTextView.setText("");
			errorTextView.setVisibility(View.GONE);
		} else {
			errorTextView.setText(error);
			errorTextView.setVisibility(View.VISIBLE);
		}
	}

	protected void setContentView(View view) {
		// Views are appended, so calling this twice stacks two content views in the frame.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(view, params);
	}

	/**
	 * setContentView後に取得できる想定
	 */
	protected void setFocusOrder(final EditText[] editTextList) {
		// With a null or empty array, firstEditText and lastEditText keep whatever they held
		// before, which is null if this was never called.
		if (editTextList == null || editTextList.length == 0) {
			return;
		}

		EditText editText = null;
		// Each field's Next key focuses its successor. For [a, b, c]: a jumps to b, b jumps to c,
		// and c gets Done below.
		for (final EditText nextEdit : editTextList) {
			if (editText != null) {
				// Next押下したら次のFocusへ移動
				editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
						if (actionId == EditorInfo.IME_ACTION_NEXT) {
							nextEdit.requestFocus();
							return true;
						}
						return false;
					}
				});
			}
			editText = nextEdit;
		}

		// These ends are what setNextView and setFocus use to link this view to its neighbours.
		this.firstEditText = editTextList[0];
		this.lastEditText = editTextList[editTextList.length - 1];
		//Done押下
		this.lastEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/**
	 * Clearing lastEditText makes a later setNextView skip the link, so the last field keeps its
	 * Done action.
	 */
	protected void disableNextFocus() {
		this.lastEditText = null;
	}

	//リストを使って、レイアウト上始めのEditTextに移動
	public void setNextView(BaseProfileInputView nextView) {
		this.nextView = nextView;

		// The link is made only when this view has a last field and the next view has a first
		// field. It replaces Done on the last field with Next, which jumps into the next view.
		if( nextView != null && nextView.firstEditText != null && this.lastEditText != null ){
			//前のviewの最後のEditTextにNextアクションを付与
			this.lastEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			this.lastEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						nextFocus();
						return true;
					}
					return false;
				}
			});
		}
	}

	/**
	 * A view with no registered EditText passes focus on along the chain, so fields without text
	 * input are skipped.
	 */
	public void setFocus() {
		if (firstEditText == null) {
			nextFocus();
		} else {
			firstEditText.requestFocus();
		}
	}

	protected void nextFocus() {
		if (nextView != null) {
			nextView.setFocus();
		}
	}

	/**
	 * Drops only the left and right padding, keeping top and bottom. It returns this so the call
	 * can be chained.
	 */
	public BaseProfileInputView removePadding()
	{
		this.containerInput.setPadding( 0,
										this.containerInput.getPaddingTop(),
										0,
										this.containerInput.getPaddingBottom()
									  );
		this.invalidate();

		return this;
	}

	/**
	 * The base class always reports true.
	 */
	public boolean getIsMailDeliverEnable() {
		return true;
	}

}
