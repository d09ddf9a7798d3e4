package com.pelvonor.quatedex.onboarding.model;

import androidx.annotation.Keep;

/**
 * The role a user signs in with: the business owner (employer) or one of its admins.
 */
@Keep
public enum UserRoleEnum {
    EMPLOYER,
    ADMIN
}
