/*
 * Holds one logged exercise, with every field kept as a string and mapped from JSON by Jackson.
 * formattedDescription turns it into multi-line styled text. It builds a list of lines: an
 * optional heading, the description, a separator, then "Type", "Intensity" and "Duration" lines
 * whose label is grey and whose value is black. It drops a trailing separator and joins the rest
 * with newlines.
 */
package com.teldatia.logexercise;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.teldatia.R;
import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExerciseEntry {
    public String name;

    public String description;

    public String intensity;

    @JsonProperty("local_time")
    public String localTime;

    @JsonProperty("logged_at_local_time")
    public String loggedAtLocalTime;

    @JsonProperty("duration_minutes")
    public String durationMinutes;

    @JsonProperty("exercise_type_name")
    public String exerciseTypeName;

    @JsonProperty("exercise_type_id")
    public String exerciseTypeId;

    private SpannableString normalLine(String line) {
        return new SpannableString(line);
    }

    /**
     * The name is the heading when displayName is set and the name is non-empty; otherwise, with
     * isRange, the heading is the day of localTime, but only if it parses. Returns an empty
     * SpannableString when there are no lines.
     */
    public CharSequence formattedDescription(Context context, boolean displayName, boolean isRange) {
        List<Spannable> spannableStringList = new ArrayList<>();
        // Kept as one instance because the trailing-separator check below compares by reference.
        Spannable separator = new SpannableString("");

        String title = name;
        Date date = null;
        if (localTime != null) {
            try {
                date = DateHelper.dateFromString(localTime);
            } catch (ParseException e) {
                // An unparseable time leaves the date unset.
            }
        }
        if (displayName && title != null && !title.isEmpty()) {
            spannableStringList.add(normalLine(title));
        } else if (isRange && date != null) {
            spannableStringList.add(normalLine(
                    DateHelper.prettyDayOrFormat(context, date, "EEEE MMM d")));
        }

        if (description != null && !description.isEmpty()) {
            spannableStringList.add(normalLine(description));
        }

        // After the newline join, this empty entry becomes a blank line, but only if something
        // comes before the detail lines and at least one detail line follows.
        if (!spannableStringList.isEmpty() ) {
            spannableStringList.add(separator);
        }

        if (exerciseTypeName != null && !exerciseTypeName.isEmpty()) {
            String label = context.getString(R.string.type);
            String descriptor = String.format("%s: %s", label, exerciseTypeName);
            SpannableString formatted = new SpannableString(descriptor);
            // For "Type: Run" the label "Type" has length 4, so indexes 0 to 4 are grey, the colon
            // at index 4 gets no span, and " Run" from index 5 is black.
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),
                    0, label.length(), 0);
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                    label.length() + 1, formatted.length(), 0);
            spannableStringList.add(formatted);
        }

        if (!TextUtils.isEmpty(intensity)) {
            // A non-integer intensity throws NumberFormatException out of this method, since
            // nothing catches it here.
            int intensityValue = Integer.parseInt(intensity);
            String label = context.getString(R.string.intensity);
            // Locale.US keeps ASCII digits, so intensity "3" gives the label followed by ": 3/5".
            String descriptor = String.format(Locale.US, "%s: %d/5", label, intensityValue);
            SpannableString formatted = new SpannableString(descriptor);
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),
                    0, label.length(), 0);
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                    label.length()+1, formatted.length(), 0);
            spannableStringList.add(formatted);
        }

        // Only null is checked, so an empty string reaches parseInt and throws; "30" gives the
        // label, ": 30" and the short minutes suffix.
        if (durationMinutes != null) {
            int durationMinutesValue = Integer.parseInt(durationMinutes);
            String label = context.getString(R.string.duration);
            String descriptor = String.format(
                Locale.US,
                "%s: %d%s",
                label,
                durationMinutesValue,
                context.getString(R.string.minutes_short)
            );
            SpannableString formatted = new SpannableString(descriptor);
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),
                    0, label.length(), 0);
            formatted.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                    label.length() + 1, formatted.length(), 0);
            spannableStringList.add(formatted);
        }

        if (spannableStringList.isEmpty()) {
            return new SpannableString("");
        }
        // If no detail line was added, the separator is last and is removed so the text does not
        // end in a blank line.
        if (spannableStringList.get(spannableStringList.size() - 1) == separator) {
            spannableStringList.remove(spannableStringList.size() - 1);
        }
        // TextUtils.concat keeps each piece's spans while joining the lines with "\n".
        CharSequence t = spannableStringList.get(0);
        for (int i=1; i<spannableStringList.size(); i++) {
            t = TextUtils.concat(t, new SpannableString("\n"), spannableStringList.get(i));
        }
        return t;
    }
}
