/*
 * Sets up a screen from three extras on the Intent that starts it. "name" becomes the title.
 * "videoIndex" is looked up by name as a raw resource "video<N>" and played in a VideoView with a
 * MediaController. "index" picks one paragraph from the array that initContents builds, and that
 * paragraph is shown below the video.
 */
package com.torsarix.muscle;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays raw "video" + videoIndex (11 to 40) and shows the explanation at index (0 to 29), in the
 * order of MainActivity's second set.
 */
public class ShowVer2Activity extends Activity {

	/**
	 * Bound in onCreate to the view whose layout id has the same spelling; nothing else assigns
	 * it.
	 */
	private VideoView vidoeView;
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_video);

		vidoeView = (VideoView) findViewById(R.id.vidoeView);
		content = (TextView) findViewById(R.id.content);

		setTitle(getIntent().getStringExtra("name"));

		// With no extra the screen plays video11. getIdentifier returns 0 when no raw resource has
		// the name, and the URI below then ends in "/0".
		int videoIndex = getIntent().getIntExtra("videoIndex", 11);
		// The lookup is by name at run time, so videoIndex 40 resolves to the same id as
		// R.raw.video40.
		int videoId = getResources().getIdentifier("video" + videoIndex, "raw", getPackageName());
		vidoeView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoId));
		vidoeView.setMediaController(new MediaController(this));
		// VideoView prepares the URI asynchronously and begins playing once it is ready, so
		// calling start right after setVideoURI is enough.
		vidoeView.start();

		// The array has 30 entries, so index must be 0 to 29. Any other value throws
		// ArrayIndexOutOfBoundsException during onCreate.
		content.setText(initContents()[getIntent().getIntExtra("index", 0)]);
	}

	/**
	 * Builds a new array on every call. The position of each entry must match the order of the
	 * second set's rows, because "index" is used as a plain offset into it.
	 */
	private String[] initContents() {
		String[] contents = {
				"双手窄握杠铃，沿身体前侧向上提至胸口，肘部始终高于手腕，再慢慢放下。",
				"双手持哑铃垂于体前，手臂微屈，向前平举至与肩同高，稍停后放下。",
				"上身前倾接近水平，双手持哑铃下垂，向两侧举起至与背平齐，再慢慢放下。",
				"坐在凳上，哑铃举至肩侧，掌心向前，向上推至手臂伸直，再放回肩侧。",
				"仰卧在卧推凳上，双手略宽于肩握杠铃，放至胸前后向上推起至手臂伸直。",
				"双膝跪地，双手撑地略宽于肩，身体从头到膝成一直线，屈肘下压再撑起。",
				"仰卧在凳上，双手持哑铃于胸侧，向上推起至手臂伸直，再慢慢放下。",
				"仰卧在凳上，双手持哑铃向上伸直，手臂微屈向两侧打开，再沿弧线合拢。",
				"仰卧屈膝，双手向膝盖方向伸出，用腹部力量抬起上背，稍停后放下。",
				"仰卧屈膝，双脚踩实地面，双手放在耳侧，收腹抬起上身坐起，再慢慢躺下。",
				"仰卧屈膝，双手放在耳侧，抬起上身时转向一侧，用肘去碰对侧膝盖，左右交替。",
				"坐在凳边，双手扶凳，小腿下垂，伸膝把小腿抬至与地面平行，再慢慢放下。",
				"双手宽于肩正握单杠，身体悬垂，用背部力量拉起至下巴过杠，再慢慢放下。",
				"一手一膝撑在凳上，另一手持哑铃下垂，沿体侧向上拉至腰部，再慢慢放下。",
				"站立，双手持哑铃垂于腿前，膝盖微屈，挺直背部俯身放下哑铃，再用臀腿力量站起。",
				"俯卧在斜板上，双手持哑铃下垂，屈肘向上拉至身体两侧，再慢慢放下。",
				"双手反握杠铃与肩同宽，上臂贴紧身体，屈肘把杠铃弯举至胸前，再慢慢放下。",
				"坐在凳上，双手持哑铃垂于体侧，掌心向前，屈肘举至肩前，再慢慢放下。",
				"站立，双手持哑铃垂于体侧，左右手交替屈肘弯举至肩前，上臂保持不动。",
				"仰卧在斜凳上，双臂持哑铃自然下垂，屈肘弯举至肩前，再慢慢放下。",
				"上身前倾，上臂贴紧体侧与地面平行，持哑铃向后伸直小臂，再慢慢收回。",
				"坐姿或站姿，双手握一只哑铃举过头顶，屈肘放到颈后，再伸肘举起。",
				"仰卧在凳上，双手持哑铃向上伸直，上臂不动，屈肘把哑铃放至额前，再伸直。",
				"单手持哑铃举过头顶，上臂贴近耳侧，屈肘把哑铃放到颈后，再伸直，两侧交替。",
				"一腿向后伸直，前腿弯曲，上身前俯下压，感到后腿拉伸时保持片刻，换腿重复。",
				"一腿侧放在健身球上，另一腿站稳，身体向侧下压拉伸大腿内侧，换腿重复。",
				"站立，双手持哑铃垂于体侧，踮起脚尖抬起脚跟至最高，稍停后慢慢放下。",
				"双手持哑铃垂于体侧，双脚与肩同宽，屈膝下蹲至大腿与地面平行，再站起。",
				"仰卧，双脚放在健身球上，收紧臀部把髋部抬起，使身体成一直线，再慢慢放下。",
				"仰卧屈膝，双脚踩地，收紧臀部把髋部向上抬起，肩到膝成一直线，再慢慢放下。",
		};
		return contents;
	}
}
