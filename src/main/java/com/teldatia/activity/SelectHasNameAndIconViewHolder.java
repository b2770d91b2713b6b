package com.teldatia.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

/**
 * Grid cell of list_item_mood_or_activity: an icon over a name. The selected state is the item
 * view's own, so a click listener can flip it directly.
 */
public class SelectHasNameAndIconViewHolder extends RecyclerView.ViewHolder {
    private ImageView mIcon;
    private TextView mName;

    public SelectHasNameAndIconViewHolder(@NonNull View itemView) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.icon);
        mName = itemView.findViewById(R.id.name);
    }

    public void bind(Context context, HasNameAndIcon hasNameAndIcon, boolean isSelected) {
        mIcon.setImageDrawable(hasNameAndIcon.getDrawable(context));
        mName.setText(hasNameAndIcon.getName());
        itemView.setSelected(isSelected);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
