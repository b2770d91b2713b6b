/*
 * Builds a patient's invitation to a clinician in one of two ways, chosen by a yes/no radio group:
 * by the clinician's link code, or by the clinician's email when the code is unknown. Both panels
 * and the Next button stay hidden until a choice is made. Next, from the button or the menu,
 * validates the visible panel and checks the entry against the maps of existing link codes and
 * emails passed in. It then asks the user to confirm the value and opens ClinicianLinkTOS with the
 * invite data under request code 34234. A link-code result goes straight back to the caller, while
 * an email result first goes to InviteClinicianNoLinkCode under 34235 and that step's result is
 * returned instead.
 */
package com.teldatia.linking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.InviteClinicianBinding;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.util.EmailValidator;

import java.util.HashMap;

public class InviteClinician extends RRNoDrawActivity
{

	/**
	 * Supplies the team-member wording used in titles, prompts and errors; it is created in
	 * onCreate before any of those use it.
	 */
	private TreatmentTeamHelper	mTeamHelper;
	private InviteClinicianBinding binding;

	/**
	 * Maps each link code the patient already has to its status, such as outstanding, linked or
	 * waiting_to_accept. It is passed on unchanged to ClinicianLinkTOS.
	 */
	@InjectExtra("existingLinkCodes") private HashMap<String,String> existingLinkCodes;
	/**
	 * Chooses the exit transition: horizontal when set, vertical otherwise.
	 */
	@InjectExtra("cameFromPreReq") private Boolean cameFromPreReq;
    /**
     * Keyed by lower-cased email address; any entry blocks a new email invite to that address.
     */
    @InjectExtra("existingLinkPhysicianEmails") private HashMap<String,String> existingLinkPhysicianEmails;


