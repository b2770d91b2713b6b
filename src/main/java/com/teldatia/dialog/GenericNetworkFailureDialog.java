/*
 * Builds the alert shown after a failed request and picks its message in a fixed order: the
 * no-network text when the device is offline, otherwise the caller's message if it is long enough,
 * otherwise the trouble-connecting text naming the app. Every dialog gets an OK button that only
 * dismisses it. A Retry button that calls the handler is added only when a handler is given. The
 * constructor is private, so the two static factories are the only way to build one.
 */
package com.teldatia.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.util.universal.UniversalString;

/**
 * The dialog shown when a request failed: the server's message when it says something, the
 * generic trouble-connecting text otherwise, or the no-network text when offline. Retry is offered
 * when there is a handler.
 */
public class GenericNetworkFailureDialog extends AlertDialog {

    private GenericNetworkFailureDialog(Context context) {
        super(context);
    }

    public static GenericNetworkFailureDialog createDialog(Context context, FailureRetryHandler handler) {
        // Passing a null message leaves the choice between the trouble-connecting text and the
        // no-network text.
        return createDialog(context, null, handler);
    }

    public static GenericNetworkFailureDialog createDialog(Context context, String message, final FailureRetryHandler handler) {
        // A null message, or one of five characters or fewer such as "Error", falls back to the
        // trouble-connecting text.
        String m = (message != null && message.length() > 5) ? message
                : context.getString(R.string.trouble_connecting, UniversalString.getString(context, R.string.app_name));
        // This check runs after the message is chosen, so being offline overrides even a usable
        // server message.
        if (!Application.isNetworkAvailable(context)) {
            m = context.getString(R.string.no_network);
        }
        GenericNetworkFailureDialog dialog = new GenericNetworkFailureDialog(context);
        dialog.setCancelable(true);
        dialog.setTitle(R.string.hmmm);
        dialog.setMessage(m);
        // A null listener makes OK just close the dialog.
        dialog.setButton(BUTTON_NEUTRAL, context.getString(R.string.ok), (DialogInterface.OnClickListener) null);
        if (handler != null) {
            dialog.setButton(BUTTON_POSITIVE, context.getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    handler.retry();
                }
            });
        }
        return dialog;
    }
}
