/*
 * Lists the user's medications fetched from the server and opens dialogs to add, edit or log them.
 * onCreate wires the buttons and calls fetchMedications, whose success stores the list in
 * mMedications and calls updateUI to set visibility and the adapter. The log_medication_on_load
 * extra opens the log dialog once, half a second after the first successful fetch that returns
 * medications. logMedication passes the whole list to LogMedicationDialogFragment, and a dismiss
 * callback reaching this activity triggers another fetch. Each row opens
 * AddEditMedicationDialogFragment for its medication, while the add button opens it with null.
 */
package com.teldatia.medication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityMedicationReminderBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.MedicationsResponse;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.universal.UniversalString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MedicationReminderActivity extends RRNoDrawActivity implements DialogInterface.OnDismissListener {
    /**
     * Optional extras may be null. Boolean.TRUE.equals treats null as false.
     */
    @InjectExtra(optional = true, value = "behave_as_pushed")
    Boolean behaveAsPushed;
    private ActivityMedicationReminderBinding binding;
    @InjectExtra(optional = true, value = "log_medication_on_load")
    private Boolean logMedicationOnLoad;
    /**
     * Null until the first successful fetch. updateUI and noOutstandingDoses read it without a
     * null check, so they run only from the success callback.
     */
    private ArrayList<MedicationsResponse.Medication> mMedications;

    /**
     * Shows the throbber and loads the full medication list with request tag 1. On failure, the
     * network dialog's retry calls this method again.
     */
    private void fetchMedications() {
        this.binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest("medications/all_medications", null, new SAHTTPDelegate<MedicationsResponse>() {
            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                MedicationReminderActivity.this.binding.throbber.throbber.setVisibility(View.GONE);
                GenericNetworkFailureDialog.createDialog(MedicationReminderActivity.this, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        MedicationReminderActivity.this.fetchMedications();
                    }
                }).show();
            }

            @Override
            public void requestSuccess(MedicationsResponse medicationsResponse, int tag) {
                MedicationReminderActivity.this.binding.throbber.throbber.setVisibility(View.GONE);
                MedicationReminderActivity.this.mMedications = medicationsResponse.medications;
                MedicationReminderActivity.this.updateUI();
                // The flag is cleared before the dialog opens, so later refetches, such as the one
                // after a dismiss, do not open it again.
                if (Boolean.TRUE.equals(MedicationReminderActivity.this.logMedicationOnLoad)) {
                    MedicationReminderActivity.this.logMedicationOnLoad = false;
                    if (MedicationReminderActivity.this.mMedications.size() > 0) {
                        MedicationReminderActivity.this.binding.throbber.throbber.setVisibility(View.VISIBLE);
                        // The no-argument Handler posts to the Looper of the thread running this
                        // callback. The throbber is shown during the 500 ms delay and hidden just
                        // before logMedication runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MedicationReminderActivity.this.binding.throbber.throbber.setVisibility(View.GONE);
                                MedicationReminderActivity.this.logMedication();
                            }
                        }, 500L);
                    }
                }
            }
        }, 1, MedicationsResponse.class, this.app);
    }

    private void logMedication() {
        // Does nothing while the list is missing or empty, so the dialog is never opened without
        // medications.
        if (this.mMedications != null && !this.mMedications.isEmpty()) {
            LogMedicationDialogFragment logMedicationDialogFragment = new LogMedicationDialogFragment();
            Bundle bundle = new Bundle();
            // The literal key matches LogMedicationDialogFragment.ALL_MEDICATIONS_ARG, which that
            // fragment reads in onCreate.
            bundle.putParcelableArrayList("all_medications", this.mMedications);
            logMedicationDialogFragment.setArguments(bundle);
            logMedicationDialogFragment.show(getSupportFragmentManager(), "log_medication_dialog");
        }
    }

    /**
     * Returns false as soon as any medication has a non-empty dose list. An empty medication list,
     * or one where every dose list is null or empty, returns true.
     */
    private boolean noOutstandingDoses() {
        Iterator<MedicationsResponse.Medication> it = this.mMedications.iterator();
        while (it.hasNext()) {
            ArrayList<MedicationsResponse.OutstandingDose> doses = it.next().outstandingMedicationDoses;
            if (doses != null && !doses.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches are followed by the dose check, so an empty list hides the log button twice. A
     * non-empty list shows the log button only when some dose is outstanding and the
     * "enable_medication_log_in_popup_menu" config flag is true.
     */
    private void updateUI() {
        if (this.mMedications.isEmpty()) {
            this.binding.infoText.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.enableRemindersContainer.setVisibility(View.GONE);
            this.binding.logMedicationButton.setVisibility(View.GONE);
        } else {
            this.binding.infoText.setVisibility(View.GONE);
            // The enable-reminders prompt is shown only while the "logging_enable_medications"
            // flag is false, and the enable button sets it to true.
            this.binding.enableRemindersContainer.setVisibility(this.app.conf().getBoolean("logging_enable_medications", false) ? View.GONE : View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on every refresh. It holds a reference to the same list
            // that is stored in mMedications.
            this.binding.recyclerView.setAdapter(new MedicationAdapter(this, getSupportFragmentManager(), this.mMedications));
        }
        if (noOutstandingDoses()) {
            this.binding.logMedicationButton.setVisibility(View.GONE);
            return;
        }
        this.binding.logMedicationButton.setVisibility(Application.getConf(this).getBoolean("enable_medication_log_in_popup_menu", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The pop transition runs after the default back handling, only when the activity was
        // opened as pushed.
        super.onBackPressed();
        if (Boolean.TRUE.equals(this.behaveAsPushed)) {
            transitionPopHorizontal();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMedicationReminderBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupActivity(getString(R.string.medication_tracker));
        this.binding.infoText.setText(getString(R.string.help_track_and_remind_medications, UniversalString.getString(this, R.string.short_app_name)));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(getResources().getDrawable(R.drawable.grey_line)));
        // Kept hidden until updateUI decides from the config flag whether to show it.
        this.binding.enableRemindersContainer.setVisibility(View.GONE);
        this.binding.addMedicationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEditMedicationDialogFragment.getInstance(null).show(MedicationReminderActivity.this.getSupportFragmentManager(), "add_edit_dialog");
            }
        });
        this.binding.logMedicationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MedicationReminderActivity.this.logMedication();
            }
        });
        if (Boolean.TRUE.equals(this.behaveAsPushed)) {
            hideNavBarAndExpandViewToFill();
        }
        this.binding.enableRemindersButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Persists the flag with apply and hides the prompt immediately, without waiting
                // for a refetch.
                MedicationReminderActivity.this.app.conf().edit().putBoolean("logging_enable_medications", true).apply();
                MedicationReminderActivity.this.binding.enableRemindersContainer.setVisibility(View.GONE);
            }
        });
        fetchMedications();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fetchMedications();
    }

    /**
     * Binds each medication to a row. A tap on a row opens the add/edit dialog through the
     * FragmentManager that was passed in.
     */
    private static class MedicationAdapter extends RecyclerView.Adapter<MedicationViewHolder> {
        private Context mContext;
        private FragmentManager mFragmentManager;
        private ArrayList<MedicationsResponse.Medication> mMedicationsList;

        MedicationAdapter(Context context, FragmentManager fragmentManager, ArrayList<MedicationsResponse.Medication> medications) {
            this.mContext = context;
            this.mFragmentManager = fragmentManager;
            this.mMedicationsList = medications;
        }

        private Context getContext() {
            return this.mContext;
        }

        public MedicationsResponse.Medication getItem(int position) {
            return this.mMedicationsList.get(position);
        }

        @Override
        public int getItemCount() {
            return this.mMedicationsList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MedicationViewHolder medicationViewHolder, final int position) {
            medicationViewHolder.bind(getContext(), getItem(position));
            // The click listener is replaced on every bind, and getItem reads the list at click
            // time using the position captured at bind time.
            medicationViewHolder.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    AddEditMedicationDialogFragment.getInstance(MedicationAdapter.this.getItem(position)).show(MedicationAdapter.this.mFragmentManager, "add_edit_dialog");
                }
            });
        }

        @Override
        @NonNull
        public MedicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MedicationViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_medication, parent, false));
        }
    }

    /**
     * Finds the row's three text views once, and bind fills them for each medication.
     */
    private static class MedicationViewHolder extends ViewHolderWithClickListeners {
        private TextView medicationName;
        private TextView dosage;
        private TextView nextReminder;

        MedicationViewHolder(View view) {
            super(view);
            this.medicationName = (TextView) view.findViewById(R.id.medication_name);
            this.dosage = (TextView) view.findViewById(R.id.dosage);
            this.nextReminder = (TextView) view.findViewById(R.id.next_reminder);
        }

        public void bind(Context context, MedicationsResponse.Medication medication) {
            this.medicationName.setText(medication.medicationName);
            this.dosage.setText(medication.dosageString);
            // The next-reminder text comes from the medication and needs a context, which the
            // adapter passes in.
            this.nextReminder.setText(medication.nextReminderString(context));
        }
    }
}
