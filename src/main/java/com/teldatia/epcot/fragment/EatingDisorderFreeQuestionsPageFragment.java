/*
 * Asks how many days were free of eating disorder behaviors, as one segment per choice. At view
 * creation it makes a radio button for each choice of the page's first question, labelled with the
 * choice text and tagged with its value. question() and selector() expose the bound views to the
 * parent class and return null before inflation.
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

import com.teldatia.databinding.FragmentEatingDisorderFreeQuestionsBinding;
import com.teldatia.epcot.Question;

/**
 * How many days were free of eating disorder behaviors, one segment per choice. Each choice's button is tagged with its value.
 */
public class EatingDisorderFreeQuestionsPageFragment extends SingleSelectorQuestionsPageFragment {
  private FragmentEatingDisorderFreeQuestionsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentEatingDisorderFreeQuestionsBinding.inflate(inflater, container, false);
    // This gives eight buttons ("0" to "7") for EPCOT-7, otherwise four day bands.
    for (Question.Choice choice : getQuestions().get(0).answerChoices) {
      RadioButton button = new RadioButton(getContext());
      // RadioGroup tracks the checked button by id, so each button needs a unique one.
      button.setId(View.generateViewId());
      button.setText(choice.text);
      button.setTag(choice.value);
      // Width 0 with weight 1 gives every segment the same share of the row.
      binding.selector.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    binding.selector.updateBackground();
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
