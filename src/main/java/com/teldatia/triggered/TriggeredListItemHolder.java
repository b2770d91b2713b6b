package com.teldatia.triggered;

import android.view.View;

import com.teldatia.R;
import com.teldatia.databinding.ListItemTriggerBinding;
import com.teldatia.db.TriggeredLog;
import com.teldatia.util.DateHelper;

/**
 * Row of an attached triggered log: its trigger name, how long ago, and edit and remove buttons.
 */
public class TriggeredListItemHolder {

    public interface EditOrRemoveListener {
        void onEdit(TriggeredLog model);

        void onRemove(TriggeredLog model);
    }

    private ListItemTriggerBinding binding;

    public TriggeredListItemHolder(View view) {
        binding = ListItemTriggerBinding.bind(view);
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * A log without a trigger name shows the generic label.
     */
    public void bind(final TriggeredLog log, final EditOrRemoveListener listener) {
        String name = log.hasTriggerName() ? log.triggerName() : getView().getContext().getString(R.string.trigger);
        binding.triggerName.setText(name);
        binding.daysAgo.setText(log.localtime() == null ? "" : DateHelper.prettyDaysWeeksYearsAgo(getView().getContext(), log.localtime()));
        binding.editButton.setOnClickListener(v -> listener.onEdit(log));
        binding.removeButton.setOnClickListener(v -> listener.onRemove(log));
    }
}
