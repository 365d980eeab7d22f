/*
 * Shows a searchable list of program entries read from a local database. Each time the screen
 * comes to the front, onResume reopens the DatabaseHandler and starts LoadData. LoadData fills
 * listhash and a full copy, listhash_second, on a background thread, then binds a ListViewAdapter
 * on the UI thread. Each edit to the search field rebuilds listhash from listhash_second and
 * notifies the adapter; before the first load finishes, edits are ignored. Text colour, background
 * colour and text size come from the "colors" preferences and are passed to the adapter.
 */
package com.almelix.cprogram;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.adapter.ListViewAdapter;
import com.database.DatabaseHandler;
import com.entity.ProgramEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class ProgramActivity extends SherlockActivity implements TextWatcher{
	private EditText edittext;
	private ListView listset;
	private ListViewAdapter adapter;
	Intent in;
	String s_id;
	ProgressDialog progress_dialog;
	DatabaseHandler databaseHandler;
	/**
	 * The list the adapter shows; the filter clears and refills it in place, and LoadData replaces
	 * it with the query result on each load.
	 */
	private ArrayList<ProgramEntity> listhash;
	/**
	 * Full copy of the loaded entries, kept so that each search starts from every entry rather
	 * than from the previous filtered result.
	 */
	private ArrayList<ProgramEntity> listhash_second;
	ImageView showmarkerbutton;
	/**
	 * Display settings for the adapter; they are read only in onCreate, so stored changes appear
	 * only after the activity is recreated.
	 */
	int textcolor, backcolor, textsize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programm);
		in = getIntent();
		AdView adView = (AdView) this.findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();

		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		textcolor = pref.getInt("text", 0);
		backcolor = pref.getInt("background", 0);
		// Unlike the two colours, the text size defaults to 16 when nothing is stored.
		textsize = pref.getInt("textsize", 16);

		adView.loadAd(adRequest);
		s_id = in.getStringExtra("id");
		listset = (ListView) findViewById(R.id.list_conslayout);
		showmarkerbutton = (ImageView) findViewById(R.id.showmarkerbutton);
		edittext = (EditText) findViewById(R.id.edttxt_conslayout);

		// keep the keyboard hidden until the field is touched
		edittext.setInputType(InputType.TYPE_NULL);

		// The first touch switches the field to normal text input so the keyboard can appear, then
		// passes the event to the field's own handling; returning true stops it being handled a
		// second time.
		edittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edittext.setInputType(InputType.TYPE_CLASS_TEXT);
				edittext.onTouchEvent(event);
				return true;
			}
		});
		edittext.addTextChangedListener(this);

	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("HHHH", "H" + s + "  " + start + "  " + before + "  " + count);
		// count is the number of characters just inserted by this change, not the length of the
		// query. So the minimum title length depends on how the text was edited: typing one letter
		// gives count 1 and textlength 2, a deletion gives count 0 and textlength 1, and pasting
		// "loop" gives 5.
		int textlength = count + 1;
		String textstring = String.valueOf(s);
		Log.d("textlength", "" + textlength);
		Log.d("textstring", "" + textstring);
		if (adapter == null) {
			return; // LoadData has not bound the list yet
		}

		listhash.clear();
		for (int i = 0; i < listhash_second.size(); i++) {
			String name = listhash_second.get(i).getTitle().toLowerCase();

			// Matching ignores case and uses the whole current field text; an empty field matches
			// every title at least textlength characters long.
			if ((textlength <= name.length())
					&& name.contains((edittext.getText().toString()
							.toLowerCase()))) {
				listhash.add(listhash_second.get(i));
			}
		}

		// Needed because listhash was edited in place rather than handed to a new adapter.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void ShowExitDialog() {
		AlertDialog.Builder alertDialogBuilder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alertDialogBuilder = new AlertDialog.Builder(this);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(this);
		}
		alertDialogBuilder.setTitle("Confirm !");
		alertDialogBuilder
				.setMessage("If This App Is helpfull For You Please Rate Us?")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri
										.parse("https://play.google.com/store/apps/details?id=com.pmpro"));
								startActivity(intent);

							}
						})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								Intent intent = new Intent(Intent.ACTION_MAIN);
								intent.addCategory(Intent.CATEGORY_HOME);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								finish();
								System.exit(0);
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

	}

	private void showProgDialog() {
		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(this);
		} else {
			progress_dialog = new ProgressDialog(this);
		}
		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		if ((progress_dialog != null) && progress_dialog.isShowing()) {

			progress_dialog.dismiss();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// This runs on every resume, so the previous handler is closed, the database reopened
			// and the list reloaded each time the screen returns to the front. A creation failure
			// becomes an Error.
			if (databaseHandler != null) {
				databaseHandler.close();
			}
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			// An SQLException propagates unchanged and stops the resume before any load starts.
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		new LoadData().execute();
	}

	class LoadData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... arg0) {
			// Both lists are rebuilt from scratch, so entries from a previous load never remain.
			listhash = new ArrayList<ProgramEntity>();
			listhash_second = new ArrayList<ProgramEntity>();
			listhash = databaseHandler.ShowAllProgramm();
			// Copies element references, so listhash_second holds the same entities in a separate
			// list that filtering does not touch.
			for (int j = 0; j < listhash.size(); j++) {
				listhash_second.add(listhash.get(j));
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the UI thread. A new adapter is built on each load, so the list returns to
			// the full set even if the search field still holds text.
			adapter = new ListViewAdapter(ProgramActivity.this, listhash,
					textcolor, backcolor, textsize);
			listset.setAdapter(adapter);
		}

	}

}
