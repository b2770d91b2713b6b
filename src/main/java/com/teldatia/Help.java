/*
 * Shows a list whose adapter wraps mEntries directly, so fetchEntries refills that list in place
 * and then notifies the adapter. The list starts empty and fills when the "faq_entries" request
 * succeeds. A failure offers a retry that calls fetchEntries again. Tapping a row shows that
 * entry's answer, rendered from HTML, in a dialog.
 */
package com.teldatia;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.FaqAndHelpBinding;
import com.teldatia.databinding.HelpEntryBinding;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The FAQ and general help: the questions the server has for this app and language; a question
 * opens its answer.
 */
public class Help extends RRNoDrawActivity {
    private FaqAndHelpBinding binding;
    /**
     * The adapter and the click handler both read this list, so a list position is the same index
     * in both.
     */
    private final ArrayList<FaqEntry> mEntries = new ArrayList<>();
    private ArrayAdapter<FaqEntry> mAdapter;

    public static class FaqEntry {
        public String question;
        public String answer;
    }

    public static class FaqResponse {
        /**
         * Maps the response's "faq_entries" array onto this field; the field is null when the key
         * is absent.
         */
        @JsonProperty("faq_entries")
        public ArrayList<FaqEntry> entries;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FaqAndHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.menu_item_faq_and_general_help));

        // The resource id 0 is never used to inflate anything, because getView builds every row
        // itself.
        mAdapter = new ArrayAdapter<FaqEntry>(this, 0, mEntries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = convertView != null ? (LinearLayout) convertView
                        : HelpEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                TextView question = row.findViewWithTag("heading");
                // When the row layout has no view tagged "heading", one is created and added. A
                // recycled row already carries it and is reused as it is.
                if (question == null) {
                    question = new TextView(Help.this);
                    question.setTag("heading");
                    // Converts 14 dp to pixels for the current screen; at density 2.0 that is 28
                    // px on each side.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
                    question.setPadding(padding, padding, padding, padding);
                    question.setTextSize(16);
                    row.addView(question);
                }
                question.setText(getItem(position).question);
                return row;
            }
        };
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showAnswer(mEntries.get(position));
            }
        });
        fetchEntries();
    }

    private void fetchEntries() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("faq_entries", null, new SAHTTPDelegate<FaqResponse>() {
            @Override
            public void requestSuccess(FaqResponse response, int tag) {
                // The throbber is hidden on the success path and, separately, on the failure path,
                // so it never stays up after a request ends.
                binding.throbber.throbber.setVisibility(View.GONE);
                mEntries.clear();
                // The old rows are cleared first, so a response with no list leaves the screen
                // empty instead of stale.
                if (response.entries != null) {
                    mEntries.addAll(response.entries);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, errorMessage, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        fetchEntries();
                    }
                });
            }
        }, 0, FaqResponse.class, app);
    }

    private void showAnswer(FaqEntry entry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(entry.question);
        // A null answer shows an empty message. Any markup in the answer is rendered by
        // Html.fromHtml.
        builder.setMessage(Html.fromHtml(entry.answer != null ? entry.answer : ""));
        builder.setPositiveButton(R.string.ok, null);
        safeShowDialog(builder.create());
    }
}
