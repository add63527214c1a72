/*
 * Returns obj unchanged, or throws a NullPointerException carrying the given message when obj is
 * null.
 */
package unnamed;

public class $r8$backportedMethods$utility$Objects$2$requireNonNullMessage {

    public static Object requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }

        return obj;
    }

}
