/*
 * Lets the user edit the pair-up sharing choices, keep them in app.conf() preferences, and send
 * them to the server. onCreate fills the radio groups and text fields from the stored preferences
 * and shows or hides sections to match the enable choice. When the user saves, the settings are
 * posted at once if pair-up is off; otherwise the nickname is checked and a dialog asks the user
 * to confirm what will be shared. saveToServer builds the form fields and runs SubmitTask off the
 * main thread. The reply goes into the shared response field, and the task then calls saveSuccess,
 * which writes the preferences, or saveFailed. Preferences change only after the server replies
 * "success".
 */
package com.teldatia;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.SettingsPairUpBinding;
import com.teldatia.sahttp.Http;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

public class SettingsPairUp extends RRNoDrawActivity {

	/**
	 * Filled from the launching intent's extra. It sets the save button label, hides the save
	 * button while pair-up is off, and decides whether a successful enabled save records wizard
	 * completion and opens PairUpView.
	 */
	@InjectExtra("isPartOfWizard") protected boolean isPartOfWizard;

	/**
	 * Holds the latest server reply. It is written on the background thread in doInBackground and
	 * read on the main thread by saveFailed once onPostExecute runs.
	 */
	protected String response = "";

	private SettingsPairUpBinding binding;

	/**
	 * Expects exactly two arguments: the URL string and the list of form pairs. Any other count
	 * makes no request and returns false, which leads to saveFailed.
	 */
	private class SubmitTask extends AsyncTask<Object, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Object... args) {
			boolean success = false;
			if (args.length == 2) {
				String url = (String) args[0];
				ArrayList<BasicNameValuePair> data = (ArrayList<BasicNameValuePair>) args[1];
				Http h = Http.getInstance();
				response = h.postFormBody(url, data);
				// Only an exact reply of "success" counts as success. Any other text, or a null
				// reply, fails, because equals on a literal returns false for null.
				success = "success".equals(response);
			}
			return success;
		}
		@Override
		protected void onPostExecute(Boolean success) {
			if (success) {
				saveSuccess();
			} else {
				saveFailed();
			}
		}
	}

	/**
	 * Called first in the save click handler. It hides the soft keyboard for the windows of both
	 * text fields before a toast or dialog appears.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.locationEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(binding.nicknameEdit.getWindowToken(), 0);
	}

	/**
	 * Always hides the throbber. One exact server reply gets its own toast; every other failure,
	 * including an empty reply or a wrong argument count, gets the dialog.
	 */
	private void saveFailed() {
		binding.throbber.throbber.setVisibility(View.GONE);
		if ("error: no such patient".equals(response)) {
			Toast.makeText(SettingsPairUp.this, R.string.you_need_to_log_a_meal_before_setting_this_up_sorry, Toast.LENGTH_LONG).show();
		} else {
			// Default network error message
			String message = getString(R.string.pair_up_trouble_connecting);
			// We know for sure there is a problem if there's no internet
			if (app.isNetworkAvailable() == false) {
				message = getString(R.string.pair_up_not_connected);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(SettingsPairUp.this);
			builder.setCancelable(true);
			builder.setMessage(message);
			builder.setTitle(R.string.hmmm);
			builder.setPositiveButton(R.string.ok, null);
			safeShowDialog(builder.create());
		}
	}

	/**
	 * Writes the same choices that saveToServer sent under the keys onCreate reads back, so the
	 * screen reopens in the saved state. Text is trimmed but inner spaces are kept.
	 */
	private void saveSuccess() {
		binding.throbber.throbber.setVisibility(View.GONE);

		String nickname = binding.nicknameEdit.getText().toString().trim();
		String location = binding.locationEdit.getText().toString().trim();

		SharedPreferences.Editor editor = app.conf().edit();
		editor.putBoolean("pair_up_enabled", binding.enableYesNo.getCheckedRadioButtonId() == binding.e1nableYesNoYes.getId());
		editor.putBoolean("pair_up_setting_share_age", binding.ageYesNo.getCheckedRadioButtonId() == binding.ageYesNoYes.getId());
		editor.putBoolean("pair_up_setting_share_gender", binding.genderYesNo.getCheckedRadioButtonId() == binding.genderYesNoYes.getId());
		editor.putBoolean("pair_up_setting_share_overall_feeling", binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId());
		editor.putBoolean("pair_up_setting_share_joy_feeling", binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId());
		editor.putBoolean("pair_up_setting_share_sad_feeling", binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId());
		editor.putBoolean("pair_up_auto_like_virtual_gifts", binding.autoLikeVirtualGiftsYesNo.getCheckedRadioButtonId() == binding.autoLikeVirtualGiftsYesNoYes.getId());

		editor.putString("pair_up_settings_nickname", nickname);
		editor.putString("pair_up_settings_location", location);
		Toast.makeText(SettingsPairUp.this, getString(R.string.pair_up_settings_saved), Toast.LENGTH_LONG).show();
		String pairUpEnabled = "no";
		// If enabling Pair with others, let's kick them over to the PairUpView
		if (isPartOfWizard && binding.enableYesNo.getCheckedRadioButtonId() == binding.e1nableYesNoYes.getId()) {
			pairUpEnabled = "yes";
			editor.putString("has_completed_pair_up_wizard", pairUpEnabled);
			// apply() queues the write in the background before PairUpView opens. The else branch
			// uses commit(), which writes synchronously. Both branches store the same edits.
			editor.apply();
			Intent i = new Intent(SettingsPairUp.this, PairUpView.class);
			startActivity(i);
		} else {
			editor.commit();
		}
	}

	private void saveToServer() {
		binding.throbber.throbber.setVisibility(View.VISIBLE);
		String nickname = binding.nicknameEdit.getText().toString().trim();
		String location = binding.locationEdit.getText().toString().trim();

		ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		// The device UUID and long-lived secret go with every save, together with the settings
		// fields.
		pairs.add(new BasicNameValuePair("account_v2_device_uuid", app.accountV2DeviceUuid()));
		pairs.add(new BasicNameValuePair("account_v2_long_lived_secret", app.accountV2LongLivedSecret()));
		// Each yes/no group is sent as "y" or "n". For example, with the enable Yes button
		// checked, this field is "y"; with No checked, it is "n".
		pairs.add(new BasicNameValuePair("pair_up_enabled", (binding.enableYesNo.getCheckedRadioButtonId() == binding.e1nableYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_share_age", (binding.ageYesNo.getCheckedRadioButtonId() == binding.ageYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_share_gender", (binding.genderYesNo.getCheckedRadioButtonId() == binding.genderYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_share_overall_feeling", (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_share_joy_feeling", (binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_share_sad_feeling", (binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_auto_like_virtual_gifts", (binding.autoLikeVirtualGiftsYesNo.getCheckedRadioButtonId() == binding.autoLikeVirtualGiftsYesNoYes.getId() ? "y" : "n")));
		pairs.add(new BasicNameValuePair("pair_up_nickname", nickname));
		pairs.add(new BasicNameValuePair("pair_up_location", location));

		SubmitTask task = new SubmitTask();
		// The two arguments match the check in doInBackground: the URL, made from serverBaseUrl
		// plus "/pair_up/save_settings", and the form list.
		task.execute(app.serverBaseUrl() + "/pair_up/save_settings", pairs);
		binding.throbber.throbber.setVisibility(View.VISIBLE);
	}

	/**
	 * The auto-share and profile sections show only while Yes is checked. With No checked, the
	 * save button stays visible outside the wizard, so a disabled setting can still be saved, and
	 * is hidden inside it.
	 */
	private void updateVisibleSections() {
		if (binding.e1nableYesNoYes.isChecked()) {
			binding.autoShareSection.setVisibility(View.VISIBLE);
			binding.profileSection.setVisibility(View.VISIBLE);
			binding.saveButton.setVisibility(View.VISIBLE);
		} else {
			binding.autoShareSection.setVisibility(View.GONE);
			binding.profileSection.setVisibility(View.GONE);
			binding.saveButton.setVisibility(isPartOfWizard ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = SettingsPairUpBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupActivity(getString(R.string.title_pair_up));

		// No is checked first, and then Yes is set from the app state. If that state is true,
		// checking Yes unchecks No in the group. If it is false, No stays checked, so the group
		// starts with one choice selected. The listener is not attached yet, so these calls do not
		// trigger it.
		binding.e2nableYesNoNo.setChecked(true);
		binding.e1nableYesNoYes.setChecked(app.isPairUpEnabled());

		// Every share flag defaults to true when it has never been saved, so first-time users see
		// Yes selected.
		if (app.conf().getBoolean("pair_up_setting_share_age", true)) {
			binding.ageYesNoYes.setChecked(true);
		} else {
			binding.ageYesNoNo.setChecked(true);
		}
		if (app.conf().getBoolean("pair_up_setting_share_gender", true)) {
			binding.genderYesNoYes.setChecked(true);
		} else {
			binding.genderYesNoNo.setChecked(true);
		}
		if (app.conf().getBoolean("pair_up_setting_share_overall_feeling", true)) {
			binding.overallFeelingYesNoYes.setChecked(true);
		} else {
			binding.overallFeelingYesNoNo.setChecked(true);
		}
		if (app.conf().getBoolean("pair_up_setting_share_joy_feeling", true)) {
			binding.feelingJoyYesNoYes.setChecked(true);
		} else {
			binding.feelingJoyYesNoNo.setChecked(true);
		}
		if (app.conf().getBoolean("pair_up_setting_share_sad_feeling", true)) {
			binding.feelingSadYesNoYes.setChecked(true);
		} else {
			binding.feelingSadYesNoNo.setChecked(true);
		}
		if (app.conf().getBoolean("pair_up_auto_like_virtual_gifts", true)) {
			binding.autoLikeVirtualGiftsYesNoYes.setChecked(true);
		} else {
			binding.autoLikeVirtualGiftsYesNoNo.setChecked(true);
		}

		binding.nicknameEdit.setText(app.conf().getString("pair_up_settings_nickname", ""));
		binding.locationEdit.setText(app.conf().getString("pair_up_settings_location", ""));

		if (isPartOfWizard) {
			binding.saveButton.setText(R.string.save_and_continue);
		} else {
			binding.saveButton.setText(R.string.save);
		}

		// Runs once before the listener is attached, so the visible sections match the starting
		// choice.
		updateVisibleSections();

		binding.enableYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Choosing No turns pair-up off in the app at once, before any save. Choosing Yes
				// only changes what is visible; the enabled state reaches preferences through
				// saveSuccess.
				if (checkedId == binding.e2nableYesNoNo.getId()) {
					app.setPairUpEnabled(false);
				}
				updateVisibleSections();
			}
		});

		binding.saveButton.setOnClickListener(new OnSingleClickListener(){
			@Override
			public void onSingleClick(View v){
				hideKeyboard();
				// Disabling skips the nickname check and the confirmation dialog and posts at
				// once.
				if (binding.enableYesNo.getCheckedRadioButtonId() == binding.e2nableYesNoNo.getId()) {
					saveToServer();
				} else {
					// The length check ignores all whitespace. For example, "J o" becomes "Jo",
					// which has 2 characters and is rejected, but an accepted nickname is still
					// sent trimmed with its inner spaces.
					String nickname = binding.nicknameEdit.getText().toString().replaceAll("\\s", "");
					String location = binding.locationEdit.getText().toString().replaceAll("\\s", "");
					if (nickname.length() < 3) {
						Toast.makeText(SettingsPairUp.this, R.string.please_set_a_proper_nickname, Toast.LENGTH_LONG).show();
					} else {
						String message = getString(R.string.the_following_profile_data_will_be_shared_with_other_recovery_record_users)+":\n";
						message += "\n- " + getString(R.string.the_nickname_you_provided);
						if (location.length() > 0) {
							message += "\n- " + getString(R.string.the_location_you_provided);
						}
						if (binding.ageYesNo.getCheckedRadioButtonId() == binding.ageYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_age_if_set_);
						}
						if (binding.genderYesNo.getCheckedRadioButtonId() == binding.genderYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_gender_if_set_);
						}
						// The per-entry heading is added only if at least one of the three
						// feelings is shared.
						if (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId()
								|| binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId()
								|| binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId()) {
							message += "\n\n" + getString(R.string.for_each_log_entry_the_following_data_will_be_shared_with_other_recovery_record_users_)+"\n";
						}
						// This chain gives each combination of two or three shared feelings a
						// single combined line. For example, overall plus sad matches the third
						// test. The else branch is reached only when one feeling or none is
						// shared, so it adds at most one line.
						if (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId()
								&& binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId()
								&& binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_overall_joy_and_sad_feeling_responses);
						} else if (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId()
								&& binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_overall_and_joy_feeling_responses);
						} else if (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId()
								&& binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_overall_and_sad_feeling_responses);
						} else if (binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId()
								&& binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId()) {
							message += "\n- " + getString(R.string.your_joy_and_sad_feeling_response);
						} else {
							if (binding.overallFeelingYesNo.getCheckedRadioButtonId() == binding.overallFeelingYesNoYes.getId()) {
								message += "\n- " + getString(R.string.your_overall_feeling_response);
							}
							if (binding.feelingJoyYesNo.getCheckedRadioButtonId() == binding.feelingJoyYesNoYes.getId()) {
								message += "\n- " + getString(R.string.your_joy_feeling_response);
							}
							if (binding.feelingSadYesNo.getCheckedRadioButtonId() == binding.feelingSadYesNoYes.getId()) {
								message += "\n- " + getString(R.string.your_sad_feeling_response);
							}
						}
						message += "\n\n" + getString(R.string.do_you_understand_and_agree_) + "\n";
						AlertDialog.Builder builder = new AlertDialog.Builder(SettingsPairUp.this);
						builder.setCancelable(true);
						builder.setMessage(message);
						builder.setTitle(R.string.confirmation);
						builder.setPositiveButton(R.string.i_agree, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								saveToServer();
								}
							});
						builder.setNegativeButton(R.string.cancel, null);
						AlertDialog dialog = builder.create();
						safeShowDialog(dialog);
					}
				}
			}
		});
	}
}
