/*
 * A settings and info screen. It offers share, rate and more-apps buttons, a text-size dialog, a
 * reset for the colours, and a colour-picker panel. The choices go into the "colors" preferences
 * that Favourite reads. Two panels share the layout, and flag records which one is visible so the
 * back key can close the colour panel first. Intitui looks up the views and must run before
 * InitAction attaches listeners to them.
 */
package com.almelix.cprogram;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class InfoActivity extends SherlockActivity implements
		ColorPicker.OnColorChangedListener {

	private ColorPicker picker;
	private SVBar svBar;
	private OpacityBar opacityBar;
	private Button button;
	private Button buttonnext;
	private Button btnchangecolorm, btnchangecolorback;
	private Button btnmoreapps;
	Button btnrateus;
	Button btnsharen;
	ImageView imagefirst;
	ImageView imagesecond;
	Animation zoomin, zoomout;
	RelativeLayout changecolormain;
	RelativeLayout infomain;
	Button btn_text_size;
	/**
	 * 1 while the info panel is shown and 2 while the colour panel is shown. btnchangecolorm sets
	 * it to 2 and onBackPressed sets it back to 1.
	 */
	int flag = 1;
	private TextView text;
	Button btnchangecolor;
	Button buttodefault;
	int textcolor;
	int backcolor;
	int textsize;
	TextView txtview_text_size;
	Dialog dialog;
	LinearLayout linearLayout1fgd, linearhghhjhj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_layout);
		// Must come first, since the size label below and every listener in InitAction use the
		// views it finds.
		Intitui();

		AdView adView = (AdView) this.findViewById(R.id.adViewnn);

		AdRequest adRequestn = new AdRequest.Builder().build();

		adView.loadAd(adRequestn);

		// Uses the same key and default 16 as Favourite, so the label matches the size that list
		// actually uses.
		textsize = getSharedPreferences("colors", MODE_PRIVATE).getInt("textsize", 16);

		txtview_text_size.setText("size : " + textsize);

		InitAction();
	}

	private void InitAction() {
		SeekBar seek = new SeekBar(this);

		seek.setMax(100);

		btnsharen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				intent.putExtra(Intent.EXTRA_SUBJECT, "About C Program Example");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded C Program Example app \nIt is very useful app for learn c program.\nYou should also try\n https://play.google.com/store/apps/details?id=com.almelix.cprogram");
				startActivity(Intent.createChooser(intent, "Share via"));

				
			}
		});

		btnrateus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.cprogram"));
				startActivity(intentn);
				
			}
		});

		btnmoreapps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						MoreAppsActivity.class));
				
			}
		});

		btn_text_size.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ShowDialog();
				
			}
		});

		// Writes 0 for both colours, the same value Favourite gets when they were never set; the
		// stored text size is left unchanged.
		buttodefault.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("text", 0);
				edit.putInt("background", 0);
				edit.commit();
				
			}
		});

		// Swaps the info panel for the colour panel and sets flag to 2 so that back returns to
		// info instead of leaving.
		btnchangecolorm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 2;
				changecolormain.setVisibility(View.VISIBLE);
				infomain.setVisibility(View.GONE);
				
			}
		});

		// Links the saturation/value and opacity bars to the picker, so getColor reflects all
		// three controls.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);

		picker.setOnColorChangedListener(this);

		// Saves the current picker colour as the text colour. setOldCenterColor makes the picker's
		// old-colour half show the saved choice, and commit writes it before returning.
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				button.setTextColor(picker.getColor());
				textcolor = picker.getColor();
				Log.d("picker.getColor()", "AA " + picker.getColor());
				picker.setOldCenterColor(picker.getColor());
				SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("text", textcolor);

				edit.commit();

			}
		});

		// Same steps as the text-colour button, but stored under "background" and previewed as
		// this button's background.
		btnchangecolorback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				btnchangecolorback.setBackgroundColor(picker.getColor());
				backcolor = picker.getColor();
				Log.d("picker.getColor()", "AA " + picker.getColor());

				picker.setOldCenterColor(picker.getColor());
				SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("background", backcolor);

				edit.commit();

			}
		});
	}

	private void Intitui() {

		infomain = (RelativeLayout) findViewById(R.id.infomain);
		changecolormain = (RelativeLayout) findViewById(R.id.changecolormain);

		picker = (ColorPicker) findViewById(R.id.picker);
		svBar = (SVBar) findViewById(R.id.svbar);
		opacityBar = (OpacityBar) findViewById(R.id.opacitybar);
		button = (Button) findViewById(R.id.btnchangecolor);
		btnchangecolorm = (Button) findViewById(R.id.btnchangecolorm);

		buttonnext = (Button) findViewById(R.id.buttonnext);
		btnchangecolorback = (Button) findViewById(R.id.btnchangecolorback);
		btnmoreapps = (Button) findViewById(R.id.btnmoreapps);
		btnrateus = (Button) findViewById(R.id.btnrateus);
		btnsharen = (Button) findViewById(R.id.btnsharen);
		btn_text_size = (Button) findViewById(R.id.btn_text_size);
		buttodefault = (Button) findViewById(R.id.buttodefault);

		text = (TextView) findViewById(R.id.textView1);
		txtview_text_size = (TextView) findViewById(R.id.txtview_text_size);

	}

	/**
	 * While the colour panel is open, back only closes it; otherwise the activity ends as usual.
	 */
	@Override
	public void onBackPressed() {
		if (flag == 2) {
			flag = 1;
			changecolormain.setVisibility(View.GONE);
			infomain.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Left empty because colours are read from the picker only when a save button is pressed.
	 */
	@Override
	public void onColorChanged(int color) {
	}

	/**
	 * Uses the dark Holo theme on Honeycomb and later, and the default dialog theme before that.
	 */
	@SuppressLint("NewApi")
	public void ShowDialog() {

		AlertDialog.Builder popDialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			popDialog = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_DARK);
		} else {
			popDialog = new AlertDialog.Builder(this);
		}

		// No progress is set, so the bar opens at 0 whatever size is stored; the label changes
		// only after it moves.
		SeekBar seek = new SeekBar(this);

		// progress 0-15 maps to text size 10-25
		seek.setMax(15);
		popDialog.setIcon(android.R.drawable.ic_menu_edit);

		popDialog.setTitle("Select Text Size 10-25 ");

		popDialog.setView(seek);

		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Every move saves at once, for example progress 6 stores 16, so OK only closes
				// the dialog and there is no cancel that restores the old size.
				txtview_text_size.setText("size : " + (progress + 10));
				SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("textsize", (progress + 10));

				edit.commit();

			}
		});

		popDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				});

		popDialog.create();
		popDialog.show();

	}

}
