/*
 * Shows an intro HTML page above a list of checkboxes built from pie segments, lets the user add
 * their own entries through a dialog, and checks that the number ticked lies in a range. setData
 * must come first. It stores the segments, indexes them by id and then calls init, which inflates
 * the layout and adds one unticked checkbox per segment. Each checkbox carries its segment id as
 * its tag, so getSelectedItems can map ticked boxes back to segments. Custom entries join the same
 * list and map, and the view stays invisible until the intro page finishes loading.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.PieGraphSegment;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.util.DarkWebViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ChooseDomainsView extends LinearLayout implements IValidate {
    /**
     * Pool of colours for custom segments; each one picks at random, so two custom segments can
     * share a colour.
     */
    private static final List<String> sCustomColors = new ArrayList<String>() {{
        add("#25c3e4");
        add("#a1a9f4");
        add("#959fff");
        add("#8088cf");
        add("#5363ff");
    }};

    private String mIntroHtml;
    private List<PieGraphSegment> mItems;
    /**
     * Lookup by segment id, filled by setData and addCustomSegment; getSelectedItems and setTicked
     * depend on it holding every listed segment.
     */
    private Map<String, PieGraphSegment> mItemMap;
    /**
     * Held weakly so this view does not keep the scroll view alive; it stays null if setScrollView
     * is never called, and then adding a segment does not scroll.
     */
    private WeakReference<ScrollView> mScrollView;
    /**
     * Inclusive bounds on how many items may be ticked, checked by isValid.
     */
    private int mMin, mMax;

    private CheckboxContainerView mDomainContainer;
    /**
     * Set to true if you dont want to scroll in #addCustomSegment()
     */
    private boolean mDontScroll = false;

    public ChooseDomainsView(Context context) {
        super(context);
    }

    public ChooseDomainsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseDomainsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addCheckbox(PieGraphSegment segment, boolean ticked) {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(segment.text);
        // The tag is the key getSelectedItems uses to find the segment again in mItemMap.
        checkBox.setTag(segment.id);
        checkBox.setChecked(ticked);
        mDomainContainer.addCheckbox(checkBox);
    }

    /**
     * Add a custom segment, when the user taps on "Write your own", or with its saved id when
     * setTicked restores it
     */
    private void addCustomSegment(String name, String id) {
        Random r = new Random();
        final List<String> colors = sCustomColors;
        String color = colors.get(r.nextInt(colors.size()));

        PieGraphSegment segment = new PieGraphSegment();
        segment.text = name;
        // A new id comes from the list size, so 6 items give "custom_6", or the next number a
        // restored segment has not taken. setTicked adds any id with this prefix that is not yet
        // listed as a custom segment.
        if (id == null) {
            int number = mItems.size();
            while (mItemMap.containsKey(String.format(Locale.US, "custom_%d", number))) {
                number++;
            }
            id = String.format(Locale.US, "custom_%d", number);
        }
        segment.id = id;
        segment.pieLabel = name;
        segment.pieSliceColor = color;

        // mItems is the same list object passed to setData, so the caller's list grows as well.
        mItems.add(segment);
        mItemMap.put(segment.id, segment);

        // Custom segments start ticked, unlike those from setData.
        addCheckbox(segment, true /* tick */);
        if (mScrollView != null && mScrollView.get() != null && !mDontScroll) {
            final ScrollView scrollView = mScrollView.get();
            // Posting runs the scroll on a later pass of the UI thread, after the new checkbox has
            // been added.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, scrollView.getBottom());
                }
            });
        }
    }

    private void init() {
        // The layout is attached to this view, which stays hidden until the intro page has loaded.
        LayoutInflater.from(getContext()).inflate(R.layout.view_choose_domains, this, true);
        setVisibility(INVISIBLE);
        WebView introHtmlWebView = findViewById(R.id.web_view_intro_html);
        DarkWebViewHelper.darkenIfNeeded(getContext(), introHtmlWebView);
        introHtmlWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        introHtmlWebView.getSettings().setJavaScriptEnabled(false);
        // mIntroHtml must already be set, which is why setData assigns its fields before calling
        // init.
        introHtmlWebView.loadDataWithBaseURL(null, mIntroHtml, "text/html", "UTF-8", null);
        introHtmlWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        introHtmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The whole view, checkboxes included, is shown 10 ms after the page finishes, so
                // the list does not appear before its intro.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(VISIBLE);
                    }
                }, 10);
            }
        });
        mDomainContainer = findViewById(R.id.domain_container);
        // Clearing first leaves the container holding only the checkboxes added below.
        mDomainContainer.clear();

        for (PieGraphSegment segment : mItems) {
            addCheckbox(segment, false /* ticked */);
        }
    }

    public List<PieGraphSegment> getAllItems() {
        return mItems;
    }

    public List<PieGraphSegment> getSelectedItems() {
        List<CheckBox> selectedCheckboxes = mDomainContainer.getSelectedCheckboxes();
        List<PieGraphSegment> selected = new ArrayList<>();

        // Each ticked box is mapped back through its id tag, and the result follows the
        // container's order.
        for (CheckBox cb : selectedCheckboxes) {
            String id = (String) cb.getTag();
            selected.add(mItemMap.get(id));
        }
        return selected;
    }

    public View.OnClickListener getWriteYourOwnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View content = inflater.inflate(R.layout.dialog_write_your_own, null, false);
                final EditText editText = content.findViewById(R.id.edit_text_own);

                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.review7_write_your_own))
                        .setView(content)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Empty input adds nothing, but the dialog closes either way; text
                                // of spaces only is accepted as a name.
                                if (editText.getText().length() > 0) {
                                    String text = editText.getText().toString();
                                    addCustomSegment(text, null);
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();

                // The window can be null, hence the check; when present, the soft keyboard opens
                // with the dialog.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }

                dialog.show();
            }
        };
    }

    @Override
    public boolean isValid() {
        int numSelected = getSelectedItems().size();

        // With min 2 and max 4, three ticked is valid, while one or five shows a dialog naming
        // both bounds and returns false.
        boolean valid = numSelected >= mMin && numSelected <= mMax;
        if (!valid) {

            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.review7_pick_num_entries, mMin, mMax))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        return valid;
    }

    public void setData(String introHtml, List<PieGraphSegment> items, int min, int max) {
        mIntroHtml = introHtml;
        mItems = items;

        // If two segments share an id, the later one replaces the earlier in the map, and both
        // boxes then resolve to it.
        mItemMap = new HashMap<>();
        for (PieGraphSegment segment : items) {
            mItemMap.put(segment.id, segment);
        }

        mMin = min;
        mMax = max;

        init();
    }

    public void setScrollView(ScrollView scrollView) {
        mScrollView = new WeakReference<>(scrollView);
    }

    /**
     * For a "custom_" id not yet listed, a new custom segment is created with the saved text and
     * id. The flag stops it from scrolling during the restore.
     */
    public void setTicked(String id, String text) {
        // A custom id that is already listed, or any other id, goes to the container to be ticked.
        if (id.startsWith("custom_") && !mItemMap.containsKey(id)) {
            // The flag is set only around this call, so entries the user adds later still scroll
            // into view.
            mDontScroll = true;
            addCustomSegment(text, id);
            mDontScroll = false;
        } else {
            mDomainContainer.setTicked(id);
        }
    }
}
