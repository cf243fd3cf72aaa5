/*
 * A static table of cross-promotion entries. Each is built with More.Builder and holds a display
 * name, an image drawable, a prompt text and, in mUri, a package-style name rather than a full
 * URI. No entry sets an icon or a background color, so mIconResId and mBgColor stay 0 in all of
 * them.
 */
package com.lorrolor.prank.brokenscreen;

public class MoreappData {
	/**
	 * The array is public, static and not final, so any class can replace it or change its entries
	 * at run time. Each setter call fills the field named after it, and create ends every chain so
	 * that the element is the built More rather than the builder.
	 */
	public static More[] mores = {
			new More.Builder().setWeaponName("weapon Simulator").setImgRes(R.drawable.weaponsimulator)
			.setDis("Realistic weapon simulator collection, including lightsaber、bomb、guns and sword,  Now link and download it?")
			.setUri("com.weapon.ultimate2015.free")
			.create(),
			
			new More.Builder().setWeaponName("Gun Sound").setImgRes(R.drawable.gunsound4)
			.setDis("New gun sound simulator is coming, Now link and download it?").setUri("com.guns.sound.weapon.war")
			.create(),
			
			new More.Builder().setWeaponName("Ultimate Broken Screen Prank").setImgRes(R.drawable.brokenscreen)
			.setDis("Ultimate broken screen prank app fool your friends,  Now link and download it? ").setUri("com.brokenscreen.prank.ultimate")
			.create(),
			new More.Builder().setWeaponName("Broken Screen - Fun Prank").setImgRes(R.drawable.brokenscreen_fun)
			.setDis("Free and funny broken screen prank fool your friends,  Now link and download it? ").setUri("com.brokenscreen.prank.lorrolor.free")
			.create(),
			new More.Builder().setWeaponName("Broken Screen Prank").setImgRes(R.drawable.broken1)
			.setDis("Funny broken screen prank app, Now link and download it? ").setUri("com.brokenscreen.prank.free")
			.create(),
			new More.Builder().setWeaponName("Scary Screen Prank").setImgRes(R.drawable.scaryscreen)
			.setDis("Scary screen prank app, scare your friends, Now link and download it? ").setUri("com.scrayscreen.prank.relax")
			.create(),
			new More.Builder().setWeaponName("Broken Screen").setImgRes(R.drawable.broken2)
			.setDis("Funny broken screen prank app fool your friends,  Now link and download it? ").setUri("com.brokenscreen.prank.leogame2016")
			.create()
	};
}
