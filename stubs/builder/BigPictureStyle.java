// Stands in for the engagement SDK's (MoEngage) big-picture style of a rich push: the picture, the
// title over it and the summary line; the SDK is not served here.
package builder;

import android.graphics.Bitmap;

public class BigPictureStyle {
    public Bitmap picture;
    public CharSequence bigContentTitle;
    public CharSequence summaryText;

    public BigPictureStyle setSummaryText(CharSequence summaryText) {
        this.summaryText = summaryText;
        return this;
    }
}
