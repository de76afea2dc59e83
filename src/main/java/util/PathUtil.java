/*
 * Joins strings end to end and never adds a separator. join only hands its arguments to concat, so
 * callers must put in any slash or dot themselves.
 */
package util;

/**
 * Builds file names and paths by plain concatenation: no separator is added.
 */
public final class PathUtil {
    /** For example join("123", ".json") gives "123.json". */
    public static String join(String name, String suffix) {
        return concat(name, suffix);
    }

    /** For example concat("/data/x", "/") gives "/data/x/". */
    public static String concat(String first, String second) {
        // By Java string concatenation, a null argument appears as the text "null".
        return first + second;
    }
}
