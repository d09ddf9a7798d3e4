package trace;

/**
 * Trims a stack trace before it is kept with a captured throwable (InAppManager's throwable form).
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
