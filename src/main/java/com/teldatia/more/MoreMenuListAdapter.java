/*
 * Lays out the sectioned "More" menu in a RecyclerView and opens the screen for a tapped row.
 * getRowData builds, once per adapter, a flat list of rows. Section-title rows carry a string
 * resource and item rows carry a MoreMenuItemType, and items are included or skipped by locale
 * language or country, app config flags and app state. getItemViewType turns each row into view
 * type 0 (title) or 1 (item), onCreateViewHolder creates the holder for that type, and
 * onBindViewHolder casts by the row's own flag, so these three must stay in step. A tap on an item
 * starts that type's intent for a result from the activity resolved from the context.
 */
package com.teldatia.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Resolved from the constructor's context on the first getActivity call and reused afterwards;
     * mApp below is filled the same way by getApp.
     */
    private Activity mActivity;
    private Application mApp;
    /**
     * Built on the first getRowData call and never rebuilt, so later changes to the locale or
     * config flags only show up in a new adapter.
     */
    private List<MoreMenuRowData> mRowData;

    public MoreMenuListAdapter(Context context) {
        mContext = context;
    }

    public Activity getActivity() {
        if (mActivity == null) {
            mActivity = ContextUtil.findActivity(getContext());
        }
        return mActivity;
    }

    public Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        List<MoreMenuRowData> rowData = getRowData();
        return rowData.size();
    }

    @Override
    public int getItemViewType(int position) {
        final List<MoreMenuRowData> rowData = getRowData();
        MoreMenuRowData itemData = rowData.get(position);
        return itemData.getRowType();
    }

    public List<MoreMenuRowData> getRowData() {
        if ( mRowData == null) {
            // The capacity is only a sizing hint: one slot per item type plus the six section
            // titles added below. The list grows if that is exceeded.
            mRowData = new ArrayList<>(MoreMenuItemType.values().length + 6);

            // Data
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_data));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.LOGS));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.CHARTS));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.QUESTIONNAIRES));
            // Three outcomes. Enrolled and not in the control group gives the progress row.
            // Enrolled as control gives neither row. Not enrolled and not excluded gives the start
            // row. Because review7_is_control defaults to true, an enrolled user without that flag
            // counts as control and sees neither row.
            if (enrolledInReview7ExpGroup()) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.EIGHT_WEEK_PROGRAM_PROGRESS));
            } else if (!getApp().conf().getBoolean("review7_enrolled", false) && !getApp().excludedFromReview7()) {
                // A user not yet in the program starts it here.
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.EIGHT_WEEK_PROGRAM));
            }
            if (getApp().conf().getBoolean("review7_in_research", false)) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.RESEARCH_STUDIES));
            }

            // Team
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_team));
            // German-language users get the referral row ahead of clinician connect and lose the
            // messages and shared-documents rows. Every other language gets three rows.
            if (Locale.getDefault().getLanguage().equals("de")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.GERMAN_REFERRAL));
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.CLINICIAN_CONNECT));
            } else {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.CLINICIAN_CONNECT));
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.MESSAGES_FROM_CLINICIANS));
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.SHARE_DOCUMENTS));
            }

            // Both conditions are required: with the flag set but no EMR number stored, the advert
            // row is left out.
            if (getApp().conf().getBoolean("show_schoen_klinik_post_discharge_advert_in_more_menu", false)
                    && getApp().conf().getString("schoen_klinik_emr_number", null) != null) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.SCHOEN_KLINIK_POST_DISCHARGE_ADVERT));
            }

            // Inspiration
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_inspiration));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.LIKES));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.SCRAPBOOK));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.REWARDS));

            // Personalize
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_personalize));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.SETTINGS));
            // English-only rows, checked by language alone, so any English locale qualifies
            // whatever its country.
            if (Locale.getDefault().getLanguage().equals("en")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.REASONS_TO_RECOVER));
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.PROGRAM_OF_SKILLS_AND_GOALS));
            }
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.COPING_SKILLS));
            if (!getApp().isERCResidential()) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.MEAL_PLANNER));
            }
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.MANAGE_GOALS));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.MEDITATIONS));
            if (Locale.getDefault().getLanguage().equals("en")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.MY_TRIGGERS));
            }
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.ACCOUNT));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.PROFILE));
            if (getApp().conf().getBoolean("has_signed_patient_notifications", false)) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.AGREEMENTS));
            }


            // Community
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_community));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.ACTIVITY));
            if (!Locale.getDefault().getLanguage().equals("de")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.COMMUNITY_COPING_SKILLS));
            }
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.PAIR_UP));

            // Help & Support
            mRowData.add(new MoreMenuRowData(R.string.more_section_title_help_and_support));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.HELPLINE));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.APP_SUPPORT));
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.FAQ));
            // Checks the country, not the language, so a Spanish locale in the US gets the row,
            // while English outside the US does not.
            if (FlavorHelper.isTeldaTia() && Locale.getDefault().getCountry().equals("US")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.INSURER));
            }

            // Other
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.BE_A_STAR));
            if (Locale.getDefault().getLanguage().equals("en")) {
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.RECOVERY_PATH_APP_INFO));
                mRowData.add(new MoreMenuRowData(MoreMenuItemType.MOODLINKS_APP_INFO));
            }
            mRowData.add(new MoreMenuRowData(MoreMenuItemType.ABOUT));
        }

        return mRowData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final List<MoreMenuRowData> rowData = getRowData();
        final MoreMenuRowData itemData = rowData.get(position);
        // The cast is valid only because getRowType gave this position type 0 or 1 and
        // onCreateViewHolder built the matching holder for it.
        if (itemData.isSectionHeader) {
            final MoreMenuSectionHeaderViewHolder sectionHeaderHolder = (MoreMenuSectionHeaderViewHolder)holder;
            sectionHeaderHolder.bind(itemData.sectionResId);
        } else {
            final MoreMenuItemViewHolder itemHolder = (MoreMenuItemViewHolder)holder;
            itemHolder.bind(itemData.itemType, getAnnotation(itemData.itemType));
            // Holders are recycled, so a new listener is set on each bind, capturing this
            // position's row so the tap opens the right item.
            itemHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = itemData.itemType.getIntent(getContext());
                    // If the target activity is already in the task, the activities above it are
                    // cleared and that instance receives the intent instead of a new copy being
                    // created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getActivity().startActivityForResult(intent, 1);
                    // Suppresses the default animation for both the entering and exiting screen.
                    getActivity().overridePendingTransition(R.anim.nothing, R.anim.nothing);
                }
            });
        }
    }

    private boolean enrolledInReview7ExpGroup() {
        // The control flag defaults to true, so only an explicit false puts an enrolled user in
        // the experimental group.
        return getApp().conf().getBoolean("review7_enrolled",false) && !getApp().conf().getBoolean("review7_is_control", true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets an item holder; getRowType produces only 0 or 1.
        if (viewType == 0) {
            return MoreMenuSectionHeaderViewHolder.createSectionHeader(getContext(), parent);
        } else {
            return MoreMenuItemViewHolder.createMenuItem(getContext(), parent);
        }
    }

    /**
     * Only ACCOUNT can get text, chosen by accountV2Status, which may be queried twice. Every
     * other item type, and any status besides 1 or 0, yields an empty string rather than null.
     */
    public String getAnnotation(MoreMenuItemType itemType) {
        if (itemType == MoreMenuItemType.ACCOUNT) {
            // 1: e-mail not verified, 0: account not set up
            if (getApp().accountV2Status() == 1) {
                return getContext().getString(R.string.uverified_email);
            } else if (getApp().accountV2Status() == 0) {
                return getContext().getString(R.string.not_setup);
            } else {
                return "";
            }
        }

        return "";
    }

    /**
     * A row is either a section title (sectionResId set, itemType null) or an item (itemType set,
     * sectionResId left at 0). The constructor used sets isSectionHeader, and everything else
     * branches on that flag.
     */
    public class MoreMenuRowData {
        @StringRes
        int sectionResId;
        boolean isSectionHeader;

        MoreMenuRowData(int resId) {
            isSectionHeader = true;
            sectionResId = resId;
        }

        /**
         * These two values must match the view types tested in onCreateViewHolder.
         */
        int getRowType() {
            if (isSectionHeader) {
                return 0;
            } else {
                return 1;
            }
        }

        MoreMenuItemType itemType;
        MoreMenuRowData(MoreMenuItemType itemType) {
            isSectionHeader = false;
            this.itemType = itemType;
        }
    }
}
