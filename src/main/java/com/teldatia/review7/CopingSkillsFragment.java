/*
 * Shows a checklist of coping skills: skills kept from the previous screen come first and start
 * checked, then the model's options whose ids are not already kept, and the user can add more from
 * a library activity. onCreate reads the kept skills from the inter-screen bundle and starts
 * fetching library data. The left button opens the library at once if that data has arrived;
 * otherwise it sets a static flag so the request callback opens it later. A library result arrives
 * as JSON, is parsed into a CopingSkill with a generated id, and is added as a checked box.
 * Validation requires at least one checked box and can show a one-time commitment popup, whose
 * answer is passed to the MESSAGE_TO_YOURSELF screen; getSaveData serializes the checked boxes and
 * restoreScreen re-checks saved ids.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.copingtactics.CopingTacticGroups;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.CopingTacticsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.CopingSkill;
import com.teldatia.jsonmapped.review7.CopingSkillsScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.review7.view.DetailedCheckbox;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.LogWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class CopingSkillsFragment extends Review7Fragment<CopingSkillsScreen> {

    /**
     * Holds one DetailedCheckbox per skill, each tagged with its skill id; getSaveData reads the
     * tags and restoreScreen finds boxes by them.
     */
    private CheckboxContainerView<DetailedCheckbox> mCheckboxContainerView;

    /**
     * Bundle key under which the previous screen passes its list of kept skills.
     */
    public static final String COPING_SKILL_LIST_KEY = "coping_skill_list_key";
    /**
     * Request code used when starting the coping tactic library activity.
     */
    public static final int COPING_TACTIC_GROUP_REQUEST_CODE = 0;

    /**
     * The list of checked skills preserved from the previous CopingSkillsScreen.
     * If there is not any previous CopingSkillsScreen, this is an empty list.
     */
    private List<CopingSkill> mKeptSkills = new ArrayList<>();
    /**
     * Filled by getAllCopingSkills from mKeptSkills; it removes duplicate options and decides
     * which boxes start checked.
     */
    private Set<String> mKeptSkillIds = new HashSet<>();

    /**
     * Set the first time the popup is shown, so validateFragment shows it at most once per
     * fragment instance; it also decides whether buildInterScreenData returns anything.
     */
    private boolean hasShownCommitmentPopup = false;
    /**
     * True only when the user picked the popup's second (neutral) button.
     */
    private boolean wasCommitmentPopupUnEnthusiastic = false;

    private TextView mPickedOutSkillsView;

    private static final String TAG = CopingSkillsFragment.class.getSimpleName();

    /**
     * A counter used to give each skill picked from the library a unique id.
     */
    private static int sLibraryIndex = 0;

    /**
     * A flag for whether the library data is successfully fetched
     */
    private static boolean sLibraryDataIsFetched = false;

    /**
     * A variable that keeps track of whether we should go to the library if we can, this is needed
     * because we can't tell for sure if we have the library data loaded.
     */
    private static boolean sShouldLoadLibrary = false;

    /**
     * Callbacks can arrive after the fragment has lost its activity or application, so each
     * returns early in that case.
     */
    private class CopingTacticLibraryRequester implements SAHTTPDelegate<CopingTacticsResponse> {

        @Override
        public void requestFailed(FailureType failureType, String developerMessage, int errorCode,
                                  HashMap<String, Object> extraData) {
            if(getActivity() == null) {
                return;
            }

            // On failure, a dialog is shown whose retry reissues the whole fetch.
            GenericNetworkFailureDialog.createDialog(getActivity(), new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchCopingTacticLibraryData();
                }
            }).show();
        }

        @Override
        public void requestSuccess(CopingTacticsResponse response, int requestCode) {
            if (getApplication() == null) {
                return;
            }
            getApplication().setCurrentCopingTacticData(response.copingTacticData);
            // These flags are static, so they persist across fragment instances in the same
            // process; once data is fetched, later instances open the library immediately.
            sLibraryDataIsFetched = true;

            // The user asked for the library before its data was loaded, so open it now.
            if(sShouldLoadLibrary) {
                sShouldLoadLibrary = false;
                showCopingTacticsLibrary();
            }
        }
    }

    private void fetchCopingTacticLibraryData() {
        ObjectMapper mapper = new ObjectMapper();
        final ObjectNode params = mapper.createObjectNode();
        params.put("no_all_category", true);

        // The response is delivered to a new CopingTacticLibraryRequester with request code 0.
        new SAHTTPRequest<>("coping_tactic_data", params, new CopingTacticLibraryRequester(),
                0, CopingTacticsResponse.class, getApplication());
    }

    private CopingSkill getCopingSkillFromJSON(String json) {
        CopingSkill copingSkill;
        final ObjectMapper mapper = SAMapper.objectMapperInstance();
        try {
            // Parses in two steps, string to tree and then tree to CopingSkill, using the shared
            // SAMapper; any IOException is logged and yields null.
            copingSkill = mapper.readValue(mapper.readTree(json), CopingSkill.class);
        } catch (IOException e) {
            LogWrapper.e(TAG, "Failed to convert JSON string to Coping Skill.", e);
            return null;
        }

        // Any id in the JSON is overwritten: with the counter at 0, the first pick gets
        // "library_skill_0" and the next "library_skill_1"; the counter is static, so ids stay
        // distinct across instances in the process.
        copingSkill.id = "library_skill_" + sLibraryIndex;
        sLibraryIndex++;
        return copingSkill;
    }

    private void addCheckBox(CopingSkill copingSkill, boolean isChecked) {
        final DetailedCheckbox directImageCheckbox = new DetailedCheckbox(getContext());
        // The tag is the skill id, which getSaveData writes back as "id" and restoreScreen matches
        // with findViewWithTag.
        directImageCheckbox.setTag(copingSkill.id);
        directImageCheckbox.setTitle(copingSkill.name);
        directImageCheckbox.setDetails(copingSkill.description);
        directImageCheckbox.setChecked(isChecked);
        mCheckboxContainerView.addCheckbox(directImageCheckbox);
    }

    /**
     * Example: kept [a, b] and options [b, c] give [a, b, c], with b listed once. As a side effect
     * this fills mKeptSkillIds, so it must run before the checked state of each box is decided.
     */
    private List<CopingSkill> getAllCopingSkills() {
        List<CopingSkill> allSkills = new ArrayList<>();

        for (CopingSkill skill : mKeptSkills) {
            mKeptSkillIds.add(skill.id);
            allSkills.add(skill);

        }

        final List<CopingSkill> optionSkills = getModel().copingSkillOptions;
        for (CopingSkill skill : optionSkills) {
            if (!mKeptSkillIds.contains(skill.id)) {
                allSkills.add(skill);
            }
        }

        return allSkills;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getInterScreenData() != null) {
            // When present, the previous screen's list replaces the default empty list.
            mKeptSkills = ((Bundle) getInterScreenData()).<CopingSkill>getParcelableArrayList(COPING_SKILL_LIST_KEY);
        }

        // The fetch starts here, so the data may be ready before the user taps the library button.
        fetchCopingTacticLibraryData();
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_coping_skills);
    }

    /**
     * Builds the save data from the skills currently checked on this screen.
     * @return a node holding the id, name and description of every checked skill
     */
    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = mapper.createObjectNode();

        ObjectNode saveCopingSkillsNode = mapper.createObjectNode();
        ArrayNode checkedSkillsNode = mapper.createArrayNode();

        // Only checked boxes are written, in the order the container returns them.
        Collection<DetailedCheckbox> checkedCopingSkills = mCheckboxContainerView.getSelectedCheckboxes();
        for (DetailedCheckbox checkbox : checkedCopingSkills) {
            ObjectNode skillNode = mapper.createObjectNode();
            skillNode.put("id", (String)checkbox.getTag());
            skillNode.put("name", checkbox.getTitle());
            skillNode.put("description", checkbox.getDetails());
            checkedSkillsNode.add(skillNode);
        }

        saveCopingSkillsNode.put("selected_skills", checkedSkillsNode);
        // Result shape:
        // {"save_coping_skills":{"selected_skills":[{"id":…,"name":…,"description":…}]}}.
        data.put("save_" + "coping_skills", saveCopingSkillsNode);

        if (hasShownCommitmentPopup) {
            Log.i("TODO", "I couldn't be arsed decrementing to correct the hack I introduced in validate().");
        }

        return data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setActionBarColor(R.color.transparent);
        setBottomBarBackground(getResources().getDrawable(R.drawable.review7_coping_skills_toolbar));

        Button leftButton = getLeftButton();
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(R.string.review7_choose_from_library);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the data arrives, a tap only records the request; requestSuccess then
                // opens the library.
                if(sLibraryDataIsFetched) {
                    showCopingTacticsLibrary();
                } else {
                    sShouldLoadLibrary = true;
                }

            }
        });

        View v = inflater.inflate(R.layout.fragment_coping_skills, container, false);

        mPickedOutSkillsView = (TextView) v.findViewById(R.id.picked_out_skills_text);
        mPickedOutSkillsView.setText(getModel().headerText);

        mCheckboxContainerView = (CheckboxContainerView<DetailedCheckbox>) v.findViewById(R.id.checkbox_container);

        // getAllCopingSkills fills mKeptSkillIds first, so the contains check marks exactly the
        // kept skills as checked.
        List<CopingSkill> copingSkills = getAllCopingSkills();
        for (CopingSkill copingSkill : copingSkills) {
            addCheckBox(copingSkill, mKeptSkillIds.contains(copingSkill.id));
        }

        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Scales the tile to the screen width and keeps its aspect ratio. Example: a 400×200 tile
        // on a 1080-px-wide screen becomes 1080×540 and is then repeated vertically.
        final Bitmap tileImage = BitmapFactory.decodeResource(getResources(), R.drawable.review7_coping_skills_background);
        final int newWidth = size.x;
        final int newHeight = Math.round(((float) tileImage.getHeight() / tileImage.getWidth()) * newWidth);
        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(tileImage, newWidth, newHeight, true);
        final BitmapDrawable tileDrawable = new BitmapDrawable(getResources(), resizedBitmap);
        tileDrawable.setTileModeY(Shader.TileMode.REPEAT);
        mCheckboxContainerView.setBackground(tileDrawable);

        // Must run after the boxes are added, because it finds them by tag.
        restoreScreen();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the background so the container stops referencing the scaled tile bitmap.
        if(mCheckboxContainerView != null) {
            mCheckboxContainerView.setBackground(null);
        }

        mCheckboxContainerView = null;
        mPickedOutSkillsView = null;
        mKeptSkills = null;
        mKeptSkillIds = null;
    }

    @Override
    public boolean validateFragment() {
        // With no box checked, a dialog asks the user to pick one and the step is blocked.
        if (mCheckboxContainerView.getSelectedCheckboxes().isEmpty()) {

            AlertDialog.Builder b = new AlertDialog.Builder(getContext())
                    .setTitle("Please pick at least one")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            b.show();

            return false;
        }

        // On the first pass with the popup enabled, the flag is set, a non-cancelable dialog is
        // shown, and the step is blocked; either button calls handleNext, and the flag keeps this
        // branch from showing the popup again.
        if (!hasShownCommitmentPopup && getModel().showCommitmentPopup) {

            hasShownCommitmentPopup = true;

            AlertDialog.Builder b = new AlertDialog.Builder(getContext())
                    .setTitle(getModel().commitmentPopupTitle)
                    .setMessage(getModel().commitmentPopupMessage)
                    .setCancelable(false)
                    .setPositiveButton(getModel().commitmentPopupButton1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    wasCommitmentPopupUnEnthusiastic = false;
                                    handleNext();
                                }
                            })
                    .setNeutralButton(getModel().commitmentPopupButton2,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handleNext();
                                    wasCommitmentPopupUnEnthusiastic = true;
                                }
                            });

            b.show();

            return false;
        }

        return true;
    }

    // When the user is done with the coping tactics library, it returns the result, which is either
    // a null result or the tactic they selected
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result that is not RESULT_OK, or that lacks the templateJSON extra, is logged and
        // ignored.
        if (   (resultCode == Activity.RESULT_OK)
                && (intent.hasExtra("templateJSON"))) {
            String json = intent.getStringExtra("templateJSON");
            CopingSkill copingSkill = getCopingSkillFromJSON(json);

            if(copingSkill != null) {
                // A library skill is appended after the existing boxes, already checked.
                addCheckBox(copingSkill, true);
            }
        } else {
            LogWrapper.e(TAG, "Failed to get result from activity.");
            return;
        }
    }

    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        // Returns null until the popup has been shown; after that, the MESSAGE_TO_YOURSELF screen
        // receives enthusiasm_key, which is true when the second button was chosen.
        if (!hasShownCommitmentPopup) {
            return null;
        }

        Bundle leaveMessageToYourself = new Bundle();
        leaveMessageToYourself.putBoolean("enthusiasm_key", wasCommitmentPopupUnEnthusiastic);

        Map<Review7Screen.ScreenType, Parcelable> data = new HashMap<>();
        data.put(Review7Screen.ScreenType.MESSAGE_TO_YOURSELF, leaveMessageToYourself);

        return data;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    private void showCopingTacticsLibrary() {
        Intent activityIntent = new Intent(getActivity(), CopingTacticGroups.class);

        startActivityForResult(activityIntent, COPING_TACTIC_GROUP_REQUEST_CODE);
    }

    /**
     * Initializes all checkboxes related to this screen as being checked, will do nothing if
     * no checkboxes were previously marked checked.
     */
    private void restoreScreen() {

        // With no restore data, the boxes keep the checked state set in onCreateView.
        ObjectNode restoreData = getScreenRestoreData();
        if (restoreData == null) {
            return;
        }

        ObjectNode saveDataBlock = restoreData.with(String.format("save_%s", mModel.id));
        if (saveDataBlock == null) {
            return;
        }

        // Expects an array of objects; entries without "id" are skipped, and ids with no matching
        // box are ignored.
        JsonNode saveSelectedSkillsNode = saveDataBlock.get("selected_skills");
        if ((saveSelectedSkillsNode == null) || !saveSelectedSkillsNode.isArray()) {
            return;
        }

        for (JsonNode savedNode : saveSelectedSkillsNode) {

            JsonNode idNode = savedNode.get("id");
            if (idNode == null) {
                continue;
            }

            String id = idNode.asText();

            // Matches the tag set in addCheckBox, so a saved "library_skill_N" id is re-checked
            // only if a box with that same id exists now.
            DetailedCheckbox skillCheckbox = (DetailedCheckbox) mCheckboxContainerView.findViewWithTag(id);
            if (skillCheckbox != null) {
                skillCheckbox.setChecked(true);
            }
        }
    }
}
