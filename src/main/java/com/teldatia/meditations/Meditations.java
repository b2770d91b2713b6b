/*
 * Lists the user's packaged meditations and lets the user view, edit, delete or add one.
 * fetchMeditations loads the answer, keeps it for the Add menu and the dialog, and turns its
 * packaged meditations into mRows. refreshList rebuilds mItems from mRows by sentByRequester, with
 * a Boolean header before each non-empty group, and the adapter reads only mItems. The
 * MeditationEventListener callbacks change mRows and rebuild the list, and delete goes through
 * MeditationViewModel with a retry on failure.
 */
package com.teldatia.meditations;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentWithNavAndToolbarBinding;
import com.teldatia.jsonmapped.PatientMeditations;
import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.dialog.RRParentDialogFragment;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The meditations packaged for the user, newest first as the server sends them, the clinicians'
 * and the user's own each under a header. A tap offers view (plays it in MeditationActivity), and for the user's own meditations edit (the
 * meditation dialog at its configure step) and delete; Add opens the dialog at its scene step.
 */
public class Meditations extends RRNoDrawActivity implements MeditationEventListener {

    /** One row of the list: an assigned meditation. */
    public static class AssignedMeditationRowData {
        private final Meditation mMeditation;

        public AssignedMeditationRowData(Meditation meditation) {
            mMeditation = meditation;
        }

        public Meditation getPackagedMeditation() {
            return mMeditation;
        }
    }

    public interface OnAssignedMeditationClickListener {
        /**
         * The dismiss listener is passed on to the action dialog.
         */
        void onClick(AssignedMeditationRowData rowData, DialogInterface.OnDismissListener onDismissListener);
    }

    private ActivityFragmentWithNavAndToolbarBinding binding;
    /**
     * Item view types: a header item in mItems is a Boolean, and a meditation row is an
     * AssignedMeditationRowData.
     */
    private static final int HEADER_TYPE = 0;
    private static final int ROW_TYPE = 1;

