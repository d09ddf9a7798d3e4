/*
 * Deferred action that opens a video bottom sheet over the fragment, using the title and video key
 * from an empty-state configuration, and returns Unit.
 */
package admin.injection;

import android.os.Bundle;

import app.attachment.ui.VideoBottomSheet;
import app.sales.EmptyStateConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoSheetAction extends Lambda implements Function0 {
    public final EmptyStateConfig config;
    public final ManageAdminFragment fragment;

    public VideoSheetAction(ManageAdminFragment manageAdminFragment, EmptyStateConfig emptyStateConfig) {
        super(0);
        this.fragment = manageAdminFragment;
        this.config = emptyStateConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        String str;
        String str2;
        final ManageAdminFragment manageAdminFragment = this.fragment;
        EmptyStateConfig emptyStateConfig = this.config;
        // A null config leaves both title and key null; they are still written into the sheet's
        // arguments.
        if (emptyStateConfig == null) {
            str = null;
        } else {
            str = emptyStateConfig.getTitle();
        }
        if (emptyStateConfig == null) {
            str2 = null;
        } else {
            str2 = emptyStateConfig.getVideoKey();
        }
        int i = ManageAdminFragment.defaultCode;
        // A fragment without a context is not attached, and asking it for its child fragment
        // manager would throw, so nothing is shown then.
        if (manageAdminFragment.getContext() != null) {
            VideoBottomSheet videoBottomSheet = new VideoBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TITLE", str);
            bundle.putString("KEY_VIDEO_KEY", str2);
            videoBottomSheet.setArguments(bundle);
            // Shown through the child fragment manager so the sheet belongs to this fragment
            // rather than its activity.
            videoBottomSheet.show(manageAdminFragment.getChildFragmentManager(), "VideoBottomSheet");
        }
        return Unit.INSTANCE;
    }
}
