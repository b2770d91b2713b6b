/*
 * Presents a list of obstacle checkboxes, some preset with numeric ids and some written by the
 * user, and saves which ones are checked. onCreateView builds the preset boxes tagged with their
 * ids, then unchecked custom boxes from the model. restoreScreen then re-checks saved presets and
 * re-checks or re-creates saved custom texts. The bottom bar's left button opens a dialog that
 * appends a new checked custom box. getSaveData splits the checked boxes into "selected_obstacles"
 * by id and "custom_obstacles" by text, and scrolling past the bar height switches the action bar
 * between transparent and translucent white.
 */
package com.teldatia.review7;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.Obstacle;
import com.teldatia.jsonmapped.review7.ObstaclesScreen;
import com.teldatia.review7.view.CheckboxContainerView;

import java.util.Locale;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class ObstaclesFragment extends Review7Fragment<ObstaclesScreen> {

    /**
     * A checkbox flagged as custom or preset; the flag decides whether getSaveData writes its text
     * or its numeric tag.
     */
    private class ObstaclesCheckbox extends AppCompatCheckBox {
        private boolean mIsCustom;

        public ObstaclesCheckbox(Context context) {
            super(context);
        }

        public boolean isCustom() {
            return mIsCustom;
        }

        public void setCustom(boolean isCustom) {
            mIsCustom = isCustom;
        }
    }

    /**
     * Holds every preset and custom checkbox in the order added; it is set to null in
     * onDestroyView.
     */
    private CheckboxContainerView<ObstaclesCheckbox> mCheckboxContainer;

    private void addCustomObstacle(String customObstacleText, boolean isChecked) {
        // The tag is "custom_" plus the number of boxes already in the container, presets
        // included. For example, with four preset options and one custom box, the next custom box
        // gets "custom_5". Custom tags are strings, so they never match the Integer lookups that
        // restoreScreen does for presets.
        String tag = String.format(Locale.US, "custom_%d", mCheckboxContainer.getCheckboxes().size());
        ObstaclesCheckbox customObstacleCheckbox = new ObstaclesCheckbox(getContext());
        customObstacleCheckbox.setText(customObstacleText);
        customObstacleCheckbox.setTag(tag);
        customObstacleCheckbox.setTextSize(15);
        customObstacleCheckbox.setCustom(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.review7_checkbox_padding);
        customObstacleCheckbox.setPadding(0, padding, 0, padding);
        customObstacleCheckbox.setChecked(isChecked);
        mCheckboxContainer.addCheckbox(customObstacleCheckbox);
        // Asks the container for a new layout pass, since boxes can be added after the first
        // build, from the dialog or during restore.
        mCheckboxContainer.requestLayout();
    }

    /**
     * Checks the first unchecked custom box whose label equals the text and reports whether one
     * was found. Only unchecked boxes match, so restoring the same text twice adds a second box
     * instead of finding the first again.
     */
    private boolean checkExistingCustomObstacle(String customObstacleText) {
        for (ObstaclesCheckbox checkbox : mCheckboxContainer.getCheckboxes()) {
            if (checkbox.isCustom() && !checkbox.isChecked()
                    && customObstacleText.equals(checkbox.getText().toString())) {
                checkbox.setChecked(true);
                return true;
            }
        }
        return false;
    }

    private void restoreScreen() {
        ObjectNode allRestoreData = getScreenRestoreData();
        if (allRestoreData == null) {
            return;
        }
        ObjectNode data = allRestoreData.with(String.format("save_%s", mModel.id));
        if (data == null) {
            return;
        }

        // Presets are found by their Integer tag with findViewWithTag, which compares with equals;
        // an id with no matching option is skipped.
        JsonNode obstaclesNode = data.get("selected_obstacles");
        if (obstaclesNode != null && obstaclesNode.isArray()) {
            for (JsonNode checkedObstacle : obstaclesNode) {
                JsonNode obstacleIdNode = checkedObstacle.get("id");
                if (obstacleIdNode != null) {
                    CheckBox checkbox = (ObstaclesCheckbox) mCheckboxContainer.findViewWithTag(obstacleIdNode.getIntValue());
                    if (checkbox != null) {
                        checkbox.setChecked(true);
                    }
                }
            }
        }

        // Each non-empty custom text reuses an unchecked model box with the same label when one
        // exists; otherwise a new checked box is appended. For example, with model custom "Time"
        // and saved customs "Time" and "Money", "Time" is checked in place and "Money" is added.
        JsonNode customObstaclesNode = data.get("custom_obstacles");
        if (customObstaclesNode != null && customObstaclesNode.isArray()) {
            for (JsonNode customObstacle : customObstaclesNode) {
                JsonNode customObstacleTextNode = customObstacle.get("text");
                if (customObstacleTextNode != null && customObstacleTextNode.getTextValue() != null
                        && customObstacleTextNode.getTextValue().length() > 0) {
                    if (!checkExistingCustomObstacle(customObstacleTextNode.getTextValue())) {
                        addCustomObstacle(customObstacleTextNode.getTextValue(), true);
                    }
                }
            }
        }
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        ObjectNode objectData = mapper.createObjectNode();
        ArrayNode selectedObstaclesArray = mapper.createArrayNode();
        ArrayNode customObstaclesArray = mapper.createArrayNode();

        // getSelectedCheckboxes yields the checked boxes. A preset's tag is unboxed to int, which
        // relies on each preset tag being the Integer id set in onCreateView.
        for (ObstaclesCheckbox checkbox : mCheckboxContainer.getSelectedCheckboxes()) {
            if (checkbox.isCustom()) {
                ObjectNode objectNode = mapper.createObjectNode();
                objectNode.put("text", checkbox.getText().toString());
                customObstaclesArray.add(objectNode);
            } else {
                ObjectNode objectNode = mapper.createObjectNode();
                objectNode.put("id", (int) checkbox.getTag());
                selectedObstaclesArray.add(objectNode);
            }
        }

        objectData.put("custom_obstacles", customObstaclesArray);
        objectData.put("selected_obstacles", selectedObstaclesArray);

        node.put("save_obstacles", objectData);
        return node;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_obstacles);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The shared bars are coloured before inflating, and the action bar starts transparent to
        // match the scroll listener's starting state.
        setActionBarTextColor(R.color.purple_text_color);
        setActionBarColor(R.color.transparent);
        setBottomBarColor(R.color.very_very_light_gray);
        setNextButtonTextColor(R.color.theme_color_primary);

        // The shared left button of the bottom bar becomes "add your own" on this screen.
        Button addOwnObstacle = getLeftButton();
        addOwnObstacle.setTextColor(getResources().getColor(R.color.theme_color_primary));
        addOwnObstacle.setText(R.string.review7_add_your_own);
        addOwnObstacle.setVisibility(View.VISIBLE);
        addOwnObstacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_write_your_own, null);
                final EditText editTextOwn = dialogView.findViewById(R.id.edit_text_own);


                Dialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.review7_add_your_own))
                        .setView(dialogView)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Empty input is dropped. Non-empty text is always appended as a
                                // new checked box, even when a box with the same label already
                                // exists.
                                if (editTextOwn.getText().length() > 0) {
                                    String customObstacleText = editTextOwn.getText().toString();
                                    addCustomObstacle(customObstacleText, true);
                                }
                                dialogInterface.dismiss();
                            }
                        }).create();
                // Asks for the soft keyboard as soon as the dialog shows; the window can be null,
                // so it is checked first.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                dialog.show();
            }
        });

        View view = inflater.inflate(R.layout.fragment_obstacles, container, false);
        ((TextView) view.findViewById(R.id.obstacles_text)).setText(getModel().headerText);
        mCheckboxContainer = view.findViewById(R.id.checkbox_container);

        for (Obstacle obstacle : getModel().obstacleOptions) {
            ObstaclesCheckbox checkbox = new ObstaclesCheckbox(getContext());
            checkbox.setText(obstacle.text);
            // The option id becomes the tag, and getSaveData and restoreScreen both rely on it
            // being an Integer.
            checkbox.setTag(obstacle.id);
            checkbox.setTextSize(15);
            checkbox.setCustom(false);
            int padding = getResources().getDimensionPixelSize(R.dimen.review7_checkbox_padding);
            checkbox.setPadding(0, padding, 0, padding);
            mCheckboxContainer.addCheckbox(checkbox);
        }

        // Model-supplied custom entries start unchecked after the presets, and their tags continue
        // the count; these are the boxes checkExistingCustomObstacle can reuse on restore.
        for (String customObstacleText : getModel().customObstacles) {
            addCustomObstacle(customObstacleText, false);
        }

        NestedScrollView scrollView = view.findViewById(R.id.scroll_view);
        final int backgroundChangePointPx = getResources().getDimensionPixelSize(R.dimen.review7_bar_height);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Acts only when a scroll crosses the threshold, not on every scroll event. With a
                // 100 px threshold, scrolling from 80 to 120 sets translucent white, 120 to 60
                // sets transparent, and 120 to 150 changes nothing.
                if (oldScrollY <= backgroundChangePointPx && scrollY >= backgroundChangePointPx) {
                    setActionBarColor(R.color.white_alpha_90);
                } else if (scrollY <= backgroundChangePointPx && oldScrollY >= backgroundChangePointPx) {
                    setActionBarColor(R.color.transparent);
                }
            }
        });

        // Runs only after every box is built, because it finds and checks existing boxes.
        restoreScreen();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the old view's container; a recreated view builds a new one in
        // onCreateView.
        mCheckboxContainer = null;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean validateFragment() {
        return true;
    }
}
