/*
 * Shows one CustomFeelingSectionView per feeling type, pre-fills them from the JSON list passed
 * in, and returns the checked ones as JSON in the same extra. setupFeelingDefinitions builds
 * mFeelingsDefinitions first, onCreate creates a view for each definition in that order, and
 * done() pairs views and definitions by position, so both lists must keep the same order and
 * length. The done button and the back button both return RESULT_OK with the current choices, so
 * leaving the screen never discards them.
 */
package com.teldatia.triggered;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.customfeeling.CustomFeelingSectionView;
import com.teldatia.databinding.ActivityFeelingsSelectorBinding;
import com.teldatia.feelings.FeelingType;
import com.teldatia.jsonmapped.CustomFeeling;
import com.teldatia.jsonmapped.CustomFeelingDefinition;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

public class FeelingsSelector extends RRNoDrawActivity {

    @InjectExtra("model_feelings_json")
    protected String modelFeelingsJSON;
    @InjectExtra(optional = true, value = "override_title")
    protected String overrideTitle;

    @InjectExtra(optional = true, value = "feeling_type_choices")
    protected ArrayList<FeelingType> feelingTypeChoices;

    private ArrayList<CustomFeelingSectionView> mFeelingViews = new ArrayList();
    private ArrayList<CustomFeelingDefinition> mFeelingsDefinitions;
    private ActivityFeelingsSelectorBinding binding;

    /**
     * index walks mFeelingViews in step with mFeelingsDefinitions, so the id and name for each
     * checked view come from the definition it was built from.
     */
    private void done() {
        ArrayList<ModelFeeling> feelings = new ArrayList();

        int index = 0;
        for (CustomFeelingSectionView feeling : mFeelingViews) {
            if (feeling.isChecked()) {
                ModelFeeling modelFeeling = new ModelFeeling();
                modelFeeling.theId = (mFeelingsDefinitions.get(index)).id;
                modelFeeling.displayName = (mFeelingsDefinitions.get(index)).name;
                // The scale and tick name come from the view, so a feeling keeps whatever
                // intensity the user last set on it.
                modelFeeling.value = feeling.getScale();
                modelFeeling.tickName = feeling.getValue();

                feelings.add(modelFeeling);
            }

            index++;
        }

        Intent intent = new Intent();

        SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
        // Unchecked feelings are left out, so if nothing is checked the result is an empty JSON
        // list.
        String json = mapper.toJSON(feelings);
        intent.putExtra("model_feelings_json", json);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Nineteen types, used when the caller passes no choices or an empty list; their order here is
     * the order shown on screen.
     */
    private ArrayList<FeelingType> getDefaultFeelings() {
        ArrayList<FeelingType> result = new ArrayList<>();

        result.add(FeelingType.GUILT);
        result.add(FeelingType.DISGUST);
        result.add(FeelingType.ANXIOUS);
        result.add(FeelingType.SAD);
        result.add(FeelingType.SHAME);
        result.add(FeelingType.BORED);

        result.add(FeelingType.TIRED);
        result.add(FeelingType.PHYSICAL_PAIN);
        result.add(FeelingType.ANGRY);
        result.add(FeelingType.IRRITABLE);
        result.add(FeelingType.INTRUSIVE_THOUGHTS);
        result.add(FeelingType.LONELY);

        result.add(FeelingType.FRUSTRATED);
        result.add(FeelingType.STRESSED);
        result.add(FeelingType.NUMB);
        result.add(FeelingType.DEPRESSED);

        result.add(FeelingType.GRATEFUL);
        result.add(FeelingType.IMPULSIVE);
        result.add(FeelingType.FEARFUL);

        return result;
    }

    void addFeelingDef(FeelingType def) {

        CustomFeelingDefinition feelingDef = new CustomFeelingDefinition();
        feelingDef.id = def.getId();
        feelingDef.name = def.getName(this);
        // Stores the full resource name of the icon, not its numeric id.
        feelingDef.iconResourceName = getResources().getResourceName(def.getDrawableResId());
        // Assumes getTickNames gives at least five names; fewer would throw when reading the
        // missing index.
        feelingDef.tick1 = def.getTickNames(this).get(0);
        feelingDef.tick2 = def.getTickNames(this).get(1);
        feelingDef.tick3 = def.getTickNames(this).get(2);
        feelingDef.tick4 = def.getTickNames(this).get(3);
        feelingDef.tick5 = def.getTickNames(this).get(4);

        mFeelingsDefinitions.add(feelingDef);
    }

    @Override
    public void onBackPressed() {
        done();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeelingsSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.feelings));

        // The title extra is optional and replaces the default feelings title only when present.
        if (overrideTitle != null) {
            resetTitle(overrideTitle);
        }

        SAMapper<ArrayList<ModelFeeling>> mapper = new SAMapper<>();
        ArrayList<ModelFeeling> modelFeelings = mapper.fromJSON(modelFeelingsJSON, new TypeReference<ArrayList<ModelFeeling>>() {
        });

        setupFeelingDefinitions();

        for (CustomFeelingDefinition def : mFeelingsDefinitions) {
            CustomFeelingSectionView feelingView = new CustomFeelingSectionView(this);

            feelingView.setCustomFeelingDefn(def);

            // Only the first model with this definition's id fills the view. A model whose id
            // matches no definition gets no view, so done() leaves it out of the result.
            for (ModelFeeling model : modelFeelings) {
                // A model with a null id is reported as an analytics event and skipped, not
                // matched against any definition.
                if (model.theId == null) {
                    RRAnalytics.event(screenName(), "IllegalStateException", "FeelingIDIsNull", "IFyhj573");
                } else {
                    if (model.theId.equals(def.id)) {
                        CustomFeeling cf = new CustomFeeling();
                        cf.name = model.displayName;
                        cf.scale = model.value;
                        cf.value = model.tickName;
                        feelingView.setCustomFeeling(cf);
                        break;
                    }
                }
            }

            mFeelingViews.add(feelingView);

            binding.feelingsContainer.addView(feelingView);
        }

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                done();
            }
        });
    }

    void setupFeelingDefinitions() {
        mFeelingsDefinitions = new ArrayList<>();
        // A missing or empty extra falls back to the defaults, which are stored back into the
        // field.
        if (feelingTypeChoices == null || feelingTypeChoices.isEmpty()) {
            feelingTypeChoices = getDefaultFeelings();
        }
        for (FeelingType feelingType : feelingTypeChoices) {
            addFeelingDef(feelingType);
        }
    }
}
