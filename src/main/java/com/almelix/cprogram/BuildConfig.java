package com.almelix.cprogram;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
