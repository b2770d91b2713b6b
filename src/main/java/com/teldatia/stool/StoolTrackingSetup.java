/*
 * Lets the user pick a preferred stool term from radio buttons and a set of GIF categories from
 * check boxes, storing both through StoolTrackingHelper and building a settings request with the
 * checked category ids. onCreate builds both lists from the helper's current values, adding one
 * checkbox per GIFType in values() order, and getCheckedGifIds relies on that order. Each checkbox
 * change sets mNeedsSave and writes the selection to the helper, and onPause calls save while the
 * flag is set; a successful response clears it, and a failure offers a retry that calls save
 * again. Leaving through back or the done button is refused while no category is checked.
 */
package com.teldatia.stool;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityStoolTrackingSetupBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class StoolTrackingSetup extends RRNoDrawActivity {

    /**
     * Optional extras that stay null when absent, so each use compares with Boolean.TRUE to treat
     * null as false.
     */
    @InjectExtra(value="just_gifs", optional = true)  Boolean justGifs;
    @InjectExtra(value="behave_as_pushed", optional = true)  Boolean behaveAsPushed;

    /**
     * Set by any checkbox change and cleared only by a successful save response; onPause reads it
     * to decide whether to send.
     */
    private boolean mNeedsSave = false;

    private StoolTrackingHelper mHelper;
    private ActivityStoolTrackingSetupBinding binding;

    /**
     * Maps each checked box back to its GIFType by child index, which works because onCreate adds
     * exactly one checkbox per GIFType in values() order and no other children; returns an empty
     * set when nothing is checked.
     */
    private Set<String> getCheckedGifIds() {
        Set<String> gifIds = new HashSet<>();
        for(int i=0; i < binding.checkboxContainer.getChildCount(); i++) {
            CheckBox check = (CheckBox) binding.checkboxContainer.getChildAt(i);
            if(check.isChecked()) {
                gifIds.add(
                        StoolTrackingHelper.GIFType.values()[i].getId()
                );
            }
        }
        return gifIds;
    }

    /**
     * Checks only that the key is present in the conf store, not its value; onCreate sends a save
     * when it is missing.
     */
    private boolean hasStoolTrackingBeenConfigured() {
        return app.conf().contains("stool_gif_ids_key");
    }

    /**
     * Copies the checked ids into the helper first, then sends them as a JSON array under
     * stool_tracking_gif_categories, e.g. two checked boxes give an array of their two ids.
     */
    private void save() {
        updateSelectedGifTypes();

        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode parameters = mapper.createObjectNode();
        parameters.put(
                "stool_tracking_gif_categories",
                (ArrayNode) mapper.valueToTree(getCheckedGifIds())
        );

        SAHTTPRequest<EmptyResponse> postReq = new SAHTTPRequest<>(
                "save_stool_tracking_settings",
                parameters,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType type, String requestFailureUserReadableMessage,
                                              int httpResponseCode,
                                              HashMap<String, Object> originalRequestParams) {
                        // The retry calls save again, which rereads the checkboxes as they are at
                        // retry time rather than reusing these parameters.
                        genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                save();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse response, int httpResponseCode) {
                        // Only success clears the flag, so after a failure the next onPause tries
                        // again.
                        mNeedsSave = false;
                    }
                },
                1,
                EmptyResponse.class,
                app
        );
    }

    /**
     * Fills the string resource's format slot with the term in lower case, e.g. a term "Stool" is
     * shown as "stool".
     */
    private void updateAfterLoggingParaText(String text) {
        binding.afterLoggingPara.setText(
                String.format(
                        getString(R.string.stool_after_logging_para),
                        text.toLowerCase()
                )
        );
    }

    private void updateSelectedGifTypes() {
        mHelper.setSelectedStoolGifs(getCheckedGifIds());
    }

    /**
     * Shows a short centered toast and returns false when no box is checked; callers return early
     * instead of leaving.
     */
    private boolean validateGifIds() {
        // must have one gif type selected before saving
        if(getCheckedGifIds().isEmpty()) {
            Toast t = Toast.makeText(
                    StoolTrackingSetup.this,
                    R.string.please_select_at_least_one_gif_category,
                    Toast.LENGTH_SHORT
            );
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();

            // can't continue with no gif ids selected
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Stay on screen; the toast has already told the user why.
        if(!validateGifIds())
            return;

        super.onBackPressed();
        // The pop transition matches the mode: vertical for just_gifs, horizontal otherwise.
        if (Boolean.TRUE.equals(justGifs)) {
            transitionPopVertical();
        } else {
            transitionPopHorizontal();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoolTrackingSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mHelper = new StoolTrackingHelper(this);
        // The title embeds the current preferred term; the radio listener calls resetTitle so it
        // follows later changes.
        setupActivity(getString(R.string.stool_tracking_setup, mHelper.getPreferredStoolTerminology()));

        // With the done button gone, leaving goes through onBackPressed and its same validation.
        if(Boolean.TRUE.equals(behaveAsPushed)) binding.doneButton.setVisibility(View.GONE);

        if (Boolean.TRUE.equals(justGifs)) {
            binding.terminologyRadioGroup.setVisibility(View.GONE);
        }
        // The listener is attached before the radios are added, so the check() call in the loop
        // below fires it for the saved term, which also fills the after-logging paragraph and
        // title on first display.
        binding.terminologyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The term is read back from the button's text, so the stored value is always one
                // of the option strings.
                String selection = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
                mHelper.setPreferredStoolTerminology(selection);
                updateAfterLoggingParaText(selection);
                resetTitle(getString(R.string.stool_tracking_setup, mHelper.getPreferredStoolTerminology()));
            }
        });

        for (String terminology : mHelper.getStoolTerminologyOptions()) {
            RadioButton radio = new RadioButton(this);
            radio.setText(terminology);
            binding.terminologyRadioGroup.addView(radio);
            // check() needs the id the group assigns to the radio when it is added, so this must
            // stay after addView.
            if (mHelper.getPreferredStoolTerminology().equals(terminology)) {
                binding.terminologyRadioGroup.check(radio.getId());
            }
        }

        Set<String> gifIds = mHelper.getSelectedStoolGifIds();

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        for (StoolTrackingHelper.GIFType type : StoolTrackingHelper.GIFType.values()) {
            // Inflated with attachToRoot false so it takes the container's layout params but is
            // added explicitly below, keeping child index equal to GIFType position.
            CheckBox checkbox = (CheckBox) inflater.inflate(R.layout.sa_checkbox, binding.checkboxContainer, false);
            checkbox.setText(getString(type.getDescriptionId()));

            // sticky setting whether gif type is checked
            checkbox.setChecked(gifIds.contains(type.getId()));

            binding.checkboxContainer.addView(checkbox);

            // The listener is set after setChecked so restoring the saved state does not mark a
            // pending save.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mNeedsSave = true;
                    updateSelectedGifTypes();
                }
            });
        }

        // Single-click listener guards against a double tap finishing the activity twice.
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // must have one gif type selected before continuing
                if(!validateGifIds()) {
                    // can't continue with no gif ids selected
                    return;
                }
                finish();
                transitionPopVertical();
            }
        });

        // On a first visit the default selection is sent once, even without any change.
        if (!hasStoolTrackingBeenConfigured()) save();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Terminology changes never set the flag; they go only to the helper, so this sends GIF
        // category changes alone.
        if(mNeedsSave) save();
    }
}
