/*
 * Builds a list of log-form sections plus the user's custom feelings and custom questions, each of
 * which opens a screen to configure it. reloadData refills one shared list in this order: section
 * entries from a flavor-specific Configurator, a heading, custom feelings, custom questions, then
 * an "add" button entry. LogSettingAdapter displays the list: each AbstractEntry creates and binds
 * its own row view and reports its view type. A tap is passed to the tapped entry's onClick, which
 * starts the matching activity. onResume rebuilds the list, so changes made on those screens
 * appear on return.
 */
package com.teldatia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.binding.InjectExtra;
import com.teldatia.customfeeling.AddCustomFeelingActivity;
import com.teldatia.customfeeling.CustomFeelingManager;
import com.teldatia.customquestions.AddCustomQuestionActivity;
import com.teldatia.customquestions.CustomLogQuestionActivity;
import com.teldatia.customquestions.CustomQuestionManager;
import com.teldatia.databinding.SettingsCustomizeLogFormListBinding;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.jsonmapped.CustomQuestionDefinition;
import com.teldatia.util.OnSingleItemClickListener;

import java.util.ArrayList;

/**
 * Gives a list of all the categories of questions in the full log that users can choose whether
 * they wish to log.
 */
public class SettingsCustomizeLogForm extends RRNoDrawActivityWithHomeAction {
  /**
   * The same list object is handed to the adapter. reloadData clears and refills it in place and
   * never replaces it, or the adapter would keep showing the old list.
   */
  private ArrayList<AbstractEntry> entries = null;
  private LogSettingAdapter logSettingAdapter = null;
  private SettingsCustomizeLogFormListBinding binding;
  /**
   * When present, replaces the title set in onCreate, including the recovery-path title.
   */
  @InjectExtra(optional = true, value = "custom_title") protected String customTitle;
  /**
   * Only Boolean.TRUE counts; null and false both keep the home action. When true it is also
   * passed on to section screens.
   */
  @InjectExtra(optional = true, value = "hide_home_button") protected Boolean hideHomeButton;
  private CustomFeelingManager customFeelingManager;
  private CustomQuestionManager customQuestionManager;

  /**
   * One row of the list. getType must return 0 to 3, because the adapter declares four view types.
   * createView runs only when no recycled view is available, and bind runs for every display. The
   * default onClick does nothing.
   */
  public abstract static class AbstractEntry<V extends View> {
    public void onClick(Activity activity) {}
    public abstract void bind(Context context, V view);
    public abstract V createView (Context context, ViewGroup parent);

    public abstract int getType();
  }

  /**
   * Type 0. The inflated layout must contain a TextView tagged "label".
   */
  public static class HeadingEntry extends AbstractEntry<View> {
    private String headingLabel;
    public HeadingEntry(String headingLabel) {
      this.headingLabel = headingLabel;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(context);
      return inflater.inflate(R.layout.main_menu_seperator_cell, parent, false);
    }

    @Override
    public void bind(Context context, View v) {
      TextView label = v.findViewWithTag("label");
      label.setText(headingLabel);
      // Disabled, with no click listener on the view itself, so the heading does not act like a
      // setting.
      v.setEnabled(false);
      v.setOnClickListener(null);
    }

    @Override
    public int getType() {
      return 0;
    }
  }

  /**
   * Type 1. A built-in log section; the checkmark shows whether the section is enabled.
   */
  public static class SettingEntry extends AbstractEntry<CheckedTextView> {
    private String key;
    private String label;

    public SettingEntry(String label, String key) {
      this.label = label;
      this.key = key;
    }

    public String getKey() {
      return key;
    }

    public String getLabel() {
      return label;
    }

    @Override
    public void onClick(Activity activity) {
      Intent intent = new Intent(activity, SettingsCustomizeLogSection.class);
      intent.putExtra("sectionKey", key);
      intent.putExtra("labelText", label);
      // hide_home_button is passed on only when true, so the section screen then hides its home
      // action too.
      if (activity instanceof SettingsCustomizeLogForm) {
        SettingsCustomizeLogForm settingsActivity = (SettingsCustomizeLogForm)activity;
        if (Boolean.TRUE.equals(settingsActivity.hideHomeButton)) {
          intent.putExtra("hide_home_button", settingsActivity.hideHomeButton);
        }
      }
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void bind(Context context, CheckedTextView view) {
      view.setText(label);
      // The enabled flag is read from a derived key: section key "mood" gives
      // "full_form_enable_moodSection". A missing flag shows as unchecked.
      String fullFormSettingEnabledKey = "full_form_enable_" + key + "Section";
      boolean isChecked = Application.getConf(context).getBoolean(fullFormSettingEnabledKey, false);
      view.setChecked(isChecked);
    }

    @Override
    public CheckedTextView createView(Context context, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(context);
      return (CheckedTextView)inflater.inflate(R.layout.sa_simple_list_item_multiple_choice, parent,false);
    }

    @Override
    public int getType() {
      return 1;
    }
  }

