/*
 * Lets the user log one exercise entry for a chosen day. The entry can be composed on the New page
 * from segmented radio groups and a description, reused from the Recent page (built from locally
 * stored exercise logs), or reused from the Favorites page (a list loaded from and saved back to
 * the server). Every log path ends in submitExerciseData, which serializes an ExerciseEntry with
 * Jackson, posts it, and finishes the activity on success. Favorites live in the shared mFavorites
 * list, which the favorites adapter also holds, so adding and deleting edit that list and then
 * upload it whole. mDate is the day every entry is stamped with, and mIgnoreRadioChanges lets code
 * check duration buttons without opening the minutes prompt.
 */
package com.teldatia.logexercise;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityExerciseLogEntryBinding;
import com.teldatia.db.SDExercise;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class ExerciseLogEntry extends RRNoDrawActivity {

    private ActivityExerciseLogEntryBinding binding;

    /**
     * Optional extra parsed in onCreate; when it is null, empty or unparseable, the screen falls
     * back to today.
     */
    @InjectExtra(value="presetDate", optional=true)
    protected String presetDate;
    /**
     * The same list object is handed to FavoritesAdapter by reloadFavoritesList, so row deletions
     * and saveFavorite both edit exactly what saveFavorites uploads.
     */
    public ArrayList<ExerciseEntry> mFavorites = new ArrayList<ExerciseEntry>();
    /**
     * Rebuilt from the local database each time the Recent tab is selected.
     */
    public ArrayList<ExerciseEntry> mRecentEntries = new ArrayList<ExerciseEntry>();
    /**
     * Day every submitted entry is logged for; only its date part is sent, while its hour and
     * minute are kept across date picks.
     */
    private Date mDate;
    /**
     * Raised around programmatic check() calls on durationSegmented so its listener returns early
     * instead of running durationMinutesChanged.
     */
    private boolean mIgnoreRadioChanges = false;
    /** True once the stored favorites have been loaded from the server. */
    private boolean mFavoritesLoaded = false;

    /**
     * Copies the fields rather than submitting the list entry itself, because submitExerciseData
     * writes localTime and loggedAtLocalTime into what it sends. The favorite's name is not
     * copied. localTime is midnight of the current mDate, so a recent or favorite entry is logged
     * for whatever day the When button shows.
     */
    private void doFavoriteLog(ExerciseEntry entry) {
        ExerciseEntry exerciseEntry = new ExerciseEntry();
        exerciseEntry.durationMinutes = entry.durationMinutes;
        exerciseEntry.exerciseTypeId = entry.exerciseTypeId;
        exerciseEntry.exerciseTypeName = entry.exerciseTypeName;
        exerciseEntry.description = entry.description;
        exerciseEntry.intensity = entry.intensity;
        exerciseEntry.localTime = String.format(
                "%s 00:00:00",
                DateHelper.dateString(mDate)
        );
        submitExerciseData(exerciseEntry);
    }

    /**
     * Runs on user changes to the duration group. Choosing Other opens the prompt. Choosing any
     * preset resets the Other label to the plain string, so it no longer shows a count typed
     * earlier.
     */
    private void durationMinutesChanged() {
        hideKeyboard();
        if (binding.durationSegmented.getCheckedRadioButtonId() == R.id.duration_other) {
            promptForMinutes();
        } else {
            ((RadioButton)binding.durationSegmented.findViewById(R.id.duration_other)).setText(getString(R.string.other));
        }
    }

    /**
     * Requests the stored favorites with no parameters. On success the server list replaces
     * mFavorites, the loaded flag is set, and the adapter is rebuilt. On failure nothing changes,
     * so the flag stays false and saveFavorite will refuse and fetch again.
     */
    private void getFavorites() {
        SAHTTPRequest req = new SAHTTPRequest<ExerciseEntriesResponse>("get_sd_exercise_favorites", null, new SAHTTPDelegate<ExerciseEntriesResponse>() {
            @Override
            public void requestSuccess(ExerciseEntriesResponse responseData, int statusCode) {
                ExerciseLogEntry.this.mFavorites = responseData.entries;
                ExerciseLogEntry.this.mFavoritesLoaded = true;
                ExerciseLogEntry.this.reloadFavoritesList();
            }

            @Override
            public void requestFailed(
                    FailureType failureType,
                    String error,
                    int statusCode,
                    HashMap<String, Object> jsonBody
            ) {
            }
        }, 0, ExerciseEntriesResponse.class, this.app);
    }

    /**
     * Uses the description field's window token. Called first by submit, saveAsFavorite and
     * durationMinutesChanged.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.descriptionEdit.getApplicationWindowToken(), 0);
    }

    /**
     * Used by the favorites Edit button. In each group, the button whose tag equals the entry's
     * string value is checked; for example, intensity "2" checks the button tagged "2". A group
     * with no matching tag is left as it is.
     */
    private void populateNewWithEntry(ExerciseEntry entry) {
        binding.descriptionEdit.setText(entry.description);
        RadioButton typeBtn = binding.exerciseTypeSegmented.findViewWithTag(entry.exerciseTypeId);
        if (typeBtn != null) {
            binding.exerciseTypeSegmented.check(typeBtn.getId());
        }
        RadioButton intBtn = binding.intensitySegmented.findViewWithTag(entry.intensity);
        if (intBtn != null) {
            binding.intensitySegmented.check(intBtn.getId());
        }
        RadioButton durationBtn = binding.durationSegmented.findViewWithTag(entry.durationMinutes);
        if (durationBtn != null) {
            binding.durationSegmented.check(durationBtn.getId());
        } else if (entry.durationMinutes != null) {
            durationBtn = binding.durationSegmented.findViewWithTag("other");
            durationBtn.setText(entry.durationMinutes);
            // Without the flag, this check would fire durationMinutesChanged and open the minutes
            // prompt over the value just filled in.
            mIgnoreRadioChanges = true;
            binding.durationSegmented.check(durationBtn.getId());
            mIgnoreRadioChanges = false;
        }
    }

    /**
     * The typed minute count is kept only as the Other button's text; no field stores it.
     */
    private void promptForMinutes() {
        final View dialogView = getLayoutInflater().inflate(R.layout.prompt_for_number, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Minutes");
        // The positive button gets a null listener here and is given its own click handler in
        // onShow, because getButton returns the button only once the dialog is shown.
        dialogBuilder.setPositiveButton(getString(R.string.done), null);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText numberEdit = (EditText)dialogView.findViewById(R.id.numberEdit);
                        // Blank input unchecks the whole duration group, so no duration is sent,
                        // because exerciseData skips durationMinutes when nothing is checked. The
                        // flag stops the listener from running durationMinutesChanged again.
                        if (numberEdit.getText().toString().trim().isEmpty()) {
                            mIgnoreRadioChanges = true;
                            binding.durationSegmented.check(-1);
                            mIgnoreRadioChanges = false;
                            dialog.dismiss();
                            return;
                        }
                        RadioButton btn = (RadioButton)binding.durationSegmented.findViewById(R.id.duration_other);
                        // Otherwise trimmed input, e.g. " 30 ", becomes the label "30" and Other
                        // stays checked.
                        btn.setText(numberEdit.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
            }
        });
        safeShowDialog(dialog);
    }

    /**
     * Uses the same dialog pattern as promptForMinutes. A blank name just closes the dialog; a
     * non-blank name is trimmed and passed to saveFavorite.
     */
    private void promptForName() {
        final View dialogView = getLayoutInflater().inflate(R.layout.prompt_for_name, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Provide a name");
        dialogBuilder.setPositiveButton(getString(R.string.done), null);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText nameEdit = (EditText)dialogView.findViewById(R.id.nameEdit);
                        if (nameEdit.getText().toString().trim().length() == 0) {
                            dialog.dismiss();
                            return;
                        }
                        ExerciseLogEntry.this.saveFavorite(nameEdit.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
            }
        });
        safeShowDialog(dialog);
    }

    /**
     * Builds a new adapter over mFavorites itself, so the adapter and the field share one list;
     * the empty label follows the list size.
     */
    private void reloadFavoritesList() {
        FavoritesAdapter adapter = new FavoritesAdapter(this, mFavorites);
        binding.favoritesList.setAdapter(adapter);
        binding.noFavoritesLabel.setVisibility(mFavorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the same rule as submit: at least one field must be set before a name is asked for.
     */
    private void saveAsFavorite() {
        hideKeyboard();
        if (!validate()) {
            Toast.makeText(this, "Please enter some details", Toast.LENGTH_SHORT).show();
            return;
        }
        promptForName();
    }

    private void saveFavorite(String name) {
        // The whole list is uploaded, so it must hold the stored favorites before one is added.
        if (!mFavoritesLoaded) {
            Toast.makeText(this, "Favorites are still loading, please try again", Toast.LENGTH_SHORT).show();
            this.getFavorites();
            return;
        }
        // The favorite is taken from the current form. localTime is cleared so the stored favorite
        // carries no day; doFavoriteLog supplies one when it is logged.
        ExerciseEntry entry = exerciseData();
        entry.name = name;
        entry.localTime = null;
        // Inserting at index 0 puts the newest favorite at the top of the list.
        mFavorites.add(0, entry);
        reloadFavoritesList();

        this.saveFavorites();
    }

    /**
     * Sends the entire mFavorites list, in its current order, under "sd_exercise_favorites" rather
     * than a single change. A retry serializes the list again, so it includes edits made in the
     * meantime.
     */
    private void saveFavorites() {
        this.binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode params = mapper.createObjectNode();
        params.put("sd_exercise_favorites", mapper.valueToTree(mFavorites));

        SAHTTPRequest req = new SAHTTPRequest<EmptyResponse>("set_sd_exercise_favorites", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse responseData, int statusCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                Toast.makeText(ExerciseLogEntry.this, "Saved", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestFailed(FailureType failureType, String error, int statusCode, HashMap<String, Object> jsonBody) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        saveFavorites();
                    }
                });
            }
        }, 0, EmptyResponse.class, app);
    }

    /**
     * Opens at the current mDate. The picked date keeps the hour and minute of the previous mDate,
     * and the max date of now blocks future days. The month is zero-based, as in Calendar.
     */
    private void selectDate() {
        Calendar now = Calendar.getInstance();
        now.setTime(mDate);
        DatePickerDialog picker = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // getInstance starts at the current time, so seconds and milliseconds come
                        // from now; only the date, hour and minute are set.
                        Calendar tmp = Calendar.getInstance();
                        tmp.set(year, month, dayOfMonth);
                        tmp.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                        tmp.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                        mDate = tmp.getTime();
                        binding.whenButton.setText(whenButtonString(mDate));
                    }
                },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    /**
     * Reads recent records through the app's database and crypto key. The -1 defaults mark
     * integers that are missing from a record.
     */
    private void showRecent() {
        ArrayList<SDExercise> logs = SDExercise.getRecentExercises(this.app.db(), this.app.dbCryptoKey());
        mRecentEntries = new ArrayList<ExerciseEntry>();
        for (SDExercise log: logs) {
            ExerciseEntry entry = new ExerciseEntry();
            String exerciseTypeName = log.stringValueForKey("exercise_type_name", null);
            String exerciseTypeId = log.stringValueForKey("exercise_type_id", null);
            int intensity = log.intValueForKey("intensity", -1);
            int durationMinutes = log.intValueForKey("duration_minutes", -1);
            String description = log.stringValueForKey("description", null);


            entry.exerciseTypeName = exerciseTypeName;

            // Only positive counts are kept; for example, a duration of 30 becomes "30", while 0
            // or a missing value leaves the field unset. Locale.US keeps ASCII digits in any
            // device locale.
            if (durationMinutes > 0) {
                entry.durationMinutes = String.format(Locale.US, "%d", durationMinutes);
            }
            if (intensity > 0) {
                entry.intensity = String.format(Locale.US, "%d", intensity);
            }
            entry.exerciseTypeId = exerciseTypeId;
            entry.description = description;

            mRecentEntries.add(entry);
        }

        RecentAdapter adapter = new RecentAdapter(this, mRecentEntries);
        this.binding.recentList.setAdapter(adapter);
        this.binding.noRecentLabel.setVisibility(mRecentEntries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs from the New page: once validation passes, the form is turned into an entry and posted.
     */
    private void submit() {
        hideKeyboard();
        if (!validate()) {
            Toast.makeText(this, "Please enter some details", Toast.LENGTH_SHORT).show();
            return;
        }
        ExerciseEntry entry = this.exerciseData();
        this.submitExerciseData(entry);
    }

    private void submitExerciseData(ExerciseEntry exerciseEntry)
    {
        // Stamps the send time. On retry, the same object is passed back in, so the stamp is
        // rewritten with the retry time.
        exerciseEntry.loggedAtLocalTime = DateHelper.dateTimeNoTString(new Date());

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode params = mapper.createObjectNode();
        // The entry is serialized by Jackson under the "sd_exercise" key.
        params.put("sd_exercise", mapper.valueToTree(exerciseEntry));

        this.binding.throbber.throbber.setVisibility(View.VISIBLE);

        SAHTTPRequest req = new SAHTTPRequest<EmptyResponse>("add_sd_exercise_log", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse responseData, int statusCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // On success, starts a background sync with the server, then closes the screen
                // with the vertical pop transition.
                app.syncWithServerBackground();
                Toast.makeText(ExerciseLogEntry.this, "Saved", Toast.LENGTH_SHORT).show();
                ExerciseLogEntry.this.finish();
                transitionPopVertical();
            }

            @Override
            public void requestFailed(FailureType failureType, String error, int statusCode, HashMap<String, Object> jsonBody) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        submitExerciseData(exerciseEntry);
                    }
                });
            }
        }, 0, EmptyResponse.class, app);
    }

    /**
     * Returns true when any one of the four inputs is set; for example, a description of "yoga"
     * alone is enough.
     */
    private boolean validate()
    {
        return binding.exerciseTypeSegmented.getCheckedRadioButtonId() != -1 ||
                binding.intensitySegmented.getCheckedRadioButtonId() != -1 ||
                binding.durationSegmented.getCheckedRadioButtonId() != -1 ||
                !binding.descriptionEdit.getText().toString().trim().isEmpty();
    }

    private String whenButtonString(Date d) {
        return DateHelper.prettyDayOrFormat(this, mDate, "EEEE MMM d");
    }

    /**
     * Reads the New page into a fresh entry. An unchecked type or intensity becomes "", while an
     * unchecked duration leaves durationMinutes untouched. The type id and intensity come from
     * button tags, which the casts require to be Strings. The duration comes from the checked
     * button's label, so a count typed under Other is used directly.
     */
    ExerciseEntry exerciseData() {
        ExerciseEntry ex = new ExerciseEntry();
        if (binding.exerciseTypeSegmented.getCheckedRadioButtonId() == -1) {
            ex.exerciseTypeId = "";
            ex.exerciseTypeName = "";
        } else {
            RadioButton activityTypeRadio = (RadioButton) binding.exerciseTypeSegmented.findViewById(
                    binding.exerciseTypeSegmented.getCheckedRadioButtonId());
            ex.exerciseTypeId = (String)activityTypeRadio.getTag();
            ex.exerciseTypeName = activityTypeRadio.getText().toString();
        }
        if (binding.intensitySegmented.getCheckedRadioButtonId() == -1) {
            ex.intensity = "";
        } else {
            RadioButton intensityRadio = (RadioButton) binding.intensitySegmented.findViewById(
                    binding.intensitySegmented.getCheckedRadioButtonId());
            ex.intensity = (String)intensityRadio.getTag();
        }
        if (binding.durationSegmented.getCheckedRadioButtonId() != -1) {
            RadioButton durationRadio = (RadioButton) binding.durationSegmented.findViewById(
                    binding.durationSegmented.getCheckedRadioButtonId());
            ex.durationMinutes = durationRadio.getText().toString();
        }
        ex.description = binding.descriptionEdit.getText().toString().trim();
        // localTime is the chosen day at midnight, built from DateHelper.dateString plus "
        // 00:00:00"; mDate's time of day is not sent.
        ex.localTime = String.format(
                "%s 00:00:00",
                DateHelper.dateString(mDate)
        );
        return ex;
    }

    /**
     * super runs first, then the vertical pop transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExerciseLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Log Exercise");

        // Only the New page shows at start; the empty labels stay hidden until their lists are
        // built.
        binding.pageRecent.setVisibility(View.GONE);
        binding.noRecentLabel.setVisibility(View.GONE);
        binding.pageFavorites.setVisibility(View.GONE);
        binding.noFavoritesLabel.setVisibility(View.GONE);
        binding.pageNew.setVisibility(View.VISIBLE);

        // A preset date that fails to parse is ignored, and the null check below falls back to
        // now.
        if (this.presetDate != null && !this.presetDate.isEmpty()) {
            try {
                mDate = DateHelper.dateFromString(this.presetDate);
            } catch (Exception e) {}
        }
        if (mDate == null) {
            mDate = new Date();
        }
        binding.whenButton.setText(this.whenButtonString(mDate));

        binding.submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

        binding.saveAsFavoriteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                saveAsFavorite();
            }
        });

        // Hides all three pages and then shows the chosen one. Recent is re-read from the database
        // on every selection, while Favorites shows whatever getFavorites has already loaded.
        binding.navSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.pageRecent.setVisibility(View.GONE);
                binding.pageFavorites.setVisibility(View.GONE);
                binding.pageNew.setVisibility(View.GONE);

                if (checkedId == R.id.navNew) {
                    binding.pageNew.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.navRecent) {
                    binding.pageRecent.setVisibility(View.VISIBLE);
                    showRecent();
                } else if (checkedId == R.id.navFavorites) {
                    binding.pageFavorites.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.whenButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectDate();
            }
        });

        // User changes go to durationMinutesChanged; changes made while mIgnoreRadioChanges is set
        // are skipped.
        binding.durationSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mIgnoreRadioChanges) {
                    return;
                }
                ExerciseLogEntry.this.durationMinutesChanged();
            }
        });

        // Starts with an empty list and requests the stored one; mFavoritesLoaded stays false
        // until that request succeeds.
        mFavorites = new ArrayList<ExerciseEntry>();
        this.getFavorites();
    }

    /**
     * Each row shows one past log with a Log button that submits a copy for the current mDate.
     */
    public class RecentAdapter extends ArrayAdapter<ExerciseEntry> {
        private final Context context;
        private final ArrayList<ExerciseEntry> entries;

        public RecentAdapter(Context context, ArrayList<ExerciseEntry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            final ExerciseEntry entry = entries.get(position);

            View rowView = convertView;
            // reuse views
            if (rowView == null) {
                LayoutInflater inflater2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater2.inflate(R.layout.exercise_recent_entry, parent, false);
            }

            // Listeners are bound on every call, because a recycled row must act on this
            // position's entry, not the one it first showed.
            Button logBtn = (Button)rowView.findViewById(R.id.logButton);
            TextView desc = (TextView)rowView.findViewById(R.id.contentTextView);
            logBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    doFavoriteLog(entry);
                }
            });
            desc.setText(entry.formattedDescription(ExerciseLogEntry.this, false, true));
            return rowView;
        }
    }

    /**
     * Holds mFavorites itself, as passed by reloadFavoritesList, so removing from mFavorites
     * removes the row.
     */
    public class FavoritesAdapter extends ArrayAdapter<ExerciseEntry> {
        private final Context context;
        private final ArrayList<ExerciseEntry> entries;

        public FavoritesAdapter(Context context, ArrayList<ExerciseEntry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NotNull
        @Override
        public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            final ExerciseEntry entry = entries.get(position);

            View rowView = convertView;
            // reuse views
            if (rowView == null) {
                LayoutInflater inflater2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater2.inflate(R.layout.exercise_favorite_entry, parent, false);
            }

            Button logBtn = (Button)rowView.findViewById(R.id.logButton);
            Button editBtn = (Button)rowView.findViewById(R.id.editButton);
            Button deleteBtn = (Button)rowView.findViewById(R.id.deleteButton);
            TextView desc = (TextView)rowView.findViewById(R.id.contentTextView);

            logBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    doFavoriteLog(entry);
                }
            });
            // Copies the favorite's values into the New form and checks navNew, whose listener
            // then shows the New page; the favorite itself is not changed.
            editBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ExerciseLogEntry.this.populateNewWithEntry(entry);
                    binding.navSegmented.check(R.id.navNew);
                }
            });
            // Removes by the row position captured when the row was bound (deleting the second row
            // removes index 1). It then uploads the full list and redraws the rows.
            deleteBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    mFavorites.remove(position);
                    saveFavorites();
                    notifyDataSetChanged();
                }
            });
            desc.setText(entry.formattedDescription(ExerciseLogEntry.this, true, false));
            return rowView;
        }
    }
}
