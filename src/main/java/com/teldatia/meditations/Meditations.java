package com.teldatia.meditations;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The meditations the user's clinicians packaged for them, newest first as the server sends them.
 * Playing one from here is not joined yet (MeditationActivity waits on its view model).
 */
public class Meditations extends RRNoDrawActivity {

    /** One row of the list: an assigned meditation. */
    public static class AssignedMeditationRowData {
        private final Meditation mMeditation;

        public AssignedMeditationRowData(Meditation meditation) {
            mMeditation = meditation;
        }

        public Meditation getPackagedMediation() {
            return mMeditation;
        }
    }

    public interface OnAssignedMeditationClickListener {
        void onClick(AssignedMeditationRowData rowData, DialogInterface.OnDismissListener onDismissListener);
    }

    private ActivityFragmentWithNavAndToolbarBinding binding;
    private final ArrayList<AssignedMeditationRowData> mRows = new ArrayList<>();
    private RecyclerView.Adapter<AssignedMeditationViewHolder> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentWithNavAndToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.meditations));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final OnAssignedMeditationClickListener clickListener = (rowData, onDismiss) -> onDismiss.onDismiss(null);
        mAdapter = new RecyclerView.Adapter<AssignedMeditationViewHolder>() {
            @NonNull
            @Override
            public AssignedMeditationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return AssignedMeditationViewHolder.create(Meditations.this, parent, clickListener);
            }

            @Override
            public void onBindViewHolder(@NonNull AssignedMeditationViewHolder holder, int position) {
                holder.bind(mRows.get(position));
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        };
        list.setAdapter(mAdapter);
        binding.fragmentContainer.addView(list);

        fetchMeditations();
    }

    private void fetchMeditations() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("patient_meditations", null,
                new SAHTTPDelegate<PatientMeditations>() {
                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int statusCode,
                                              HashMap<String, Object> extras) {
                        binding.throbber.throbber.setVisibility(View.GONE);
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
                        mRows.clear();
                        if (result.packagedMeditations != null) {
                            for (Meditation meditation : result.packagedMeditations) {
                                mRows.add(new AssignedMeditationRowData(meditation));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, 0, PatientMeditations.class, app);
    }
}
