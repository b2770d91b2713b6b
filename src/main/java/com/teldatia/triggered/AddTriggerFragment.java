/*
 * Lets the user attach trigger logs to an entry dated mWhenDate, keeping the attached logs in
 * mAddedLogs and drawing them with reusable item holders. The add button runs addTrigger, which
 * either shows a dialog of cached candidates (latest logs within two days of mWhenDate that are
 * not yet attached) or, when there are none, opens TriggeredLogEntry straight away. Logs created
 * or edited there come back by id in onActivityResult, are loaded through the activity-scoped view
 * model, and are inserted or swapped in before the list is redrawn. The host seeds the list with
 * setAddedTriggerLogIds, reads it back with getAttachedTriggerLogIds, and should call setWhenDate
 * whenever the date changes.
 */
package com.teldatia.triggered;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAddTriggersBinding;
import com.teldatia.db.TriggeredLog;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class AddTriggerFragment extends Fragment {

    private static final int ADD_TRIGGERED_REQUEST = 1;
    private static final int EDIT_TRIGGERED_REQUEST = 2;

    private FragmentAddTriggersBinding binding;

    private Date mWhenDate = new Date();

    private TriggeredViewModel mViewModel;

    private ArrayList<TriggeredLog> mCandidateTriggeredLogs;

    private ArrayList<TriggeredLog> mLatestLogs;

    private ArrayList<TriggeredLog> mAddedLogs = new ArrayList<>();

    private ArrayList<TriggeredListItemHolder> triggeredListItemHolders = new ArrayList<>();

    private TriggeredLog mEditingLog;

    /**
     * The dialog rows are the candidates followed by two fixed rows, for example 3 candidates give
     * 5 items: indices 0 to 2 pick a log, 3 opens the entry screen and 4 cancels.
     */
    private void addTrigger() {
        final ArrayList<TriggeredLog> candidates = filterLatestLogs();
        if (!candidates.isEmpty()) {
            final String[] items = new String[candidates.size() + 2];
            for (int which = 0; which < candidates.size(); which++) {
                // A log with a null or empty name still gets a row, shown with the generic trigger
                // label.
                if (candidates.get(which).triggerName() != null && !candidates.get(which).triggerName().isEmpty()) {
                    items[which] = candidates.get(which).triggerName();
                } else {
                    items[which] = getContext().getString(R.string.trigger);
                }
            }
            items[items.length - 2] = getString(R.string.add_new_trigger_log);
            items[items.length - 1] = getString(R.string.cancel);
            AlertDialog dlg = new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.add_a_trigger))
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The fixed rows are matched from the end of the array, so they stay
                            // correct whatever the candidate count.
                            if (which == items.length - 1) {
                                dialog.dismiss();
                            } else if (which == items.length - 2) {
                                startAddTriggerActivity();
                                dialog.dismiss();
                            } else {
                                // The candidate list is cached, so a log picked here is taken
                                // out of it and not offered by later dialogs.
                                mAddedLogs.add(candidates.remove(which));
                                updateTriggeredLogs();
                            }
                        }
                    })
                    .create();
            dlg.show();
        } else {
            startAddTriggerActivity();
        }
    }

    /**
     * Returns the cached list when there is one. While mLatestLogs has not arrived yet it returns
     * a fresh empty list without caching it, so a later call can still filter once the logs load.
     */
    private ArrayList<TriggeredLog> filterLatestLogs() {
        if (mCandidateTriggeredLogs != null) {
            return mCandidateTriggeredLogs;
        }
        if (mLatestLogs == null) {
            return new ArrayList<>();
        }
        ArrayList<TriggeredLog> filtered = new ArrayList<>();
        for (TriggeredLog log : mLatestLogs) {
            boolean isAlreadyAdded = false;
            for (TriggeredLog attachedLog : mAddedLogs) {
                // Logs are compared by rrId() rather than by object, so a separately loaded copy
                // of an attached log is still left out.
                if (log.rrId() == attachedLog.rrId()) {
                    isAlreadyAdded = true;
                    break;
                }
            }
            if (!isAlreadyAdded) {
                DateTime logTime = new DateTime(log.localtime());
                DateTime angerTime = new DateTime(mWhenDate);
                // Whole days between the two instants, taken as an absolute value so logs before
                // and after the date both count; a log 60 hours before mWhenDate gives 2 and is
                // kept, one 80 hours before gives 3 and is dropped.
                int daysDiff = Math.abs(Days.daysBetween(logTime, angerTime).getDays());
                if (daysDiff <= 2) {
                    filtered.add(log);
                }
            }
        }
        // A log picked from this cache is taken out of it; a removal or setWhenDate resets it.
        mCandidateTriggeredLogs = filtered;
        return filtered;
    }

    /**
     * Ids come out in the same order as the displayed list.
     */
    public ArrayList<Integer> getAttachedTriggerLogIds() {
        ArrayList<Integer> candidateIds = new ArrayList<>();
        for (TriggeredLog log : mAddedLogs) {
            candidateIds.add(log.rrId());
        }
        return candidateIds;
    }

    private void startAddTriggerActivity() {
        Intent newIntent = new Intent(getContext(), TriggeredLogEntry.class);
        // These extras tell the entry screen to attach to this entry and to preset its date to
        // mWhenDate.
        newIntent.putExtra("mode_attach_to_anger_log", true);
        newIntent.putExtra("entryDate", mWhenDate);
        startActivityForResult(newIntent, ADD_TRIGGERED_REQUEST);
        transitionPushVertical();
    }

    private void updateTriggeredLogs() {
        // Every view is detached first because holders are reused by index, and a view that still
        // has a parent cannot be added again.
        binding.triggerListContainer.removeAllViews();

        // Holders are only ever added, never discarded, so after a removal the spare ones stay in
        // memory and are reused when the list grows again.
        while (mAddedLogs.size() > triggeredListItemHolders.size()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_trigger, binding.triggerListContainer, false);
            triggeredListItemHolders.add(new TriggeredListItemHolder(view));
        }

        binding.triggerListContainer.setVisibility(mAddedLogs.isEmpty() ? View.GONE : View.VISIBLE);

        final TriggeredListItemHolder.EditOrRemoveListener listener = new TriggeredListItemHolder.EditOrRemoveListener() {
            @Override
            public void onEdit(TriggeredLog model) {
                // Remembered so the edited result can replace this exact entry at the same
                // position.
                mEditingLog = model;
                Intent intent = new Intent(getContext(), TriggeredLogEntry.class);
                intent.putExtra("editIdentifier", model.identifier());
                startActivityForResult(intent, EDIT_TRIGGERED_REQUEST);
            }

            @Override
            public void onRemove(TriggeredLog model) {
                // Removal relies on TriggeredLog equality, and the list is redrawn at once.
                mAddedLogs.remove(model);
                // Refiltered on the next add, so the removed log is offered again.
                mCandidateTriggeredLogs = null;
                updateTriggeredLogs();
            }
        };

        for (int i = 0; i < mAddedLogs.size(); i++) {
            triggeredListItemHolders.get(i).bind(mAddedLogs.get(i), listener);
            binding.triggerListContainer.addView(triggeredListItemHolders.get(i).getView());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data.hasExtra("triggered_log_id")) {
            int attachedLogId = data.getIntExtra("triggered_log_id", -1);
            LiveDataUtils.observeOnce(this, mViewModel.getLog(attachedLogId), new Observer<TriggeredLog>() {
                @Override
                public void onChanged(@Nullable TriggeredLog triggeredLog) {
                    if (requestCode == ADD_TRIGGERED_REQUEST) {
                        mAddedLogs.add(triggeredLog);
                    } else if (requestCode == EDIT_TRIGGERED_REQUEST) {
                        // If the edited log is no longer in the list, for example because it was
                        // removed meanwhile, the returned log is not added.
                        int index = mAddedLogs.indexOf(mEditingLog);
                        if (index >= 0) {
                            mAddedLogs.remove(mEditingLog);
                            mAddedLogs.add(index, triggeredLog);
                        }
                        mEditingLog = null;
                    }
                    updateTriggeredLogs();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            TriggeredViewModelFactory factory = new TriggeredViewModelFactory(ContextUtil.getApp(getContext()));
            // Scoped to the host activity, so every fragment of that activity that asks for it
            // gets the same view model instance.
            mViewModel = ViewModelProviders.of(getActivity(), factory).get(TriggeredViewModel.class);
        }

        // mLatestLogs is filled only from the first value delivered; until then addTrigger sees no
        // candidates and goes straight to the entry screen.
        LiveDataUtils.observeOnce(this, mViewModel.getLatestLogs(), new Observer<ArrayList<TriggeredLog>>() {
            @Override
            public void onChanged(@Nullable ArrayList<TriggeredLog> triggeredLogs) {
                mLatestLogs = triggeredLogs;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddTriggersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.addTriggerButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                KeyboardUtil.hideKeyboard(getContext(), v);
                addTrigger();
            }
        });
    }

    /**
     * Needs mViewModel, so it must run after onCreate. This observer stays registered, so each
     * later emission replaces mAddedLogs as a whole, dropping logs attached since, and redraws the
     * list.
     */
    public void setAddedTriggerLogIds(ArrayList<Integer> candidateIds) {
        mViewModel.getLogs(candidateIds).observe(this, new Observer<ArrayList<TriggeredLog>>() {
            @Override
            public void onChanged(@Nullable ArrayList<TriggeredLog> triggeredLogs) {
                mAddedLogs = triggeredLogs;
                updateTriggeredLogs();
            }
        });
    }

    public void setWhenDate(Date whenDate) {
        mWhenDate = whenDate;
        // Dropping the cache makes the next add filter again against the new date.
        mCandidateTriggeredLogs = null;
    }

    public void transitionPushVertical() {
        // Slides the just-started entry screen in from the bottom; it is called right after
        // startActivityForResult.
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing);
    }
}
