package com.pelvonor.quatedex.settings.ui;

/**
 * Which settings field the edit sheet changes; passed to it as KEY_FIELD_TYPE.
 */
public enum EditBusinessDetailsType {
    EDIT_NAME,
    EDIT_EMAIL,
    EDIT_GSTIN,
    EDIT_EMPLOYER_NAME
}
