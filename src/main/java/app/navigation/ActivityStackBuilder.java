/*
 * Builds an ordered list of intents for a back stack and launches them together. Each added intent
 * is preceded by its chain of parent activities, read from manifest metadata through NavUtils.
 * startActivities then starts the whole list with extra flags on a copy of the first intent.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;


public final class ActivityStackBuilder implements Iterable<Intent> {
   public final ArrayList<Intent> intents = new ArrayList<>();

   public final Context context;

   public ActivityStackBuilder(Context context) {
      this.context = context;
   }

   /**
    * An explicit component is used as is. Otherwise the intent is resolved through the package
    * manager, and if nothing resolves, the intent is added without parents.
    */
   public ActivityStackBuilder addIntent(Intent intent) {
      ComponentName component = intent.getComponent();
      ComponentName target = component;
      if (component == null) {
         target = intent.resolveActivity(this.context.getPackageManager());
      }

      if (target != null) {
         this.addParentStack(target);
      }

      this.intents.add(intent);
      return this;
   }

   public ActivityStackBuilder addParentStack(ComponentName name) {
      // Parents go in at this fixed index, after any intents already present. For example, with an
      // empty list, adding C whose parent is B, whose parent is A, inserts B at 0 to give [B],
      // then A at 0 to give [A, B]. addIntent then appends C, giving [A, B, C].
      int insertAt = this.intents.size();
      try {
         // Each parent is inserted in front of the intents added so far.
         for (Intent parent = NavUtils.getParentActivityIntent(this.context, name); parent != null; parent = NavUtils.getParentActivityIntent(this.context, parent.getComponent())) {
            this.intents.add(insertAt, parent);
         }
         return this;
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
         throw new IllegalArgumentException(e);
      }
   }

   public void startActivities() {
      if (!this.intents.isEmpty()) {
         ArrayList<Intent> intentList = this.intents;
         Intent[] intentArray = (Intent[])intentList.toArray(new Intent[intentList.size()]);
         // The first intent is replaced by a copy before the flags are added, so the Intent stored
         // in the list is left without them.
         intentArray[0] = (new Intent(intentArray[0])).addFlags(268484608);
         Context context = this.context;
         ContextCompat.startActivities(context, intentArray, null);
      } else {
         // Starting with no intents is rejected, since there is no first intent to flag.
         throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
      }
   }

   @Override
   @Deprecated
   public Iterator<Intent> iterator() {
      return this.intents.iterator();
   }
}
