/*
 * Integer ids for binding variables; DataBinderMapperImpl.convertBrIdToString turns them back into
 * names.
 */
package cn.com.elrotor.loginutil;

/**
 * Binding variable ids for this module; DataBinderMapperImpl.InnerBrLookup must map the same
 * numbers to the same names.
 */
public class BR {
  public static final int _all = 0;

  public static final int functionModel = 1;
}
