package com.pelberen.util.face;

/**
 * Licence of the face liveness SDK.
 */
public class Config {
    public static String licenseID = "app-face-android";
    public static String licenseFileName = "idl-license.face-android";
}
