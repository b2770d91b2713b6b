/*
 * Lists the distinct food-and-drink texts from past meal-only logs, filters them as the user types
 * in a search view, and returns the tapped text to the caller as a result. onCreate binds an
 * ArrayAdapter directly to mDisplayedResults and starts an unfiltered load. Each query change or
 * submit starts a new PullDataTask tagged with a raised mDisplayCounter. A task reads and filters
 * meals off the main thread. Its onPostExecute then replaces the shared list only if its tag still
 * equals the latest counter, and updates the adapter and the no-results label.
 */
package com.teldatia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.SearchView;

import com.teldatia.databinding.ActivityMealHistoryBinding;
import com.teldatia.db.Meal;

import java.util.ArrayList;

public class MealHistory extends RRNoDrawActivity implements SearchView.OnQueryTextListener {
    /**
     * This is the adapter's backing list. Only onPostExecute changes it and row taps read it, so a
     * row position indexes straight into it.
     */
    private ArrayList<String> mDisplayedResults = new ArrayList<>();
    /**
     * Tag of the newest requested load. It is raised before each search task starts, which marks
     * every earlier task as stale.
     */
    private int mDisplayCounter = 0;
    private ActivityMealHistoryBinding binding;

    private class PullDataTask extends AsyncTask<Object, Void, Boolean> {
        private ArrayList<String> mFilteredResults;
        private int mAsyncDisplayCounter;

        /**
         * Reads up to maxResults meals and keeps the trimmed, non-blank foodAndDrink text of
         * meal-only logs, dropping duplicates in first-seen order. A text is kept when any of its
         * words starts with the query, ignoring case: "app" keeps "Green apple" but not
         * "Pineapple". A null or blank query keeps everything. The cap applies to meals read, so
         * duplicates and other log kinds can leave fewer than maxResults texts.
         */
        @Override
        protected Boolean doInBackground(Object... params) {
            // updateResults always passes exactly three values, in the order maxResults, query,
            // display counter.
            if (params.length != 3)
                return false;

            int maxResults = (Integer) params[0];
            String query = (String) params[1];
            // Kept on the task so that onPostExecute can compare the tag this task started with
            // against the activity's current counter.
            this.mAsyncDisplayCounter = (Integer) params[2];

            ArrayList<Meal> meals = Meal.meals(app.db(), maxResults, null, app.dbCryptoKey());
            ArrayList<String> results = new ArrayList<>();
            for (Meal m : meals) {
                if (m.isMealOnlyLog()) {
                    String ad = m.foodAndDrink();
                    if (ad != null && !ad.trim().isEmpty()) {
                        ad = ad.trim();
                        if (!results.contains(ad)) {
                            results.add(ad);
                        }
                    }
                }
            }

            mFilteredResults = new ArrayList<>();
            if (query != null && !query.trim().isEmpty()) {
                for (String result : results) {
                    String loCaseQuery = query.toLowerCase();
                    // Split result on whitespace characters
                    String[] words = result.split("\\s");
                    for (String word : words) {
                        String loCaseWord = word.toLowerCase();
                        if (loCaseWord.startsWith(loCaseQuery)) {
                            mFilteredResults.add(result);
                            break;
                        }
                    }
                }
            } else {
                mFilteredResults.addAll(results);
            }

            return true;
        }

        /**
         * Runs on the main thread, so changing the adapter's list here does not race with the list
         * view. Example: typing "a" then "ap" starts tasks tagged 1 and 2. Whichever finishes
         * first, task 1 is dropped because the counter is already 2.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            // Use a display counter so we don't show the results of previous async tasks
            if (mAsyncDisplayCounter != mDisplayCounter)
                return;

            mDisplayedResults.clear();
            mDisplayedResults.addAll(mFilteredResults);
            // The ArrayAdapter holds mDisplayedResults itself, so notifying it is enough to redraw
            // the rows.
            BaseAdapter listViewAdapter = (BaseAdapter) binding.listView.getAdapter();
            listViewAdapter.notifyDataSetChanged();

            boolean noResults = mDisplayedResults.isEmpty();
            binding.noResultsLabel.setVisibility(noResults ? View.VISIBLE : View.GONE);
        }

    }

    private void updateResults(int maxResults, String query, int displayCounter) {
        new PullDataTask().execute(maxResults, query, displayCounter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    // Activity stuff

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMealHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Meal History");

        // Hide this until we've gotten our data.
        binding.noResultsLabel.setVisibility(View.GONE);

        // Tapping the search view expands it for typing.
        binding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchView.setIconified(false);
            }
        });

        binding.searchView.setOnQueryTextListener(this);

        // Make rows clickable and return the selected food and drink text to the caller
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows. The caller reads the
                // chosen text from the "food_and_drink" extra once this screen finishes with
                // RESULT_OK.
                String ad = mDisplayedResults.get(position);
                Intent result = new Intent();
                result.putExtra("food_and_drink", ad);
                setResult(Activity.RESULT_OK, result);
                finish();
                transitionPopHorizontal();
            }
        });

        ArrayAdapter listViewAdapter = new ArrayAdapter<>(
                this, R.layout.sa_simple_list_item_1, mDisplayedResults);
        binding.listView.setAdapter(listViewAdapter);

        // The counter is reset so this first load, tagged 0, is shown only if no search has
        // started yet. It reads up to 80 meals with no filter.
        mDisplayCounter = 0;
        updateResults(80, null, 0);
    }

    // Search view stuff

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke reads only 40 meals. The pre-increment gives this task a fresh tag and
        // makes every earlier task stale.
        updateResults(40, newText, ++mDisplayCounter);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting reads the full 80 meals for the same query.
        updateResults(80, query, ++mDisplayCounter);
        return true;
    }
}
