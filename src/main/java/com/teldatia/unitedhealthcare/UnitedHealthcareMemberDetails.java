/*
 * Collects a member ID, first and last name and an optional date of birth, checks them locally,
 * and posts them to the save endpoint. The reply can report that the details did not match. The
 * first miss asks the user to try again and may reveal the date-of-birth button. A second miss
 * shows a manual-verification notice and closes. A match sets RESULT_OK so the screen that opened
 * this one closes as well. The user can also ask to be reminded later, which also returns
 * RESULT_OK, or declare non-membership, which sets no result. Simple mode hides those two exits
 * and the use-name button and prefills both names from stored configuration.
 */
package com.teldatia.unitedhealthcare;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityUnitedHealthcareMemberDetailsBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.UnitedSaveMemberIDResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UnitedHealthcareMemberDetails extends RRNoDrawActivity {

	private ActivityUnitedHealthcareMemberDetailsBinding binding;

	// injected
	@InjectExtra(value = "intro_paragraph", optional = true)
	private String introParagraph;

	// injected
	@InjectExtra(value = "simple_mode", optional = true)
	private Boolean isSimpleMode = false;

	/**
	 * Sent with every save. It is cleared after the first server miss and never reset, so any
	 * later miss goes to the manual-verification path.
	 */
	private boolean mIsFirstAttempt = true;

	/**
	 * Stays null until the user picks a date. Only then is it sent with the save and used to seed
	 * the picker.
	 */
	private Date mDateOfBirth = null;

	/**
	 * Counts taps on the intro paragraph for the whole life of the screen. It is never reset.
	 */
	private int mEasterEggCounter = 0;


	private static final int REQUEST_CODE_CONFIRM = 311;
	
	/**
	 * On success the reminder dialog is shown. Its OK button is the point where this screen
	 * reports RESULT_OK.
	 */
	private void askLater() {
		binding.throbber.throbber.setVisibility(View.VISIBLE);

		new SAHTTPRequest<EmptyResponse>("united_healthcare/pause_asking_for_member_status_for_a_while", null, new SAHTTPDelegate<EmptyResponse>() {

			@Override
			public void requestFailed(FailureType rtc, String serverMessages, int statusCode,
			                          HashMap<String, Object> rawHeaders) {
				binding.throbber.throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(rtc, new FailureRetryHandler() {
					@Override
					public void retry() {
						askLater();
					}
				});
			}

			@Override
			public void requestSuccess(EmptyResponse response, int statusCode) {
				binding.throbber.throbber.setVisibility(View.GONE);
				doneAskLater();
			}
		}, 1, EmptyResponse.class, app);
	}

	private void doneAskLater() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		// Making the dialog non-cancelable leaves OK as the only way out, so setResult always runs
		// before finish on this path.
		alert.setCancelable(false);
		alert.setMessage("You'll be asked again tomorrow");
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int pos) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
				transitionPopVertical();
			}
		});
		safeShowDialog(alert.create());

	}

	private String getPatientName() {
		// Returns an empty string when no name is stored, giving a button label of Use "" in that
		// case.
		return app.conf().getString("patient_name", "");
	}

	/**
	 * Hides the keyboard from each of the three text fields' window tokens. It then restores the
	 * bottom buttons with the same rules as onSoftKeyboardHide, because a save can start while the
	 * keyboard listener still has them hidden.
	 */
	private void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(binding.firstNameEdit.getApplicationWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(binding.lastNameEdit.getApplicationWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(binding.memberIDEdit.getApplicationWindowToken(), 0);
		binding.doneButton.setVisibility(View.VISIBLE);
		binding.askLaterButton.setVisibility(this.isSimpleMode ? View.GONE : View.VISIBLE);
		binding.notMemberButton.setVisibility(this.isSimpleMode ? View.GONE : View.VISIBLE);
	}

	/**
	 * Unlike the question screen's version, this finishes without calling setResult. The caller
	 * therefore gets the platform default RESULT_CANCELED and stays open.
	 */
	private void notMember() {
		binding.throbber.throbber.setVisibility(View.VISIBLE);

		new SAHTTPRequest<EmptyResponse>("united_healthcare/not_member", null, new SAHTTPDelegate<EmptyResponse>() {

			@Override
			public void requestFailed(FailureType rtc, String serverMessages, int statusCode,
			                          HashMap<String, Object> rawHeaders) {
				binding.throbber.throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(rtc, new FailureRetryHandler() {
					@Override
					public void retry() {
						notMember();
					}
				});
			}

			@Override
			public void requestSuccess(EmptyResponse response, int statusCode) {
				binding.throbber.throbber.setVisibility(View.GONE);
				Toast.makeText(UnitedHealthcareMemberDetails.this, "Thank you", Toast.LENGTH_SHORT).show();
				finish();
				transitionPopVertical();
			}
		}, 1, EmptyResponse.class, app);
	}

	private void pickDateOfBirth() {
		Calendar cal = Calendar.getInstance();
		int year, month, day;
		
		// Reopening the picker starts at the date chosen before. Otherwise it starts at fixed
		// default values.
		if (mDateOfBirth != null) {
			cal.setTime(mDateOfBirth);
			
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);
		} 
		else 
		{
			year = 1990;
			month = 1;
			day = 1;
		}
		
		// Launch Date Picker Dialog		
		DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

				// Calendar.getInstance starts from the current moment and only year, month and day
				// are replaced. The stored date therefore carries the current time of day.
				Calendar cal = Calendar.getInstance();				
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, monthOfYear);
				cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				mDateOfBirth = cal.getTime();


				// Formats the label in the device locale. For example, the fifth of March 1990
				// shows as "Mar 5, 1990" in an English locale.
				DateTimeFormatter fmt = DateTimeFormat
						.forPattern("MMM d, yyyy")
						.withLocale(Locale.getDefault());
				DateTime d = new DateTime(mDateOfBirth);

				// Update text of edit
				String dateString = fmt.print(d);
				binding.dateOfBirthButton.setText(dateString);
			}
		}, year, month, day);
		
		
		// Can't pick a future date
		dpd.getDatePicker().setMaxDate(new Date().getTime());
		
		// Show the dialog
		dpd.show();
	}

	/**
	 * Hides the keyboard first so the buttons reappear even when validation fails and the method
	 * returns early.
	 */
	private void save() {
		hideKeyboard();

		// Read out all the text edits
		String firstName = binding.firstNameEdit.getText().toString().trim();
		String lastName = binding.lastNameEdit.getText().toString().trim();
		String memberID = binding.memberIDEdit.getText().toString().trim();

		// Validate the input

		if (memberID.isEmpty()) {
			RRAnalytics.event(screenName(), "ValidationFailed", "MemberIdEmpty", "Peechie2");
			Toast.makeText(this, "Member ID is required", Toast.LENGTH_SHORT).show();
			return;
		}

		if (firstName.isEmpty()) {
			RRAnalytics.event(screenName(), "ValidationFailed", "FirstNameEmpty", "rot9eeFe");
			Toast.makeText(this, "First name is required", Toast.LENGTH_SHORT).show();
			return;
		}

		if (lastName.isEmpty()) {
			RRAnalytics.event(screenName(), "ValidationFailed", "LastNameEmpty", "dei4Ulie");
			Toast.makeText(this, "Last name is required", Toast.LENGTH_SHORT).show();
			return;
		}

		if (memberID.length() < 8) {
			RRAnalytics.event(screenName(), "ValidationFailed", "MemberIdIsShort", "Mah7eiBi");
			Toast.makeText(this, "Member ID is too short", Toast.LENGTH_SHORT).show();
			return;
		}

		// Perform the request
		binding.throbber.throbber.setVisibility(View.VISIBLE);
		ObjectNode j = new ObjectMapper().createObjectNode();
		j.put("first_name", firstName);
		j.put("last_name", lastName);
		j.put("member_id", memberID);
		// The date-of-birth capability flag is always sent as true. The date itself is added only
		// when one was picked, and its key is omitted otherwise.
		j.put("is_first_attempt", mIsFirstAttempt);
		j.put("supports_date_of_birth", true);

		if (mDateOfBirth != null) {
			j.put("date_of_birth", DateHelper.dateString(mDateOfBirth));
		}
		
		new SAHTTPRequest<UnitedSaveMemberIDResponse>("united_healthcare/save_member_id", j, new SAHTTPDelegate<UnitedSaveMemberIDResponse>() {

			@Override
			public void requestFailed(FailureType rtc, String serverMessages, int statusCode,
			                          HashMap<String, Object> rawHeaders) {
				binding.throbber.throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(rtc, new FailureRetryHandler() {
					@Override
					public void retry() {
						// Retrying re-runs the whole of save, so the fields are read and validated
						// again and any edits made in between are sent.
						save();
					}
				});

			}

			@Override
			public void requestSuccess(UnitedSaveMemberIDResponse s, int statusCode) {
				binding.throbber.throbber.setVisibility(View.GONE);
				if (s.validateOfPatientEnteredDataFailed) {
					RRAnalytics.event(screenName(), "LookupMiss", "IsMember", "Ahno0day");

					// We couldn't validate the input
					if (s.requiresDateOfBirth) {
						// The date of birth is required but hidden. Show it.
						binding.dateOfBirthButton.setVisibility(View.VISIBLE);
					}

					// On the first miss the flag flips and Done becomes "Try again". The next
					// press sends is_first_attempt as false, and a second miss takes the else
					// branch.
					if (mIsFirstAttempt) {
						mIsFirstAttempt = false;
						binding.doneButton.setText("Try again");
						showTryAgainDialog(s.message);
					} else {
						// All attempts exhausted.
						// We can continue anyway: a manual process will follow.
						RRAnalytics.event(screenName(), "System", "ShouldDoManualVerification", "leiwei4U");
						showManuallyVerifyDialog();
					}

				} else {
					// success
					RRAnalytics.event(screenName(), "Success", "IsMember", "reeroo9Y");

					Toast.makeText(UnitedHealthcareMemberDetails.this, "All done", Toast.LENGTH_SHORT).show();
					// RESULT_OK makes the question screen finish too.
					setResult(RESULT_OK);
					finish();
					transitionPopVertical();
				}
			}

		}, 1, UnitedSaveMemberIDResponse.class, app);
	}

	/**
	 * Non-cancelable, and its OK finishes without setResult. The caller gets RESULT_CANCELED even
	 * though manual verification follows.
	 */
	private void showManuallyVerifyDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(false);
		alert.setMessage("We still were unable to automatically verify those member details. A manual verification will be attempted.");
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int pos) {
				finish();
				transitionPopVertical();
			}
		});
		safeShowDialog(alert.create());


	}

	/**
	 * Cancelable, with a null OK listener, so dismissing it just returns to the form for editing.
	 * A server-supplied message takes priority over the fallback text.
	 */
	private void showTryAgainDialog(String message)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);

		if (message == null) {
			alert.setMessage("We were unable to automatically verify those member details. Please double check and then try again.");
		} else {
			alert.setMessage(message);
		}


		alert.setPositiveButton("OK", null);
		safeShowDialog(alert.create());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only when both RESULT_OK and non-null data arrive. The JSON extra is copied only if
		// present, and any other result leaves this screen open.
		if (resultCode == RESULT_OK && REQUEST_CODE_CONFIRM == requestCode) {
			if (data != null) {

				Intent i = new Intent();

				// Pass along the json payload to the next activity if it was returned.
				if (data.hasExtra("member_list_details_json")) {
					i.putExtra("member_list_details_json", data.getStringExtra("member_list_details_json"));
				}

				setResult(RESULT_OK, i);
				finish();
				transitionNone();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// A horizontal pop mirrors the horizontal push the question screen uses to open this one.
		transitionPopHorizontal();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityUnitedHealthcareMemberDetailsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupActivity("UnitedHealthcare");

		// Set already injected extras
		binding.topPara.setText(introParagraph);

		// Hidden until a save reply reports that a date of birth is required.
		binding.dateOfBirthButton.setVisibility(View.GONE);

		binding.askLaterButton.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				RRAnalytics.event(screenName(), "Clicked", "AskMeLater", "Oophuel5");
				askLater();
			}
		});

		binding.notMemberButton.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				RRAnalytics.event(screenName(), "Clicked", "NotAMember", "cee9Seeh");
				notMember();
			}
		});

		// The label is built once at creation from the stored name. A tap fills only the
		// first-name field and then hides the button.
		binding.useExistingNameButton.setText(String.format("Use \"%s\"", getPatientName()));
		binding.useExistingNameButton.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				binding.firstNameEdit.setText(getPatientName());
				binding.useExistingNameButton.setVisibility(View.GONE);
			}
		});

		binding.doneButton.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				RRAnalytics.event(screenName(), "Clicked", "Done", "Pheiy0ie");
				save();
			}
		});

		// The bottom buttons are hidden while the keyboard is up. When it goes down, simple mode
		// keeps ask-later and not-member hidden.
		binding.mainView.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {

			@Override
			public void onSoftKeyboardShow() {
				binding.doneButton.setVisibility(View.GONE);
				binding.askLaterButton.setVisibility(View.GONE);
				binding.notMemberButton.setVisibility(View.GONE);
			}

			@Override
			public void onSoftKeyboardHide() {
				binding.doneButton.setVisibility(View.VISIBLE);
				binding.askLaterButton.setVisibility(UnitedHealthcareMemberDetails.this.isSimpleMode ? View.GONE : View.VISIBLE);
				binding.notMemberButton.setVisibility(UnitedHealthcareMemberDetails.this.isSimpleMode ? View.GONE : View.VISIBLE);
			}

		});

		binding.lastNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's Done action on the last-name field submits like the Done button.
				// Returning true consumes the action, and any other action falls through to
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					save();
					return true;
				}
				return false;
			}
		});

		binding.dateOfBirthButton.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				pickDateOfBirth();
			}
		});

		binding.topPara.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The thresholds are cumulative and each block overwrites the one before. On tap
				// 10 the blocks for 7, 8 and 10 all run and the last one wins. From tap 13 on the
				// final set stays. Taps 9, 11 and 12 rewrite the set already shown.
				mEasterEggCounter += 1;

				// Tapping the intro repeatedly fills the form with sample data.

				if (mEasterEggCounter >= 7) {
					binding.memberIDEdit.setText("957199854");
					binding.firstNameEdit.setText("Alex");
					binding.lastNameEdit.setText("Tester");
				}

				if (mEasterEggCounter >= 8) {
					binding.memberIDEdit.setText("273743736");
					binding.firstNameEdit.setText("Bo");
					binding.lastNameEdit.setText("Sample");
				}

				if (mEasterEggCounter >= 10) {
					binding.memberIDEdit.setText("933425220");
					binding.firstNameEdit.setText("Cary");
					binding.lastNameEdit.setText("Example");
				}

				if (mEasterEggCounter >= 13) {
					binding.memberIDEdit.setText("978093416");
					binding.firstNameEdit.setText("Dana");
					binding.lastNameEdit.setText("Placeholder");
				}

			}
		});

		// Prefilled names come from stored configuration, defaulting to empty. The hidden buttons
		// stay hidden because the keyboard listener and hideKeyboard apply the same simple-mode
		// rule.
		if (this.isSimpleMode) {
			binding.askLaterButton.setVisibility(View.GONE);
			binding.notMemberButton.setVisibility(View.GONE);
			binding.useExistingNameButton.setVisibility(View.GONE);

			// Prefill the names from the stored patient name.
			binding.firstNameEdit.setText(app.conf().getString("patient_name", ""));
			binding.lastNameEdit.setText(app.conf().getString("patient_last_name", ""));
		}
	}
}
