package com.almelix.cprogram;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The favourites screen: only the starred programs, with search and tap-to-open. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
	@Test
	public void showsOnlyStarredProgramsWithSearchAndTap() {
		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		ProgramListTest.tap(Screens.open(programs, 2), R.id.imgbtn_st_fav);
		ProgramListTest.tap(Screens.open(programs, 4), R.id.imgbtn_st_fav);

		Favourite favourites = Screens.launch(Favourite.class).get();
		assertEquals(Arrays.asList("1: Even or Odd", "2: Fibonacci Series"), Screens.rows(favourites));
		EditText search = (EditText) favourites.findViewById(R.id.edttxt_conslayout);
		search.setText("fibo");
		assertEquals(Arrays.asList("1: Fibonacci Series"), Screens.rows(favourites));

		ProgramDetail detail = Screens.open(favourites, 0);
		assertEquals("Fibonacci Series", ProgramListTest.header(detail));
		assertEquals(R.drawable.star_pressed, ProgramListTest.star(detail));
		search.setText("");
		assertEquals(2, Screens.rows(favourites).size());
	}

	@Test
	public void typingBeforeTheListHasLoadedLeavesSearchWorkingOnceItHas() {
		ProgramActivity programs = Screens.launch(ProgramActivity.class).get();
		ProgramListTest.tap(Screens.open(programs, 0), R.id.imgbtn_st_fav);
		List<Runnable> loads = new ArrayList<>();
		Favourite early = Screens.launch(Favourite.class, loads::add).get();
		EditText search = (EditText) early.findViewById(R.id.edttxt_conslayout);
		search.setText("hello");
		loads.forEach(Runnable::run);
		Screens.idle();
		search.setText("world");
		assertEquals(Arrays.asList("1: Hello World"), Screens.rows(early));
	}
}
