/*
 * Exposes one permission name as a string constant for code to reference.
 */
package plugins.app.com.lib;

public final class Manifest {
    public static final class permission {
        /**
         * Compile-time constant, so code using it gets the value inlined.
         */
        public static final String C2D_MESSAGE="com.app.gekimuzuikimasu.permission.C2D_MESSAGE";
    }
}
