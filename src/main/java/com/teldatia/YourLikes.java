/*
 * Shows the user's liked affirmations, as text or image rows, in a RecyclerView that can switch
 * between normal, delete and reorder modes. onResume first shows the copy cached in
 * SharedPreferences, or a throbber if there is none, then calls getData, whose request reports to
 * dataHandler; on success the filtered list is cached again and handed to setupList. setupList
 * creates the Adapter once and after that only swaps its entries. Row deletes and drag moves
 * change the adapter's list first, then reach the activity through OnActionListener, which
 * re-caches the list and builds a server request whose result goes to app.devNullDelegate.
 */
package com.teldatia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldatia.databinding.YourLikesBinding;
import com.teldatia.jsonmapped.AffirmationLike;
import com.teldatia.jsonmapped.AffirmationLikes;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.reorder.ItemReorderAdapter;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class YourLikes extends RRNoDrawActivity {

    /**
     * Called by Adapter after it has already changed its list, so entries is the list as it now
     * stands, with the item removed or moved.
     */
    public interface OnActionListener {

        void onDelete(ArrayList<AffirmationLike> entries, AffirmationLike like);

        void onReorder(ArrayList<AffirmationLike> entries);
    }

    /**
     * Created fresh in each onBindViewHolder call and wired to that row's delete button, so a
     * click always removes the item the row was last bound to.
     */
    public interface OnDeleteListener {

        void delete(AffirmationLike like);
    }

    /**
     * affirmationText is assigned in setupViews, which the base constructor calls before this
     * class's field initializers run; the field therefore must stay without an initializer, or the
     * value found there would be overwritten with null.
     */
    private static class AffirmationTextViewHolder extends AffirmationViewHolder {

        private TextView affirmationText;

        public AffirmationTextViewHolder(Context context, @NonNull View itemView, ReorderHelper reorderHelper) {
            super(context, itemView, reorderHelper);
        }

        @Override
        public void bind(AffirmationLike affirmationLike, boolean isReorder, boolean isDelete, OnDeleteListener onDeleteListener) {
            super.bind(affirmationLike, isReorder, isDelete, onDeleteListener);

            affirmationText.setText(affirmationLike.text);
        }

        @Override
        protected void setupViews() {
            super.setupViews();

            affirmationText = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Picks a row layout from isImage() and keeps delete and reorder flags that exclude each
     * other: turning one on clears the other. mEntries is the list passed in, not a copy, so
     * removals and swaps here also change the caller's list.
     */
    private static class Adapter extends RecyclerView.Adapter<AffirmationViewHolder> implements ItemReorderAdapter {

        private static final int IMAGE_VIEW_TYPE = 0;
        private static final int TEXT_VIEW_TYPE = 1;

        private Context mContext;
        private ArrayList<AffirmationLike> mEntries;
        private boolean mIsReorder = false;
        private OnActionListener mOnActionListener;
        private ReorderHelper mReorderHelper;
        private boolean mIsDelete = false;

        public Adapter(Context context, ReorderHelper reorderHelper, ArrayList<AffirmationLike> entries, OnActionListener onActionListener) {
            mContext = context;
            mReorderHelper = reorderHelper;
            mEntries = entries;
            mOnActionListener = onActionListener;
        }

        private AffirmationLike getItem(int position) {

            return mEntries.get(position);
        }

        @Override
        public int getItemCount() {
            return mEntries.size();
        }

        @Override
        public int getItemViewType(int position) {
            final AffirmationLike item = getItem(position);

            return item.isImage() ? IMAGE_VIEW_TYPE : TEXT_VIEW_TYPE;
        }

        /**
         * Exchanges only the two given positions, then reports the whole list so the activity can
         * save the new order and send it to the server.
         */
        @Override
        public void onItemMove(int from, int to) {

            Collections.swap(mEntries, from, to);

            notifyItemMoved(from, to);

            mOnActionListener.onReorder(mEntries);
        }

        /**
         * Turning delete mode on clears reorder mode, while turning it off leaves reorder mode as
         * it was. The full notifyDataSetChanged rebinds every row so each drag handle and delete
         * button updates its visibility.
         */
        public void setDeleteMode(boolean yes) {

            mIsDelete = yes;

            if (mIsDelete) {
                mIsReorder = false;
            }

            notifyDataSetChanged();
        }

        /**
         * Replaces the list reference instead of copying into it, so later removals and moves act
         * on the list the caller passed in.
         */
        public void setEntries(ArrayList<AffirmationLike> entries) {
            mEntries = entries;
            notifyDataSetChanged();
        }

        @Override
        public void setReorderMode(boolean yes) {

            mIsReorder = yes;

            if (mIsReorder == true) {
                mIsDelete = false;
            }

            notifyDataSetChanged();
        }

        /**
         * The delete callbacks look the item up with indexOf when clicked rather than using the
         * bound position, since earlier removals shift positions without rebinding every row.
         */
        @Override
        public void onBindViewHolder(@NonNull AffirmationViewHolder viewHolder, int position) {
            final AffirmationLike item = getItem(position);

            if (getItemViewType(position) == IMAGE_VIEW_TYPE) {
                final AffirmationImageViewHolder holder = (AffirmationImageViewHolder)viewHolder;

                holder.bind(item, mIsReorder, mIsDelete, new OnDeleteListener() {
                    @Override
                    public void delete(AffirmationLike item) {

                        // The index must be found before the removal so notifyItemRemoved gets the
                        // old position; removing the third of five rows notifies position 2.
                        final int itemIndex = mEntries.indexOf(item);

                        mEntries.remove(item);
                        notifyItemRemoved(itemIndex);

                        mOnActionListener.onDelete(mEntries, item);
                    }
                });
            } else {
                final AffirmationTextViewHolder holder = (AffirmationTextViewHolder)viewHolder;

                holder.bind(item, mIsReorder, mIsDelete, new OnDeleteListener() {
                    @Override
                    public void delete(AffirmationLike item) {

                        final int itemIndex = mEntries.indexOf(item);

                        mEntries.remove(item);
                        notifyItemRemoved(itemIndex);

                        mOnActionListener.onDelete(mEntries, item);
                    }
                });
            }
        }

        /**
         * viewType comes from getItemViewType, so an image item always gets an
         * AffirmationImageViewHolder, matching the cast in onBindViewHolder.
         */
        @NonNull
        @Override
        public AffirmationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            AffirmationViewHolder holder;

            LayoutInflater inflater = LayoutInflater.from(mContext);

            if (viewType == IMAGE_VIEW_TYPE) {
                View view = inflater.inflate(R.layout.your_likes_image_affirmation, parent, false);
                holder = new AffirmationImageViewHolder(mContext, view, mReorderHelper);
            } else {
                View view = inflater.inflate(R.layout.your_likes_text_affirmation, parent, false);
                holder = new AffirmationTextViewHolder(mContext, view, mReorderHelper);
            }
            return holder;
        }
    }

    private static class AffirmationImageViewHolder extends AffirmationViewHolder {

        private ImageView affirmationImage;

        AffirmationImageViewHolder(Context context, @NonNull View itemView, ReorderHelper reorderHelper) {
            super(context, itemView, reorderHelper);
        }

        /**
         * Needs mContext to resolve to an Activity through ContextUtil.findActivity, because the
         * width is read from that activity's window manager.
         */
        private int getDisplayWidth() {

            DisplayMetrics metrics = new DisplayMetrics();

            final Activity activity = ContextUtil.findActivity(mContext);

            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            return metrics.widthPixels;
        }

        @Override
        public void bind(AffirmationLike affirmationLike, boolean isReorder, boolean isDelete, OnDeleteListener onDeleteListener) {
            super.bind(affirmationLike, isReorder, isDelete, onDeleteListener);

            // In reorder mode every image row gets a fixed 70 dp thumbnail height (140 px at
            // density 2.0), so rows stay small while dragging.
            if (isReorder) {
                affirmationImage.getLayoutParams().height = dpToPx(70, mContext);
                affirmationImage.setScaleType(ImageView.ScaleType.FIT_START);
            } else {
                // The height keeps the image's aspect ratio at the row width: an 800x400 image
                // gives a ratio of 2.0, so a 1080 px wide row gets height 540. The cast truncates,
                // and a zero imageHeight makes the ratio infinite, so the height comes out as 0.
                double ratio = (double)affirmationLike.imageWidth / (double)affirmationLike.imageHeight;

                int width = itemView.getWidth();

                // itemView.getWidth() is 0 until the row has been laid out, as on its first bind,
                // so the display width is used instead.
                if (width == 0) {
                    width = getDisplayWidth();
                }

                int height = (int)((double)width / ratio);

                affirmationImage.getLayoutParams().height = height;
                affirmationImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            Uri url = Uri.parse(affirmationLike.imageUrl);

            // Animated gifs
            if (affirmationLike.imageUrl.endsWith("gif")) {
                // The suffix test is case sensitive, so a URL ending in "GIF" takes the plain load
                // path below.
                Glide.with(mContext).asGif().load(url).centerInside().into(affirmationImage);
            } else {
                Glide.with(mContext).load(url).centerInside().into(affirmationImage);
            }
        }

        @Override
        protected void setupViews() {
            super.setupViews();

            affirmationImage = itemView.findViewById(R.id.image);
        }
    }

    /**
     * The constructor runs setupViews before attaching the drag listener, because dragHandle is
     * only found inside setupViews; subclasses override setupViews and call super to find their
     * own views.
     */
    private static abstract class AffirmationViewHolder extends RecyclerView.ViewHolder {

        private ImageView deleteButton;
        private ImageView dragHandle;

        protected Context mContext;

        AffirmationViewHolder(Context context, @NonNull View itemView, ReorderHelper reorderHelper) {
            super(itemView);
            mContext = context;

            setupViews();

            if (reorderHelper != null) {
                dragHandle.setOnTouchListener(reorderHelper.getReorderHandleTouchListener(this));
            }
        }

        /**
         * The click listener is replaced on every bind, so a recycled holder never deletes the
         * item it showed before.
         */
        public void bind(final AffirmationLike affirmationLike, boolean isReorder, boolean isDelete, final OnDeleteListener onDeleteListener) {

            dragHandle.setVisibility(isReorder ? View.VISIBLE : View.GONE);

            deleteButton.setVisibility(isDelete ? View.VISIBLE : View.GONE);

            deleteButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    onDeleteListener.delete(affirmationLike);
                }
            });
        }

        protected void setupViews() {

            dragHandle = itemView.findViewById(R.id.drag_handle);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    private YourLikesBinding binding;

    /**
     * Both callbacks hide the throbber that onResume may have shown.
     */
    private SAHTTPDelegate<AffirmationLikes> dataHandler = new SAHTTPDelegate<AffirmationLikes>() {
        public void requestFailed(SAHTTPDelegate.FailureType ftype, String message, int code, HashMap<String, Object> refData) {

            binding.throbber.throbber.setVisibility(View.GONE);

            // Retrying calls getData again, so the result comes back to this same delegate.
            YourLikes.this.genericNetworkFailureWithRetry(ftype, new FailureRetryHandler() {
                @Override
                public void retry() {

                    getData();
                }
            });
        }

        public void requestSuccess(AffirmationLikes result, int code) {

            binding.throbber.throbber.setVisibility(View.GONE);

            // A null or empty server list shows the empty-state views and leaves both the cache
            // and any list already on screen as they were.
            if ((result.likes != null) && (!result.likes.isEmpty())) {

                ArrayList<AffirmationLike> entries = filterLikes(result.likes);
                saveLikesLocally(entries);

                setDeleteToggleVisible(true);
                setReorderToggleVisible(true);

                setupList(entries);
            } else {
                setupPropaganda();
            }
        }
    };

    private Menu theMenu;
    private boolean actionToggleDelete = false;
    private boolean actionToggleReorder = false;
    private Adapter adapter;
    private ReorderHelper mReorderHelper;

    /**
     * By this point the adapter has already removed item from entries, so the cache is saved
     * without it; only item.ref goes into the scrapbook_likes_delete_one request body.
     */
    private void deleteAffirmation(ArrayList<AffirmationLike> entries, AffirmationLike item) {

        saveLikesLocally(entries);

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode request = mapper.createObjectNode();

        request.put("ref", item.ref);

        SAHTTPRequest<EmptyResponse> req = new SAHTTPRequest<EmptyResponse>("scrapbook_likes_delete_one", request, app.devNullDelegate, 0, EmptyResponse.class, app);

        adapter.notifyDataSetChanged();
    }

    /**
     * Only builds the views and the ReorderHelper here; the list is loaded in onResume, so it is
     * refreshed on every return to the screen.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        binding = YourLikesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_your_likes));

        mReorderHelper = new ReorderHelper();

        binding.examplesButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                Intent intent = new Intent(YourLikes.this, AffirmationImageExamples.class);
                YourLikes.this.startActivity(intent);
                YourLikes.this.transitionPushVertical();
            }
        });
    }

    /**
     * Scales by the logical display density. With density 2.0, 70 dp becomes 140 px.
     */
    private static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float)dp * density);
    }

    /**
     * Keeps image likes and text likes with non-empty text, and always returns a new list. For
     * example, [image, text "", text null, text "hi"] becomes [image, "hi"].
     */
    private ArrayList<AffirmationLike> filterLikes(ArrayList<AffirmationLike> likes) {

        ArrayList<AffirmationLike> entries = new ArrayList<>();

        for (AffirmationLike like : likes) {
            if (like.isImage() || ((like.text != null) && (like.text.length() > 0))) {
                entries.add(like);
            }
        }
        return entries;
    }

    /**
     * Both toggles start hidden and become visible only in requestSuccess. If that success ran
     * before this method set theMenu, the setters did nothing, and the toggles stay hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        theMenu = menu;

        getMenuInflater().inflate(R.menu.your_likes, menu);

        setDeleteToggleVisible(false);
        setReorderToggleVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toggles are visible only after requestSuccess, which calls setupList right after
            // showing them, so adapter exists whenever this item can be picked.
            case R.id.action_toggle_delete:

                actionToggleDelete = !actionToggleDelete;

                actionToggleReorder = false;
                menuReflectToggle();

                mReorderHelper.onReorderDone();

                adapter.setDeleteMode(actionToggleDelete);

                return true;
            // The helper is told to start or finish based on the flag's value before it flips;
            // this branch does not call the adapter directly.
            case R.id.action_toggle_reorder:

                if (actionToggleReorder) {
                    mReorderHelper.onReorderDone();
                } else {
                    mReorderHelper.onReorderStart();
                }

                actionToggleReorder = !actionToggleReorder;

                actionToggleDelete = false;
                menuReflectToggle();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clears both modes so the screen always comes back in normal mode; adapter is null if no list
     * has been set up yet.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.setReorderMode(false);
            adapter.setDeleteMode(false);
        }

        actionToggleDelete = false;
        actionToggleReorder = false;
        menuReflectToggle();
    }

    /**
     * The cached list appears at once, and the network result then replaces it through setupList.
     */
    @Override
    protected void onResume() {
        super.onResume();

        binding.examplesButton.setVisibility(View.GONE);

        ArrayList<AffirmationLike> entries = getLikesLocally();

        binding.propaganda.setVisibility(View.GONE);

        if ((entries != null) && (entries.size() > 0)) {
            setupList(entries);
        } else {
            binding.throbber.throbber.setVisibleWithDelay();
        }

        getData();
    }

    /**
     * The request body is an empty JSON object; the response goes to dataHandler.
     */
    private void getData() {

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode request = mapper.createObjectNode();

        SAHTTPRequest<AffirmationLikes> req = new SAHTTPRequest<AffirmationLikes>("scrapbook_likes", request, this.dataHandler, 0, AffirmationLikes.class, this.app);
    }

    /**
     * Returns null when nothing is stored yet or the stored JSON yields no likes list, which makes
     * onResume show the throbber.
     */
    private ArrayList<AffirmationLike> getLikesLocally() {

        SharedPreferences prefs = getSharedPreferences("com.teldatia.likes", Context.MODE_PRIVATE);
        String likesJSON = prefs.getString("likes", null);

        if (likesJSON == null) {
            return null;
        }

        SAMapper<AffirmationLikes> mapper = new SAMapper<>();
        AffirmationLikes cachedLikes = mapper.fromJSON(likesJSON, AffirmationLikes.class);

        if ((cachedLikes == null) || (cachedLikes.likes == null)) {
            return null;
        }

        return filterLikes(cachedLikes.likes);
    }

    /**
     * The list is filtered again before saving, so rows without an image or text never enter the
     * cache.
     */
    private void saveLikesLocally(ArrayList<AffirmationLike> entries) {

        AffirmationLikes likes = new AffirmationLikes();
        likes.likes = filterLikes(entries);

        SAMapper<AffirmationLikes> mapper = new SAMapper<>();
        String likesJSON = mapper.toJSON(likes);

        SharedPreferences prefs = getSharedPreferences("com.teldatia.likes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("likes", likesJSON);
        editor.apply();
    }

    /**
     * theMenu stays null until onCreateOptionsMenu runs, so calls made before that are ignored.
     */
    private void setDeleteToggleVisible(boolean yes) {
        if (theMenu != null) {
            theMenu.findItem(R.id.action_toggle_delete).setVisible(yes);
        }
    }

    private void setReorderToggleVisible(boolean yes) {
        if (theMenu != null) {
            theMenu.findItem(R.id.action_toggle_reorder).setVisible(yes);
        }
    }

    /**
     * Long-press dragging is turned off, so drags start only from the drag-handle touch listener
     * that each holder sets up in its constructor. Later calls just hand new entries to the
     * existing adapter.
     */
    private void setupList(ArrayList<AffirmationLike> entries) {

        if (adapter == null) {

            adapter = new Adapter(this, mReorderHelper, entries, new OnActionListener() {
                @Override
                public void onDelete(ArrayList<AffirmationLike> entries, AffirmationLike item) {

                    deleteAffirmation(entries, item);
                }

                @Override
                public void onReorder(ArrayList<AffirmationLike> entries) {

                    saveOrderEdits(entries);
                }
            });

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);

            mReorderHelper.setAdapter(adapter);
            mReorderHelper.setLongPressDragEnabled(false);
            mReorderHelper.attachRecyclerView(binding.recyclerView);
        } else {
            adapter.setEntries(entries);
        }
    }

    /**
     * Shown when the server returns no likes; onResume hides both views again before the next
     * load.
     */
    private void setupPropaganda() {

        binding.propaganda.setVisibility(View.VISIBLE);
        binding.examplesButton.setVisibility(View.VISIBLE);
    }

    /**
     * While a mode is active its menu item shows the off icon, so tapping it again reads as
     * leaving that mode.
     */
    void menuReflectToggle()
    {
        if (theMenu != null) {

            theMenu.findItem(R.id.action_toggle_reorder).setIcon(
                    actionToggleReorder ? R.drawable.reorder_off : R.drawable.reorder_on
            );
            theMenu.findItem(R.id.action_toggle_delete).setIcon(
                    actionToggleDelete ? R.drawable.delete_off : R.drawable.delete_on
            );
        }
    }

    /**
     * Builds order_pairs as [ref, index] pairs in list order, for example [["a",0],["b",1]], and
     * writes the same index into each like's visualOrderWeight.
     */
    void saveOrderEdits(ArrayList<AffirmationLike> entries) {

        saveLikesLocally(entries);

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode request = mapper.createObjectNode();

        ArrayNode pairs = mapper.createArrayNode();

        int index = 0;

        for (AffirmationLike like : entries) {

            like.visualOrderWeight = index;

            ArrayNode pair = mapper.createArrayNode();
            pair.add(like.ref);
            pair.add(index++);

            pairs.add(pair);
        }

        request.put("order_pairs", pairs);

        SAHTTPRequest<EmptyResponse> req = new SAHTTPRequest<EmptyResponse>("scrapbook_likes_set_visual_ordering", request, app.devNullDelegate, 0, EmptyResponse.class, app);

        adapter.notifyDataSetChanged();
    }
}
