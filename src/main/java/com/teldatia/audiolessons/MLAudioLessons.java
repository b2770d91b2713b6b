/*
 * A variant of the lessons screen where the user first picks a program in a radio group, and only
 * then do the pace buttons appear. The chosen program id is kept in the app preferences under
 * ml_selected_lesson_program and is re-checked in the group whenever the setup views show.
 * Starting over clears the choice.
 */
package com.teldatia.audiolessons;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.R;

public class MLAudioLessons extends AudioLessons {

    private String mLessonProgramId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pace buttons stay hidden until a program is checked.
        binding.optionButtonsContainer.setVisibility(View.GONE);

        // Restores the saved program only if the key exists; otherwise mLessonProgramId stays
        // null.
        if (this.app.conf().contains("ml_selected_lesson_program")) {
            mLessonProgramId  = this.app.conf().getString("ml_selected_lesson_program", "anxiety_program");
        }

        this.binding.moodLinksProgramOptions.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Checking any program reveals the pace buttons.
                        MLAudioLessons.this.binding.optionButtonsContainer.setVisibility(View.VISIBLE);

                        // An unmatched id, such as -1 from clearing the group, leaves null, and
                        // null is what gets saved.
                        mLessonProgramId = null;
                        // checkedId is the RadioButton selected
                        if (checkedId == R.id.moodLinksProgramOptions_anxietyAndDepression) {
                            mLessonProgramId = "anxiety_and_depression_program";
                        } else if (checkedId == R.id.moodLinksProgramOptions_anxiety) {
                            mLessonProgramId = "anxiety_program";
                        } else if (checkedId == R.id.moodLinksProgramOptions_depression) {
                            mLessonProgramId = "depression_program";
                        }

                        app.conf().edit().putString("ml_selected_lesson_program", mLessonProgramId).apply();
                    }
                }
        );
    }

    @Override
    protected void setupFromStart() {
        binding.listView.setVisibility(View.GONE);
        binding.introTextView.setVisibility(View.VISIBLE);
        binding.moodLinksProgramOptions.setVisibility(View.VISIBLE);

        if (mLessonProgramId != null) {
            if (mLessonProgramId.equals("anxiety_and_depression_program")) {
                binding.moodLinksProgramOptions.check(R.id.moodLinksProgramOptions_anxietyAndDepression);
            } else if (mLessonProgramId.equals("anxiety_program")) {
                binding.moodLinksProgramOptions.check(R.id.moodLinksProgramOptions_anxiety);
            } else if (mLessonProgramId.equals("depression_program")) {
                binding.moodLinksProgramOptions.check(R.id.moodLinksProgramOptions_depression);
            }
        }
    }

    @Override
    protected void startedOver() {
        mLessonProgramId = null;

        // Clearing the selection runs the change listener, which saves null for the program.
        binding.moodLinksProgramOptions.check(-1);

        super.startedOver();

        binding.introTextView.setVisibility(View.VISIBLE);
        binding.moodLinksProgramOptions.setVisibility(View.VISIBLE);
        // Hidden after the parent call, which shows them, so a program must be picked again first.
        binding.optionButtonsContainer.setVisibility(View.GONE);
    }
}
