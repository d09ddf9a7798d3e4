/*
 * Two static lookup tables between log level names and the numbers 0 (no_log) to 5 (verbose), the
 * same numbers AppLogger passes and isLoggable compares. The two arrays must stay mirror images:
 * "warn" maps to 2, and 2 maps back to "warn".
 */
package logging;

import kotlin.Pair;

import java.util.HashMap;
import kotlin.collections.MapsKt;

public final class LogLevels {
    public static final HashMap<String, Integer> nameToLevel;
    public static final HashMap<Integer, String> levelToName;

    static {
        Pair<String, Integer>[] namePairs = new Pair[]{
                new Pair("no_log", 0),
                new Pair("error", 1),
                new Pair("warn", 2),
                new Pair("info", 3),
                new Pair("debug", 4),
                new Pair("verbose", 5)
        };
        nameToLevel = MapsKt.hashMapOf(namePairs);

        Pair<Integer, String>[] levelPairs = new Pair[]{
                new Pair(0, "no_log"),
                new Pair(1, "error"),
                new Pair(2, "warn"),
                new Pair(3, "info"),
                new Pair(4, "debug"),
                new Pair(5, "verbose")
        };
        levelToName = MapsKt.hashMapOf(levelPairs);
    }
}
