/*
 * Shows an array of image resource ids as a list of tappable images and reports which one was
 * tapped. Each row inflates theme_list_item, sets logos[position] on its RoundedImageView, and on
 * click passes that position to the Themes callback given in the constructor; the row count is
 * logos.length.
 */
package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    Context context;
    int[] logos;
    Themes themes;

    public CustomAdapter(Context applicationContext, int[] logos,Themes themes) {
        context = applicationContext;
        this.logos = logos;
        this.themes = themes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomAdapter.ViewHolder holder, final int position) {
        holder.icon.setImageResource(logos[position]);
        // A new listener is set on every bind, so a recycled row reports the position it currently
        // shows, not an earlier one.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themes.setTheme(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logos.length;
    }

    /**
     * Receives the tapped index, which is an index into the logos array.
     */
    public interface Themes {
        public void setTheme(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
