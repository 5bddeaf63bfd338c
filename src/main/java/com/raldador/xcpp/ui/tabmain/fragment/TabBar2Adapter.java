/*
 * Lists the user's saved pindou items in a RecyclerView. setData replaces the whole list, and each
 * row shows a thumbnail from app-private storage, the name, the width*height and the formatted
 * time. A tap opens PindouActivity with the item's fields as extras. A long press passes the
 * item's uuid to the LongClick callback supplied by the host.
 */
package com.raldador.xcpp.ui.tabmain.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.raldador.xcpp.R;
import com.raldador.xcpp.bean.PindouBean;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity;
import com.raldador.xcpp.utils.Util;

import java.io.File;
import java.util.ArrayList;

public class TabBar2Adapter extends RecyclerView.Adapter<TabBar2Adapter.ViewHolder> {
	
	/**
	 * The list is owned by the adapter and filled only by copying in setData, so later changes to
	 * the caller's list do not affect what is shown.
	 */
	private ArrayList<PindouBean> mData = new ArrayList<PindouBean>();
	private Context mContext;
	private LayoutInflater mInflater;
	
	/**
	 * This may be null; the long-press handler checks it before calling.
	 */
	private LongClick mClick;
	
	public TabBar2Adapter(Context context, LongClick click) {
		mContext = context;
		mClick = click;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Calling notifyDataSetChanged rebinds every row; there is no per-item diffing.
	 */
	public void setData(ArrayList<PindouBean> saveList){
		mData.clear();
		mData.addAll(saveList);
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		
		if (mData == null) {
			return 0;
		}
		
		return mData.size();
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = mInflater.inflate(R.layout.xcpp_item_pindou_save, parent, false);
		ViewHolder holder = new ViewHolder(v);
		holder.img = v.findViewById(R.id.img);
		holder.name = v.findViewById(R.id.name);
		holder.size = v.findViewById(R.id.size);
		holder.time = v.findViewById(R.id.time);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		
		if (mData != null && mData.size() > 0) {
			final PindouBean pindouBean = mData.get(position);
			Util.d("testData " + position, pindouBean.getUuid());
			// The thumbnail is looked up in getFilesDir() under the item's name, so the name must
			// match the saved file name.
			File file = new File(mContext.getFilesDir(), pindouBean.getName());
			
			if (file.exists()) {
				Glide.with(mContext)
						.load(file)
						.signature(new ObjectKey(file.lastModified()))
						.into(holder.img);
			} else {
				// Clearing is needed because holders are recycled; without it, a row with no file
				// would keep the previous item's image.
				Glide.with(mContext).clear(holder.img);
			}
			holder.name.setText(pindouBean.getName());
			holder.size.setText(pindouBean.getWidth() + "*" + pindouBean.getHeight());
			holder.time.setText(Util.getDateFromTimeMillis(pindouBean.getTime()));
			
			holder.itemView.setOnClickListener(v -> {
				Intent intent = new Intent(mContext, PindouActivity.class);
				// These extra keys are what PindouActivity reads, so renaming any of them here
				// must be matched there.
				intent.putExtra("uuid", pindouBean.getUuid());
				intent.putExtra("name", pindouBean.getName());
				intent.putExtra("isPreview", pindouBean.isPreview());
				intent.putExtra("width", pindouBean.getWidth());
				intent.putExtra("height", pindouBean.getHeight());
				intent.putExtra("indexes", pindouBean.getIndexes());
				mContext.startActivity(intent);
			});
			
			holder.itemView.setOnLongClickListener(v -> {
				if (null != mClick) {
					mClick.click(pindouBean.getUuid());
				}
				// Returning true consumes the long press, so the normal click does not also fire
				// and start the activity.
				return true;
			});
		}
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView img;
		TextView name;
		TextView size;
		TextView time;
		
		private ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
