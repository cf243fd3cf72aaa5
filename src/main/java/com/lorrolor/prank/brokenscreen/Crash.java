/*
 * Shows a full-screen cracked-glass image as an overlay window, with optional vibration and sound,
 * and removes it when the device is shaken. onCreate reads the vibration, sound, image and sound
 * indices from the "guanka" preferences, decodes the matching crack drawable scaled to the screen
 * through ShrinkBitmap, and adds it through the application's WindowManager as a non-touchable
 * system overlay. The ShakeListener callback removes that overlay, saves the two indices, finishes
 * the activity and opens Main. onPause releases the media player, and onDestroy removes any
 * overlay still attached and detaches the shake callback.
 */
package com.lorrolor.prank.brokenscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class Crash extends Activity
{
	private WindowManager wm;
	private static final int[] images=
		{
				R.drawable.crack0,R.drawable.crack1,R.drawable.crack2,R.drawable.crack3,
				R.drawable.crack4,R.drawable.crack5,R.drawable.crack6,R.drawable.crack7,
				R.drawable.crack8,R.drawable.crack9,R.drawable.crack10,R.drawable.crack11,
				R.drawable.crack12,R.drawable.crack13,R.drawable.crack14,R.drawable.crack15
		};
	/**
	 * sound_position from preferences must lie in 0..9, because it indexes this array directly
	 * with no bounds check.
	 */
	private static final int[] sounds=
		{
				R.raw.glass,R.raw.longglass,R.raw.breaking,R.raw.breakglass,
				R.raw.broken1,R.raw.broken2,R.raw.broken3,R.raw.broken4,R.raw.broken5,R.raw.cracking
		};
	
	private int height,width;
	private ViewGroup mTopView;
	private String PACKAGE_NAME;
	private int triggle_mode;
	public static Handler handler2=new Handler();

	private int vib_state=1;
	private int sod_state=1;
	Bitmap bm;
	private InterstitialAd interstitialAd;
	private int image_position,sound_position;
	private int clickCount;

	private ShakeListener  mShaker;  
	private SharedPreferences sp,settings;
	private MediaPlayer mPlayer;
	private int mendVipCount;
	private Random random;
	/**
	 * The ad object is bound to this activity, and onPause and onResume forward their lifecycle
	 * calls to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override  
	protected void onCreate(Bundle savedInstanceState)   
	{  
		super.onCreate(savedInstanceState);  
		StartAppSDK.init(this, "203486375", true);
		sp = getSharedPreferences("guanka",Context.MODE_PRIVATE);
		
		// A missing key gives 0, which means off, so the field initializers of 1 never survive
		// onCreate; only a stored 1 enables vibration or sound.
		vib_state = sp.getInt("VIB_STATE", 0);
		sod_state = sp.getInt("SOD_STATE", 0);
		image_position = sp.getInt("IMAGE_POSITION", 0);
		sound_position = sp.getInt("SOUND_POSITION", 0);
		PACKAGE_NAME = getApplicationContext().getPackageName();
		
		DisplayMetrics dm=new DisplayMetrics();	
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height=dm.heightPixels;
		width=dm.widthPixels;

		// The drawable is looked up by name, so an index of 3 selects the resource named "crack3".
		String selectedimage="crack"+image_position;
		if(bm!=null) { bm.recycle(); }
	    bm=ShrinkBitmap(getDrawableResourceIdByName(selectedimage),width,height);	    
	    
		BitmapDrawable background = new BitmapDrawable(bm); 
		// The overlay is exactly the screen size measured above, lets touches pass through it,
		// keeps the screen on and is shown over the lock screen.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				width,height,
				WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				PixelFormat.TRANSLUCENT);
		LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		mTopView=(ViewGroup)inflater.inflate(R.layout.crash, null);
        mTopView.setBackgroundDrawable(background);
               
		// The same parameters are also applied to the activity's own window, not only to the
		// overlay.
		getWindow().setAttributes(params);
		// The view is added through the application context's WindowManager, so it is not part of
		// the activity's window and must be removed explicitly, which the shake callback and
		// onDestroy both do.
		wm=(WindowManager)getApplicationContext().getSystemService(WINDOW_SERVICE);
		wm.addView( mTopView, params );
		
		clickCount=sp.getInt("CLICK", 0);
		if(mPlayer!=null) { mPlayer.release(); }
        mPlayer=MediaPlayer.create(Crash.this,sounds[sound_position]); 
        
        //vibrate
        final Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) ;
	    if(vib_state==1) { vibe.vibrate(100); }

		//sound
		if(sod_state==1) { mPlayer.start(); }
		
		 mShaker = new ShakeListener(Crash.this, SensorManager.SENSOR_DELAY_NORMAL); 
		 mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {                      
			  public void onShake()
			  {  
				  if(vib_state==1) { vibe.vibrate(100);}
				  // removeView on a view that is not attached throws, so the parent check keeps
				  // this path and onDestroy from both removing it.
				  if(mTopView.getParent()!=null) { wm.removeView(mTopView); }

			      SharedPreferences.Editor editor=sp.edit();
			      editor.putInt("IMAGE_POSITION",image_position);
			      editor.putInt("SOUND_POSITION",sound_position);
			      // commit writes synchronously, so Main, started below, sees the saved indices.
			      // This class never changes them, so the values read in onCreate are written
			      // back.
			      editor.commit();

				  Crash.this.finish();
				  // The bitmap is recycled only after the overlay showing it has been removed,
				  // since drawing a recycled bitmap fails.
				  if(bm!=null) { bm.recycle(); }

				  // Clearing the callback keeps further shakes from starting Main again while this
				  // activity is finishing.
				  mShaker.setOnShakeListener(null);
				  Intent i = new Intent(Crash.this,Main.class);
				  // SINGLE_TOP reuses Main if it is already on top instead of stacking a new copy.
				  i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				  startActivity(i);

			  }   
		});

	}
	
	
	protected void onPause()
	{
		// The player is not recreated in onResume, so the crack sound plays at most once per
		// creation of this activity.
		if(mPlayer!=null) { mPlayer.release(); mPlayer=null; }
		super.onPause();
		startAppAd.onPause();
	}
	
    /**
     * getIdentifier returns 0 when no drawable has that name in this package.
     */
    private int getDrawableResourceIdByName(String aString) 
    {
        return getResources().getIdentifier(aString,"drawable", PACKAGE_NAME);
    }

    @Override 
    public void onConfigurationChanged(Configuration newConfig) { 
        super.onConfigurationChanged(newConfig); 
    }

	/**
	 * Decodes a resource reduced to roughly fit the given size. For example, a 1440x2560 image on
	 * a 720x1280 screen gives ratios 2 and 2, so inSampleSize is 2 and the result is 720x1280.
	 * BitmapFactory rounds a sample size down to a power of two, so a ratio of 3 decodes at half
	 * size and can still exceed the screen.
	 */
	Bitmap ShrinkBitmap(int imageId, int width, int height)
    {
    	   BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
    	   // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
    	   // returns no bitmap.
    	   bmpFactoryOptions.inJustDecodeBounds = true;
    	   Bitmap bmp = BitmapFactory.decodeResource(this.getResources(),imageId, bmpFactoryOptions);

    	   int heightRatio = (int)Math.ceil(bmpFactoryOptions.outHeight/(float)height);
    	   int widthRatio = (int)Math.ceil(bmpFactoryOptions.outWidth/(float)width);

    	   // Images that already fit in both directions keep the default sample size of 1.
    	   // Otherwise the larger ratio is taken so that both sides shrink enough; a 1000x1000
    	   // image on 720x1280 gives ratios 1 and 2, so it decodes at 500x500.
    	   if (heightRatio > 1 || widthRatio > 1)
    	   {
    	       if (heightRatio > widthRatio)
    	       {
    	           bmpFactoryOptions.inSampleSize = heightRatio;
    	       }
    	       else
    	       {
    	        bmpFactoryOptions.inSampleSize = widthRatio;    
    	       }
    	   }

    	   bmpFactoryOptions.inJustDecodeBounds = false;
    	   bmp = BitmapFactory.decodeResource(this.getResources(), imageId, bmpFactoryOptions);
    	   return bmp;
    }   

    
    private int getRawResourceIdByName(String aString) 
    {
        return getResources().getIdentifier(aString,"raw", PACKAGE_NAME);
    }
	
	/**
	 * super is never called, so no key reaches the activity's default handling. Back is reported
	 * as not consumed, and every other key as consumed.
	 */
	public boolean dispatchKeyEvent(KeyEvent event)
	{  
		switch(event.getKeyCode())  
	    {  
			case KeyEvent.KEYCODE_BACK:
			return false;  
		}  
		return true; 
	}
		
	
	@Override
	protected void onResume()
	{
		super.onResume();
		startAppAd.onResume();		
	}
	
	protected void onDestroy()
	{
		// Closed before any shake, the overlay is removed here, and a later shake does nothing.
		if(mTopView.getParent()!=null) { wm.removeView(mTopView); }
		mShaker.setOnShakeListener(null);
		if(bm!=null) { bm.recycle(); }
		super.onDestroy();
	}


	public void onAdClicked(Ad ad) {
		
	}
}
