package kd;

/**
 * kotlinx.coroutines' internal Symbol under its minified name (the library keeps it internal, so
 * Kotlin code outside it can't name it): a named marker compared by identity.
 */
public final class b_2 {
    public final String symbol;

    public b_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
