/*
 * Renders questionnaire answer choices as radio or checkbox rows and tracks the user's selection.
 * answer_method sets the mode: "radio" keeps one selected key and "check" keeps a list of keys.
 * The constructor seeds either one from a previous answer. setSelectedIndex updates the selection
 * and rebinds, and getView reads the selection to set each row's checked state.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class QuestionnaireAdapter extends ArrayAdapter<QuestionnaireModel.Item> {
	static String TAG = "QuestionnaireAdapter";

	private LayoutInflater inflater;
	private Context context;
	private int resourceId;
	private List<QuestionnaireModel.Item> items;
	private List<String> selected_checked_answer_key;
	private String selected_answer_key;
	private String answer_method; //radio or check
	private ThemeColor themeColor;
	private EVQuestionnaire answered_question;
	/**
	 * These three fields are overwritten on every getView call and hold only the row bound last.
	 */
	private QuestionnaireModel.Item item;

	private RadioButton radioButton;
	private CheckBox checkbox;

	public QuestionnaireAdapter(Context context, int resourceId, List<QuestionnaireModel.Item> items, EVQuestionnaire answered_question, String answer_method) {
		super(context, resourceId, items);
		this.resourceId = resourceId;
		this.items = items;
		this.answered_question = answered_question;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.answer_method = answer_method;

		selected_checked_answer_key = new ArrayList<>();

		// In check mode every previous key is preselected, in radio mode only the first, and any
		// other method preselects nothing.
		if (answered_question != null) {
			if (answered_question.value.size() > 0) {
				if (answer_method.equals("check")) {
					for (String answerKey : answered_question.value) {
						selected_checked_answer_key.add(answerKey);
					}
				} else if (answer_method.equals("radio")) {
					selected_answer_key = answered_question.value.get(0);

				}
			}
		}

		this.themeColor = new ThemeColor();
		if (this.context instanceof BaseActivity) {
			themeColor = ((BaseActivity) context).getThemeColor();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(resourceId, null);
		} else {
			view = convertView;
		}
		item = items.get(position);
		TextView Question = view.findViewById(R.id.question);

		Question.setText(item.text);
		Question.setTextColor(themeColor.background.text);

		if (answer_method.equals("radio")) {

			radioButton = (RadioButton) view.findViewById(R.id.radiobutton);

			if(answered_question != null) {
				if(answered_question.value.size() > 0) {
					if(answered_question.value.get(0) != null){
						// The previous answer is applied first, then overridden by
						// selected_answer_key whenever one exists, so a key chosen through
						// setSelectedIndex wins.
						radioButton.setChecked(item.answer_key.equals(answered_question.value.get(0)));
					}
				}
			}
			if (selected_answer_key != null) {
				radioButton.setChecked(item.answer_key.equals(selected_answer_key));
			}

		} else if (answer_method.equals("check")) {

			checkbox = (CheckBox) view.findViewById(R.id.checkbox);

			// An explicit true or false is needed because a recycled row keeps the checked state
			// of the row it showed before.
			if (selected_checked_answer_key.contains(item.answer_key)) {
				checkbox.setChecked(true);
			} else {
				checkbox.setChecked(false);
			}
		}

		return view;
	}

	/**
	 * In check mode the tapped key is toggled, so with [a, b] selected, tapping a leaves [b];
	 * selected_answer_key is set to the tapped key in both modes.
	 */
	public void setSelectedIndex(int idx) {
		selected_answer_key = items.get(idx).answer_key;

		if (answer_method.equals("check")) {
			if (selected_checked_answer_key.contains(selected_answer_key)) {
				selected_checked_answer_key.remove(selected_answer_key);
			} else {
				selected_checked_answer_key.add(selected_answer_key);
			}
		}
		notifyDataSetChanged();
	}

	public String getSelectedAnswerKey() {
		return selected_answer_key;
	}

	/**
	 * Check mode counts the selected keys; radio mode gives 1 once a key is chosen and 0 before;
	 * any other method gives 0.
	 */
	public int getSelectedCount() {

		if (answer_method.equals("check")) {
			if (selected_checked_answer_key == null)
				return 0;
			return selected_checked_answer_key.size();
		} else if (answer_method.equals("radio")) {
			if(selected_answer_key == null) {
				return 0;
			}
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Returns the adapter's own list, so callers see later toggles, and any change they make to it
	 * affects the adapter.
	 */
	public List<String> getSelectedCheckKeys() {
		return selected_checked_answer_key;
	}

}
