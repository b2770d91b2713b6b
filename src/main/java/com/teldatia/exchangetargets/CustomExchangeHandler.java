/*
 * Shows a data-bound dialog that asks for a new custom exchange name, then adds that exchange to
 * the shared configuration unless a similarly named definition already exists.
 * addNewCustomExchange inflates the layout, binds this handler into it, shows the dialog and
 * forces the soft keyboard open. The create methods close the dialog and keyboard first, then read
 * the typed name from the binding, so addNewCustomExchange must have run before any of them. Every
 * public method returns true.
 */
package com.teldatia.exchangetargets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.teldatia.BR;
import com.teldatia.R;
import com.teldatia.databinding.DialogNewCustomExchangeBinding;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;

public class CustomExchangeHandler {

    private Context mContext;
    private ModelExchangeConfiguration mConfig;
    private DialogNewCustomExchangeBinding mBinding;
    private Dialog mDialog;
    private boolean mUseMetric;

    public CustomExchangeHandler(Context context, ModelExchangeConfiguration config, boolean useMetric) {
        mContext = context;
        mConfig = config;
        mUseMetric = useMetric;
    }

    public boolean addNewCustomExchange() {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflated with no parent and without attaching, because the root view is handed to the
        // dialog through setView below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_custom_exchange, null, false);
        // data binding variable id under which this handler is exposed to the layout
        mBinding.setVariable(BR.customHandler, this);

        mDialog = new AlertDialog.Builder(mContext)
                .setView(mBinding.getRoot())
                .create();
        mDialog.show();

        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which dismissDialog
        // does using the name field's window token.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        return true;
    }

    public boolean createNewExchange() {
        createNewExchange(false);
        return true;
    }

    public boolean createNewFluidExchange() {
        createNewExchange(true);
        return true;
    }

    /**
     * Can be called when no dialog is showing: both steps are guarded, and mDialog is cleared so a
     * repeat call only hides the keyboard again.
     */
    public boolean dismissDialog() {

        if(mBinding != null && mBinding.customExchangeName != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.customExchangeName.getApplicationWindowToken(), 0);
        }

        if(mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        return true;
    }

    /**
     * dismissDialog clears mDialog but keeps mBinding, so the name field can still be read
     * afterwards. Names that are empty or only whitespace are dropped without any message, and a
     * fuzzy match shows an alert instead of adding.
     */
    private void createNewExchange(boolean isFluid) {
        dismissDialog();

        final String name = mBinding.customExchangeName.getText().toString();
        if(!name.trim().isEmpty()) {
            if(mConfig.hasExchangeDefinitionWithNameFuzzy(name)) {
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.already_exists)
                        .setMessage(R.string.already_have_exchange)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            } else {
                // The name is stored exactly as typed, without trimming.
                mConfig.addNewExchangeDefinitionWithName(name, isFluid, mUseMetric);
            }

        }
    }
}
