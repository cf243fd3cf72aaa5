/*
 * A plain data holder for one promoted app entry, created only through the nested Builder because
 * the constructor is private. Each setter writes into the single instance the builder holds and
 * returns the builder for chaining. create returns that same instance, so setters called after
 * create still change the object already handed out.
 */
package com.lorrolor.prank.brokenscreen;

import java.util.Random;

public class More 
{

	public String mName;
	public String mUri;
	public String mDis;
	public int    mIconResId;
	public int    mImgResId;
	public int	  mBgColor;
	
	public static int NO_SOUND = -1;
	private Random mRand = new Random();
	
	private More()
	{
	}
	
	public static class Builder
	{
		/**
		 * The builder makes its More at construction, so each Builder yields exactly one object.
		 */
		More mWp = new More();
		
		public More create()
		{
			return mWp;
		}
		
		public Builder setWeaponName(String wName)
		{
			mWp.mName = wName;
			return this;
		}
		
		public Builder setUri(String wUri)
		{
			mWp.mUri = wUri;
			return this;
		}
		
		public Builder setDis(String wDis)
		{
			mWp.mDis = wDis;
			return this;
		}
		
		public Builder setImgRes(int imgResId)
		{
			mWp.mImgResId = imgResId;
			return this;
		}
		
		public Builder setIconResId(int resId)
		{
			mWp.mIconResId = resId;
			return this;
		}
		
		public Builder setBackgroundColor(int color)
		{
			mWp.mBgColor = color;
			return this;
		}

	}
}
