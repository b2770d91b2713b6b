/*
 * Binds the patient agreement signing layout to one object with a typed, non-null public field per
 * view, covering the web view, the agreement radio group and its options, text and name inputs,
 * the signature pad with its container and buttons, the sign button, and nested throbber and
 * toolbar bindings. The two inflate overloads produce the view tree and pass it to bind, while
 * bind can also wrap a tree inflated elsewhere. Lookups run in a fixed order and stop at the first
 * id with no view, so the exception names only that first missing view and no partly filled
 * binding is ever returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivitySignPatientAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton agreeButton;

  @NonNull
  public final RadioGroup agreeOptions;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final RadioButton notComfortableButton;

  @NonNull
  public final Button signButton;

  @NonNull
  public final Button signatureCancelButton;

  @NonNull
  public final Button signatureClearButton;

  @NonNull
  public final LinearLayout signatureContainer;

  @NonNull
  public final Button signatureDoneButton;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * found non-null.
   */
  private ActivitySignPatientAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton agreeButton, @NonNull RadioGroup agreeOptions,
      @NonNull AutoCompleteTextView autotext, @NonNull TextView infoText,
      @NonNull MaterialEditText nameEdit, @NonNull RadioButton notComfortableButton,
      @NonNull Button signButton, @NonNull Button signatureCancelButton,
      @NonNull Button signatureClearButton, @NonNull LinearLayout signatureContainer,
      @NonNull Button signatureDoneButton, @NonNull SignaturePad signaturePad,
      @NonNull ThrobberBinding throbberLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeOptions = agreeOptions;
    this.autotext = autotext;
    this.infoText = infoText;
    this.nameEdit = nameEdit;
    this.notComfortableButton = notComfortableButton;
    this.signButton = signButton;
    this.signatureCancelButton = signatureCancelButton;
    this.signatureClearButton = signatureClearButton;
    this.signatureContainer = signatureContainer;
    this.signatureDoneButton = signatureDoneButton;
    this.signaturePad = signaturePad;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPatientAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere; the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPatientAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, so bind always
    // sees the layout's own top element. A non-null parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_patient_agreement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPatientAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return below and leaves id set to the lookup
    // that failed. Only a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.agreeButton;
      RadioButton agreeButton = (RadioButton) rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreeOptions;
      RadioGroup agreeOptions = (RadioGroup) rootView.findViewById(id);
      if (agreeOptions == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = (MaterialEditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.notComfortableButton;
      RadioButton notComfortableButton = (RadioButton) rootView.findViewById(id);
      if (notComfortableButton == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = (Button) rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signatureCancelButton;
      Button signatureCancelButton = (Button) rootView.findViewById(id);
      if (signatureCancelButton == null) {
        break missingId;
      }

      id = R.id.signatureClearButton;
      Button signatureClearButton = (Button) rootView.findViewById(id);
      if (signatureClearButton == null) {
        break missingId;
      }

      id = R.id.signatureContainer;
      LinearLayout signatureContainer = (LinearLayout) rootView.findViewById(id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.signatureDoneButton;
      Button signatureDoneButton = (Button) rootView.findViewById(id);
      if (signatureDoneButton == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = (SignaturePad) rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      // The throbber include is found as a plain View and handed to ThrobberBinding.bind, which
      // builds the nested binding from it. This method only checks that the include's root exists.
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySignPatientAgreementBinding((ConstraintLayout) rootView, agreeButton,
          agreeOptions, autotext, infoText, nameEdit, notComfortableButton, signButton,
          signatureCancelButton, signatureClearButton, signatureContainer, signatureDoneButton,
          signaturePad, binding_throbberLayout, binding_toolbarLayout, webView);
    }
    // Reached only through a break, so id is the first id whose view was absent. getResourceName
    // turns it into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
