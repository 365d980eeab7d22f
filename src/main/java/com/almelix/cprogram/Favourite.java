/*
 * Shows the user's favourite programs from the local database as a list that can be filtered by
 * title, with an ad banner above it. Each resume opens a fresh DatabaseHandler and runs LoadData.
 * LoadData fetches the favourites off the UI thread into listhash and keeps a second copy in
 * listhash_second, then builds the adapter over listhash. Typing in the search field rebuilds
 * listhash from listhash_second and refreshes the adapter. The text colour, background colour and
 * size come from the "colors" preferences that InfoActivity writes. Backup copies the database
 * file to external storage and records it in filep, which Send_Email_Db then attaches to a share
 * intent.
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
import android.os.Environment;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Favourite extends SherlockActivity implements TextWatcher {

	/**
	 * Replaced on every onResume; LoadData reads through whichever handler is current when it
	 * runs.
	 */
	DatabaseHandler databaseHandler;
	ProgressDialog progress_dialog;
	/**
	 * The list the adapter is built over, so refilling it in place changes what the ListView
	 * shows; listhash_second keeps the full unfiltered set.
	 */
	private ArrayList<ProgramEntity> listhash;
	private ArrayList<ProgramEntity> listhash_second;
	private ListViewAdapter adapter;
	private EditText edittext;
	private ListView listset;
	ImageView showmarkerbutton;
	Intent in;
	String s_id;
	int textcolor;
	int backcolor;
	int textsize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programm);

		AdView adView = (AdView) this.findViewById(R.id.adViewnn);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		// Unset colours read as 0 and an unset size as 16; InfoActivity's reset button writes 0
		// for both colours, so a reset looks the same as never choosing one.
		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		textcolor = pref.getInt("text", 0);
		backcolor = pref.getInt("background", 0);
		textsize = pref.getInt("textsize", 16);

		listset = (ListView) findViewById(R.id.list_conslayout);
		showmarkerbutton = (ImageView) findViewById(R.id.showmarkerbutton);

		edittext = (EditText) findViewById(R.id.edttxt_conslayout);
		// keep the keyboard hidden until the field is touched
		edittext.setInputType(InputType.TYPE_NULL);
		edittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The first touch switches the field to text input so the keyboard can appear, and
				// passes the event on so the touch still places the cursor; returning true
				// consumes it here.
				edittext.setInputType(InputType.TYPE_CLASS_TEXT);
				edittext.onTouchEvent(event);

				return true;
			}
		});
		edittext.addTextChangedListener(this);

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	/**
	 * Does nothing until LoadData has finished, since listhash, listhash_second and adapter are only
	 * set there.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.d("HHHH", "H" + s + "  " + start + "  " + before + "  " + count);

		// count is the number of characters just inserted, not the length of the field; typing one
		// letter gives textlength 2 and deleting gives 1, so titles shorter than that are skipped
		// before matching.
		int textlength = count + 1;

		String textstring = String.valueOf(s);

		Log.d("textlength", textlength + "");
		Log.d("textstring", textstring + "");
		if (adapter == null)
			return;

		// Clearing and refilling the list the adapter holds, rather than building a new list, is
		// what lets notifyDataSetChanged show the filtered rows.
		listhash.clear();
		for (int i = 0; i < listhash_second.size(); i++) {
			String name = "";

			name = listhash_second.get(i).getTitle().toLowerCase();

			if ((textlength <= name.length())) {
				// Matches the whole current field text case-insensitively as a substring, not just
				// s; an empty field matches every title that passes the length check.
				if (name.contains(edittext.getText().toString().toLowerCase())) {
					listhash.add(listhash_second.get(i));
				}
			}

		}

		adapter.notifyDataSetChanged();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Ok opens a store page. Cancel sends the user to the home screen, finishes this activity and
	 * ends the process with System.exit(0).
	 */
	private void ShowExitDialog() {
		AlertDialog.Builder alertDialogBuilder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			alertDialogBuilder = new AlertDialog.Builder(Favourite.this);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(Favourite.this);
		}

		// set title
		alertDialogBuilder.setTitle("Confirm !");

		// set dialog message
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

								Intent startMain = new Intent(Intent.ACTION_MAIN);
								startMain.addCategory(Intent.CATEGORY_HOME);
								startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(startMain);
								Favourite.this.finish();
								System.exit(0);

							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Non-cancelable, so it stays until hideProgDialog dismisses it.
	 */
	private void showProgDialog() {

		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			progress_dialog = new ProgressDialog(
					Favourite.this);
		} else {
			progress_dialog = new ProgressDialog(
					Favourite.this);
		}
		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		// Checking for null and isShowing lets this run even when no dialog was ever shown.
		if (progress_dialog != null && progress_dialog.isShowing())
			progress_dialog.dismiss();
	}

	/**
	 * doInBackground fills both lists on a worker thread, and onPostExecute builds the adapter on
	 * the UI thread, where view calls must happen.
	 */
	class LoadData extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			listhash = new ArrayList<ProgramEntity>();
			listhash_second = new ArrayList<ProgramEntity>();

			// Replaces the empty list created above; listhash_second then gets its own list
			// holding the same entries, so filtering can clear listhash without losing the full
			// set.
			listhash = databaseHandler.ShowAllFavProgramm();

			for (int i = 0; i < listhash.size(); i++) {

				listhash_second.add(listhash.get(i));

			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			adapter = new ListViewAdapter(Favourite.this,
					listhash, textcolor, backcolor, textsize);
			listset.setAdapter(adapter);

		}

	}

	/**
	 * Copies the database file in 1024-byte chunks to external storage, named after the current
	 * date-time string. Any exception is only printed, and filep is set before the copy starts.
	 */
	protected void Backup() {
		try {
			File dbFile = new File(
					"/data/data/com.almelix.cprogram/databases/cprogram.sqlite");
			FileInputStream fis = new FileInputStream(dbFile);
			String mydate = DateFormat.getDateTimeInstance().format(
					Calendar.getInstance().getTime());
			filep = new File(Environment.getExternalStorageDirectory(), mydate
					+ ".sqlite");
			OutputStream output = new FileOutputStream(filep);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
			output.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The backup file from Backup; it stays null until Backup has run.
	 */
	File filep;

	/**
	 * Attaches filep as the stream, so Backup must run first or the extra is built from null.
	 */
	protected void Send_Email_Db(int i) {

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		String[] recipients = new String[] { "contact@mail.example", };
		sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Some message text");

		sendIntent.setType("application/octet-stream");
		sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));
		startActivity(Intent.createChooser(sendIntent, "Send e-mail"));

	}

	/**
	 * The previous handler is closed, and the database is created if needed, opened and the list
	 * reloaded on every resume. A creation failure becomes an Error and stops the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (databaseHandler != null)
				databaseHandler.close();
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// Runs only after opendatabase, so ShowAllFavProgramm reads an open database.
		new LoadData().execute();
	}

}
