/*
 * An activity for the support screen that shows FAQ category and video sections, offers phone and
 * WhatsApp contact from its menu, and logs analytics events. onCreate binds the layout, sets up
 * the toolbar and list, observes the view model's FAQ live data through a ResponseDispatcher and
 * then requests all FAQs. refreshCategories and refreshVideos each swap their own section in the
 * shared adapter at the position it already held. Picking a category through the topic adapter
 * updates selectedCategory and rebuilds both sections. The view model, the adapter and the screen
 * size are each created on first use.
 */
package com.pelvonor.quatedex.faqs.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.faqs.viewModel.FaqsViewModel;


import app.analytics.SupportEventTracker;

import app.analytics6.AnalyticsManager;

import app.attachment.ui.VideoBottomSheet;

import app.baseui.binding.ToolbarLayoutBinding;

import app.binding.InvoiceBinding;
import app.binding.RetryErrorBinding;

import app.business.model.Business;
import app.business.model.UserConfig;
import app.business.model.UserInfo;

import app.business.ui.AnalyticsLogger;

import app.callback.JsonParser;

import app.clicklisteners.FaqSectionsAdapter;
import app.clicklisteners.FaqTopicAdapter;
import app.clicklisteners.InjectableFaqActivity;

import app.faq.model.FaqsInfo;
import app.faq.model.FaqVideo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.observers.ResponseDispatcher;

import kotlin.jvm.internal.Reflection;

import app.sales.HelpConfig;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.AppUtils;

import app.util2.NullChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.jvm.functions.Function0;

/**
 * Support screen. Its category and video sections are kept as entries in the GroupAdapter from
 * getAdapter, and menu items let the user call or message support.
 */
public final class FaqActivity extends InjectableFaqActivity {

   public static final int initialTab = 0;

   /**
    * "all" means no filter; any other value is compared against each FaqsInfo category in
    * refreshVideos.
    */
   public String selectedCategory = "all";

   /**
    * Null until onCreate assigns it; later reads check it and throw if it is still unset.
    */
   public InvoiceBinding binding;

   /**
    * Null before the first refreshCategories; kept so the next refresh can find, remove and
    * replace this section.
    */
   public FaqTopicAdapter categoryAdapter;

   /**
    * Null before the first refreshVideos builds one; kept so later refreshes can locate and
    * replace it.
    */
   public FaqSectionsAdapter videoAdapter;

   /**
    * Resolves the FaqsViewModel from this activity's ViewModelStore with its default factory the
    * first time getViewModel is called.
    */
   public final Lazy viewModelDelegate;

   /**
    * Yields the GroupAdapter from FaqActivityNoOpFactory. Holding it in a Lazy makes repeated
    * getAdapter calls share one adapter, and the refresh methods rely on that to find the sections
    * they added earlier.
    */
   public final Lazy fetcherDelegate;

   /**
    * Screen size from AppUtils.getScreenSize, computed on the first getPoint call and handed to
    * FaqSectionsAdapter.
    */
   public final Lazy displaySizeDelegate;

   public FaqActivity() {
      // None of these delegates is resolved in the constructor, so the view model and screen size
      // are not touched until first use.
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FaqsViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
      this.fetcherDelegate = AppUtils.createLazy(FaqActivityNoOpFactory.INSTANCE);
      this.displaySizeDelegate = AppUtils.createLazy(new Function0() {
         @Override
         public Object invoke() {
            return AppUtils.getScreenSize(FaqActivity.this);
         }
      });
   }

