// Stands in for the engagement SDK's (MoEngage) sender of user attributes; the SDK and its server are
// not served here, so the attributes are kept by the MoEHelper stand-in.
package tracker;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;

import org.json.JSONObject;

import java.util.Iterator;

import model.Attribute;

public final class AttributeTracker {
    public AttributeTracker(int kind) {
    }

    public void track(Context context, Attribute attribute) {
        MoEHelper.getInstance(context).setUserAttribute(attribute.name, attribute.value);
    }

    public void trackJson(Context context, JSONObject attributes) {
        for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            MoEHelper.getInstance(context).setUserAttribute(key, attributes.opt(key));
        }
    }
}
