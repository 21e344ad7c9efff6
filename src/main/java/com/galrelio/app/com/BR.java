/*
 * Integer ids that name the data-binding variables; context is 1.
 */
package com.galrelio.app.com;

public class BR {
  public static final int _all = 0;

  public static final int context = 1;
}
