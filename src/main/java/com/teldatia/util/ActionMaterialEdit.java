package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A multi-line MaterialEditText whose keyboard still shows its action key (Done, Next) instead
 * of a return key, so the screen's OnEditorActionListener gets the action.
 */
public class ActionMaterialEdit extends MaterialEditText {

    public ActionMaterialEdit(Context context) {
        super(context);
    }

    public ActionMaterialEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
