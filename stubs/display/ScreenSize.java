// Stands in for two SDK classes that R8 merged under this name, built with a class id: the
// engagement SDK's (MoEngage in-app) view dimension, a width and height in pixels (id 2), and the
// crash-reporting SDK's (Firebase Crashlytics) session settings, the most custom exception events
// and completed sessions it keeps (id 0). MoEngage is not served here, and the served
// firebase-crashlytics 18.4.3 keeps its class package-private.
package display;

public final class ScreenSize {
    public final int width;
    public final int height;
    public final int typeId;

    public ScreenSize(int width, int height, int typeId) {
        this.width = width;
        this.height = height;
        this.typeId = typeId;
    }

    /** Only the view dimension (id 2) prints its sizes; other ids print the default form. */
    @Override
    public String toString() {
        switch (this.typeId) {
            case 2:
                return "(width=" + this.width + ", height=" + this.height + ')';
            default:
                return super.toString();
        }
    }
}
