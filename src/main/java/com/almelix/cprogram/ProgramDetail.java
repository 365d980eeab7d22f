/*
 * Shows one entry from a list passed in the intent and lets the user step through that list, share
 * or copy the description, and mark or unmark it as a favourite. The "sentitynew" list and the
 * "pos" index arrive as extras, and pos is the shared cursor that every button reads. Favourite
 * changes are written both to the in-memory entity and to the database through a DatabaseHandler.
 * That handler is opened in onCreate and closed in onDestroy. Display colours and size come from
 * the "colors" preferences, where 0 means keep the layout default.
 */
package com.almelix.cprogram;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.database.DatabaseHandler;
import com.entity.ProgramEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ProgramDetail extends SherlockActivity {
	TextView txt_story_detail, txt_story_header;
	ImageButton btn_st_share, btn_st_copy, butto_prev, butt_next,
			imgbtn_st_fav;
	DatabaseHandler databaseHandler;
	ArrayList<ProgramEntity> listentity;
	/**
	 * Index of the entry on screen; every handler reads listentity at this position, so changing
	 * it moves the whole screen.
	 */
	int pos;
	/**
	 * fav holds the shown entry's favourite flag: "1" means marked, and any other value means not
	 * marked.
	 */
	String fav, language;
	int textcolor, backcolor, textsize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.program_detail);
		AdView adView = (AdView) this.findViewById(R.id.adViewnn);
		AdRequest adRequestn = new AdRequest.Builder().build();

		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		textcolor = pref.getInt("text", 0);
		backcolor = pref.getInt("background", 0);
		// Here the default is 0, meaning the layout's own text size is kept.
		textsize = pref.getInt("textsize", 0);
		// The same create-then-open sequence as the list screen; the handler stays open for
		// favourite updates until onDestroy.
		try {
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		adView.loadAd(adRequestn);
		txt_story_detail = (TextView) findViewById(R.id.txt_story_detail);
		butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
		butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
		btn_st_share = (ImageButton) findViewById(R.id.imgbtn_st_share);
		btn_st_copy = (ImageButton) findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav = (ImageButton) findViewById(R.id.imgbtn_st_fav);

		txt_story_header = (TextView) findViewById(R.id.txt_story_header);
		txt_story_header.setVisibility(View.VISIBLE);

		Intent in = getIntent();
		// A missing "pos" extra yields 0, the first entry.
		pos = in.getExtras().getInt("pos");

		// A stored text colour of 0 counts as unset and becomes white; background and size
		// likewise keep layout defaults when they are 0.
		if (textcolor == 0) {
			txt_story_detail.setTextColor(getResources().getColor(
					android.R.color.white));

		} else {
			txt_story_detail.setTextColor(textcolor);

		}

		if (backcolor != 0) {
			txt_story_detail.setBackgroundColor(backcolor);

		}

		if (textsize != 0) {
			txt_story_detail.setTextSize(textsize);
		}

		// The whole list is passed in so that prev and next can move through it without querying
		// the database.
		listentity = in.getParcelableArrayListExtra("sentitynew");

		fav = listentity.get(pos).getFavourite();

		if (fav.equals("1")) {

			imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
		} else {

			imgbtn_st_fav.setImageResource(R.drawable.star);
		}

		txt_story_header.setText("" + listentity.get(pos).getTitle());
		
		for (int i = 0; i < listentity.size(); i++) {
			Log.d("valll " + i, "AA " + listentity.get(i).getDescription());
		}
		txt_story_detail.setText("" + listentity.get(pos).getDescription());

		btn_st_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Asks for the chosen share target to be cleared from this task when the task is
				// reset.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT, "");
				intent.putExtra(Intent.EXTRA_TEXT,""+listentity.get(pos)
						.getDescription());
				startActivity(Intent.createChooser(intent, "Share via"));

			}
		});

		btn_st_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				copyToClipboard(""
						+ listentity.get(pos).getDescription());
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();

			}
		});

		imgbtn_st_fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The flag is read again because pos may have moved since onCreate.
				fav = listentity.get(pos).getFavourite();

				// Each toggle updates the entity, the star icon and the database row by id.
				// Returning to this entry within the screen therefore shows the new state.
				if (fav.equals("1")) {
					listentity.get(pos).setFavourite("0");
					imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(pos).getId());

				} else {
					listentity.get(pos).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(pos).getId());
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});

		butto_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Keeps pos within 0..size-1: at the first entry prev does nothing, and with 5
				// entries next stops at index 4.
				if (pos > 0) {
					pos = pos - 1;

					fav = listentity.get(pos).getFavourite();

					if (fav.equals("1")) {

						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {

						imgbtn_st_fav.setImageResource(R.drawable.star);
					}

					txt_story_header.setText(""
							+ listentity.get(pos).getTitle());
					txt_story_detail.setText("" + listentity.get(pos).getDescription());

				}

			}
		});

		butt_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (pos < listentity.size() - 1) {
					pos = pos + 1;
					fav = listentity.get(pos).getFavourite();

					if (fav.equals("1")) {
						imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
					} else {
						imgbtn_st_fav.setImageResource(R.drawable.star);
					}

					txt_story_header.setText(""
							+ listentity.get(pos).getTitle());
					txt_story_detail.setText("" + listentity.get(pos).getDescription());

				}

			}
		});

	}

	/**
	 * Chooses the clipboard API by SDK level. The older android.text service takes plain text, and
	 * the newer one takes a ClipData labelled "Copy". Any exception is caught and dropped, so the
	 * caller's toast appears either way.
	 */
	public void copyToClipboard(String text) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else

			{
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception ex) {

		}

	}

	@Override
	protected void onDestroy() {
		// Closes the handler opened in onCreate before the activity is torn down.
		databaseHandler.close();
		super.onDestroy();
	}
}
