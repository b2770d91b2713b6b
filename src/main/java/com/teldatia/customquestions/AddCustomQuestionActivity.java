/*
 * Maps each of four buttons to a form. Three open the question form with a type extra, and the
 * fourth opens the custom feeling screen. Both forms are started with the same request code, and
 * RESULT_OK from either one also closes this screen, so saving returns the user past the type
 * chooser.
 */
package com.teldatia.customquestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.customfeeling.AddCustomFeelingActivity;
import com.teldatia.databinding.ActivityAddCustomQuestionBinding;
import com.teldatia.util.OnSingleClickListener;

/**
 * Asks which kind of custom question to add, then opens its form. When the form saves, this screen
 * closes too.
 */
public class AddCustomQuestionActivity extends RRNoDrawActivity {
    /**
     * A single code serves all four buttons, because every form's result is handled the same way.
     */
    private static final int REQUEST_CODE_ADD = 71;

    private ActivityAddCustomQuestionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCustomQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.add_custom_question));

        binding.addCustomScaleButton.setOnClickListener(questionOfType(CustomQuestionManager.TYPE_SCALE));
        binding.addCustomTextEntryButton.setOnClickListener(questionOfType(CustomQuestionManager.TYPE_TEXT));
        binding.addCustomYesNoButton.setOnClickListener(questionOfType(CustomQuestionManager.TYPE_YES_NO));
        binding.addCustomFeelingButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Feelings have their own form, so no question type extra is sent.
                startActivityForResult(new Intent(AddCustomQuestionActivity.this, AddCustomFeelingActivity.class), REQUEST_CODE_ADD);
                transitionPushHorizontal();
            }
        });
    }

    private View.OnClickListener questionOfType(final String questionType) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(AddCustomQuestionActivity.this, CustomLogQuestionActivity.class);
                intent.putExtra(CustomLogQuestionActivity.QUESTION_TYPE_EXTRA, questionType);
                startActivityForResult(intent, REQUEST_CODE_ADD);
                transitionPushHorizontal();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a back press in the form leaves this screen open, so another type can be
        // picked.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            finish();
            transitionPopVertical();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }
}
