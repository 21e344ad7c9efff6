package com.galrelio.app.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * These names come from the package name com.galrelio.app.com; changing the package changes every
   * value.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.galrelio.app.com.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.galrelio.app.com.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.galrelio.app.com.permission.MIPUSH_RECEIVE";
  }
}
