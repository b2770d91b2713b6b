/*
 * Walks a patient through reading an agreement, agreeing to it, typing a full name and drawing a
 * signature, then uploads the signature through PatientAgreementViewModel. The screen has three
 * steps kept in mAgreementState, and every change of step goes through updateUIForAgreementState,
 * which shows or hides the views. Back moves one step down until the first step, and only then
 * leaves the screen. Choosing the not-comfortable option offers to unlink the physician, and both
 * a successful unlink and a successful signature finish the activity.
 */
package com.teldatia.agreements;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRBaseActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySignPatientAgreementBinding;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

/**
 * SignPatientAgreementActivity
 *
 *   Intent-in: Bundle holding a PatientAgreementRequest under "agreement_request"
 *   Intent-out: <none>
 */
public class SignPatientAgreementActivity extends RRBaseActivity {

  /**
   * The three step values must stay consecutive and in this order, because onBackPressed moves
   * back by decrementing the step.
   */
  private static final int ASK_AGREE = 0;
  private static final int GET_NAME = 1;
  private static final int GET_SIGNATURE = 2;

  /**
   * Must hold the PatientAgreementRequest parcelable under "agreement_request", and onCreate reads
   * it from here.
   */
  @InjectExtra("bundle")
  private Bundle bundle;

  private ActivitySignPatientAgreementBinding binding;
  private PatientAgreementViewModel mViewModel;
  private int mAgreementState = ASK_AGREE;
  private PatientAgreementRequest request;

  /**
   * On failure the screen stays open with the throbber hidden, so the user can try again.
   */
  private void onDeleteLinkResult(RequestState deleteLinkResult) {
    binding.throbberLayout.throbber.setVisibility(View.GONE);
    if (deleteLinkResult.isSuccess) {
      finish();
    } else {
      Toast.makeText(this, R.string.unable_to_unlink, Toast.LENGTH_SHORT).show();
    }
  }

  private void onAgreeOptionChecked(RadioGroup group, int checkedId) {
    // Requires both the matching id and a checked button, so a call without a checked agree button
    // does not advance the step.
    if(checkedId == R.id.agreeButton && binding.agreeButton.isChecked()) {
      mAgreementState = GET_NAME;
      updateUIForAgreementState();
    } else if (checkedId == R.id.notComfortableButton && binding.notComfortableButton.isChecked()) {
      showNotComfortableDialog();
    }
  }

  private void deleteLink() {
    binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
    // The LiveData is new for this call and is tied to this activity's lifecycle.
    mViewModel.deleteLink(request.physicianId).observe(this, deleteLinkResult -> onDeleteLinkResult(deleteLinkResult));
  }
  private void onSignButtonClicked(View view) {
    // The step stays at GET_NAME when the name check fails, and the dialog explains why.
    if(nameIsValid()) {
      mAgreementState = GET_SIGNATURE;
      updateUIForAgreementState();
    }
  }

  private void onSignatureCancelClicked(View v) {
    mAgreementState = GET_NAME;
    updateUIForAgreementState();
  }

  private void onSignatureClearClicked(View v) {
    binding.signaturePad.clear();
  }

  private void onSignatureDoneClicked(View v) {
    if(binding.signaturePad.isEmpty()) {
      Toast.makeText(this, R.string.please_sign, Toast.LENGTH_SHORT).show();
    } else {
      signPatientAgreement();
    }
  }

  /**
   * Clearing the radio group lets the user choose an option again after backing out of the dialog.
   */
  private void onNotComfortableCancelled(DialogInterface dialog, int which) {
    dialog.dismiss();
    binding.agreeOptions.clearCheck();
  }

  private boolean nameIsValid() {
    if(TextUtils.isEmpty(binding.nameEdit.getText())) {
      showFullNameRequiredDialog();
      return false;
    }
    //simple validation, assume both first and last name are required and separated by whitespace
    String[] nameWordArray = binding.nameEdit.getText().toString().trim().split("\\s+");
    if(nameWordArray.length < 2) {
      showFullNameRequiredDialog();
      return false;
    }

    return true;
  }

