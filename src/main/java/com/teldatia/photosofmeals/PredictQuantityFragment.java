/*
 * Second step of the meal-photo flow: asks for an optional quantity for each selected prediction,
 * shows the photo as the last list row, and takes an optional comment. QuantityAdapter writes each
 * entered quantity straight into its prediction object, so saving sends that same list with the
 * comment as the note. The comment switches between a read-only text and an editor, and only the
 * read-only text counts as the note. An edit must therefore be committed, by the save button or by
 * losing focus, to be included. A successful save asks the listener to move on; a failure offers a
 * retry.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentPredictQuantityBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.MealPhotoPrediction;
import com.teldatia.suggestionbar.SuggestionBar;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PredictQuantityFragment extends Fragment {
  private FragmentPredictQuantityBinding binding;
  private MealPhotoPredictEventListener mListener;
  private MealPhotoViewModel mViewModel;
  private QuantityAdapter mAdapter;

  public PredictQuantityFragment() {
    // Required empty public constructor
  }

  /**
   * Add comment: shows the focused editor and the save button and hides the add button.
   * saveEditComment never shows the add button again, so later edits go through the edit button.
   */
  private void showEditComment(View view) {
    binding.editCommentText.setVisibility(View.VISIBLE);
    binding.editCommentText.requestFocus();
    binding.saveCommentButton.setVisibility(View.VISIBLE);
    binding.addCommentButton.setVisibility(View.GONE);
  }

  private void onSaveCommentClicked(View view) {
    saveEditComment();
  }

  private void onEditCommentFocusChanged(View view, boolean hasFocus) {
    if (!hasFocus) {
      // hide keyboard and save
      saveEditComment();
    }
  }

  private void onEditCommentClicked(View view) {
    // Edit: copies the saved comment into the editor so editing starts from the current text, then
    // swaps the text and edit button for the editor and save button.
    binding.editCommentText.setText(binding.commentText.getText().toString());
    binding.editButton.setVisibility(View.GONE);
    binding.commentText.setVisibility(View.GONE);
    binding.editCommentText.setVisibility(View.VISIBLE);
    binding.editCommentText.requestFocus();
    binding.saveCommentButton.setVisibility(View.VISIBLE);
  }

  private void onDoneClicked(View view) {
    saveAnnotations();
  }

  private void onSaveAnnotationsResult(RequestState requestState) {
    // On failure the network dialog's callback calls saveAnnotations again, which starts a new
    // request and a new observation.
    if (requestState.isSuccess) {
      mListener.switchAfterPredictQuantity();
    } else {
      GenericNetworkFailureDialog.createDialog(getContext(), () -> saveAnnotations()).show();
    }
  }

  private void saveAnnotations() {
    // The note is read from the displayed comment text, not from the editor, so uncommitted typing
    // is left out.
    mViewModel.saveAnnotations(getPredictionsWithQuantities(), getNote()).
        observe(getViewLifecycleOwner(), this::onSaveAnnotationsResult);
  }

  private void saveEditComment() {
    // Commits the editor text to the displayed comment, switches back to read-only and hides the
    // keyboard. Both the save button and focus loss call this, so it can run twice for one edit
    // with the same result.
    binding.commentText.setText(binding.editCommentText.getText().toString());
    binding.editCommentText.setVisibility(View.GONE);
    binding.saveCommentButton.setVisibility(View.GONE);
    binding.commentText.setVisibility(View.VISIBLE);
    binding.editButton.setVisibility(View.VISIBLE);
    KeyboardUtil.hideKeyboard(getContext(), binding.editCommentText);
  }

  public String getNote() {
    String note = binding.commentText.getText().toString();
    // An empty comment becomes null, so no note is sent unless some text was committed.
    return note.isEmpty() ? null : note;
  }

  public ArrayList<MealPhotoPrediction> getPredictionsWithQuantities() {
    // Returns the adapter's own list, which carries the quantities written by the row listeners.
    return mAdapter.getPredictions();
  }

  @Override
  public void onAttach(@NonNull @NotNull Context context) {
    super.onAttach(context);
    if (context instanceof MealPhotoPredictEventListener) {
      mListener = (MealPhotoPredictEventListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AllFlavorsViewModelFactory factory = new AllFlavorsViewModelFactory(getActivity());
    mViewModel = new ViewModelProvider(getActivity(), factory).get(MealPhotoViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = FragmentPredictQuantityBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.toolbarLayout.toolbar.setTitle(R.string.quantities_optional);

    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The rows come from the selection stored by the description step. The photo URI is passed as
    // a string, or as null when none is set.
    if (mViewModel.getSelectedPredictions() != null) {
      mAdapter = new QuantityAdapter(getContext(), mViewModel.getSelectedPredictions(),
          mViewModel.getPhotoUri() == null ? null : mViewModel.getPhotoUri().toString(),
          binding.suggestionBar);
      recyclerView.setAdapter(mAdapter);
    }

    binding.addCommentButton.setOnClickListener(this::showEditComment);
    binding.saveCommentButton.setOnClickListener(this::onSaveCommentClicked);
    binding.editCommentText.setOnFocusChangeListener(this::onEditCommentFocusChanged);
    binding.editButton.setOnClickListener(this::onEditCommentClicked);
    binding.doneButton.setOnClickListener(this::onDoneClicked);
  }

  public void setMealPhotoEventListener(MealPhotoPredictEventListener listener) {
    mListener = listener;
  }

  /**
   * Each view type 0 row shows one prediction, and the single trailing row of type 1 shows the
   * photo. For example, three predictions give quantity rows 0 to 2 and the image at row 3.
   */
  public static class QuantityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<MealPhotoPrediction> mPredictionList;
    private final Context mContext;
    private final String mPhotoUriString;
    private final SuggestionBar mSuggestionBar;

    QuantityAdapter(Context context, ArrayList<MealPhotoPrediction> predictionList,
                    String photoUriString, SuggestionBar suggestionBar) {
      mContext = context;
      mPredictionList = predictionList;
      mPhotoUriString = photoUriString;
      mSuggestionBar = suggestionBar;
    }

    private int getInputType(String quantityKeyboardType) {
      // Only the exact value numeric gives a number keyboard; any other value, null included,
      // gives text.
      if ("numeric".equals(quantityKeyboardType)) {
        return InputType.TYPE_CLASS_NUMBER;
      } else {
        return InputType.TYPE_CLASS_TEXT;
      }
    }

    @Override
    public int getItemCount() {
      // For the image
      return mPredictionList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
      return position < mPredictionList.size() ? 0 : 1;
    }

    ArrayList<MealPhotoPrediction> getPredictions() {
      return mPredictionList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (getItemViewType(position) == 0) {
        MealPhotoPrediction prediction = mPredictionList.get(position);
        QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
        quantityViewHolder.bind(prediction.text, prediction.quantity,
                this.getInputType(prediction.quantityKeyboardType), prediction.quantityHintOptions);
        // Each edit is stored on the prediction at once, so nothing has to be collected from the
        // rows when saving.
        quantityViewHolder.setOnQuantityChangeListener(quantity -> prediction.quantity = quantity);
      } else if (mPhotoUriString != null) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.bind(mPhotoUriString);
      }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      if (viewType == 0) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_quantity, parent, false);
        viewHolder = new QuantityViewHolder(view, mContext, mSuggestionBar);
      } else {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false);
        viewHolder = new ImageViewHolder(view);
      }
      return viewHolder;
    }
  }
}
