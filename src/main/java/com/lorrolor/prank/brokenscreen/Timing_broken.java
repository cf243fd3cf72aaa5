/*
 * Lets the user pick a delay before the prank starts, saves it in seconds under TIMING_INTERVAL in
 * the "guanka" preferences, then starts TriggerService and closes. onCreate sets the layout, sets
 * up the ad banners through intAD, reads the stored settings and loads the button font, and init
 * wires the seven buttons. The buttons write 0, 5, 10, 30, 60, 300 or 600 seconds. The intent sent
 * to TriggerService carries no extras, so the chosen delay is only saved in preferences.
 */
package com.lorrolor.prank.brokenscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Timing_broken extends Activity{ 
	Button timing_now,timing_5s,timing_10s,timing_30s,timing_1m,timing_5m,timing_10m;
	Typeface font;
	ImageView selectsound,vib,sod,img;
	private int i=0;
	private int clickCount=0;
	private int triggle_mode;
	private int timing_interval;
	private SharedPreferences sp;
	private int vib_state=1;
	private int sod_state=1;
	private int image_position,sound_position;
	private Typeface tf;
	private AdView adView;
	private com.google.android.gms.ads.AdView adView1;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Neither static handler is used by the methods in this class.
	 */
	public static Handler handler = new Handler();  
	public static Handler handler2=new Handler(); 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    
		StartAppSDK.init(this, "203486375", true);
		setContentView(R.layout.timing);	
		// This must follow setContentView, because intAD looks up views from the timing layout.
		intAD();
		
	    sp = getSharedPreferences("guanka",Context.MODE_PRIVATE);
	    
	    clickCount=sp.getInt("CLICK", 0);
		
	    vib_state=sp.getInt("VIB_STATE", 0);
		sod_state=sp.getInt("SOD_STATE", 0);
		triggle_mode=sp.getInt("TRIGGLE_MODE", 0);
		
		timing_interval = sp.getInt("TIMING_INTERVAL", 0);	
		// The font is loaded before init, which applies it to every button.
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		init();
	}	
	
	/**
	 * Adds a 250-dp-high banner at the bottom center of the timing layout. If it fails to load,
	 * the layout's second banner is made visible and loaded as a fallback. If it loads, the
	 * fallback is hidden but still takes up its space.
	 */
	private void intAD() {
		adView1 = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
		adView = new AdView(this, "813659425430938_813660842097463", AdSize.RECTANGLE_HEIGHT_250);
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.timing);
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    // For these rules, an anchor argument of 1 means true, that is, no sibling id.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
	    lp.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
	    layout.addView(adView, lp);
		
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				adView1.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
			
				.build();
				adView1.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				adView1.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAdClicked(Ad ad) {
				
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				
			}
		});
	    
	    adView.loadAd();
	    
	}
	
	private void init()
	{  
		tf = Typeface.createFromAsset(getAssets(),this.getResources().getString(R.string.font));
		
		timing_now=(Button)findViewById(R.id.timing_now);
		timing_5s=(Button)findViewById(R.id.timing_5s);
		timing_10s=(Button)findViewById(R.id.timing_10s);
		timing_30s=(Button)findViewById(R.id.timing_30s);
		timing_1m=(Button)findViewById(R.id.timing_1m);
		timing_5m=(Button)findViewById(R.id.timing_5m);
		timing_10m=(Button)findViewById(R.id.timing_10m);
		
		timing_now.setTypeface(font);
		timing_5s.setTypeface(font);
		timing_10s.setTypeface(font);
		timing_30s.setTypeface(font);
		timing_1m.setTypeface(font);
		timing_5m.setTypeface(font);
		timing_10m.setTypeface(font);
		
		timing_now.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=0;
			    // commit runs synchronously, so the interval is stored before the service is
			    // started on the next line.
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				// The activity closes right after starting the service, so the prank runs without
				// this screen.
				finish(); }
		});
		
		timing_5s.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=5;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});
		
		timing_10s.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=10;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});
		
		timing_30s.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=30;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});

		timing_1m.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=60;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});

		timing_5m.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=300;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});
		
		timing_10m.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				timing_interval=600;
			    SharedPreferences.Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL",timing_interval);
			    editor.commit();
				startService(new Intent(Timing_broken.this,TriggerService.class));
				finish(); }
		});
	}

	/**
	 * Only the first Back press, not its key repeats, returns to Main, reusing Main if it is on
	 * top. Every key returns true, so the default Back handling never runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){  
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{  
			Intent i = new Intent(this,Main.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			
			finish();  
		} 
		return true; 
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		// Both banners are destroyed before super.onDestroy so they hold no resources after the
		// activity is gone.
		if(adView!=null){ adView.destroy(); }
		if(adView1!=null){ adView1.destroy(); }
		super.onDestroy();
	}
}
