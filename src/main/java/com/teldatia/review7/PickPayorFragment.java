/*
 * Lets the user name an insurer by typing into an autocomplete box whose suggestions come from a
 * fuzzy scorer, or declare no insurance, or skip. For each typed prefix, PayorAdapter's filter
 * runs scoreAgainst on every payor, keeps scores above 0.80 and lists them best first; picking one
 * shows it in a confirmation area. While the box has focus, the toolbar and HTML header collapse
 * through an animated height, and they expand again when focus leaves. The not-insured, skip and
 * done buttons call handleNext, the first two after setting the flags that getSaveData reads.
 */
package com.teldatia.review7;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.PickPayorScreen;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.LogWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class PickPayorFragment extends Review7Fragment<PickPayorScreen> {

    private AutoCompleteTextView mInsurerInput;
    private WebView mHeaderHtml;
    private TextView mSelectedInsurer;
    private Button mCancelButton;
    private ViewGroup mSelectedContainer;
    /**
     * Toolbar and header heights measured when the input gains focus; the expand on focus loss
     * animates back up to their sum.
     */
    private int mTitleHeight;
    private int mHeaderHeight;
    private ValueAnimator mHeightAnimator;
    /**
     * Set by the skip button; getSaveData checks it before mIsNotInsured, and when it is set no
     * payor is saved.
     */
    private boolean mIsSkipped = false;
    /**
     * Set by the not-insured button; makes getSaveData save the literal not_insured instead of the
     * shown insurer name.
     */
    private boolean mIsNotInsured = false;
    /**
     * Kept as a field so onStart can reattach the same listener that onStop removes.
     */
    private View.OnFocusChangeListener mFocusListener;

    /**
     * Pairs a payor name with its score so matches can be sorted by score and then unwrapped.
     */
    private class StringFloatPair {
        String value;
        float score;
    }

    /**
     * Holds the full payor list in mOriginalValues and the current suggestions in mObjects; both
     * start as the same list, and each filter pass replaces mObjects with a new list, leaving the
     * full list untouched.
     */
    private class PayorAdapter extends ArrayAdapter<String> implements Filterable {

        private List<String> mObjects;
        /**
         * Guards copies of mOriginalValues, since Filter runs performFiltering on a worker thread.
         */
        private final Object mLock = new Object();
        private List<String> mOriginalValues;

        PayorAdapter(Context context, int layout, int id, List<String> objects) {
            super(context, layout, id, objects);
            mOriginalValues = objects;
            mObjects = objects;
        }

        @Override
        public int getCount() {
            return mObjects.size();
        }

        @Override
        public String getItem(int position) {
            return mObjects.get(position);
        }

        @NonNull
        @Override
        public Filter getFilter() {
            // A new filter object per call; the shared state lives in the adapter's fields.
            return new PayorFilter();
        }

        private class PayorFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (mOriginalValues == null) {
                    synchronized (mLock) {
                        mOriginalValues = new ArrayList<>(mObjects);
                    }
                }

                // A null or empty prefix shows every payor in list order.
                if (prefix == null || prefix.length() == 0) {
                    List<String> list;
                    synchronized (mLock) {
                        list = new ArrayList<>(mOriginalValues);
                    }
                    results.values = list;
                    results.count = list.size();
                } else {
                    // The prefix and each payor are lowercased, so scoring ignores case.
                    final String prefixString = prefix.toString().toLowerCase();

                    ArrayList<String> values;
                    synchronized (mLock) {
                        values = new ArrayList<>(mOriginalValues);
                    }

                    final int count = values.size();
                    ArrayList<String> newValues = new ArrayList<>();
                    ArrayList<StringFloatPair> tuples = new ArrayList<>();

                    for (int i = 0; i < count; i++) {
                        final String value = values.get(i);
                        final String valueText = value.toLowerCase();

                        final float score = scoreAgainst(prefixString, valueText, 0.0f);
                        // Only scores above 0.80 become suggestions; a word-prefix hit scores 1 or
                        // 0.99, so a fuzzy match must come close to that.
                        if (score > 0.80) {
                            StringFloatPair valueScore = new StringFloatPair();
                            valueScore.value = value;
                            valueScore.score = score;
                            tuples.add(valueScore);
                        }
                    }

                    // Sorts best score first; Collections.sort is stable, so equal scores keep the
                    // payor list's order.
                    Collections.sort(tuples, new Comparator<StringFloatPair>() {
                        @Override
                        public int compare(StringFloatPair pair1, StringFloatPair pair2) {
                            float score1 = pair1.score;
                            float score2 = pair2.score;
                            if (score1 == score2) {
                                return 0;
                            } else if (score1 > score2) {
                                return -1;
                            }
                            return 1;
                        }
                    });

                    LogWrapper.e("SCORE", "-----------");
                    for (StringFloatPair tuple : tuples) {
                        LogWrapper.e("SCORE", String.format(Locale.US, "%s %f", tuple.value, tuple.score));
                        newValues.add(tuple.value);
                    }

                    results.values = newValues;
                    // Equals newValues.size(), since each kept tuple adds one value.
                    results.count = tuples.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //noinspection unchecked
                mObjects = (List<String>) results.values;
                // Zero matches invalidate the data, leaving the dropdown nothing to show.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

    /**
     * Scores how well query matches target, 1 being best. Any target word starting with query
     * returns at once: 1 when it is the first word, 0.99 otherwise, so "blue" gives 1 for "blue
     * cross" and 0.99 for "anthem blue". Words shorter than query are skipped but still counted.
     * Otherwise a per-letter heat is summed, divided by the shorter length, and given a
     * first-letter bonus.
     */
    private float scoreAgainst(String query, String target, float missPenalty) {
        // check exact matches cases first:
        int index = 0;
        for (String word : target.split(" ")) {
            if (word.length() < query.length()) {
                ++index;
                continue;
            }
            if (word.startsWith(query)) {
                return index == 0 ? 1 : 0.99f;
            }
            ++index;
        }
        // Reached for a full-string match that no single word covers, such as a query containing a
        // space.
        if (query.equals(target)) {
            // exact match
            return 1;
        }
        // Here the query is non-empty, because an empty query already matched the first word's
        // prefix check, so an empty target scores 0.
        if (target.isEmpty()) {
            return 0;
        }

        String lowerQuery = query.toLowerCase();
        int queryLength = query.length();
        String lowerTarget = target.toLowerCase();
        int targetLength = target.length();

        float heat = 0;

        // The filter passes a missPenalty of 0, which makes this 1 and sends scoring down the
        // second branch below.
        float largestHeat = 1 - missPenalty;

        // Divisor for heat; it stays 1 unless the penalty branch counts misses.
        int fuzzyMissCount = 1;

        int searchIndex = 0;
        if (missPenalty != 0) {
            for (int ii = 0; ii < targetLength; ++ii) {
                char letter = lowerTarget.charAt(ii);
                int foundIndex = lowerQuery.indexOf(letter, searchIndex);
                if (-1 == foundIndex) {
                    fuzzyMissCount += largestHeat;
                    continue;
                }
                if (searchIndex == foundIndex) {
                    // this letter matches an exact index
                    heat += 0.7;
                } else if (0 == foundIndex) {
                    heat += 0.8 + 0.1;
                } else {
                    heat += 0.1;
                }
                if (query.charAt(foundIndex) == target.charAt(ii)) {
                    // cases match
                    heat += 0.1;
                }
                searchIndex = foundIndex + 1;
            }
        } else {
            // Walks target letters left to right and looks each one up in query at or after
            // searchIndex, so letters count only in the same order; a letter right at searchIndex
            // earns 0.7, a later one 0.1, and an exact character match a further 0.1.
            for (int ii = 0; ii < targetLength; ++ii) {
                char letter = lowerTarget.charAt(ii);
                int foundIndex = lowerQuery.indexOf(letter, searchIndex);
                if (-1 == foundIndex) {
                    continue;
                }
                if (searchIndex == foundIndex) {
                    // this letter matches an exact index
                    heat += 0.7;
                } else if (0 == foundIndex) {
                    heat += 0.8 + 0.1;
                } else {
                    heat += 0.1;
                }
                if (query.charAt(foundIndex) == target.charAt(ii)) {
                    // cases match
                    heat += 0.1;
                }
                searchIndex = foundIndex + 1;
            }
        }

        // Example: query "aetna" against target "aetnx" finds a, e, t and n in place for 0.8 each
        // and misses x, so heat is 3.2 / 5 = 0.64, and the shared first letter lifts it to 0.79,
        // just under the 0.80 cut-off.
        heat /= Math.min(queryLength, targetLength);
        heat /= fuzzyMissCount;
        // Both strings are non-empty here. Each found letter adds at most 0.8 and at most the
        // shorter length's worth are found, so heat is at most 0.8 before this bonus and 0.95
        // after, below any word-prefix hit.
        if (lowerTarget.charAt(0) == lowerQuery.charAt(0)) {
            // a matching first letter makes a match more likely, so boost the score a bit
            if (heat < 0.85) {
                heat += 0.15;
            }
        }

        return heat;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_payor, container, false);

        mHeaderHtml = (WebView)view.findViewById(R.id.header_html);
        // The header is HTML supplied by the model, loaded with no base URL.
        mHeaderHtml.loadDataWithBaseURL(null, getModel().headerHtml, "text/html", "UTF-8", null);
        // Transparent WebView background.
        mHeaderHtml.setBackgroundColor(getResources().getColor(R.color.transparent));
        mHeaderHtml.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mInsurerInput = (AutoCompleteTextView) view.findViewById(R.id.insurer_input);
        mInsurerInput.setCompletionHint(getModel().searchBoxPlaceholder);
        mInsurerInput.setHint(getModel().searchBoxPlaceholder);
        mInsurerInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current filtered list, so the name is read from
                // the adapter rather than from the model's payors.
                final String insurer = (String)mInsurerInput.getAdapter().getItem(position);
                mSelectedInsurer.setText(insurer);
                mSelectedContainer.setVisibility(View.VISIBLE);
                // Clearing the text also hides the cancel button through the text watcher, and
                // clearing focus starts the header's expand animation.
                mInsurerInput.setText("");
                mInsurerInput.clearFocus();
                KeyboardUtil.hideKeyboard(getContext(), mInsurerInput);
            }
        });
        PayorAdapter adapter = new PayorAdapter(getContext(), R.layout.payor_dropdown_item,
                R.id.text, getModel().payors);
        mInsurerInput.setAdapter(adapter);
        // Treats any text as valid and returns it unchanged, so the box never rewrites what was
        // typed.
        mInsurerInput.setValidator(new AutoCompleteTextView.Validator() {
            @Override
            public boolean isValid(CharSequence text) {
                return true;
            }

            @Override
            public CharSequence fixText(CharSequence invalidText) {
                return invalidText;
            }
        });

        mCancelButton = (Button) view.findViewById(R.id.cancel_button);

        mInsurerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel button shows only while the box holds text.
                if (s.length() > 0) {
                    mCancelButton.setVisibility(View.VISIBLE);
                } else {
                    mCancelButton.setVisibility(View.GONE);
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInsurerInput.setText("");
                mInsurerInput.clearFocus();
                KeyboardUtil.hideKeyboard(getContext(), mInsurerInput);
            }
        });

        mFocusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus animates from toolbar plus header height down to 0, collapsing
                // both; losing focus animates from 0 back up to the heights measured at the last
                // focus gain.
                int start = 0;
                int end = 0;
                if (hasFocus) {
                    mTitleHeight = getTopToolBar().getHeight();
                    mHeaderHeight = mHeaderHtml.getHeight();
                    start = mTitleHeight + mHeaderHeight;
                } else {
                    end = mTitleHeight + mHeaderHeight;
                }

                // Detaches the previous animator's listeners so a still-running animation stops
                // resizing the views and does not compete with the new one.
                if (mHeightAnimator != null) {
                    mHeightAnimator.removeAllUpdateListeners();
                    mHeightAnimator.removeAllListeners();
                }

                mHeightAnimator = ValueAnimator.ofInt(start, end);
                mHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int height = (int)animator.getAnimatedValue();
                        ViewGroup topToolBar = getTopToolBar();
                        // Above the title height only the header shrinks, sitting below a
                        // full-height toolbar; below it the header is gone and the toolbar
                        // shrinks. Example: title 56 and header 200 start at 256; at 156 the
                        // header is 100 tall with a 56 top margin, and at 30 the toolbar is 30
                        // tall.
                        if (height > mTitleHeight) {
                            mHeaderHtml.getLayoutParams().height = height - mTitleHeight;
                            topToolBar.getLayoutParams().height = mTitleHeight;
                            ViewGroup.MarginLayoutParams params
                                    = (ViewGroup.MarginLayoutParams)mHeaderHtml.getLayoutParams();
                            params.topMargin = mTitleHeight;
                        } else {
                            mHeaderHtml.getLayoutParams().height = 0;
                            ViewGroup.MarginLayoutParams params
                                    = (ViewGroup.MarginLayoutParams)mHeaderHtml.getLayoutParams();
                            params.topMargin = height;
                            topToolBar.getLayoutParams().height = height;
                        }
                        // Layout params were changed in place, so both views must request layout
                        // to apply them.
                        topToolBar.requestLayout();
                        mHeaderHtml.requestLayout();
                    }
                });
                mHeightAnimator.setDuration(500);
                mHeightAnimator.start();
            }
        };
        mInsurerInput.setOnFocusChangeListener(mFocusListener);

        Button notInsuredButton = (Button) view.findViewById(R.id.not_insured_button);
        notInsuredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before handleNext; getSaveData reads this flag.
                mIsNotInsured = true;
                handleNext();
            }
        });

        Button skipButton = (Button) view.findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsSkipped = true;
                handleNext();
            }
        });

        mSelectedContainer = (ViewGroup) view.findViewById(R.id.selected_container);
        mSelectedInsurer = (TextView) view.findViewById(R.id.insurer_name);
        Button done = (Button) view.findViewById(R.id.done_button);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNext();
            }
        });
        return view;
    }

    @Override
    public boolean shouldShowBottomBar() {
        // The screen moves on through its own buttons, each of which calls handleNext.
        return false;
    }

    @Override
    protected boolean validateFragment() {
        // Always passes, so every exit path is accepted.
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode result = mapper.createObjectNode();
        ObjectNode wrapper = mapper.createObjectNode();
        // The wrapper is attached first and filled afterwards; since it is the same object, its
        // later fields appear in the result. When skipped it stays empty.
        result.put("save_pick_payor", wrapper);
        if (!mIsSkipped) {
            if (mIsNotInsured) {
                wrapper.put("selected_payor", "not_insured");
            } else {
                // Saves the name shown in the confirmation area, which onItemClick set from the
                // chosen suggestion.
                wrapper.put("selected_payor", mSelectedInsurer.getText().toString());
            }
        }
        return result;
    }

    @Override
    public String getTitle() {
        return getModel().title;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mInsurerInput is null when no view was created; otherwise this reattaches the listener
        // removed in onStop.
        if (mInsurerInput != null) {
            mInsurerInput.setOnFocusChangeListener(mFocusListener);
        }
    }

    @Override
    public void onStop() {
        if (mInsurerInput != null) {
            mInsurerInput.setOnFocusChangeListener(null);
        }

        // Strips the animator's listeners so no further update resizes the header or toolbar while
        // the fragment is stopped.
        if (mHeightAnimator != null) {
            mHeightAnimator.removeAllUpdateListeners();
            mHeightAnimator.removeAllListeners();
        }
        super.onStop();
    }
}
