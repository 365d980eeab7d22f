/*
 * Checks the favourites screen end to end. Programs are first starred on ProgramActivity through
 * ProgramDetail's star button. Favourite is then launched and read through the shared Screens
 * helpers. The second test checks that search still filters when text was typed before the list's
 * LoadData task had run.
 */
package com.almelix.cprogram;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The favourites screen: only the starred programs, with search and tap-to-open. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
	@Test
	public void showsOnlyStarredProgramsWithSearchAndTap() {
		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		// Rows 2 and 4 of the full list are Even or Odd and Fibonacci Series; the favourites
		// screen numbers its own rows from 1, so these read as 1 and 2.
		ProgramListTest.tap(Screens.open(programs, 2), R.id.imgbtn_st_fav);
		ProgramListTest.tap(Screens.open(programs, 4), R.id.imgbtn_st_fav);

		Favourite favourites = Screens.launch(Favourite.class).get();
		assertEquals(Arrays.asList("1: Even or Odd", "2: Fibonacci Series"), Screens.rows(favourites));
		EditText search = (EditText) favourites.findViewById(R.id.edttxt_conslayout);
		search.setText("fibo");
		// The search "fibo" matches "Fibonacci" whatever the case, and the single match is
		// renumbered to 1.
		assertEquals(Arrays.asList("1: Fibonacci Series"), Screens.rows(favourites));

		ProgramDetail detail = Screens.open(favourites, 0);
		assertEquals("Fibonacci Series", ProgramListTest.header(detail));
		// A program opened from favourites must show the pressed star, so the detail screen
		// reflects the starred state of the filtered row.
		assertEquals(R.drawable.star_pressed, ProgramListTest.star(detail));
		search.setText("");
		assertEquals(2, Screens.rows(favourites).size());
	}

	@Test
	public void typingBeforeTheListHasLoadedLeavesSearchWorkingOnceItHas() {
		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		ProgramListTest.tap(Screens.open(programs, 0), R.id.imgbtn_st_fav);
		// "hello" is typed while LoadData is held back; after the load, "world" replaces it, and
		// the one favourite, Hello World, must still come through the filter.
		Favourite early = Screens.launchTypingEarly(Favourite.class, "hello");
		((EditText) early.findViewById(R.id.edttxt_conslayout)).setText("world");
		assertEquals(Arrays.asList("1: Hello World"), Screens.rows(early));
	}
}
