package rf;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.util.Collection;

/**
 * The minified name of Groupie's GroupAdapter in this code: f() adds, h() clears, j() finds an
 * item's adapter position, k() the group at an adapter position, l() the item there, o() updates.
 */
public class f_2<VH extends GroupieViewHolder> extends GroupAdapter<VH> {

    public void f(Group group) {
        add(group);
    }

    public void h() {
        clear();
    }

    public int j(Item item) {
        return getAdapterPosition(item);
    }

    public Group k(int position) {
        return getGroupAtAdapterPosition(position);
    }

    public Item l(int position) {
        return getItem(position);
    }

    public void o(Collection<? extends Group> groups, boolean detectMoves) {
        update(groups, detectMoves);
    }
}
