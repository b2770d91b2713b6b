package com.teldatia.water;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldatia.R;

/**
 * Every constructor chains into the three-argument one, which calls init(), so the child views
 * exist before any setter runs.
 */
public class BeverageInfoButton extends ConstraintLayout {
    /**
     * A button showing info about a beverage:
     *  * An optional image, looked up from a filename
     *  * A text label
     * Tapping the button fires the beverage click listener with the button's id.
     * When cancelable, a cancel button is shown that fires the cancel listener with the id.
     */

    private ViewGroup beverageButton;
    private ImageView buttonImage;
    private String mButtonId;
    private TextView buttonText;
    private ImageButton cancelButton;
    private OnBeverageClickListener mOnBeverageClickListener;
    private OnCancelListener mOnCancelListener;

    public BeverageInfoButton(Context context) {
        this(context, null);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.button_beverage_info, this, true);

        beverageButton = findViewById(R.id.beverage_button);
        buttonImage = findViewById(R.id.image);
        buttonText = findViewById(R.id.name);
        cancelButton = findViewById(R.id.cancel_button);

        // Taps before a listener is set are ignored; the id passed is null until setId(String) has
        // been called.
        beverageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBeverageClickListener != null) {
                    mOnBeverageClickListener.onClick(mButtonId);
                }
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(mButtonId);
                }
            }
        });
    }

    /**
     * Show or hide the cancel button, and switch the button background accordingly.
     * @param cancelable If true, the cancel button is shown.
     * @return  Returns self, for chaining.
     */
    public BeverageInfoButton setCancelable(boolean cancelable) {
        // The background switches with the cancel button, so both must be set together to keep the
        // two states consistent.
        cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        beverageButton.setBackgroundResource(
                cancelable
                        ? R.drawable.btn_round_primary_grey_border
                        : R.drawable.btn_round_transparent_grey_border);

        return this;
    }

    /**
     * Set the id passed to the listeners. Returns self, for chaining.
     */
    public BeverageInfoButton setId(String id) {
        mButtonId = id;

        return this;
    }

    /**
     * Lookup a drawable from its filename and use it to set the `buttonImage`
     * @param filename  Full filename of the drawable, extension included.
     *                  If null, the image is hidden.
     * @return          self, for chaining
     */
    public BeverageInfoButton setImage(String filename) {
        if (filename == null) {
            buttonImage.setVisibility(GONE);

            return this;
        }

        buttonImage.setVisibility(VISIBLE);

        // The filename must contain a dot, and only the part before the last one is kept, e.g.
        // "tea.png" gives "tea".
        String drawableName = filename.substring(0, filename.lastIndexOf('.'));
        // getIdentifier returns 0 when no drawable has that name.
        int id = getContext().getResources().getIdentifier(
                drawableName,
                "drawable",
                getContext().getPackageName());
        buttonImage.setImageResource(id);

        return this;
    }

    public BeverageInfoButton setOnBeverageClickListener(OnBeverageClickListener listener) {
        mOnBeverageClickListener = listener;

        return this;
    }

    public BeverageInfoButton setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;

        return this;
    }

    /**
     * Set the button's text.
     */
    public BeverageInfoButton setText(String text) {
        buttonText.setText(text);

        return this;
    }

    public BeverageInfoButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BeverageInfoButton(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);

        init();
    }

    public interface OnBeverageClickListener { void onClick(String buttonId); }
    public interface OnCancelListener { void onCancel(String buttonId); }
}
