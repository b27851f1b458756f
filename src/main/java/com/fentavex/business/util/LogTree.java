package com.fentavex.business.util;

import timber.log.Timber;

/**
 * The app's Timber tree, planted by App through DebugLog: lines go to logcat tagged with the
 * calling class, as Timber.DebugTree does.
 */
public class LogTree extends Timber.DebugTree {
}