  private void onUnlinkConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    deleteLink();
  }

  /**
   * Like the unlink result, a failure leaves the user on the signature step so they can press done
   * again.
   */
  private void onSignAgreementResult(RequestState signingResult) {
    binding.throbberLayout.throbber.setVisibility(View.GONE);
    if (signingResult.isSuccess) {
      finish();
    } else {
      Toast.makeText(this, R.string.failed_to_save_signature, Toast.LENGTH_SHORT).show();
    }
  }

  private void showFullNameRequiredDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setMessage(R.string.your_full_name_is_required)
        .setPositiveButton(R.string.ok, (dialogInterface, which) -> dialogInterface.dismiss())
        .create();
    dialog.show();
  }

  private void showNotComfortableDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setMessage(request.notComfortableText)
        .setPositiveButton(R.string.cancel, (unused1, unused2) -> onNotComfortableCancelled(unused1, unused2))
        .setNegativeButton(R.string.unlink, (unused1, unused2)-> onUnlinkConfirmed(unused1, unused2))
        .create();
    dialog.show();
  }

  private void signPatientAgreement() {
    // The throbber is shown before serialization, so the failure branch below must hide it again.
    binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
    String json = mViewModel.serializedDataUrl(binding.signaturePad.getSignatureBitmap());
    if(json == null) {
      binding.throbberLayout.throbber.setVisibility(View.GONE);
      Toast.makeText(SignPatientAgreementActivity.this, R.string.failed_to_save_signature, Toast.LENGTH_SHORT).show();
      return;
    }
    // The signature name is read from the field as typed, without the trimming used during
    // validation.
    mViewModel.signAgreement(request.clinicLicenseId, request.physicianId, json, binding.nameEdit.getText().toString())
        .observe(this, signingResult-> onSignAgreementResult(signingResult));
  }

  private void updateUIForAgreementState() {
    switch(mAgreementState) {
      // The agree options stay visible here, so the user can still switch to the not-comfortable
      // choice while entering a name.
      case GET_NAME:
        binding.agreeOptions.setVisibility(View.VISIBLE);
        binding.nameEdit.setVisibility(View.VISIBLE);
        binding.signButton.setVisibility(View.VISIBLE);

        binding.signatureContainer.setVisibility(View.GONE);
        break;
      case GET_SIGNATURE:
        binding.agreeOptions.setVisibility(View.GONE);
        binding.nameEdit.setVisibility(View.GONE);
        binding.signButton.setVisibility(View.GONE);

        binding.signatureContainer.setVisibility(View.VISIBLE);
        break;
      case ASK_AGREE:
        binding.agreeOptions.setVisibility(View.VISIBLE);
        // Clears the choice when returning to this step, so the user has to pick an option again.
        binding.agreeOptions.clearCheck();
        binding.nameEdit.setVisibility(View.GONE);
        binding.signButton.setVisibility(View.GONE);

        binding.signatureContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // From GET_SIGNATURE back goes to GET_NAME, and from GET_NAME back goes to ASK_AGREE. Only at
    // ASK_AGREE does the default handler leave the screen.
    if(mAgreementState > ASK_AGREE) {
      --mAgreementState;
      updateUIForAgreementState();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySignPatientAgreementBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ViewModelProvider.Factory factory = new AllFlavorsViewModelFactory(this);
    mViewModel = new ViewModelProvider(this, factory).get(PatientAgreementViewModel.class);
    // Read before any UI setup, because every later step uses the request's fields.
    request = bundle.getParcelable("agreement_request");
    if(request == null) {
      Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
      //cannot continue without a request
      finish();
      return;
    }

    binding.toolbarLayout.toolbar.setTitle(request.title);
    binding.infoText.setText(request.infoText);

    // Builds an embedded document-viewer URL from the server base URL and the template path,
    // joined with "/".
    String agreementUrl = String.format("https://docs.google.com/viewer?embedded=true&url=%s/%s", app.serverBaseUrl(), request.templateUrlPath);
    DarkWebViewHelper.darkenIfNeeded(this, binding.webView);
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.loadUrl(agreementUrl);

    binding.agreeOptions.setOnCheckedChangeListener((unused, checkedId) -> onAgreeOptionChecked(unused, checkedId));
    binding.nameEdit.setText(request.prePopulateName);
    binding.signButton.setOnClickListener(unused -> onSignButtonClicked(unused));
    binding.signatureCancelButton.setOnClickListener(view -> onSignatureCancelClicked(view));
    binding.signatureClearButton.setOnClickListener(view -> onSignatureClearClicked(view));
    binding.signatureDoneButton.setOnClickListener(view -> onSignatureDoneClicked(view));

    // Applies the starting ASK_AGREE layout, since the views are not arranged for any step until
    // this runs.
    updateUIForAgreementState();
  }

}
