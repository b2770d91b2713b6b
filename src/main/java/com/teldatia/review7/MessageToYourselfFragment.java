/*
 * Lets the user write a short message to themselves and saves it under "save_message_to_yourself".
 * The message can be typed freely or picked from a list of templates. A radio group switches
 * between the edit box and a container of tappable template views. Tapping a template copies its
 * text into the edit box and flips the group back to writing. A boolean from inter-screen data
 * selects a less enthusiastic opening paragraph, and earlier saved text is put back once the views
 * are built. validateFragment stops the user moving on when the message is empty or longer than
 * the model's limit, and keyboard callbacks hide the background image while typing.
 */
package com.teldatia.review7;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.MessageToYourselfScreen;
import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.util.KeyboardUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class MessageToYourselfFragment extends Review7Fragment<MessageToYourselfScreen> {

    public static final String ENTHUSIASM_KEY = "enthusiasm_key";

    private View mBackgroundImage;
    private ViewGroup mTemplateContainer;
    private View mMessageTextWrapper;
    private MaterialEditText mMessageText;
    private RadioGroup mWriteOrTemplateRadioGroup;
    /**
     * Limits the optional template alert to once per fragment instance; it is set as soon as the
     * dialog is shown, whichever button is pressed later.
     */
    private boolean mAlertShown = false;
    /**
     * Read from the ENTHUSIASM_KEY boolean of inter-screen data in onCreate; picks which
     * first-paragraph text onCreateView shows.
     */
    private boolean mBeLessEnthusiastic = false;

    /**
     * Checking the write-your-own button fires its listener, which shows the edit box and hides
     * the templates, so the chosen text is visible for editing right away.
     */
    private View.OnClickListener getTemplateOnClickListener(final String templateText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMessageText.setText(templateText);
                mWriteOrTemplateRadioGroup.check(R.id.write_your_own_button);
            }
        };
    }

    /**
     * Pairs the hide with informKeyboardHidden, so the base class's idea of the keyboard state
     * matches the screen.
     */
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getContext(), mMessageText);
        informKeyboardHidden();
    }

    /**
     * Reads the block saved under "save_" plus the model id and puts back only its "message" text;
     * a missing or non-text value leaves the edit box as built. It needs mMessageText, so it runs
     * at the end of onCreateView.
     */
    private void restoreScreen() {
        ObjectNode allRestoreData = getScreenRestoreData();
        if (allRestoreData == null) {
            return;
        }
        ObjectNode data = allRestoreData.with(String.format("save_%s", mModel.id));
        if (data == null) {
            return;
        }

        JsonNode messageNode = data.get("message");

        if (messageNode != null && messageNode.getTextValue() != null) {
            mMessageText.setText(messageNode.getTextValue());
        }
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        ObjectNode messageNode = mapper.createObjectNode();
        // Saves whatever is in the box, including an empty string; the length checks of
        // validateFragment are not applied here.
        messageNode.put("message", mMessageText.getText().toString());
        node.put("save_message_to_yourself", messageNode);
        return node;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_message_to_yourself);
    }

    @Override
    public void keyboardToggled(boolean opened) {
        // The image hides at once when the keyboard opens, but reappears only 200 ms after it
        // closes, through a Handler bound to the calling thread's looper.
        if (opened) {
            mBackgroundImage.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBackgroundImage.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getInterScreenData() != null) {
            // getBoolean without a default gives false when the key is absent, which keeps the
            // normal paragraph.
            mBeLessEnthusiastic = ((Bundle) getInterScreenData()).getBoolean(ENTHUSIASM_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_to_yourself, container, false);
        ((TextView) view.findViewById(R.id.para1_text)).setText(mBeLessEnthusiastic ? getModel().lessEnthusiasticPara1 : getModel().para1);
        ((TextView) view.findViewById(R.id.para2_text)).setText(getModel().para2);
        mBackgroundImage = view.findViewById(R.id.turtle_image);
        mMessageTextWrapper = view.findViewById(R.id.message_edit_text_wrapper);
        mMessageText = view.findViewById(R.id.message_edit_text);
        mMessageText.setMinCharacters(0);
        // The same maxCharacters value is checked again in validateFragment before the user can
        // continue.
        mMessageText.setMaxCharacters(getModel().maxCharacters);
        mTemplateContainer = view.findViewById(R.id.template_container);

        mWriteOrTemplateRadioGroup = view.findViewById(R.id.write_or_template_group);

        RadioButton writeYourOwnButton = view.findViewById(R.id.write_your_own_button);
        // Only the checked transition acts; the other button's listener handles the layout when
        // this one is unchecked.
        writeYourOwnButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mMessageTextWrapper.setVisibility(View.VISIBLE);
                    mTemplateContainer.setVisibility(View.GONE);
                }
            }
        });

        RadioButton useTemplatesButton = view.findViewById(R.id.use_a_template_button);
        useTemplatesButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Runs on both check and uncheck, so switching either way dismisses the keyboard.
                hideKeyboard();
                // When showAlertOnTemplates is set, the first switch to templates asks first. The
                // positive button reveals the templates. The negative button re-checks
                // write-your-own, whose listener brings back the edit box. Later switches skip the
                // alert and reveal the templates directly.
                if (b && getModel().showAlertOnTemplates && !mAlertShown) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(getModel().alertTitle)
                            .setMessage(getModel().alertMessage)
                            .setPositiveButton(R.string.review7_view_templates, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    mMessageTextWrapper.setVisibility(View.GONE);
                                    mTemplateContainer.setVisibility(View.VISIBLE);
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.review7_ill_write_my_own, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    mWriteOrTemplateRadioGroup.check(R.id.write_your_own_button);
                                }
                            })
                            .show();
                    mAlertShown = true;
                } else if (b) {
                    mMessageTextWrapper.setVisibility(View.GONE);
                    mTemplateContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each template becomes a plain TextView added in model order, and its click listener
        // captures that template's own text.
        for (TextWithId template : getModel().templates) {
            TextView templateView = new TextView(getContext());
            templateView.setText(template.text);
            templateView.setTextColor(getResources().getColor(R.color.theme_color_primary));
            templateView.setTextSize(14);
            int padding = getResources().getDimensionPixelSize(R.dimen.review7_template_padding);
            templateView.setPadding(padding, padding, padding, padding);
            templateView.setOnClickListener(getTemplateOnClickListener(template.text));
            mTemplateContainer.addView(templateView);
        }

        // Runs after the templates and listeners are set up, so the restored text lands in the
        // ready edit box.
        restoreScreen();

        return view;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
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
    public boolean validateFragment() {
        // The keyboard is hidden whether or not validation passes.
        hideKeyboard();

        // The empty and too-long cases each show an OK-only alert and return false. For example,
        // with maxCharacters 100, a 101-character message passes the first check and fails the
        // second.
        if (mMessageText.getText().length() == 0) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.review7_empty_message))
                    .setMessage(getString(R.string.review7_please_write_message))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return false;
        }

        if (mMessageText.getText().length() > getModel().maxCharacters) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.review7_please_make_shorter))
                    .setMessage(getString(R.string.review7_too_long_for_push))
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
