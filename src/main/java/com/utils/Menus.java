/*
 * Groups int menu item ids; HOME reuses the platform's home id.
 */
package com.utils;

import android.annotation.SuppressLint;

public class Menus {

    public static final int ADD = 2131165290;

    /**
     * Silences lint's inlined-API warning for the platform constant below.
     */
    @SuppressLint("InlinedApi")
    public static final int HOME = android.R.id.home;

    public static final int UPDATE = 2131165291;
}
