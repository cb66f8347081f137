/*
 * Shows a full-width dialog with ascending and descending name-sort choices, tinted from the host
 * activity's theme colors. setupView paints both choices unchecked, then highlights the
 * preselected filter type if one was set. Tapping a choice highlights it at once, then after 500
 * ms reports it to the callback and dismisses. setFilterCallback must be called before a choice is
 * tapped, and setFilterType before the view is created for the preselection to show.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class FilterDocumentDialog extends DialogFragment {

    private TextView btnSortNameUp;
    private TextView btnSortNameDown;
    private DocumentFilterType filterType;
    private FilterDocumentCallback callback;
    private ThemeColor themeColor;

    public void setFilterCallback(FilterDocumentCallback callback){
        this.callback = callback;
    }

    public void setFilterType(DocumentFilterType type){
        filterType = type;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog d = getDialog();

        if (d != null) {
            // This runs in onStart because the dialog window exists by then; width fills the
            // screen while height follows the content.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_filter_document, null);
        setupView(view);

        return view;
    }

    private void setupView(View view) {

        btnSortNameUp = view.findViewById(R.id.btn_sort_name_up);
        btnSortNameDown = view.findViewById(R.id.btn_sort_name_down);
        // Requires the host activity to be a BaseActivity; the theme color kept here is read again
        // by setUpdateUI.
        themeColor = ((BaseActivity)getActivity()).getThemeColor();
        TextView header = view.findViewById(R.id.tv_header);
        header.setTextColor(themeColor.background.text);

        // Unselected labels use the theme text color at 50% alpha and unselected icons the same
        // color at 32% alpha, the values setUpdateUI restores on the button that is not chosen.
        btnSortNameUp.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));
        btnSortNameDown.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));

        Drawable btnImage = ContextCompat.getDrawable(getActivity(),R.drawable.icon_document_fliter_uncheck);
        btnImage.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f), PorterDuff.Mode.SRC_IN);
        // Both buttons share this one tinted drawable until setUpdateUI gives them fresh ones.
        btnSortNameUp.setCompoundDrawablesWithIntrinsicBounds(null, null, btnImage, null);
        btnSortNameDown.setCompoundDrawablesWithIntrinsicBounds(null, null, btnImage, null);

        btnSortNameUp.setOnClickListener(view1 -> {
            setUpdateUI(DocumentFilterType.FILE_NAME_UP);
            // The Handler is made on the click's thread, the main thread, so the runnable runs
            // there after 500 ms; the delay lets the new check mark show before the callback fires
            // and the dialog closes.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    callback.filterSelected(DocumentFilterType.FILE_NAME_UP);
                    dismiss();
                }
            }, 500);
        });

        btnSortNameDown.setOnClickListener(view1 -> {
            setUpdateUI(DocumentFilterType.FILE_NAME_DOWN);
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    callback.filterSelected(DocumentFilterType.FILE_NAME_DOWN);
                    dismiss();
                }
            }, 500);
        });


        // Without a preselected type both choices stay unchecked.
        if (filterType != null) {
            setUpdateUI(filterType);
        }

    }

    /**
     * Builds new checked and unchecked drawables on each call, then gives the chosen button black
     * text and the checked icon tinted with the theme's main color, and resets the other button to
     * the unchecked look; for example FILE_NAME_DOWN turns the down label black and dims the up
     * label to 50% alpha.
     */
    private void setUpdateUI(DocumentFilterType filterType){

        Drawable btnImage = ContextCompat.getDrawable(getActivity(),R.drawable.icon_document_fliter_checked);
        btnImage.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        Drawable uncheckImage = ContextCompat.getDrawable(getActivity(),R.drawable.icon_document_fliter_uncheck);
        uncheckImage.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f), PorterDuff.Mode.SRC_IN);

        // Types other than these two leave both buttons unchanged.
        switch (filterType){
            case FILE_NAME_UP:
                btnSortNameUp.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
                btnSortNameUp.setCompoundDrawablesWithIntrinsicBounds(null, null, btnImage, null);
                btnSortNameDown.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));
                btnSortNameDown.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckImage, null);
                break;
            case FILE_NAME_DOWN:
                btnSortNameDown.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
                btnSortNameUp.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));
                btnSortNameDown.setCompoundDrawablesWithIntrinsicBounds(null, null, btnImage, null);
                btnSortNameUp.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckImage, null);
                break;
        }
    }
}
