/*
 * Builds the list of the patient's message conversations from the locally stored comments and
 * opens the one tapped. showConversations groups the comments into one team conversation plus one
 * per physician id. It then fills mConversations with section headers and those conversations and
 * updates the adapter and the empty-state views. It runs on create, on every resume and after each
 * sync. Header entries are disabled and drawn as titles. Opening an entry starts TeamMessages when
 * it has no physician id, and otherwise DirectMessages with that id and name.
 */
package com.teldatia.messages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ClinicianMessageSectionHeaderBinding;
import com.teldatia.databinding.ClinicianMessagesBinding;
import com.teldatia.databinding.ClinicianMessagesEntryBinding;
import com.teldatia.db.Comment;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.sahttp.SyncWithServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The patient's conversations with the care team: the team chat and one conversation per
 * clinician who wrote directly, newest first, with how many of their messages are unread. The
 * messages come from the synced comments; pulling down syncs again.
 */
public class ClinicianMessages extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity, SwipeRefreshLayout.OnRefreshListener {

    private ClinicianMessagesBinding binding;
    /**
     * Backing list of mAdapter, also read by the item click listener. Headers sit in it next to
     * conversations, so list view positions index it directly.
     */
    private final ArrayList<Conversation> mConversations = new ArrayList<>();
    private ArrayAdapter<Conversation> mAdapter;

