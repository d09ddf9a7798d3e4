/*
 * Carries out the click actions attached to an in-app campaign. performAction switches on the
 * action type's ordinal and hands the action to one handler per type. Each handler checks the
 * action's runtime class, logs and returns on a mismatch, then checks its fields before starting
 * an intent, copying, sharing or tracking. Condition and user-input actions read the value of a
 * rating widget in the root view and send their nested actions back through performAction, so
 * nesting recurses. Exceptions during dispatch are logged by performAction rather than reaching
 * the caller.
 */
package app.inapp3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.z_2;

import app.inapp.InAppEvaluator;
import app.inapp2.InAppMarshallingHelper;
import app.util.LogUtils;
import app.util2.NullChecks;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.activities.MoEActivity;
import com.moengage.inapp.internal.InAppController;
import com.moengage.widgets.MoERatingBar;
import inapp.InAppHelper;
import listener.InAppCampaign;
import action.BaseAction;
import action.CustomAction;
import action.NavigationAction;
import logging.AppLogger;
import enums.ActionType;
import action.NavigationType;
import utils.BundleLogger;
import ui.action.CallAction;
import ui.action.ConditionalAction;
import ui.action.Condition;
import ui.action.CopyAction;
import ui.action.ShareAction;
import ui.action.SmsAction;
import ui.action.TrackAction;
import ui.action.UserInputAction;
import engagement.rules.FilterEvaluator;
import campaign.CampaignBase;
import model.CampaignContext;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppActionManager extends InAppMarshallingHelper {

    public InAppActionManager() {
        super(5);
    }

    /**
     * Only the first user input type is handled. For it, the rating widget's value is applied to
     * every child action: track children record the rating themselves, and any other child goes
     * through performAction.
     */
    public final void performUserInputAction(Activity act, View rootView, BaseAction action, CampaignBase campaign) {
        AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Will try to capture user input.");
        if (!(action instanceof UserInputAction)) {
            AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Not a valid User-Input action returning. Campaign-id:" + campaign);
            return;
        }
        UserInputAction ua = (UserInputAction) action;
        AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : User Input Action: " + ua);
        // Any other input type ordinal returns without logging anything.
        if (ua.userInputType.ordinal() != 0) return;

        // Widget view ids are offset by 30000
        int widgetViewId = ua.widgetId + 30000;
        // For example, a widgetId of 12 is looked up as view id 30012; a missing view or a view
        // that is not a MoERatingBar is only logged.
        View widget = rootView.findViewById(widgetViewId);
        if (widget == null) {
            AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Did not find widget with the given id.");
        } else if (!(widget instanceof MoERatingBar)) {
            AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Given view is not a rating widget.");
        } else {
            float rating = ((MoERatingBar) widget).getRating();
            List actionList = ua.actionList;
            for (Object o : actionList) {
                BaseAction child = (BaseAction) o;
                // Track children are handled here instead of in performTrackAction because the
                // rating must be injected: an event receives it as a "rating" attribute, and a
                // user attribute receives the rating as its value. Track type ordinals other than
                // 0 and 1 are skipped.
                if (child.actionType == ActionType.TRACK_DATA) {
                    TrackAction ta = (TrackAction) child;
                    int tt = ta.trackType.ordinal();
                    if (tt != 0) {
                        if (tt == 1) {
                            // user attribute name
                            String name = ta.name.trim();
                            MoEHelper.a(act).e(name, rating);
                        }
                    } else {
                        // This writes into the action's own attribute map, so the "rating" entry
                        // remains on that action object afterwards.
                        ta.attributes.put("rating", rating);
                        this.trackEvent3(act, ta, campaign.getCampaignId());
                    }
                } else {
                    // Each child sent here gets performAction's own try, so a failing child is
                    // logged and the loop goes on; an exception from trackEvent3 instead leaves
                    // this method and stops the remaining children.
                    this.performAction(act, rootView, child, campaign);
                }
            }
        }
    }

    public final Uri buildUri(NavigationAction nav) {
        Uri uri = Uri.parse(nav.url);
        if (nav.extras == null) return uri;
        Uri.Builder builder = uri.buildUpon();
        Map extras = nav.extras;
        for (Object entry : extras.entrySet()) {
            Map.Entry me = (Map.Entry) entry;
            String k = (String) me.getKey();
            Object v = me.getValue();
            builder.appendQueryParameter(k, String.valueOf(v));
        }
        return builder.build();
    }

    public final void performCallAction(Context ctx, BaseAction action, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager callAction() : will try to trigger call intent");
        if (!(action instanceof CallAction)) {
            LogUtils.log("InApp_5.2.1_ActionManager callAction() : Not a valid call action. Campaign-id: ", campaignId);
            return;
        }
        CallAction ca = (CallAction) action;
        AppLogger.verbose("InApp_5.2.1_ActionManager callAction() : Call Action: " + ca);
        String phone = ca.phoneNumber;
        // A call is attempted only when the number is non-empty and isDialable accepts it;
        // otherwise the action is logged and dropped.
        if (!BundleLogger.isNullOrEmpty(phone) && this.isDialable(ca.phoneNumber)) {
            this.dialNumber(ctx, ca.phoneNumber);
        } else {
            LogUtils.log("InApp_5.2.1_ActionManager callAction() : Phone number is empty, aborting action. Campaign-id: ", campaignId);
        }
    }

    /**
     * Tests each condition separately against the rating of the referenced widget and runs the
     * nested actions of every condition that matches, in list order. The try covers JSON errors
     * raised while building the filters and failures inside the evaluator.
     */
    public final void performConditionAction(Activity act, View rootView, BaseAction action, CampaignBase campaign) {
        try {
            AppLogger.verbose("InApp_5.2.1_ActionManager conditionAction() : Will try to perform actionType based on condition.");
            if (!(action instanceof ConditionalAction)) {
                AppLogger.verbose("InApp_5.2.1_ActionManager conditionAction() : Not a valid Condition actionType. Will return. Campaign-id: " + campaign.getCampaignId());
                return;
            }
            ConditionalAction ca = (ConditionalAction) action;
            AppLogger.verbose("InApp_5.2.1_ActionManager conditionAction() : Condition Action: " + ca);
            View widget = rootView.findViewById(ca.widgetId + 30000);
            if (widget == null) {
                AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Did not find widget with the given id.");
            } else if (!(widget instanceof MoERatingBar)) {
                AppLogger.verbose("InApp_5.2.1_ActionManager userInputAction() : Given view is not a rating widget.");
            } else {
                float rating = ((MoERatingBar) widget).getRating();
                // Built once and shared by every condition below; it holds only the rating, e.g.
                // {"rating":4.0}.
                JSONObject userAttrs = new JSONObject();
                userAttrs.put("rating", rating);
                List conditions = ca.conditionList;
                for (Object o : conditions) {
                    Condition cond = (Condition) o;
                    JSONObject filterJson = cond.conditionAttribute;
                    // Each condition attribute is wrapped in a one-element filter set of the form
                    // {"filter_operator":"and","filters":[condition]}, which is the shape
                    // FilterEvaluator receives here.
                    JSONObject filterSet = new JSONObject();
                    filterSet.put("filter_operator", "and");
                    JSONArray filtersArr = new JSONArray();
                    filtersArr.put(filterJson);
                    filterSet.put("filters", filtersArr);
                    boolean ok = new FilterEvaluator(filterSet, userAttrs, 1).evaluate();
                    // Conditions are not exclusive: if two match, both action lists run. Nested
                    // actions can trigger further actions through performAction.
                    if (ok) {
                        List subActions = cond.actionList;
                        for (Object so : subActions) {
                            this.performAction(act, rootView, (BaseAction) so, campaign);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AppLogger.error("InApp_5.2.1_ActionManager conditionAction() : ", ex);
        }
    }

    public final void performCopyAction(Context ctx, BaseAction action, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager copyAction() : will try to copy text on clipboard");
        if (!(action instanceof CopyAction)) {
            LogUtils.log("InApp_5.2.1_ActionManager copyAction() : Not a valid copy action. Campaign-id: ", campaignId);
            return;
        }
        CopyAction ca = (CopyAction) action;
        AppLogger.verbose("InApp_5.2.1_ActionManager copyAction() : Copy Action: " + ca);
        String text = ca.textToCopy;
        // Null or empty text aborts the action. Otherwise the text and the action's message are
        // passed on to BundleLogger.copyToClipboard.
        if (BundleLogger.isNullOrEmpty(text)) {
            LogUtils.log("InApp_5.2.1_ActionManager copyAction() : Text to copy is empty, aborting action. Campaign id: ", campaignId);
            return;
        }
        BundleLogger.copyToClipboard(ctx, ca.textToCopy, ca.message);
    }

    public final void performCustomAction(BaseAction action, CampaignBase campaign) {
        AppLogger.verbose("InApp_5.2.1_ActionManager customAction() : will try to trigger a custom action callback");
        if (!(action instanceof CustomAction)) {
            AppLogger.verbose(new StringBuilder("InApp_5.2.1_ActionManager customAction() : Not a valid custom action. Camapaign-id: ")
                    .append(campaign.getCampaignId()).toString());
            return;
        }
        CustomAction caAction = (CustomAction) action;
        // The store reference is read on the calling thread. The InAppCampaign is built and logged
        // later, inside the Runnable posted through InAppController.f().f.
        InAppEvaluator store = InAppHelper.getInstance().store;
        InAppController.f().f.post(new Runnable() {
            // The body runs after performCustomAction has returned, so an exception thrown here is
            // outside performAction's try.
            @Override
            public void run() {
                InAppEvaluator evaluator = store;
                InAppCampaign inApp = new InAppCampaign(campaign.getCampaignId(), campaign.getCampaignName(), caAction, null, null, campaign.getCampaignContext(), 24);
                Objects.requireNonNull(evaluator);
                NullChecks.checkParameterNotNull(inApp, "inAppCampaign");
                String str = evaluator.tag + " onCustomAction() : InApp Click custom action triggered. Campaign: " + inApp;
                AppLogger.verbose(str);
            }
        });
    }

    /**
     * A non-empty URL is required. For navigation types other than RICH_LANDING, an InAppCampaign
     * describing the click is built and logged first. An intent is then chosen by the type's
     * ordinal and started from the activity.
     */
    public final void performNavigateAction(Activity act, BaseAction action, CampaignBase campaign) throws ClassNotFoundException {
        AppLogger.verbose("InApp_5.2.1_ActionManager navigateAction() : Will try to navigate user");
        if (!(action instanceof NavigationAction)) {
            AppLogger.verbose(new StringBuilder("InApp_5.2.1_ActionManager navigateAction() : Not a valid navigation action. Campaign-id: ")
                    .append(campaign.getCampaignId()).toString());
            return;
        }
        NavigationAction nav = (NavigationAction) action;
        AppLogger.verbose(new StringBuilder("InApp_5.2.1_ActionManager navigateAction() : Navigation Action: ")
                .append(nav.toString()).toString());
        String url = nav.url;
        if (BundleLogger.isNullOrEmpty(url)) {
            AppLogger.verbose(new StringBuilder("InApp_5.2.1_ActionManager navigateAction() : Navigation url empty, aborting action. Campaign id: ")
                    .append(campaign.getCampaignId()).toString());
            return;
        }
        InAppEvaluator store = InAppHelper.getInstance().store;
        // RICH_LANDING skips only this callback step; it still reaches the intent selection below.
        if (nav.navigationType != NavigationType.RICH_LANDING) {
            String campaignId = campaign.getCampaignId();
            String campaignName = campaign.getCampaignName();
            CampaignContext campaignContext = campaign.getCampaignContext();
            NullChecks.checkParameterNotNull(campaignId, "campaignId");
            NullChecks.checkParameterNotNull(campaignName, "campaignName");
            NullChecks.checkParameterNotNull(campaignContext, "campaignContext");
            InAppCampaign inApp = new InAppCampaign(campaignId, campaignName, null, null, nav, campaignContext);
            Objects.requireNonNull(store);
            String logMsg = " onNavigation() : InApp Click navigation callback triggered. Campaign: " + inApp;
            AppLogger.verbose(logMsg);
        }
        Intent intent = null;
        int nt = nav.navigationType.ordinal();
        // Ordinal 1 opens the built URI with ACTION_VIEW. Ordinal 2 opens MoEActivity with the
        // built URI in "gcm_webUrl" and the embedded web view flag. Any other ordinal above 0
        // leaves intent null, so nothing is started.
        if (nt != 0) {
            if (nt != 1) {
                if (nt == 2) {
                    intent = new Intent(act, MoEActivity.class);
                    Uri builtUri = this.buildUri(nav);
                    intent.putExtra("gcm_webUrl", builtUri.toString());
                    intent.putExtra("isEmbeddedWebView", true);
                }
            } else {
                Uri builtUri = this.buildUri(nav);
                intent = new Intent("android.intent.action.VIEW", builtUri);
            }
        } else {
            // Ordinal 0 treats the URL as a fully qualified activity class name. An unknown name
            // throws ClassNotFoundException, which performAction catches and logs.
            Class activityClass = Class.forName(nav.url);
            intent = new Intent(act, activityClass);
            Bundle bundle = new Bundle();
            Map extras = nav.extras;
            // Extras are put into a Bundle as strings, so an Integer 7 becomes "7", and the Bundle
            // is attached only when it holds at least one entry.
            if (extras != null) {
                for (Object entry : extras.entrySet()) {
                    Map.Entry me = (Map.Entry) entry;
                    String k = (String) me.getKey();
                    Object v = me.getValue();
                    bundle.putString(k, String.valueOf(v));
                }
                if (!bundle.isEmpty()) {
                    intent.putExtras(bundle);
                }
            }
        }
        if (intent != null) {
            act.startActivity(intent);
        }
    }

    /**
     * Cases are matched by ordinal, so the case numbers depend on the declaration order of
     * ActionType. The catch keeps any exception thrown during dispatch from reaching the caller,
     * including the nested loops in the condition and user-input handlers.
     */
    public void performAction(Activity act, View rootView, BaseAction action, CampaignBase campaign) {
        try {
            switch (action.actionType.ordinal()) {
                case 0:
                    AppLogger.verbose("InApp_5.2.1_ActionManager dismissAction() : Will try to dismiss in-app");
                    // The dismiss case calls j with the application context and the root view,
                    // then g with the campaign, in that order, on InAppController's shared
                    // instance.
                    InAppController.f().j(campaign, act.getApplicationContext(), rootView);
                    InAppController.f().g(campaign);
                    break;
                case 1:
                    this.performTrackAction(act, action, campaign.getCampaignId());
                    break;
                case 2:
                    this.performNavigateAction(act, action, campaign);
                    break;
                case 3:
                    this.performShareAction(act, action, campaign.getCampaignId());
                    break;
                case 4:
                    this.performCopyAction(act, action, campaign.getCampaignId());
                    break;
                case 5:
                    this.performCallAction(act, action, campaign.getCampaignId());
                    break;
                case 6:
                    this.performSmsAction(act, action, campaign.getCampaignId());
                    break;
                case 7:
                    this.performCustomAction(action, campaign);
                    break;
                case 8:
                    this.performConditionAction(act, rootView, action, campaign);
                    break;
                case 9:
                    this.performUserInputAction(act, rootView, action, campaign);
                    break;
                default:
                    AppLogger.verbose("InApp_5.2.1_ActionManager onActionPerformed() : Not a valid action.");
                    break;
            }
        } catch (Exception ex) {
            AppLogger.error("InApp_5.2.1_ActionManager onActionPerformed() : ", ex);
        }
    }

    public final void performShareAction(Context ctx, BaseAction action, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager shareAction() : will try to share text");
        if (!(action instanceof ShareAction)) {
            LogUtils.log("InApp_5.2.1_ActionManager shareAction() : Not a valid share action. Campaign-id: ", campaignId);
            return;
        }
        ShareAction sa = (ShareAction) action;
        AppLogger.verbose("InApp_5.2.1_ActionManager shareAction() : Share Action: " + sa);
        String text = sa.shareText;
        // Null or empty share text aborts before shareText is called.
        if (BundleLogger.isNullOrEmpty(text)) {
            LogUtils.log("InApp_5.2.1_ActionManager shareAction() : Text to share is empty, aborting action. Campaign id: ", campaignId);
            return;
        }
        this.shareText(ctx, sa.shareText);
    }

    public final void performSmsAction(Context ctx, BaseAction action, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager smsAction() : will try to trigger sms intent");
        if (!(action instanceof SmsAction)) {
            LogUtils.log("InApp_5.2.1_ActionManager smsAction() : Not a valid sms action returning. Campaign-id: ", campaignId);
            return;
        }
        SmsAction sa = (SmsAction) action;
        AppLogger.verbose("InApp_5.2.1_ActionManager smsAction() : Sms Action: " + sa);
        String num = sa.phoneNumber;
        // Both the number and the body must be non-empty. For example, number 12345 gives the URI
        // "smsto:12345", which is sent with ACTION_SENDTO and the body in the "sms_body" extra.
        if (BundleLogger.isNullOrEmpty(num) || BundleLogger.isNullOrEmpty(sa.message)) {
            LogUtils.log("InApp_5.2.1_ActionManager smsAction() : Either number or body is null Campaign id: ", campaignId);
            return;
        }
        Uri uri = Uri.parse(new StringBuilder("smsto:").append(sa.phoneNumber).toString());
        Intent smsIntent = new Intent("android.intent.action.SENDTO", uri);
        smsIntent.putExtra("sms_body", sa.message);
        // If no activity can handle the intent, startActivity throws here, and the exception is
        // left to the caller.
        ctx.startActivity(smsIntent);
    }

    public final void performTrackAction(Context ctx, BaseAction action, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager trackAction() : Will try to track data.");
        if (!(action instanceof TrackAction)) {
            LogUtils.log("InApp_5.2.1_ActionManager trackAction() : Not a valid track action. Campaign-id: ", campaignId);
            return;
        }
        TrackAction ta = (TrackAction) action;
        // Track type ordinal 0 records an event through trackEvent3, ordinal 1 sets a user
        // attribute from the action's value, and any other ordinal does nothing.
        int tt = ta.trackType.ordinal();
        if (tt != 0) {
            if (tt == 1) {
                AppLogger.verbose("InApp_5.2.1_ActionManager trackUserAttribute() : Will try to track user attribute");
                // The name is trimmed before the emptiness check, so a name made only of spaces is
                // rejected.
                String name = ta.name.trim();
                if (BundleLogger.isNullOrEmpty(name)) {
                    LogUtils.log("InApp_5.2.1_ActionManager trackUserAttribute() : Cannot track user attribute with empty name. Campaign id: ", campaignId);
                } else {
                    MoEHelper.a(ctx).j(name, ta.value);
                }
            }
        } else {
            this.trackEvent3(ctx, ta, campaignId);
        }
    }

    /**
     * Rejects a name that is empty after trimming, copies the action's attributes key by key into
     * a z_2 holder, and passes the trimmed name with that holder to MoEHelper. Null attributes
     * mean nothing is copied.
     */
    public final void trackEvent3(Context ctx, TrackAction ta, String campaignId) {
        AppLogger.verbose("InApp_5.2.1_ActionManager trackEvent() : Will try to track event");
        String name = ta.name.trim();
        if (BundleLogger.isNullOrEmpty(name)) {
            LogUtils.log("InApp_5.2.1_ActionManager trackEvent() : Event name is empty cannot track event. Campaign id: ", campaignId);
            return;
        }
        z_2 props = new z_2(12);
        Map attrs = ta.attributes;
        if (attrs != null) {
            for (Object entry : attrs.entrySet()) {
                Map.Entry me = (Map.Entry) entry;
                // Keys are cast to String, so a key of any other type throws ClassCastException
                // here.
                props.n((String) me.getKey(), me.getValue());
            }
        }
        String trimmedName = ta.name.trim();
        MoEHelper.a(ctx).o(trimmedName, props);
    }
}
