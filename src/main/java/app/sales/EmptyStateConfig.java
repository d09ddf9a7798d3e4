/*
 * Describes one empty-state entry that Gson reads from JSON. The serialized names map the keys id,
 * type, title, videoKey and points onto private fields that start as null, so any key missing from
 * the input leaves its field null. Getters expose every field but the id, which only takes part in
 * equality, hashing and the text form.
 */
package app.sales;

import com.pelvonor.quatedex.common.model.Module;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EmptyStateConfig {
    @SerializedName("id")
    private String id = null;
    @SerializedName("type")
    private Module type = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("videoKey")
    private String videoKey = null;
    @SerializedName("points")
    private List<String> points = null;

    public final List<String> getPoints() {
        return this.points;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Module getType() {
        return this.type;
    }

    public final String getVideoKey() {
        return this.videoKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyStateConfig)) {
            return false;
        }
        EmptyStateConfig emptyStateConfig = (EmptyStateConfig) obj;
        // The type field is compared by reference rather than with equals, so two configs match on
        // it only when both hold the same instance or both are null.
        return Intrinsics.areEqual(this.id, emptyStateConfig.id)
                && this.type == emptyStateConfig.type
                && Intrinsics.areEqual(this.title, emptyStateConfig.title)
                && Intrinsics.areEqual(this.videoKey, emptyStateConfig.videoKey)
                && Intrinsics.areEqual(this.points, emptyStateConfig.points);
    }

    @Override
    public int hashCode() {
        // Starts at 0 so that a null points list adds nothing to the final sum; each earlier field
        // likewise enters as 0 when null before the multiplication by 31.
        int i = 0;
        int hashCode = (((this.id == null ? 0 : this.id.hashCode()) * 31)
                + (this.type == null ? 0 : this.type.hashCode())) * 31;
        String titleValue = this.title;
        int hashCode2 = (hashCode + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        String videoKeyValue = this.videoKey;
        int hashCode3 = (hashCode2 + (videoKeyValue == null ? 0 : videoKeyValue.hashCode())) * 31;
        List<String> list = this.points;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "EmptyStateConfig(id=" + this.id
                + ", type=" + this.type
                + ", title=" + this.title
                + ", videoKey=" + this.videoKey
                + ", points=" + this.points
                + ")";
    }
}
