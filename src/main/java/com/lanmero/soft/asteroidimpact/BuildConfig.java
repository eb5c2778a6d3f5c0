package com.lanmero.soft.asteroidimpact;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
