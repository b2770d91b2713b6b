/*
 * Loads the patient's linking data from the server and lays it out as one list under up to three
 * section headers: invites from clinicians, links made or still outstanding, and dashboard links.
 * Physician invites and dashboard invites share one header. fetch() and deleteLink() send requests
 * whose LinkData answer arrives in requestSuccess, and every child screen opened from a row or the
 * invite button returns LinkData through onActivityResult. All three paths end in show(), which
 * rebuilds mRows and refreshes the adapter. mLinkData keeps the last shown data so invite() can
 * tell the invite screen which clinicians are already linked or invited.
 */
package com.teldatia.linking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FlavorConfig;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ClinicianLinkCellBinding;
import com.teldatia.databinding.ClinicianLinksBinding;
import com.teldatia.databinding.CliniciansLinksHeaderBinding;
import com.teldatia.databinding.CliniciansLinksNotificationCellBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.germanreferrals.GermanReferralsTreatmentOptions;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.jsonmapped.DashboardInvite;
import com.teldatia.jsonmapped.DashboardLink;
import com.teldatia.jsonmapped.InviteFromPhysician;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.supporters.SupporterHelper;
import com.teldatia.util.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The patient's links with clinicians: invites waiting for an answer, links made or asked for, and
 * dashboard links. Tapping a row opens the screen that deals with it; every such screen hands
 * back the server's new LinkData ("linkData"), which this list then shows.
 */
