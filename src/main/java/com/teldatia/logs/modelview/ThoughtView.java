/*
 * Shows an isolated thought log as a thoughts section and, when the log has an answer for it, an
 * affected-by grid. onCreate turns the activity's extra button into a flag toggle. The toggle
 * flips the flag, saves the model to the local database, shows a toast and sets dataChanged. The
 * button is hidden while the model still needs saving to the server.
 */
package com.teldatia.logs.modelview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.db.IsolatedThought;

public class ThoughtView extends BaseModelViewActivity<IsolatedThought> {
    private void sectionThoughts() {
        addEntry(new HeaderEntry(getString(R.string.thoughts)));
        addEntry(new DefaultEntry(getBaseModel().thoughts()));
    }

    private void sectionAffectedBy() {
        addEntry(new HeaderEntry(getString(R.string.affected_by)));
        addEntry(new IconTextGridEntry<>(this, getBaseModel().affectedBy()));
    }

    @Override
    protected void addModelSections() {
        sectionThoughts();
        if (getBaseModel().hasAnsweredAffectedBy()) {
            sectionAffectedBy();
        }
    }

    protected String getActivityTitle() {
        return getString(R.string.thought_log);
    }

    protected String getDeleteEndpoint() {
        return "delete_isolated_thought_log";
    }

    protected String getHeaderText() {
        return String.format("%s - %s %s",
                getDateStr(), getString(R.string.thought), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no model loaded, the button setup below would call methods on null, so it is
        // skipped.
        if (getBaseModel() == null) {
            return;
        }

        binding.extraButton.setText(R.string.flag);
        binding.extraButton.setOnClickListener(this::onFlagClicked);

        // Changes the label to unflag right away if the loaded log is already flagged.
        updateFlagButtonText();

        if (getBaseModel().needsSaveToServer()) {
            binding.extraButton.setVisibility(View.GONE);
        }
    }

    private void onFlagClicked(View view) {
        toggleFlag();
    }

    private void toggleFlag() {
        // The flag is flipped and saved before the toast and the button label read it back, so
        // both show the new state.
        getBaseModel().setFlagged(!getBaseModel().isFlagged());
        getBaseModel().saveToDB();
        Toast.makeText(this, getString(getBaseModel().isFlagged() ? R.string.flagged : R.string.unflagged), Toast.LENGTH_SHORT).show();
        // Records that the shown log was modified here.
        dataChanged = true;
        updateFlagButtonText();
    }

    private void updateFlagButtonText() {
        binding.extraButton.setText(getString(getBaseModel().isFlagged() ? R.string.unflag : R.string.flag));
    }
}
