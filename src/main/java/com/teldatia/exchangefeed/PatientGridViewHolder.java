/*
 * Shows one day of the exchanges feed. The constructor builds the views in code: a table, a notes
 * list and an add-note link inside an inflated vertical layout. setData binds a day's grid and the
 * feed's comment controller, then redraws the table and the notes. A tap on the table flips the
 * expanded flag kept on the grid model. The add-note link, or a tap on the caller's own note,
 * opens the shared comment bar with this holder as its listener. The resulting send or edit posts
 * add_comment, and on success stores the comment, relinks the grid's comments and redraws the
 * notes.
 */
package com.teldatia.exchangefeed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.databinding.EntryLinearLayoutVerticalBinding;
import com.teldatia.databinding.ListItemVerticalHeaderBinding;
import com.teldatia.db.Comment;
import com.teldatia.helpers.MealNames;
import com.teldatia.jsonmapped.AddCommentResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * One day of exchanges as a table: a row per exchange (fruit, grain ...) with what each meal held,
 * the day's total and the target, then the totals. Collapsed, only the total rows show. The day's
 * notes follow; a note is added or edited through the feed's shared comment bar.
 */
class PatientGridViewHolder extends RecyclerView.ViewHolder implements ExchangesFeed.CommentListener {

    /**
     * Each row is drawn with this many meal columns, so the grid's logged flags and every row's
     * cells must hold at least seven entries.
     */
    private static final int MEAL_COLUMNS = 7;

    private final Context mContext;
    private final TableLayout mTable;
    private final LinearLayout mNotes;
    private final TextView mAddNote;
    /**
     * Replaced on every setData as the holder is reused for another day.
     */
    private ModelExchangeFeed.ModelExchangePatientDayGrid mGrid;
    private ExchangesFeed.CommentController mCommentController;

    public static PatientGridViewHolder create(Context context, ViewGroup parent) {
        EntryLinearLayoutVerticalBinding binding = EntryLinearLayoutVerticalBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PatientGridViewHolder(context, binding.getRoot());
    }

    private PatientGridViewHolder(Context context, LinearLayout itemView) {
        super(itemView);
        mContext = context;
        mTable = new TableLayout(context);
        // Stretching all columns makes the table fill the card's width.
        mTable.setStretchAllColumns(true);
        mNotes = new LinearLayout(context);
        mNotes.setOrientation(LinearLayout.VERTICAL);
        mAddNote = text(context.getString(R.string.add_note), Gravity.START);
        mAddNote.setTextColor(context.getResources().getColor(R.color.theme_color_primary));
        itemView.addView(mTable);
        itemView.addView(mNotes);
        itemView.addView(mAddNote);
        // The table's click handler reads mGrid, so setData must run before the holder is shown.
        mTable.setOnClickListener(v -> {
            // A tap on the table opens or closes it.
            mGrid.setExpanded(!mGrid.getExpanded());
            showGrid();
        });
        // Passing this holder routes the bar's result back to onSendComment or onEditComment.
        mAddNote.setOnClickListener(v -> mCommentController.showCommentBar(this));
    }

    public void setData(ModelExchangeFeed.ModelExchangePatientDayGrid grid, ExchangesFeed.CommentController commentController) {
        mGrid = grid;
        mCommentController = commentController;
        showGrid();
        showNotes();
    }

    private TextView text(String s, int gravity) {
        TextView view = new TextView(mContext);
        // Converts 4dp to pixels for the screen's density, e.g. 8 pixels at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(gravity);
        view.setText(s);
        return view;
    }

