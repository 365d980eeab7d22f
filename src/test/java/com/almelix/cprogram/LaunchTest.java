/*
 * Checks that the manifest declares exactly three launcher screens: ProgramActivity, Favourite and
 * InfoActivity. It then reaches ProgramDetail and MoreAppsActivity from them by taps, as a user
 * would. Each screen is started through Screens, which refuses any class that is not a launcher.
 */
package com.almelix.cprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** Starts the app: the manifest's launcher screens open, and from them the other two. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherScreensOpenAndLeadToTheOthers() {
		// The two lists are compared as sets, so the order in which the package manager returns
		// the activities does not matter.
		assertEquals(new HashSet<>(Arrays.asList(ProgramActivity.class.getName(),
				Favourite.class.getName(), InfoActivity.class.getName())),
				new HashSet<>(Screens.launchers()));

		Activity programs = Screens.launch(ProgramActivity.class).get();
		assertEquals(Arrays.asList("1: Hello World", "2: Sum of Two Numbers", "3: Even or Odd",
				"4: Factorial of a Number", "5: Fibonacci Series",
				"6: Swap Two Numbers Using Pointers", "7: Reverse a String"), Screens.rows(programs));

		// Position 4 is the fifth row, Fibonacci Series.
		ProgramDetail detail = Screens.open(programs, 4);
		assertEquals("Fibonacci Series",
				((TextView) detail.findViewById(R.id.txt_story_header)).getText().toString());

		// A fresh run has nothing starred, so the favourites list starts empty.
		assertEquals(0, Screens.rows(Screens.launch(Favourite.class).get()).size());

		Activity info = Screens.launch(InfoActivity.class).get();
		// MoreAppsActivity is no launcher, so it is built straight from the intent that
		// InfoActivity started.
		info.findViewById(R.id.btnmoreapps).performClick();
		Intent moreApps = shadowOf(info).getNextStartedActivity();
		assertNotNull(Robolectric.buildActivity(MoreAppsActivity.class, moreApps)
				.create().start().resume().get().findViewById(R.id.linearLayout1fgd1));
	}
}
