/*
 * A blank full-screen view that starts Crash on the first finger-down and then closes itself.
 * onCreate builds the decor view's drawing cache, sets a TestMotionView as the content, and looks
 * up the default preferences, the vibrator and the "daguanka" preferences. Back opens Main through
 * onKeyDown, and dispatchKeyEvent keeps every other key from doing anything.
 */
package com.lorrolor.prank.brokenscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class Touch extends Activity{
	private static final String TAG = "broken";
	private SharedPreferences mPrefs;
	Context mcontext;
	private Vibrator mVbr;
	View decorView;
	public SeekBar soundBar;
	public AudioManager audiomanage;
	private int maxVolume,currentVolume;
	private MediaPlayer mediaPlayer01;
	private int position=0;
	private int i=0;
	private int k=0;
	public int flag=0;
	private SharedPreferences sp;
	boolean isDebug = false; 
	boolean isActive = false;
 
	
	private SensorManager mSensorMgr;
	private Sensor mSensor;
	
	AlertDialog localAlertDialog;
	Button exit,share,rate;
	private Timer timer;
	private float[] mx = new float[1000];
	private float[] my = new float[1000];
	private float[] mX = new float[1000];
	private float[] mY = new float[1000];
    private InterstitialAd interstitial;
    private Vibrator vibrator = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		mcontext = this;
		super.onCreate(savedInstanceState);
			
		decorView= this.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		decorView.getDrawingCache();
		setContentView( new TestMotionView( this ) );

		mPrefs = PreferenceManager.getDefaultSharedPreferences( this );
		mVbr = (Vibrator)getSystemService( VIBRATOR_SERVICE );
		sp = getSharedPreferences("daguanka",Context.MODE_PRIVATE);
	}
	private void vibratemode() {
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(200);
		  

		
	}
	
	/**
	 * Unlike Timing_broken, no SINGLE_TOP flag is added, so a new Main may be stacked. All keys
	 * return true, which keeps onBackPressed from running.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	  {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
	    {
			Intent intent=new Intent();
		    intent.setClass(Touch.this, Main.class);
		    startActivity(intent);
			finish();
	    }
	    return true;
	  }
	/**
	 * The market: scheme is tried first. If no app handles it, the ActivityNotFoundException leads
	 * to the store's web page for this package in a browser.
	 */
	private void rate(){
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName())));			
		}
	}
	/**
	 * Replaces the content with a fresh TestMotionView, which discards anything the previous view
	 * held.
	 */
	private void clearscreen(){
		View decorView= this.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		decorView.getDrawingCache();
		setContentView( new TestMotionView( this ) );	
	}
		/**
		 * A view with no drawing of its own that exists only to catch touches over the whole
		 * screen.
		 */
		public class TestMotionView extends View{
		private Paint mPaint = new Paint();
		private int mAction;

		public TestMotionView(Context context) {
			super(context);
			// This overwrites the outer activity's mcontext with the context passed in, which is
			// the activity itself in both places this view is created.
			mcontext = context;
			
			// mAction starts as if no finger is down.
			mAction = MotionEvent.ACTION_UP;
			mx[0] = 400;
			my[0] = 500;
		}

		@Override
		protected void onDraw(Canvas c) {

			super.onDraw(c);
		}
		private void clear(){
	        Canvas canvas=new Canvas();
	        Paint paint=new Paint();
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	        canvas.drawPaint(paint);
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	        invalidate();
	    }
		/**
		 * Returning true for every action, ACTION_DOWN included, is what makes the view the target
		 * of the rest of the gesture. The first ACTION_DOWN starts Crash and finishes this
		 * activity, and the UP and MOVE branches do nothing.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {

			mAction = event.getAction();
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
				Intent i=new Intent();
			    i.setClass(Touch.this, Crash.class);
				startActivity(i);
				finish();	
			}else if(event.getAction()==MotionEvent.ACTION_UP){

			}else if(event.getAction()==MotionEvent.ACTION_MOVE){

			}
			return true;
		}

	}

	/**
	 * Only Back is passed on, so that onKeyDown handles it. All other keys are reported as handled.
	 */
	public boolean dispatchKeyEvent(KeyEvent event)
	{  
		switch(event.getKeyCode())  
	    {  
			case KeyEvent.KEYCODE_BACK:
	        return super.dispatchKeyEvent(event);  
	    }  
		return true; 
	}
	
	
	
	public void onBackPressed() {

		super.onBackPressed();


	}

	
	protected void onResume() {
				
		super.onResume();
	}

	protected void onPause() {

			
		super.onPause();
	}

	protected void onDestroy() {

		super.onDestroy();
	}

}
