package app.config;

/**
 * Configurable attributes for Cards
 */
public class CardConfig {
    /**
     * Drawable resource of image to show in cards till image is loaded
     */
    public int cardPlaceHolderImage;

    /**
     * Drawable resource of image to show when inbox is empty
     */
    public int inboxEmptyImage;
        
    public CardConfig(int cardPlaceHolderImage, int inboxEmptyImage, String defaultDateFormat, boolean waitForImageToLoad) {
        this.cardPlaceHolderImage = cardPlaceHolderImage;
        this.inboxEmptyImage = inboxEmptyImage;
    }

    @Override
    public String toString() {
        // The date format and swipe-refresh entries are literal text, so they print the same for
        // every instance.
        return "CardConfig{" +
                "cardPlaceHolderImage=" + cardPlaceHolderImage +
                ", inboxEmptyImage=" + inboxEmptyImage +
                ", cardsDateFormat='MMM dd, hh:mm a'" +
                ", isSwipeRefreshEnabled=true" +
                '}';
    }
}