  /**
   * Type 3. Its button is made non-clickable and non-focusable so taps reach the list's item click
   * and so this entry's onClick.
   */
  public static class AddCustomQuestionEntry extends AbstractEntry<View> {
    @Override
    public View createView(Context context, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(context);
      View v = inflater.inflate(R.layout.button_translucent_blue, parent,false);
      Button button = v.findViewById(R.id.button);
      button.setClickable(false);
      button.setFocusable(false);
      return v;
    }

    @Override
    public void bind(Context context, View v) {
      Button button = v.findViewById(R.id.button);
      // The recovery-path flavor adds custom feelings; every other flavor adds custom questions.
      if (FlavorHelper.isRecoveryPath()) {
        button.setText("Add custom feeling");
      } else {
        button.setText(R.string.add_custom_question);
      }
    }

    @Override
    public void onClick(Activity activity) {
      if (FlavorHelper.isRecoveryPath()) {
        Intent intent = new Intent(activity, AddCustomFeelingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing);
      } else {
        Intent intent = new Intent(activity, AddCustomQuestionActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing);
      }
    }

    @Override
    public int getType() {
      return 3;
    }
  }

  /**
   * Type 2. A read-only definition opens the section settings screen with a section key and label
   * built by the subclass. An editable one opens the subclass's editor with the definition passed
   * as a Parcelable extra named by getDefinitionName.
   */
  public static abstract class CustomEntry<D extends Parcelable> extends AbstractEntry<TextView> {
    protected abstract String getName();

    protected String getLabelText() {
      return null;
    }

    protected abstract D getDefinition();
    protected abstract Class getIntentClass();
    protected abstract String getDefinitionName();
    protected String getSectionKey() {
      return null;
    }
    protected boolean isReadOnly() {
      return false;
    }

    @Override
    public void onClick(Activity activity) {
      if (isReadOnly()) {
        Intent intent = new Intent(activity, SettingsCustomizeLogSection.class);
        intent.putExtra("sectionKey", getSectionKey());
        intent.putExtra("labelText", getLabelText());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      } else {
        Intent intent = new Intent(activity, getIntentClass());
        intent.putExtra(getDefinitionName(), getDefinition());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing);
      }
    }

    @Override
    public void bind(Context context, TextView view) {
      view.setText(getName());
    }

