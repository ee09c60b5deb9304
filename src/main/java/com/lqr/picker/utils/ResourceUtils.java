/*
 * Prefixes a name with a class's canonical name, e.g. com.x.Foo and bar give com.x.Foo.bar.
 */
package com.lqr.picker.utils;

public class ResourceUtils {

  public static String qualify(Class<?> clazz, String name) {
    return clazz.getCanonicalName() + "." + name;
  }
}
