package app.invoice;

/**
 * HiltItemsConfigBase casts the fragment component to this type to inject the retail item sheet.
 */
public interface FragmentInjector {
    void injectSettingsSheetFragment(KachhaEntryBottomSheet kachhaEntryBottomSheet);
}
