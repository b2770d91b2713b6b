/*
 * Builds a screen where the user ticks life areas from the model's domain options and fills in a
 * text and image section for each ticked area. Ticking a checkbox shows the bottom bar once three
 * are ticked and adds or removes matching LifeAreaView sections, which are keyed by the domain id
 * stored as each view's tag. getSaveData turns the sections into JSON, and restoreScreen replays
 * saved JSON by ticking boxes and then filling the sections those ticks create. onActivityResult
 * and hideKeyboard pass events to every section, and validateFragment checks each section before
 * the screen may advance.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.teldatia.BuildConfig;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.DomainOption;
import com.teldatia.jsonmapped.review7.ReasonsToRecoverScreen;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.review7.view.LifeAreaView;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.KeyboardHider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class ReasonsToRecoverFragment extends Review7Fragment<ReasonsToRecoverScreen>
        implements KeyboardHider {
    /**
     * The bottom bar is shown only while at least this many checkboxes are selected; below that it
     * is set to GONE.
     */
    private static final int REQUIRED_NUM_REASONS = 3;

    /**
     * Filled in onCreate from the model and looked up by checkbox tag, so it must be populated
     * before any checkbox changes state.
     */
    private Map<String, DomainOption> mOptionsById = new HashMap<>();
    private View mContentView;
    private ScrollView mScrollView;
    private ViewGroup mAreaContainer;
    private CheckboxContainerView<AppCompatCheckBox> mCheckboxContainer;
    private int mToolbarClickCount = 0;

    /**
     * Produces {"save_reasons_to_recover": {"picked_domains": [...]}} with one entry per section,
     * in the order the sections appear in the container.
     */
    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();

        ObjectNode saveNode = mapper.createObjectNode();

        ObjectNode valuesNode = mapper.createObjectNode();
        ArrayNode areasNode = mapper.createArrayNode();
        for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
            ObjectNode areaNode = mapper.createObjectNode();

            // Every child of the area container is assumed to be a LifeAreaView whose tag is its
            // domain id string, as set in addSectionForDomain.
            LifeAreaView lifeAreaView = (LifeAreaView) mAreaContainer.getChildAt(i);
            areaNode.put("id", (String) lifeAreaView.getTag());
            areaNode.put("authored_text", lifeAreaView.getText());

            ArrayNode imagesNode = mapper.createArrayNode();
            for (int j = 0; j < lifeAreaView.getImageCount(); j++) {
                LifeAreaView.ImageLoadData imageLoadData = lifeAreaView.getImageLoadData(j);
                // Image slots with no load data are left out, so the saved list can be shorter
                // than getImageCount().
                if (imageLoadData != null) {
                    ObjectNode imageNode = mapper.createObjectNode();
                    imageNode.put("type", imageLoadData.type);
                    imageNode.put("height", imageLoadData.height);
                    imageNode.put("width", imageLoadData.width);
                    // Stock images are saved by URL and every other type by its JPEG data;
                    // restoreScreen reads them back under the types "stock" and "user_photo".
                    if (imageLoadData.type.equals("stock")) {
                        imageNode.put("url", imageLoadData.url);
                    } else {
                        imageNode.put("jpeg_data", imageLoadData.jpegData);
                    }
                    imagesNode.add(imageNode);
                }
            }

            areaNode.put("images", imagesNode);

            areasNode.add(areaNode);
        }

        valuesNode.put("picked_domains", areasNode);
        saveNode.put("save_reasons_to_recover", valuesNode);

        return saveNode;
    }

    /**
     * The tag set here is what getSaveData, updateAreaSections and restoreScreen use to find the
     * section for a domain.
     */
    private void addSectionForDomain(DomainOption domainOption, int index) {
        LifeAreaView lifeAreaView = new LifeAreaView(this, getContext());
        lifeAreaView.setMaxCount(getModel().detailsMaxCharacters);
        lifeAreaView.setDomainOption(domainOption);
        lifeAreaView.setTag(domainOption.id);

        mAreaContainer.addView(lifeAreaView, index);
    }

    /**
     * Brings the sections in line with the selected checkboxes, so a section whose domain stays
     * selected keeps the text and images already entered. For example, with A already shown and A
     * and B now selected, position 0 matches A and position 1 is past the last child, so a section
     * for B is added at index 1.
     */
    private void updateAreaSections() {
        List<DomainOption> domainOptions = new ArrayList<>();
        Map<String, DomainOption> domainOptionsById = new HashMap<>();
        for (AppCompatCheckBox checkbox : mCheckboxContainer.getSelectedCheckboxes()) {
            DomainOption domainOption = mOptionsById.get((String) checkbox.getTag());
            domainOptions.add(domainOption);
            domainOptionsById.put((String) checkbox.getTag(), domainOption);
        }

        // Positions are collected first and removed afterwards, so the scan does not change the
        // container while it walks it.
        List<Integer> indicesToRemove = new ArrayList<>();
        for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
            if (!domainOptionsById.containsKey((String) mAreaContainer.getChildAt(i).getTag())) {
                indicesToRemove.add(i);
            }
        }

        for (Integer indexToRemove : indicesToRemove) {
            mAreaContainer.removeViewAt(indexToRemove);
        }

        // A new section is added where a position has no child yet or holds a section for a
        // different domain.
        for (int i = 0; i < domainOptions.size(); i++) {
            DomainOption domainOption = domainOptions.get(i);
            if (i >= mAreaContainer.getChildCount()) {
                addSectionForDomain(domainOption, i);
            } else if (!((String) mAreaContainer.getChildAt(i).getTag()).equals(domainOption.id)) {
                addSectionForDomain(domainOption, i);
            }
        }

        // Asks for a new layout once all sections have been added or removed.
        mAreaContainer.requestLayout();
    }

    @Override
    public void hideKeyboard() {
        // Each section hides its own keyboard before the base class is told the keyboard is
        // hidden.
        for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
            ((LifeAreaView) mAreaContainer.getChildAt(i)).hideKeyboard();
        }

        informKeyboardHidden();
    }

    @Override
    protected void cleanup() {
        // Hides the keyboard when the screen is cleaned up.
        hideKeyboard();
    }

    @Override
    public boolean shouldHideBottomBarOnKeyboardShown() {
        return true;
    }

    @Override
    public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to each section in order and stops at the first section whose
        // handleActivityResult returns true.
        for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
            if (((LifeAreaView) mAreaContainer.getChildAt(i)).handleActivityResult(
                    requestCode, resultCode, data)) {
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Maps each domain option by id so a checkbox tag can be turned back into its option.
        for (DomainOption domainOption : getModel().domainOptions) {
            mOptionsById.put(domainOption.id, domainOption);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setTitle(getModel().title);

        View rootView = inflater.inflate(R.layout.fragment_reasons_to_recover,
                container, false);

        mContentView = rootView.findViewById(R.id.contentView);
        // The content stays invisible until the intro HTML has finished loading, so it is not
        // shown before that text is rendered.
        mContentView.setVisibility(View.INVISIBLE);
        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        WebView webView = (WebView) rootView.findViewById(R.id.intro_html);
        DarkWebViewHelper.darkenIfNeeded(getContext(), webView);
        webView.loadDataWithBaseURL(null, getModel().introHtml, "text/html", "UTF-8", null);
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the content 10 ms after the page finishes loading, not during the callback
                // itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentView.setVisibility(View.VISIBLE);
                    }
                }, 10);
            }
        });

        // In debug builds only, the third and every later tap on the toolbar checks up to three
        // checkboxes and fills each section with test data.
        getTopToolBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mToolbarClickCount++;
                if (mToolbarClickCount >= 3 && BuildConfig.DEBUG) {
                    for (int i = 0; i < 3 && i < mCheckboxContainer.getCheckboxes().size(); i++) {
                        mCheckboxContainer.getCheckboxes().get(i).setChecked(true);
                    }

                    // The checkbox listeners have already created the sections, and this fill runs
                    // after the current click has been handled.
                    mAreaContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
                                LifeAreaView lifeAreaView =
                                        (LifeAreaView) mAreaContainer.getChildAt(i);
                                lifeAreaView.setText("test data");
                                lifeAreaView.addStockImage(
                                        "https://www.app-host.example/review7/reasons_to_recover/" +
                                                "family_0.jpg", 1000, 667);
                            }
                        }
                    });
                }
            }
        });

        mCheckboxContainer = ((CheckboxContainerView) rootView.findViewById(R.id.checkbox_container));

        // One checkbox per domain option, tagged with the option id so that findViewWithTag and
        // mOptionsById can match it.
        for (DomainOption domainOption : getModel().domainOptions) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
            checkBox.setTag(domainOption.id);
            checkBox.setText(domainOption.text);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Runs on every check change and sets both the bottom bar and the sections
                    // from the full current selection.
                    if (mCheckboxContainer.getSelectedCheckboxes().size()
                            >= REQUIRED_NUM_REASONS) {
                        setBottomBarVisibility(View.VISIBLE);
                    } else {
                        setBottomBarVisibility(View.GONE);
                    }
                    updateAreaSections();
                }
            });
            mCheckboxContainer.addCheckbox(checkBox);
        }

        // Must be assigned before restoreScreen runs, because ticking a box there calls
        // updateAreaSections, which adds views to this container.
        mAreaContainer = (ViewGroup) rootView.findViewById(R.id.area_container);

        restoreScreen();

        return rootView;
    }

    /**
     * Saved data is read from the key "save_" followed by the model id. Entries with no id are
     * skipped, and the section lookup depends on setChecked firing the listener first, which
     * creates that section.
     */
    private void restoreScreen() {
        ObjectNode staticData = getScreenRestoreData();
        if (staticData == null) {
            return;
        }

        ObjectNode maintainersData = staticData.with(String.format("save_%s", getModel().id));
        if (maintainersData == null) {
            return;
        }

        JsonNode pickedDomains = maintainersData.get("picked_domains");
        if (pickedDomains == null || !pickedDomains.isArray()) {
            return;
        }

        for (JsonNode node : pickedDomains) {
            JsonNode domainId = node.get("id");
            if (domainId == null) {
                continue;
            }

            AppCompatCheckBox checkBox = (AppCompatCheckBox)
                    mCheckboxContainer.findViewWithTag(domainId.getTextValue());
            if (checkBox != null) {
                checkBox.setChecked(true);
            }

            LifeAreaView areaView =
                    (LifeAreaView) mAreaContainer.findViewWithTag(domainId.getTextValue());
            if (areaView != null) {
                JsonNode authoredText = node.get("authored_text");
                // Saved text is applied only when it is a text node.
                if (authoredText != null && authoredText.getTextValue() != null) {
                    areaView.setText(authoredText.getTextValue());
                }

                JsonNode images = node.get("images");
                if (images != null && images.isArray()) {
                    for (JsonNode imageData : images) {
                        JsonNode type = imageData.get("type");
                        JsonNode height = imageData.get("height");
                        JsonNode width = imageData.get("width");
                        JsonNode url = imageData.get("url");
                        JsonNode jpegData = imageData.get("jpeg_data");

                        // An image without type, height or width is skipped. Stock images also
                        // need a url and user photos need jpeg_data; any other combination is
                        // ignored.
                        if (type == null || height == null || width == null) {
                            continue;
                        }

                        if (url != null && type.getTextValue().equals("stock")) {
                            areaView.addStockImage(url.getTextValue(),
                                    width.getIntValue(), height.getIntValue());
                        } else if (jpegData != null &&
                                type.getTextValue().equals("user_photo")) {
                            areaView.addUserPhoto(jpegData.getTextValue(),
                                    width.getIntValue(), height.getIntValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getTitle() {
        // The title is set in onCreateView from the model instead.
        return null;
    }

    @Override
    public boolean shouldShowBottomBar() {
        // The bottom bar starts hidden and is shown by the checkbox listener once enough reasons
        // are ticked.
        return false;
    }

    @Override
    public boolean validateFragment() {
        // 0: valid, -1: description or image missing, -2: description too long
        int validationCode = LifeAreaView.VALIDATION_NO_ERROR;
        // Checking stops at the first failing section, which is scrolled into view just below the
        // toolbar. For example, a section at y 400 in a container at y 250 with a 56 px toolbar
        // scrolls to 594.
        for (int i = 0; i < mAreaContainer.getChildCount(); i++) {
            LifeAreaView lifeAreaView =
                    ((LifeAreaView) mAreaContainer.getChildAt(i));
            validationCode = lifeAreaView.validate();
            if (validationCode != LifeAreaView.VALIDATION_NO_ERROR) {
                mScrollView.scrollTo(0, (int) (lifeAreaView.getY() + mAreaContainer.getY() -
                        getTopToolBar().getHeight()));
                break;
            }
        }

        // A text that is too long and missing content each show their own dialog and block the
        // screen; with no sections, or with all of them valid, it passes.
        if (validationCode == LifeAreaView.VALIDATION_ERROR_TOO_LONG) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.review7_desc_too_long)
                    .setMessage(getString(R.string.review7_make_sure_desc_less,
                            getModel().detailsMaxCharacters))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return false;
        } else if (validationCode == LifeAreaView.VALIDATION_ERROR_MISSING) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.review7_missing_value_details)
                    .setMessage(R.string.review7_please_desc_and_image)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return false;
        }

        return true;
    }
}
