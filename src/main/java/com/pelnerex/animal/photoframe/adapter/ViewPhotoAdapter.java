/*
 * Shows saved photos in a RecyclerView, one item for each entry of filePaths. Each item inflates
 * view_photo_item, decodes its file at full size into imgPhoto and shows the matching fileNames
 * entry. The arrays are parallel, so fileNames must be at least as long as filePaths, whose length
 * sets the item count.
 */
package com.pelnerex.animal.photoframe.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerex.animal.photoframe.R;

public class ViewPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    String[] filePaths;
    String[] fileNames;

    public ViewPhotoAdapter(Context mContext, String[] filePaths, String[] fileNames) {
        this.mContext = mContext;
        this.filePaths = filePaths;
        this.fileNames = fileNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because binding looks up the views through itemView
        // each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_photo_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.imgPhoto)).setImageBitmap(BitmapFactory.decodeFile(filePaths[position]));
        ((TextView) holder.itemView.findViewById(R.id.txtPhotoName)).setText(fileNames[position]);
    }

    @Override
    public int getItemCount() {
        return filePaths.length;
    }
}
