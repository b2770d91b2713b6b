/*
 * Lets the user switch one server-side setting on or off with a single checkbox. onCreate hides
 * the checkbox, shows a throbber and calls getData, which fetches the stored config. On success
 * the checkbox is shown, set from the response, and mGotData becomes true. Only after that does a
 * change to the checkbox call save, which posts the box's state. A failure in either request
 * offers a retry that repeats the same call.
 */
package com.teldatia.copingtactics;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityConfigurePostLogCopingSkillsBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.PostLogCopingSkillsConfig;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class ConfigurePostLogCopingSkills extends RRNoDrawActivity{
    private ActivityConfigurePostLogCopingSkillsBinding binding;
    /**
     * Starts false and is set only in getData's success path, so check changes before the server
     * value has loaded are never posted.
     */
    private boolean mGotData = false; //Tracks whether it is safe to save data (whether pulling data from server failed)

    private void getData() {
        // The fetch sends no body; on failure the throbber is hidden while the retry prompt is
        // shown.
        new SAHTTPRequest<>("get_post_log_coping_skill_config", null, new SAHTTPDelegate<PostLogCopingSkillsConfig>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int statusCode, HashMap<String, Object> jsonErrorOrNull) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // A retry shows the throbber again and calls getData anew, so each
                        // repeated failure offers another retry.
                        binding.throbber.throbber.setVisibility(View.VISIBLE);
                        getData();
                    }
                });
            }

            @Override
            public void requestSuccess(PostLogCopingSkillsConfig object, int statusCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                binding.showPostLogCopingSkillsCheckBox.setVisibility(View.VISIBLE);

                // This programmatic change can fire the change listener, but mGotData is still
                // false at this point, so loading the stored value does not post it straight back.
                binding.showPostLogCopingSkillsCheckBox.setChecked(object.showPostLogCopingSkills);

                mGotData = true;
            }
        }, 0, PostLogCopingSkillsConfig.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    private void save() {
        // Build settings object to post
        ObjectNode postNode = SAMapper.objectMapperInstance().createObjectNode();
        // The value is read when save runs, so each call posts whatever the box shows at that
        // moment.
        postNode.put("show_post_log_coping_skills", binding.showPostLogCopingSkillsCheckBox.isChecked());
        //Save on server
        new SAHTTPRequest<>("set_post_log_coping_skill_config", postNode, new SAHTTPDelegate<EmptyResponse>() {
            // A failed save is reported with a retry that posts the current checkbox state again.
            // The checkbox keeps its new state meanwhile.
            @Override
            public void requestFailed(FailureType type, String errorMessage, int statusCode, HashMap<String, Object> jsonErrorOrNull) {
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        save();
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse object, int statusCode) {
            }
        }, 0, EmptyResponse.class, app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigurePostLogCopingSkillsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.configure));
        registerThrobber(binding.throbber.throbber);

        // The box stays hidden until getData succeeds, so the user cannot toggle it before the
        // stored value is known.
        binding.throbber.throbber.setVisibleWithDelay();
        binding.showPostLogCopingSkillsCheckBox.setVisibility(View.GONE);

        getData();

        // Whenever the check box changes, save the setting on the server
        binding.showPostLogCopingSkillsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes before the first successful load are dropped rather than queued.
                if (mGotData) {
                    save();
                }
            }
        });
    }
}
