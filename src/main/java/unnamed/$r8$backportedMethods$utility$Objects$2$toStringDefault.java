/*
 * Returns o.toString(), or nullDefault when o is null.
 */
package unnamed;

public class $r8$backportedMethods$utility$Objects$2$toStringDefault {

    public static String toString(Object o, String nullDefault) {
        return (o != null) ? o.toString() : nullDefault;
    }

}
