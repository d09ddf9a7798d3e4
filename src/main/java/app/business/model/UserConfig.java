/*
 * A Gson-mapped configuration that combines a UserInfo with a Modules settings object, both
 * reached only through getters.
 */
package app.business.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserConfig {
    @SerializedName("modules")
    private Modules modules;
    @SerializedName("userInfo")
    private UserInfo userInfo;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserConfig)) {
                return false;
            }
            UserConfig userConfig = (UserConfig) obj;
            // Compares both fields tolerating null, whereas hashCode dereferences both, so hashing
            // throws if either is null.
            if (!Intrinsics.areEqual(this.userInfo, userConfig.userInfo) || !Intrinsics.areEqual(this.modules, userConfig.modules)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (this.userInfo.hashCode() * 31) + this.modules.hashCode();
    }

    public String toString() {
        return new StringBuilder("UserConfig(userInfo=").append(this.userInfo).append(", modules=")
                .append(this.modules).append(')').toString();
    }

    public final Modules getModules() {
        return this.modules;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }
}
