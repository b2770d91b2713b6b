/*
 * Loads the goal library with one clinical_goal_templates request and shows it in a single list
 * view with two modes. When mCategory is null the list shows category names; otherwise it shows
 * that category's goal templates. The click listener and onBackPressed both read mCategory to
 * decide whether a tap opens a category, returns a template, or steps back. Only showCategory sets
 * mCategory and swaps the adapter, so the mode and the list contents change together.
 */
package com.teldatia.goals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.GoalNameDescriptionBinding;
import com.teldatia.databinding.GoalTemplateCategoriesBinding;
import com.teldatia.jsonmapped.ClinicalGoal;
import com.teldatia.jsonmapped.GoalTemplateCategoriesResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goal library: its categories, then the goals of the category tapped. The goal tapped goes
 * back as "template_json" with RESULT_OK; back from a category shows the categories again.
 */
public class GoalTemplateCategories extends RRNoDrawActivity {

    private GoalTemplateCategoriesBinding binding;
    /**
     * Starts empty so that showCategory(null) shows an empty list rather than failing before the
     * response arrives. A response with categories replaces the whole list rather than adding to
     * it.
     */
    private ArrayList<GoalTemplateCategoriesResponse.Category> mCategories = new ArrayList<>();
    /**
     * Null while the category names are showing; otherwise the category whose templates fill the
     * list.
     */
    private GoalTemplateCategoriesResponse.Category mCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GoalTemplateCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.goal_library));

        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes whichever list showCategory last put in the adapter:
            // mCategories in category mode, mCategory.templates in template mode.
            if (mCategory == null) {
                showCategory(mCategories.get(position));
            } else {
                Intent data = new Intent();
                // The chosen template travels back as JSON text; ManageGoals hands that same
                // string to the goal screen as its template.
                data.putExtra("template_json", new SAMapper<ClinicalGoal>().toJSON(mCategory.templates.get(position)));
                setResult(Activity.RESULT_OK, data);
                finish();
                transitionPopHorizontal();
            }
        });
        // Runs once per creation, and the list stays empty until the request answers or a retry
        // succeeds.
        fetchTemplates();
    }

    @Override
    public void onBackPressed() {
        // In template mode, back only returns to the category names; a second back closes the
        // screen.
        if (mCategory != null) {
            showCategory(null);
            return;
        }
        super.onBackPressed();
        transitionPopHorizontal();
    }

    private void fetchTemplates() {
        // Both callbacks hide the throbber again, so it never stays up after an answer.
        binding.throbber.throbber.setVisibleWithDelay();
        new SAHTTPRequest<>("clinical_goal_templates", null, new SAHTTPDelegate<GoalTemplateCategoriesResponse>() {
            @Override
            public void requestSuccess(GoalTemplateCategoriesResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // A response without categories keeps the current list, which is empty on the
                // first load, and the category view is still rebuilt.
                if (response.categories != null) {
                    mCategories = response.categories;
                }
                showCategory(null);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // A retry reruns the whole fetch, throbber included.
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        fetchTemplates();
                    }
                });
            }
        }, 0, GoalTemplateCategoriesResponse.class, app);
    }

    /**
     * The categories (null) or the goals of one category.
     */
    private void showCategory(GoalTemplateCategoriesResponse.Category category) {
        // Set before the adapter is swapped, so that the next tap or back press already sees the
        // new mode.
        mCategory = category;
        if (category == null) {
            ArrayList<String> names = new ArrayList<>();
            for (GoalTemplateCategoriesResponse.Category c : mCategories) {
                names.add(c.name);
            }
            // The names are built in mCategories order, so row n is mCategories.get(n) when a tap
            // comes in.
            binding.listView.setAdapter(new ArrayAdapter<>(this, R.layout.sa_simple_list_item_1, names));
            return;
        }
        // Resource 0 is never inflated, because getView builds its own rows. The adapter wraps
        // category.templates, so row positions match the list the click handler reads.
        binding.listView.setAdapter(new ArrayAdapter<ClinicalGoal>(this, 0, category.templates) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is re-bound instead of inflated again; its two text views are
                // found by the tags "goalName" and "goalDescription".
                GoalNameDescriptionBinding row = convertView != null ? GoalNameDescriptionBinding.bind(convertView)
                        : GoalNameDescriptionBinding.inflate(getLayoutInflater(), parent, false);
                ((TextView) row.getRoot().findViewWithTag("goalName")).setText(getItem(position).name);
                ((TextView) row.getRoot().findViewWithTag("goalDescription")).setText(getItem(position).description);
                return row.getRoot();
            }
        });
    }
}
