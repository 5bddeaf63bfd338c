/*
 * Lays the palette out two colors per row, each as a tinted swatch labeled with its code. The
 * label is white on dark colors and #333333 otherwise. The constructor pairs consecutive palette
 * entries and leaves the second slot null when the count is odd. selectColor holds the last tapped
 * color and starts at palette entry 0; a bind shows bgImg1 or bgImg2 when the matching slot's code
 * equals it. A tap forwards the color to the listener, stores it as selectColor and rebinds every
 * row so the highlight moves.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.core.BeadColor;
import com.raldador.xcpp.ui.tabmain.core.BeadPalette;
import com.raldador.xcpp.utils.Util;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

public class PindouAdapter extends RecyclerView.Adapter<PindouAdapter.ViewHolder> {
 
    private ArrayList<Pair<BeadColor, BeadColor>> mData = new ArrayList();
    private ClickColorListener listener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Compared by code rather than by reference, so any BeadColor with the same code counts as
     * selected.
     */
    private BeadColor selectColor = BeadPalette.colorAt(0);

    public PindouAdapter(Context context, ClickColorListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
        mData.clear();
        // Steps by two. For 5 colors it builds the pairs (0,1), (2,3) and (4,null); for 4 colors
        // it stops after (2,3) and adds no null pair.
        for(int i = 0; i < BeadPalette.colors().length; i=i+2) {
            // True only on the last index of an odd-length palette, so the break just ends a loop
            // that would stop there anyway.
            if (i + 1 >= BeadPalette.colors().length) {
                mData.add(new Pair(BeadPalette.colors()[i], null));
                break;
            } else {
                mData.add(new Pair(BeadPalette.colors()[i], BeadPalette.colors()[i+1]));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.xcpp_item_color, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.bgImg1 = view.findViewById(R.id.bgImg1);
        viewHolder.bgImg2 = view.findViewById(R.id.bgImg2);
        viewHolder.color1 = view.findViewById(R.id.color1);
        viewHolder.color2 = view.findViewById(R.id.color2);
        viewHolder.colorText1 = view.findViewById(R.id.colorText1);
        viewHolder.colorText2 = view.findViewById(R.id.colorText2);
        return viewHolder;
    }
 
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData != null && mData.size() > 0) {
            Pair<BeadColor, BeadColor> pair = mData.get(position);
            // The constructor puts a palette entry in every first slot; only the second slot may
            // be null, which the next branch checks before comparing codes.
            if(Objects.equals(pair.getFirst().code, selectColor.code)) {
                holder.bgImg1.setVisibility(View.VISIBLE);
                holder.bgImg2.setVisibility(View.GONE);
            } else if(pair.getSecond() != null && Objects.equals(pair.getSecond().code, selectColor.code)) {
                holder.bgImg1.setVisibility(View.GONE);
                holder.bgImg2.setVisibility(View.VISIBLE);
            } else {
                holder.bgImg1.setVisibility(View.GONE);
                holder.bgImg2.setVisibility(View.GONE);
            }
            //color1
            if(pair.getFirst() != null) {
                holder.color1.setImageTintList(ColorStateList.valueOf(pair.getFirst().argb));
                holder.colorText1.setText(pair.getFirst().code);
                holder.color1.setVisibility(View.VISIBLE);
                holder.colorText1.setVisibility(View.VISIBLE);
                // Util.isDarkColor chooses between white and #333333 so the code label contrasts
                // with the swatch tint.
                if(Util.isDarkColor(pair.getFirst().argb)) {
                    holder.colorText1.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.colorText1.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // Hidden explicitly because holders are recycled and could still show an earlier
                // row's swatch.
                holder.color1.setVisibility(View.GONE);
                holder.colorText1.setVisibility(View.GONE);
            }
            //color2
            if(pair.getSecond() != null) {
                holder.color2.setImageTintList(ColorStateList.valueOf(pair.getSecond().argb));
                holder.colorText2.setText(pair.getSecond().code);
                holder.color2.setVisibility(View.VISIBLE);
                holder.colorText2.setVisibility(View.VISIBLE);
                if(Util.isDarkColor(pair.getSecond().argb)) {
                    holder.colorText2.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.colorText2.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // Only the last row of an odd-length palette reaches this branch. Hiding both
                // views keeps a recycled holder from showing the second color of the row it
                // displayed before.
                holder.color2.setVisibility(View.GONE);
                holder.colorText2.setVisibility(View.GONE);
            }
            // Both listeners capture this bind's pair and are replaced on every bind. With no
            // listener set, a tap neither reports the color nor changes the selection.
            holder.color1.setOnClickListener(v -> {
                if (listener != null && pair.getFirst() != null) {
                    listener.clickColor(pair.getFirst());
                    selectColor = pair.getFirst();
                    // A full rebind is needed because the previous highlight may sit in any other
                    // row, and clearing it takes a rebind of that row.
                    notifyDataSetChanged();
                }
            });
 
            holder.color2.setOnClickListener(v -> {
                if (listener != null && pair.getSecond() != null) {
                    listener.clickColor(pair.getSecond());
                    selectColor = pair.getSecond();
                    notifyDataSetChanged();
                }
            });
        }
    }
 

    public class ViewHolder extends RecyclerView.ViewHolder {

        View bgImg1;
        View bgImg2;
        ImageView color1;
        ImageView color2;
        TextView colorText1;
        TextView colorText2;
        private ViewHolder(View view) {
            super(view);
        }

    }
}
