/*
 * Turns the learning_modules layout into a set of typed view references. inflate builds the view
 * tree, bind finds every required child by ID, and the private constructor stores them in final
 * fields that callers read directly. The root must be a RelativeLayout, and all 32 looked-up views
 * must exist, or bind throws before any binding object is built. The throbber and toolbar_layout
 * children are not exposed as bare views: each is wrapped in its own binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class LearningModulesBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot. It is typed as RelativeLayout so
   * callers get the concrete type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ViewFlipper contentFlipper;

  /**
   * The 25 module buttons are declared in the string order of their names (module1, module10 to
   * module19, module2, module20 to module25, module3 to module9), not in numeric order. The
   * constructor and bind follow that same order.
   */
  @NonNull
  public final ImageButton module1;

  @NonNull
  public final ImageButton module10;

  @NonNull
  public final ImageButton module11;

  @NonNull
  public final ImageButton module12;

  @NonNull
  public final ImageButton module13;

  @NonNull
  public final ImageButton module14;

  @NonNull
  public final ImageButton module15;

  @NonNull
  public final ImageButton module16;

  @NonNull
  public final ImageButton module17;

  @NonNull
  public final ImageButton module18;

  @NonNull
  public final ImageButton module19;

  @NonNull
  public final ImageButton module2;

  @NonNull
  public final ImageButton module20;

  @NonNull
  public final ImageButton module21;

  @NonNull
  public final ImageButton module22;

  @NonNull
  public final ImageButton module23;

  @NonNull
  public final ImageButton module24;

  @NonNull
  public final ImageButton module25;

  @NonNull
  public final ImageButton module3;

  @NonNull
  public final ImageButton module4;

  @NonNull
  public final ImageButton module5;

  @NonNull
  public final ImageButton module6;

  @NonNull
  public final ImageButton module7;

  @NonNull
  public final ImageButton module8;

  @NonNull
  public final ImageButton module9;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding rather than a View, so the throbber's own children are reached through this
   * object instead of through another findViewById.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * The field is named toolbarLayout, but bind finds it under the ID toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so every field holds a view that has passed its null check. The
   * parameters are positional and many share the ImageButton type, so swapping two of them, such
   * as module2 and module10, would still compile but would attach the wrong button to each field.
   */
  private LearningModulesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ViewFlipper contentFlipper, @NonNull ImageButton module1,
      @NonNull ImageButton module10, @NonNull ImageButton module11, @NonNull ImageButton module12,
      @NonNull ImageButton module13, @NonNull ImageButton module14, @NonNull ImageButton module15,
      @NonNull ImageButton module16, @NonNull ImageButton module17, @NonNull ImageButton module18,
      @NonNull ImageButton module19, @NonNull ImageButton module2, @NonNull ImageButton module20,
      @NonNull ImageButton module21, @NonNull ImageButton module22, @NonNull ImageButton module23,
      @NonNull ImageButton module24, @NonNull ImageButton module25, @NonNull ImageButton module3,
      @NonNull ImageButton module4, @NonNull ImageButton module5, @NonNull ImageButton module6,
      @NonNull ImageButton module7, @NonNull ImageButton module8, @NonNull ImageButton module9,
      @NonNull NavBar navBar, @NonNull ScrollView scrollView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.content = content;
    this.contentFlipper = contentFlipper;
    this.module1 = module1;
    this.module10 = module10;
    this.module11 = module11;
    this.module12 = module12;
    this.module13 = module13;
    this.module14 = module14;
    this.module15 = module15;
    this.module16 = module16;
    this.module17 = module17;
    this.module18 = module18;
    this.module19 = module19;
    this.module2 = module2;
    this.module20 = module20;
    this.module21 = module21;
    this.module22 = module22;
    this.module23 = module23;
    this.module24 = module24;
    this.module25 = module25;
    this.module3 = module3;
    this.module4 = module4;
    this.module5 = module5;
    this.module6 = module6;
    this.module7 = module7;
    this.module8 = module8;
    this.module9 = module9;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then uses parent only to build layout
    // params and returns the layout's own root. With true it would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.learning_modules, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningModulesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the return inside it runs
    // only when every view was found.
    missingId: {
      // id is set before each lookup, so after a break it holds the ID of the first missing view.
      // For example, if module_10 is absent, id is module_10 and no later lookup runs.
      id = R.id.content;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. The result is cast to the declared type, so a view of the wrong type throws
      // ClassCastException instead of being reported as missing.
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = rootView.findViewById(R.id.contentFlipper);
      if (contentFlipper == null) {
        break missingId;
      }

      // Lookups run in the string order of the field names. When several views are missing, only
      // the first one in this order is named in the error.
      id = R.id.module_1;
      ImageButton module1 = rootView.findViewById(R.id.module_1);
      if (module1 == null) {
        break missingId;
      }

      id = R.id.module_10;
      ImageButton module10 = rootView.findViewById(R.id.module_10);
      if (module10 == null) {
        break missingId;
      }

      id = R.id.module_11;
      ImageButton module11 = rootView.findViewById(R.id.module_11);
      if (module11 == null) {
        break missingId;
      }

      id = R.id.module_12;
      ImageButton module12 = rootView.findViewById(R.id.module_12);
      if (module12 == null) {
        break missingId;
      }

      id = R.id.module_13;
      ImageButton module13 = rootView.findViewById(R.id.module_13);
      if (module13 == null) {
        break missingId;
      }

      id = R.id.module_14;
      ImageButton module14 = rootView.findViewById(R.id.module_14);
      if (module14 == null) {
        break missingId;
      }

      id = R.id.module_15;
      ImageButton module15 = rootView.findViewById(R.id.module_15);
      if (module15 == null) {
        break missingId;
      }

      id = R.id.module_16;
      ImageButton module16 = rootView.findViewById(R.id.module_16);
      if (module16 == null) {
        break missingId;
      }

      id = R.id.module_17;
      ImageButton module17 = rootView.findViewById(R.id.module_17);
      if (module17 == null) {
        break missingId;
      }

      id = R.id.module_18;
      ImageButton module18 = rootView.findViewById(R.id.module_18);
      if (module18 == null) {
        break missingId;
      }

      id = R.id.module_19;
      ImageButton module19 = rootView.findViewById(R.id.module_19);
      if (module19 == null) {
        break missingId;
      }

      id = R.id.module_2;
      ImageButton module2 = rootView.findViewById(R.id.module_2);
      if (module2 == null) {
        break missingId;
      }

      id = R.id.module_20;
      ImageButton module20 = rootView.findViewById(R.id.module_20);
      if (module20 == null) {
        break missingId;
      }

      id = R.id.module_21;
      ImageButton module21 = rootView.findViewById(R.id.module_21);
      if (module21 == null) {
        break missingId;
      }

      id = R.id.module_22;
      ImageButton module22 = rootView.findViewById(R.id.module_22);
      if (module22 == null) {
        break missingId;
      }

      id = R.id.module_23;
      ImageButton module23 = rootView.findViewById(R.id.module_23);
      if (module23 == null) {
        break missingId;
      }

      id = R.id.module_24;
      ImageButton module24 = rootView.findViewById(R.id.module_24);
      if (module24 == null) {
        break missingId;
      }

      id = R.id.module_25;
      ImageButton module25 = rootView.findViewById(R.id.module_25);
      if (module25 == null) {
        break missingId;
      }

      id = R.id.module_3;
      ImageButton module3 = rootView.findViewById(R.id.module_3);
      if (module3 == null) {
        break missingId;
      }

      id = R.id.module_4;
      ImageButton module4 = rootView.findViewById(R.id.module_4);
      if (module4 == null) {
        break missingId;
      }

      id = R.id.module_5;
      ImageButton module5 = rootView.findViewById(R.id.module_5);
      if (module5 == null) {
        break missingId;
      }

      id = R.id.module_6;
      ImageButton module6 = rootView.findViewById(R.id.module_6);
      if (module6 == null) {
        break missingId;
      }

      id = R.id.module_7;
      ImageButton module7 = rootView.findViewById(R.id.module_7);
      if (module7 == null) {
        break missingId;
      }

      id = R.id.module_8;
      ImageButton module8 = rootView.findViewById(R.id.module_8);
      if (module8 == null) {
        break missingId;
      }

      id = R.id.module_9;
      ImageButton module9 = rootView.findViewById(R.id.module_9);
      if (module9 == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(R.id.navBar);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(R.id.throbber);
      if (throbber == null) {
        break missingId;
      }
      // Built only after the null check, with the included view acting as the nested binding's
      // root.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      return new LearningModulesBinding((RelativeLayout) rootView, content, contentFlipper,
          module1, module10, module11, module12, module13, module14, module15, module16, module17,
          module18, module19, module2, module20, module21, module22, module23, module24, module25,
          module3, module4, module5, module6, module7, module8, module9, navBar, scrollView,
          binding_throbber, binding_toolbarLayout, webView);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names the
    // view, for example ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches other
    // exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
