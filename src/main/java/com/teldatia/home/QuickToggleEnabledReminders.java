/*
 * A small activity window, placed near the top right corner, that lists six meal reminders as
 * check boxes. Each row's check state is loaded from ReminderTimes and its label from MealNames,
 * both by row position. Tapping a row flips its box and at once writes every row's state back.
 * Done and back both finish with RESULT_CANCELED, while the modify-times button finishes with
 * RESULT_FIRST_USER, so the caller can tell the two exits apart.
 */
package com.teldatia.home;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityQuickToggleEnabledRemindersBinding;
import com.teldatia.helpers.MealNames;
import com.teldatia.helpers.ReminderTimes;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

import org.florescu.android.util.PixelUtil;

public class QuickToggleEnabledReminders extends RRNoDrawActivity {
  private ActivityQuickToggleEnabledRemindersBinding binding;

  private ArrayList<View> cbWrappers;
  private ReminderTimes reminderTimes;

  private void checkBoxWrapperClicked(LinearLayout l) {
    // The row's check box is found by its "cb" tag rather than by an id, so all six rows can be
    // handled the same way.
    CheckBox cb = (CheckBox)l.findViewWithTag("cb");
    cb.setChecked(!cb.isChecked());
    // Saves every row, not only the one that changed, so each tap leaves stored state matching all
    // six boxes.
    save();
  }

  private void save() {
    for(int i=0; i<cbWrappers.size(); i++) {
      CheckBox cb = (CheckBox)cbWrappers.get(i).findViewWithTag("cb");
      // The list position i is passed as the meal index, so cbWrappers must stay in meal order.
      reminderTimes.enableReminderForMealIndex(i, cb.isChecked());
    }
  }

  @Override
  public void onBackPressed() {
    setResult(RESULT_CANCELED);   // back press is just like closing
    finish();
    transitionNone();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityQuickToggleEnabledRemindersBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    getWindow().setBackgroundDrawableResource(R.color.transparent);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setupActivity("");

    binding.toolbarLayout.toolbar.setVisibility(View.GONE);

    binding.doneButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
        transitionNone();
      }
    });

    binding.modifyTimesButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // A different result code from done and back, which lets the caller treat this exit apart
        // from a plain close.
        setResult(RESULT_FIRST_USER);
        finish();
        transitionNone();
      }
    });

    reminderTimes = new ReminderTimes(this);
    MealNames mealNames = new MealNames(this);
    cbWrappers = new ArrayList<>();
    cbWrappers.add(binding.meal0CbWrapper);
    cbWrappers.add(binding.meal1CbWrapper);
    cbWrappers.add(binding.meal2CbWrapper);
    cbWrappers.add(binding.meal3CbWrapper);
    cbWrappers.add(binding.meal4CbWrapper);
    cbWrappers.add(binding.meal5CbWrapper);

    // i tracks the row position so that row i shows meal i's enabled state and name; the click
    // listener does not use i and works from the tapped view.
    int i = 0;
    for(View vcbw : cbWrappers) {
      vcbw.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          checkBoxWrapperClicked((LinearLayout)v);
        }
      });
      ((CheckBox)vcbw.findViewWithTag("cb")).setChecked(reminderTimes.isReminderEnabled(i));
      ((TextView)vcbw.findViewWithTag("text")).setText(mealNames.mealNameFromMealIdx(i));
      i++;
    }

    // 20 dp across and 47 dp down are turned into pixels for the screen density before the window
    // is placed.
    int offsetX = PixelUtil.dpToPx(this, 20);
    int offsetY = PixelUtil.dpToPx(this, 47);
    setPosition(offsetX, offsetY);
  }

  // Places the window at the top right corner, offset by the given amounts
  public void setPosition(int posX, int posY) {
    Window window = this.getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    // With RIGHT gravity, x is measured in from the right edge, so a larger posX moves the window
    // left.
    windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
    windowParams.y = posY;
    windowParams.x = posX;
    window.setAttributes(windowParams);
  }
}
