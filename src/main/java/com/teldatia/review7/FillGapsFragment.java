/*
 * Asks the user to account for gaps in recorded behaviors, with one RecordedBehaviorView per
 * recorded behavior in the model and a checkbox view for behaviors that were not recorded. The
 * skip button opens SkipFillGapsDialogFragment, and its callback stores a reason and advances.
 * After that, validation passes and saving writes only the reason. Otherwise getSaveData has side
 * effects: it turns on shared-preference flags for the behaviors reported and may drop both chart
 * screens before it serializes gap counts and other-behavior counts under "save_fill_gaps".
 * restoreScreen reads the same shapes back, matching views by the behavior id stored as each
 * view's tag.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.FillGapsScreen;
import com.teldatia.jsonmapped.review7.RecordedBehavior;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.jsonmapped.review7.SegmentSkipIdx;
import com.teldatia.review7.view.RecordedBehaviorView;
import com.teldatia.review7.view.UnrecordedBehaviorCheckboxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class FillGapsFragment extends Review7Fragment<FillGapsScreen>
    implements SkipFillGapsDialogFragment.SkipFillGapsListener {

  /**
   * Views in model order, each tagged with its behavior id. restoreScreen finds them again by that
   * tag.
   */
  private List<RecordedBehaviorView> mRecordedBehaviorViews = new ArrayList<>();
  private UnrecordedBehaviorCheckboxView mUnrecordedCheckboxView;
  /**
   * Stays null until the skip dialog reports a reason. Once it is set, validation and saving take
   * the skip path.
   */
  private String mSkipReasonId;
  private ViewGroup mRecordedBehaviorContainer;
  private ScrollView mScrollView;
  /**
   * Maps behavior ids to preference keys. It is filled once, on the first call to
   * updateBehaviorPrefs.
   */
  private Map<String, String> mIdToPref = new HashMap<>();

  /**
   * Returns the segment index configured for this behavior id, or Integer.MAX_VALUE when the model
   * lists no entry for it.
   */
  private int getSkipIndex(String id) {
    for (SegmentSkipIdx idx : getModel().skipChartOnSegmentIdxOrGreater) {
      if (idx.id.equals(id)) {
        return idx.segmentIdx;
      }
    }
    return Integer.MAX_VALUE;
  }

  private void maybeSkipCharts() {
    for (RecordedBehaviorView rbv : mRecordedBehaviorViews) {
      // The first view that asks for it triggers skipping both the events chart and the insight
      // chart. The break keeps skipFragmentTypes to a single call.
      if (rbv.shouldSkipCharts()) {
        List<Review7Screen.ScreenType> skipList = new ArrayList<>(2);
        skipList.add(Review7Screen.ScreenType.EVENTS_CHART);
        skipList.add(Review7Screen.ScreenType.INSIGHT_CHART);
        skipFragmentTypes(skipList);
        break;
      }
    }
  }

  private void restoreScreen() {
    ObjectNode reviewNode = getScreenRestoreData();
    if (reviewNode == null) {
      return;
    }
    JsonNode data = reviewNode.with(String.format("save_%s", mModel.id));
    if (data == null) {
      return;
    }
    JsonNode gaps = data.get("behavior_gaps");
    if (gaps != null && gaps.isArray()) {
      // Every view is reset first, so any behavior missing from the saved list stays in its "no
      // others" state. Only the listed behaviors get counts.
      for (RecordedBehaviorView rbv : mRecordedBehaviorViews) {
        rbv.setNoOthers();
      }

      for (JsonNode gap : gaps) {
        JsonNode id = gap.get("id");
        JsonNode gapCount = gap.get("gap_count");

        if (id != null && gapCount != null) {
          RecordedBehaviorView rbv =
            (RecordedBehaviorView) mRecordedBehaviorContainer.findViewWithTag(id.getTextValue());
          if (rbv != null) {
            rbv.setCount(gapCount.getTextValue());
          }
        }
      }
    }
    JsonNode otherBehaviors = data.get("other_behavior_counts");
    if (otherBehaviors != null && otherBehaviors.isArray()) {
      for (JsonNode behavior : otherBehaviors) {
        JsonNode id = behavior.get("id");
        JsonNode count = behavior.get("count");
        if (id != null && count != null) {
          mUnrecordedCheckboxView.setCount(id.getTextValue(), count.getTextValue());
        }
      }
    }
  }

  private void updateBehaviorPrefs() {
    // Only these five ids are mapped to preference keys.
    if (mIdToPref.isEmpty()) {
      mIdToPref.put("binged", "full_form_enable_bingedSection");
      mIdToPref.put("purged", "full_form_enable_purgedSection");
      mIdToPref.put("restricted", "full_form_enable_restrictSection");
      mIdToPref.put("laxatives", "full_form_enable_laxativesSection");
      mIdToPref.put("excessive_exercise", "full_form_enable_exerciseSection");
    }

    SharedPreferences.Editor conf =  getApplication().conf().edit();
    for (RecordedBehaviorView rbv : mRecordedBehaviorViews) {
      // A flag is set only for views that report other behaviors and for checked unrecorded
      // behaviors. Nothing here ever sets a flag back to false.
      if (rbv.hasOtherBehaviors()) {
        String otherCategory = (String) rbv.getTag();
        String pref = mIdToPref.get(otherCategory);
        conf.putBoolean(pref, true);
      }
    }

    List<String> unrecordedBehaviors = mUnrecordedCheckboxView.getSelectedIds();
    for (String category : unrecordedBehaviors) {
      String pref = mIdToPref.get(category);
      conf.putBoolean(pref, true);
    }

    // apply commits every putBoolean above as one edit, and the write to storage happens
    // asynchronously.
    conf.apply();
  }

  @Override
  protected ObjectNode getSaveData() {
    ObjectNode node;
    ObjectMapper mapper = new ObjectMapper();

    ObjectNode rootNode = mapper.createObjectNode();
    node = mapper.createObjectNode();
    // When skipping, only the reason is saved, and neither the preferences nor the chart screens
    // are touched.
    if (mSkipReasonId != null) {
      node.put("skip_reason_id", mSkipReasonId);
    } else {
      // These side effects run each time save data is built, before serialization.
      updateBehaviorPrefs();
      maybeSkipCharts();
      ArrayNode behaviors = mapper.createArrayNode();
      for (RecordedBehaviorView rbv : mRecordedBehaviorViews) {
        // Only behaviors with other entries are written. On restore, the rest fall back to the
        // setNoOthers state.
        if (rbv.hasOtherBehaviors()) {
          ObjectNode behaviorNode = mapper.createObjectNode();
          behaviorNode.put("id", (String) rbv.getTag());
          behaviorNode.put("gap_count", rbv.getCount());
          behaviors.add(behaviorNode);
        }
      }
      node.put("behavior_gaps", behaviors);

      ArrayNode unrecordedBehaviors = mapper.createArrayNode();
      // Each selected unrecorded behavior becomes an {"id", "count"} object, the same shape
      // restoreScreen reads back.
      for (Map.Entry<String, String> entry : mUnrecordedCheckboxView.getSelectedFrequencyData().entrySet()) {
        ObjectNode behaviorNode = mapper.createObjectNode();
        behaviorNode.put("id", entry.getKey());
        behaviorNode.put("count", entry.getValue());
        unrecordedBehaviors.add(behaviorNode);
      }
      node.put("other_behavior_counts", unrecordedBehaviors);
    }
    rootNode.put("save_fill_gaps", node);

    return rootNode;
  }

  @Override
  public String getTitle() {
    return getModel().title;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    setActionBarColor(R.color.transparent);
    setBottomBarColor(R.color.very_very_light_gray);
    setNextButtonTextColor(R.color.sunset_purple);

    // The skip button belongs to the host's bottom bar, so it is shown and styled here for this
    // screen.
    Button skip = getSkipButton();
    skip.setVisibility(View.VISIBLE);
    skip.setTextColor(getResources().getColor(R.color.sunset_purple));

    skip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SkipFillGapsDialogFragment newDialog = new SkipFillGapsDialogFragment();
        newDialog.setListener(FillGapsFragment.this);
        newDialog.setScreen(getModel());
        newDialog.show(getActivity().getSupportFragmentManager(), "SkipFillGapsDialogFragment");
      }
    });

    View view = inflater.inflate(R.layout.fragment_fill_gaps, container, false);

    ((TextView) view.findViewById(R.id.header_text)).setText(getModel().headerText);

    mRecordedBehaviorContainer = (ViewGroup) view.findViewById(R.id.recorded_behavior_container);
    mScrollView = (ScrollView) view.findViewById(R.id.scrollView);

    // The list is a field, so it is cleared to keep a recreated view from holding views left over
    // from an earlier one.
    mRecordedBehaviorViews.clear();
    for (int i = 0; i < getModel().mBehaviorsRecorded.size(); ++i) {
      RecordedBehavior behavior = getModel().mBehaviorsRecorded.get(i);
      RecordedBehaviorView rv = new RecordedBehaviorView(getContext());
      rv.setTag(behavior.id);
      // i == 0 flags the first behavior in the list.
      rv.setData(behavior.heading, behavior.text, i == 0, getSkipIndex(behavior.id));
      mRecordedBehaviorViews.add(rv);
      mRecordedBehaviorContainer.addView(rv);
    }

    mUnrecordedCheckboxView =
        (UnrecordedBehaviorCheckboxView) view.findViewById(R.id.unrecorded_behavior_checkboxes);
    mUnrecordedCheckboxView.setUnrecordedBehaviors(getModel().mOtherBehaviors,
        new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box becoming checked triggers a scroll to the bottom. The scroll is posted 10 ms
        // later on the current thread's looper instead of running inside the callback.
        if (isChecked) {
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mScrollView.fullScroll(View.FOCUS_DOWN);
            }
          }, 10L);
        }
      }
    });

    View otherBehaviorsTextView = view.findViewById(R.id.other_behaviors_text);
    // The heading for other behaviors is hidden when the model offers none.
    if (getModel().mOtherBehaviors == null || getModel().mOtherBehaviors.isEmpty()) {
      otherBehaviorsTextView.setVisibility(View.GONE);
    }

    // Restore runs last, because it needs the tagged views and the checkbox view to exist.
    restoreScreen();

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mRecordedBehaviorContainer = null;
    mRecordedBehaviorViews = null;
    mUnrecordedCheckboxView = null;
    mScrollView = null;
  }

  @Override
  public boolean shouldShowBottomBar() {
    return true;
  }

  @Override
  public boolean validateFragment() {
    // Once a skip reason is set, every answer check is bypassed.
    if (mSkipReasonId != null) {
      return true;
    }

    ArrayList<String> errorMessages = new ArrayList<>();

    for (RecordedBehaviorView rbv : mRecordedBehaviorViews) {
      // A null answer means this behavior is complete. Otherwise the string names what is missing.
      String answer = rbv.getMissingAnswer();
      if (answer != null) {
        errorMessages.add(answer);
      }
    }

    List<String> unrecordedBehaviorEntries = mUnrecordedCheckboxView.getMissingAnswers();
    errorMessages.addAll(unrecordedBehaviorEntries);
    if (!errorMessages.isEmpty()) {
      // Missing answers are listed together, for example "binged, purged", inside the message
      // text.
      String messages = TextUtils.join(", ", errorMessages);
      new AlertDialog.Builder(getContext())
          .setTitle(getString(R.string.review7_missing_answers))
          .setMessage(getString(R.string.review7_missing_answers_to, messages))
          .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).show();
      return false;
    }
    return true;
  }

  @Override
  public void skippedForReason(String skipReasonId) {
    // The reason is set before handleNext, so validateFragment and getSaveData, whenever they run
    // next, take the skip path.
    mSkipReasonId = skipReasonId;
    handleNext();
  }
}
