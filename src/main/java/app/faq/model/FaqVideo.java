/*
 * Holds one FAQ video entry as read by Gson: an id, a title, a list of bullet points and a video
 * key. equals and hashCode cover all four fields, so entries can be compared or kept in hashed
 * collections. The id has no getter and is used only in equals, hashCode and toString.
 */
package app.faq.model;

import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class FaqVideo {

    // Set by the constructor or filled by deserialization
    @SerializedName("id")
    private final Long id;

    @SerializedName("title")
    private final String title;

    @SerializedName("points")
    private final List<String> points;

    @SerializedName("videoKey")
    private final String videoKey;

    /**
     * Instances built here keep the given id, so two of them compare equal when id, title, points and
     * videoKey match.
     */
    public FaqVideo(Long id, String title, List<String> points, String videoKey) {
        this.id = id;
        this.title = title;
        this.points = points;
        this.videoKey = videoKey;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object's
     * equality and hashCode.
     */
    public final List<String> getPoints() {
        return this.points;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoKey() {
        return this.videoKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqVideo)) {
            return false;
        }
        FaqVideo faqVideo = (FaqVideo) other;
        // A difference in any one field makes the objects unequal; all four must match.
        if (!NullChecks.areEqual(this.id, faqVideo.id) || !NullChecks.areEqual(this.title, faqVideo.title) || !NullChecks.areEqual(this.points, faqVideo.points) || !NullChecks.areEqual(this.videoKey, faqVideo.videoKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        // Combines fields as ((id*31 + title)*31 + points)*31 + videoKey, with a null field
        // counting as 0; for example, with only videoKey "a" set, the steps give 0, 0, 0 and then
        // 97.
        int i = 0;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List<String> list = this.points;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.videoKey;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // The text begins with Videos(id= rather than the class name.
        StringBuilder builder = new StringBuilder("Videos(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", points=");
        builder.append(this.points);
        builder.append(", videoKey=");
        return builder.append(this.videoKey).append(')').toString();
    }
}
