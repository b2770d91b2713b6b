package com.teldatia.reasonsToRecover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentEditRecoveryReasonsBinding;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;
import com.teldatia.jsonmapped.review7.DomainOption;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;

/**
 * Picks which life domains are reasons to recover. Gets the current "reasons" and the offered
 * "domains" in its arguments; Done hands the picked domains, with the text and images already
 * written for them, to the activity's saveReasons.
 */
public class EditReasonsDialogFragment extends DialogFragment {
    private ReasonsEventListener mListener;
    private final ArrayList<ReasonToRecover> mPicked = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (ReasonsEventListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEditRecoveryReasonsBinding binding = FragmentEditRecoveryReasonsBinding.inflate(inflater, container, false);
        binding.toolbarLayout.toolbar.setTitle(R.string.reasons_to_recover);

        ArrayList<ReasonToRecover> reasons = getArguments().getParcelableArrayList("reasons");
        final ArrayList<DomainOption> domains = getArguments().getParcelableArrayList("domains");
        if (reasons != null) {
            mPicked.addAll(reasons);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<CheckBoxViewHolder>() {
            @NonNull
            @Override
            public CheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CheckBoxViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_right_checkbox, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CheckBoxViewHolder holder, int position) {
                final DomainOption domain = domains.get(position);
                holder.bind(indexOf(domain.id) >= 0, domain.text, (button, checked) -> {
                    int index = indexOf(domain.id);
                    if (checked && index < 0) {
                        ReasonToRecover reason = new ReasonToRecover();
                        reason.id = domain.id;
                        reason.domainName = domain.text;
                        mPicked.add(reason);
                    } else if (!checked && index >= 0) {
                        mPicked.remove(index);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return domains == null ? 0 : domains.size();
            }
        });

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mListener.saveReasons(mPicked);
                dismiss();
            }
        });
        return binding.getRoot();
    }

    private int indexOf(String domainId) {
        for (int i = 0; i < mPicked.size(); i++) {
            if (mPicked.get(i).id != null && mPicked.get(i).id.equals(domainId)) {
                return i;
            }
        }
        return -1;
    }
}
