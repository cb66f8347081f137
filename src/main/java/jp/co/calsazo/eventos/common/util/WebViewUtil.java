/*
 * Connects a WebView file input to the system file picker. onShowFileChooserProcess launches the
 * chooser Intent from a Fragment under REQUEST_FILE_CHOOSER. onActivityResultRequestFileChooser
 * then turns the returned Intent into the Uri array that the WebView callback expects.
 */
package jp.co.calsazo.eventos.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

public class WebViewUtil
{
    /**
     * The same code must be used both to launch the chooser and to recognize its result.
     */
    public static final int REQUEST_FILE_CHOOSER = 10001;

    /**
     * WebViewのFile選択が行われた場合の戻り値の処理
     */
    public static void onActivityResultRequestFileChooser(int requestCode, int resultCode, Intent data, ValueCallback<Uri[]> filePathCallback)
    {
        // Results for other request codes, or when no callback is pending, are ignored.
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null)
        {
            // Stays null on cancel or empty data; the callback still receives it so the WebView's
            // pending chooser completes.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                if (data.getClipData() != null)
                {
                    // ClipData deliver two files or more
                    final ClipData clipData = data.getClipData();
                    // ClipData is checked first because multiple selections arrive there; its item
                    // count sets the array size.
                    results = new Uri[clipData.getItemCount()];

                    for (int i = 0; i < results.length; ++i)
                    {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                else if (data.getData() != null)
                {
                    // single file is delivered via getData()
                    results = new Uri[]{data.getData()};
                }
            }
            filePathCallback.onReceiveValue(results);
        }
    }

    /**
     * showFileChooserの処理
     */
    public static boolean onShowFileChooserProcess(final WebChromeClient.FileChooserParams fileChooserParams, final Fragment fragment)
    {
        try
        {
            // createIntent builds the picker from the page's file input parameters; any failure to
            // build or start it returns false.
            final Intent intent = fileChooserParams.createIntent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
