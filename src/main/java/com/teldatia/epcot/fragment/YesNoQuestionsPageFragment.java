/*
 * Shows one question with fixed Yes and No buttons from the layout and tags them with the answer
 * values. question() and selector() hand the bound views to the parent class, or null before
 * inflation.
 */
package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentYesNoQuestionsBinding;

/**
 * A question answered "yes" or "no".
 */
public class YesNoQuestionsPageFragment extends SingleSelectorQuestionsPageFragment {
  private FragmentYesNoQuestionsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentYesNoQuestionsBinding.inflate(inflater, container, false);
    binding.optionYes.setText(R.string.yes);
    // The tags are the answer values, and QuestionData's skip rule for the treatment-type question
    // compares against "no", so these strings must stay as they are.
    binding.optionYes.setTag("yes");
    binding.optionNo.setText(R.string.no);
    binding.optionNo.setTag("no");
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
