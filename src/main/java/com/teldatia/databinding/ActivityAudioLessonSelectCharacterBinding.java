/*
 * Binds the activity_audio_lesson_select_character layout, holding its RelativeLayout root, five
 * option buttons and a lesson name label. Each inflate overload inflates the layout and passes the
 * root to bind, which finds each child by ID. bind then builds the instance through the private
 * constructor or throws a NullPointerException naming the first ID not found. The fields are final
 * and set once, so the view references stay fixed for the life of the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityAudioLessonSelectCharacterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button characterOption1Button;

  @NonNull
  public final Button characterOption2Button;

  @NonNull
  public final Button characterOption3Button;

  @NonNull
  public final Button characterOption4Button;

  @NonNull
  public final Button characterOption5Button;

  @NonNull
  public final TextView lessonNameLabel;

  private ActivityAudioLessonSelectCharacterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button characterOption1Button, @NonNull Button characterOption2Button,
      @NonNull Button characterOption3Button, @NonNull Button characterOption4Button,
      @NonNull Button characterOption5Button, @NonNull TextView lessonNameLabel) {
    this.rootView = rootView;
    this.characterOption1Button = characterOption1Button;
    this.characterOption2Button = characterOption2Button;
    this.characterOption3Button = characterOption3Button;
    this.characterOption4Button = characterOption4Button;
    this.characterOption5Button = characterOption5Button;
    this.lessonNameLabel = lessonNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonSelectCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonSelectCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_lesson_select_character, parent, false);
    // The root is added to parent only after inflation, so a null parent combined with true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonSelectCharacterBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. The buttons are checked from option 1 to option 5, so with
    // option 3 and option 5 both absent the exception names characterOption3Button.
    int id;
    missingId: {
      id = R.id.characterOption1Button;
      Button characterOption1Button = (Button) rootView.findViewById(id);
      if (characterOption1Button == null) {
        break missingId;
      }

      id = R.id.characterOption2Button;
      Button characterOption2Button = (Button) rootView.findViewById(id);
      if (characterOption2Button == null) {
        break missingId;
      }

      id = R.id.characterOption3Button;
      Button characterOption3Button = (Button) rootView.findViewById(id);
      if (characterOption3Button == null) {
        break missingId;
      }

      id = R.id.characterOption4Button;
      Button characterOption4Button = (Button) rootView.findViewById(id);
      if (characterOption4Button == null) {
        break missingId;
      }

      id = R.id.characterOption5Button;
      Button characterOption5Button = (Button) rootView.findViewById(id);
      if (characterOption5Button == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = (TextView) rootView.findViewById(id);
      if (lessonNameLabel == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view; rootView must be a RelativeLayout or
      // the cast throws.
      return new ActivityAudioLessonSelectCharacterBinding((RelativeLayout) rootView,
          characterOption1Button, characterOption2Button, characterOption3Button,
          characterOption4Button, characterOption5Button, lessonNameLabel);
    }
    // id still holds the value set just before the failing lookup, which getResourceName converts
    // to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
