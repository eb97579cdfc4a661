/*
 * Fixed int ids for the variables this module's bindings accept, with _all at 0 and the named
 * variables after it.
 */
package cn.com.elrotor.mobile.xhnmedia;

/**
 * Binding variable ids for this module, numbered as in the other modules' BR classes;
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers to the same names.
 */
public class BR {
  public static final int _all = 0;

  public static final int commonBottomViewModel = 1;

  public static final int viewModel = 2;

  public static final int witness = 3;
}
