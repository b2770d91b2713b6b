/*
 * Builds and shows an AlertDialog that reports a network failure and passes the user's choice to a
 * FailureRetryOrCancelHandler. createDialog picks the message, adds buttons and a cancel listener,
 * then wraps the built dialog in this class so callers only call show(). With a null handler the
 * dialog still shows OK and can be dismissed, but there is no Retry button and no callback runs.
 */
package com.teldatia.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.FailureRetryOrCancelHandler;
import com.teldatia.R;
import com.teldatia.util.universal.UniversalString;

public class GenericNetworkFailureCancelHandlerDialog {
    private AlertDialog mDialog;

    private GenericNetworkFailureCancelHandlerDialog(AlertDialog alertDialog){
        mDialog = alertDialog;
    }

    public static GenericNetworkFailureCancelHandlerDialog createDialog(Context context, FailureRetryOrCancelHandler cancelHandler) {
        return createDialog(context, null, cancelHandler);
    }

    public void show() {
        // Any exception from AlertDialog.show is printed and swallowed, so callers never see show
        // fail.
        try {
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static GenericNetworkFailureCancelHandlerDialog createDialog(Context context, String message, FailureRetryOrCancelHandler cancelHandler) {
        String genericMessage = context.getString(R.string.trouble_connecting, UniversalString.getString(context, R.string.app_name));
        // A caller's message is used only when it is longer than five characters: "Error" (5)
        // falls back to the generic text, while "Timeout!" (8) is kept.
        String m = (message != null && message.length() > 5) ? message : genericMessage;
        // Having no network at all overrides both the caller's message and the generic one.
        if (!Application.isNetworkAvailable(context)) {
            m = context.getString(R.string.no_network);
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(m).setTitle(R.string.hmmm)
                .setNeutralButton(R.string.ok, (dialog, id) -> {
                    if (cancelHandler != null) cancelHandler.oked();
                });
        // Retry is offered only when there is a handler to call, because its listener calls the
        // handler without a null check.
        if (cancelHandler != null) {
            builder.setPositiveButton(context.getString(R.string.retry), (dialog, id) -> {
                cancelHandler.retry();
            });
        }
        // Because the dialog is cancelable, dismissing it with back or an outside tap reports
        // cancelled() rather than oked().
        builder.setOnCancelListener(dialogInterface -> {
            if (cancelHandler != null) cancelHandler.cancelled();
        });
        AlertDialog alertDialog = builder.create();
        return new GenericNetworkFailureCancelHandlerDialog(alertDialog);
    }


}