    @Override
    public TextView createView(Context context, ViewGroup parent) {
      // Built in code instead of inflated, so its padding, color and 16sp text size are set here.
      TextView view = new TextView(context);
      view.setTextColor(context.getResources().getColor(R.color.high_contrast_text_color));
      int leftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.feeling_entry_padding_left_right);
      int topBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.feeling_entry_padding_top_bottom);
      view.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);
      view.setTextSize(16);
      return view;
    }

    @Override
    public int getType() {
      return 2;
    }
  }

  public static class CustomQuestionEntry extends CustomEntry<CustomQuestionDefinition> {
    private CustomQuestionDefinition definition;

    public CustomQuestionEntry(CustomQuestionDefinition customQuestionDefinition) {
      definition = customQuestionDefinition;
    }

    @Override
    protected String getName() {
      return getDefinition().name;
    }

    @Override
    protected boolean isReadOnly() {
      return getDefinition().readOnly;
    }

    @Override
    protected String getSectionKey() {
      // The name "Sleep" gives section key "custom_question[Sleep]" and label "Question Sleep".
      return String.format("custom_question[%s]", getName());
    }

    @Override
    protected String getLabelText() {
      return String.format("Question %s", getName());
    }

    @Override
    protected CustomQuestionDefinition getDefinition() {
      return definition;
    }

    @Override
    protected Class getIntentClass() {
      return CustomLogQuestionActivity.class;
    }

    @Override
    protected String getDefinitionName() {
      return "customQuestionDefinition";
    }
  }

  /**
   * Same pattern as questions with the "custom_feeling[...]" key. AddCustomFeelingActivity serves
   * as the editor, so it receives an existing definition when editing.
   */
  public static class CustomFeelingEntry extends CustomEntry<CustomFeelingDefinition> {
    private CustomFeelingDefinition definition;

    public CustomFeelingEntry(CustomFeelingDefinition definition) {
      this.definition = definition;
    }

    @Override
    protected String getName() {
      return getDefinition().name;
    }

    @Override
    protected boolean isReadOnly() {
      return getDefinition().readOnly;
    }

    @Override
    protected String getSectionKey() {
      return String.format("custom_feeling[%s]", getName());
    }

    @Override
    protected String getLabelText() {
      return String.format("Feeling %s", getName());
    }

    @Override
    protected CustomFeelingDefinition getDefinition() {
      return definition;
    }

    @Override
    protected Class getIntentClass() {
      return AddCustomFeelingActivity.class;
    }

    @Override
    protected String getDefinitionName() {
      return "customFeelingDefinition";
    }
  }

  /**
   * Keeps its own reference to the activity's entries list, so getItemViewType and getView index
   * the same rows as the click handler.
   */
  private class LogSettingAdapter extends ArrayAdapter<AbstractEntry> {
    private ArrayList<AbstractEntry> entries;
    public LogSettingAdapter(Context context, int textViewResourceId, ArrayList<AbstractEntry> entries) {
      super(context, textViewResourceId, entries);
      this.entries = entries;
    }

    @Override
    public int getItemViewType(int position) {
      return entries.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
      return 4;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View v, @NonNull ViewGroup parent) {
      // ListView passes back only a recycled view of the same type, so bind always gets the kind
      // of view this entry's class created. The raw type makes the call unchecked.
      AbstractEntry abstractEntry = entries.get(position);
      if (v == null) {
        v = abstractEntry.createView(getContext(), parent);
      }
      abstractEntry.bind(getContext(), v);
      return v;
    }
  }

  /**
   * Must run after customFeelingManager and customQuestionManager exist. The adapter is not
   * notified here; callers do that.
   */
  protected void reloadData() {
    entries.clear();
    FlavorConfigInterface flavorConfig = FlavorConfig.getInstance();
    Configurator configurator = flavorConfig.getLogSettingsConfigurator(app);
    // The flavor decides which built-in sections appear, and they always come first.
    configurator.configureLogSettings(entries);
    if (FlavorHelper.isRecoveryPath()) {
      // In the recovery path the heading has an empty label.
      entries.add(new HeadingEntry(""));
    } else {
      entries.add(new HeadingEntry(getString(R.string.custom_questions)));
    }
    for (CustomFeelingDefinition definition: customFeelingManager.getCustomFeelingDefns()) {
      entries.add(new CustomFeelingEntry(definition));
    }
    for (CustomQuestionDefinition definition: customQuestionManager.getCustomQuestionDefns()) {
      entries.add(new CustomQuestionEntry(definition));
    }
    entries.add(new AddCustomQuestionEntry());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without the superclass's menu setup when the home button is to be hidden.
    if (Boolean.TRUE.equals(hideHomeButton)) {
      return true;
    } else {
      return super.onCreateOptionsMenu(menu);
    }
  }

  public Context getContext() {
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding  = SettingsCustomizeLogFormListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setupActivity(getString(R.string.title_log_questions));
    // Title order: the default title, then the recovery-path title, then customTitle, so the last
    // one that applies wins.
    if (FlavorHelper.isRecoveryPath()) {
      this.resetTitle("Configure Feelings");
    }
    if (customTitle != null) {
      this.resetTitle(customTitle);
    }

    // The list and both managers must exist before reloadData; the adapter is created afterwards
    // so it starts with a full list.
    entries = new ArrayList<AbstractEntry>();
    customFeelingManager = new CustomFeelingManager(app.conf());
    customQuestionManager = new CustomQuestionManager(app.conf());
    reloadData();
    logSettingAdapter = new LogSettingAdapter(this, R.layout.more_tab, entries);
    binding.menuList.setAdapter(logSettingAdapter);
    binding.menuList.setOnItemClickListener(new OnSingleItemClickListener() {
        public void onSingleItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // pos indexes the same list, headings included; a heading's onClick is the empty
            // default.
            entries.get(pos).onClick(SettingsCustomizeLogForm.this);
        }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Rebuilt on every resume, so entries added, edited or removed on screens started from here
    // appear on return.
    this.reloadData();
    logSettingAdapter.notifyDataSetChanged();
  }

  /**
   * Provided per flavor through FlavorConfig; it adds the built-in section entries to the list it
   * is given, before reloadData appends the rest.
   */
  public interface Configurator {
    void configureLogSettings(ArrayList<AbstractEntry> entries);
  }
}
