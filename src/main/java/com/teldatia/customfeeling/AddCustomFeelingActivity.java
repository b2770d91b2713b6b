/*
 * Places the add/edit feeling form in the fragment container. When the form asks for it, the icon
 * grid replaces the form on the back stack, so both a back press and a pick return to the form.
 * When the form reports it is done, the screen closes with RESULT_OK for its caller.
 */
package com.teldatia.customfeeling;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAddCustomFeelingBinding;
import com.teldatia.jsonmapped.CustomFeelingDefinition;

/**
 * Hosts the add/edit custom feeling form and, above it, the icon chooser. With a definition extra
 * the form edits that feeling.
 */
public class AddCustomFeelingActivity extends RRNoDrawActivity implements AddCustomFeelingFragment.AddCustomFeelingHandler {

    /**
     * Optional extra. When it is given, it is forwarded to the form under the same FEELING_ARG
     * key, which is what puts the form into edit mode.
     */
    @InjectExtra(optional = true, value = AddCustomFeelingFragment.FEELING_ARG)
    protected CustomFeelingDefinition customFeelingDefinition;

    private ActivityAddCustomFeelingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCustomFeelingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.add_custom_feeling));

        // The form is created only on first launch. After a re-creation, the fragment manager
        // restores the form, and replacing it again would drop the restored input.
        if (savedInstanceState == null) {
            Fragment fragment = new AddCustomFeelingFragment();
            if (customFeelingDefinition != null) {
                Bundle args = new Bundle();
                args.putParcelable(AddCustomFeelingFragment.FEELING_ARG, customFeelingDefinition);
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void selectFeelingIcon(ChooseFeelingIconFragment.FeelingIconChosenListener feelingIconChosenListener) {
        // When this check reports that no fragment transaction can be made now, the request is
        // dropped without any message.
        if (isBadStateForFragmentTransaction()) {
            return;
        }
        ChooseFeelingIconFragment fragment = new ChooseFeelingIconFragment();
        // The form's listener receives the chosen drawable id. The icon fragment then pops itself,
        // which brings the form back.
        fragment.setFeelingIconChosenListener(feelingIconChosenListener);
        // The four animations are the enter and exit for the push, then the enter and exit used
        // when the back stack is popped.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onCustomFeelingDone() {
        // The caller sees RESULT_OK. AddCustomQuestionActivity closes itself on that result.
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }
}
