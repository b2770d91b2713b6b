/*
 * Asks the user a yes/no membership question and acts on the answer through two server calls.
 * "Yes" posts the is-member request, and on success it opens the member-details screen for a
 * result, passing that screen its own intro paragraph. When that screen returns RESULT_OK, this
 * one finishes too. "No" posts the not-member request, thanks the user and closes. Each request
 * shows the throbber while it runs, hides it on any outcome, and on failure offers a retry that
 * repeats the same method.
 */
package com.teldatia.unitedhealthcare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityUnitedHealthcareIsMemberBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

public class UnitedHealthcareIsMember extends RRNoDrawActivity {

	// injected:
	@InjectExtra("intro_paragraph")
	private String introParagraph;

	// injected:
	@InjectExtra("details_intro_paragraph")
	private String detailsIntroParagraph;

	private ActivityUnitedHealthcareIsMemberBinding binding;

	/**
	 * Matched in onActivityResult so that only the details screen's result can close this one.
	 */
	private static final int REQUEST_CODE_DETAILS = 345;

	private void notMember() {
		throbber.setVisibleWithDelay();
		new SAHTTPRequest<EmptyResponse>("united_healthcare/not_member", null, new SAHTTPDelegate<EmptyResponse>() {

			@Override
			public void requestFailed(FailureType rtc, String serverMessages, int statusCode,
			                          HashMap<String, Object> rawHeaders) {
				// The throbber is hidden before the failure prompt, and retry re-enters notMember,
				// which shows it again and sends a fresh request.
				throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(rtc, new FailureRetryHandler() {
					@Override
					public void retry() {
						notMember();
					}
				});
			}

			@Override
			public void requestSuccess(EmptyResponse response, int statusCode) {
				throbber.setVisibility(View.GONE);
				Toast.makeText(UnitedHealthcareIsMember.this, "Thank you", Toast.LENGTH_SHORT).show();
				// The screen closes with no result set, so the activity that opened it is not told
				// which answer was given.
				finish();
				transitionPopVertical();
			}
		}, 1, EmptyResponse.class, app);


	}

	private void setIsMember() {
		throbber.setVisibleWithDelay();
		new SAHTTPRequest<EmptyResponse>("united_healthcare/is_member", null, new SAHTTPDelegate<EmptyResponse>() {

			@Override
			public void requestFailed(FailureType rtc, String serverMessages, int statusCode,
			                          HashMap<String, Object> rawHeaders) {
				throbber.setVisibility(View.GONE);
				genericNetworkFailureWithRetry(rtc, new FailureRetryHandler() {
					@Override
					public void retry() {
						setIsMember();
					}
				});
			}

			@Override
			public void requestSuccess(EmptyResponse response, int statusCode) {
				throbber.setVisibility(View.GONE);
				Intent i = new Intent(UnitedHealthcareIsMember.this, UnitedHealthcareMemberDetails.class);
				// The details screen reads the key "intro_paragraph" as its own intro, so this
				// screen's second injected paragraph is passed under that key.
				i.putExtra("intro_paragraph", detailsIntroParagraph);

				startActivityForResult(i, REQUEST_CODE_DETAILS);
				transitionPushHorizontal();
			}
		}, 1, EmptyResponse.class, app);

	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		// A RESULT_OK from details means the member flow is complete, so this screen closes with
		// no animation of its own. Any other result, such as RESULT_CANCELED from a back press,
		// leaves the question showing.
		if (requestCode == REQUEST_CODE_DETAILS) {
			if (responseCode == RESULT_OK) {
				finish();
				transitionNone();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same vertical pop as the not-member exit, so leaving by back looks the same as
		// answering "No".
		transitionPopVertical();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityUnitedHealthcareIsMemberBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupActivity("UnitedHealthcare Member?");

		binding.topPara.setText(introParagraph);

		binding.yesButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				setIsMember();
			}
		});

		binding.noButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				notMember();
			}
		});

	}
}
