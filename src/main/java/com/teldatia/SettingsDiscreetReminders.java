/*
 * Lets the user turn discreet reminders on or off and edit six reminder texts, storing each change
 * through a Reminders helper as it happens and then calling app.resetAlarms(). onCreate fills the
 * views from stored values first and attaches listeners only afterwards, so loading writes nothing
 * back and reschedules nothing. The enable radio group and the six text watchers all write to the
 * same Reminders instance. updateVisibleSections ties the discreet section's visibility to whether
 * the Yes option is checked.
 */
package com.teldatia;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.databinding.SettingsDiscreetRemindersBinding;
import com.teldatia.helpers.Reminders;

import java.util.Locale;

public class SettingsDiscreetReminders extends RRNoDrawActivityWithHomeAction {
	/**
	 * View binding for the layout; it is assigned at the start of onCreate, before any view is
	 * touched.
	 */
	private SettingsDiscreetRemindersBinding binding;
	/**
	 * Source and store of the enable flag and the six reminder texts; it is created before the
	 * fields are filled, and every listener below writes to it.
	 */
	private Reminders mReminders;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = SettingsDiscreetRemindersBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setupActivity(getString(R.string.title_discreet));

		// No is checked first, so the section starts hidden. The stored flag then checks Yes only
		// when reminders are enabled, and No stays checked otherwise. The group listener is not
		// attached yet, so neither call stores anything or resets alarms.
		binding.e2nableYesNoNo.setChecked(true);
		updateVisibleSections();

		mReminders = new Reminders(this);
		binding.reminderTextEdit0.setText(mReminders.discreetReminderText0());
		binding.reminderTextEdit1.setText(mReminders.discreetReminderText1());
		binding.reminderTextEdit2.setText(mReminders.discreetReminderText2());
		binding.reminderTextEdit3.setText(mReminders.discreetReminderText3());
		binding.reminderTextEdit4.setText(mReminders.discreetReminderText4());
		binding.reminderTextEdit5.setText(mReminders.discreetReminderText5());

		binding.e1nableYesNoYes.setChecked(mReminders.isDiscreetRemindersEnabled());

		// Use a smaller text size for the German locale
		if (Locale.getDefault().getLanguage().equals("de")) {
			// The size is given in scaled pixels, so it still follows the user's font scale.
			binding.reminderTextEdit0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			binding.reminderTextEdit1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			binding.reminderTextEdit2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			binding.reminderTextEdit3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			binding.reminderTextEdit4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
			binding.reminderTextEdit5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
		}

		// Even slots take reminderHint and odd slots take reminderSnackHint, each given the slot's
		// own index; for example, slot 3 gets reminderSnackHint(3).
		binding.reminderTextEdit0.setHint(mReminders.reminderHint(0));
		binding.reminderTextEdit1.setHint(mReminders.reminderSnackHint(1));
		binding.reminderTextEdit2.setHint(mReminders.reminderHint(2));
		binding.reminderTextEdit3.setHint(mReminders.reminderSnackHint(3));
		binding.reminderTextEdit4.setHint(mReminders.reminderHint(4));
		binding.reminderTextEdit5.setHint(mReminders.reminderSnackHint(5));

		// Each floating label copies the hint set just above, so these lines must stay after the
		// setHint calls.
		binding.reminderTextEdit0.setFloatingLabelText(binding.reminderTextEdit0.getHint());
		binding.reminderTextEdit1.setFloatingLabelText(binding.reminderTextEdit1.getHint());
		binding.reminderTextEdit2.setFloatingLabelText(binding.reminderTextEdit2.getHint());
		binding.reminderTextEdit3.setFloatingLabelText(binding.reminderTextEdit3.getHint());
		binding.reminderTextEdit4.setFloatingLabelText(binding.reminderTextEdit4.getHint());
		binding.reminderTextEdit5.setFloatingLabelText(binding.reminderTextEdit5.getHint());

		// Setting empty text fires this field's watcher further down, so the empty text is stored
		// and alarms are reset.
		binding.reminderTextClear0.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit0.setText("");
		}});

		binding.reminderTextClear1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit1.setText("");
		}});

		binding.reminderTextClear2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit2.setText("");
		}});

		binding.reminderTextClear3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit3.setText("");
		}});

		binding.reminderTextClear4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit4.setText("");
		}});

		binding.reminderTextClear5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
			binding.reminderTextEdit5.setText("");
		}});

		binding.enableYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int resourceId) {
				// Only the Yes button's id stores true; No, or any other id the group reports,
				// stores false.
				mReminders.setDiscreetRemindersEnabled(resourceId == binding.e1nableYesNoYes.getId());
				updateVisibleSections();

				// Save all the reminder texts
				mReminders.setDescreetReminderText0(binding.reminderTextEdit0.getText().toString());
				mReminders.setDescreetReminderText1(binding.reminderTextEdit1.getText().toString());
				mReminders.setDescreetReminderText2(binding.reminderTextEdit2.getText().toString());
				mReminders.setDescreetReminderText3(binding.reminderTextEdit3.getText().toString());
				mReminders.setDescreetReminderText4(binding.reminderTextEdit4.getText().toString());
				mReminders.setDescreetReminderText5(binding.reminderTextEdit5.getText().toString());

				// Alarms are rebuilt only after the flag and all six texts have been stored.
				app.resetAlarms();
			}

		});

		// The watchers are added after the texts were loaded, so loading does not trigger them.
		// From here on, each edit, including every single keystroke, stores the field's whole text
		// and reschedules alarms.
		binding.reminderTextEdit0.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText0(editable.toString());
				app.resetAlarms();
			}
		});

		binding.reminderTextEdit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText1(editable.toString());
				app.resetAlarms();
			}
		});

		binding.reminderTextEdit2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText2(editable.toString());
				app.resetAlarms();
			}
		});

		binding.reminderTextEdit3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText3(editable.toString());
				app.resetAlarms();
			}
		});

		binding.reminderTextEdit4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText4(editable.toString());
				app.resetAlarms();
			}
		});

		binding.reminderTextEdit5.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

			@Override
			public void afterTextChanged(Editable editable) {
				mReminders.setDescreetReminderText5(editable.toString());
				app.resetAlarms();
			}
		});
		// Applies the visibility for the stored state, because the earlier call ran while No was
		// still forced on.
		updateVisibleSections();
	}

	/**
	 * GONE removes the section from the layout entirely, rather than only hiding it.
	 */
	private void updateVisibleSections() {
		if (binding.e1nableYesNoYes.isChecked())
			binding.discreetSection.setVisibility(View.VISIBLE);
		else
			binding.discreetSection.setVisibility(View.GONE);
	}
}
