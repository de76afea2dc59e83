package com.nabinbhandari.android;

public final class R {
	public static final class style {
		public static int Permissions_TransparentTheme = 2131820868;
	}
}