    /**
     * Every edit field of both panels is covered, because which one has focus depends on the panel
     * shown.
     */
    private void hideKeyboard() {

        InputMethodManager imm =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.linkCodeClinicianFirstNameEdit.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.linkCodeEdit.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.linkCodeCustomMessageEdit.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.emailInviteClinicianNameEdit.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.emailInviteEmailEdit.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.emailInviteCustomMessageEdit.getApplicationWindowToken(), 0);
    }

    private boolean isValidLinkCode(String s) {
        // Only the length is checked: for example, "AB12" and "AB123" pass, while "ABC" and
        // "ABCDEF" fail.
        return ((s.length() == 4) || (s.length() == 5));
    }

	private void next() {

        if (! validate()) {
            return;
        }

        hideKeyboard();

        // The visible link-code panel selects this branch; otherwise the email branch runs.
        if (binding.linkCodeContent.getVisibility() == View.VISIBLE) {
            final String linkCode = binding.linkCodeEdit.getText().toString().trim();
            String title = null;
            String message = null;
            // A code already in the map stops the flow with an explanation instead of the
            // confirmation.
            String status = existingLinkCodes.get(linkCode);

            if (null != status) {
                // Any other status leaves title and message null, yet the dialog is still shown
                // and the flow still stops.
                switch (status) {
                    case "outstanding":
                        title = getString(R.string.oustanding_invite);
                        message = String.format(getString(R.string.already_an_invite_edit_it), linkCode);
                        break;
                    case "linked":
                        title = getString(R.string.already_linked);
                        message = String.format(getString(R.string.already_linked_detail), linkCode);
                        break;
                    case "waiting_to_accept":
                        title = getString(R.string.already_have_invite);
                        message = String.format(getString(R.string.already_have_invite_detail), linkCode);
                        break;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
                return;
            }

            // For a new code the user must confirm it before the terms screen opens. Change puts
            // focus back on the code field for editing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(linkCode);
            builder.setTitle(getString(R.string.does_the_link_code_look_right));
            builder.setPositiveButton(R.string.looks_good,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        HashMap<String,String> m = new HashMap<>();
                        // The code is read again and trimmed when the button is tapped, the same
                        // form that was looked up above.
                        m.put("link_code", binding.linkCodeEdit.getText().toString().trim());
                        m.put("custom_message", binding.linkCodeCustomMessageEdit.getText().toString());
                        m.put("physician_name", binding.linkCodeClinicianFirstNameEdit.getText().toString());

                        Intent tosAct = new Intent(InviteClinician.this, ClinicianLinkTOS.class);
                        tosAct.putExtra("inviteData", m);
                        tosAct.putExtra("isAcceptWorkflow", Boolean.FALSE);
                        tosAct.putExtra("existingLinkCodes", existingLinkCodes);
                        tosAct.putExtra("existingLinkPhysicianEmails", existingLinkPhysicianEmails);
                        // 34234 is the request code onActivityResult checks to route email invites
                        // onward.
                        startActivityForResult(tosAct, 34234);
                        transitionPushHorizontal();
                    }
                });
            builder.setNeutralButton(R.string.change, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    binding.linkCodeEdit.setFocusableInTouchMode(true);
                    binding.linkCodeEdit.requestFocus();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            centerDialogMessage(alert);
        }
        else {

            String email = binding.emailInviteEmailEdit.getText().toString().trim();

            // Existing emails are looked up lower-cased
            String emailNormalised = email.toLowerCase();

            String status = existingLinkPhysicianEmails.get(emailNormalised);

            // Any status at all blocks the invite; unlike link codes, the statuses are not told
            // apart.
            if (null != status) {
                String title = getString(R.string.outstanding_invite);
                String message = String.format(getString(R.string.outstanding_invite_detail), email);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
                return;
            }

            // Same confirmation as the link-code branch, but the invite data is keyed by
            // physician_email.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(email);
            builder.setTitle(getString(R.string.does_this_email_look_right));
            builder.setPositiveButton(R.string.looks_good,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        HashMap<String,String> m = new HashMap<>();
                        m.put("physician_email", binding.emailInviteEmailEdit.getText().toString());
                        m.put("custom_message", binding.emailInviteCustomMessageEdit.getText().toString());
                        m.put("physician_name", binding.emailInviteClinicianNameEdit.getText().toString());

                        Intent tosAct = new Intent(InviteClinician.this, ClinicianLinkTOS.class);
                        tosAct.putExtra("inviteData", m);
                        tosAct.putExtra("existingLinkCodes", existingLinkCodes);
                        tosAct.putExtra("isAcceptWorkflow", Boolean.FALSE);
                        tosAct.putExtra("existingLinkPhysicianEmails", existingLinkPhysicianEmails);
                        startActivityForResult(tosAct, 34234);
                        transitionPushHorizontal();
                    }
                });
            builder.setNeutralButton(R.string.change, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					binding.emailInviteEmailEdit.setFocusableInTouchMode(true);
					binding.emailInviteEmailEdit.requestFocus();
				}
            });
            builder.create().show();
        }
    }

    private boolean validate() {

        // Each check sets an error on its own field without returning early, so every problem in
        // the visible panel is flagged at once.
        if (binding.emailInviteContent.getVisibility() == View.VISIBLE) {
            boolean allGood = true;

            if (!EmailValidator.getInstance().isValid(binding.emailInviteEmailEdit.getText().toString())) {
                binding.emailInviteEmailEdit.setError(getString(R.string.please_enter_a_valid_email));
                allGood = false;
            }
            if (binding.emailInviteClinicianNameEdit.getText().toString().trim().isEmpty()) {
                binding.emailInviteClinicianNameEdit.setError(getString(R.string.please_enter_clinicians_name, mTeamHelper.ucYourSingTeamMember(app)));
                allGood = false;
            }

            return allGood;
        }
        else if (binding.linkCodeContent.getVisibility() == View.VISIBLE) {
            boolean allGood = true;

            if (!isValidLinkCode(binding.linkCodeEdit.getText().toString())) {
                binding.linkCodeEdit.setError(getString(R.string.enter_link_code_error, mTeamHelper.ucYourSingPossessiveTeamMember()));
                allGood = false;
            }
            if (binding.linkCodeClinicianFirstNameEdit.getText().toString().trim().isEmpty()) {
                binding.linkCodeClinicianFirstNameEdit.setError(getString(R.string.please_enter_clinicians_first_name, mTeamHelper.lcYourSingPossessiveTeamMember(app)));
                allGood = false;
            }

            return allGood;
        }

        // With neither panel visible there is nothing to check.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((data != null) && data.hasExtra("linkData")) {
            // An invite by e-mail is sent from its own step first, which passes the result on.
            if (requestCode == 34234 && binding.emailInviteContent.getVisibility() == View.VISIBLE) {
                Intent sendAct = new Intent(this, InviteClinicianNoLinkCode.class);
                sendAct.putExtra("linkData", data.getStringExtra("linkData"));
                // The email is passed exactly as typed, neither trimmed nor lower-cased.
                sendAct.putExtra("physicianEmail", binding.emailInviteEmailEdit.getText().toString());
                // When that step returns linkData, it arrives here with 34235, skips this branch
                // and is handed back to the caller below.
                startActivityForResult(sendAct, 34235);
                transitionPushHorizontal();
                return;
            }
            setResult(RESULT_OK, data);
            finish();
            // When the screen came from the prerequisite flow, no pop transition is played here.
            if (! cameFromPreReq) {
                transitionPopVertical();
            }
        }
    }

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
        if (cameFromPreReq) {
            transitionPopHorizontal();
        }
		else {
            transitionPopVertical();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = InviteClinicianBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		mTeamHelper = new TreatmentTeamHelper(this);

		setupActivity(getString(R.string.button_text_invite_clinician, mTeamHelper.ucYourSingTeamMember(app)));

        // Both panels and Next start hidden; the radio listener reveals them.
        binding.linkCodeContent.setVisibility(View.GONE);
        binding.emailInviteContent.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);

        binding.knowCodeQuestion.setText(getString(R.string.know_link_code, mTeamHelper.lcYourSingPossessiveTeamMember(app)));
        binding.knowsLinkCodeYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than No shows the link-code panel, so exactly one panel is
                // visible after a choice.
                binding.linkCodeContent.setVisibility((checkedId == R.id.knowsLinkCodeYesNo_No) ? View.GONE : View.VISIBLE);
                binding.emailInviteContent.setVisibility((checkedId == R.id.knowsLinkCodeYesNo_No) ? View.VISIBLE : View.GONE);
                binding.nextButton.setVisibility(View.VISIBLE);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.next_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The next item runs the same path as the Next button, validation included. Every item,
		// matched or not, is reported as handled.
		if (item.getItemId() == R.id.action_next) {
			next();
		}
		return true;
	}

}
