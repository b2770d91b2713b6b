/*
 * Shows an email-capture step: it fills the reason text and placeholder from the
 * CaptureEmailScreen model, prefills the input from the stored "patient_email" setting, and
 * relabels the shared next button. When the user moves on, validateFragment decides whether the
 * step may continue, and getSaveData then wraps whatever was typed. Both of those methods read
 * mEmailText, which is only assigned in onCreateView, so they depend on the view having been
 * created first.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.CaptureEmailScreen;
import com.teldatia.util.EmailValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class CaptureEmailFragment extends Review7Fragment<CaptureEmailScreen> {
    @Override
    public String getTitle() {
        return getModel().title;
    }

    /**
     * Assigned in onCreateView; validateFragment and getSaveData both read it.
     */
    private MaterialEditText mEmailText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_capture_email, container, false);

        // Reason
        TextView reason = v.findViewById(R.id.reasonText);
        reason.setText(getModel().reasonSentence);

        // Email input
        mEmailText = v.findViewById(R.id.emailEdit);
        // With no stored email the default "" is used, so the field starts blank rather than null.
        String email = getApplication().conf().getString("patient_email", "");
        mEmailText.setText(email);
        mEmailText.setHint(getModel().placeholder);
        // The same placeholder string serves as both the hint and the floating label.
        mEmailText.setFloatingLabelText(getModel().placeholder);

        // Submit button
        Button nextButton = getNextButton();
        nextButton.setText(getModel().nextButtonText);

        return v;
    }

    @Override
    protected boolean validateFragment() {
        // Example: optional true and blank text returns true with no toast; optional false and
        // blank text falls to the next branch, toasts email_required and returns false.
        if (getModel().optional && TextUtils.isEmpty(mEmailText.getText())) {
            return true;
        }
        else if (TextUtils.isEmpty(mEmailText.getText())) {
            Toast.makeText(getContext(), R.string.email_required, Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!(EmailValidator.getInstance().isValid(mEmailText.getText().toString()))) {
            Toast.makeText(getContext(), R.string.please_enter_a_valid_email, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode rootNode = mapper.createObjectNode();

        ObjectNode saveDataNode = mapper.createObjectNode();

        // Produces {"save_capture_email":{"contact_email":"…"}}; an optional step left blank saves
        // an empty string.
        saveDataNode.put("contact_email", mEmailText.getText().toString());

        rootNode.put("save_capture_email", saveDataNode);

        return rootNode;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
