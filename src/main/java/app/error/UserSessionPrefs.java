/*
 * Reads and writes the signed-in user's session data in the "MyPREFERENCES" shared preferences
 * file. The user configuration is held as Gson JSON under one key. Getters parse it back through
 * JsonParser, and writers serialize the whole object again. updateModuleDate moves a module's
 * earliest entry date back by reading the config, editing one field and saving it. clearSession
 * removes the login and token keys and records that the user logged out.
 */
package app.error;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvonor.quatedex.common.model.Module;
import com.pelvonor.quatedex.onboarding.model.UserRoleEnum;

import org.jetbrains.annotations.Nullable;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

import app.analytics6.SessionState;
import app.business.model.Modules;
import app.business.model.SalesExpenseConfig;
import app.business.model.User;
import app.business.model.UserConfig;
import app.business.model.UserInfo;
import app.callback.JsonParser;
import app.util.AppUtils;
import retail.sales.model.SalesItemConfig;

public final class UserSessionPrefs {

    /**
     * Private mode keeps the file to this app; every accessor below goes through this one file.
     */
    public static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(
                "MyPREFERENCES",
                Context.MODE_PRIVATE
        );
    }

    // Getters

    public static final SalesItemConfig getSalesItemConfig(Context context) {
        String json = getPreferences(context).getString(
                "SALES_ITEM_CONFIG_SETTING", null
        );
        return (SalesItemConfig) JsonParser.fromJson(json, SalesItemConfig.class);
    }

    @Nullable
    public static final UserConfig getUserConfig(Context context) {
        String userConfigAsString = getPreferences(context).getString(
                "KEY_USER_CONFIG", null
        );
        return (UserConfig) JsonParser.fromJson(userConfigAsString, UserConfig.class);
    }

    public static final boolean isAdmin(Context context) {
        // Any link in the chain may be null; a missing one leaves userRole null, so the result is
        // false.
        UserConfig userConfig = getUserConfig(context);
        UserRoleEnum userRole = null;
        if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
                User user = userInfo.getUser();
                if (user != null) {
                    userRole = user.getRole();
                }
            }
        }
        return userRole == UserRoleEnum.ADMIN;
    }

    // Mutations

    public static final void clearSession(Context context) {
        // Each key is removed in its own edit; only the listed keys are touched, so the stored
        // user config stays.
        SessionState.unauthorized = false;
        getPreferences(context).edit().remove("KEY_LOGGED_IN").apply();
        getPreferences(context).edit().remove("KEY_AUTH_TOKEN").apply();
        getPreferences(context).edit().remove("KEY_HELP_CONFIG").apply();
        getPreferences(context).edit().putBoolean("IS_LOGOUT_DONE_BY_USER", true).apply();
    }

    public static final void saveUserConfig(Context context, UserConfig userConfig) {
        // Written as JSON under the same key that getUserConfig reads.
        String userConfigAsString = new Gson().toJson(userConfig);
        getPreferences(context).edit().putString(
                "KEY_USER_CONFIG", userConfigAsString
        ).apply();
    }

    public static final void updateModuleDate(Context context, Module module, @Nullable Date date) {
        String minDateStringConfig;
        SalesExpenseConfig salesConfig;
        SalesExpenseConfig expenseConfig;
        Intrinsics.checkNotNullParameter(module, "module");
        UserConfig userConfig = getUserConfig(context);
        // Any module other than SALES is handled as the expense module.
        if (module == Module.SALES) {
            Modules modules = userConfig != null ? userConfig.getModules() : null;
            if (modules == null || (salesConfig = modules.getSales()) == null) {
                minDateStringConfig = null;
            } else {
                minDateStringConfig = salesConfig.getMinEntryDate();
            }

            // The second test runs only when a stored date exists, which implies the config,
            // modules and sales entry are non-null. The date is updated when none is stored or the
            // new one is earlier: stored 10th, given 8th replaces it; given 12th or null keeps it.
            if (minDateStringConfig == null || (date != null && date.before(userConfig.getModules().getSales().toDate()))) {
                Modules modules2 = userConfig != null ? userConfig.getModules() : null;
                SalesExpenseConfig salesConfig2 = modules2 == null
                        ? null
                        : modules2.getSales();
                if (salesConfig2 != null) {
                    // A null date sets the field to null; otherwise the date is stored in
                    // AppUtils.formatIsoDate form.
                    salesConfig2.setMinEntryDate(date == null ? null : AppUtils.formatIsoDate(date));
                }
                // The whole config is saved back, not only the edited field.
                if (userConfig != null) {
                    saveUserConfig(context, userConfig);
                }
            }
        } else {
            Modules modules3 = userConfig != null ? userConfig.getModules() : null;
            if (modules3 == null || (expenseConfig = modules3.getExpense()) == null) {
                minDateStringConfig = null;
            } else {
                minDateStringConfig = expenseConfig.getMinEntryDate();
            }
            // Same rule as the sales branch, applied to the expense entry.
            if (minDateStringConfig == null || (date != null && date.before(userConfig.getModules().getExpense().toDate()))) {
                Modules modules4 = userConfig != null ? userConfig.getModules() : null;
                SalesExpenseConfig moduleExpense = modules4 == null
                        ? null
                        : modules4.getExpense();
                if (moduleExpense != null) {
                    moduleExpense.setMinEntryDate(date == null ? null : AppUtils.formatIsoDate(date));
                }
                if (userConfig != null) {
                    saveUserConfig(context, userConfig);
                }
            }
        }
    }

}
