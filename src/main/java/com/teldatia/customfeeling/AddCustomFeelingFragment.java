/*
 * Form for creating a custom feeling or editing an existing one: an icon, a name, five tick labels
 * and a flag that enables a reason text. The host activity handles icon picking and closes the
 * form, both through AddCustomFeelingHandler. When the arguments carry a feeling under
 * FEELING_ARG, the form opens in edit mode, fills its fields, records the edited name and offers a
 * delete action. The done button validates the fields in a fixed order, then stores the feeling
 * through CustomFeelingManager, replacing the edited one if there is one.
 */
package com.teldatia.customfeeling;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.util.OnSingleClickListener;

import java.util.Locale;

public class AddCustomFeelingFragment extends Fragment {

    /**
     * Implemented by the host activity; the click handlers call it without a null check, so the
     * host must implement it.
     */
    public interface AddCustomFeelingHandler {
        void selectFeelingIcon(ChooseFeelingIconFragment.FeelingIconChosenListener feelingIconChosenListener);
        void onCustomFeelingDone();
    }

    /**
     * Argument key for a parcelable feeling to edit; its presence switches the form to edit mode.
     */
    public static final String FEELING_ARG = "customFeelingDefinition";

    private CustomFeelingManager mCustomFeelingManager;
    private AddCustomFeelingHandler mAddCustomFeelingHandler;

