/*
 * Shows one question whose choices are listed one under another. At view creation it makes a radio
 * button per choice of the page's first question, with the choice text as label and its value as
 * tag. question() and selector() give the bound views to the parent class and return null before
 * inflation.
 */
package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.databinding.FragmentCustomLongChoiceQuestionsBinding;
import com.teldatia.epcot.Question;

/**
 * A question answered by one of its own choices, listed one under another. Each choice's button is tagged with its value.
 */
public class CustomLongChoiceQuestionsPageFragment extends SingleSelectorQuestionsPageFragment {
  private FragmentCustomLongChoiceQuestionsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentCustomLongChoiceQuestionsBinding.inflate(inflater, container, false);
    // For the treatment question these are the five care levels buildPages adds.
    for (Question.Choice choice : getQuestions().get(0).answerChoices) {
      RadioButton button = new RadioButton(getContext());
      // A generated id is needed because RadioGroup tracks the checked button by id.
      button.setId(View.generateViewId());
      button.setText(choice.text);
      button.setTag(choice.value);
      // No weighted layout params are given, unlike the side-by-side pages, so each button keeps
      // its own size.
      binding.selector.addView(button);
    }
    return binding.getRoot();
  }

  @Override
  protected TextView question() {
    return binding == null ? null : binding.question;
  }

  @Override
  protected RadioGroup selector() {
    return binding == null ? null : binding.selector;
  }
}
