/*
 * Lets the user choose exactly two security questions from the list passed in, then moves on to
 * the screen where they answer them. The multi-choice list keeps at most two checked: checking a
 * third unchecks whichever was checked first. Done reads the checked rows and starts the answers
 * screen with the two questions, the email and the modal-flow flag. When that screen reports
 * SECURITY_ANSWERS_SAVED, the result is passed up and this screen closes. The back button does
 * nothing here.
 */
package com.teldatia.accountv2;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2PickSecurityQuestionsBinding;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;

public class AccountV2PickSecurityQuestions extends RRNoDrawActivity {
  protected ActivityAccountV2PickSecurityQuestionsBinding binding;

  @InjectExtra("security_questions")
  protected String[] securityQuestions;

  @InjectExtra("email")
  protected String email;

  @InjectExtra(optional = true, value = "behaveAsModalFlow")
  protected Boolean behaveAsModalFlow;

  /**
   * Positions in the order they were checked, oldest first, used only to pick which row to
   * uncheck. It is saved in onSaveInstanceState and restored on recreation.
   */
  ArrayList<Integer> selectedIndexes = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      ArrayList<Integer> savedIndexes = savedInstanceState.getIntegerArrayList("selectedIndexes");
      if (savedIndexes != null) {
        selectedIndexes = savedIndexes;
      }
    }

    this.binding = ActivityAccountV2PickSecurityQuestionsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setupActivity(getString(R.string.title_security_questions));

    binding.listView.setAdapter(
        new ArrayAdapter<>(this, R.layout.multi_choice_list_item, securityQuestions));
    binding.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView has already toggled the row when the click arrives, so this reads the row's new
        // state.
        if (binding.listView.getCheckedItemPositions().get(position)) {
          RRAnalytics.event(screenName(), "Toggled", "QuestionOn", RRAnalytics.valueStr1(securityQuestions[position]), "eiGh0eed");

          if (!selectedIndexes.contains(position)) {
            selectedIndexes.add(position);
          }
        } else {
          RRAnalytics.event(screenName(), "Toggled", "QuestionOff", RRAnalytics.valueStr1(securityQuestions[position]), "quua7HuH");

          // The cast makes this remove(Object), which removes the position value itself and not
          // the element at that index.
          selectedIndexes.remove((Integer) position);
        }

        // Trace: checking rows 1, 4 and 6 gives [1, 4, 6]; row 1 is removed and unchecked, which
        // leaves [4, 6].
        if (selectedIndexes.size() > 2) {
          int indexToRemove = selectedIndexes.get(0);
          selectedIndexes.remove(0);
          binding.listView.setItemChecked(indexToRemove, false);
        }
      }
    });

    binding.doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doneClicked();
      }
    });
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putIntegerArrayList("selectedIndexes", selectedIndexes);
  }

  @Override
  public void onBackPressed() {
    // Back is intentionally ignored on this screen.
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == AccountV2AnswersForSecurityQuestions.SECURITY_ANSWERS_SAVED) {
      setResult(resultCode, data);
      finish();
      transitionNone();
    }
  }


  protected void doneClicked() {
    RRAnalytics.event(screenName(), "Clicked", "Done", "jo6To0mu");

    // Reads the ListView's checked rows, not selectedIndexes, so the questions come out in list
    // order and not in the order they were picked.
    SparseBooleanArray checked= binding.listView.getCheckedItemPositions();
    ArrayList<String> selectedQuestions = new ArrayList<>();
    for (int curIndex= 0; curIndex< securityQuestions.length; curIndex++) {
      if (checked.get(curIndex)) {
        selectedQuestions.add(securityQuestions[curIndex]);
      }
    }
    done(selectedQuestions);
  }

  private void done(ArrayList<String> selectedQuestions) {
    // Anything other than exactly two checked rows, for example zero or one, shows a toast and
    // stays on this screen.
    if (selectedQuestions.size() != 2) {
      RRAnalytics.event(screenName(), "ValidationFailed", "TooFewSelected", "uu1jizaM");
      Toast.makeText(this, R.string.please_select_two_answers, Toast.LENGTH_SHORT).show();
      return;
    }
    //
    // Go to the next activity: AccountV2AnswersForSecurityQuestions.
    //
    Intent intent= new Intent(this, answersForSecurityQuestionsClass());
    intent.putExtra("security_questions", new String[] {
        selectedQuestions.get(0), selectedQuestions.get(1)
    });
    intent.putExtra("email", email);

    if (Boolean.TRUE.equals(behaveAsModalFlow)) {
      intent.putExtra("behaveAsModalFlow", true);
    }

    // Request code 1; onActivityResult looks only at the result code.
    startActivityForResult(intent, 1);
    transitionPushHorizontal();
  }

  /**
   * Hook for the next screen; subclasses can return another answers activity.
   */
  protected Class answersForSecurityQuestionsClass() {
    return AccountV2AnswersForSecurityQuestions.class;
  }

  public String screenName() { return "PickSecurityQuestions"; }
}
