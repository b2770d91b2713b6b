package com.teldatia.logs.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder whose adapter sets the row's tap handler through it.
 */
public class ViewHolderWithClickListeners extends RecyclerView.ViewHolder {

    public ViewHolderWithClickListeners(@NonNull View itemView) {
        super(itemView);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
