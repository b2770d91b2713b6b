/*
 * Shows a subject string and an input string in the two text views of one list-item layout.
 * findViews must be called on the inflated layout before bind copies the stored strings into the
 * cached views.
 */
package com.teldatia.logs.modelview;

import android.view.View;
import android.widget.TextView;

import com.teldatia.R;

public class SubjectInputListItemEntry implements Entry {

    private String mSubject;
    private String mInput;

    private TextView subject;
    private TextView input;

    public SubjectInputListItemEntry(String subject, String input) {
        this.mSubject = subject;
        this.mInput = input;
    }

    @Override
    public Type getType() {
        return Type.SUBJECT_INPUT_LIST_ITEM;
    }

    @Override
    public int getLayout() {
        return R.layout.subject_input_list_item_entry;
    }

    @Override
    public void findViews(View retrievedView) {
        subject = (TextView) retrievedView.findViewById(R.id.subject);
        input = (TextView) retrievedView.findViewById(R.id.input);
    }

    /**
     * If findViews has not run, the view fields are still null and these calls throw.
     */
    public void bind() {
        subject.setText(mSubject);
        input.setText(mInput);
    }
}
