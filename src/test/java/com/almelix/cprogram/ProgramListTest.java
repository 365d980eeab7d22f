/*
 * Exercises ProgramActivity's list and the ProgramDetail opened from it. It covers the row style
 * and filtering, paging with prev and next, the star, share and copy. The static helpers header,
 * text, star and tap read and drive a ProgramDetail, and FavouriteTest reuses them too.
 */
package com.almelix.cprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The program list, its search, and a program opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ProgramListTest {
	/**
	 * Each test gets a fresh ProgramActivity with its LoadData already finished.
	 */
	private final ProgramActivity programs = Screens.launch(ProgramActivity.class).get();

	static String header(ProgramDetail detail) {
		return ((TextView) detail.findViewById(R.id.txt_story_header)).getText().toString();
	}

	static String text(ProgramDetail detail) {
		return ((TextView) detail.findViewById(R.id.txt_story_detail)).getText().toString();
	}

	/**
	 * This returns the drawable resource the star button's image was created from, read through
	 * Robolectric's shadow. That lets tests tell R.drawable.star from R.drawable.star_pressed.
	 */
	static int star(ProgramDetail detail) {
		return shadowOf(((ImageButton) detail.findViewById(R.id.imgbtn_st_fav)).getDrawable())
				.getCreatedFromResId();
	}

	static void tap(ProgramDetail detail, int button) {
		detail.findViewById(button).performClick();
	}

	@Test
	public void listShowsEveryProgramInTheDefaultStyle() {
		assertEquals(7, Screens.rows(programs).size());
		TextView first = Screens.row(programs, 0);
		assertEquals("1: Hello World", first.getText().toString());
		assertEquals(Color.WHITE, first.getCurrentTextColor());
		assertNull(first.getBackground());
		// With nothing saved in settings, rows have white text, no background and 16 of text size.
		assertEquals(16f, first.getTextSize(), 0.01f);
	}

	@Test
	public void searchNarrowsByTitleInAnyCaseAndAnEmptyFieldShowsAll() {
		EditText search = (EditText) programs.findViewById(R.id.edttxt_conslayout);
		// Upper-case "NUMBER" still matches the three titles containing "Number" or "Numbers". The
		// matches are renumbered 1 to 3.
		search.setText("NUMBER");
		assertEquals(Arrays.asList("1: Sum of Two Numbers", "2: Factorial of a Number",
				"3: Swap Two Numbers Using Pointers"), Screens.rows(programs));
		search.setText("");
		assertEquals(7, Screens.rows(programs).size());
	}

	@Test
	public void typingBeforeTheListHasLoadedLeavesSearchWorkingOnceItHas() {
		// "hello" is typed before LoadData runs. After the load, typing "world" must still filter,
		// and Hello World matches it.
		ProgramActivity early = Screens.launchTypingEarly(ProgramActivity.class, "hello");
		((EditText) early.findViewById(R.id.edttxt_conslayout)).setText("world");
		assertEquals(Arrays.asList("1: Hello World"), Screens.rows(early));
	}

	@Test
	public void tapOpensThatProgramWithItsTextAndStar() {
		ProgramDetail detail = Screens.open(programs, 3);
		assertEquals("Factorial of a Number", header(detail));
		assertTrue(text(detail).startsWith("#include <stdio.h>"));
		assertTrue(text(detail).contains("fact *= i;"));
		assertEquals(R.drawable.star, star(detail));
	}

	@Test
	public void pagingMovesThroughTheListAndStopsAtBothEnds() {
		ProgramDetail detail = Screens.open(programs, 0);
		// Prev on the first program leaves the detail on Hello World instead of moving out of
		// range.
		tap(detail, R.id.imgbutto_prev);
		assertEquals("Hello World", header(detail));
		tap(detail, R.id.imgbutt_next);
		assertEquals("Sum of Two Numbers", header(detail));
		assertTrue(text(detail).contains("a + b"));
		// Sum of Two Numbers is starred, then the test pages away and back. The star shows
		// unpressed on Hello World and pressed again on Sum, so it follows each program.
		tap(detail, R.id.imgbtn_st_fav);
		tap(detail, R.id.imgbutto_prev);
		assertEquals(R.drawable.star, star(detail));
		tap(detail, R.id.imgbutt_next);
		assertEquals(R.drawable.star_pressed, star(detail));
		// Starting from position 1, five presses reach position 6, the last program. The sixth
		// press checks that next stops at the end.
		for (int i = 0; i < 6; i++) {
			tap(detail, R.id.imgbutt_next);
		}
		assertEquals("Reverse a String", header(detail));
		assertTrue(text(detail).contains("putchar(s[i]);"));
	}

	@Test
	public void starTogglesTheFavouriteThatTheFavouritesScreenShows() {
		ProgramDetail detail = Screens.open(programs, 2);
		tap(detail, R.id.imgbtn_st_fav);
		assertEquals(R.drawable.star_pressed, star(detail));
		ActivityController<Favourite> favourites = Screens.launch(Favourite.class);
		assertEquals(Arrays.asList("1: Even or Odd"), Screens.rows(favourites.get()));

		tap(detail, R.id.imgbtn_st_fav);
		assertEquals(R.drawable.star, star(detail));
		// Pausing and resuming makes the favourites screen reload; idle lets that reload finish
		// before the rows are read.
		favourites.pause().resume();
		Screens.idle();
		assertEquals(0, Screens.rows(favourites.get()).size());
	}

	@Test
	public void shareSendsTheProgramText() {
		ProgramDetail detail = Screens.open(programs, 5);
		tap(detail, R.id.imgbtn_st_share);
		// The share button wraps the SEND intent in a chooser, whose EXTRA_INTENT holds the
		// program text.
		Intent chooser = Screens.started(detail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(text(detail), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheProgramTextOnTheClipboard() {
		ProgramDetail detail = Screens.open(programs, 6);
		tap(detail, R.id.imgbtn_st_copy);
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text(detail), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Copying also shows a toast whose text is "Copy".
		assertEquals("Copy", ShadowToast.getTextOfLatestToast());
	}
}
