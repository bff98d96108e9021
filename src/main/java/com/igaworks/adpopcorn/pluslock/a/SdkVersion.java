/*
 * Holds the SDK version string sent with custom log events.
 */
package com.igaworks.adpopcorn.pluslock.a;

public class SdkVersion {

  public static String version = "1.0.1a";
}
