package app.clicklisteners;

import admin.injection.ListEntry;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.DualRecyclerBinding;
import app.faq.model.FaqsInfo;
import app.util.AppUtils;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.ui.CustomFlexboxLayoutManager;
import java.util.List;
import java.util.Objects;

/**
 * Binds one row holding wrapped topic chips, one per FaqsInfo, each reporting its topic on click.
 */
public final class FaqTopicAdapter extends sf.a_2 {
    public final List<FaqsInfo> items;
    public final String currency;
    public final qg.l_2<FaqsInfo, gg.k_2> onItemClick;

    public FaqTopicAdapter(List<FaqsInfo> list, String str, qg.l_2<? super FaqsInfo, gg.k_2> function1) {
        this.items = list;
        this.currency = str;
        this.onItemClick = (qg.l_2<FaqsInfo, gg.k_2>) function1;
    }

    @Override
    public void i(e1.a_2 binding, int i) {
        DualRecyclerBinding dualRecyclerBinding = (DualRecyclerBinding) binding;
        // A new lazy adapter on every bind, so chips from an earlier bind are not carried over.
        gg.d_2 createLazy = AppUtils.createLazy(AdapterFactory.INSTANCE);
        dualRecyclerBinding.secondRecyclerView.setLayoutManager(new CustomFlexboxLayoutManager(dualRecyclerBinding.recyclerView.getContext()));
        List<FaqsInfo> list = this.items;
        // A null list leaves an empty adapter attached.
        if (list != null) {
            // The flag is written onto the shared FaqsInfo. With a null currency, topics whose
            // category is null count as selected.
            for (FaqsInfo info : list) {
                // Marks the topic that matches the current selection
                info.selected = Objects.equals(this.currency, info.getCategory());
                ((rf.f_2) createLazy.getValue()).f(new ListEntry(info, new qg.a_2() {
                    @Override
                    public Object invoke() {
                        FaqTopicAdapter.this.onItemClick.invoke(info);
                        return gg.k_2.a;
                    }
                }));
            }
        }
        // Attached after the loop, so the adapter already holds every chip.
        dualRecyclerBinding.secondRecyclerView.setAdapter((rf.f_2) createLazy.getValue());
    }

    @Override
    public e1.a_2 j(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        return new DualRecyclerBinding(recyclerView, recyclerView);
    }

    @Override
    public int h() {
        return R.layout.item_recycler_view;
    }
}
