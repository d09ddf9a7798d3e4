/*
 * Callback that shows a VideoBottomSheet over the dashboard. It takes the title and video key from
 * an EmptyStateConfig and passes them to the sheet as arguments.
 */
package app.welvovio;

import android.os.Bundle;

import com.pelvonor.quatedex.dashboard.ui.DashboardFragment;

import app.attachment.ui.VideoBottomSheet;
import app.sales.EmptyStateConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowVideoSheetAction extends Lambda implements Function0 {
   public final DashboardFragment fragment;
   public final EmptyStateConfig config;

   @Override
   public Object invoke() {
      DashboardFragment fragment = this.fragment;
      // Both config values are read before the attachment check, so they are fetched even when no
      // sheet is shown.
      String title = this.config.getTitle();
      String videoKey = this.config.getVideoKey();
      int companion = DashboardFragment.COMPANION;
      // only show the sheet while the fragment is attached
      if (fragment.getContext() != null) {
         VideoBottomSheet sheet = new VideoBottomSheet();
         Bundle bundle = new Bundle();
         // Stored in the arguments bundle so the sheet can still read them after the system
         // recreates it.
         bundle.putString("KEY_TITLE", title);
         bundle.putString("KEY_VIDEO_KEY", videoKey);
         sheet.setArguments(bundle);
         sheet.show(fragment.getChildFragmentManager(), "VideoBottomSheet");
      }
      return Unit.INSTANCE;
   }

   public ShowVideoSheetAction(DashboardFragment fragment, EmptyStateConfig config) {
      super(0);
      this.fragment = fragment;
      this.config = config;
   }
}
