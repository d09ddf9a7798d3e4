/*
 * Describes one FAQ category as parsed by Gson: its name, its videos, and a selection flag kept
 * only in memory.
 */
package app.faq.model;


import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class FaqsInfo {

    @SerializedName("category")
    private String category;

    @SerializedName("videos")
    private List<FaqVideo> videos;

    /**
     * transient keeps Gson from reading or writing this flag, so it starts false after parsing and
     * is set only by callers.
     */
    public transient boolean isSelected;

    public final String getCategory() {
        return this.category;
    }

    public final List<FaqVideo> getVideos() {
        return this.videos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqsInfo)) {
            return false;
        }
        FaqsInfo faqsInfo = (FaqsInfo) other;
        // isSelected takes part in equality, so a selected category is unequal to an otherwise
        // identical unselected one.
        if (!NullChecks.areEqual(this.category, faqsInfo.category) || !NullChecks.areEqual(this.videos, faqsInfo.videos) || this.isSelected != faqsInfo.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both category and videos are dereferenced, so they must be non-null; for example,
        // category "a" (97) and an empty list (1) give (97*31+1)*31 = 93248.
        int result = ((this.category.hashCode() * 31) + this.videos.hashCode()) * 31;
        int selected = this.isSelected ? 1 : 0;
        // Adds exactly 1 when selected and 0 otherwise, so the example above becomes 93249 when
        // selected.
        return result + (selected != 0 ? 1 : selected);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FaqsInfo(category=");
        builder.append(this.category);
        builder.append(", videos=");
        builder.append(this.videos);
        builder.append(", isSelected=");
        return builder.append(this.isSelected).append(')').toString();
    }
}