    private void showGrid() {
        // showGrid runs on every bind and toggle, so the old rows must be cleared or they would
        // pile up.
        mTable.removeAllViews();
        MealNames mealNames = new MealNames(mContext);
        TableRow header = new TableRow(mContext);
        header.addView(text("", Gravity.START));
        for (int meal = 0; meal < MEAL_COLUMNS; meal++) {
            // Columns past the named meals are all labelled Other. A meal that was not logged gets
            // a blank header but keeps its column, so the cells below stay aligned.
            String name = meal < MealNames.NUM_MEAL_NAMES ? mealNames.mealNameWithDefault(meal) : mContext.getString(R.string.other);
            header.addView(verticalHeader(mGrid.getMealLoggedFlags7().get(meal) ? name : ""));
        }
        header.addView(verticalHeader("Total"));
        header.addView(verticalHeader("Target"));
        mTable.addView(header);

        for (ModelExchangeFeed.ModelExchangeRow row : mGrid.getExchangeRows()) {
            // When collapsed, only the total rows are drawn under the header.
            if (!mGrid.getExpanded() && !row.getIsTotalRow()) {
                continue;
            }
            TableRow tableRow = new TableRow(mContext);
            TextView name = text(row.getFirstColName(), Gravity.START);
            if (row.getIsTotalRow()) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tableRow.addView(name);
            for (int meal = 0; meal < MEAL_COLUMNS; meal++) {
                // Cells are shown as their toString text, one per meal column.
                tableRow.addView(text(row.getExchangeCells().get(meal).toString(), Gravity.CENTER));
            }
            tableRow.addView(text(row.getTotalCell().toString(), Gravity.CENTER));
            tableRow.addView(text(row.getTargetCell().toString(), Gravity.CENTER));
            mTable.addView(tableRow);
        }
    }

    private View verticalHeader(String s) {
        ListItemVerticalHeaderBinding binding = ListItemVerticalHeaderBinding.inflate(LayoutInflater.from(mContext));
        binding.headerText.setText(s);
        return binding.getRoot();
    }

    private void showNotes() {
        // Cleared for the same reason as the table, because a holder is rebound and notes are
        // redrawn after each save.
        mNotes.removeAllViews();
        for (final Comment comment : mGrid.getComments()) {
            TextView note = text(comment.authorName(mContext) + ": " + comment.text(), Gravity.START);
            // Notes by other authors are shown but cannot be tapped; only the caller's own notes
            // open the edit bar.
            if (comment.isFromCaller()) {
                note.setOnClickListener(v -> mCommentController.showEditCommentBar(this, comment));
            }
            mNotes.addView(note);
        }
    }

    // ExchangesFeed.CommentListener

    @Override
    public void onSendComment(String text) {
        save(text, null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEditComment(String text, Comment editComment) {
        save(text, editComment);
    }

    /**
     * A note belongs to the day's grid (associated type "exchange_grid", its virtual id); an edit
     * is a new note that replaces the old one.
     */
    private void save(String text, Comment replaces) {
        // An empty text sends nothing and gives no message.
        if (text.isEmpty()) {
            return;
        }
        final Application app = ContextUtil.getApp(mContext);
        // The grid is captured now, so the reply is applied to the day the note was written for
        // even if the holder has since been rebound.
        final ModelExchangeFeed.ModelExchangePatientDayGrid grid = mGrid;
        ObjectNode json = new ObjectMapper().createObjectNode();
        json.put("text", text);
        json.put("associated_type", "exchange_grid");
        json.put("associated_id", grid.getVirtualRRId());
        // Sends the device's local time as year-month-day hours:minutes:seconds, with Locale.US so
        // the digits are ASCII.
        json.put("local_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        if (replaces != null) {
            // Present only on an edit, where it names the note the new one replaces.
            json.put("replaces_comment_id", replaces.rrId());
        }
        new SAHTTPRequest<>("add_comment", json, new SAHTTPDelegate<AddCommentResponse>() {
            @Override
            public void requestSuccess(AddCommentResponse response, int tag) {
                // Stores the returned comment with the app's database and key, then has the grid
                // relink its comments before the notes are redrawn.
                Comment.createFromResponseData(response.comment, app.db(), app.dbCryptoKey());
                grid.linkComments(app);
                // Redraws only when this holder still shows the same grid, so a recycled holder
                // does not refresh notes for another day.
                if (mGrid == grid) {
                    showNotes();
                }
            }

            @Override
            public void requestFailed(@NonNull FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // A failure only shows a toast.
                Toast.makeText(mContext, R.string.unable_to_send_note, Toast.LENGTH_LONG).show();
            }
        }, 0, AddCommentResponse.class, app);
    }
}
