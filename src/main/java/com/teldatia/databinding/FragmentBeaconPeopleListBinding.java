/*
 * Binds the fragment_beacon_people_list layout: a LinearLayout root holding an add button, an
 * empty-state TextView, a RecyclerView and a send message button. Inflation goes through bind.
 * bind looks up the four children in that order, returns a binding once all are found, or throws,
 * naming the first missing id. Every field is final and non-null once construction succeeds, so
 * callers can use any of them without null checks.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentBeaconPeopleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendMessageButton;

  private FragmentBeaconPeopleListBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView,
      @NonNull Button sendMessageButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeaconPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeaconPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment happens next, so bind sees the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_beacon_people_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeaconPeopleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_button;
      // findViewById searches the whole tree below the root, so these views may be nested at any
      // depth.
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // The empty text and the list are separate views; both must exist in the layout for bind to
      // succeed, whichever one is shown at a given time.
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the other ids here, so the R.id name must match it
      // exactly.
      id = R.id.sendMessageButton;
      Button sendMessageButton = rootView.findViewById(id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // The cast demands a LinearLayout at the root of the layout.
      return new FragmentBeaconPeopleListBinding((LinearLayout) rootView, addButton, emptyText,
          recyclerView, sendMessageButton);
    }
    // For example, if the list is absent but the two views before it were found, id equals
    // R.id.recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
