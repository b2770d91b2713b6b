/*
 * Wraps one row layout that holds a pro and a con, each an EditText paired with a Button, in an
 * object exposing those four views as typed fields. Callers either inflate
 * resolve_ambivalence_pros_cons_row through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which looks each view up by id beneath the root
 * and then either builds the holder or throws, naming the first absent id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ResolveAmbivalenceProsConsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button conChooseButton;

  @NonNull
  public final EditText conEditText;

  @NonNull
  public final Button proChooseButton;

  @NonNull
  public final EditText proEditText;

  private ResolveAmbivalenceProsConsRowBinding(@NonNull LinearLayout rootView,
      @NonNull Button conChooseButton, @NonNull EditText conEditText,
      @NonNull Button proChooseButton, @NonNull EditText proEditText) {
    this.rootView = rootView;
    this.conChooseButton = conChooseButton;
    this.conEditText = conEditText;
    this.proChooseButton = proChooseButton;
    this.proEditText = proEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveAmbivalenceProsConsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached, and the inflater has no container to build the
    // root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveAmbivalenceProsConsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the row's own root rather than parent. Attaching
    // is then done by hand below, which needs a non-null parent whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.resolve_ambivalence_pros_cons_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveAmbivalenceProsConsRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.conChooseButton;
      Button conChooseButton = rootView.findViewById(id);
      if (conChooseButton == null) {
        break missingId;
      }

      id = R.id.conEditText;
      EditText conEditText = rootView.findViewById(id);
      if (conEditText == null) {
        break missingId;
      }

      id = R.id.proChooseButton;
      Button proChooseButton = rootView.findViewById(id);
      if (proChooseButton == null) {
        break missingId;
      }

      id = R.id.proEditText;
      EditText proEditText = rootView.findViewById(id);
      if (proEditText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ResolveAmbivalenceProsConsRowBinding((LinearLayout) rootView, conChooseButton,
          conEditText, proChooseButton, proEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
