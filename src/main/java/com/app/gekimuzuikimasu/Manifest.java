package com.app.gekimuzuikimasu;

/**
 * The permission string embeds the package name and must change with it.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Custom permission for receiving push messages for this package.
         */
        public static final String C2D_MESSAGE = "com.app.gekimuzuikimasu.permission.C2D_MESSAGE";
    }
}
