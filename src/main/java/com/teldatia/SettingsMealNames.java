/*
 * Edits six meal names and marks each meal as a main meal or a snack, storing every change through
 * a MealNames helper as it happens. onCreate loads the stored names and types into the views first
 * and attaches listeners afterwards, so loading writes nothing and reschedules no alarms. Name
 * edits are stored and then followed by app.resetAlarms(), while type changes only store the snack
 * flag. Each clear button empties its field, and that change goes through the same name watcher.
 */
package com.teldatia;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.databinding.SettingsMealNamesBinding;
import com.teldatia.helpers.MealNames;

/**
 * Names for the Meals to be shown as reminders
 */

public class SettingsMealNames extends RRNoDrawActivityWithHomeAction {
	private SettingsMealNamesBinding binding;
	/**
	 * Holds the stored names and snack flags for slots 0 to 5; it is created before the views are
	 * filled, and every listener writes to it.
	 */
	private MealNames mMealNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding is inflated before setContentView uses its root; every later view access
		// goes through it.
		binding = SettingsMealNamesBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		setupActivity(getString(R.string.title_meal_names));

		mMealNames = new MealNames(this);
		// The names are set before any watcher exists, so these calls neither store the text again
		// nor reset alarms.
		binding.mealNameEdit0.setText(mMealNames.mealName0());
		binding.mealNameEdit1.setText(mMealNames.mealName1());
		binding.mealNameEdit2.setText(mMealNames.mealName2());
		binding.mealNameEdit3.setText(mMealNames.mealName3());
		binding.mealNameEdit4.setText(mMealNames.mealName4());
		binding.mealNameEdit5.setText(mMealNames.mealName5());

		(mMealNames.isSnackMeal0() ? binding.mealType0Snack : binding.mealType0Main).setChecked(true);
		(mMealNames.isSnackMeal1() ? binding.mealType1Snack : binding.mealType1Main).setChecked(true);
		(mMealNames.isSnackMeal2() ? binding.mealType2Snack : binding.mealType2Main).setChecked(true);
		(mMealNames.isSnackMeal3() ? binding.mealType3Snack : binding.mealType3Main).setChecked(true);
		(mMealNames.isSnackMeal4() ? binding.mealType4Snack : binding.mealType4Main).setChecked(true);
		(mMealNames.isSnackMeal5() ? binding.mealType5Snack : binding.mealType5Main).setChecked(true);

		// Each group stores true only when its snack button is checked, and false when its main
		// button is checked. The setChecked calls above ran before these listeners existed, so
		// loading does not rewrite the flags.
		binding.mealType0.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal0(resourceId == R.id.mealType0_snack);
			}
		});

		binding.mealType1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal1(resourceId == R.id.mealType1_snack);
			}
		});

		binding.mealType2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal2(resourceId == R.id.mealType2_snack);
			}
		});

		binding.mealType3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal3(resourceId == R.id.mealType3_snack);
			}
		});

		binding.mealType4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal4(resourceId == R.id.mealType4_snack);
			}
		});

		binding.mealType5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				mMealNames.setSnackMeal5(resourceId == R.id.mealType5_snack);
			}
		});


		// Emptying the field fires its watcher, so an empty name is stored and alarms are reset.
		binding. mealNameClear0.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit0.setText("");
		}});

		binding. mealNameClear1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit1.setText("");
		}});

		binding. mealNameClear2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit2.setText("");
		}});

		binding. mealNameClear3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit3.setText("");
		}});

		binding. mealNameClear4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit4.setText("");
		}});

		binding. mealNameClear5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.mealNameEdit5.setText("");
		}});


		// Every keystroke stores the field's whole current text and then reschedules alarms, so
		// the stored name always matches the field.
		binding.mealNameEdit0.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName0(editable.toString());
				app.resetAlarms();
			}
		});

		binding.mealNameEdit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName1(editable.toString());
				app.resetAlarms();
			}
		});

		binding.mealNameEdit2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName2(editable.toString());
				app.resetAlarms();
			}
		});

		binding.mealNameEdit3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName3(editable.toString());
				app.resetAlarms();
			}
		});

		binding.mealNameEdit4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName4(editable.toString());
				app.resetAlarms();
			}
		});

		// The clear buttons reach resetAlarms only through these watchers; the type groups never
		// call it on this screen.
		binding.mealNameEdit5.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mMealNames.setMealName5(editable.toString());
				app.resetAlarms();
			}
		});
	}
}
