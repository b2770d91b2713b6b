/*
 * Loads the community coping-tactic list, shows each tactic with its vote count and a one-time
 * vote button, and lets the user suggest a new tactic. onCreate calls getData, and dataHandler
 * stores the returned list, builds the adapter over it and reveals the add button. A suggestion
 * goes from the add button to promptAddCopingTactic, then submitTactic, which saves the trimmed
 * text, then doSubmitTactic, whose reply reaches submitHandler. A vote changes the tactic object
 * in place and sends a like request whose reply goes to app.devNullDelegate.
 */
package com.teldatia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.CommunityCopingTacticsBinding;
import com.teldatia.jsonmapped.CommunityCopingTactic;
import com.teldatia.jsonmapped.CommunityCopingTacticsData;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class CommunityCopingTactics extends RRNoDrawActivity {
	private ArrayList<CommunityCopingTactic> copingTactics;
	private CommunityCopingTacticsBinding binding;
	/**
	 * Last trimmed suggestion, kept in a field so the retry in submitHandler can resend the same
	 * text without reopening the dialog.
	 */
	private String stringSubmitText;

	private SAHTTPDelegate<CommunityCopingTacticsData> dataHandler = new SAHTTPDelegate<CommunityCopingTacticsData>() {
		@Override
		public void requestFailed(FailureType type, String responseBodyString, int code, HashMap<String, Object> extras) {
			binding.throbber.throbber.setVisibility(View.GONE);
			genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
				@Override
				public void retry() {
					getData();
				}
			});
		}

		@Override
		public void requestSuccess(CommunityCopingTacticsData data, int code) {
			binding.throbber.throbber.setVisibility(View.GONE);

			// setupList hands this list to the adapter, so the in-place vote edits made by the
			// click listener are what later row binds read back.
			copingTactics = data.copingTactics;

			setupList();

			// The add button stays hidden from onCreate until the first load succeeds, so a
			// suggestion can only be sent once the list has loaded.
			binding.addCopingTacticButton.setVisibility(View.VISIBLE);
		}
	};

	private void doSubmitTactic() {
		// Setup our JSON
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode objNode = mapper.createObjectNode();
		objNode.put("text", this.stringSubmitText);

		// Submit it off
		new SAHTTPRequest<>("suggest_community_coping_tactic", objNode, this.submitHandler,
			0, EmptyResponse.class, app);

		// Show to user
		binding.throbber.throbber.setVisibility(View.VISIBLE);
	}

	/**
	 * Must run after setEnabled, because it reads isEnabled: an enabled button is shown, and a
	 * disabled one is hidden while its sibling voteButtonDisabled in the same parent layout takes
	 * its place. The cast assumes the button's parent is a LinearLayout; with no parent only the
	 * button's own visibility changes.
	 */
	private void fixEnabled(Button voteButton) {
		voteButton.setVisibility(voteButton.isEnabled() ? View.VISIBLE : View.GONE);

		LinearLayout parent = (LinearLayout) voteButton.getParent();
		if (parent != null) {
			Button xedOutButton = parent.findViewById(R.id.voteButtonDisabled);
			xedOutButton.setVisibility(voteButton.isEnabled() ? View.GONE : View.VISIBLE);
			// Always disabled
			xedOutButton.setEnabled(false);
		}
	}

	private void getData() {
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode root = mapper.createObjectNode();

		// Run the request
		new SAHTTPRequest<>("community_coping_tactics", root, dataHandler,
			0, CommunityCopingTacticsData.class, app);

		binding.throbber.throbber.setVisibleWithDelay();
	}

	/**
	 * The shown count was already raised by the click listener before this call, and the reply is
	 * handed to app.devNullDelegate, so this method changes nothing on screen.
	 */
	private void likeCopingTactic(int tacticId) {
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode root = mapper.createObjectNode();

		// Set our coping tactic
		root.put("coping_tactic_id", tacticId);

		// Run the request
		new SAHTTPRequest<>("like_community_coping_tactic", root, app.devNullDelegate,
			0, EmptyResponse.class, app);
	}

	private void promptAddCopingTactic() {
		// Create our dialog
		LayoutInflater inflater = this.getLayoutInflater();
		// Inflated with no parent because the dialog supplies the container; final so the
		// positive-button listener can find messageEdit in it when clicked.
		@SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_suggest_coping_skill, null);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setView(dialogView);

		dialogBuilder.setCancelable(true);
		dialogBuilder.setTitle(getString(R.string.suggest_a_coping_skill));

		// Cancel button
		dialogBuilder.setNeutralButton(R.string.cancel, null);

		// Add Button
		dialogBuilder.setPositiveButton(getString(R.string.btn_send_message), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// The text is read at click time, so it holds whatever the user typed before
				// pressing send.
				EditText text = dialogView.findViewById(R.id.messageEdit);
				submitTactic(text);
			}
		});

		// Resultant dialog comes up
		AlertDialog dialog = dialogBuilder.create();
		safeShowDialog(dialog);
	}

	private void setupList() {
		binding.listView.setVisibility(View.VISIBLE);
		binding.listView.setAdapter(new Adapter(this, copingTactics));
	}

	/**
	 * Trims before checking, so input such as "   " counts as blank and sends nothing; the value
	 * is stored before the check, so a blank entry also replaces any earlier text kept for retry.
	 */
	private void submitTactic(EditText editText) {
		this.stringSubmitText = editText.getText().toString().trim();

		// Don't let em mix up blank ones
		if (this.stringSubmitText.isEmpty()) {
			return;
		}

		doSubmitTactic();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = CommunityCopingTacticsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Mark the title
		setupActivity(getString(R.string.menu_item_coping_tactics));

		// Spinner!
		registerThrobber(binding.throbber.throbber);

		// Start invisible
		binding.addCopingTacticButton.setVisibility(View.GONE);

		// Go go go
		getData();
		binding.listView.setVisibility(View.GONE);

		binding.addCopingTacticButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				promptAddCopingTactic();
			}
		});
	}

	/**
	 * On failure the throbber is hidden and the retry calls doSubmitTactic, which resends
	 * stringSubmitText; on success a thank-you toast is shown.
	 */
	public SAHTTPDelegate<EmptyResponse> submitHandler = new SAHTTPDelegate<EmptyResponse>() {
		@Override
		public void requestFailed(FailureType type, String responseBodyString, int code, HashMap<String, Object> extras) {
			binding.throbber.throbber.setVisibility(View.GONE);
			genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
				@Override
				public void retry() {
					doSubmitTactic();
				}
			});
		}

		@Override
		public void requestSuccess(EmptyResponse data, int code) {
			binding.throbber.throbber.setVisibility(View.GONE);

			final Toast myToast = Toast.makeText(CommunityCopingTactics.this,
				getString(R.string.user_coping_tactics_submit_thank_you), Toast.LENGTH_SHORT);
			myToast.show();

			// Keep re-showing the toast for about seven seconds
			new CountDownTimer(7000, 1000)
			{
				public void onTick(long millisUntilFinished) {
					myToast.show();
				}

				public void onFinish() {
					myToast.show();
				}
			}.start();
		}
	};

	private class Adapter extends ArrayAdapter<CommunityCopingTactic> {
		private final Context context;
		private final ArrayList<CommunityCopingTactic> copingTactics;

		public Adapter(Context context, ArrayList<CommunityCopingTactic> values) {
			super(context, R.layout.community_coping_tactic, values);
			this.context = context;
			this.copingTactics = values;
		}

		/**
		 * Builds HTML for Html.fromHtml, picking the singular word only for exactly one vote; for
		 * example, 1 gives "<b>1</b>" then the singular word then the last-7-days text, and 3
		 * gives "<b>3</b>" then the plural word. Locale.US keeps the number in ASCII digits.
		 */
		private String constructVotesLine(int votes) {
			String skillWord = CommunityCopingTactics.this.getString(votes == 1 ? R.string.coping_tactics_vote : R.string.coping_tactics_votes);
			return String.format(Locale.US, "<b>%d</b> %s %s",
				votes, skillWord, CommunityCopingTactics.this.getString(R.string.coping_tactics_last_7_days));
		}

		/**
		 * Captures the tactic object and this row's votes TextView, so the click updates the model
		 * and the visible text together.
		 */
		private View.OnClickListener newOnClickListener(final CommunityCopingTactic copingTactic, final int position, final TextView votesTextView) {
			return new View.OnClickListener() {
				public void onClick(View voteButton) {
					// Clearing allowVote on the model makes any later bind of this tactic,
					// including a recycled row, show the disabled button, which limits the user to
					// one vote per loaded list.
					copingTactic.allowVote = false;
					copingTactic.votes += 1;

					voteButton.setEnabled(false);
					fixEnabled((Button)voteButton);

					votesTextView.setText(Html.fromHtml(constructVotesLine(copingTactic.votes)));
					CommunityCopingTactics.this.likeCopingTactic(copingTactic.id);
				}
			};
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			CommunityCopingTactic copingTactic = copingTactics.get(position);

			// Rows are recycled, so every field below is reset on each bind to keep state from a
			// previously shown tactic from leaking into this row.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.community_coping_tactic, parent, false);
			}

			View line = convertView.findViewById(R.id.line);
			// Hides the divider only on the first row, so lines appear only between tactics.
			line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

			TextView votesText = convertView.findViewById(R.id.votesText);
			votesText.setText(Html.fromHtml(constructVotesLine(copingTactic.votes)));

			Button voteButton = convertView.findViewById(R.id.voteButton);
			voteButton.setEnabled(copingTactic.allowVote);
			fixEnabled(voteButton);

			// The listener is replaced on every bind so a recycled button votes for the tactic now
			// shown, not the one it was first made for.
			voteButton.setOnClickListener(newOnClickListener(copingTactic, position, votesText));

			TextView tactic = convertView.findViewById(R.id.tactic);
			tactic.setText(copingTactic.text);

			return convertView;
		}
	}
}
