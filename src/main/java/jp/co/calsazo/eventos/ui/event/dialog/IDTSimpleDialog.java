/*
 * Wraps an AlertDialog in a DialogFragment whose title, message, buttons and listeners are stored
 * by setUpDialog and read in onCreateDialog, so setUpDialog must be called before the dialog is
 * shown. The shorter overloads delegate to the seven-argument one and pass null for what they
 * omit. A null title, message or label leaves that part out of the dialog. Cancellation is passed
 * on to the stored cancel listener after the fragment's own handling.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 汎用AlertDialog
 */

public class IDTSimpleDialog extends DialogFragment {

    private String title;
    private String message;
    private String positiveButtonLabel;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeButtonLabel;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * AlertDialog設定
     * @param title タイトル(なくてもいい)
     * @param message メッセージ
     * @param positiveButtonLabel PositiveButtonラベル(ないとPositiveButtonは表示されない)
     * @param positiveButtonClickListener PositiveButtonクリックリスナ
     * @param negativeButtonLabel NegativeButtonラベル(ないとNegativeButtonは表示されない)
     * @param negativeButtonClickListener NegativeButtonクリックリスナ
     */
    public void setUpDialog(String title, String message, String positiveButtonLabel, DialogInterface.OnClickListener positiveButtonClickListener, String negativeButtonLabel, DialogInterface.OnClickListener negativeButtonClickListener, DialogInterface.OnCancelListener cancelListener){
        this.title = title;
        this.message = message;
        this.positiveButtonLabel = positiveButtonLabel;
        this.positiveListener = positiveButtonClickListener;
        this.negativeButtonLabel = negativeButtonLabel;
        this.negativeListener = negativeButtonClickListener;
        this.cancelListener = cancelListener;
    }

    /**
     * AlertDialog設定
     * @param title タイトル(なくてもいい)
     * @param message メッセージ
     * @param positiveButtonLabel PositiveButtonラベル(ないとPositiveButtonは表示されない)
     * @param positiveButtonClickListener PositiveButtonクリックリスナ
     */
    public void setUpDialog(String title, String message, String positiveButtonLabel, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnCancelListener cancelListener){
        // Passes a null negative label and listener, so only the positive button can appear.
        setUpDialog(title, message, positiveButtonLabel, positiveButtonClickListener, null, null, cancelListener);
    }

    /**
     * AlertDialog設定
     * @param title タイトル(なくてもいい)
     * @param message メッセージ
     * @param positiveButtonLabel PositiveButtonラベル(ないとPositiveButtonは表示されない)
     * @param positiveButtonClickListener PositiveButtonクリックリスナ
     */
    public void setUpDialog(String title, String message, String positiveButtonLabel, DialogInterface.OnClickListener positiveButtonClickListener){
        // Also passes a null cancel listener, so cancelling runs only the default fragment
        // behavior.
        setUpDialog(title, message, positiveButtonLabel, positiveButtonClickListener, null, null, null);
    }

    /**
     * AlertDialog設定
     * @param title タイトル(なくてもいい)
     * @param message メッセージ
     */
    public void setUpDialog(String title, String message){
        // Every button and listener is null here, so the built dialog shows only the title and
        // message.
        setUpDialog(title, message, null, null, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if(title != null) {
            builder.setTitle(title);
        }

        if(message != null) {
            builder.setMessage(message);
        }

        // A listener without a label is ignored; a label with a null listener still shows a button
        // that just closes the dialog.
        if(positiveButtonLabel != null) {
            builder.setPositiveButton(positiveButtonLabel, positiveListener);
        }

        if(negativeButtonLabel != null){
            builder.setNegativeButton(negativeButtonLabel, negativeListener);
        }

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog){
        // super.onCancel runs first; button taps dismiss rather than cancel, so the listener fires
        // for cancels such as the back key or an outside tap.
        super.onCancel(dialog);
        if(cancelListener != null){
            cancelListener.onCancel(dialog);
        }
    }
}
