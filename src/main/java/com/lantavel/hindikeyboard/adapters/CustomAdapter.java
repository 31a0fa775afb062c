/*
 * RecyclerView adapter that shows one rounded thumbnail per drawable resource id in logos and
 * reports taps back through the Themes callback with the tapped row's position. The owner supplies
 * the ids and the callback at construction, and the adapter keeps no selection state of its own.
 */
package com.lantavel.hindikeyboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.hindikeyboard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    int[] logos;
    Context context;
    Themes themes;

    public CustomAdapter(Context context, int[] logos, Themes themes) {
        this.context = context;
        this.logos = logos;
        this.themes = themes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.theme_list_item, parent, false
        );
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(logos[position]);
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured when the row was bound, used as an index into
                // logos.
                themes.setTheme(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logos.length;
    }

    /**
     * This callback receives the index into logos of the tapped thumbnail.
     */
    public interface Themes {
        void setTheme(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView icon;

        ViewHolder(View holder) {
            super(holder);
            icon = holder.findViewById(R.id.icon);
        }
    }
}
