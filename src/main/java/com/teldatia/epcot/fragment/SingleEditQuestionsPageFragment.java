/*
 * Shows one question answered by text typed into a single field. onViewCreated shows the question
 * text and any earlier answer, then attaches the parent's watcher. areAllAnswered and
 * updateAnswers both trim, so blank input counts as no answer.
 */
package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.databinding.FragmentSingleEditQuestionsBinding;

/**
 * A question answered by a count typed in.
 */
public class SingleEditQuestionsPageFragment extends QuestionsPageFragment {
  private FragmentSingleEditQuestionsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentSingleEditQuestionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.text.setText(getQuestionText(0));
    // The answer is restored before the watcher is attached, so filling the field does not fire
    // it.
    binding.edit.setText(getQuestions().get(0).answer);
    binding.edit.addTextChangedListener(getTextWatcher());
  }

  @Override
  protected boolean areAllAnswered() {
    // Returns false while the view is not inflated.
    return binding != null && !binding.edit.getText().toString().trim().isEmpty();
  }

  @Override
  protected void updateAnswers() {
    String text = binding.edit.getText().toString().trim();
    // Stores null rather than an empty string, so whitespace-only input leaves the question
    // unanswered.
    getQuestions().get(0).answer = text.isEmpty() ? null : text;
  }
}
