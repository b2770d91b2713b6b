/*
 * Collects a nickname, an avatar and, for this flavor in the US, a last name, and saves them to
 * app.conf() once next() accepts them. These are the same values ClinicianLinks.invite() checks
 * before it skips this screen. Opened modally, it only saves and answers RESULT_PREREQS_DONE.
 * Otherwise it starts InviteClinician with the maps of existing links it was given, and closes
 * itself, passing on the "linkData" result, when that screen returns one.
 */
package com.teldatia.linking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.InviteClinicianPreReqsWithAvatarsBinding;
import com.teldatia.helpers.TreatmentTeamHelper;

import java.util.HashMap;
import java.util.Locale;

/**
 * A clinician sees the patient by name and avatar, so a link needs both first. Run modal (from an
 * invite being accepted) it answers RESULT_PREREQS_DONE; otherwise it goes on to InviteClinician
 * and passes its "linkData" result back.
 */
public class InviteClinicianPreReqs extends RRNoDrawActivity {

    /**
     * Result code for the modal run, sent after the profile is saved.
     */
    public static final int RESULT_PREREQS_DONE = 8243;
    private static final int REQUEST_INVITE = 34235;

    /**
     * Only TRUE means modal; null or false goes on to InviteClinician.
     */
    @InjectExtra(value = "runModal", optional = true) private Boolean runModal;
    /**
     * When given, this avatar is preselected ahead of the stored one.
     */
    @InjectExtra(value = "avatarId", optional = true) private Integer avatarId;
    @InjectExtra(value = "existingLinkCodes", optional = true) private HashMap<String, String> existingLinkCodes;
    @InjectExtra(value = "existingLinkPhysicianEmails", optional = true) private HashMap<String, String> existingLinkPhysicianEmails;

    private InviteClinicianPreReqsWithAvatarsBinding binding;
    private ImageView[] mAvatars;
    /**
     * Chosen avatar id (2 to 27), or -1 while none is chosen. next() rejects anything below 2.
     */
    private int mSelectedAvatar = -1;

    /**
     * The last name is shown and required only for this flavor when the device country is the US.
     */
    private boolean needsLastName() {
        return FlavorHelper.isTeldaTia() && "US".equals(Locale.getDefault().getCountry());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteClinicianPreReqsWithAvatarsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TreatmentTeamHelper teamHelper = new TreatmentTeamHelper(this);
        setupActivity(getString(R.string.button_text_invite_clinician, teamHelper.ucYourSingTeamMember(app)));

        binding.autotext.setVisibility(View.GONE);
        binding.infoText.setText(getString(R.string.invite_clinician_prereqs_info, teamHelper.ucYourSingTeamMember(app)));
        binding.nameEdit.setText(app.conf().getString("patient_name", ""));
        binding.lastNameEdit.setText(app.conf().getString("patient_last_name", ""));
        binding.lastNameEdit.setVisibility(needsLastName() ? View.VISIBLE : View.GONE);

        // Avatar 1 is the blank default, so the choice is among 2 to 27.
        mAvatars = new ImageView[]{binding.avatar2, binding.avatar3, binding.avatar4, binding.avatar5, binding.avatar6,
                binding.avatar7, binding.avatar8, binding.avatar9, binding.avatar10, binding.avatar11, binding.avatar12,
                binding.avatar13, binding.avatar14, binding.avatar15, binding.avatar16, binding.avatar17, binding.avatar18,
                binding.avatar19, binding.avatar20, binding.avatar21, binding.avatar22, binding.avatar23, binding.avatar24,
                binding.avatar25, binding.avatar26, binding.avatar27};
        for (int i = 0; i < mAvatars.length; i++) {
            // Array index i holds avatar id i + 2. For example, binding.avatar5 sits at index 3
            // and has id 5.
            final int id = i + 2;
            int res = getResources().getIdentifier("drawable/avatar_no_bg_" + id, null, getPackageName());
            // getIdentifier returns 0 when no drawable of that name exists, and the view then
            // keeps the image from its layout.
            if (res != 0) {
                mAvatars[i].setImageResource(res);
            }
            mAvatars[i].setOnClickListener(v -> selectAvatar(id));
        }
        // The saved id is -1 when none was stored. Only ids above the blank default 1 are
        // preselected.
        int stored = avatarId != null ? avatarId : app.conf().getInt("patient_avatar_id", -1);
        if (stored > 1) {
            selectAvatar(stored);
        }

        binding.nextButton.setOnClickListener(v -> next());
    }

    private void selectAvatar(int id) {
        mSelectedAvatar = id;
        // The chosen avatar is shown opaque and the others dimmed; an id outside 2 to 27 dims
        // every one.
        for (int i = 0; i < mAvatars.length; i++) {
            mAvatars[i].setAlpha(i + 2 == id ? 1f : 0.35f);
        }
    }

    private void next() {
        String name = binding.nameEdit.getText().toString().trim();
        String lastName = binding.lastNameEdit.getText().toString().trim();
        // Each check runs even after an earlier one fails, so every missing field shows its error
        // at once.
        boolean allGood = true;
        if (name.length() < 2) {
            binding.nameEdit.setError(getString(R.string.please_set_a_proper_nickname));
            allGood = false;
        }
        if (needsLastName() && lastName.isEmpty()) {
            binding.lastNameEdit.setError(getString(R.string.please_enter_your_last_name));
            allGood = false;
        }
        if (mSelectedAvatar < 2) {
            binding.infoText.setText(R.string.please_choose_an_avatar);
            allGood = false;
        }
        if (!allGood) {
            return;
        }

        // The last name is saved even when its field is hidden, as whatever text the field holds.
        app.conf().edit()
                .putString("patient_name", name)
                .putString("patient_last_name", lastName)
                .putInt("patient_avatar_id", mSelectedAvatar)
                .apply();

        if (Boolean.TRUE.equals(runModal)) {
            setResult(RESULT_PREREQS_DONE);
            finish();
            transitionPopVertical();
            return;
        }
        Intent intent = new Intent(this, InviteClinician.class);
        // Null maps become empty ones, so InviteClinician always receives both extras.
        intent.putExtra("existingLinkCodes", existingLinkCodes != null ? existingLinkCodes : new HashMap<String, String>());
        intent.putExtra("existingLinkPhysicianEmails", existingLinkPhysicianEmails != null ? existingLinkPhysicianEmails : new HashMap<String, String>());
        intent.putExtra("cameFromPreReq", Boolean.TRUE);
        startActivityForResult(intent, REQUEST_INVITE);
        transitionPushHorizontal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying "linkData" closes this screen, passing the data back unchanged.
        // Without it, the patient is back on this screen.
        if (data != null && data.hasExtra("linkData")) {
            setResult(RESULT_OK, data);
            finish();
            transitionPopVertical();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public String screenName() {
        return "InviteClinicianPreReqs";
    }
}
