/*
 * Shows recommended pindou items as an image-only grid or list in a RecyclerView. setData replaces
 * the contents, and each row loads a picture from a file in getFilesDir() named after the item. If
 * no such file exists, it loads a bundled drawable with that name. A tap opens PindouActivity with
 * the same extras as the saved-items list, and there is no long-press handling.
 */
package com.raldador.xcpp.ui.tabmain.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.raldador.xcpp.R;
import com.raldador.xcpp.bean.PindouBean;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity;
import com.raldador.xcpp.utils.Util;

import java.io.File;
import java.util.ArrayList;

public class TabBar3Adapter extends RecyclerView.Adapter<TabBar3Adapter.ViewHolder> {
	
	/**
	 * The adapter keeps its own copy, refilled by setData, and the getItemCount null check only
	 * guards against this field changing.
	 */
	private ArrayList<PindouBean> mData = new ArrayList<PindouBean>();
	private Context mContext;
	private LayoutInflater mInflater;
	
	public TabBar3Adapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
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
		// This uses a recommendation row layout that only binds the img view, unlike the
		// saved-items layout.
		View v = mInflater.inflate(R.layout.xcpp_item_pindou_recommend, parent, false);
		ViewHolder holder = new ViewHolder(v);
		holder.img = v.findViewById(R.id.img);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		
		// The size check keeps mData.get from running on an empty list, although getItemCount
		// already returns 0 in that case.
		if (mData != null && mData.size() > 0) {
			final PindouBean pindouBean = mData.get(position);
			Util.d("testData " + position, pindouBean.getUuid());
			File file = new File(mContext.getFilesDir(), pindouBean.getName());
			
			if (file.exists()) {
				Glide.with(mContext)
						.load(file)
						.signature(new ObjectKey(file.lastModified()))
						.into(holder.img);
			} else {
				// fall back to a bundled drawable with the same name
				int imgResId = mContext.getResources().getIdentifier(pindouBean.getName(), "drawable", mContext.getPackageName());
				// getIdentifier returns 0 when no drawable of that name exists, so the name must
				// be a valid resource name for the fallback to find anything.
				Glide.with(mContext)
						.load(imgResId)
						.into(holder.img);
			}
			
			holder.itemView.setOnClickListener(v -> {
				Intent intent = new Intent(mContext, PindouActivity.class);
				// These keys and types must stay in step with what PindouActivity reads, as in the
				// saved-items adapter.
				intent.putExtra("uuid", pindouBean.getUuid());
				intent.putExtra("name", pindouBean.getName());
				intent.putExtra("isPreview", pindouBean.isPreview());
				intent.putExtra("width", pindouBean.getWidth());
				intent.putExtra("height", pindouBean.getHeight());
				intent.putExtra("indexes", pindouBean.getIndexes());
				mContext.startActivity(intent);
			});
		}
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView img;
		
		private ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
