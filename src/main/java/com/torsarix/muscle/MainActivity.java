/*
 * Lists muscle exercises and opens a detail screen for the one tapped. The list joins names from a
 * string-array resource with thirty names built in code and numbers them in one running sequence.
 * A tap sends the label and index extras to ShowActivity or to ShowVer2Activity, depending on
 * position. The screen also adds an ad banner, shows a help dialog once (tracked in shared
 * preferences) and adds rate and share menu items.
 */
package com.torsarix.muscle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;
import net.youmi.android.AdViewListener;

public class MainActivity extends Activity {

	private ListView muscleList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		muscleList = (ListView) findViewById(R.id.lists);
		final String[] names = getResources().getStringArray(R.array.names);
		String[] names2 = initVersion2();
		final ArrayList<String> tempList = new ArrayList<String>();

		// One counter runs across both loops. If the resource array holds 30 names, the first
		// built-in name appears as "31. ...".
		int index = 1;
		for (String name : names) {
			tempList.add(index + ". " + name);
			index++;
		}
		for (String name : names2) {
			tempList.add(index + ". " + name);
			index++;
		}

		muscleList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, tempList));

		muscleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent();
				it.putExtra("name", tempList.get(position));
				// Positions from 30 up go to ShowVer2Activity with videoIndex = position - 19 and
				// index = position - 30. Position 30 gives 11 and 0; position 59 gives 40 and 29.
				if (position >= 30) {
					it.setClass(MainActivity.this, ShowVer2Activity.class);
					it.putExtra("videoIndex", position - 19);
					it.putExtra("index", position - 30);
				} else {
					// Earlier positions get a 1-based index. Position 0 opens asset "1" in
					// ShowActivity and position 29 opens "30".
					it.putExtra("index", position + 1);
					it.setClass(MainActivity.this, ShowActivity.class);
				}
				startActivity(it);
			}

		});

		// The banner is created, the ad library is initialised, and the banner is added at full
		// width to adViewLayout. The listener only logs connection failures and ad changes.
		AdView adView = new AdView(this);
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 10, false);
		LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);
		adViewLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		adView.setAdViewListener(new AdViewListener() {
			
			@Override
			public void onConnectFailed(AdView adView) {
				Log.d("", "failed");
			}
			
			@Override
			public void onAdViewSwitchedAd(AdView adView) {
				Log.d("", "change");
			}
		});
		
		//if first open help
		final SharedPreferences prefs = getSharedPreferences("isFirst", MODE_PRIVATE);
		// The flag defaults to true, so the help dialog appears on every start until it has been
		// dismissed once.
		boolean isFirst = prefs.getBoolean("first", true);
		if(isFirst){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("说明");
			builder.setMessage("本软件有60种锻炼肌肉的方法，前三十种是动画（动画中显示出锻炼部位），后三十种还配有相应的说明。谢谢使用！");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog dialog = builder.create();
			// The flag is written in the dismiss listener rather than the button handler. Closing
			// the dialog any other way, such as with the back key, therefore also marks help as
			// seen.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("first", false);
					editor.commit();				
				}
			});
			dialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.getRepeatCount();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both items are in group 1 with ids 1 and 2, which are the ids onMenuItemSelected checks.
		menu.add(1, 1, Menu.NONE, "评分");
		menu.add(1, 2, Menu.NONE, "分享他人");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == 1) {
			String searchUri = "market://details?id=" + getPackageName();

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(searchUri));
			startActivity(i);
		} else if (item.getItemId() == 2) {
			// Sharing sends plain text with a subject and the app's market link through a chooser.
			Intent it = new Intent(android.content.Intent.ACTION_SEND);   
			it.setType("text/plain");   
			it.putExtra(Intent.EXTRA_SUBJECT, "分享：30种肌肉锻炼动画");   
			it.putExtra(Intent.EXTRA_TEXT, "快看！里面有30种锻炼肌肉的演示动画。下载地址：market://details?id=" + getPackageName());   
			startActivity(Intent.createChooser(it, "分享"));  
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Returns thirty names that are numbered and routed after the resource names. Their order
	 * decides which list position, and so which position - 30 index, each name gets.
	 */
	private String[] initVersion2() {
		String[] names = { "杠铃直立划船", "哑铃前平举", "俯身哑铃侧举", "坐姿哑铃推举", "杠铃卧举",
				"膝关节俯卧撑",

				"哑铃推举", "哑铃飞鸟", "仰卧伸手", "仰卧起坐", "交替扭转收腹",

				"坐姿伸腿", "宽握引体向上",

				"哑铃单臂划船", "哑铃直腿上提", "俯卧哑铃划船", "反握杠铃弯举", "坐姿哑铃弯举",

				"哑铃交替玩具", "仰卧哑铃弯举", "俯立臂屈伸", "哑铃颈后臂屈伸", "仰卧锤屈伸",

				"哑铃颈后屈伸", "俯身后压腿", "健身球侧压腿", "站姿提踵", "哑铃深蹲",

				"健身球提臀", "平板提臀",

		};
		return names;
	}

	/**
	 * Decodes its asset in the constructor through the activity's assets. It starts its clock at
	 * the first draw even when no movie was loaded.
	 */
	class CustomGifView extends View {

		private Movie	movie;
		private long	movieStart;

		public CustomGifView(Context context, int index) {
			super(context);
			setClickable(false);
			try {
				movie = Movie.decodeStream(getAssets().open(index + ""));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDraw(Canvas canvas) {
			long now = SystemClock.uptimeMillis();
			if (movieStart == 0) {
				movieStart = now;
			}
			if (movie != null) {
				int dur = movie.duration();
				if (dur == 0) {
					dur = 1000;
				}
				int relTime = (int) ((now - movieStart) % dur);
				movie.setTime(relTime);
				movie.draw(canvas, 0, 0);
				invalidate();
			}
		}
	}
}