public class ClinicianLinks extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * Flavor choices for this screen.
     */
    public interface Configurator {
        /**
         * True hides the tutorial video button in onCreate.
         */
        boolean hideTutorial();
    }

    /**
     * Tags sent with each request so requestSuccess and requestFailed can tell a list load from an
     * unlink.
     */
    private static final int TAG_FETCH = 0;
    private static final int TAG_DELETE = 1;
    /**
     * Request code for every child screen started here. onActivityResult does not check it; it
     * only looks for a "linkData" extra.
     */
    private static final int REQUEST_LINK_CHANGE = 4110;
    /**
     * Appended to the YouTube watch URL that the tutorial button opens.
     */
    private static final String TUTORIAL_VIDEO_ID = "clinician_links_tutorial";

    private ClinicianLinksBinding binding;
    private TreatmentTeamHelper mTeamHelper;
    /**
     * Backing list shared by the adapter and the item click listener, so a ListView position is an
     * index into it. Only show() and header() change it.
     */
    private final ArrayList<Row> mRows = new ArrayList<>();
    private RowAdapter mAdapter;
    /**
     * Last data passed to show(). It is null until the first answer arrives, and invite() allows
     * for that.
     */
    private LinkData mLinkData;

    /**
     * One line of the list: a section header (no item), an invite waiting for an answer, or a
     * link; what it shows and what a tap opens.
     */
    private static class Row {
        /**
         * A header row has a null item and a null detail. Every other row keeps the server object
         * that a tap passes to open().
         */
        final String title;
        final String detail;
        final Object item;

        Row(String title, String detail, Object item) {
            this.title = title;
            this.detail = detail;
            this.item = item;
        }

        /**
         * Gives 0 for a header, 1 for a physician or dashboard invite, and 2 for anything else (a
         * LinkData.Link or DashboardLink). The adapter uses this value both as the view type and
         * to pick the layout and view tags.
         */
        int type() {
            return item == null ? 0 : item instanceof InviteFromPhysician || item instanceof DashboardInvite ? 1 : 2;
        }
    }

    private class RowAdapter extends ArrayAdapter<Row> {
        RowAdapter() {
            super(ClinicianLinks.this, 0, mRows);
        }

        @Override
        public int getViewTypeCount() {
            // Must match the three values Row.type() returns, so ListView hands a recycled
            // convertView only to a row with the same layout.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type();
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers cannot be tapped, so open() never receives a header's null item.
            return getItem(position).type() != 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = getItem(position);
            View view = convertView;
            if (row.type() == 0) {
                if (view == null) {
                    view = CliniciansLinksHeaderBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                }
                // The links' header opens their history.
                TextView action = view.findViewWithTag("action");
                // Visibility is set on every bind, because a recycled header view may last have
                // shown the links header.
                boolean links = getString(R.string.clinician_links_header_links).equals(row.title);
                action.setText(R.string.link_history);
                action.setVisibility(links ? View.VISIBLE : View.GONE);
                action.setOnClickListener(v -> new LinkHistoryDialogFragment().show(getSupportFragmentManager(), "linkHistory"));
            } else if (row.type() == 1) {
                if (view == null) {
                    view = CliniciansLinksNotificationCellBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                }
                ((TextView) view.findViewWithTag("action")).setText(R.string.accept_or_decline_invite);
            } else {
                if (view == null) {
                    view = ClinicianLinkCellBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                }
                // Only a LinkData.Link adds a clinic line. A DashboardLink row already shows its
                // clinic name as the title, so the line is hidden for it.
                String clinic = row.item instanceof LinkData.Link ? ((LinkData.Link) row.item).clinicName : null;
                TextView clinicText = view.findViewWithTag("clinic");
                clinicText.setText(clinic == null ? "" : getString(R.string.clinic_practice, clinic));
                clinicText.setVisibility(clinic == null ? View.GONE : View.VISIBLE);
            }
            ((TextView) view.findViewWithTag(row.type() == 2 ? "name" : "title")).setText(row.title);
            if (row.type() != 0) {
                ((TextView) view.findViewWithTag(row.type() == 2 ? "status" : "detail")).setText(row.detail);
            }
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClinicianLinksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mTeamHelper = new TreatmentTeamHelper(this);
        setupActivity(getString(R.string.clinician_connect, mTeamHelper.ucTeam()));

        // This app has no community links, so the links/community switch is not offered.
        binding.screenSelector.setVisibility(View.GONE);
        binding.screenSelectorContainer.setVisibility(View.GONE);
        // The German referrals entry appears only when the device language is German.
        binding.germanReferralsButton.setVisibility(Locale.getDefault().getLanguage().equals("de") ? View.VISIBLE : View.GONE);
        Configurator configurator = FlavorConfig.getInstance().getClinicianLinksConfigurator();
        binding.tutorialVideoButton.setVisibility(configurator.hideTutorial() ? View.GONE : View.VISIBLE);
        binding.inviteClinicianButton.setText(getString(R.string.button_text_invite_clinician, mTeamHelper.ucYourSingTeamMember(app)));

        mAdapter = new RowAdapter();
        binding.listView.setAdapter(mAdapter);
        // Each tap maps the position straight to mRows, which holds because the adapter is built
        // on the same list.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> open(mRows.get(position).item));

        binding.inviteClinicianButton.setOnClickListener(v -> invite());
        binding.germanReferralsButton.setOnClickListener(v -> {
            startActivity(new Intent(this, GermanReferralsTreatmentOptions.class));
            transitionPushHorizontal();
        });
        binding.tutorialVideoButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + TUTORIAL_VIDEO_ID));
            // Nothing starts if no app on the device can open the link.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });

        // The list starts empty and fills when the first fetch answers.
        fetch();
    }

    private void fetch() {
        // The throbber stays up until requestSuccess or requestFailed hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("get_linking_data", null, this, TAG_FETCH, LinkData.class, app);
    }

    @Override
    public void requestSuccess(LinkData linkData, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // A delete also answers with the updated LinkData, so after the toast the list is rebuilt
        // from it just as after a fetch.
        if (tag == TAG_DELETE) {
            Toast.makeText(getApplicationContext(), " " + getString(R.string.deleted) + " ", Toast.LENGTH_LONG).show();
        }
        show(linkData);
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // A failed unlink keeps the current list and only reports the failure. A failed load
        // offers a retry that calls fetch() again.
        if (tag == TAG_DELETE) {
            Toast.makeText(this, R.string.unable_to_unlink, Toast.LENGTH_SHORT).show();
        } else {
            GenericNetworkFailureDialog.createDialog(this, this::fetch).show();
        }
    }

    private void show(LinkData linkData) {
        mLinkData = linkData;
        // The whole list is rebuilt each time, so items the server no longer returns lose their
        // rows.
        mRows.clear();
        if (linkData.linkInvites != null && linkData.linkInvites.invitesToAcceptOrReject != null) {
            for (InviteFromPhysician invite : linkData.linkInvites.invitesToAcceptOrReject) {
                // header() runs for every item but adds the section header only before the first
                // one, so an empty section gets no header. Dashboard invites below use the same
                // title and therefore join this section.
                header(R.string.clinician_links_header_invites);
                mRows.add(new Row(invite.physicianName, detail(invite.clinicName, invite.invitedSecondsAgo), invite));
            }
        }
        if (linkData.dashboardInvites != null) {
            for (DashboardInvite invite : linkData.dashboardInvites) {
                header(R.string.clinician_links_header_invites);
                mRows.add(new Row(invite.clinicName, detail(null, invite.invitedSecondsAgo), invite));
            }
        }
        // Counts links that are made rather than outstanding. For example, three links with one
        // outstanding give 2, which is stored through SupporterHelper.
        int linked = 0;
        if (linkData.links != null) {
            for (LinkData.Link link : linkData.links) {
                boolean outstanding = "outstanding".equals(link.status);
                String state = getString(outstanding ? R.string.oustanding_invite : R.string.link_created);
                header(R.string.clinician_links_header_links);
                mRows.add(new Row(link.physicianName, state + " · " + DateHelper.prettyTimeAgo(this, seconds(link.createdSecondsAgo)), link));
                if (!outstanding) {
                    linked++;
                }
            }
        }
        if (linkData.dashboardLinks != null) {
            for (DashboardLink link : linkData.dashboardLinks) {
                header(R.string.clinician_links_header_dashboard);
                mRows.add(new Row(link.clinicName, getString(R.string.dashboard_link) + " · " + DateHelper.prettyTimeAgo(this, seconds(link.createdSecondsAgo)), link));
            }
        }
        new SupporterHelper(this).setClinicianLinksCount(linked);
        mAdapter.notifyDataSetChanged();
        // With no rows at all, the empty message replaces the list.
        binding.noEntries.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listView.setVisibility(mRows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts a section with its header, unless it has one already.
     */
    private void header(int title) {
        // A header is any row with a null item. Matching on its text keeps each section title to
        // one row, however many items call this.
        String text = getString(title);
        for (Row row : mRows) {
            if (row.item == null && row.title.equals(text)) {
                return;
            }
        }
        mRows.add(new Row(text, null, null));
    }

    /**
     * Returns the time ago alone when there is no clinic; otherwise the clinic practice line and
     * the time joined by " · ". Dashboard invites pass null here because their clinic is already
     * the row title.
     */
    private String detail(String clinicName, Long secondsAgo) {
        String ago = DateHelper.prettyTimeAgo(this, seconds(secondsAgo));
        return clinicName == null ? ago : getString(R.string.clinic_practice, clinicName) + " · " + ago;
    }

    /**
     * A missing age counts as 0 seconds. Other values are narrowed to int for DateHelper.
     */
    private static Integer seconds(Long secondsAgo) {
        return secondsAgo == null ? 0 : secondsAgo.intValue();
    }

    /**
     * Picks the screen by the item's class, and casts anything that is not an invite or a
     * dashboard link to LinkData.Link. An outstanding link opens its review; a made link gets the
     * unlink dialog instead of a screen.
     */
    private void open(Object item) {
        SAMapper<Object> mapper = new SAMapper<>();
        Intent intent;
        if (item instanceof InviteFromPhysician) {
            intent = new Intent(this, LinkInviteAcceptOrReject.class);
            intent.putExtra("inviteJSON", mapper.toJSON(item));
        } else if (item instanceof DashboardInvite) {
            intent = new Intent(this, DashboardLinkInviteAcceptOrReject.class);
            intent.putExtra("dashboardInviteJSON", mapper.toJSON(item));
        } else if (item instanceof DashboardLink) {
            intent = new Intent(this, EditDashboardLink.class);
            intent.putExtra("dashboardLinkJSON", mapper.toJSON(item));
        } else if ("outstanding".equals(((LinkData.Link) item).status)) {
            intent = new Intent(this, LinkInviteReview.class);
            intent.putExtra("linkJSON", mapper.toJSON(item));
        } else {
            confirmUnlink((LinkData.Link) item);
            return;
        }
        // Every screen started here returns through onActivityResult, which reads its "linkData".
        startActivityForResult(intent, REQUEST_LINK_CHANGE);
        transitionPushHorizontal();
    }

    private void confirmUnlink(final LinkData.Link link) {
        StringBuilder message = new StringBuilder();
        // Only the details the link has are added. For example, with no clinic, code or
        // expectation text the message starts with a newline, which trim() removes.
        if (link.clinicName != null) {
            message.append(getString(R.string.clinic_practice, link.clinicName)).append('\n');
        }
        if (link.linkCode != null) {
            message.append(getString(R.string.clinician_link_code, link.linkCode)).append('\n');
        }
        if (link.expectationText != null) {
            message.append('\n').append(link.expectationText).append('\n');
        }
        message.append('\n').append(getString(R.string.are_you_sure_delete_link, link.physicianName));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(link.physicianName);
        builder.setMessage(message.toString().trim());
        builder.setPositiveButton(R.string.unlink, (dialog, which) -> deleteLink(link));
        // The neutral button has no listener, so it only closes the dialog.
        builder.setNeutralButton(R.string.cancel, null);
        safeShowDialog(builder.create());
    }

    private void deleteLink(LinkData.Link link) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // The server takes the link's ref as a string. Its answer is the updated LinkData, handled
        // under TAG_DELETE.
        params.put("ref", Integer.toString(link.ref));
        new SAHTTPRequest<>("delete_link", params, this, TAG_DELETE, LinkData.class, app);
    }

    /**
     * New invites need a named profile with an avatar first; the invite screen is told which
     * clinicians are already linked or invited, so it can stop a duplicate.
     */
    private void invite() {
        // Both maps give each known clinician's link status: one keyed by link code, the other by
        // e-mail in lower case so that a differently cased address still matches.
        HashMap<String, String> linkCodes = new HashMap<>();
        HashMap<String, String> emails = new HashMap<>();
        if (mLinkData != null && mLinkData.links != null) {
            for (LinkData.Link link : mLinkData.links) {
                if (link.linkCode != null) {
                    linkCodes.put(link.linkCode, link.status);
                }
                if (link.physicianEmail != null) {
                    emails.put(link.physicianEmail.toLowerCase(), link.status);
                }
            }
        }
        // Codes of clinicians whose invite is waiting for the patient are marked
        // "waiting_to_accept", replacing any link status stored above for the same code.
        if (mLinkData != null && mLinkData.linkInvites != null && mLinkData.linkInvites.invitesToAcceptOrReject != null) {
            for (InviteFromPhysician invite : mLinkData.linkInvites.invitesToAcceptOrReject) {
                if (invite.physicianLinkCode != null) {
                    linkCodes.put(invite.physicianLinkCode, "waiting_to_accept");
                }
            }
        }
        String name = app.conf().getString("patient_name", "");
        boolean needsLastName = FlavorHelper.isTeldaTia() && "US".equals(Locale.getDefault().getCountry())
                && app.conf().getString("patient_last_name", "").isEmpty();
        // Mirrors the checks in InviteClinicianPreReqs.next(): an avatar above the blank default
        // 1, a trimmed name of at least two characters, and a last name for this flavor in the US.
        // If any is missing, the prerequisites screen opens first.
        boolean profileDone = app.conf().getInt("patient_avatar_id", -1) > 1 && name.trim().length() > 1 && !needsLastName;

        Intent intent = new Intent(this, profileDone ? InviteClinician.class : InviteClinicianPreReqs.class);
        intent.putExtra("existingLinkCodes", linkCodes);
        intent.putExtra("existingLinkPhysicianEmails", emails);
        // InviteClinicianPreReqs sets this to TRUE when it starts InviteClinician itself.
        intent.putExtra("cameFromPreReq", Boolean.FALSE);
        startActivityForResult(intent, REQUEST_LINK_CHANGE);
        transitionPushVertical();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from any screen counts, whatever its request code. A result without "linkData",
        // such as backing out, leaves the list as it is.
        if (data != null && data.hasExtra("linkData")) {
            LinkData linkData = new SAMapper<LinkData>().fromJSON(data.getStringExtra("linkData"), LinkData.class);
            // If the JSON cannot be read or carries no links, the list is loaded from the server
            // again instead.
            if (linkData != null && linkData.links != null) {
                show(linkData);
            } else {
                fetch();
            }
        }
    }

    @Override
    public String screenName() {
        return "ClinicianLinks";
    }
}
