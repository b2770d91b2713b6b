/*
 * Builds a question and one radio button per progress-feeling option from the model, each button
 * tagged with its ThinkBackOption. The chosen option is restored from save data, must be present
 * to move on, and is saved by id. It also supplies the header texts that ReflectFragment reads
 * under the two public keys. When the option has no header of its own, the screen-level fallback
 * texts are used.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.jsonmapped.review7.ThinkBackOption;
import com.teldatia.jsonmapped.review7.ThinkingBackScreen;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * "Thinking back over the last seven days": how the user feels about their progress. The chosen
 * option's headers open the reflect screen.
 */
public class ThinkBackFragment extends Review7Fragment<ThinkingBackScreen> {

    /**
     * Bundle keys shared with ReflectFragment, which reads them back from the inter-screen data.
     */
    public static final String REFLECT_HEADER_TEXT = "reflect_header_text";
    public static final String REFLECT_HEADER_SINGLE_TEXT = "reflect_header_single_text";

    /**
     * Holds the options; the selection is read back through the checked button's tag rather than
     * by index.
     */
    private RadioGroup mOptions;

    @Override
    public String getTitle() {
        return "Thinking back";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = getResources().getDimensionPixelSize(R.dimen.review7_success_title_padding);
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        scrollView.addView(content);

        TextView question = new TextView(getContext());
        question.setText("How do you feel about your progress over the last 7 days?");
        question.setTextSize(18f);
        content.addView(question);

        mOptions = new RadioGroup(getContext());
        for (ThinkBackOption option : getModel().progressFeelingOptions) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup checks buttons by view id, so each button needs a unique id for check and
            // getCheckedRadioButtonId to work.
            button.setId(View.generateViewId());
            button.setText(option.text);
            // The whole option is kept on the button, giving access to its id and its header
            // texts.
            button.setTag(option);
            mOptions.addView(button);
        }
        content.addView(mOptions);

        getLeftButton().setVisibility(View.INVISIBLE);
        getSkipButton().setVisibility(View.INVISIBLE);
        // Must run after the buttons are added, since it checks one of them by id.
        restoreScreen();
        return scrollView;
    }

    private void restoreScreen() {
        ObjectNode restoreData = getScreenRestoreData();
        // A screen never saved before, or saved without this field, gives null and leaves nothing
        // checked.
        JsonNode id = restoreData == null ? null : restoreData.with("save_" + getModel().id).get("progress_feeling_id");
        if (id == null) {
            return;
        }
        for (int i = 0; i < mOptions.getChildCount(); i++) {
            View button = mOptions.getChildAt(i);
            // A saved id that matches no option leaves the group unchecked.
            if (id.asText().equals(((ThinkBackOption) button.getTag()).id)) {
                mOptions.check(button.getId());
            }
        }
    }

    private ThinkBackOption getSelectedOption() {
        // With nothing checked the group reports no id, findViewById finds no view for it, and
        // this returns null.
        View checked = mOptions.findViewById(mOptions.getCheckedRadioButtonId());
        return checked == null ? null : (ThinkBackOption) checked.getTag();
    }

    @Override
    protected boolean validateFragment() {
        // Next is blocked with a toast until an option is chosen.
        if (getSelectedOption() == null) {
            Toast.makeText(getContext(), R.string.review7_please_answer_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        // Only the id is stored; restoreScreen matches it back against the option tags.
        saveData.put("progress_feeling_id", getSelectedOption().id);
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    /**
     * The reflect screen's headers: the chosen option's own, or the screen's general ones.
     */
    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        ThinkBackOption option = getSelectedOption();
        Bundle headers = new Bundle();
        // Each header falls back on its own, so an option with only a plural header still takes
        // the singular one from the screen.
        headers.putString(REFLECT_HEADER_TEXT, option.reflectHeaderText != null
                ? option.reflectHeaderText : getModel().reflectHeaderTextForOther);
        headers.putString(REFLECT_HEADER_SINGLE_TEXT, option.reflectHeaderSingleText != null
                ? option.reflectHeaderSingleText : getModel().reflectHeaderSingleTextForOther);
        Map<Review7Screen.ScreenType, Parcelable> data = new HashMap<>();
        // Sent only to the reflect screen type.
        data.put(Review7Screen.ScreenType.REFLECT, headers);
        return data;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
