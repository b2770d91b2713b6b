/*
 * A vertical compound row with editable name, calories and protein fields, a label showing the
 * row's index, and a delete button. After any change in any field, the one Listener receives the
 * row itself and that field's full current text, and the delete button reports the row. This way,
 * one listener can manage many rows. The setters write into the fields, which fires the text
 * watchers, so setting a value while a listener is attached also produces an edit callback.
 */
package com.teldatia.logentry;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.R;

public class NameCaloriesProteinView extends LinearLayout {

    /**
     * Each callback passes the row so that a single listener can tell which row changed. The edit
     * callbacks pass the field's whole text, not the change.
     */
    public interface Listener {
        void onNameEdited(NameCaloriesProteinView view, String name);
        void onCaloriesEdited(NameCaloriesProteinView view, String calories);
        void onProteinEdited(NameCaloriesProteinView view, String protein);
        void onDelete(NameCaloriesProteinView view);
    }

    private EditText editCalories;
    private EditText editName;
    private EditText editProtein;
    private TextView nameLabel;
    private Button deleteButton;

    /**
     * May be null. Every callback checks it first, so events before setListener are dropped.
     */
    private Listener mListener;

    /**
     * Inflates the layout with attachToRoot true, so its children are added directly under this
     * LinearLayout. Every field used by the getters and setters is looked up here, so this must
     * run before any of them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_name_calories_protein, this, true);
        nameLabel = findViewById(R.id.name_label);
        editName = findViewById(R.id.edit_name);
        editCalories = findViewById(R.id.edit_calories);
        editProtein = findViewById(R.id.edit_protein);
        deleteButton = findViewById(R.id.delete_button);

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mListener != null) {
                    mListener.onNameEdited(NameCaloriesProteinView.this, editName.getText().toString());
                }
            }
        });
        editCalories.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mListener != null) {
                    mListener.onCaloriesEdited(NameCaloriesProteinView.this, editCalories.getText().toString());
                }
            }
        });
        editProtein.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mListener != null) {
                    mListener.onProteinEdited(NameCaloriesProteinView.this, editProtein.getText().toString());
                }
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDelete(NameCaloriesProteinView.this);
                }
            }
        });
    }

    public String getCalories() {
        return editCalories.getText().toString();
    }

    public String getName() {
        return editName.getText().toString();
    }

    public String getProtein() {
        return editProtein.getText().toString();
    }

    /**
     * Hides the whole calories section. The calories field keeps its text, so getCalories still
     * returns it.
     */
    public void hideCalories() {
        findViewById(R.id.calories_section).setVisibility(View.GONE);
    }

    public void setCalories(String calories) {
        editCalories.setText(calories);
    }

    /**
     * The index is formatted into the num_name_colon string to build the label.
     */
    public void setIndex(String index) {
        nameLabel.setText(getContext().getString(R.string.num_name_colon, index));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setName(String name) {
        editName.setText(name);
    }

    public void setProtein(String protein) {
        editProtein.setText(protein);
    }

    public NameCaloriesProteinView(Context context) {
        this(context, null);
    }

    public NameCaloriesProteinView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameCaloriesProteinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors chain to this one. The orientation is set before init so the inflated
     * children stack vertically.
     */
    public NameCaloriesProteinView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(LinearLayout.VERTICAL);

        init();
    }
}
