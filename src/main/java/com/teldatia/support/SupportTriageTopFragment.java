package com.teldatia.support;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;

/**
 * The first level of the triage tree, under the support screen's title. It is not on the back
 * stack, so back from it leaves support.
 */
public class SupportTriageTopFragment extends SupportTriageListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.title_support_feedback);
    }
}
