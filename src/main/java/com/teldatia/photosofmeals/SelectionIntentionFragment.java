/*
 * Full-screen list of suggested intentions from the activity-scoped MealPhotoViewModel. Picking a
 * row stores it through setIntentions and asks the host to pop this fragment. The host activity
 * must implement MealPhotoEventListener, which onAttach checks.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewBinding;
import com.teldatia.util.adapter.SimpleStringAdapter;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class SelectionIntentionFragment extends Fragment {

  private MealPhotoViewModel mViewModel;
  private MealPhotoEventListener mListener;
  private FragmentToolbarRecyclerViewBinding binding;

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    // Rethrows with a message naming the host so a wrong host fails at attach time rather than on
    // the first click.
    try {
      mListener = (MealPhotoEventListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          context.toString() + " must implement MealPhotoEventListener");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoping to the activity lets other screens of the same activity that obtain
    // MealPhotoViewModel this way read the chosen intention.
    mViewModel = new ViewModelProvider(getActivity(),
        new AllFlavorsViewModelFactory(getActivity())).get(MealPhotoViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentToolbarRecyclerViewBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbarLayout.toolbar.setTitle(R.string.select_an_intention);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The suggestion list is read once when the view is created; later view-model changes are not
    // reflected.
    binding.recyclerView.setAdapter(new SimpleStringAdapter(
        getContext(),
        mViewModel.getSuggestedIntentions(),
        this::onSuggestionClicked));
  }

  private void onSuggestionClicked(String suggestion) {
    onIntentionSelected(suggestion);
  }

  private void onIntentionSelected(String intention) {
    // The choice is stored before popping, so it is already in the view model when this screen
    // goes away.
    mViewModel.setIntentions(intention);
    mListener.popFragment();
  }

}
