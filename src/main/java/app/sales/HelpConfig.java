/*
 * Holds help settings from JSON: empty-state FAQ content under emptyStateFaqs, plus a call support
 * number and a messaging help number. All three fields start null and only the getters read them,
 * so callers must handle null for each. equals, hashCode and toString cover all three fields in
 * the same order.
 */
package app.sales;

import app.util2.NullChecks;
import com.google.gson.annotations.SerializedName;

public final class HelpConfig {
    @SerializedName("emptyStateFaqs")
    private EmptyStates emptyStates = null;
    @SerializedName("callSupportNumber")
    private String callSupportNumber = null;
    @SerializedName("whatsappHelpNumber")
    private String whatsappHelpNumber = null;

    public final String getCallSupportNumber() {
        return callSupportNumber;
    }

    public final EmptyStates getEmptyStates() {
        return emptyStates;
    }

    public final String getWhatsappHelpNumber() {
        return whatsappHelpNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelpConfig)) return false;
        HelpConfig that = (HelpConfig)other;
        // EmptyStates is compared through that class's own equals.
        if (!NullChecks.areEqual(emptyStates, that.emptyStates)) return false;
        if (!NullChecks.areEqual(callSupportNumber, that.callSupportNumber)) return false;
        if (!NullChecks.areEqual(whatsappHelpNumber, that.whatsappHelpNumber)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        EmptyStates section = emptyStates;
        // The hash folds emptyStates, callSupportNumber, then whatsappHelpNumber as (result +
        // hash) * 31 with null as 0, so swapping two different numbers generally changes the hash.
        int result = (section == null ? 0 : section.hashCode()) * 31;
        String str = callSupportNumber;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        str = whatsappHelpNumber;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("HelpConfig(emptyStates=")
                        .append(emptyStates)
                        .append(", callSupportNumber=")
                        .append(callSupportNumber)
                        .append(", whatsappHelpNumber=").append(whatsappHelpNumber).append(')').toString();
    }
}
