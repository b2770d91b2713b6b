/*
 * Builds the reflect screen from the model and from headers that ThinkBackFragment passed ahead as
 * a Bundle, then collects what the user is proud of. Up to three identified successes are shown.
 * Proud options become checkboxes in binding.checkboxContainer, each tagged with its option id,
 * and the library dialog can append more. Restoring from saved data unticks the defaults, re-adds
 * library options picked before and ticks the saved ids. On next, the ticked ids and the trimmed
 * other text are saved and handed to the save-successes screen as TextWithId items.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentReflectBinding;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.jsonmapped.review7.ReflectScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.jsonmapped.review7.SuccessText;
import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.review7.model.ParcelableTextWithIdList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The successes the review found, and what the user is proud of: ticked options (more from the
 * library) and an own one. What they are proud of goes on to the save-successes screen.
 */
public class ReflectFragment extends Review7Fragment<ReflectScreen> {

    /**
     * The id given to the user's own typed answer when it is passed on, setting it apart from
     * option ids.
     */
    private static final String OTHER_ID = "other";

    private FragmentReflectBinding binding;

    @Override
    public String getTitle() {
        return "Reflect";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReflectBinding.inflate(inflater, container, false);
        ReflectScreen screen = getModel();

        // A null list counts as no successes, which also hides all three success views below.
        int successCount = screen.successesIdentified == null ? 0 : screen.successesIdentified.size();
        // Headers are read only when the inter-screen data is a Bundle; otherwise an empty Bundle
        // makes the lookup return null and the default header is used.
        Bundle headers = getInterScreenData() instanceof Bundle ? (Bundle) getInterScreenData() : new Bundle();
        // Exactly one success picks the singular header; zero, or two and more, take the plural
        // one.
        String header = headers.getString(successCount == 1 ? ThinkBackFragment.REFLECT_HEADER_SINGLE_TEXT
                : ThinkBackFragment.REFLECT_HEADER_TEXT);
        binding.headerText.setText(header == null ? "What are you proud of from the last 7 days?" : header);

        TextView[] successViews = {binding.success1, binding.success2, binding.success3};
        // Only three views exist: with five successes only the first three show, and with one
        // success the second and third are hidden.
        for (int i = 0; i < successViews.length; i++) {
            if (i < successCount) {
                SuccessText success = screen.successesIdentified.get(i);
                // Prefers the second-person wording when the model provides it.
                successViews[i].setText(success.textAsYou != null ? success.textAsYou : success.text);
            } else {
                successViews[i].setVisibility(View.GONE);
            }
        }

        if (screen.proudOptions != null) {
            for (Option option : screen.proudOptions) {
                addOption(option, option.selected);
            }
        }

        binding.editTextOtherProud.setHint(screen.otherPlaceholderText);
        // A limit of zero or less means no length filter.
        if (screen.othersMaxCharacters > 0) {
            binding.editTextOtherProud.setFilters(new InputFilter[]{new InputFilter.LengthFilter(screen.othersMaxCharacters)});
        }
        binding.editTextOtherProud.setOnEditorActionListener(getEditorActionListener());

        // The library button is offered only when there are library options to pick from.
        if (screen.proudLibraryOptions == null || screen.proudLibraryOptions.isEmpty()) {
            getLeftButton().setVisibility(View.INVISIBLE);
        } else {
            getLeftButton().setVisibility(View.VISIBLE);
            getLeftButton().setText(R.string.review7_choose_from_library);
            getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLibrary();
                }
            });
        }
        getSkipButton().setVisibility(View.INVISIBLE);

        // Runs after the model's options are added, since restoring unticks and ticks those same
        // checkboxes.
        restoreScreen();
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private void addOption(Option option, boolean checked) {
        CheckBox checkBox = new CheckBox(getContext());
        // The tag holds the option id; showLibrary, restoreScreen, getSaveData and
        // buildInterScreenData all read it back as a String.
        checkBox.setTag(option.id);
        checkBox.setText(option.text);
        checkBox.setChecked(checked);
        binding.checkboxContainer.addCheckbox(checkBox);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<CheckBox> getCheckedBoxes() {
        // Wraps the container's selection in a new list of CheckBox, which is why the unchecked
        // warning is suppressed.
        return new ArrayList<CheckBox>(binding.checkboxContainer.getSelectedCheckboxes());
    }

    /**
     * Library options the user ticks are added to the list, ticked.
     */
    private void showLibrary() {
        final LibraryOptionsDialogFragment dialog = new LibraryOptionsDialogFragment();
        // Ids already on screen, ticked or not, are handed to the dialog as preselected and are
        // never added twice.
        final Set<String> shown = new HashSet<>();
        for (Object box : binding.checkboxContainer.getCheckboxes()) {
            shown.add((String) ((View) box).getTag());
        }
        dialog.setContext(getContext());
        dialog.setLibraryOptions(getModel().proudLibraryOptions);
        dialog.setSelectedIds(shown);
        dialog.setOnDismissListener(new LibraryOptionsDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Set<String> selected = dialog.getSelectedIds();
                // Walks the library in its own order, so newly picked options are appended in
                // library order rather than in the order they were picked.
                for (Option option : getModel().proudLibraryOptions) {
                    if (selected.contains(option.id) && !shown.contains(option.id)) {
                        addOption(option, true);
                    }
                }
            }
        });
        dialog.show(getParentFragmentManager(), "proud_library");
    }

    private void restoreScreen() {
        ObjectNode restoreData = getScreenRestoreData();
        if (restoreData == null) {
            return;
        }
        // with returns the existing object or creates an empty one, so a missing save entry gives
        // no ids and no text instead of null.
        ObjectNode saved = restoreData.with("save_" + getModel().id);
        JsonNode ids = saved.get("proud_option_ids");
        // When ids were saved, they replace the model's default ticks, so every box is unticked
        // first.
        if (ids != null) {
            Set<String> shown = new HashSet<>();
            for (Object box : binding.checkboxContainer.getCheckboxes()) {
                shown.add((String) ((View) box).getTag());
                ((CheckBox) box).setChecked(false);
            }
            for (JsonNode id : ids) {
                // An id not on screen is looked up among the library options and added ticked; an
                // id found in neither list adds nothing.
                if (!shown.contains(id.asText()) && getModel().proudLibraryOptions != null) {
                    for (Option option : getModel().proudLibraryOptions) {
                        if (id.asText().equals(option.id)) {
                            addOption(option, true);
                            shown.add(option.id);
                            break;
                        }
                    }
                }
                // Also ticks ids that were already on screen, such as the model's own options.
                binding.checkboxContainer.setTicked(id.asText());
            }
        }
        // An empty saved string is still restored.
        if (saved.has("other_text")) {
            binding.editTextOtherProud.setText(saved.get("other_text").asText());
        }
    }

    private String getOtherText() {
        // Trimmed, so text made only of spaces counts as no answer.
        return binding.editTextOtherProud.getText() == null ? "" : binding.editTextOtherProud.getText().toString().trim();
    }

    @Override
    protected boolean validateFragment() {
        // Blocks next only when nothing is ticked and the other text is empty; either one is
        // enough to go on.
        if (getCheckedBoxes().isEmpty() && TextUtils.isEmpty(getOtherText())) {
            Toast.makeText(getContext(), R.string.review7_please_answer_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        ArrayNode ids = saveData.putArray("proud_option_ids");
        for (CheckBox box : getCheckedBoxes()) {
            ids.add((String) box.getTag());
        }
        // The other text is always saved, as an empty string when not filled in.
        saveData.put("other_text", getOtherText());
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        // Example: ticking two options and typing "Ran twice" gives three items, the two options
        // first and then {other, "Ran twice"}.
        ArrayList<TextWithId> successes = new ArrayList<>();
        for (CheckBox box : getCheckedBoxes()) {
            TextWithId success = new TextWithId();
            success.id = (String) box.getTag();
            success.text = box.getText().toString();
            successes.add(success);
        }
        if (!TextUtils.isEmpty(getOtherText())) {
            TextWithId other = new TextWithId();
            other.id = OTHER_ID;
            other.text = getOtherText();
            successes.add(other);
        }
        Map<Review7Screen.ScreenType, Parcelable> data = new HashMap<>();
        // Keyed by screen type, so only the save-successes screen receives this list.
        data.put(Review7Screen.ScreenType.SAVE_SUCCESSES, new ParcelableTextWithIdList(successes));
        return data;
    }

    @Override
    public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
