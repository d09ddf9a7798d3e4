/*
 * Runs as a Runnable that fetches a test campaign by id through a shared InAppSdk, created lazily
 * and kept in InAppSdkHolder, then checks the result step by step before handing a built view to
 * InAppController for display. The campaign's cached html folder is deleted before the fetch. Each
 * failed check either logs and returns or shows an error dialog through TestInAppHelper. An
 * Exception thrown anywhere is caught and logged rather than propagated. The view must be built
 * and measured before the height check, and the orientation check is the last gate before display.
 */
package app.inapp3

import android.content.Context
import android.view.View
import v2.SdkRetryPolicy
import app.sdkconfig.SdkConfig
import app.storage.FileManager
import campaign.CampaignBase
import campaign.NativeCampaignPayload
import com.moengage.inapp.internal.InAppController
import inapp.display.TestInAppHelper
import sdk.InAppSdk
import sdkcontext.SdkContext
import provider.SdkConfigProvider
import inapp.result.ShowResult
import inapp.view.ViewBounds
import logging.AppLogger
import utils.RequestFactory

/**
 * Fetches a test campaign by id and shows it, reporting each failure to the user through
 * showErrorDialog with the draft id.
 */
internal class ShowTestInAppTask(private val context: Context, private val campaignId: String?) : Runnable {

    override fun run() {
        val inAppHelper = TestInAppHelper(context, campaignId)
        try {
            val sdkConfig = SdkConfig.getConfig()
            // Lazily create the shared repository
            val repository = InAppSdkHolder.instance ?: synchronized(InAppSdkHolder::class.java) {
                // The instance is checked again inside the lock, so two threads that both saw null
                // before it create only one InAppSdk; the second thread reuses the one stored by
                // the first.
                val instance = InAppSdkHolder.instance ?: InAppSdk(
                    SdkContext(inAppHelper.context, sdkConfig),
                    SdkConfigProvider(),
                    SdkRetryPolicy(14)
                )
                InAppSdkHolder.instance = instance
                instance
            }
            AppLogger.verbose(inAppHelper.tag + " show() : Executing ShowTestInAppTask.")
            // When in-app is disabled this returns with neither a log line nor a dialog.
            if (!InAppUtils.isInAppEnabled(inAppHelper.context)) return
            // isNullOrBlank also stops a whitespace-only id such as " ", before any file deletion
            // or network call.
            if (inAppHelper.campaignId.isNullOrBlank()) {
                AppLogger.verbose(inAppHelper.tag + " show() : Empty campaign id. Cannot show test in-app.")
                return
            }

            val fileManager = FileManager(inAppHelper.context)
            // The list holds only the one campaign id, so the loop runs once and removes the
            // "<id>/html" folder.
            for (id in listOf(inAppHelper.campaignId)) {
                AppLogger.debug("InApp_5.2.1_InAppImageManager deleteHtmlAssetsForCampaignIds() : campaignId: " + id)
                fileManager.deleteFolder(id + "/html")
            }

            val result: ShowResult? =
                repository.fetchTestCampaign(inAppHelper.campaignId, RequestFactory.getBaseRequest(inAppHelper.context))
            if (result == null) {
                inAppHelper.showErrorDialog(
                    "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: "
                            + inAppHelper.campaignId
                )
                return
            }
            if (!result.isSuccess) {
                // A null or empty error falls back to the generic text, and both branches append
                // the draft id; for example, error "Not found" with id "abc" gives "Not found\n
                // Draft-id: abc".
                val error = result.error as String?
                inAppHelper.showErrorDialog(
                    (if (error.isNullOrEmpty())
                        "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support."
                    else error) + "\n Draft-id: " + inAppHelper.campaignId
                )
                return
            }

            AppLogger.verbose(inAppHelper.tag + " show(): " + (result.data as CampaignBase?))
            // A successful result with no data only logs and returns, without a dialog.
            val payload = result.data as CampaignBase?
            if (payload == null) {
                AppLogger.verbose(inAppHelper.tag + " show() : Campaign payload empty.")
                return
            }
            // Self-handled templates go to the controller as NativeCampaignPayload and return
            // here, so none of the view checks below apply to them.
            if ("SELF_HANDLED" == payload.templateType) {
                val controller = InAppController.getInstance()
                controller.handleSelfHandledCampaign(result.data as NativeCampaignPayload)
                return
            }

            val viewBounds = ViewBounds(
                InAppUtils.getScreenSize(inAppHelper.context),
                InAppUtils.getStatusBarHeight(inAppHelper.context)
            )
            val view: View? = InAppController.getInstance().buildInAppView(payload, viewBounds)
            if (view == null) {
                AppLogger.verbose(inAppHelper.tag + " show() : Cannot show in-app. View creation failed.")
                inAppHelper.showErrorDialog(
                    "Something went wrong in creating the in-app view. Cannot show in-app.\nTry again or Contact MoEngage Support.\nDraft-id: "
                            + inAppHelper.campaignId
                )
                return
            }

            // measure(0, 0) passes MeasureSpec UNSPECIFIED for both axes, so measuredHeight is the
            // view's natural height, not one limited by a parent.
            view.measure(0, 0)
            view.measuredWidth
            val measuredHeight = view.measuredHeight
            // Only height is compared, so a view taller than the screen is rejected while width is
            // never checked.
            if (InAppUtils.getScreenSize(inAppHelper.context).height < measuredHeight) {
                inAppHelper.showErrorDialog("Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.")
                return
            }
            if (!InAppUtils.isSupportedOrientation(
                    InAppUtils.getScreenOrientation(inAppHelper.context),
                    payload.supportedOrientations
                )
            ) {
                AppLogger.verbose(inAppHelper.tag + " show() : Cannot show in-app in the current orientation.")
                inAppHelper.showErrorDialog("Cannot show in-app in the current orienation")
                return
            }

            val controller = InAppController.getInstance()
            // The view is shown on whatever activity the controller reports as current.
            controller.showInApp(InAppController.getInstance().getCurrentActivity(), view, payload, false)
            AppLogger.verbose(inAppHelper.tag + " show() : Completed executing ShowTestInAppTask.")
        } catch (th: Exception) {
            // Only Exception is caught, so Errors such as OutOfMemoryError still escape run.
            AppLogger.error(inAppHelper.tag + " show() : ", th)
        }
    }
}
