package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's banner size, written from this project's calls: only
 * the standard 320x50 BANNER the project uses.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
