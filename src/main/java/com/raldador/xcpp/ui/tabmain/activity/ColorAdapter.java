/*
 * Shows every bead color from the palette as a list row with a tinted swatch, the color's name and
 * a check box. The whole palette is copied into mData once, in the constructor. index marks the
 * checked row, and only the constructor or a caller writing the public field changes it. Tapping a
 * row just forwards that row's color to the listener and does not move the check.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.core.BeadColor;
import com.raldador.xcpp.ui.tabmain.core.BeadPalette;

import java.util.ArrayList;
import java.util.Arrays;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
 
    private ArrayList<BeadColor> mData = new ArrayList();
    private ClickColorListener listener;
    /**
     * Position whose check box is ticked. Each bound position is compared against it, so a value
     * outside 0..size-1 leaves every row unchecked.
     */
    public int index = 0;          //选中的position
    private Context mContext;
    private LayoutInflater mInflater;


    public ColorAdapter(Context context, int index, ClickColorListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.index = index;
        this.mInflater = LayoutInflater.from(context);
        mData.clear();
        // Arrays.asList wraps the palette array and addAll copies its elements into mData, so
        // later changes to mData do not write through to that array.
        mData.addAll(Arrays.asList(BeadPalette.colors()));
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

        View view = mInflater.inflate(R.layout.xcpp_item_choose_color, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Child views are looked up once per holder here and reused on every later bind of that
        // holder.
        viewHolder.selectColor = view.findViewById(R.id.selectColor);
        viewHolder.colorMsg = view.findViewById(R.id.colorMsg);
        viewHolder.check = view.findViewById(R.id.check);
        viewHolder.bgView = view.findViewById(R.id.bgView);
        return viewHolder;
    }
 
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The size check guards only the empty case. position comes from the range reported by
        // getItemCount, so it stays within mData.
        if (mData != null && mData.size() > 0) {
            BeadColor color = mData.get(position);
            holder.selectColor.setImageTintList(ColorStateList.valueOf(color.argb));
            holder.colorMsg.setText(color.name);
            holder.check.setChecked(index == position);
 
            // The click handler is reattached on every bind, so a recycled holder reports the
            // color of its current row and not the row it showed before.
            holder.bgView.setOnClickListener(v -> {
                if (listener != null && color != null) {
                    listener.clickColor(color);
                }
            });
        }
    }
 

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView selectColor;
        TextView colorMsg;
        CheckBox check;
        View bgView;
        private ViewHolder(View view) {
            super(view);
        }

    }
}