    /**
     * physicianId is null for the team chat; a section header has only its header text.
     */
    private static class Conversation {
        String header;
        Integer physicianId;
        int avatarId;
        String name;
        /**
         * The last comment assigned to this conversation in iteration order; the sort in
         * showConversations compares its local time.
         */
        Comment latest;
        /**
         * Counts only comments not written by the patient whose unread flag is set.
         */
        int unread;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClinicianMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.messages_from_clinicians));

        // This app has no community conversations, so the clinicians/community switch is not offered.
        binding.screenSelector.setVisibility(View.GONE);
        binding.screenSelectorContainer.setVisibility(View.GONE);
        TreatmentTeamHelper teamHelper = new TreatmentTeamHelper(this);
        binding.inviteClinicianButton.setText(getString(R.string.button_text_invite_clinician, teamHelper.ucYourSingTeamMember(app)));
        binding.inviteClinicianButton.setOnClickListener(v -> {
            Class<?> links = FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.CLINICIAN_LINKS);
            startActivity(new Intent(this, links));
            transitionPushHorizontal();
        });

        mAdapter = new ArrayAdapter<Conversation>(this, 0, mConversations) {
            @Override
            public boolean isEnabled(int position) {
                // Section headers cannot be tapped; every other entry can.
                return getItem(position).header == null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Conversation c = getItem(position);
                if (c.header != null) {
                    // convertView is never reused, so every call inflates a fresh header or row.
                    View header = ClinicianMessageSectionHeaderBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                    ((TextView) header.findViewWithTag("headerText")).setText(c.header);
                    return header;
                }
                // The avatar of the clinician who wrote; unread conversations in bold with their count.
                View row = ClinicianMessagesEntryBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                ((ImageView) row.findViewWithTag("avatar")).setImageResource(
                        getResources().getIdentifier("drawable/avatar_no_bg_" + c.avatarId, null, getPackageName()));
                TextView name = row.findViewWithTag("name");
                name.setText(c.name);
                name.setTypeface(c.unread > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                ((TextView) row.findViewWithTag("text")).setText(c.latest != null ? c.latest.text() : "");
                TextView unread = row.findViewWithTag("unread");
                unread.setText(String.valueOf(c.unread));
                unread.setVisibility(c.unread > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        binding.listView.setAdapter(mAdapter);
        // Positions include header rows, but isEnabled keeps those from being clicked, so only
        // real conversations reach open.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> open(mConversations.get(position)));
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // Stored comments are shown at once. The throbber then stays visible until syncFinished
        // hides it after the sync started on the next line.
        showConversations();
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a conversation: its messages are read now.
        showConversations();
    }

    private void showConversations() {
        Conversation team = new Conversation();
        team.name = new TreatmentTeamHelper(this).ucTeam();
        LinkedHashMap<Integer, Conversation> direct = new LinkedHashMap<>();
        for (Comment comment : Comment.filterReplacedComments(Comment.all(app.db(), app.dbCryptoKey(), false))) {
            // Each comment starts out assigned to the team conversation; the branch below either
            // moves it to a direct conversation or skips it.
            Conversation c = team;
            int physicianId = comment.intValueForKey("physician_id", -1);
            // A comment not shared with the team and with a positive physician id belongs to that
            // physician's direct conversation; physician_id 7, for example, creates or reuses the
            // entry keyed 7. A missing key reads as -1 and fails this check.
            if (!comment.sharedWithTreatmentTeam() && physicianId > 0) {
                c = direct.get(physicianId);
                if (c == null) {
                    c = new Conversation();
                    c.physicianId = physicianId;
                    direct.put(physicianId, c);
                }
                // Name and avatar come from the clinician's own messages, and the last such
                // comment in the loop wins. If only patient messages exist, the name falls back to
                // the stored physician_name, or "-" when that is missing.
                if (!comment.isFromPatient()) {
                    c.name = comment.authorName(this);
                    c.avatarId = comment.avatarId(this);
                }
                if (c.name == null) {
                    c.name = comment.stringValueForKey("physician_name", "-");
                }
            } else if (comment.supporterId() > 0 || !comment.sharedWithTreatmentTeam()) {
                // Supporter and sponsor messages are not the team's.
                continue;
            }
            // After the loop this holds the last comment seen for each conversation. The team
            // row's avatar likewise follows the last clinician comment in the team chat.
            c.latest = comment;
            if (c == team && !comment.isFromPatient()) {
                team.avatarId = comment.avatarId(this);
            }
            // Only the other side's messages can count as unread; the patient's own never do.
            if (comment.unreadFlag() && !comment.isFromPatient()) {
                c.unread++;
            }
        }
        mConversations.clear();
        mConversations.addAll(direct.values());
        // Direct conversations are ordered newest first by their latest comment. Each one has a
        // latest comment because it is only created while a comment is being handled. The team
        // entry is added after the sort, so its position is fixed.
        mConversations.sort((a, b) -> b.latest.localtime().compareTo(a.latest.localtime()));
        if (!mConversations.isEmpty()) {
            // Inserting at index 0 puts this header in front of the direct conversations. The team
            // block is then inserted ahead of it, giving: team header, team, direct header, then
            // the direct conversations.
            mConversations.add(0, section(getString(R.string.direct_messages)));
        }
        // The team chat is listed when it has messages or when the configuration allows team
        // messages, so an empty team chat can still be opened to write in.
        if (team.latest != null || app.conf().getBoolean("can_send_team_messages", false)) {
            mConversations.add(0, team);
            mConversations.add(0, section(getString(R.string.team_chat)));
        }
        mAdapter.notifyDataSetChanged();

        // The empty-state views show only when nothing at all is listed. Their text depends on
        // whether any clinician link is recorded, and the invite button appears only when there is
        // none.
        boolean linked = app.conf().getInt("clinician_links_count", 0) > 0;
        boolean empty = mConversations.isEmpty();
        binding.noLinks.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.notLinkedText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.notLinkedText.setText(linked ? R.string.no_message_from_your_team : R.string.not_linked_with_clinician_yet);
        binding.inviteClinicianButton.setVisibility(empty && !linked ? View.VISIBLE : View.GONE);
    }

    private Conversation section(String header) {
        Conversation c = new Conversation();
        c.header = header;
        return c;
    }

    private void open(Conversation c) {
        Intent intent;
        // A null physician id marks the team conversation; header entries never get here because
        // they cannot be clicked.
        if (c.physicianId == null) {
            intent = new Intent(this, TeamMessages.class);
        } else {
            intent = new Intent(this, DirectMessages.class);
            intent.putExtra("physicianId", c.physicianId);
            intent.putExtra("physicianName", c.name);
        }
        startActivity(intent);
        transitionPushHorizontal();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same sync; syncFinished ends the refresh spinner.
        app.syncWithServer(this);
    }

    @Override
    public void syncFinished(boolean success, int changeCount) {
        // Runs after both the first sync and each refresh. Both progress indicators are cleared
        // whatever the outcome, and the list is rebuilt from what the database now holds.
        binding.throbber.throbber.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        showConversations();
    }

    @Override
    public String screenName() {
        return "ClinicianMessages";
    }
}
