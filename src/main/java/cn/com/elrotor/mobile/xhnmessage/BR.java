/*
 * Plain int constants shared by the bindings and by the mapper's name lookup.
 */
package cn.com.elrotor.mobile.xhnmessage;

/**
 * Binding variable ids for this module; DataBinderMapperImpl.InnerBrLookup must map the same
 * numbers to the same names.
 */
public class BR {
  /**
   * Id 0 is reserved for "_all", used to signal that every bound property changed.
   */
  public static final int _all = 0;

  /**
   * Mapped to the name "viewModel" by the mapper's lookup.
   */
  public static final int viewModel = 1;
}