    /**
     * Icon chosen so far; the placeholder avatar_no_bg_1 set in onCreate means no icon has been
     * chosen, and validate rejects it.
     */
    @DrawableRes
    private int mFeelingsResId;
    private ImageView mFeelingsIcon;
    private EditText mFeelingName;
    private EditText mTickValue1;
    private EditText mTickValue2;
    private EditText mTickValue3;
    private EditText mTickValue4;
    private EditText mTickValue5;
    /**
     * Name of the feeling being edited, or null when creating; save and delete use it to remove
     * the old entry.
     */
    private String mEditedFeelingName = null;
    private CheckBox mReasonTextCheckBox;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the handler null.
        if (context instanceof AddCustomFeelingHandler) {
            mAddCustomFeelingHandler = (AddCustomFeelingHandler) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFeelingsResId = R.drawable.avatar_no_bg_1;
        mCustomFeelingManager = new CustomFeelingManager(Application.getConf(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_custom_feeling, container, false);

        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.add_custom_feeling);

        mFeelingsIcon = (ImageView)view.findViewById(R.id.feeling_icon);
        // The picker result only updates mFeelingsResId; the image is refreshed from it in
        // onResume.
        mFeelingsIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                mAddCustomFeelingHandler.selectFeelingIcon(new ChooseFeelingIconFragment.FeelingIconChosenListener() {
                    @Override
                    public void feelingIconChosen(@DrawableRes int feelingsResId) {
                        mFeelingsResId = feelingsResId;
                    }
                });
            }
        });
        mFeelingName = (EditText)view.findViewById(R.id.feeling_name);
        mTickValue1 =  (EditText)view.findViewById(R.id.tick_value_1);
        mTickValue2 =  (EditText)view.findViewById(R.id.tick_value_2);
        mTickValue3 =  (EditText)view.findViewById(R.id.tick_value_3);
        mTickValue4 =  (EditText)view.findViewById(R.id.tick_value_4);
        mTickValue5 =  (EditText)view.findViewById(R.id.tick_value_5);
        mReasonTextCheckBox = (CheckBox) view.findViewById(R.id.reason_checked);

        Button doneButton = (Button) view.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Nothing is saved and the form stays open while any field is missing.
                if (validate()) {
                    addCustomFeeling();
                    mAddCustomFeelingHandler.onCustomFeelingDone();
                }
            }
        });

        // Edit mode is decided from the arguments, which updateFieldsForEdit clears. A later view
        // recreation relies on mEditedFeelingName, which that method has already set.
        if (getFeelingForEdit() != null || mEditedFeelingName != null) {
            toolbar.setTitle(R.string.edit_custom_feeling);
            // German title is shown in a smaller font
            if (Locale.getDefault().getLanguage().equals("de")) {
                String title = getString(R.string.edit_custom_feeling);
                toolbar.setTitle(Html.fromHtml(String.format("<small>%s</small>", title)));
            }
            updateFieldsForEdit();

            // Delete removes the feeling by its stored name and closes the form without
            // validating.
            toolbar.inflateMenu(R.menu.custom_feeling_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    if (id == R.id.action_delete) {
                        mCustomFeelingManager.removeCustomFeeling(mEditedFeelingName);
                        mAddCustomFeelingHandler.onCustomFeelingDone();
                        return true;
                    }
                    return false;
                }
            });
        }

        return view;
    }

    private void addCustomFeeling() {
        CustomFeelingDefinition customFeelingDefinition = new CustomFeelingDefinition();
        // Stored as the resource name rather than the numeric id; getIconAsDrawableResourceId
        // turns it back into an id when editing.
        customFeelingDefinition.iconResourceName = getResources().getResourceName(mFeelingsResId);
        customFeelingDefinition.name = mFeelingName.getText().toString();
        customFeelingDefinition.tick1 = mTickValue1.getText().toString();
        customFeelingDefinition.tick2 = mTickValue2.getText().toString();
        customFeelingDefinition.tick3 = mTickValue3.getText().toString();
        customFeelingDefinition.tick4 = mTickValue4.getText().toString();
        customFeelingDefinition.tick5 = mTickValue5.getText().toString();
        customFeelingDefinition.enableReason = mReasonTextCheckBox.isChecked();

        // if we are editing then remove the old feeling and then add it
        if (mEditedFeelingName != null) {
            mCustomFeelingManager.removeCustomFeeling(mEditedFeelingName);
        }

        // Removal is keyed by the old name, so replacing works even when the name field was
        // changed.
        mCustomFeelingManager.addCustomFeeling(customFeelingDefinition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies mFeelingsResId, which the icon picker may have changed while the form was in the
        // background; the old drawable is cleared before the resource is set.
        mFeelingsIcon.setImageDrawable(null);
        mFeelingsIcon.setImageResource(mFeelingsResId);
    }

    /**
     * Returns the feeling passed in for editing, or null once updateFieldsForEdit has cleared the
     * arguments.
     */
    private CustomFeelingDefinition getFeelingForEdit() {
        if (getArguments() != null && getArguments().containsKey(FEELING_ARG)) {
            return getArguments().getParcelable(FEELING_ARG);
        }
        return null;
    }

    private void updateFieldsForEdit() {
        CustomFeelingDefinition feelingForEdit = getFeelingForEdit();
        if (feelingForEdit == null) {
            return;
        }
        // Recorded before the arguments are cleared, so later saves and deletes still know which
        // feeling is being edited.
        mEditedFeelingName = feelingForEdit.name;

        mFeelingsResId = feelingForEdit.getIconAsDrawableResourceId(getContext());

        mFeelingName.setText(feelingForEdit.name);
        mTickValue1.setText(feelingForEdit.tick1);
        mTickValue2.setText(feelingForEdit.tick2);
        mTickValue3.setText(feelingForEdit.tick3);
        mTickValue4.setText(feelingForEdit.tick4);
        mTickValue5.setText(feelingForEdit.tick5);
        mReasonTextCheckBox.setChecked(feelingForEdit.enableReason);
        // Clearing stops a later view recreation from refilling the fields from the original
        // feeling over what the user typed.
        getArguments().clear();
    }

    private boolean validate() {
        hideKeyboard();
        boolean result = true;
        String validationMessage = null;

        // Checks stop at the first problem: icon, then name, then ticks in order. With icon and
        // name set and tick 3 empty, the loop stops at i = 2 and the message names tick 3.
        if (mFeelingsResId == R.drawable.avatar_no_bg_1) {
            validationMessage = getString(R.string.field_name_is_required, getString(R.string.feeling_icon));
        } else if (TextUtils.isEmpty(mFeelingName.getText())) {
            validationMessage = getString(R.string.field_name_is_required, getString(R.string.feeling_name));
        } else {
            EditText[] tickFields = new EditText[] { mTickValue1, mTickValue2, mTickValue3, mTickValue4, mTickValue5 };

            for (int i = 0; i < tickFields.length; i++) {
                if (TextUtils.isEmpty(tickFields[i].getText())) {
                    // Under a German locale a fixed sentence is shown instead of naming the empty
                    // tick.
                    if (Locale.getDefault().getLanguage().equals("de")) {
                        validationMessage = "Bestimmen Sie die Abstufungen der Bewertung";
                    } else {
                        validationMessage = getString(R.string.field_name_is_required, getString(R.string.tick_n, (i + 1)));
                    }
                    break;
                }
            }
        }

        if (validationMessage != null) {
            result = false;
            // The message becomes the dialog title, with a single OK button that only dismisses
            // it.
            new AlertDialog.Builder(getContext()).setTitle(validationMessage).setPositiveButton(
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }
            ).create().show();
        }

        return result;
    }

    /**
     * Hides the soft keyboard through each text field's window token before the icon picker or a
     * validation dialog appears.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mFeelingName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mTickValue1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mTickValue2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mTickValue3.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mTickValue4.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mTickValue5.getWindowToken(), 0);
    }
}
