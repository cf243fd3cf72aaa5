/*
 * Main screen of a prank app. The user picks a crack image, a crack sound, vibration and sound
 * toggles, and a trigger mode (shake, touch or a timed delay), and every choice is committed at
 * once to the "guanka" SharedPreferences. onCreate restores the saved state, loads the banner and
 * interstitial ads through intAD, may show an app promotion, then wires the views in init. The
 * start buttons save the trigger mode and show an interstitial; its close callback, or StartApp's
 * not-displayed callback, starts TriggerService and finishes the activity, so each setting must be
 * committed before an ad is shown. The image and sound dialogs share the dialog field and the
 * select_time counter that paces extra StartApp ads.
 */
package com.lorrolor.prank.brokenscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Main extends Activity {

	private static Handler handler = new Handler();
	/**
	 * Only admobAD uses this handler; it posts the AdMob-or-StartApp choice through it.
	 */
	private static Handler handler2 = new Handler();

	private Dialog dialog;
	private Bundle extras;
	private myImageView img, selectsound;
	private ImageView sod, how, vib, st_shake, st_touch, st_timing;
	private ImageView shareapp, rateapp, moreapp;
	private TextView txtimg, txtsod;
	/**
	 * loginTimes mirrors the LOGIN_TIME preference: the number of earlier launches, so 0 means
	 * first launch.
	 */
	private int sdkVersion, count = 0, loginTimes = 0;
	private SharedPreferences sp;
	/**
	 * triggle_mode is set to 0 by the shake button, 1 by touch and 2 by timing; timing_interval is
	 * in seconds; the positions index images, sounds and timeInterval.
	 */
	private int triggle_mode, image_position, sound_position,
			timing_interval, timing_position;
	/**
	 * Toggle states use 1 for on; any other value is shown and treated as off.
	 */
	private int vib_state = 1;
	private int sod_state = 1;

	private Typeface tf, font;
	private MediaPlayer mPlayer;
	private Button start, settings, more;

	/**
	 * Created during field initialisation, so it exists before onCreate calls StartAppSDK.init.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private Interstitial interstitial_Ad;
	private AdView adView;
	private com.facebook.ads.InterstitialAd interstitialAd,interstitialAd1;
	private com.google.android.gms.ads.AdView adView1;
	/**
	 * AdMob interstitial; admobAD is the only method here that shows it.
	 */
	private InterstitialAd interstitial;
	private More mMoreapp;

	/**
	 * Counts picks across both the image and the sound dialogs; a StartApp ad is shown on the 2nd
	 * pick and on every multiple of 8 (2, 8, 16, 24...).
	 */
	private int select_time;
	
	/**
	 * Sixteen entries, so the grid in brokenselect offers positions 0 to 15 and IMAGE_POSITION
	 * must stay in that range.
	 */
	private static final int[] images = { R.drawable.bicon0, R.drawable.bicon1,
			R.drawable.bicon2, R.drawable.bicon3, R.drawable.bicon4,
			R.drawable.bicon5, R.drawable.bicon6, R.drawable.bicon7,
			R.drawable.bicon8, R.drawable.bicon9, R.drawable.bicon10,
			R.drawable.bicon11,R.drawable.bicon12,R.drawable.bicon13,R.drawable.bicon14,R.drawable.bicon15};

	/**
	 * Parallel to soundItems by index: label i plays sounds[i], and both have ten entries.
	 */
	private static final int[] sounds = { R.raw.glass, R.raw.longglass,
			R.raw.breaking, R.raw.breakglass, R.raw.broken1, R.raw.broken2,
			R.raw.broken3, R.raw.broken4, R.raw.broken5, R.raw.cracking };

	final String[] soundItems = { "Sound0", "Sound1", "Sound2", "Sound3",
			"Sound4", "Sound5", "Sound6", "Sound7", "Sound8", "Sound9" };
	
	/**
	 * Labels only; timerselect maps each position to seconds (0, 5, 10, 30, 60, 300, 600).
	 */
	final String[] timeInterval={"Now","5 seconds","10 seconds","30 seconds","1 minutes","5 minutes","10 minutes"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Loads AsyncTask on the main thread so its static handler is bound to it
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable e) {
		}

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.main1);
		// Build.VERSION.SDK is a String, hence the parse.
		sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		
		// Must follow setContentView, since intAD looks up the AdMob banner and root_layout in the
		// inflated layout.
		intAD();
		
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");

		sp = getSharedPreferences("guanka", Context.MODE_PRIVATE);
		loginTimes = sp.getInt("LOGIN_TIME", 0);
		// On first launch both toggles start on and are written out; later launches read them
		// back, falling back to 0 (off) if a key is missing.
		if(loginTimes==0){
			vib_state = 1;
			sod_state = 1;
			Editor editor = sp.edit();
			editor.putInt("VIB_STATE", vib_state);
			editor.putInt("SOD_STATE", sod_state);
			editor.commit();
		}else{
			vib_state = sp.getInt("VIB_STATE", 0);
			sod_state = sp.getInt("SOD_STATE", 0);
		}
		
		// Missing keys give the defaults: shake mode, first image, first sound and a 0-second
		// interval.
		triggle_mode = sp.getInt("TRIGGLE_MODE", 0);
		image_position = sp.getInt("IMAGE_POSITION", 0);
		sound_position = sp.getInt("SOUND_POSITION", 0);
		timing_interval = sp.getInt("TIMING_INTERVAL", 0);
		
		// The check sees the count before init increments it, so the promotion appears on the 1st,
		// 6th, 11th... launch (stored 0, 5, 10).
		if(loginTimes==0||loginTimes%5==0){
			promtapp();
		}
		
		// Runs last because it reads image_position and the toggle states and increments
		// loginTimes after the promotion check above.
		init();

	}
	
	/**
	 * Sets up every ad: a Facebook banner pinned bottom-centre with the layout's AdMob banner as
	 * its fallback, and three interstitials (Appnext, Facebook, AdMob) loaded up front so the
	 * start buttons can show whichever is ready.
	 */
	private void intAD() {
		extras = new Bundle();
		// Every AdMob request here carries this bundle, asking for content rated G.
		extras.putString("max_ad_content_rating", "G");
		adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

		adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_layout);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// 这里直接addView, 会悬浮在手机App之上显示的
		layout.addView(adView, lp);
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// When the Facebook banner fails, the AdMob banner is made visible and requested
				// instead, with the same rating extras.
				adView1.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				adView1.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad arg0) {
				// INVISIBLE hides the AdMob banner but keeps its layout space.
				adView1.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAdClicked(Ad arg0) {
				
			}

			@Override
			public void onLoggingImpression(Ad arg0) {
				
			}
		});
		adView.loadAd();	

		interstitial_Ad = new Interstitial(Main.this, "YOUR_APPNEXT_PLACEMENT_ID");
		interstitial_Ad.loadAd();
		// The start buttons commit TRIGGLE_MODE before showing this ad, so the saved mode is in
		// place when the service is started here.
		interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {

			@Override
			public void onAdClosed() { 
				startService(new Intent(Main.this, TriggerService.class));
				Main.this.finish();
			}
		});
		
		
		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.loadAd();
		interstitialAd.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				startService(new Intent(Main.this, TriggerService.class));
				Main.this.finish();
			}
			
			// Load errors are ignored here; timerselect checks isAdLoaded and falls through to the
			// next network instead.
			@Override
			public void onError(Ad ad, AdError adError) {
				
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				
			}

			@Override
			public void onLoggingImpression(Ad arg0) {
				
			}
		});
		
		// The same G-rating extras are attached to this request as to the banner fallback.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		AdRequest request = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		interstitial.loadAd(request);

		interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdClosed() {
				startService(new Intent(Main.this, TriggerService.class));
				Main.this.finish();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}
		});
	}

	/**
	 * Binds the views, paints them from the restored state, records this launch and attaches every
	 * click handler.
	 */
	@SuppressLint("NewApi")
	private void init() {
		tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font));
		txtimg = (TextView) findViewById(R.id.txtimage);
		txtsod = (TextView) findViewById(R.id.txtsound);
		vib = (ImageView) findViewById(R.id.vib);
		sod = (ImageView) findViewById(R.id.sound);
		how = (ImageView) findViewById(R.id.howto);
		img = (myImageView) findViewById(R.id.img1);
		selectsound = (myImageView) findViewById(R.id.img2);
		st_shake = (ImageView) findViewById(R.id.start_shake);
		st_touch = (ImageView) findViewById(R.id.start_touch);
		st_timing = (ImageView) findViewById(R.id.start_timing);
		
		shareapp = (ImageView) findViewById(R.id.share);
		rateapp = (ImageView) findViewById(R.id.rate);
		moreapp = (ImageView) findViewById(R.id.more);
		
		// image_position comes straight from preferences and indexes images directly.
		img.setBackgroundResource(images[image_position]);
		
		txtimg.setTypeface(font);
		txtsod.setTypeface(font);
		
		// On first launch both states were just set to 1 in onCreate, so the on icons are used
		// without checking.
		if(loginTimes==0){
			vib.setBackgroundResource(R.drawable.vib_on);
			sod.setBackgroundResource(R.drawable.sound_on);
		}else{
			if(vib_state == 1 ){
				vib.setBackgroundResource(R.drawable.vib_on);
			}else{
				vib.setBackgroundResource(R.drawable.vib_off);
			}
			
			if(sod_state == 1 ){
				sod.setBackgroundResource(R.drawable.sound_on);
			}else{
				sod.setBackgroundResource(R.drawable.sound_off);
			}
		}
		// Incremented only after onCreate's promotion check, which is why that check sees the
		// count of earlier launches.
		loginTimes++;
		Editor editor=sp.edit();
		editor.putInt("LOGIN_TIME", loginTimes);
		editor.commit();
		
		img.setColour(Color.WHITE);
		img.setBorderWidth(15);
		selectsound.setColour(Color.WHITE);
		selectsound.setBorderWidth(5);

		img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				brokenselect();

			}
		});

		selectsound.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				soundselect();
			}
		});

		how.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog alertDialog = new AlertDialog.Builder(Main.this)
						.setTitle(getResources().getString(R.string.title))
						.setIcon(R.drawable.ic_menu_help_m)
						.setMessage(
								getResources().getString(
										R.string.howto))
						.setNeutralButton(getResources().getString(R.string.iknow),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();
				alertDialog.show();
			}
		});

		vib.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between 1 and 0; a stored value other than 1 becomes 1 on the first tap.
				// The new state is committed straight away.
				if(vib_state==1){
					vib_state=0;
					vib.setBackgroundResource(R.drawable.vib_off);
				}else{
					vib_state=1;
					vib.setBackgroundResource(R.drawable.vib_on);
				}
				Editor editor=sp.edit();
				editor.putInt("VIB_STATE", vib_state);
				editor.commit();
			}
		});
		
		sod.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(sod_state==1){
					sod_state=0;
					sod.setBackgroundResource(R.drawable.sound_off);
				}else{
					sod_state=1;
					sod.setBackgroundResource(R.drawable.sound_on);
				}
				Editor editor=sp.edit();
				editor.putInt("SOD_STATE", sod_state);
				editor.commit();
			}

			
		});
		
		st_shake.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Committed before the ad is shown because the ad's close callback finishes the
				// activity. This path tries only Appnext, then StartApp.
				triggle_mode = 0;
				Editor editor=sp.edit();
				editor.putInt("TRIGGLE_MODE", triggle_mode);
				editor.commit();
				if(interstitial_Ad.isAdLoaded()){
					interstitial_Ad.showAd();
				}else{
					showstartAD();
				}	
			}	
		});
		
		st_touch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				triggle_mode = 1;
				Editor editor=sp.edit();
				editor.putInt("TRIGGLE_MODE", triggle_mode);
				editor.commit();
				if(interstitial_Ad.isAdLoaded()){
					interstitial_Ad.showAd();
				}else{
					showstartAD();
				}
			}	
		});
		
		st_timing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the mode is saved here; the ad comes after an interval is picked in
				// timerselect.
				triggle_mode = 2;
				Editor editor=sp.edit();
				editor.putInt("TRIGGLE_MODE", triggle_mode);
				editor.commit();
				timerselect();
			}	
		});
		
		shareapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				share();
			}
		});
		
		rateapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rate();
			}
		});
		
		moreapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same promotion as at launch; it shows at most one dialog per call.
				promtapp();
			}
		});
	}

	/**
	 * Shows a grid of all crack images in a dialog stored in the shared dialog field; tapping one
	 * saves IMAGE_POSITION and updates the preview.
	 */
	private void brokenselect() {
		dialog = new Dialog(Main.this, R.style.dialogStyle);
		dialog.setContentView(R.layout.selectbroken);
		Window window = dialog.getWindow();
		LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim1);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
		window.setAttributes(lp);
		// Touching outside does not cancel, but back still does, since setCancelable is left at
		// its default.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		dialog.show();

		GridView gridView = (GridView) dialog.findViewById(R.id.list_broken_grid);

		BaseAdapter adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public Object getItem(int position) {
				// No item objects are needed: the click handler uses only the position.
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// 给每个grid里面的item设置背景
				TextView textView = (TextView) getLayoutInflater().inflate(R.layout.weapon_thumbnail, null);
				Drawable wpImg = getResources().getDrawable(images[position]);
				// setCompoundDrawables draws using the drawable's own bounds, so a fixed 150x250
				// box must be set first.
				wpImg.setBounds(new Rect(0, 0, 150, 250));
				textView.setCompoundDrawables(null, wpImg, null, null);
				return textView;
			}

		};

		gridView.setAdapter(adapter);
		// grid里面的item的点击的监听事件
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Shared with soundselect, so picks in either dialog advance the same count;
				// loadAd after showAd prepares the next StartApp ad.
				select_time++;
				if(select_time==2||select_time%8==0){
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				// Grid positions match images indexes because getCount returns images.length.
				image_position=position;
				Editor editor=sp.edit();
				editor.putInt("IMAGE_POSITION", image_position);
				editor.commit();
				img.setBackgroundResource(images[image_position]);
				dialog.dismiss();
			}
		});

	}

	/**
	 * Lists the ten sound labels with a check mark on the saved sound; a pick updates
	 * SOUND_POSITION, previews the sound when sound is on, and closes.
	 */
	private void soundselect() {
		dialog = new Dialog(Main.this, R.style.dialogStyle);
		dialog.setContentView(R.layout.selectsound);
		Window window = dialog.getWindow();
		LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim1);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		((TextView)dialog.findViewById(R.id.selectsound)).setText("Select Crack Sound");
		ListView lv = (ListView) dialog.findViewById(R.id.list_sound_grid);

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<>();
		for (int i = 0; i < soundItems.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemTxt", soundItems[i]);
			// Only the current sound_position gets check_on; with an out-of-range value, no row is
			// checked.
			if (i == sound_position) {
				map.put("ItemImage", R.drawable.check_on);
			} else {
				map.put("ItemImage", R.drawable.check_off);
			}

			listItem.add(map);
		}

		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem,
				R.layout.s_list_item, new String[] { "ItemTxt", "ItemImage" },
				new int[] { R.id.Itemtxt, R.id.ItemImage });
		lv.setAdapter(mSimpleAdapter);

		dialog.show();

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				select_time++;
				if(select_time==2||select_time%8==0){
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				sound_position = position;
				// The preview sound only plays when sound is turned on, but the MediaPlayer is
				// created either way. Each pick releases the previous player and makes a new one.
				if (mPlayer != null) {
					mPlayer.release();
				}
				mPlayer = MediaPlayer.create(Main.this,
						sounds[sound_position]);
				if (sod_state == 1) {
					mPlayer.start();
				}
				// Saved after the preview starts; sound_position was updated in memory first.
				Editor editor=sp.edit();
				editor.putInt("SOUND_POSITION", sound_position);
				editor.commit();
				dialog.dismiss();

			}
		});

	}
	
	
	/**
	 * Reuses the sound dialog's layout and list IDs with a new title; a pick stores the interval
	 * in seconds and goes straight to an interstitial.
	 */
	private void timerselect() {
		dialog = new Dialog(Main.this, R.style.dialogStyle);
		dialog.setContentView(R.layout.selectsound);
		Window window = dialog.getWindow();
		LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim1);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		((TextView)dialog.findViewById(R.id.selectsound)).setText("Select Timing Interval");
		ListView lv = (ListView) dialog.findViewById(R.id.list_sound_grid);

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<>();
		for (int i = 0; i < timeInterval.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemTxt", timeInterval[i]);
			
			// timing_position is kept only in memory, so each time the activity is created the
			// check mark starts on "Now".
			if (i == timing_position) {
				map.put("ItemImage", R.drawable.check_on);
			} else {
				map.put("ItemImage", R.drawable.check_off);
			}

			listItem.add(map);
		}

		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem,
				R.layout.s_list_item, new String[] { "ItemTxt", "ItemImage" },
				new int[] { R.id.Itemtxt, R.id.ItemImage });
		lv.setAdapter(mSimpleAdapter);

		dialog.show();

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
							
				timing_position = position;
				
				// Position to seconds, e.g. position 4 ("1 minutes") gives 60 and position 5 gives
				// 300; any other position keeps the previous interval.
				if(timing_position==0){
					
					timing_interval=0;
				
				}else if(timing_position==1){
					
					timing_interval=5;
					
				}else if(timing_position==2){
					
					timing_interval=10;
					
				}else if(timing_position==3){
					
					timing_interval=30;
					
				}else if(timing_position==4){
					
					timing_interval=60;
					
				}else if(timing_position==5){
					
					timing_interval=300;
					
				}else if(timing_position==6){
					
					timing_interval=600;
					
				}
			
				// TRIGGLE_MODE was already set to 2 by the timing button, so both values are saved
				// before the ad is shown.
				Editor editor=sp.edit();
				editor.putInt("TIMING_INTERVAL", timing_interval);
				editor.commit();
				
				dialog.dismiss();
				
				// Tries Appnext, then Facebook, then StartApp; each of their callbacks starts
				// TriggerService and finishes the activity.
				if(interstitial_Ad.isAdLoaded()){
					interstitial_Ad.showAd();
				}else if(interstitialAd.isAdLoaded()){
					interstitialAd.show();
				}
				else {
					showstartAD();
				}
				
			}
		});

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press opens the exit dialog; held-key repeats are
		// ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitdialog();
		}

		// Returning true consumes every key that reaches this method, so the default back
		// behaviour never runs.
		return true;
	}

	/**
	 * Yes finishes the activity without starting TriggerService, Rate opens the store page, and No
	 * dismisses the dialog through its null listener.
	 */
	private void exitdialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(Main.this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(R.drawable.ic_expand)
				.setMessage(getResources().getString(R.string.exitinfo))
				.setPositiveButton(getResources().getString(R.string.yes),

				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Main.this.finish();

					}
				}).setNeutralButton(getResources().getString(R.string.rate),

				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						rate();
					}
				}).setNegativeButton(getResources().getString(R.string.no),
						null).create();
		alertDialog.show();
	}
	
	/**
	 * Sends plain text with a store link built from this package name; the intent is started
	 * directly, without a chooser.
	 */
	private void share() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Share a funny app "+ getString(R.string.app_name) + " on Google Play Store, \n "+ "You can Download it from Here https://play.google.com/store/apps/details?id="+ getPackageName());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	/**
	 * Tries the market: scheme first and falls back to the web store page if no activity handles
	 * it; the fallback call has no catch of its own.
	 */
	private void rate() {
		Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ this.getPackageName())));
		}

	}
	
	/**
	 * Shows a StartApp ad. Both "not displayed" and "hidden" start TriggerService and finish, so
	 * the start flow completes even when no ad appears.
	 */
	private void showstartAD(){
		startAppAd.showAd(new AdDisplayListener() {
			
			@Override
			public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
					startService(new Intent(Main.this, TriggerService.class));
					Main.this.finish();
			}
			
			@Override
			public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
				startService(new Intent(Main.this, TriggerService.class));
				Main.this.finish();
			}
			
			@Override
			public void adDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) { 
			}
			
			@Override
			public void adClicked(com.startapp.android.publish.adsCommon.Ad arg0) {
				
			}
		});
	}
	
	/**
	 * Shows the AdMob interstitial if it has loaded, otherwise StartApp, with the choice run later
	 * through handler2.
	 */
	private void admobAD() {
		Runnable rev = new Runnable() {

			@Override
			public void run() {
				if(interstitial.isLoaded()){
					interstitial.show();
				}else {
					showstartAD();
				}
			}
		};

		handler2.post(rev);
	}
	
	/**
	 * Walks MoreappData.mores in order, skips entries whose package is installed, and shows one
	 * dialog for the first one that is not; if every entry is installed, nothing is shown.
	 */
	private void promtapp() {
		for (int index = 0; index < MoreappData.mores.length; index++) {
			mMoreapp = MoreappData.mores[index];
			// mUri is compared as a package name against the installed list.
			if (isAvilible(this, mMoreapp.mUri)) {
				continue;
			}
			{
				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);
				Window window = dialog.getWindow();
				LayoutParams lp = window.getAttributes();
				lp.alpha = 1.0f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);
				dialog.setCanceledOnTouchOutside(false);
				// Neither back nor an outside touch closes this dialog; only the Yes, No and close
				// views, or the image, dismiss it.
				dialog.setCancelable(false);
				dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				ImageView close =(ImageView) dialog.findViewById(R.id.close);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btlNo.setTypeface(font);
				dialog.show();
				// The listener reads the mMoreapp field when tapped, which still holds this entry
				// because the loop stops right after showing the dialog.
				btnYes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id="	+ mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
															+ mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});
				btlNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				img.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id="	+ mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
															+ mMoreapp.mUri)));

						}
						dialog.dismiss();

					}
				});

				// Setting index to the array length makes the loop's next test fail, so no more
				// than one dialog is shown per call.
				index=MoreappData.mores.length;
			}
		}

	}
	
	/**
	 * Same search and dialog as promtapp, but No and close go on to the exit dialog, and back can
	 * still cancel it because setCancelable is not set.
	 */
	private void ExitPrompt() {
		for (int index = 0; index < MoreappData.mores.length; index++) {
			mMoreapp = MoreappData.mores[index];
			if (isAvilible(this, mMoreapp.mUri)) {
				continue;
			}
			{
				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);
				Window window = dialog.getWindow();
				LayoutParams lp = window.getAttributes();
				lp.alpha = 1.0f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				ImageView close =(ImageView) dialog.findViewById(R.id.close);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btlNo.setTypeface(font);
				dialog.show();
				btnYes.setOnClickListener(new OnClickListener() {
					@SuppressLint("InlinedApi")
					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id="	+ mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
															+ mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});
				btlNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						exitdialog();
					}
				});
				close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						exitdialog();
					}
				});
				// Ends the loop after the first dialog, as in promtapp.
				index=MoreappData.mores.length;
			}
		}
	}

	/**
	 * Collects the package name of every installed package that getInstalledPackages returns and
	 * checks whether the given name is among them; a null list yields false.
	 */
	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManger = context.getPackageManager();
		List<PackageInfo> pinfo = packageManger.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				pName.add(pinfo.get(i).packageName);
			}
		}
		return pName.contains(packageName);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// StartApp is given the activity's resume and pause events so it can track its lifecycle.
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		
		// Both Facebook ad objects, the fallback banner and the preview player are released
		// before super.onDestroy(). They may be null if the activity is destroyed before they are
		// assigned.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		
		if (adView != null) {
			adView.destroy();
		}

		if (adView1 != null) {
			adView1.destroy();
		}

		if (mPlayer != null) {
			mPlayer.release();
		}
		
		super.onDestroy();
		
	}
}
