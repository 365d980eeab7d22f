/*
 * Drives InfoActivity through its buttons and checks the outcome where a user would see it. It
 * reads the intents that InfoActivity and MoreAppsActivity start, after a parcel round trip
 * through Screens.started. For text size and colours, it relaunches ProgramActivity and opens a
 * ProgramDetail, then checks the stored values on a list row and on the detail text.
 */
package com.almelix.cprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen: share, rate, more apps, text size and colours. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from a freshly launched
	 * InfoActivity.
	 */
	private final InfoActivity info = Screens.launch(InfoActivity.class).get();

	/**
	 * Each call consumes the next intent the screen started, so an intent can only be read once
	 * per tap.
	 */
	private Intent tap(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return Screens.started(screen);
	}

	private static int background(TextView view) {
		// This only works once a colour background was set; a view that never got one has a null
		// background, which is why the reset test checks null instead.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void shareRateAndMoreAppsStartTheirScreens() {
		// The share button starts a chooser, and the SEND intent inside it carries the app's store
		// link as text.
		Intent send = tap(info, R.id.btnsharen).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.almelix.cprogram"));
		Intent rate = tap(info, R.id.btnrateus);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("details?id=com.almelix.cprogram"));
		assertEquals(MoreAppsActivity.class.getName(),
				tap(info, R.id.btnmoreapps).getComponent().getClassName());
	}

	@Test
	public void moreAppsTilesOpenTheirStorePages() {
		MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class,
				tap(info, R.id.btnmoreapps)).create().start().resume().get();
		// Tiles and app names are paired by index, so both arrays must stay in the same order.
		int[] tiles = { R.id.linearhghhjhj, R.id.linearLayout1fgd, R.id.linearhghhjhj1, R.id.linearLayout1fgd1 };
		String[] apps = { "mydiary", "yoga", "electionresult", "numerology" };
		for (int i = 0; i < tiles.length; i++) {
			Intent view = tap(moreApps, tiles[i]);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertTrue(view.getDataString().endsWith("details?id=com.almelix." + apps[i]));
		}
	}

	@Test
	public void textSizeDialogSavesProgressPlusTenForListAndDetail() {
		info.findViewById(R.id.btn_text_size).performClick();
		SeekBar seek = (SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// A progress of 20 makes the label read 25. Progress 4 then gives 14 in both the list and
		// the detail, which is progress plus ten. getTextSize is in pixels, which equal sp at
		// Robolectric's default mdpi density.
		seek.setProgress(20);
		assertEquals("size : 25", ((TextView) info.findViewById(R.id.txtview_text_size)).getText().toString());
		seek.setProgress(4);
		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		assertEquals(14f, Screens.row(programs, 0).getTextSize(), 0.01f);
		assertEquals(14f, ((TextView) Screens.open(programs, 0).findViewById(R.id.txt_story_detail))
				.getTextSize(), 0.01f);
	}

	@Test
	public void colourPanelSavesPickerColoursAndDefaultResetsThem() {
		View infoPanel = info.findViewById(R.id.infomain), colourPanel = info.findViewById(R.id.changecolormain);
		info.findViewById(R.id.btnchangecolorm).performClick();
		assertEquals(View.VISIBLE, colourPanel.getVisibility());
		assertEquals(View.GONE, infoPanel.getVisibility());

		// The expected colours are read back from the picker instead of being taken as YELLOW and
		// BLUE, so the checks compare against what the picker reports.
		ColorPicker picker = (ColorPicker) info.findViewById(R.id.picker);
		picker.setColor(Color.YELLOW);
		int text = picker.getColor();
		// As the later checks show, btnchangecolor stores the text colour and btnchangecolorback
		// stores the background colour.
		info.findViewById(R.id.btnchangecolor).performClick();
		picker.setColor(Color.BLUE);
		int back = picker.getColor();
		info.findViewById(R.id.btnchangecolorback).performClick();

		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		assertEquals(text, Screens.row(programs, 0).getCurrentTextColor());
		assertEquals(back, background(Screens.row(programs, 0)));
		TextView detail = (TextView) Screens.open(programs, 0).findViewById(R.id.txt_story_detail);
		assertEquals(text, detail.getCurrentTextColor());
		assertEquals(back, background(detail));

		// The first back press only swaps the colour panel out for the info panel; only a back
		// press from the info panel finishes the activity.
		info.onBackPressed();
		assertEquals(View.VISIBLE, infoPanel.getVisibility());
		assertEquals(View.GONE, colourPanel.getVisibility());
		assertFalse(info.isFinishing());
		// The default button restores white text and no background at all.
		info.findViewById(R.id.buttodefault).performClick();
		programs = Screens.launch(ProgramActivity.class).get();
		assertEquals(Color.WHITE, Screens.row(programs, 0).getCurrentTextColor());
		assertNull(Screens.row(programs, 0).getBackground());
		info.onBackPressed();
		assertTrue(info.isFinishing());
	}
}
