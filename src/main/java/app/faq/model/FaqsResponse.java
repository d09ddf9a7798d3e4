/*
 * Holds the top-level FAQ payload that Gson fills from the info, learn and faqs keys. The getters
 * expose the parsed sections as they are. Equality and hashing build on FaqsInfo, including its
 * isSelected flag, so selecting a category changes how the whole response compares.
 */
package app.faq.model;

import java.util.List;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class FaqsResponse {

    @SerializedName("info")
    private final FaqsInfo info = null;

    @SerializedName("learn")
    private final FaqsInfo learn = null;

    @SerializedName("faqs")
    private final List<FaqsInfo> faqs = null;

    public final List<FaqsInfo> getFaqs() {
        return this.faqs;
    }

    public final FaqsInfo getInfo() {
        return this.info;
    }

    public final FaqsInfo getLearn() {
        return this.learn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqsResponse)) {
            return false;
        }
        FaqsResponse faqsResponse = (FaqsResponse) other;
        // All three sections must match; each FaqsInfo comparison also checks its selection flag.
        if (!NullChecks.areEqual(this.info, faqsResponse.info) || !NullChecks.areEqual(this.learn, faqsResponse.learn) || !NullChecks.areEqual(this.faqs, faqsResponse.faqs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FaqsInfo faqsInfo = this.info;
        // Null sections count as 0, and the result is (learn + info*31)*31 + faqs, so an all-null
        // response hashes to 0.
        int hashCode = faqsInfo == null ? 0 : faqsInfo.hashCode();
        FaqsInfo faqsInfo2 = this.learn;
        int hashCode2 = faqsInfo2 == null ? 0 : faqsInfo2.hashCode();
        List<FaqsInfo> list = this.faqs;
        int i = 0;
        if (list != null) {
            i = list.hashCode();
        }
        return ((hashCode2 + (hashCode * 31)) * 31) + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FaqsResponse(info=");
        builder.append(this.info);
        builder.append(", learn=");
        builder.append(this.learn);
        builder.append(", faqs=");
        return builder.append(this.faqs).append(')').toString();
    }
}