    /**
     * Rows in the server's order, with added meditations inserted at the front; mItems is derived
     * from this list.
     */
    private final ArrayList<AssignedMeditationRowData> mRows = new ArrayList<>();
    /** What the list shows: the clinicians' meditations, then the user's own, each under its header (a Boolean: by you). */
    private final ArrayList<Object> mItems = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Null until the first successful load; it gates the Add menu and goes to the meditation
     * dialog.
     */
    private PatientMeditations mPatientMeditations;
    private MeditationViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentWithNavAndToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.meditations));
        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(MeditationViewModel.class);

        // The list is built in code and added into the layout's fragment container.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final OnAssignedMeditationClickListener clickListener = this::showActions;
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // getItemViewType picks the holder, and only meditation rows get the click
                // listener.
                return viewType == HEADER_TYPE ? AssignedByViewHolder.create(Meditations.this, parent)
                        : AssignedMeditationViewHolder.create(Meditations.this, parent, clickListener);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object item = mItems.get(position);
                // These casts rely on getItemViewType using the same instanceof test, so a Boolean
                // item always reaches a header holder.
                if (item instanceof Boolean) {
                    ((AssignedByViewHolder) holder).bind((Boolean) item);
                } else {
                    ((AssignedMeditationViewHolder) holder).bind((AssignedMeditationRowData) item);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return mItems.get(position) instanceof Boolean ? HEADER_TYPE : ROW_TYPE;
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        };
        list.setAdapter(mAdapter);
        binding.fragmentContainer.addView(list);

        fetchMeditations();
    }

    private void fetchMeditations() {
        // The throbber stays until either callback hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("patient_meditations", null,
                new SAHTTPDelegate<PatientMeditations>() {
                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int statusCode,
                                              HashMap<String, Object> extras) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // Retry repeats the whole fetch and shows the throbber again.
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                fetchMeditations();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(PatientMeditations result, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        mPatientMeditations = result;
                        // Rows are replaced, not merged, so a refetch shows exactly the server's
                        // list.
                        mRows.clear();
                        if (result.packagedMeditations != null) {
                            for (Meditation meditation : result.packagedMeditations) {
                                mRows.add(new AssignedMeditationRowData(meditation));
                            }
                        }
                        refreshList();
                        // Rebuilds the menu so Add appears now that mPatientMeditations is set.
                        invalidateOptionsMenu();
                    }
                }, 0, PatientMeditations.class, app);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Offered once the library (part of the meditations answer) is here.
        if (mPatientMeditations != null) {
            getMenuInflater().inflate(R.menu.meditations_add_menu, menu);
        }
        // Returns true so the menu is shown, though it stays empty until the answer arrives.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_meditation) {
            showMeditationDialog(MeditationDialogType.CHOOSE_SCENE, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showActions(AssignedMeditationRowData rowData, DialogInterface.OnDismissListener onDismiss) {
        Meditation meditation = rowData.getPackagedMeditation();
        AssignedMeditationDialog dialog = new AssignedMeditationDialog();
        // Only the meditations the user made themselves can be changed.
        dialog.setMeditationEditable(meditation.sentByRequester);
        dialog.setOnDismissListener(onDismiss);
        // Every button dismisses the dialog first; any other id only dismisses it.
        dialog.setOnClickListener(buttonId -> {
            dialog.dismiss();
            if (buttonId == R.id.view) {
                Intent intent = new Intent(this, MeditationActivity.class);
                intent.putExtra(MeditationActivity.MEDITATION_EXTRA, meditation);
                startActivity(intent);
            } else if (buttonId == R.id.edit) {
                showMeditationDialog(MeditationDialogType.CONFIGURE, meditation);
            } else if (buttonId == R.id.delete) {
                delete(meditation);
            }
        });
        dialog.show(getSupportFragmentManager(), "assigned_meditation");
    }

    private void delete(Meditation meditation) {
        // Each attempt observes its own LiveData, bound to this activity's lifecycle. Success
        // removes the row through meditationDeleted, and failure offers a retry that sends the
        // delete again.
        mViewModel.deleteMeditation(meditation.ref).observe(this, state -> {
            if (state.isSuccess) {
                meditationDeleted(meditation.ref);
            } else {
                genericNetworkFailureWithRetry(state.failureType, () -> delete(meditation));
            }
        });
    }

    /** The meditation dialog: a new one from its scene step, or the given one at its configure step. */
    private void showMeditationDialog(MeditationDialogType firstStep, Meditation meditation) {
        Bundle args = new Bundle();
        // The step travels as its int, which MeditationDialogType.fromInt maps back.
        args.putInt(RRParentDialogFragment.DIALOG_TYPE_ARG, firstStep.getInt());
        // The whole meditations answer goes along, for editing as well as for adding.
        args.putParcelable(MeditationParentDialogFragment.PATIENT_MEDITATIONS_KEY, mPatientMeditations);
        if (meditation != null) {
            args.putParcelable(MeditationParentDialogFragment.PACKAGED_MEDITATION_KEY, meditation);
        }
        MeditationParentDialogFragment dialog = new MeditationParentDialogFragment();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "meditation");
    }

    private void refreshList() {
        mItems.clear();
        // False comes first, so the clinicians' group precedes the user's own, and each group
        // keeps mRows order. Rows A (by you), B (clinician), C (by you) give [false, B, true, A,
        // C].
        for (boolean byYou : new boolean[]{false, true}) {
            boolean headed = false;
            for (AssignedMeditationRowData row : mRows) {
                if (row.getPackagedMeditation().sentByRequester == byYou) {
                    // A header goes in only before a group's first row, so an empty group gets no
                    // header.
                    if (!headed) {
                        mItems.add(byYou);
                        headed = true;
                    }
                    mItems.add(row);
                }
            }
        }
        // A full rebind, since headers can appear or vanish with any change.
        mAdapter.notifyDataSetChanged();
    }

    private int indexOf(String ref) {
        for (int i = 0; i < mRows.size(); i++) {
            // The first matching row wins; the result is -1 when the ref is not listed.
            if (mRows.get(i).getPackagedMeditation().ref.equals(ref)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void meditationAdded(Meditation meditation) {
        // The new meditation goes to the front of mRows, so grouping puts it at the top of its
        // group.
        mRows.add(0, new AssignedMeditationRowData(meditation));
        refreshList();
    }

    @Override
    public void onEdit(String ref, Meditation meditation) {
        int index = indexOf(ref);
        // An edit for a ref that is not listed is ignored.
        if (index >= 0) {
            mRows.set(index, new AssignedMeditationRowData(meditation));
            refreshList();
        }
    }

    @Override
    public void meditationDeleted(String ref) {
        int index = indexOf(ref);
        // A delete for a ref that is not listed is ignored.
        if (index >= 0) {
            mRows.remove(index);
            refreshList();
        }
    }
}
