package com.belrofen.anylocation;

/**
 * Data-binding variable ids of the app, as the *BindingImpl classes use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int goods = 3;

  public static final int mockLocation = 5;

  public static final int title = 10;

  public static final int viewModel = 11;
}
