package com.ld.wly.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
