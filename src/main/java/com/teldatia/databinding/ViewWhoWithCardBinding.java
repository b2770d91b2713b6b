/*
 * Binds the who-with card: four radio buttons, a text view for another answer, and a
 * SegmentedGroup. The layout is inflated directly into a caller-supplied parent, and that parent
 * becomes the binding's root. inflate requires a non-null parent, adds the layout's contents to
 * it, and passes the parent to bind. bind finds each view by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Instances come only from bind, so all
 * six fields are set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Objects;

public final class ViewWhoWithCardBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, returned by
   * getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton alone;

  @NonNull
  public final RadioButton family;

  @NonNull
  public final RadioButton friends;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final SegmentedGroup whoSelector;

  private ViewWhoWithCardBinding(@NonNull View rootView, @NonNull RadioButton alone,
      @NonNull RadioButton family, @NonNull RadioButton friends, @NonNull RadioButton other,
      @NonNull TextView otherText, @NonNull SegmentedGroup whoSelector) {
    this.rootView = rootView;
    this.alone = alone;
    this.family = family;
    this.friends = friends;
    this.other = other;
    this.otherText = otherText;
    this.whoSelector = whoSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhoWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the inflater attaches directly to parent; a null parent fails here
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate returns parent itself, so its result is dropped and parent is bound
    // instead.
    inflater.inflate(R.layout.view_who_with_card, parent);
    // Because the search covers all of parent, a view with one of these IDs that was already under
    // parent may be bound in place of the newly inflated one.
    return bind(parent);
  }

  /**
   * Accepts any View as the root; no type check is made on it.
   */
  @NonNull
  public static ViewWhoWithCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.alone;
      RadioButton alone = rootView.findViewById(id);
      if (alone == null) {
        break missingId;
      }

      id = R.id.family;
      RadioButton family = rootView.findViewById(id);
      if (family == null) {
        break missingId;
      }

      id = R.id.friends;
      RadioButton friends = rootView.findViewById(id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.who_selector;
      SegmentedGroup whoSelector = rootView.findViewById(id);
      if (whoSelector == null) {
        break missingId;
      }

      return new ViewWhoWithCardBinding(rootView, alone, family, friends, other, otherText,
          whoSelector);
    }
    // For example, if alone, family, friends and other are found but other_text is not, id is
    // R.id.other_text and the message ends with its resource name; who_selector is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