   /**
    * The analytics event is logged only when both category and title are non-null; the sheet is
    * shown in every case.
    */
   public static final void showVideoSheet(FaqActivity activity, String category, String title, String videoKey) {
      if (category != null && title != null) {
         NullChecks.checkParameterNotNull(activity, "context");
         NullChecks.checkParameterNotNull(category, "category");
         NullChecks.checkParameterNotNull(title, "title");
         AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
         // Throws if AnalyticsManager.INSTANCE has not been set.
         if (analyticsManager == null) {
            NullChecks.throwUninitializedProperty("INSTANCE");
            throw null;
         }
         HashMap properties = new HashMap();
         NullChecks.checkParameterNotNull(activity, "context");
         NullChecks.checkParameterNotNull(activity, "context");
         // The stored user config is JSON under KEY_USER_CONFIG. Each step of the config, user
         // info and business chain may be null, and business_name and business_id are added only
         // when the whole chain exists.
         UserConfig userConfig = (UserConfig)JsonParser.fromJson(activity.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", (String)null), UserConfig.class);
         if (userConfig != null) {
            UserInfo userInfo = userConfig.getUserInfo();
            if (userInfo != null) {
               Business business = userInfo.getBusiness();
               if (business != null) {
                  properties.put("business_name", business.getName());
                  properties.put("business_id", business.getId());
               }
            }
         }

         properties.put("category", category);
         properties.put("video_title", title);
         // the last argument is the default-argument mask
         analyticsManager.trackEvent("Clicked Support Video", properties, false, false);
      }

      // Runs whether or not the event above was logged; the sheet is added under the tag
      // "VideoBottomSheet".
      VideoBottomSheet.newInstance(title, videoKey).show(activity.getSupportFragmentManager(), "VideoBottomSheet");
   }

   /**
    * The source stored under KEY_SOURCE is read back in onCreate and attached to both launch
    * analytics events.
    */
   public static final Intent newIntent(Context context, String source) {
      Intent intent = new Intent(context, FaqActivity.class);
      Intent sourceIntent = intent.putExtra("KEY_SOURCE", source);
      NullChecks.checkNotNullMessage(sourceIntent, "Intent(context, FaqActiv\u2026Extra(KEY_SOURCE, source)");
      return sourceIntent;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AnalyticsLogger logger = AnalyticsLogger.instance;
      Intent launchIntent = this.getIntent();
      // the last argument is the default-argument mask
      AnalyticsLogger.trackEvent$default(logger, this, "Viewed Support Home Page", launchIntent == null ? null : launchIntent.getStringExtra("KEY_SOURCE"), false, false, 24);
      // Inflated without a parent; setContentView below attaches it.
      final View view = LayoutInflater.from(this).inflate(R.layout.activity_faq, null, false);
      // As in the view lookups below, id tracks the view being searched for, so the exception at
      // the end names the first one missing.
      int id = R.id.layout_error;
      View errorView = ViewBindings.findChildViewById(view, R.id.layout_error);
      if (errorView != null) {
         RetryErrorBinding errorBinding = RetryErrorBinding.bind(errorView);
         id = R.id.layout_toolbar;
         View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
         if (toolbarView != null) {
            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
            id = R.id.ll_loading;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_loading);
            if (loadingLayout != null) {
               id = R.id.rv_all_entries;
               RecyclerView rvAllEntries = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_all_entries);
               if (rvAllEntries != null) {
                  // Assumes activity_faq's root is a LinearLayout.
                  LinearLayout root = (LinearLayout) view;
                  this.binding = new InvoiceBinding(root, errorBinding, toolbarBinding, loadingLayout, rvAllEntries);
                  this.setContentView(root);
                  InvoiceBinding currentBinding = this.binding;
                  // binding was just assigned, so this guard cannot fire here.
                  if (currentBinding == null) {
                     NullChecks.throwUninitializedProperty("binding");
                     throw null;
                  }

                  String title = this.getString(R.string.get_support);
                  this.setupToolbar(currentBinding.content.toolbar, title, true);
                  currentBinding = this.binding;
                  if (currentBinding == null) {
                     NullChecks.throwUninitializedProperty("binding");
                     throw null;
                  }

                  // Orientation 1 is vertical, with reverseLayout off.
                  currentBinding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                  // The observer is registered before getAllFaqs is requested, and it follows this
                  // activity's lifecycle.
                  this.getViewModel().getFaqsLiveData().observe(this, new ResponseDispatcher(this));
                  this.getViewModel().getAllFaqs();
                  // When the launch intent is null, the source is left out of the event
                  // properties.
                  String source;
                  if (this.getIntent() == null) {
                     source = null;
                  } else {
                     source = this.getIntent().getStringExtra("KEY_SOURCE");
                  }

                  // Same property-building pattern as showVideoSheet, logged as "Clicked Get Help"
                  // with the source added when present.
                  AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
                  if (analyticsManager == null) {
                     NullChecks.throwUninitializedProperty("INSTANCE");
                     throw null;
                  }
                  HashMap properties = new HashMap();
                  UserConfig userConfig = (UserConfig)JsonParser.fromJson(this.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_USER_CONFIG", (String)null), UserConfig.class);
                  if (userConfig != null) {
                     UserInfo userInfo = userConfig.getUserInfo();
                     if (userInfo != null) {
                        Business business = userInfo.getBusiness();
                        if (business != null) {
                           properties.put("business_name", business.getName());
                           properties.put("business_id", business.getId());
                        }
                     }
                  }

                  if (source != null) {
                     properties.put("source", source);
                  }

                  analyticsManager.trackEvent("Clicked Get Help", properties, false, false);
                  return;
               }
            }
         }
      }

      // Reached only when one of the four lookups returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = this.getMenuInflater();
      NullChecks.checkNotNullMessage(menuInflater, "menuInflater");
      menuInflater.inflate(R.menu.support_menu_colored, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem itemclick) {
      NullChecks.checkParameterNotNull(itemclick, "item");
      // Only support and whatsapp are handled here; every item, handled or not, still returns
      // super's result.
      int id = itemclick.getItemId();
      if (id == R.id.support){
         SupportEventTracker tracker = SupportEventTracker.INSTANCE;
         tracker.trackSupportNumberContact(this, "phone");
         this.callSupport();
      }else if(id == R.id.whatsapp){
         SupportEventTracker tracker = SupportEventTracker.INSTANCE;
         tracker.trackSupportNumberContact(this, "whatsapp");
         this.openWhatsapp();
      }

      return super.onOptionsItemSelected(itemclick);
   }

   public final Point getPoint() {
      return (Point)this.displaySizeDelegate.getValue();
   }

   public final GroupAdapter<GroupieViewHolder> getAdapter() {
      return (GroupAdapter<GroupieViewHolder>)this.fetcherDelegate.getValue();
   }

   public final FaqsViewModel getViewModel() {
      return (FaqsViewModel)this.viewModelDelegate.getValue();
   }

   public final void callSupport() {
      NullChecks.checkParameterNotNull(this, "context");
      NullChecks.checkParameterNotNull(this, "context");
      // Help config is JSON under KEY_HELP_CONFIG; if the config or its call number is absent, the
      // method does nothing.
      HelpConfig helpConfig = (HelpConfig)JsonParser.fromJson(this.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_HELP_CONFIG", (String)null), HelpConfig.class);
      if (helpConfig != null) {
         String supportNumber = helpConfig.getCallSupportNumber();
         if (supportNumber != null) {
            NullChecks.checkParameterNotNull(this, "context");
            NullChecks.checkParameterNotNull(supportNumber, "mobileNumber");
            // ACTION_DIAL opens the dialer with the number filled in, for example "tel:12345",
            // without placing the call.
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            dialIntent.setData(Uri.parse(NullChecks.concatToString("tel:", supportNumber)));
            this.startActivity(dialIntent);
         }
      }
   }

   public final void openWhatsapp() {
      NullChecks.checkParameterNotNull(this, "context");
      NullChecks.checkParameterNotNull(this, "context");
      HelpConfig helpConfig = (HelpConfig)JsonParser.fromJson(this.getSharedPreferences("MyPREFERENCES", 0).getString("KEY_HELP_CONFIG", (String)null), HelpConfig.class);
      // A missing config or number leaves out the phone parameter, and the message is then sent to
      // no set contact.
      String whatsappNumber = helpConfig != null ? helpConfig.getWhatsappHelpNumber() : null;
      String message = this.getString(R.string.msg_hello);
      NullChecks.checkParameterNotNull(this, "context");
      Uri.Builder uriBuilder = Uri.parse("whatsapp://send").buildUpon();
      if (whatsappNumber != null) {
         uriBuilder.appendQueryParameter("phone", whatsappNumber);
      }

      if (message != null) {
         uriBuilder.appendQueryParameter("text", message);
      }

      Intent viewIntent = new Intent("android.intent.action.VIEW");
      viewIntent.setData(uriBuilder.build());
      // Checking resolveActivity first avoids starting an intent no app can handle; the user gets
      // a toast instead.
      if (viewIntent.resolveActivity(this.getPackageManager()) == null) {
         Toast.makeText(this, this.getString(R.string.error_whatsapp), Toast.LENGTH_SHORT).show();
      } else {
         this.startActivity(viewIntent);
      }
   }

   /**
    * Returns the position the old video section held, or null if there was none. For example, with
    * categories at 0 and videos at 1, videoIndex is 1, and the new section is put back at 1, so it
    * stays below the categories.
    */
   public final Integer refreshVideos(List<FaqsInfo> faqsInfo) {
      Integer videoIndex = null;
      if (this.videoAdapter != null) {
         videoIndex = getAdapter().getAdapterPosition(this.videoAdapter);
         getAdapter().remove(this.videoAdapter);
      }

      // For any category other than "all", the list is cut to the entries whose category equals
      // selectedCategory; a null list stays null.
      if (!NullChecks.areEqual(this.selectedCategory, "all")) {
         if (faqsInfo != null) {
            List<FaqsInfo> filtered = new ArrayList<>();
            Iterator<FaqsInfo> iterator = faqsInfo.iterator();

            while(iterator.hasNext()) {
               FaqsInfo info = iterator.next();
               if (NullChecks.areEqual(info.getCategory(), this.selectedCategory)) {
                  filtered.add(info);
               }
            }

            faqsInfo = filtered;
         } else {
            faqsInfo = null;
         }
      }

      if (faqsInfo != null) {
          // Clicking a video opens its sheet through showVideoSheet, with the category that
          // FaqSectionsAdapter reports.
          this.videoAdapter = new FaqSectionsAdapter(faqsInfo, getPoint(), new Function2<String, FaqVideo, Unit>() {
            @Override
            public Unit invoke(String category, FaqVideo video) {
               NullChecks.checkParameterNotNull(category, "category");
               NullChecks.checkParameterNotNull(video, "video");
               FaqActivity.showVideoSheet(FaqActivity.this, category, video.getTitle(), video.getVideoKey());
               return Unit.INSTANCE;
            }
         });
      }

      // On the first call there is no earlier position, so the section is appended to the end.
      if (videoIndex == null) {
         if (this.videoAdapter != null) {
            getAdapter().add(this.videoAdapter);
         }
      } else if (this.videoAdapter != null) {
         getAdapter().add(videoIndex, this.videoAdapter);
      }

      return videoIndex;
   }

   /**
    * Unlike refreshVideos, this always builds a new adapter, even when faqsInfo is null.
    */
   public final void refreshCategories(List<FaqsInfo> faqsInfo) {
      Integer categoryIndex = null;
      if (this.categoryAdapter != null) {
         categoryIndex = getAdapter().getAdapterPosition(this.categoryAdapter);
         getAdapter().remove(this.categoryAdapter);
      }

      // selectedCategory is read when the adapter is built, so the adapter is rebuilt after every
      // change to pass the new value.
      this.categoryAdapter = new FaqTopicAdapter(faqsInfo, this.selectedCategory, new Function1<FaqsInfo, Unit>() {
         @Override
         public Unit invoke(FaqsInfo it) {
            NullChecks.checkParameterNotNull(it, "it");
            // Updates the filter first so that refreshVideos uses the new category, then rebuilds
            // this section around the new selection.
            selectedCategory = it.getCategory();
            refreshVideos(faqsInfo);
            refreshCategories(faqsInfo);
            return Unit.INSTANCE;
         }
      });
      // First call appends; later calls reinsert at the removed section's position, so the order
      // of sections is kept.
      if (categoryIndex == null) {
         getAdapter().add(this.categoryAdapter);
      } else {
         getAdapter().add(categoryIndex, this.categoryAdapter);
      }

   }
}
