/*
 * Last step before upload: shows the chosen photo, asks for a hunger level before the meal, and
 * starts the upload. It reads the photo URI and UploadPhotoExtras from the activity-scoped
 * MealPhotoViewModel. It adds the hunger value to those extras, writes them back and then calls
 * the listener.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentMealPhotoHungerBinding;
import com.teldatia.jsonmapped.UploadPhotoExtras;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class MealPhotoHungerFragment extends Fragment {

  private MealPhotoViewModel mViewModel;
  /**
   * Set only when the host context implements MealPhotoEventListener.
   */
  private MealPhotoEventListener mListener;

  private FragmentMealPhotoHungerBinding binding;

  @Override
  public void onAttach(@NotNull Context context) {
    super.onAttach(context);
    if (context instanceof MealPhotoEventListener) {
      mListener = (MealPhotoEventListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Same activity-scoped instance the exchange fragment fills, so the extras and photo URI set
    // earlier are visible here.
    mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
        .get(MealPhotoViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentMealPhotoHungerBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.toolbarLayout.toolbar.setTitle(R.string.hunger);

    ImageView imageView = view.findViewById(R.id.topImage);
    // Loads the photo from the URI held in the shared view model.
    imageView.setImageURI(mViewModel.getPhotoUri());

    binding.hungerScaleView.setIsBefore(true);
    binding.hungerScaleView.setRealtimeCopy(true);
    binding.uploadPhotoButton.setOnClickListener(this::onUploadClicked);

  }

  private void onUploadClicked(View view) {
    UploadPhotoExtras uploadPhotoExtras = mViewModel.getUploadPhotoExtras();
    // Adds to the extras already stored, so the exchange answers from the earlier step are kept in
    // the same object.
    uploadPhotoExtras.hungerFullScaleBeforeMeal = binding.hungerScaleView.getSelectedHumanValue();
    // Stored again before uploadPhoto so the listener reads the complete extras, hunger value
    // included.
    mViewModel.setUploadPhotoExtras(uploadPhotoExtras);
    mListener.uploadPhoto();
  }

}
