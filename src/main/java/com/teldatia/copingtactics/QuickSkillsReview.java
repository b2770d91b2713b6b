/*
 * Shows a read-only list of all the user's coping skills. Both the Done button and the back button
 * close the screen with a vertical pop transition. onCreate calls getData, which requests
 * coping_tactic_data with no parameters. Its anonymous delegate merges self-help, assigned and
 * program skills into mSkills in that order and binds them through the inner adapter. A failure
 * hides the throbber and offers a retry that calls getData again.
 */
package com.teldatia.copingtactics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityQuickSkillsReviewBinding;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CopingTacticShowCondition;
import com.teldatia.jsonmapped.CopingTacticsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class QuickSkillsReview extends RRNoDrawActivity {

    /**
     * Rebuilt on each successful response. There are no header rows, so list positions map
     * straight to this list.
     */
    private ArrayList<CopingTactic> mSkills ;
    private ActivityQuickSkillsReviewBinding binding;

    /**
     * Shown first, so each retry shows the throbber again until one of the delegate methods hides
     * it.
     */
    private void getData() {
        binding.throbber.throbber.setVisibleWithDelay();

        SAHTTPDelegate<CopingTacticsResponse> delegate = new SAHTTPDelegate<CopingTacticsResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String rawError, int responseCode, HashMap<String, Object> hashMap) {
                binding.throbber.throbber.setVisibility(View.GONE);

                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        getData();
                    }
                }) ;
            }

            @Override
            public void requestSuccess(CopingTacticsResponse response, int responseCode) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // Null lists are skipped. For example, 2 self-help, null assigned and 1 program
                // skill give three rows in that order.
                mSkills = new ArrayList<>() ;

                if(response.copingTacticData.selfHelpCopingTactics != null) {
                    mSkills.addAll(response.copingTacticData.selfHelpCopingTactics) ;
                }
                if(response.copingTacticData.assignedCopingTactics != null) {
                    mSkills.addAll(response.copingTacticData.assignedCopingTactics) ;
                }
                if(response.programSkills != null) {
                    mSkills.addAll(response.programSkills) ;
                }

                CopingTacticsArrayAdapter adapter = new CopingTacticsArrayAdapter(QuickSkillsReview.this, mSkills) ;
                binding.listView.setAdapter(adapter);
            }
        } ;

        // Sent with null params, unlike the main coping screen. The request object is not kept,
        // and results reach the anonymous delegate.
        new SAHTTPRequest<>("coping_tactic_data", null, delegate, 0, CopingTacticsResponse.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed() ;
        transitionPopVertical() ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuickSkillsReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // not translated
        setupActivity("Skills");

        getData() ;

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish() ;
                transitionPopVertical() ;
            }
        });
    }



    /**
     * Every tactic, assigned or not, uses the self-help layout, so no clinician line is shown.
     */
    private class CopingTacticsArrayAdapter extends ArrayAdapter<CopingTactic> {
        private final Context context;
        private final ArrayList<CopingTactic> entries ;

        CopingTacticsArrayAdapter(Context context, ArrayList<CopingTactic> entries) {
            super(context, R.layout.questionnaires, entries);

            this.context = context ;
            this.entries = entries ;
        }

        /**
         * Null conditions count as zero and use the plural string; only exactly one uses the
         * singular.
         */
        private String showConditionCountText(ArrayList<CopingTacticShowCondition> conditions) {
            int count = conditions == null ? 0 : conditions.size() ;

            if(count == 1) {
                return context.getString(R.string.one_condition_configured_for_auto_showing);
            }

            return String.format(context.getString(R.string.x_conditions_configured_for_auto_showing), count);
        }

        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            CopingTactic tactic = entries.get(position);

            View rowView = inflater.inflate(R.layout.coping_tactic_self_help_list_entry, parent, false);

            TextView nameTextView = (TextView) rowView.findViewWithTag("name");
            nameTextView.setText(tactic.name);

            TextView descriptionTextView = (TextView) rowView.findViewWithTag("description");
            descriptionTextView.setText(tactic.description);

            TextView conditionCountTextView = (TextView) rowView.findViewWithTag("showConditionCount");
            conditionCountTextView.setText(showConditionCountText(tactic.showConditions));
            // The condition count is always hidden on this screen, whatever the flavor.
            conditionCountTextView.setVisibility(View.GONE);

            TextView examplesTextView = (TextView) rowView.findViewWithTag("examples");
            examplesTextView.setText(tactic.examplesTextBlock(getResources()));
            // Examples of four characters or fewer, such as an empty block, are hidden.
            examplesTextView.setVisibility(examplesTextView.getText().length() <= 4 ? View.GONE : View.VISIBLE);

            if(FlavorHelper.isRecoveryPath()) { // hide in recovery path
                conditionCountTextView.setVisibility(View.GONE);
            }

            return rowView;
        }
    }
}
