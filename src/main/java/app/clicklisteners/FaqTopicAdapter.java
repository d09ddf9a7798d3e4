/*
 * Groupie row that lays FAQ topics out through a CustomFlexboxLayoutManager in a nested
 * RecyclerView. bind sets each topic's isSelected by comparing its category with the stored
 * currency string. It wraps each topic in a ListEntry whose tap passes that topic to onItemClick,
 * then installs the filled GroupAdapter.
 */
package app.clicklisteners;

import admin.injection.ListEntry;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.DualRecyclerBinding;
import app.faq.model.FaqsInfo;
import app.util.AppUtils;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.ui.CustomFlexboxLayoutManager;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.viewbinding.BindableItem;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

public final class FaqTopicAdapter extends BindableItem<ViewBinding> {
    public final List<FaqsInfo> items;
    /**
     * Compared with Objects.equals, so a null value marks only topics whose category is also null.
     */
    public final String currency;
    public final Function1<FaqsInfo, Unit> onItemClick;

    public FaqTopicAdapter(List<FaqsInfo> list, String str, Function1<? super FaqsInfo, Unit> function1) {
        this.items = list;
        this.currency = str;
        this.onItemClick = (Function1<FaqsInfo, Unit>) function1;
    }

    @Override
    public void bind(ViewBinding binding, int i) {
        DualRecyclerBinding dualRecyclerBinding = (DualRecyclerBinding) binding;
        Lazy createLazy = AppUtils.createLazy(AdapterFactory.INSTANCE);
        dualRecyclerBinding.secondRecyclerView.setLayoutManager(new CustomFlexboxLayoutManager(dualRecyclerBinding.secondRecyclerView.getContext()));
        List<FaqsInfo> list = this.items;
        // A null list still installs an empty adapter.
        if (list != null) {
            // isSelected is written onto the shared FaqsInfo objects, so each bind overwrites the
            // flags left by the previous one.
            for (FaqsInfo info : list) {
                // Marks the topic that matches the current selection
                info.isSelected = Objects.equals(this.currency, info.getCategory());
                ((GroupAdapter) createLazy.getValue()).add(new ListEntry(info, new Function0() {
                    @Override
                    public Object invoke() {
                        // Each pass declares a fresh info, so every entry reports its own topic.
                        FaqTopicAdapter.this.onItemClick.invoke(info);
                        return Unit.INSTANCE;
                    }
                }));
            }
        }
        dualRecyclerBinding.secondRecyclerView.setAdapter((GroupAdapter) createLazy.getValue());
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        // Same binding shape as FaqSectionsAdapter: the RecyclerView is both the root and the
        // inner list.
        return new DualRecyclerBinding(recyclerView, recyclerView);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recycler_view;
    }
}
