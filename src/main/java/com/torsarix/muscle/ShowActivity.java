/*
 * Shows one exercise animation titled with its name, and offers a web search and sharing of the
 * GIF. The index extra picks the asset for both the view and the shared copy. The name extra sets
 * the title, the search query and the copied file's name. Sharing copies the asset to external
 * storage the first time and then sends that file through a chooser.
 */
package com.torsarix.muscle;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;
import net.youmi.android.AdViewListener;

public class ShowActivity extends Activity {

	private CustomGifView gifView;
	private Button search;
	private Button share_gif;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_gif);
		
		gifView = (CustomGifView) findViewById(R.id.gifView);
		search = (Button) findViewById(R.id.search);
		share_gif = (Button) findViewById(R.id.share_gif);
		
		// Defaults to 1 when the extra is missing, which opens asset "1".
		final int index = getIntent().getIntExtra("index", 1) ;
		gifView.start(index);
		
		final String name = getIntent().getStringExtra("name");
		setTitle(name);
		
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(Intent.ACTION_WEB_SEARCH);
				// Appending an empty string turns a null name into the text "null" instead of
				// passing null.
				it.putExtra(SearchManager.QUERY, name+"");
				startActivity(it);
			}
		});
		
		share_gif.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//savePath
				File fileDir = new  File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/30muscles/");
		        //if not exist make it
		        if(!fileDir.exists()){
		             fileDir.mkdirs();
		        }
		        // The file is named after the list label, for example "30muscles/1. name.gif"
		        // under external storage, so each exercise keeps its own copy.
		        String desFile = fileDir.getAbsolutePath() + "/"+name+".gif";
		        
				Intent it = new Intent(Intent.ACTION_SEND);
				File f = new File(desFile);
		        // The asset is copied only when no file exists at that path. An existing file is
		        // shared as it is, without copying again.
		        if(!f.exists()){
		        	FileOutputStream writers = null;
		        	InputStream is =null;
		        	try {
		        		writers = new FileOutputStream(f);
		        		is = getAssets().open(index+"");
		    			// The copy reads 2046-byte chunks until read returns -1 and writes only
		    			// the len bytes each read filled.
		    			byte[] buf = new byte[2046];
		    			int len =-1;
		    			while ((len = is.read(buf)) != -1) {
		    				writers.write(buf, 0, len);
		    			}
		    			writers.flush();
		    			Toast.makeText(ShowActivity.this, "图片存储地址："+desFile, Toast.LENGTH_LONG).show();
		    		} catch (IOException e1) {
		    			e1.printStackTrace();
		    			Toast.makeText(ShowActivity.this, "error", Toast.LENGTH_SHORT).show();
		    			// The partial copy is deleted so that a later tap copies again. Returning
		    			// skips sharing, and the finally block still closes both streams.
		    			f.delete();
		    			return;
		    		} finally {
		    			if (writers != null) {
		    				try {
		    					writers.close();
		    				} catch (IOException e) {
		    					e.printStackTrace();
		    				}
		    			}
		    			if (is != null) {
		    				try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
		    			}
		    		}
					// Sharing comes after the finally block, so the output stream is closed before
					// the file is handed to another app.
					it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(desFile)));
					it.setType("image/*");   
					startActivity(Intent.createChooser(it, "share to others")); 
		        } else {
		        	Toast.makeText(ShowActivity.this, "图片存储地址："+desFile, Toast.LENGTH_LONG).show();
		        	it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(desFile)));
					it.setType("image/*");   
					startActivity(Intent.createChooser(it, "share to others")); 
		        }
			}
		});
		

		// Same banner setup as the list screen: the library is initialised, a full-width banner is
		// added, and the listener only logs.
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
	}
}
