/*
 * Shows one CopingSkillView per skill in the model's seven-day list, separated by thin dividers,
 * where the user marks each skill as kept and picks usage and helpfulness options. onCreateView
 * builds the views, tags each with its skill id and then calls restoreScreen, which finds views by
 * that tag to reapply saved answers. mCopingSkillViews is the shared list that validateFragment,
 * buildInterScreenData and getSaveData walk in display order. onDestroy nulls both fields, so
 * those methods rely on the views having been built and not yet destroyed.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.CopingSkill;
import com.teldatia.jsonmapped.review7.CopingSkillsReviewScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.jsonmapped.review7.ValidationError;
import com.teldatia.review7.view.CopingSkillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class CopingSkillsReviewFragment extends Review7Fragment<CopingSkillsReviewScreen>{

    /**
     * Layout that holds the skill views and dividers; set in onCreateView and searched by tag in
     * restoreScreen.
     */
    private ViewGroup mContainer;
    /**
     * Holds only the skill views, not the dividers, in the order they were added, so the methods
     * below see skills alone.
     */
    private ArrayList<CopingSkillView> mCopingSkillViews = new ArrayList<>();

    /**
     * Needs the views from onCreateView to exist, because it finds each one by tag. It returns
     * quietly when there is no restore data or no array. It skips entries missing id, keep or
     * usage_count, and entries whose id matches no view.
     */
    private void restoreScreen() {
        ObjectNode screenRestoreData = getScreenRestoreData();
        if (screenRestoreData == null){
            return;
        }


        // Saved answers are keyed per screen as "save_" plus the model id; Jackson's with() adds
        // an empty object when the key is absent, and the array lookup below then finds nothing.
        ObjectNode restoreNode = screenRestoreData.with(String.format("save_%s", mModel.id));

        if (restoreNode == null) {
            return;
        }

        JsonNode copingSkillsDataNode = restoreNode.get("reviewed_coping_skills");

        if (copingSkillsDataNode == null || !copingSkillsDataNode.isArray()){
            return;
        }

        for (JsonNode copingSkillDetails : copingSkillsDataNode){

            JsonNode idNode = copingSkillDetails.get("id");
            JsonNode keepSkillNode = copingSkillDetails.get("keep");
            JsonNode howHelpfulIdNode = copingSkillDetails.get("how_helpful_id");
            JsonNode usageCountIdNode = copingSkillDetails.get("usage_count");


            if (idNode == null || keepSkillNode == null || usageCountIdNode == null){
                continue;
            }

            // Views were tagged with their skill ids in onCreateView, so a saved id leads back to
            // its view.
            CopingSkillView currentSkillView = (CopingSkillView)mContainer.findViewWithTag(idNode.getTextValue());

            if (currentSkillView == null){
                continue;
            }

            currentSkillView.setKeep(keepSkillNode.asBoolean());
            currentSkillView.setUsageCount(usageCountIdNode.getTextValue());
            currentSkillView.howHelpful(howHelpfulIdNode.getTextValue());
        }

    }

    public CopingSkillsReviewFragment(){

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coping_skills_review, container, false);
        hideActionBar();
        setBottomBarColor(R.color.black_54);
        mContainer = root.findViewById(R.id.container);
        // Clearing stops a recreated view hierarchy from leaving stale or duplicate entries, since
        // this list lives as long as the fragment.
        mCopingSkillViews.clear();

        for(int i = 0; i < mModel.copingSkills7Days.size(); i++) {
            CopingSkill current7DaysSkill = mModel.copingSkills7Days.get(i);
            CopingSkillView view = new CopingSkillView(getContext());
            view.setData(current7DaysSkill, mModel.howManyUsageOptions, mModel.howMuchDidItHelpOptions);
            // The skill id tag is what restoreScreen uses to match saved entries to views.
            view.setTag(current7DaysSkill.id);
            mCopingSkillViews.add(view);
            mContainer.addView(view);
            // Dividers go only between items: three skills give two dividers and none after the
            // last.
            if (i != mModel.copingSkills7Days.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(getResources().getColor(R.color.coping_skills_review_text_color));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.review7_divider_height));
                mContainer.addView(divider, dividerParams);
            }
        }

        // Runs last so every tagged view is already in mContainer.
        restoreScreen();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContainer = null;
        mCopingSkillViews = null;
    }

    /**
     * Stops at the first view that reports an error, shows that error's title and message in a
     * dialog and returns false; it returns true only when no view reports one, including when the
     * list is empty.
     */
    @Override
    public boolean validateFragment() {
        for (CopingSkillView view : mCopingSkillViews){
            ValidationError error = view.getValidationError();
            if (error != null){
                new AlertDialog.Builder(getContext())
                        .setTitle(error.getTitle())
                        .setMessage(error.getMessage())
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
                return false;
            }
        }
        return true;
    }

    @Override
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        // Keeps display order and includes only skills the view reports as kept; a null from
        // getSkillIfKept means the skill was not kept.
        ArrayList<CopingSkill> keptSkillList = new ArrayList<>();
        for (CopingSkillView copingSkillView : mCopingSkillViews){
            CopingSkill skill = copingSkillView.getSkillIfKept();
            if (skill != null){
                keptSkillList.add(skill);
            }
        }
        Map<Review7Screen.ScreenType, Parcelable> interScreenData = new HashMap<>();
        Bundle keptSkillsBundle = new Bundle();
        // The next screen receives this Bundle under "coping_skill_list_key"; an empty list is
        // still sent when nothing was kept.
        keptSkillsBundle.putParcelableArrayList("coping_skill_list_key", keptSkillList);
        interScreenData.put(Review7Screen.ScreenType.COPING_SKILLS, keptSkillsBundle);
        return interScreenData;
    }

    /**
     * Writes one object per view with the skill's id, name and description plus the user's keep,
     * helpfulness and usage choices. These are nested as
     * save_coping_skills_review.reviewed_coping_skills, using the same field names that
     * restoreScreen reads back.
     */
    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveNode = mapper.createObjectNode();

        ObjectNode copingSkillsReview = mapper.createObjectNode();

        ArrayNode copingSkillsArray = mapper.createArrayNode();

        for (CopingSkillView copingSkillView : mCopingSkillViews){
            ObjectNode copingSkillNode = mapper.createObjectNode();
            CopingSkill currentCopingSkill = copingSkillView.getSkill();
            copingSkillNode.put("id", currentCopingSkill.id);
            copingSkillNode.put("name", currentCopingSkill.name);
            copingSkillNode.put("description", currentCopingSkill.description);
            copingSkillNode.put("keep", copingSkillView.keepSkill());
            copingSkillNode.put("how_helpful_id", copingSkillView.getHowHelpfulId());
            copingSkillNode.put("usage_count", copingSkillView.getUsageCountId());
            copingSkillsArray.add(copingSkillNode);
        }

        copingSkillsReview.put("reviewed_coping_skills", copingSkillsArray);

        saveNode.put("save_coping_skills_review", copingSkillsReview);

        return saveNode;
    }


    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean shouldShowBottomBar(){
        return true;
    }
}
