package com.almelix.cprogram;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four tiles, each opening a store page by package id, animated with a zoom loop.
 */
public class MoreAppsActivity extends Activity {

	private boolean searchCheck;
	private TextView txtFragmentDownload;
	LinearLayout linearhghhjhj, linearLayout1fgd, linearhghhjhj1,
			linearLayout1fgd1;
	Animation zoomin, zoomout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_apps);

		linearhghhjhj = (LinearLayout) findViewById(R.id.linearhghhjhj);
		linearLayout1fgd = (LinearLayout) findViewById(R.id.linearLayout1fgd);

		linearhghhjhj1 = (LinearLayout) findViewById(R.id.linearhghhjhj1);
		linearLayout1fgd1 = (LinearLayout) findViewById(R.id.linearLayout1fgd1);

		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

		// The second setAnimation call replaces the first, so each tile keeps zoomout attached.
		linearhghhjhj.setAnimation(zoomin);
		linearhghhjhj.setAnimation(zoomout);
		linearLayout1fgd.setAnimation(zoomin);
		linearLayout1fgd.setAnimation(zoomout);

		linearhghhjhj1.setAnimation(zoomin);
		linearhghhjhj1.setAnimation(zoomout);
		linearLayout1fgd1.setAnimation(zoomin);
		linearLayout1fgd1.setAnimation(zoomout);

		linearhghhjhj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.mydiary"));
				startActivity(intentn);
				
			}
		});

		linearLayout1fgd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.yoga"));
				startActivity(intentn);
				
			}
		});

		linearhghhjhj1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.electionresult"));
				startActivity(intentn);
				
			}
		});

		linearLayout1fgd1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.numerology"));
				startActivity(intentn);
				
			}
		});

		// zoom in and out alternately, forever
		zoomin.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// The same zoomin instance is shared by all four tiles, so this runs once per end and
			// restarts zoomout on each of them. Together with the zoomout listener this keeps the
			// loop going, and nothing in this class stops it.
			@Override
			public void onAnimationEnd(Animation animation) {
				linearhghhjhj.startAnimation(zoomout);
				linearLayout1fgd.startAnimation(zoomout);

				linearhghhjhj1.startAnimation(zoomout);
				linearLayout1fgd1.startAnimation(zoomout);

			}
		});

		zoomout.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				linearhghhjhj.startAnimation(zoomin);
				linearLayout1fgd.startAnimation(zoomin);

				linearhghhjhj1.startAnimation(zoomin);
				linearLayout1fgd1.startAnimation(zoomin);

			}
		});
	}

}
