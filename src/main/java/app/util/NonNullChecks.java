/*
 * Returns obj unchanged, or throws NullPointerException carrying message when it is null.
 */
package app.util;

public final class NonNullChecks {
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
}
