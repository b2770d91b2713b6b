/*
 * Shows two questions on one page, each answered by text typed into its own field. onViewCreated
 * fills the labels and earlier answers and then attaches the parent's text watcher to both fields.
 * areAllAnswered requires both fields to be non-blank. updateAnswers writes each field's trimmed
 * text, or null, back into the two Questions.
 */
package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.databinding.FragmentDoubleEditQuestionsBinding;

/**
 * Two questions on one page, each answered by a count typed in.
 */
public class DoubleEditQuestionsPageFragment extends QuestionsPageFragment {
  private FragmentDoubleEditQuestionsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentDoubleEditQuestionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.text1.setText(getQuestionText(0));
    binding.text2.setText(getQuestionText(1));
    // The saved answers are set before the watchers are attached, so restoring them does not fire
    // the watcher.
    binding.edit1.setText(getQuestions().get(0).answer);
    binding.edit2.setText(getQuestions().get(1).answer);
    binding.edit1.addTextChangedListener(getTextWatcher());
    binding.edit2.addTextChangedListener(getTextWatcher());
  }

  /**
   * Trims the text, so a field holding only spaces counts as unanswered and gives null.
   */
  private static String text(EditText edit) {
    String text = edit.getText().toString().trim();
    return text.isEmpty() ? null : text;
  }

  @Override
  protected boolean areAllAnswered() {
    // Returns false before the view exists, so an uninflated page never counts as complete.
    return binding != null && text(binding.edit1) != null && text(binding.edit2) != null;
  }

  @Override
  protected void updateAnswers() {
    // The fields map to questions by position: edit1 to question 0 and edit2 to question 1.
    getQuestions().get(0).answer = text(binding.edit1);
    getQuestions().get(1).answer = text(binding.edit2);
  }
}
