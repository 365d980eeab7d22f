/*
 * Shows the program list as numbered titles, one row per ProgramEntity, using rows inflated from
 * list_item whose looked-up views are cached in a holder stored as the row's tag. The text color,
 * background color and text size given to the constructor are applied to every row on each bind.
 * Tapping a row opens ProgramDetail with the whole list and the tapped position.
 */
package com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.entity.ProgramEntity;
import com.almelix.cprogram.ProgramDetail;
import com.almelix.cprogram.R;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
	ArrayList<ProgramEntity> listhash;
	Activity activity;
	/**
	 * A textcolor of 0 falls back to white, and a backcolor of 0 leaves the layout's own
	 * background as it is.
	 */
	int textcolor, backcolor, textsize;
	LayoutInflater layoutinflater;
	public ListViewAdapter(Activity activity, ArrayList<ProgramEntity> listhash, int textcolor, int backcolor, int textsize) {
		this.listhash = listhash;
		this.activity=activity;
		this.textcolor=textcolor;
		this.backcolor=backcolor;
		this.textsize=textsize;
		layoutinflater= LayoutInflater.from(activity);
	}
	
	
	@Override
	public int getCount() {
		// The row count follows the list's current size, so the list passed in must not be null.
		return listhash.size();
		
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	private class ViewHolder {
		public TextView tvname;
		public ImageView image_n;        
		public RelativeLayout lncover;
			
		}
	private ViewHolder holder;
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once and kept in the tag. A recycled row returns that same holder.
		if (convertView == null) {
			convertView =  layoutinflater.inflate(R.layout.list_item, null);
			
			holder = new ViewHolder();
			holder.tvname=(TextView) convertView.findViewById(R.id.text_name);
			
			holder.lncover= (RelativeLayout) convertView.findViewById(R.id.lncover);
		
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		
		if(textcolor==0){
			holder.tvname.setTextColor(activity.getResources().getColor(android.R.color.white));
		}else{
			holder.tvname.setTextColor(textcolor);
		}if(backcolor  !=0){
			holder.tvname.setBackgroundColor(backcolor);
		}
		holder.tvname.setTextSize(textsize);
		// Rows are numbered from 1, so position 0 with the title "Loops" shows "1: Loops".
		holder.tvname.setText((position+1) + ": "+listhash.get(position).getTitle());
		
	
		// A new listener is set on every bind, so a recycled row opens the position it now shows
		// and not the one it was first built for.
		holder.lncover.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(activity, ProgramDetail.class);
			for (int i = 0; i < listhash.size(); i++) {
		
				Log.d("valllviewadp "+i, "AA "+listhash.get(i).getTitle());
			}
				// ProgramDetail receives the full list under "sentitynew" and the index under
				// "pos", which lets it find the tapped entry.
				in.putParcelableArrayListExtra("sentitynew", listhash);
				in.putExtra("pos", position);
				activity.startActivity(in);
			}
		});
		
		return convertView;
	}
	
}
