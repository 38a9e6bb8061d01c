/*
 * Backs a list view with rows built from string maps, each showing a remote icon plus a title and
 * body text. getView reuses recycled rows through a ViewHolder kept in the row's tag, so view
 * lookups run only when a row is first inflated. The context passed in must be an Activity.
 */
package com.pelnerex.animal.photoframe.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerex.animal.photoframe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AdsListAdapter extends BaseAdapter {
    ArrayList<HashMap<String, String>> data;
    Context mContext;

    public AdsListAdapter(Context mContext, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Casting the context throws ClassCastException unless it is an Activity.
        LayoutInflater inflater = ((Activity) this.mContext).getLayoutInflater();
        ViewHolder holder;
        if (vi == null) {
            // Inflating with a null parent means the root layout parameters of ads_list_item are
            // not applied.
            vi = inflater.inflate(R.layout.ads_list_item, null);

            holder = new ViewHolder();

            holder.thumb_image = vi.findViewById(R.id.thumb_image);
            holder.txtTitleText = vi.findViewById(R.id.txtTitleText);
            holder.txtContentText = vi.findViewById(R.id.txtContentText);
            // Storing the holder in the tag lets a recycled row skip findViewById on its next use.
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // Each map is read by the keys img_icon, app_title and app_content; a missing key yields
        // null.
        HashMap<String, String> map = data.get(position);
        Log.e("URL",map.get("img_icon"));
        // The same drawable serves as placeholder while loading and as the image when loading
        // fails.
        Picasso.with(this.mContext).load(map.get("img_icon")).error(R.drawable.progress_animation_normal).placeholder(R.drawable.progress_animation_normal).into(holder.thumb_image);
        holder.txtTitleText.setText(map.get("app_title"));
        holder.txtContentText.setText(map.get("app_content"));
        return vi;
    }

    static class ViewHolder {
        ImageView thumb_image;
        TextView txtTitleText;
        TextView txtContentText;
    }
}
