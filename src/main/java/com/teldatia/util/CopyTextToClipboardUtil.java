/*
 * Shows an alert whose message is the text. Its copy button puts the text on the clipboard as
 * plain text, and cancel just dismisses the dialog.
 */
package com.teldatia.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers to copy a text (a phone number that no app can dial) to the clipboard.
 */
public class CopyTextToClipboardUtil {

    public static void showDialog(final Activity activity, final String text) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            // The text serves as both the clip's label and its content; when no
                            // clipboard service is available nothing is copied.
                            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
