/*
 * Gives typed access to the fragment_reasons_to_recover layout, whose root is a ScrollView holding
 * containers, a checkbox container view and a WebView. Both inflate overloads delegate to bind.
 * bind finds the four child views by id and then uses the root itself as the scroll view. It
 * stores all of them through the private constructor. A missing id makes bind throw with the id's
 * resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CheckboxContainerView;

public final class FragmentReasonsToRecoverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout areaContainer;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final WebView introHtml;

  /**
   * This is the same object as the root returned by getRoot; it is exposed under its own name.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentReasonsToRecoverBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout areaContainer, @NonNull CheckboxContainerView checkboxContainer,
      @NonNull LinearLayout contentView, @NonNull WebView introHtml,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.areaContainer = areaContainer;
    this.checkboxContainer = checkboxContainer;
    this.contentView = contentView;
    this.introHtml = introHtml;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonsToRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonsToRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the ScrollView root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_reasons_to_recover, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonsToRecoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.area_container;
      LinearLayout areaContainer = (LinearLayout) rootView.findViewById(id);
      if (areaContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      // The view under this id must be a CheckboxContainerView or a subclass of it, or the cast
      // throws ClassCastException.
      CheckboxContainerView checkboxContainer =
          (CheckboxContainerView) rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = (LinearLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.intro_html;
      WebView introHtml = (WebView) rootView.findViewById(id);
      if (introHtml == null) {
        break missingId;
      }

      // The root itself is the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      // The scroll view has no id lookup, so it can never be reported as missing. A root that is
      // not a ScrollView fails in the casts here as ClassCastException instead.
      return new FragmentReasonsToRecoverBinding((ScrollView) rootView, areaContainer,
          checkboxContainer, contentView, introHtml, scrollView);
    }
    // id holds the lookup that broke out. For example, a missing intro_html leaves id at
    // R.id.intro_html and the message ends in "id/intro_html".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
