/*
 * Shows the meal photo with its suggested food items as tags the user can toggle and add to, then
 * either moves on to the quantity step or skips. Suggestions come from the activity-scoped
 * MealPhotoViewModel. The PredictionAdapter flips each prediction's selected flag in place, and
 * getSelectedPredictions filters on those flags. Next stores the selection in the view model
 * before asking the listener to switch. Skip counts skips and may offer to turn auto-detect off;
 * it then saves the current selection with no note and asks the listener to switch once saving
 * reports back. With no suggestions the fragment switches away at once, or as soon as a listener
 * arrives.
 */
package com.teldatia.photosofmeals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.databinding.FragmentPredictDescBinding;
import com.teldatia.helpers.MealPhotoAutoDetect;
import com.teldatia.jsonmapped.MealPhotoPrediction;
import com.teldatia.util.StaggeredLayoutManager;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class PredictDescFragment extends Fragment {
  private static final String TAG = PredictDescFragment.class.getSimpleName();

  private FragmentPredictDescBinding binding;
  private MealPhotoPredictEventListener mListener;
  private MealPhotoViewModel mViewModel;
  /**
   * Holds the skip counter and the asked-to-disable flag, which handleSkip and both dialog
   * callbacks read and update; built in onCreate from the context.
   */
  private MealPhotoAutoDetect mMealPhotoAutoDetect;
  private PredictionAdapter mAdapter;
  /**
   * Set when onViewCreated finds no suggestions before any listener is known, so
   * setMealPhotoEventListener can deliver the pending switch later.
   */
  private boolean mDoSwitchAfterSkipPredictions = false;

  public PredictDescFragment() {
    // Required empty public constructor
  }

  /**
   * Positive answer to the disable prompt: turns auto-detect off and persists that through the
   * view model, then carries on with the skip by saving, just as the negative answer does.
   */
  private void disableAutoDetectAndSave(DialogInterface dialog, int which) {
    mMealPhotoAutoDetect.setEnabled(false);
    mViewModel.saveAutoDetectSettings(mMealPhotoAutoDetect);
    dialog.dismiss();
    saveAnnotations();
  }

  /**
   * Negative answer: records that the user was asked, so handleSkip will not prompt again while
   * that flag holds, then carries on with the skip by saving.
   */
  private void declineAutoDetectDisable(DialogInterface dialog, int which) {
    mMealPhotoAutoDetect.setAskedToDisable();
    dialog.dismiss();
    saveAnnotations();
  }

  private void onSkipClicked(View view) {
    handleSkip();
  }

  private void onNextClicked(View view) {
    // The selection must be in the view model before switching, because PredictDialogFragment
    // checks it for emptiness and PredictQuantityFragment builds its list from it.
    mViewModel.setSelectedPredictions(getSelectedPredictions());
    mListener.switchToPredictQuantity();
  }

  private void handleSkip() {
    // The count is raised before the test, so the prompt appears once the count passes 2. Starting
    // from 0, that is the third counted skip, as long as the user has not been asked already.
    mMealPhotoAutoDetect.increaseSkipCount();

    if (mMealPhotoAutoDetect.getSkipCount() > 2 && !mMealPhotoAutoDetect.haveAskedToDisable()) {
      AlertDialog dialog = new AlertDialog.Builder(getContext())
          .setMessage(R.string.disable_auto_detect_msg)
          .setPositiveButton(R.string.yes, this::disableAutoDetectAndSave)
          .setNegativeButton(R.string.no, this::declineAutoDetectDisable)
          .create();
      dialog.show();
    } else {
      // Below the threshold, or once the user has been asked, a skip saves straight away without a
      // prompt.
      saveAnnotations();
    }
  }

  /**
   * The request state is not inspected; the switch happens whenever the save result is emitted.
   */
  private void onAnnotationsSaved(RequestState requestState) {
    mListener.switchAfterSkipPredictions();
  }

  private void saveAnnotations() {
    // Saves whatever tags are still selected with a null note, and observes the result against the
    // view lifecycle owner rather than the fragment's.
    mViewModel.saveAnnotations(getSelectedPredictions(), null).observe(getViewLifecycleOwner(), this::onAnnotationsSaved);
  }

  public ArrayList<MealPhotoPrediction> getSelectedPredictions() {
    // Before onViewCreated, or when there were no suggestions, no adapter exists, so an empty list
    // is returned instead of null.
    if (mAdapter == null) {
      return new ArrayList<>();
    }
    return mAdapter.getSelectedPredictions();
  }

  /**
   * Wraps a single tag TextView whose selected state drives its look; showPlus adds or clears a
   * leading plus icon.
   */
  private class TextViewHolder extends RecyclerView.ViewHolder {
    private TextView mTextView;

    public TextViewHolder(TextView itemView) {
      super(itemView);
      mTextView = itemView;
    }

    public void bind(String s) {
      bind(s, false);
    }

    public void setOnClickListener(View.OnClickListener listener) {
      mTextView.setOnClickListener(listener);
    }

    public void showPlus(boolean showFlag) {
      if (showFlag) {
        // The icon is tinted with the primary theme color through SRC_IN and shrunk to two thirds
        // of its intrinsic size; for example, 72 by 72 px becomes 48 by 48 px.
        Drawable plus = getContext().getDrawable(R.drawable.ic_add_black_24dp);
        plus.setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.theme_color_primary), PorterDuff.Mode.SRC_IN));
        int h = plus.getIntrinsicHeight() * 2 / 3;
        int w = plus.getIntrinsicWidth() * 2 / 3;
        // Bounds must be set here because setCompoundDrawables draws the drawable at its own
        // bounds, not at its intrinsic size.
        plus.setBounds(0, 0, w, h);
        // Converts 5 dp to pixels for the current display density, for example 10 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
        mTextView.setCompoundDrawablePadding(padding);
        mTextView.setCompoundDrawables(plus, null, null, null);
      } else {
        // Clearing is needed because holders are recycled, and a row that once showed the more tag
        // would otherwise keep the icon.
        mTextView.setCompoundDrawables(null, null, null, null);
      }
    }

    public void bind(String s, boolean selected) {
      mTextView.setText(s);
      mTextView.setSelected(selected);
    }
  }

  private class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int mCount;
    private final List<String> mRandomStrings;
    private boolean mAlphabetized = false;
    private int mAlphaState = (int)'A';

    public TestAdapter(int count) {
      this(count, false);
    }

    public TestAdapter(int count, boolean isAlphabetized) {
      mCount = count;
      mAlphabetized = isAlphabetized;
      mRandomStrings = new ArrayList<>(mCount);

      for (int i = 0; i < mCount; i++) {
        mRandomStrings.add(generateRandomStr() + ' ' + i);
      }
    }

    private String generateRandomStr() {
      Random r = new Random();

      int length = r.nextInt(15) + 5;
      StringBuilder sb = new StringBuilder(length);

      for (int i = 0; i < length; i++) {
        int base = i == 0 ? (int) 'A' : (int) 'a';
        char c = (char)(r.nextInt(26) + base);
        if (mAlphabetized && i == 0) {
          c = (char)mAlphaState;
          mAlphaState++;
          if (mAlphaState > (int)'Z') {
            mAlphaState = (int)'A';
          }
        }
        sb.append(c);
      }

      return sb.toString();
    }

    @Override
    public int getItemCount() {
      return mCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      String s = mRandomStrings.get(position);
      ((TextViewHolder) holder).bind(s);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
      TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.list_item_tag, parent, false);
      return new TextViewHolder(view);
    }
  }

  /**
   * Lists the predictions as tags plus one trailing more tag. It changes the list it was given in
   * place, both the selected flags and the appended items.
   */
  private class PredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MealPhotoPrediction> mPredictionList;

    public PredictionAdapter(ArrayList<MealPhotoPrediction> predictList) {
      mPredictionList = predictList;
    }

    @Override
    public int getItemCount() {
      // For the "more" button
      return mPredictionList.size() + 1;
    }

    /**
     * Blank or whitespace-only input adds nothing; the dialog is dismissed either way.
     */
    private void onMoreItemsEntered(EditText editText, DialogInterface dialog, int which) {
      String moreItems = editText.getText().toString().trim();
      if (!moreItems.isEmpty()) {
        parseAndAddItems(moreItems);
      }
      dialog.dismiss();
    }

    private void showMoreItemsDialog(View view) {
      View moreItemsView =  getLayoutInflater().inflate(R.layout.prompt_photo_prediction_more, null);
      final EditText editText = moreItemsView.findViewById(R.id.moreTextEdit);
      editText.setHint(R.string.e_g_rice_beans_water);

      AlertDialog dialog = new AlertDialog.Builder(getContext())
          .setView(moreItemsView)
          .setPositiveButton(R.string.add, (d, which) -> onMoreItemsEntered(editText, d, which))
          .create();
      dialog.show();
    }

    /**
     * Each comma-separated part becomes a selected prediction with score 0, appended after the
     * existing ones. With 4 items, for example, the input rice, beans inserts rows 4 and 5, and
     * announcing only that range moves the more tag to row 6.
     */
    private void parseAndAddItems(String moreItems) {
      String[] tokens = moreItems.split(",");

      int originalListCount = mPredictionList.size();

      for (String token : tokens) {
        MealPhotoPrediction prediction = new MealPhotoPrediction();
        prediction.text = token.trim();
        prediction.selected = true;
        prediction.score = 0.0;
        mPredictionList.add(prediction);
      }

      this.notifyItemRangeInserted(originalListCount, tokens.length);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
      // Positions below the list size are predictions; the one position equal to the size is the
      // more tag.
      if (position < mPredictionList.size()) {
        MealPhotoPrediction prediction = mPredictionList.get(position);
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.bind(prediction.text, prediction.selected);
        textViewHolder.showPlus(false);
        // A click flips both the model flag and the view's selected state directly, with no
        // rebind. Each time a recycled holder is bound, the new listener replaces the old one.
        textViewHolder.setOnClickListener(v -> {
          prediction.selected = !prediction.selected;
          v.setSelected(prediction.selected);
        });
      } else {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        // The more tag is always shown unselected and opens the add-items dialog.
        textViewHolder.bind(getString(R.string.more), false);
        textViewHolder.showPlus(true);
        textViewHolder.setOnClickListener(this::showMoreItemsDialog);
      }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
      TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.list_item_tag, parent, false);
      return new TextViewHolder(view);
    }

    public ArrayList<MealPhotoPrediction> getSelectedPredictions() {
      // Builds a new list of the predictions whose flag is set, in display order, including items
      // added through the more dialog.
      ArrayList<MealPhotoPrediction> selected = new ArrayList<>();
      for (MealPhotoPrediction prediction : mPredictionList) {
        if (prediction.selected) {
          selected.add(prediction);
        }
      }
      return selected;
    }
  }

  @Override
  public void onAttach(@NonNull @NotNull Context context) {
    super.onAttach(context);
    if (context instanceof MealPhotoEventListener) {
      mListener = (MealPhotoPredictEventListener) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AllFlavorsViewModelFactory factory = new AllFlavorsViewModelFactory(getActivity());
    mViewModel = new ViewModelProvider(getActivity(), factory).get(MealPhotoViewModel.class);
    mMealPhotoAutoDetect = new MealPhotoAutoDetect(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = FragmentPredictDescBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.toolbarLayout.toolbar.setTitle(R.string.select_food_items);

    if (mViewModel.getPhotoUri() != null) {
      ImageLoader.getInstance().displayImage(mViewModel.getPhotoUri().toString(), binding.mealPhoto);
    }

    StaggeredLayoutManager layoutManager = new StaggeredLayoutManager();
    layoutManager.setUnlimitedVerticalSpace(true);
    layoutManager.setAutoMeasureEnabled(true);

    binding.recyclerView.setLayoutManager(layoutManager);

    // There are three outcomes. With suggestions the tags are shown. Without them the fragment
    // switches away at once if a listener is known; otherwise it defers that switch until one is
    // set.
    if (mViewModel.getSuggestedPredictions() != null) {
      mAdapter = new PredictionAdapter(mViewModel.getSuggestedPredictions());
      binding.recyclerView.setAdapter(mAdapter);
    } else if (mListener != null) {
      mListener.switchAfterSkipPredictions();
    } else {
      mDoSwitchAfterSkipPredictions = true;
    }

    binding.skipButton.setOnClickListener(this::onSkipClicked);
    binding.nextButton.setOnClickListener(this::onNextClicked);
  }

  public void setMealPhotoEventListener(MealPhotoPredictEventListener listener) {
    mListener = listener;

    // Delivers a switch that onViewCreated could not send because no listener was known at that
    // time.
    if (mDoSwitchAfterSkipPredictions) {
      mDoSwitchAfterSkipPredictions = false;
      // prevent listener from getting called twice
      listener.switchAfterSkipPredictions();
    }
  }

}
