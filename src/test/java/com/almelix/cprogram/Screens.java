/*
 * Starts screens for the tests only through the manifest's MAIN/LAUNCHER entries. AsyncTask work
 * such as LoadData goes to an executor the caller picks, and the main looper is run until idle.
 * Rows are read back through the list adapter, and a ProgramDetail is opened from the intent that
 * a row tap starts. Started intents are passed through a Parcel so that extras which do not
 * survive parcelling fail here.
 */
package com.almelix.cprogram;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Opens screens as a user does: from the manifest's launcher entries, then by taps. */
final class Screens {
	private Screens() {
	}

	/**
	 * The package manager resolves MAIN/LAUNCHER within this app's package from the manifest. The
	 * result holds the activity class names.
	 */
	static List<String> launchers() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<String> names = new ArrayList<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			names.add(info.activityInfo.name);
		}
		return names;
	}

	/** Starts a launcher screen and lets its LoadData task finish. */
	static <T extends Activity> ActivityController<T> launch(Class<T> screen) {
		// With Runnable::run, each task runs inline the moment it is executed.
		return launch(screen, Runnable::run);
	}

	/** Starts a launcher screen whose LoadData task runs on the given executor. */
	static <T extends Activity> ActivityController<T> launch(Class<T> screen, Executor tasks) {
		assertTrue(screen + " is no launcher", launchers().contains(screen.getName()));
		// From here on, every AsyncTask runs on the given executor instead of a background thread;
		// each launch sets it again.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		ActivityController<T> controller = Robolectric.buildActivity(screen,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		// Runs the work posted to the main looper, such as a task's onPostExecute, so the list is
		// filled before the caller reads it.
		idle();
		return controller;
	}

	/** Starts a launcher screen, types in its search field before LoadData runs, then runs it. */
	static <T extends Activity> T launchTypingEarly(Class<T> screen, String text) {
		// The tasks are only collected here; they run after the text is typed, which holds the
		// load back until the search field already has text.
		List<Runnable> loads = new ArrayList<>();
		T early = launch(screen, loads::add).get();
		((EditText) early.findViewById(R.id.edttxt_conslayout)).setText(text);
		loads.forEach(Runnable::run);
		idle();
		return early;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(Activity screen) {
		return screen.findViewById(R.id.list_conslayout);
	}

	static TextView row(Activity screen, int position) {
		ListView list = list(screen);
		// With a null convertView, the adapter builds a fresh row on each call, so the view
		// returned is not one shown on screen.
		return list.getAdapter().getView(position, null, list).findViewById(R.id.text_name);
	}

	static List<String> rows(Activity screen) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list(screen).getAdapter().getCount(); i++) {
			texts.add(row(screen, i).getText().toString());
		}
		return texts;
	}

	/** The intent that the screen started last, sent through a parcel as between processes. */
	static Intent started(Activity screen) {
		// Taking the intent removes it from Robolectric's queue; without a started activity it is
		// null and the next line throws.
		Intent sent = shadowOf(screen).getNextStartedActivity();
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		// The parcel is rewound so the read starts where writing began.
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return received;
	}

	/** Taps a row of a list screen and opens the ProgramDetail that it starts. */
	static ProgramDetail open(Activity screen, int position) {
		((View) row(screen, position).getParent()).performClick();
		return Robolectric.buildActivity(ProgramDetail.class, started(screen)).setup().get();
	}
}
