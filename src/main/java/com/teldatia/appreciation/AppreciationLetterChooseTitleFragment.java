/*
 * Shows a vertical list of letter titles, divided by grey lines, and reports the tapped title to
 * the host activity. The host is cast to the single-method listener in onAttach, the titles are
 * read from the arguments in onCreate, and onViewCreated builds the adapter from both, so the
 * adapter relies on that order. A tap logs an analytics event with the title and then forwards the
 * title. The host decides what comes next.
 */
package com.teldatia.appreciation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAppreciationLetterChooseTitleBinding;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.ArrayList;
import java.util.List;

public class AppreciationLetterChooseTitleFragment extends Fragment {

    /**
     * Bundle key for the ArrayList<String> of titles; the host must set it before creation because
     * onCreate reads it.
     */
    public static final String TITLES_ARG = "titles";

    private ArrayList<String> mTitles;
    private ChooseTitleEventListener mListener;

    private FragmentAppreciationLetterChooseTitleBinding binding;

    /**
     * The host must implement this interface. It has only one outcome, because this step has no
     * skip button.
     */
    public interface ChooseTitleEventListener {

        void onTitleChosen(String title);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a message naming the host if the host does not implement the
        // interface.
        try {
            mListener = (ChooseTitleEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ChooseTitleEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitles = getArguments().getStringArrayList(TITLES_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAppreciationLetterChooseTitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinearLayoutManager defaults to a vertical orientation, so the titles show as one column
        // in list order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new TitleAdapter(mTitles, mListener));

        // The grey line drawable is drawn between rows by the item decoration.
        Drawable divider = getResources().getDrawable(R.drawable.grey_line);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(divider));
    }

    /**
     * One row per title, in the order the host supplied them.
     */
    private class TitleAdapter extends RecyclerView.Adapter<TextViewHolder> {

        private List<String> titles;
        private ChooseTitleEventListener listener;

        TitleAdapter(List<String> titles,
                     ChooseTitleEventListener listener) {

            this.titles = titles;
            this.listener = listener;
        }

        private String getTitle(final int position) {
            return titles.get(position);
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
            // The title is captured as final so the listener set on this bind reports it. Each
            // bind replaces the listener, so a recycled row never reports its old title.
            final String title = getTitle(position);
            holder.bind(title);

            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is logged as the event value before it is passed to the host.
                    RRAnalytics.event("AppreciationLetterSolicitationNotif", "Clicked", "TitleChosen", RRAnalytics.valueStr1(title), "Fe9cheet");
                    listener.onTitleChosen(title);
                }
            });
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching; the RecyclerView adds the row itself.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_letter_title, parent, false);
            return new TextViewHolder(v);
        }
    }
}
