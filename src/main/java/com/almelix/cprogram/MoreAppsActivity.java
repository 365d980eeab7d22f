/*
 * Shows four tiles, and each one opens a store listing through an ACTION_VIEW intent. The tiles
 * pulse through two shared animations, zoomin and zoomout. The end listener of each animation
 * starts the other one on all four tiles, so the cycle keeps going with no timer or loop.
 */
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

public class MoreAppsActivity extends Activity {

	private boolean searchCheck;
	private TextView txtFragmentDownload;
	LinearLayout diaryTile, yogaTile, electionResultTile,
			numerologyTile;
	Animation zoomin, zoomout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_apps);

		// The tile fields are bound to layout ids whose names differ from the field names, so
		// changing the layout means matching these ids and not the field names.
		diaryTile = (LinearLayout) findViewById(R.id.linearhghhjhj);
		yogaTile = (LinearLayout) findViewById(R.id.linearLayout1fgd);

		electionResultTile = (LinearLayout) findViewById(R.id.linearhghhjhj1);
		numerologyTile = (LinearLayout) findViewById(R.id.linearLayout1fgd1);

		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

		// A second setAnimation replaces the first, so zoomout is what each tile ends up holding
		// after these calls.
		diaryTile.setAnimation(zoomin);
		diaryTile.setAnimation(zoomout);
		yogaTile.setAnimation(zoomin);
		yogaTile.setAnimation(zoomout);

		electionResultTile.setAnimation(zoomin);
		electionResultTile.setAnimation(zoomout);
		numerologyTile.setAnimation(zoomin);
		numerologyTile.setAnimation(zoomout);

		diaryTile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each tile builds a new view intent for its own store URL; the handling app is
				// picked by the system when startActivity runs.
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.mydiary"));
				startActivity(intentn);
				
			}
		});

		yogaTile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.yoga"));
				startActivity(intentn);
				
			}
		});

		electionResultTile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.almelix.electionresult"));
				startActivity(intentn);
				
			}
		});

		numerologyTile.setOnClickListener(new View.OnClickListener() {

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

			@Override
			public void onAnimationEnd(Animation animation) {
				// When zoomin ends, all four tiles start zoomout together; the zoomout listener
				// below does the reverse, and the two listeners keep the cycle going.
				diaryTile.startAnimation(zoomout);
				yogaTile.startAnimation(zoomout);

				electionResultTile.startAnimation(zoomout);
				numerologyTile.startAnimation(zoomout);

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

				// Restarts zoomin on every tile, closing the loop that the zoomin listener opened.
				diaryTile.startAnimation(zoomin);
				yogaTile.startAnimation(zoomin);

				electionResultTile.startAnimation(zoomin);
				numerologyTile.startAnimation(zoomin);

			}
		});
	}

}
